/*
 * Dagger module for app-wide objects: the application as the Context, a Handler on the main
 * looper, and an AuthorizationInterceptor built from the context, Gson and the authentication
 * manager.
 */
package no.midatix.ateacommunity.common.dagger;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import no.midatix.ateacommunity.common.network.AuthorizationInterceptor;
import no.midatix.ateacommunity.data.MainHandler;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * The application, not an activity, serves as the Context, so it lives as long as the process.
     */
    @Provides
    Context provideContext() {
        return application;
    }

    /**
     * Unscoped, so each injection gets a new Handler, and each of them posts to the main thread.
     */
    @Provides
    @MainHandler
    Handler provideMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    @Provides
    AuthorizationInterceptor provideAuthorizationInterceptor(Context context, Gson gson,
                                                             AuthenticationManager authenticationManager) {
        return new AuthorizationInterceptor(context, gson, authenticationManager);
    }
}
