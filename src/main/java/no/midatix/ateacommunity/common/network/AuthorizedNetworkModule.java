/*
 * Provides the OkHttpClient with the shared cache and two interceptors in order. HeaderInterceptor
 * runs first, so requests the AuthorizationInterceptor creates itself, such as a token refresh, go
 * out without the Accept headers.
 */
package no.midatix.ateacommunity.common.network;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

@Module
public class AuthorizedNetworkModule {

    @Provides
    OkHttpClient provideOkHttpClient(HeaderInterceptor headerInterceptor, Cache cache,
                                     AuthorizationInterceptor authorizationInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(authorizationInterceptor)
                .cache(cache)
                .build();
    }
}
