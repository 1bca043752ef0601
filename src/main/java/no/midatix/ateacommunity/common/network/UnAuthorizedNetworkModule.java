/*
 * Dagger module supplying an OkHttpClient that has the given HeaderInterceptor as its only added
 * setting, so each request through it passes that interceptor.
 */
package no.midatix.ateacommunity.common.network;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

@Module
public class UnAuthorizedNetworkModule {

    @Provides
    OkHttpClient provideOkHttpClient(HeaderInterceptor headerInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .build();
    }
}
