// Stand-in for the Atea Community API server, which can't be had here: the same endpoints over
// in-memory state seeded from seed.json. The one-time codes it would send by SMS and the lead exports
// it would e-mail are printed on its console.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import no.midatix.ateacommunity.common.network.NetworkModule;

public class ApiServer implements HttpHandler {

    private static final String[] EVENT_PARTS = {"tracks", "sessions", "exhibitors", "bus_routes", "survey_questions"};

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final String baseUrl;
    private final Map<String, JsonObject> people = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    /** Per person and event: session ids checked in, sessions surveyed, leads with notes, chosen bus stops. */
    private final Map<String, Set<String>> checkIns = new HashMap<>();
    private final Map<String, Set<String>> surveyed = new HashMap<>();
    private final Map<String, JsonArray> surveyAnswers = new HashMap<>();
    private final Map<String, Map<String, String>> leads = new HashMap<>();
    private final Map<String, String> busStops = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();

    public ApiServer(String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = new JsonParser().parse(new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement person : seed.getAsJsonArray("people")) {
            people.put(person.getAsJsonObject().get("id").getAsString(), person.getAsJsonObject());
        }
    }

    /** Starts the server on loopback; the port is the argument, else the one of the app's base URL. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new ApiServer("http://localhost:" + server.getAddress().getPort() + "/"));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(NetworkModule.getBaseUrl()).getPort();
        HttpServer server = start(port);
        System.out.println("Atea Community stand-in API on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static final class Reply extends RuntimeException {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code;
        Object body;
        try {
            synchronized (this) {
                body = route(exchange);
            }
            code = body == null ? 204 : 200;
        } catch (Reply reply) {
            code = reply.code;
            body = reply.body;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = null;
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body
                : body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof byte[] ? "image/png" : "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }

    private Object route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        JsonObject in = method.equals("GET") || method.equals("DELETE") ? new JsonObject()
                : readBody(exchange);
        if (path.startsWith("/images/")) {
            return image(path.substring("/images/".length()));
        }
        if (path.equals("/password") && method.equals("POST")) {
            return createPassword(string(in, "phone_number"));
        }
        if (path.equals("/oauth/token") && method.equals("POST")) {
            return token(in);
        }
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = header == null ? null : accessTokens.get(header.replaceFirst("^Bearer ", ""));
        if (userId == null || !people.containsKey(userId)) {
            throw new Reply(401, error("unauthorized"));
        }
        JsonObject me = people.get(userId);
        Matcher m;
        if (path.equals("/profile")) {
            return profile(me, method, in);
        }
        if (path.equals("/devices") && method.equals("POST")) {
            devices.put(string(in, "token"), userId);
            System.out.println("Device of " + string(people.get(userId), "name") + " registered for push: " + string(in, "token"));
            return null;
        }
        if (path.equals("/about")) {
            return absolute(seed.get("about"));
        }
        if (path.equals("/events")) {
            JsonArray events = new JsonArray();
            for (JsonElement event : seed.getAsJsonArray("events")) {
                events.add(event(event.getAsJsonObject()));
            }
            return events;
        }
        if ((m = match("/events/([^/]+)(/.*)?", path)) == null) {
            throw new Reply(404, error("not found"));
        }
        JsonObject event = findById(seed.getAsJsonArray("events"), m.group(1));
        String rest = m.group(2) == null ? "" : m.group(2);
        String key = userId + "|" + m.group(1);
        if (rest.isEmpty()) {
            return event(event);
        }
        if (rest.equals("/ticket")) {
            return ticket(me, event, method, in);
        }
        if (rest.equals("/tracks")) {
            return event.get("tracks");
        }
        if (rest.equals("/exhibitors")) {
            return absolute(event.get("exhibitors"));
        }
        if ((m = match("/exhibitors/([^/]+)", rest)) != null) {
            return absolute(findById(event.getAsJsonArray("exhibitors"), m.group(1)));
        }
        if (rest.equals("/survey_questions")) {
            return event.get("survey_questions");
        }
        if (rest.equals("/sessions")) {
            JsonArray sessions = new JsonArray();
            String track = param(query, "track");
            for (JsonElement s : event.getAsJsonArray("sessions")) {
                JsonObject session = session(key, s.getAsJsonObject());
                boolean mine = session.get("checked_in").getAsBoolean();
                String trackId = s.getAsJsonObject().has("track") ? string(s.getAsJsonObject().getAsJsonObject("track"), "id") : null;
                if ((!"1".equals(param(query, "me")) || mine) && (track == null || track.equals(trackId))) {
                    sessions.add(session);
                }
            }
            return sessions;
        }
        if ((m = match("/sessions/([^/]+)(/checkin|/survey)?", rest)) != null) {
            JsonObject session = findById(event.getAsJsonArray("sessions"), m.group(1));
            if ("/checkin".equals(m.group(2))) {
                Set<String> ids = set(checkIns, key);
                if (method.equals("POST")) {
                    ids.add(m.group(1));
                } else {
                    ids.remove(m.group(1));
                }
                return null;
            }
            if ("/survey".equals(m.group(2))) {
                set(surveyed, key).add(m.group(1));
                surveyAnswers.put(key + "|" + m.group(1), in.getAsJsonArray("answers"));
                return null;
            }
            return session(key, session);
        }
        if ((m = match("/bus_routes(/([^/]+)/(bus_stops|checkout|bus_stops/([^/]+)/checkin))?", rest)) != null) {
            return bus(event, key, m, method, query);
        }
        if ((m = match("/users/([^/]+)", rest)) != null) {
            for (JsonObject person : people.values()) {
                JsonObject ticket = person.getAsJsonObject("tickets").getAsJsonObject(string(event, "id"));
                if (ticket != null && m.group(1).equals(string(ticket, "barcode")) && person != me) {
                    return lead(person, leads(key));
                }
            }
            throw new Reply(404, error("no ticket with this code"));
        }
        if (rest.startsWith("/leads")) {
            return leadsRoute(me, event, key, rest, method, in);
        }
        throw new Reply(404, error("not found"));
    }

    private Object createPassword(String phoneNumber) {
        for (JsonObject person : people.values()) {
            if (string(person, "phone_number").equals(phoneNumber)) {
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phoneNumber, code);
                System.out.println("SMS to " + phoneNumber + ": your Atea Community code is " + code);
                return null;
            }
        }
        throw new Reply(404, error("unknown phone number"));
    }

    private Object token(JsonObject in) {
        String userId = null;
        if ("password".equals(string(in, "grant_type"))) {
            String phoneNumber = string(in, "phone_number");
            String code = codes.get(phoneNumber);
            if (code != null && code.equals(string(in, "password"))) {
                codes.remove(phoneNumber);
                for (JsonObject person : people.values()) {
                    if (string(person, "phone_number").equals(phoneNumber)) {
                        userId = string(person, "id");
                    }
                }
            }
        } else if ("refresh_token".equals(string(in, "grant_type"))) {
            userId = refreshTokens.remove(string(in, "refresh_token"));
            accessTokens.values().remove(userId);
        }
        if (userId == null) {
            throw new Reply(401, error("invalid grant"));
        }
        JsonObject pair = new JsonObject();
        pair.addProperty("access_token", UUID.randomUUID().toString());
        pair.addProperty("refresh_token", UUID.randomUUID().toString());
        accessTokens.put(string(pair, "access_token"), userId);
        refreshTokens.put(string(pair, "refresh_token"), userId);
        return pair;
    }

    private Object profile(JsonObject me, String method, JsonObject in) {
        String id = string(me, "id");
        if (method.equals("DELETE")) {
            people.remove(id);
            accessTokens.values().remove(id);
            refreshTokens.values().remove(id);
            return null;
        }
        if (method.equals("PATCH")) {
            if (in.has("position")) {
                me.add("position", in.get("position"));
            }
            if (in.has("avatar")) {
                String data = string(in, "avatar");
                avatars.put(id, Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1)));
                me.addProperty("image_url", "images/avatar-" + id + "-" + avatars.get(id).length + ".png");
            }
        }
        return person(me);
    }

    private JsonObject person(JsonObject person) {
        JsonObject profile = new JsonObject();
        for (String field : new String[]{"id", "name", "email", "phone_number", "company", "position", "image_url"}) {
            if (person.has(field)) {
                profile.add(field, person.get(field));
            }
        }
        return absolute(profile).getAsJsonObject();
    }

    private JsonObject event(JsonObject event) {
        JsonObject copy = absolute(event).getAsJsonObject();
        for (String part : EVENT_PARTS) {
            copy.remove(part);
        }
        return copy;
    }

    private Object ticket(JsonObject me, JsonObject event, String method, JsonObject in) {
        JsonObject ticket = me.getAsJsonObject("tickets").getAsJsonObject(string(event, "id"));
        if (ticket == null) {
            throw new Reply(404, error("no ticket for this event"));
        }
        if (method.equals("PATCH")) {
            ticket.add("allergies", in.get("allergies"));
            return null;
        }
        String key = string(me, "id") + "|" + string(event, "id");
        JsonObject out = copy(ticket);
        for (String direction : new String[]{"to_event", "from_event"}) {
            JsonArray chosen = new JsonArray();
            for (JsonElement r : event.getAsJsonArray("bus_routes")) {
                JsonObject route = r.getAsJsonObject();
                String stopId = busStops.get(key + "|" + string(route, "id"));
                if (direction.equals(string(route, "direction")) && stopId != null) {
                    JsonObject stop = copy(findById(route.getAsJsonArray("bus_stops"), stopId));
                    JsonObject busRoute = copy(route);
                    busRoute.remove("bus_stops");
                    stop.add("bus_route", busRoute);
                    chosen.add(stop);
                }
            }
            out.add("bus_stops_" + direction, chosen);
        }
        out.add("event", event(event));
        out.add("user", person(me));
        return out;
    }

    private Object bus(JsonObject event, String key, Matcher m, String method, String query) {
        JsonArray routes = event.getAsJsonArray("bus_routes");
        if (m.group(1) == null) {
            JsonArray found = new JsonArray();
            for (JsonElement r : routes) {
                String direction = param(query, "direction");
                if (direction == null || direction.equals(string(r.getAsJsonObject(), "direction"))) {
                    JsonObject route = copy(r);
                    route.remove("bus_stops");
                    found.add(route);
                }
            }
            return found;
        }
        JsonObject route = findById(routes, m.group(2));
        if (m.group(3).equals("bus_stops")) {
            return route.get("bus_stops");
        }
        if (m.group(3).equals("checkout")) {
            busStops.remove(key + "|" + m.group(2));
            return null;
        }
        findById(route.getAsJsonArray("bus_stops"), m.group(4));
        busStops.put(key + "|" + m.group(2), m.group(4));
        return null;
    }

    private Object leadsRoute(JsonObject me, JsonObject event, String key, String rest, String method, JsonObject in) {
        Map<String, String> mine = leads(key);
        Matcher m;
        if (rest.equals("/leads/export") && method.equals("POST")) {
            email(me, event, mine, mine.keySet());
            return null;
        }
        if (rest.equals("/leads")) {
            if (method.equals("POST")) {
                String contactId = string(in, "contact_id");
                if (!people.containsKey(contactId)) {
                    throw new Reply(404, error("unknown contact"));
                }
                if (!mine.containsKey(contactId)) {
                    mine.put(contactId, null);
                }
                return lead(people.get(contactId), mine);
            }
            List<JsonObject> sorted = new ArrayList<>();
            for (String id : mine.keySet()) {
                if (people.containsKey(id)) {
                    sorted.add(lead(people.get(id), mine));
                }
            }
            Collections.sort(sorted, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return string(a, "name").compareToIgnoreCase(string(b, "name"));
                }
            });
            JsonArray list = new JsonArray();
            for (JsonObject lead : sorted) {
                list.add(lead);
            }
            return list;
        }
        if ((m = match("/leads/([^/]+)(/export)?", rest)) == null || !mine.containsKey(m.group(1))) {
            throw new Reply(404, error("not a lead"));
        }
        String id = m.group(1);
        if (m.group(2) != null) {
            email(me, event, mine, Collections.singleton(id));
            return null;
        }
        if (method.equals("DELETE")) {
            mine.remove(id);
            return null;
        }
        if (method.equals("PATCH")) {
            mine.put(id, string(in, "notes"));
        }
        return lead(people.get(id), mine);
    }

    private JsonObject lead(JsonObject person, Map<String, String> mine) {
        JsonObject lead = person(person);
        lead.addProperty("in_contact", mine.containsKey(string(person, "id")));
        lead.addProperty("notes", mine.get(string(person, "id")));
        return lead;
    }

    private void email(JsonObject me, JsonObject event, Map<String, String> mine, Iterable<String> ids) {
        StringBuilder mail = new StringBuilder("E-mail to " + string(me, "email") + ": your leads from "
                + string(event, "title") + "\n");
        for (String id : ids) {
            JsonObject person = people.get(id);
            if (person != null) {
                mail.append("  ").append(string(person, "name")).append(", ").append(string(person, "company"))
                        .append(", ").append(string(person, "email")).append(", ").append(string(person, "phone_number"))
                        .append(mine.get(id) == null ? "" : " (" + mine.get(id) + ")").append('\n');
            }
        }
        System.out.print(mail);
    }

    private JsonObject session(String key, JsonObject session) {
        JsonObject copy = copy(session);
        copy.addProperty("checked_in", set(checkIns, key).contains(string(session, "id")));
        copy.addProperty("surveyed", set(surveyed, key).contains(string(session, "id")));
        return copy;
    }

    /** A stored avatar, or a plain picture of one colour for any other image URL handed out. */
    private byte[] image(String name) throws IOException {
        Matcher m = match("avatar-([^-]+)-\\d+\\.png", name);
        if (m != null && avatars.containsKey(m.group(1))) {
            return avatars.get(m.group(1));
        }
        BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(name.hashCode() & 0xFFFFFF);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                picture.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private JsonObject copy(JsonElement element) {
        return new JsonParser().parse(gson.toJson(element)).getAsJsonObject();
    }

    /** Makes the "images/..." URLs of the seed absolute. */
    private JsonElement absolute(JsonElement element) {
        String json = gson.toJson(element).replaceAll("\"(image_url|venue_image_url)\":\"images/", "\"$1\":\"" + baseUrl + "images/");
        return new JsonParser().parse(json);
    }

    private Map<String, String> leads(String key) {
        if (!leads.containsKey(key)) {
            leads.put(key, new LinkedHashMap<String, String>());
        }
        return leads.get(key);
    }

    private static Set<String> set(Map<String, Set<String>> sets, String key) {
        if (!sets.containsKey(key)) {
            sets.put(key, new HashSet<String>());
        }
        return sets.get(key);
    }

    private static JsonObject findById(JsonArray array, String id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new Reply(404, error("no " + id));
    }

    private static JsonObject readBody(HttpExchange exchange) {
        JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static String param(String query, String name) {
        Matcher m = query == null ? null : Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(query);
        return m != null && m.find() ? m.group(1) : null;
    }

    private static Matcher match(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.matches() ? m : null;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }
}
