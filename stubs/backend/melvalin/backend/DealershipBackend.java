package melvalin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the dealership backend, which cannot be had here. It serves the app's API
 * (DealershipApi, DevicesApi) from the made-up accounts in data.json beside it: device
 * registration issues a session token per account, kept in memory, and the account's dealership,
 * offers and locations (nearest first) are answered for that session only. Authorization is
 * "Token token=X"; every reply is JSON.
 */
public final class DealershipBackend {

    /** The app's base_url string resource is http://localhost:18089/. */
    public static final int PORT = 18089;
    /** The app's api_key string resource, for the build-script endpoints. */
    private static final String API_KEY = "build-script-key";
    private static final String AUTH_PREFIX = "Token token=";
    private static final String[] DEVICE_KEYS =
            { "android_version", "app_version", "device_identifier", "platform", "device_model" };

    private static final Pattern ACCOUNT =
            Pattern.compile("/api/v1/accounts/([^/]+)(/devices|/offers|/locations)?");
    private static final Pattern BUILD_SCRIPT =
            Pattern.compile("/api/v1/accounts_for_build_script/([^/]*)");

    private static HttpServer sServer;

    /** Accounts by id, in the data file's order. */
    private final Map<String, JsonObject> mAccounts = new LinkedHashMap<>();
    /** Account id by the session token issued for it. */
    private final Map<String, String> mSessions = new ConcurrentHashMap<>();

    private DealershipBackend(JsonObject data) {
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            JsonObject object = account.getAsJsonObject();
            mAccounts.put(object.get("id").getAsString(), object);
        }
    }

    /**
     * Starts the stand-in on localhost:{@link #PORT} the first time it is called in a JVM; later
     * calls do nothing. Its threads are daemons, so they do not keep the JVM alive.
     */
    public static synchronized void ensureStarted() {
        if (sServer != null) {
            return;
        }
        try (Reader reader = new InputStreamReader(
                DealershipBackend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            DealershipBackend backend =
                    new DealershipBackend(JsonParser.parseReader(reader).getAsJsonObject());
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            server.createContext("/", backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "dealership-backend");
                thread.setDaemon(true);
                return thread;
            }));
            // The server's dispatcher thread is a daemon only when a daemon thread starts it.
            Thread starter = new Thread(server::start, "dealership-backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            sServer = server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith(AUTH_PREFIX)
                    ? auth.substring(AUTH_PREFIX.length()) : null;
            Matcher account = ACCOUNT.matcher(path);
            Matcher buildScript = BUILD_SCRIPT.matcher(path);
            if (account.matches()) {
                String id = account.group(1);
                String route = account.group(2) == null ? "" : account.group(2);
                if (route.equals("/devices") && method.equals("POST")) {
                    registerDevice(exchange, id, token);
                } else if (method.equals("GET") && !route.equals("/devices")) {
                    if (token == null || !id.equals(mSessions.get(token))) {
                        send(exchange, 401, error("not a session of account " + id));
                    } else if (route.isEmpty()) {
                        send(exchange, 200, data(mAccounts.get(id).get("dealership")));
                    } else if (route.equals("/offers")) {
                        send(exchange, 200, data(mAccounts.get(id).get("offers")));
                    } else {
                        locations(exchange, mAccounts.get(id));
                    }
                } else {
                    send(exchange, 404, error("not found"));
                }
            } else if (buildScript.matches() && method.equals("GET")) {
                String id = buildScript.group(1);
                if (!API_KEY.equals(token)) {
                    send(exchange, 401, error("wrong API key"));
                } else if (id.isEmpty()) {
                    JsonArray all = new JsonArray();
                    mAccounts.keySet().forEach(accountId -> all.add(accountDetail(accountId)));
                    send(exchange, 200, data(all));
                } else if (mAccounts.containsKey(id)) {
                    send(exchange, 200, accountDetail(id));
                } else {
                    send(exchange, 404, error("no account " + id));
                }
            } else {
                send(exchange, 404, error("not found"));
            }
        } finally {
            exchange.close();
        }
    }

    /** Issues a new session token for the account when its own token authorizes the call. */
    private void registerDevice(HttpExchange exchange, String id, String token) throws IOException {
        JsonObject account = mAccounts.get(id);
        if (account == null || !account.get("token").getAsString().equals(token)) {
            send(exchange, 401, error("wrong account token"));
            return;
        }
        JsonElement body;
        try (Reader reader =
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            body = null;
        }
        for (String key : DEVICE_KEYS) {
            if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has(key)) {
                send(exchange, 400, error("device request without " + key));
                return;
            }
        }
        String session = UUID.randomUUID().toString();
        mSessions.put(session, id);
        JsonObject reply = new JsonObject();
        reply.addProperty("user_token", session);
        send(exchange, 201, reply);
    }

    /** The account's locations, nearest first to the latitude and longitude query parameters. */
    private void locations(HttpExchange exchange, JsonObject account) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(query.get("latitude"));
            lon = Double.parseDouble(query.get("longitude"));
        } catch (NullPointerException | NumberFormatException e) {
            send(exchange, 400, error("latitude and longitude are required"));
            return;
        }
        List<JsonObject> sorted = new ArrayList<>();
        account.getAsJsonArray("locations").forEach(l -> sorted.add(l.getAsJsonObject()));
        sorted.sort(Comparator.comparingDouble(location -> distanceMeters(lat, lon,
                location.get("latitude").getAsDouble(), location.get("longitude").getAsDouble())));
        JsonArray list = new JsonArray();
        sorted.forEach(list::add);
        send(exchange, 200, data(list));
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private JsonObject accountDetail(String id) {
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        detail.add("token", mAccounts.get(id).get("token"));
        return detail;
    }

    private static JsonObject data(JsonElement content) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", content);
        return wrapper;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body)
            throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
