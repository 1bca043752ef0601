/*
 * Declares the application-wide Dagger component. It is built from four modules and exposes their
 * bindings for other components or callers to read. The two RealmConfiguration getters share a
 * type, so the qualifier annotations decide which binding each one returns.
 */
package no.midatix.ateacommunity.common.dagger;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import dagger.Component;

import io.realm.RealmConfiguration;

import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.network.AuthorizedNetworkModule;
import no.midatix.ateacommunity.common.network.NetworkModule;
import no.midatix.ateacommunity.common.storage.GlobalRealmConfig;
import no.midatix.ateacommunity.common.storage.PerEventRealmConfig;
import no.midatix.ateacommunity.common.storage.RealmModule;
import no.midatix.ateacommunity.data.MainHandler;

import retrofit2.Retrofit;

@Component(modules = {
        AppModule.class,
        RealmModule.class,
        NetworkModule.class,
        AuthorizedNetworkModule.class
})
public interface AppComponent {
    Retrofit provideRetrofit();
    Context provideContext();
    Gson provideGson();
    // Without the qualifier, Dagger could not tell the global and per-event configurations apart
    // and would report a duplicate binding.
    @GlobalRealmConfig
    RealmConfiguration provideGlobalConfig();
    @PerEventRealmConfig
    RealmConfiguration providePerEventConfig();
    @MainHandler
    Handler provideMainHandler();

    Analytics provideAnalytics();

}
