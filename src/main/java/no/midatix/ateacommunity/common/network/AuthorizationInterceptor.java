/*
 * OkHttp interceptor that puts the stored access token header on each request and handles a 401 by
 * refreshing. The refresh runs under one static lock, and only when the header the failed request
 * carried is still the stored one; otherwise another call has already saved a new pair. Either
 * way, the original request is then sent once more with whatever header is stored at that point.
 */
package no.midatix.ateacommunity.common.network;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import no.midatix.ateacommunity.data.auth.data.RefreshTokenBody;
import no.midatix.ateacommunity.data.auth.data.TokenData;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationInfo;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the access token; on a 401 swaps the refresh token for a new pair, saves it and retries once.
 * Calls that fail together refresh once: the others retry with the pair that refresh saved.
 */
public class AuthorizationInterceptor implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Object REFRESH_LOCK = new Object();

    private final Gson gson;
    private final AuthenticationManager authenticationManager;

    public AuthorizationInterceptor(Context context, Gson gson, AuthenticationManager authenticationManager) {
        this.gson = gson;
        this.authenticationManager = authenticationManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = authorize(chain.request());
        Response response = chain.proceed(request);
        // Responses other than 401, and a 401 when no refresh token is stored, go back to the
        // caller unchanged.
        if (response.code() != 401 || authenticationManager.getRefreshToken() == null) {
            return response;
        }
        // Closed before the chain is used again, since OkHttp needs the earlier response released
        // before another proceed.
        response.close();
        synchronized (REFRESH_LOCK) {
            // If another thread refreshed while this one waited for the lock, the stored header
            // differs from the one sent and no second refresh is made.
            if (request.header("Authorization").equals(authenticationManager.getTokenHeader())) {
                Request refresh = new Request.Builder()
                        .url(chain.request().url().resolve("/oauth/token"))
                        .post(RequestBody.create(JSON,
                                gson.toJson(new RefreshTokenBody(authenticationManager.getRefreshToken()))))
                        .build();
                Response refreshed = chain.proceed(refresh);
                if (!refreshed.isSuccessful()) {
                    // A failed refresh response is returned in place of the 401, and no retry
                    // follows.
                    return refreshed;
                }
                TokenData tokenData = gson.fromJson(refreshed.body().charStream(), TokenData.class);
                refreshed.close();
                AuthenticationInfo info = authenticationManager.fetchAuthenticationInfo();
                info.setToken(tokenData.getRefreshToken(), tokenData.getAccessToken());
                authenticationManager.saveCredentials(info);
            }
        }
        // Built from the original request so the header is the one stored now; its response is
        // returned whatever its code, so each call retries at most once.
        return chain.proceed(authorize(chain.request()));
    }

    private Request authorize(Request request) {
        return request.newBuilder()
                .header("Authorization", authenticationManager.getTokenHeader())
                .build();
    }
}
