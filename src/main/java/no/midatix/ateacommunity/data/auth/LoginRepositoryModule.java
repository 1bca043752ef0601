/*
 * Supplies the login HTTP API for injection by having Retrofit implement an interface with calls
 * for creating a password and obtaining OAuth tokens.
 */
package no.midatix.ateacommunity.data.auth;

import dagger.Module;
import dagger.Provides;

import no.midatix.ateacommunity.data.auth.data.PasswordBody;
import no.midatix.ateacommunity.data.auth.data.RefreshTokenBody;
import no.midatix.ateacommunity.data.auth.data.TokenBody;
import no.midatix.ateacommunity.data.auth.data.TokenData;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Module
public class LoginRepositoryModule {

    @Provides
    public LoginApi provideLoginApi(Retrofit retrofit) {
        return retrofit.create(LoginApi.class);
    }

    public interface LoginApi {

        /**
         * The result type is Void, so only the response status matters and no body is parsed.
         */
        @POST("/password")
        Call<Void> createPassword(@Body PasswordBody body);

        /**
         * Both token calls POST to the same /oauth/token path, so the body type alone tells a
         * refresh request apart from a fresh authentication.
         */
        @POST("/oauth/token")
        Call<TokenData> refreshToken(@Body RefreshTokenBody body);

        @POST("/oauth/token")
        Call<TokenData> authToken(@Body TokenBody body);
    }
}
