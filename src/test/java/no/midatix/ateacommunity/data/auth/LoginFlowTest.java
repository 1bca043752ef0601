package no.midatix.ateacommunity.data.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import apiserver.ApiServer;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.common.api.ApiCallback;
import no.midatix.ateacommunity.common.dagger.AppModule;
import no.midatix.ateacommunity.data.auth.data.PasswordBody;
import no.midatix.ateacommunity.data.auth.data.TokenBody;
import no.midatix.ateacommunity.data.auth.data.TokenData;
import no.midatix.ateacommunity.onboarding.dagger.DaggerUnauthorizedComponent;

/** The login job against the stand-in API server: a one-time code, then the token pair. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static final String PHONE = "+4791234567";

    private HttpServer server;
    private PrintStream console;
    private final ByteArrayOutputStream sms = new ByteArrayOutputStream();
    private LoginRepository repository;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // Set before the component is built at the end of setUp; tearDown clears it and restores
        // System.out.
        System.setProperty("api.base_url", "http://localhost:" + server.getAddress().getPort() + "/");
        console = System.out;
        // The stream is made with autoflush, so each printed line is in the buffer as soon as it
        // is written.
        System.setOut(new PrintStream(sms, true));
        Application app = RuntimeEnvironment.getApplication();
        repository = DaggerUnauthorizedComponent.builder().appModule(new AppModule(app)).build().provideLoginRepository();
    }

    @After
    public void tearDown() {
        System.setOut(console);
        System.clearProperty("api.base_url");
        server.stop(0);
    }

    /**
     * Completes normally from onDataLoaded and exceptionally from onDataNotAvailable, so get()
     * either returns the data or throws.
     */
    private static class Result<T> extends CompletableFuture<T> implements ApiCallback<T> {
        @Override
        public void onDataLoaded(T response) {
            complete(response);
        }

        @Override
        public void onDataNotAvailable(Throwable error) {
            completeExceptionally(error);
        }

        /**
         * Returns null on success or the failure's message on error; a timeout escapes as
         * TimeoutException.
         */
        String error() throws Exception {
            try {
                get(10, TimeUnit.SECONDS);
                return null;
            } catch (java.util.concurrent.ExecutionException e) {
                // ExecutionException wraps the Throwable passed to onDataNotAvailable, so
                // getCause() is that error.
                return e.getCause().getMessage();
            }
        }
    }

    @Test
    public void exchangesTheTextedCodeForTokens() throws Exception {
        Result<Void> unknown = new Result<>();
        repository.createPassword(new PasswordBody("+4700000000"), unknown);
        assertEquals("No participant is registered with this phone number.", unknown.error());

        Result<Void> created = new Result<>();
        repository.createPassword(new PasswordBody(PHONE), created);
        // get() throws if the call failed, which stops the test before the output is searched for
        // a code.
        created.get(10, TimeUnit.SECONDS);
        Matcher code = Pattern.compile("code is (\\d+)").matcher(sms.toString());
        assertTrue(code.find());

        Result<TokenData> wrong = new Result<>();
        // "wrong" has no digits, so it cannot match any code the server prints.
        repository.authToken(new TokenBody(PHONE, "wrong"), wrong);
        assertEquals("The code is not valid.", wrong.error());

        Result<TokenData> token = new Result<>();
        repository.authToken(new TokenBody(PHONE, code.group(1)), token);
        TokenData data = token.get(10, TimeUnit.SECONDS);
        // saveToken takes the refresh token first and the access token second.
        repository.saveToken(data.getRefreshToken(), data.getAccessToken());
        assertTrue(repository.isAuthenticated());
        assertEquals(data.getAccessToken(), repository.getAccessToken());
    }
}
