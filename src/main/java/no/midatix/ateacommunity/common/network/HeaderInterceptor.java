package no.midatix.ateacommunity.common.network;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the JSON and language headers to every request.
 */
public class HeaderInterceptor implements Interceptor {

    /** The committed components hand in a Context, which the headers do not need. */
    @Inject
    public HeaderInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Language", Locale.getDefault().getLanguage())
                .build());
    }
}
