/*
 * Application subclass that builds the app-wide Dagger component once, when the process starts,
 * from an AppModule holding this application; getAppComponent returns that same instance and
 * returns null before onCreate runs.
 */
package no.midatix.ateacommunity.common;

import android.app.Application;

import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.common.dagger.DaggerAppComponent;

public class App extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
