package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

/**
 * Stand-in for the site's GraphQL API and its sign-in service, which can't be had here: a small
 * working replacement on 127.0.0.1 that follows the project's API contract. Every answer is
 * computed from a catalogue file (works, their episodes and pages, accounts) and the request.
 * Nothing can be bought, so a paid episode's viewer holds only its free pages.
 */
public final class SiteServer {
    private final HttpServer server;
    private final List<JsonObject> works = new ArrayList<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    // id token -> expiry in epoch milliseconds
    private final Map<String, Long> idTokens = new ConcurrentHashMap<>();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final byte[] placeholder;
    private volatile int pageSize = 20;
    private volatile long tokenLifetimeSeconds = 3600;

    public SiteServer(File catalogueFile, int port) throws IOException {
        JsonObject catalogue = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(
                new String(Files.readAllBytes(catalogueFile.toPath()), StandardCharsets.UTF_8)));
        JsonElementKt.getJsonArray(catalogue.get("works")).forEach(work -> works.add(JsonElementKt.getJsonObject(work)));
        JsonElementKt.getJsonArray(catalogue.get("accounts")).forEach(account -> accounts.add(JsonElementKt.getJsonObject(account)));
        BufferedImage image = new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, new Color(0x4a6fa5).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTokenLifetimeSeconds(long seconds) {
        this.tokenLifetimeSeconds = seconds;
    }

