/*
 * Runs the app's Retrofit against a local fake server to test how token refresh behaves. /events
 * accepts only "Bearer a2" and answers 401 to anything else. /oauth/token answers 200 with a2/r2
 * only to the first refresh_token grant that carries r1. Each test stores a stale pair through
 * AuthenticationManager and calls getEvents, then checks the counters. The latch on /events holds
 * rejected calls until a set number of them have arrived, so concurrent calls all get their 401
 * together.
 */
package no.midatix.ateacommunity.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import no.midatix.ateacommunity.common.App;
import no.midatix.ateacommunity.common.dagger.AppComponent;
import no.midatix.ateacommunity.data.auth.datasource.AuthenticationManager;
import no.midatix.ateacommunity.data.event.EventRepositoryModule;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AuthorizationInterceptorTest {

    private HttpServer server;
    /**
     * The handlers run on the server's pool threads, so the counters are atomic.
     */
    private final AtomicInteger eventCalls = new AtomicInteger();
    /**
     * It is raised only for requests that carry both the refresh grant and r1, because && stops
     * before incrementAndGet otherwise.
     */
    private final AtomicInteger refreshes = new AtomicInteger();
    /** The expired calls are answered once this many of them have arrived, so that they fail together. */
    private CountDownLatch expired = new CountDownLatch(1);

    @Before
    public void setUp() throws IOException {
        // Binds to loopback on a port chosen by the system; a backlog of 0 means the system
        // default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/oauth/token", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // The \A delimiter makes the whole body one token, so next() returns all of it. An
                // empty body would throw NoSuchElementException.
                String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
                // Like the stand-in, a refresh token is taken once.
                boolean known = body.contains("\"grant_type\":\"refresh_token\"") && body.contains("\"refresh_token\":\"r1\"")
                        && refreshes.incrementAndGet() == 1;
                // The token JSON is sent even with a 401, so only the status tells the client
                // whether the refresh was accepted.
                reply(exchange, known ? 200 : 401, "{\"access_token\":\"a2\",\"refresh_token\":\"r2\"}");
            }
        });
        server.createContext("/events", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Counted before the check, so rejected and accepted calls both add to it.
                eventCalls.incrementAndGet();
                boolean live = "Bearer a2".equals(exchange.getRequestHeaders().getFirst("Authorization"));
                if (!live) {
                    // Each rejected call counts down and then waits. With a count of 1 it goes on
                    // at once. With 3, the first two wait until the third arrives, or for up to 5
                    // seconds.
                    expired.countDown();
                    try {
                        expired.await(5, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
                // A live call gets a one-element array holding event e1 with venue_name "Hall".
                reply(exchange, live ? 200 : 401, live ? "[{\"id\":\"e1\",\"venue_name\":\"Hall\"}]" : "{}");
            }
        });
        // A pool that grows is needed because handlers block on the latch. With one thread, the
        // first held call would stop the others from arriving until its timeout.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // Points the app's calls at this server, with a trailing slash so that relative paths such
        // as "events" resolve under it.
        System.setProperty("api.base_url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base_url");
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The exact length is sent before writing, so the client knows where the body ends;
        // close() completes the exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Response<?> getEventsWith(String refreshToken) throws IOException {
        AppComponent component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        // The access token "a1" is always refused by /events, so the first call always gets a 401
        // and sets off a refresh.
        new AuthenticationManager(component.provideContext(), component.provideGson()).saveCredentials(refreshToken, "a1");
        return component.provideRetrofit().create(EventRepositoryModule.EventApi.class).getEvents().execute();
    }

    @Test
    public void refreshesTheExpiredPairAndRetriesOnce() throws IOException {
        // Trace: /events with a1 gives 401 (count 1), r1 is exchanged for a2/r2, and the retry
        // with a2 gives 200 (count 2).
        Response<?> response = getEventsWith("r1");

        assertTrue(response.isSuccessful());
        assertEquals("Hall", ((java.util.List<no.midatix.ateacommunity.data.event.Event>) response.body()).get(0).realmGet$venueName());
        assertEquals(2, eventCalls.get());
        AppComponent component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        // A fresh AuthenticationManager reads what was persisted, so this shows the refreshed pair
        // was stored and not only used.
        AuthenticationManager manager = new AuthenticationManager(component.provideContext(), component.provideGson());
        assertEquals("a2", manager.getAccessToken());
        assertEquals("r2", manager.getRefreshToken());
    }

    @Test
    public void givesUpWhenTheRefreshTokenIsRefused() throws IOException {
        // The refresh with "unknown" gets a 401, so the request is not retried and the first 401
        // comes back to the caller.
        Response<?> response = getEventsWith("unknown");

        assertEquals(401, response.code());
        assertEquals(1, eventCalls.get());
    }

    @Test
    public void callsThatFailTogetherRefreshOnce() throws Exception {
        // Replaced before any call is made, so all three expired calls are held until each has
        // arrived.
        expired = new CountDownLatch(3);
        AppComponent component = ((App) RuntimeEnvironment.getApplication()).getAppComponent();
        new AuthenticationManager(component.provideContext(), component.provideGson()).saveCredentials("r1", "a1");
        // One API instance is shared by the three threads, so they all go through the same client.
        final EventRepositoryModule.EventApi api = component.provideRetrofit().create(EventRepositoryModule.EventApi.class);
        ExecutorService threads = Executors.newFixedThreadPool(3);
        List<Future<Response<?>>> calls = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            calls.add(threads.submit(new Callable<Response<?>>() {
                @Override
                public Response<?> call() throws IOException {
                    return api.getEvents().execute();
                }
            }));
        }
        for (Future<Response<?>> call : calls) {
            // Each call gets a 401 (3 calls) and then retries with a2 (3 more), which makes 6. One
            // refresh means the other two calls used the new pair without refreshing again.
            assertTrue(call.get(10, TimeUnit.SECONDS).isSuccessful());
        }
        threads.shutdown();
        assertEquals(1, refreshes.get());
        assertEquals(6, eventCalls.get());
    }
}
