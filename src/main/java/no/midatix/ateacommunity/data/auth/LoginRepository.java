/*
 * Routes authentication work to two sources: password creation, token requests and token refresh
 * go to the remote source and report through the caller's callback, while authentication state,
 * stored tokens and logout go to the local source. The repository only delegates, so a caller must
 * pass tokens from a successful response to saveToken.
 */
package no.midatix.ateacommunity.data.auth;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.data.auth.data.PasswordBody;
import no.midatix.ateacommunity.data.auth.data.RefreshTokenBody;
import no.midatix.ateacommunity.data.auth.data.TokenBody;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.auth.datasource.RemoteLoginDataSource;

public class LoginRepository {

    private final AuthenticationManager localDataSource;
    private final RemoteLoginDataSource remoteDataSource;

    @Inject
    public LoginRepository(AuthenticationManager localDataSource,
                           RemoteLoginDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    public void createPassword(PasswordBody body, @NonNull final ApiCallback callback) {
        remoteDataSource.createPassword(body, callback);
    }

    public void authToken(TokenBody body, @NonNull final ApiCallback callback) {
        remoteDataSource.authToken(body, callback);
    }

    public void refreshToken(RefreshTokenBody body, @NonNull final ApiCallback callback) {
        remoteDataSource.refreshToken(body, callback);
    }

    public boolean isAuthenticated() {
        return localDataSource.isAuthenticated();
    }

    /**
     * The refresh token comes first here and in saveCredentials, so swapping the arguments would
     * store each token in the other's place.
     */
    public void saveToken(String refreshToken, String accessToken) {
        localDataSource.saveCredentials(refreshToken, accessToken);
    }

    public String getAccessToken() {
        return localDataSource.getAccessToken();
    }

    /**
     * Clears only the local credentials and makes no remote call.
     */
    public void logOut() {
        localDataSource.clear();
    }
}
