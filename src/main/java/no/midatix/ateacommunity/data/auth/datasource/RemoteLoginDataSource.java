/*
 * Sends login requests through the Retrofit LoginApi asynchronously and reports each outcome to an
 * ApiCallback. All three methods enqueue their call and map the result the same way. A successful
 * response passes its body to onDataLoaded, a transport failure passes Retrofit's Throwable to
 * onDataNotAvailable, and any other HTTP status becomes a RuntimeException. The Context is used
 * only to look up localized messages for particular status codes.
 */
package no.midatix.ateacommunity.data.auth.datasource;

import android.content.Context;
import android.support.annotation.NonNull;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.data.auth.LoginRepositoryModule;
import no.midatix.ateacommunity.data.auth.data.PasswordBody;
import no.midatix.ateacommunity.data.auth.data.RefreshTokenBody;
import no.midatix.ateacommunity.data.auth.data.TokenBody;
import no.midatix.ateacommunity.data.auth.data.TokenData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemoteLoginDataSource {

    private Context context;
    private final LoginRepositoryModule.LoginApi api;

    @Inject
    public RemoteLoginDataSource(LoginRepositoryModule.LoginApi api, Context context) {
        this.context = context;

        this.api = api;
    }

    /**
     * Asks the server to create a password for the phone number in body. On success the callback
     * receives the Void-typed response body.
     */
    public void createPassword(PasswordBody body, @NonNull final ApiCallback callback) {
        api.createPassword(body).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                    return;
                }
                // Only a 404 gets a readable message, from the string resource
                // error_login_userDoesNotExist. Every other unsuccessful code yields a
                // RuntimeException with no message.
                if (response.code() == 404) {
                    callback.onDataNotAvailable(new RuntimeException(context.getString(R.string.error_login_userDoesNotExist)));
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Exchanges phone number and password for TokenData, which is passed to onDataLoaded on
     * success.
     */
    public void authToken(TokenBody body, @NonNull final ApiCallback callback) {
        api.authToken(body).enqueue(new Callback<TokenData>() {
            @Override
            public void onResponse(Call<TokenData> call, Response<TokenData> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                    return;
                }
                // A 401 is reported with the string resource error_invlaid_otp_code. Other
                // unsuccessful codes get a RuntimeException with no message.
                if (response.code() == 401) {
                    callback.onDataNotAvailable(new RuntimeException(context.getString(R.string.error_invlaid_otp_code)));
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }
            }

            @Override
            public void onFailure(Call<TokenData> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Unlike the other two methods, every unsuccessful status, including 401, gives a
     * RuntimeException with no message. A caller therefore cannot tell a rejected refresh token
     * from another server error by the message.
     */
    public void refreshToken(RefreshTokenBody body, @NonNull final ApiCallback callback) {
        api.refreshToken(body).enqueue(new Callback<TokenData>() {
            @Override
            public void onResponse(Call<TokenData> call, Response<TokenData> response) {
                if (response.isSuccessful()) {
                    callback.onDataLoaded(response.body());
                } else {
                    callback.onDataNotAvailable(new RuntimeException());
                }

            }

            @Override
            public void onFailure(Call<TokenData> call, Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }
}
