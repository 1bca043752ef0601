/*
 * Dagger module for the shared network pieces: a single-thread executor, a disk cache in the app
 * cache directory, and a Gson set up for the API's JSON. A Retrofit instance joins them with the
 * injected OkHttpClient and the base URL from getBaseUrl.
 */
package no.midatix.ateacommunity.common.network;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the most the response cache may store.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * The API's base URL: the system property "api.base_url", else the one in api.properties.
     */
    public static String getBaseUrl() {
        Properties properties = new Properties();
        // A relative resource name, so the file is looked up in this class's package.
        try (InputStream in = NetworkModule.class.getResourceAsStream("api.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return System.getProperty("api.base_url", properties.getProperty("base_url"));
    }

    @Provides
    Executor provideSingleThreadExecutor() {
        // Retrofit callbacks run on this executor, so they run off the main thread and one after
        // another.
        return Executors.newSingleThreadExecutor();
    }

    @Provides
    Cache provideCache(Context context) {
        return new Cache(context.getCacheDir(), CACHE_SIZE);
    }

    @Provides
    Gson provideGson() {
        // Underscored JSON names map to camelCase fields, such as venue_name to venueName, and
        // dates must carry milliseconds and an RFC 822 zone such as +0100.
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .create();
    }

    @Provides
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    Retrofit provideRetrofit(Executor executor, OkHttpClient okHttpClient,
                             GsonConverterFactory gsonConverterFactory) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(gsonConverterFactory)
                .callbackExecutor(executor)
                .build();
    }
}