    public void expireAllTokens() {
        idTokens.replaceAll((token, expiry) -> 0L);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            // Every image path gets the same solid 48×64 PNG, whatever episode or page it names,
            // where a real site serves each page's own image.
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", placeholder);
                return;
            }
            JsonObject body = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            switch (path) {
                case "/graphql":
                    graphql(exchange, body);
                    break;
                case "/v1/accounts:signInWithPassword":
                    JsonObject account = accounts.stream().filter(a -> text(a, "email").equals(text(body, "email"))).findFirst()
                            .orElseThrow(() -> new IllegalArgumentException("EMAIL_NOT_FOUND"));
                    if (!text(account, "password").equals(text(body, "password"))) {
                        throw new IllegalArgumentException("INVALID_PASSWORD");
                    }
                    sendTokens(exchange, "idToken", "refreshToken");
                    break;
                case "/v1/accounts:signUp":
                    // Sign-up ignores the request body and adds nothing to the accounts. A real
                    // sign-up would register the account, so a later password sign-in with those
                    // details fails here with EMAIL_NOT_FOUND unless the catalogue already holds
                    // that email.
                    sendTokens(exchange, "idToken", "refreshToken");
                    break;
                case "/v1/token":
                    if (!refreshTokens.contains(String.valueOf(text(body, "refresh_token")))) {
                        throw new IllegalArgumentException("INVALID_REFRESH_TOKEN");
                    }
                    sendTokens(exchange, "id_token", "refresh_token");
                    break;
                default:
                    send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, object("error", object("message", e.getMessage())));
        }
    }

    private void sendTokens(HttpExchange exchange, String idName, String refreshName) throws IOException {
        String idToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        idTokens.put(idToken, System.currentTimeMillis() + tokenLifetimeSeconds * 1000);
        refreshTokens.add(refreshToken);
        sendJson(exchange, 200, object(idName, idToken, refreshName, refreshToken));
    }

    private void graphql(HttpExchange exchange, JsonObject body) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Long expiry = authorization == null ? null : idTokens.get(authorization.replaceFirst("^Bearer ", ""));
        if (expiry == null || expiry < System.currentTimeMillis()) {
            send(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        JsonObject variables = body.get("variables") instanceof JsonObject ? (JsonObject) body.get("variables") : object();
        String after = text(variables, "after");
        JsonObject data;
        try {
            // The answer is chosen by operationName alone and its shape is fixed for each name.
            // The query text is never read, unlike a GraphQL server, which executes the query
            // document and returns only the fields it asks for.
            switch (String.valueOf(text(body, "operationName"))) {
                case "Monthly":
                    data = object("monthly2", object("edges", edges(sorted(w -> true, Comparator.comparingInt(w -> number(w, "rank"))))));
                    break;
                case "NewWorks":
                    data = object("newWorks2", page(sorted(w -> true, newestFirst()), after));
                    break;
                case "Search":
                    String keyword = String.valueOf(text(variables, "keyword")).toLowerCase(Locale.ROOT);
                    data = object("search", page(sorted(w -> text(w, "title").toLowerCase(Locale.ROOT).contains(keyword), newestFirst()), after));
                    break;
                case "Tag":
                    JsonElement tag = JsonElementKt.JsonPrimitive(text(variables, "id"));
                    data = object("tag", object("works", page(sorted(w -> JsonElementKt.getJsonArray(w.get("tags")).contains(tag), newestFirst()), after)));
                    break;
                case "Work":
                    data = object("node", workNode(work(text(variables, "id")), true));
                    break;
                case "Episodes":
                    List<JsonElement> episodes = new ArrayList<>();
                    for (JsonElement episode : JsonElementKt.getJsonArray(work(text(variables, "id")).get("episodes"))) {
                        JsonObject e = JsonElementKt.getJsonObject(episode);
                        JsonElement chargedFrom = e.get("pagesChargedFrom");
                        episodes.add(object("node", object("id", text(e, "id"), "title", text(e, "title"),
                                "salesInfo", chargedFrom == null ? null : object("pagesChargedFrom", chargedFrom))));
                    }
                    data = object("node", object("episodes", object("edges", episodes)));
                    break;
                case "Viewer":
                    data = object("node", object("allPagesConnection", object("edges", viewerPages(text(variables, "id")))));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown operation: " + text(body, "operationName"));
            }
        } catch (IllegalArgumentException e) {
            sendJson(exchange, 200, object("errors", List.of(object("message", e.getMessage()))));
            return;
        }
        sendJson(exchange, 200, object("data", data));
    }

    private List<JsonObject> sorted(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> result = new ArrayList<>();
        works.stream().filter(filter).sorted(order).forEach(result::add);
        return result;
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparing((JsonObject w) -> text(w, "date")).reversed();
    }

    // One page of a list, starting after the work whose id is the cursor.
    private JsonObject page(List<JsonObject> list, String after) {
        int start = 0;
        if (after != null) {
            start = indexOf(list, after) + 1;
            if (start == 0) {
                throw new IllegalArgumentException("Invalid cursor: " + after);
            }
        }
        List<JsonObject> page = list.subList(start, Math.min(start + pageSize, list.size()));
        String endCursor = page.isEmpty() ? after : text(page.get(page.size() - 1), "id");
        return object("edges", edges(page), "pageInfo",
                object("endCursor", endCursor, "hasNextPage", start + page.size() < list.size()));
    }

    private static int indexOf(List<JsonObject> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (text(list.get(i), "id").equals(id)) {
                return i;
            }
        }
        return -1;
    }

    private List<JsonElement> edges(List<JsonObject> list) {
        List<JsonElement> edges = new ArrayList<>();
        list.forEach(work -> edges.add(object("node", workNode(work, false))));
        return edges;
    }

    private JsonObject workNode(JsonObject work, boolean full) {
        String cover = text(work, "cover");
        JsonObject node = object("id", text(work, "id"), "title", text(work, "title"),
                "coverImage", object("url", cover == null ? null : getBaseUrl() + cover));
        if (!full) {
            return node;
        }
        List<JsonElement> authors = new ArrayList<>();
        JsonElementKt.getJsonArray(work.get("authors")).forEach(a -> authors.add(object("displayName", a)));
        List<JsonElement> tags = new ArrayList<>();
        JsonElementKt.getJsonArray(work.get("tags")).forEach(t -> tags.add(object("title", t)));
        Map<String, JsonElement> fields = new LinkedHashMap<>(node);
        fields.put("description", work.get("description"));
        fields.put("authors", new JsonArray(authors));
        fields.put("tags", new JsonArray(tags));
        return new JsonObject(fields);
    }

    private JsonObject work(String id) {
        int index = indexOf(works, String.valueOf(id));
        if (index < 0) {
            throw new IllegalArgumentException("Work not found: " + id);
        }
        return works.get(index);
    }

    // The pages of an episode; a paid one stops before pagesChargedFrom, as nothing is bought.
    private List<JsonElement> viewerPages(String episodeId) {
        for (JsonObject work : works) {
            for (JsonElement element : JsonElementKt.getJsonArray(work.get("episodes"))) {
                JsonObject episode = JsonElementKt.getJsonObject(element);
                if (text(episode, "id").equals(episodeId)) {
                    int count = number(episode, "pages");
                    if (episode.get("pagesChargedFrom") != null) {
                        count = Math.min(count, number(episode, "pagesChargedFrom") - 1);
                    }
                    List<JsonElement> pages = new ArrayList<>();
                    for (int i = 1; i <= count; i++) {
                        pages.add(object("node", object("image", object("url", getBaseUrl() + "/images/" + episodeId + "/" + i + ".png"))));
                    }
                    return pages;
                }
            }
        }
        throw new IllegalArgumentException("Episode not found: " + episodeId);
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null ? null : JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(element));
    }

    private static int number(JsonObject object, String key) {
        return JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(object.get(key)));
    }

    // A JSON object from keys and values: strings, booleans, null, lists and elements.
    private static JsonObject object(Object... keysAndValues) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], element(keysAndValues[i + 1]));
        }
        return new JsonObject(map);
    }

    private static JsonElement element(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Boolean) {
            return JsonElementKt.JsonPrimitive((Boolean) value);
        } else if (value instanceof List) {
            return new JsonArray((List<JsonElement>) value);
        }
        return JsonElementKt.JsonPrimitive((String) value);
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
