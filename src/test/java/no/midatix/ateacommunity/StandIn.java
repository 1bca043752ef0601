package no.midatix.ateacommunity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.event.Event;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;
import no.midatix.ateacommunity.data.event.datasource.LocalEventDataSource;
import no.midatix.ateacommunity.data.profile.UserProfile;
import no.midatix.ateacommunity.data.profile.UserProfileRepositoryModule;
import no.midatix.ateacommunity.data.profile.datasource.LocalUserProfileDataSource;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;

/** Test helper: the stand-in API server on a free port, its console, and a person logged in on it. */
public class StandIn {

    /**
     * Public so that tests can reach the server's address; the real port is only known after
     * start.
     */
    public final HttpServer server;
    /**
     * Whatever System.out was when this object was built; stop() puts it back.
     */
    private final PrintStream console = System.out;
    /**
     * Collects everything printed after construction and is never cleared, so output from earlier
     * calls stays in it.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    public StandIn() throws IOException {
        // Port 0 lets the system choose a free port, and url() reads the chosen one back from
        // getAddress().
        server = ApiServer.start(0);
        System.setProperty("api.base_url", url(""));
        // The stream is made with autoflush, so each println reaches the buffer at once and
        // printed() can see it.
        System.setOut(new PrintStream(printed, true));
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + "/" + path;
    }

    /** What the stand-in printed: the texted codes and the e-mails. */
    public String printed() {
        return printed.toString();
    }

    /**
     * Output is restored first, so that anything printed while the server shuts down goes to the
     * real console.
     */
    public void stop() {
        System.setOut(console);
        System.clearProperty("api.base_url");
        server.stop(0);
    }

    /**
     * Without a token no Authorization header is sent. The status code is not checked, so an error
     * reply with a JSON body comes back just like a success. An empty body yields null.
     */
    public JsonObject post(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(url(path))
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response after its body has been read in full.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            return body.isEmpty() ? null : new JsonParser().parse(body).getAsJsonObject();
        }
    }

    /**
     * Returns the status and body joined by a space, such as "200 {...}", so that a caller can
     * match on both with contains().
     */
    public String get(String path, String token) throws IOException {
        Request request = new Request.Builder().url(url(path)).header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code() + " " + response.body().string();
        }
    }

    /** Logs the person in with the texted code, keeps the tokens as the app does, and makes the event current. */
    public String login(String phoneNumber, String eventId) throws IOException {
        // Asks the server to text a code; the reply is ignored, because the code is read from the
        // printed output.
        post("password", "{\"phone_number\":\"" + phoneNumber + "\"}", null);
        // The buffer holds every code printed since construction, so the loop keeps the last
        // match, which is the one just requested.
        Matcher code = Pattern.compile("code is (\\d+)").matcher(printed());
        String last = null;
        while (code.find()) {
            last = code.group(1);
        }
        // The JSON is built by concatenation, so the phone number must not contain quotes. The
        // reply must hold both refresh_token and access_token.
        JsonObject tokens = post("oauth/token", "{\"grant_type\":\"password\",\"phone_number\":\"" + phoneNumber
                + "\",\"password\":\"" + last + "\"}", null);
        AppComponent component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        // saveCredentials takes the refresh token first and the access token second.
        new AuthenticationManager(component.provideContext(), component.provideGson())
                .saveCredentials(tokens.get("refresh_token").getAsString(), tokens.get("access_token").getAsString());
        // As the code screen does: the events are stored and the profile kept, with the current event.
        Retrofit retrofit = component.provideRetrofit();
        // execute() runs the call synchronously on the test thread, and its body is used as it is.
        List<Event> events = retrofit.create(EventRepositoryModule.EventApi.class).getEvents().execute().body();
        new LocalEventDataSource(component.provideGlobalConfig()).saveOrUpdate(events, true);
        UserProfile profile = retrofit.create(UserProfileRepositoryModule.UserProfileApi.class).getUserProfile().execute().body();
        // The current event is set before saving, so the stored profile names it.
        profile.setCurrentEventId(eventId);
        new LocalUserProfileDataSource(component.provideContext(), component.provideGson()).saveUserProfile(profile, false);
        // Tests keep the access token for their own get() and post() calls against the server.
        return tokens.get("access_token").getAsString();
    }

    /** Runs the main looper, and the clock that background loopers such as Picasso's wait on, until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds of wall-clock time, after which the test fails with "timed
        // out".
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before any wait, so a condition that already holds returns at
        // once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The real sleep lets background threads make progress; then idleFor moves the main
            // looper's clock forward by the same 20 ms and runs the tasks that fall due.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
