package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers, which can't be had here: one small HTTP server on 127.0.0.1
 * that answers the paths the app's Retrofit interfaces declare, from the data files in
 * stubs/stubserver/data (every *.json there). A data file holds "collections" of records and
 * "routes"; each route names an operation that does the real work on them:
 * <ul>
 * <li>page: the records of a collection that match the "filter" parameters, one page at a time
 * ("pageParam", default "page", counted from "firstPage", default 1; "size" records a page, or the
 * "sizeParam" parameter);</li>
 * <li>search: as page, for records whose "fields" contain the "keywordParam" parameter;</li>
 * <li>get: the record whose "keyField" equals the "keyParam" parameter;</li>
 * <li>document: the first record of the collection;</li>
 * <li>insert: a new record made of the request's parameters ("fields" keeps only those);</li>
 * <li>delete: removes the records whose fields equal the "match" parameters, as update;</li>
 * <li>update: gives the records whose fields equal the "match" parameters (parameter: field; a
 * missing parameter matches none) the values of "set"; "cases" picks the match by the value of
 * the "caseParam" parameter, and an empty match takes every record;</li>
 * <li>set / unset / check: a named "state", a collection of records of the "keyParams" parameters
 * (a favourite, a follow, a read mark), each once and the last set last, that later calls read;</li>
 * <li>upload: stores the request body (a file's bytes) under a new id; a GET of "$url" (the
 * route's path, a slash and the id) serves it back.</li>
 * </ul>
 * "keep" sets each of the comma-separated values of a route's "param" parameter in its "state",
 * in their order, before the route's operation.
 * "variants" gives a route other fields by the value of its "param" parameter (e.g. follow or
 * unfollow). page takes only records whose "in" fields hold a value of "field" in a record of
 * another "collection" that equals the "where" parameters (its field: parameter), ordered as
 * those records with the last first when the spec says "newestFirst", and gives each
 * listed item the fields of "with", and fills each name of "lists" with the records of its
 * "collection" that match its "filter" (on the first page only, with "firstPageOnly"; NAME.total
 * their count). update adds
 * to each numeric field of "add" (a dotted path) the "value" of the entry of a "collection" (or of
 * the "list" in its records) whose "keyField" equals the "keyParam" parameter. A "filter" or
 * "where" parameter that is present but empty matches no record.
 * The answer is the route's "response" template, where the strings "$items", "$item", "$page",
 * "$total", "$totalPages", "$hasMore", "$state", "$id", "$url", "$count" and "$param.NAME" are filled in
 * (booleans as 1 or 0). A route without a template answers {"stateCode":1,"message":"ok","data":...}.
 * "counts" adds to each listed item, under each name, the number of records of another
 * "collection" whose "on" fields equal the item's (its field: the item's field) and whose "where"
 * fields hold the given values.
 * <p>
 * Addresses in the data files name this server at its usual address, {@value #DATA_HOST}; a server
 * started on another port answers them with its own. A GET of a picture, /img/NAME, answers a
 * plain solid PNG (its colour taken from the name).
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String DATA_HOST = "http://127.0.0.1:8765/";

    private final HttpServer server;
    private final Map<String, JsonArray> collections = new HashMap<>();
    private final List<JsonObject> routes = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private int nextId = 100000;

    public StubServer(int port, File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + dataDir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            if (data.has("collections")) {
                for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("collections").entrySet()) {
                    collections.computeIfAbsent(entry.getKey(), k -> new JsonArray()).addAll(entry.getValue().getAsJsonArray());
                }
            }
            if (data.has("routes")) {
                for (JsonElement route : data.getAsJsonArray("routes")) {
                    routes.add(route.getAsJsonObject());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0: any free one) with the data files of this checkout. */
    public static StubServer start(int port) throws IOException {
        StubServer stubServer = new StubServer(port, new File(System.getProperty("stub.data", "stubs/stubserver/data")));
        stubServer.server.start();
        return stubServer;
    }

    /** The base URL, ending in a slash, that the app's host setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stubServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server at " + stubServer.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        if (exchange.getRequestMethod().equals("GET") && files.containsKey(path)) {
            send(exchange, 200, fileTypes.get(path), files.get(path));
            return;
        }
        if (exchange.getRequestMethod().equals("GET") && path.startsWith("/img/")) {
            send(exchange, 200, "image/png", picture(path));
            return;
        }
        JsonObject route = findRoute(exchange.getRequestMethod(), path);
        int status = 200;
        JsonElement answer;
        if (route == null) {
            status = 404;
            answer = envelope(0, "no route for " + path, JsonNull.INSTANCE);
        } else {
            try {
                answer = run(route, params, body, contentType);
            } catch (RuntimeException e) {
                status = 400;
                answer = envelope(0, String.valueOf(e.getMessage()), JsonNull.INSTANCE);
            }
        }
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer).replace(DATA_HOST, url()).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, path.hashCode() & 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject findRoute(String method, String path) {
        for (JsonObject route : routes) {
            String routeMethod = route.has("method") ? route.get("method").getAsString() : "ANY";
            if (route.get("path").getAsString().equals(path) && (routeMethod.equals("ANY") || routeMethod.equalsIgnoreCase(method))) {
                return route;
            }
        }
        return null;
    }

    private JsonElement run(JsonObject route, Map<String, String> params, byte[] body, String contentType) {
        if (route.has("variants")) {
            JsonObject variants = route.getAsJsonObject("variants");
            String value = params.get(variants.get("param").getAsString());
            if (!variants.has(String.valueOf(value))) {
                throw new IllegalArgumentException("no variant " + value);
            }
            route = route.deepCopy();
            for (Map.Entry<String, JsonElement> entry : variants.getAsJsonObject(value).entrySet()) {
                route.add(entry.getKey(), entry.getValue());
            }
        }
        if (route.has("keep")) {
            JsonObject spec = route.getAsJsonObject("keep");
            String name = spec.get("param").getAsString();
            JsonArray state = collections.computeIfAbsent(spec.get("state").getAsString(), k -> new JsonArray());
            for (String value : params.getOrDefault(name, "").split(",")) {
                if (!value.isEmpty()) {
                    JsonObject key = new JsonObject();
                    key.addProperty(name, value);
                    keep(state, key);
                }
            }
        }
        String op = route.get("op").getAsString();
        Map<String, JsonElement> values = new HashMap<>();
        JsonArray records = route.has("collection") ? collections.computeIfAbsent(route.get("collection").getAsString(), k -> new JsonArray()) : new JsonArray();
        switch (op) {
            case "page":
            case "search": {
                List<JsonObject> matching = new ArrayList<>();
                for (JsonElement record : records) {
                    if (matchesFilter(route, record.getAsJsonObject(), params) && isIn(route, record.getAsJsonObject(), params)
                            && (op.equals("page") || matchesKeyword(route, record.getAsJsonObject(), params))) {
                        matching.add(record.getAsJsonObject());
                    }
                }
                if (route.has("in")) {
                    for (Map.Entry<String, JsonElement> entry : route.getAsJsonObject("in").entrySet()) {
                        if (entry.getValue().getAsJsonObject().has("newestFirst")) {
                            matching.sort(Comparator.comparingInt(record -> -position(entry.getValue().getAsJsonObject(), record.get(entry.getKey()), params)));
                        }
                    }
                }
                int firstPage = intOf(route, "firstPage", 1);
                int size = route.has("sizeParam") && params.containsKey(route.get("sizeParam").getAsString())
                        ? Integer.parseInt(params.get(route.get("sizeParam").getAsString())) : intOf(route, "size", 10);
                String pageText = params.get(route.has("pageParam") ? route.get("pageParam").getAsString() : "page");
                int page = pageText == null || pageText.isEmpty() ? firstPage : Integer.parseInt(pageText);
                int from = Math.max(0, (page - firstPage) * size);
                JsonArray items = new JsonArray();
                for (int i = from; i < Math.min(matching.size(), from + size); i++) {
                    JsonObject item = withCounts(route, matching.get(i));
                    if (route.has("with")) {
                        item = item.deepCopy();
                        for (Map.Entry<String, JsonElement> entry : route.getAsJsonObject("with").entrySet()) {
                            item.add(entry.getKey(), entry.getValue());
                        }
                    }
                    items.add(item);
                }
                values.put("$items", items);
                values.put("$page", new JsonPrimitive(page));
                values.put("$total", new JsonPrimitive(matching.size()));
                values.put("$totalPages", new JsonPrimitive((matching.size() + size - 1) / size));
                values.put("$hasMore", new JsonPrimitive(from + size < matching.size() ? 1 : 0));
                if (route.has("lists")) {
                    for (Map.Entry<String, JsonElement> entry : route.getAsJsonObject("lists").entrySet()) {
                        JsonObject spec = entry.getValue().getAsJsonObject();
                        JsonArray list = new JsonArray();
                        for (JsonElement other : collections.computeIfAbsent(spec.get("collection").getAsString(), k -> new JsonArray())) {
                            if (matchesFilter(spec, other.getAsJsonObject(), params) && (page == firstPage || !spec.has("firstPageOnly"))) {
                                list.add(other);
                            }
                        }
                        values.put(entry.getKey(), list);
                        values.put(entry.getKey() + ".total", new JsonPrimitive(list.size()));
                    }
                }
                break;
            }
            case "get": {
                String key = params.get(route.get("keyParam").getAsString());
                JsonObject found = null;
                for (JsonElement record : records) {
                    JsonElement field = record.getAsJsonObject().get(route.get("keyField").getAsString());
                    if (field != null && !field.isJsonNull() && field.getAsString().equals(key)) {
                        found = record.getAsJsonObject();
                        break;
                    }
                }
                if (found == null) {
                    throw new IllegalArgumentException("no record " + key);
                }
                values.put("$item", found);
                break;
            }
            case "document":
                values.put("$item", records.size() > 0 ? records.get(0) : new JsonObject());
                break;
            case "insert": {
                JsonObject record = new JsonObject();
                String id = String.valueOf(nextId++);
                record.addProperty(route.has("idField") ? route.get("idField").getAsString() : "id", id);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (!route.has("fields") || contains(route.getAsJsonArray("fields"), entry.getKey())) {
                        record.addProperty(entry.getKey(), entry.getValue());
                    }
                }
                records.add(record);
                values.put("$item", record);
                values.put("$id", new JsonPrimitive(id));
                values.put("$count", new JsonPrimitive(1));
                break;
            }
            case "delete": {
                int count = records.size();
                JsonObject match = route.getAsJsonObject("match");
                records.asList().removeIf(record -> fieldsMatch(match, record.getAsJsonObject(), params));
                values.put("$count", new JsonPrimitive(count - records.size()));
                break;
            }
            case "update": {
                JsonObject match = route.has("cases")
                        ? route.getAsJsonObject("cases").getAsJsonObject(String.valueOf(params.get(route.get("caseParam").getAsString())))
                        : route.getAsJsonObject("match");
                if (match == null) {
                    throw new IllegalArgumentException("no case " + params.get(route.get("caseParam").getAsString()));
                }
                int count = 0;
                for (JsonElement record : records) {
                    if (fieldsMatch(match, record.getAsJsonObject(), params)) {
                        for (Map.Entry<String, JsonElement> entry : (route.has("set") ? route.getAsJsonObject("set") : new JsonObject()).entrySet()) {
                            record.getAsJsonObject().add(entry.getKey(), entry.getValue());
                        }
                        for (Map.Entry<String, JsonElement> entry : (route.has("add") ? route.getAsJsonObject("add") : new JsonObject()).entrySet()) {
                            String[] path = entry.getKey().split("\\.");
                            JsonObject target = record.getAsJsonObject();
                            for (int i = 0; i < path.length - 1; i++) {
                                target = target.getAsJsonObject(path[i]);
                            }
                            target.addProperty(path[path.length - 1], target.get(path[path.length - 1]).getAsInt() + amount(entry.getValue().getAsJsonObject(), params));
                        }
                        count++;
                    }
                }
                values.put("$count", new JsonPrimitive(count));
                break;
            }
            case "set":
            case "unset":
            case "check": {
                JsonArray state = collections.computeIfAbsent(route.get("state").getAsString(), k -> new JsonArray());
                JsonObject key = new JsonObject();
                for (JsonElement name : route.getAsJsonArray("keyParams")) {
                    key.addProperty(name.getAsString(), params.get(name.getAsString()));
                }
                if (op.equals("set")) {
                    keep(state, key);
                } else if (op.equals("unset")) {
                    state.remove(key);
                }
                values.put("$state", new JsonPrimitive(state.contains(key) ? 1 : 0));
                break;
            }
            case "upload": {
                if (body.length == 0) {
                    throw new IllegalArgumentException("empty upload");
                }
                String id = String.valueOf(nextId++);
                String filePath = route.get("path").getAsString() + "/" + id;
                files.put(filePath, body);
                fileTypes.put(filePath, contentType == null ? "application/octet-stream" : contentType);
                values.put("$id", new JsonPrimitive(id));
                values.put("$url", new JsonPrimitive(url() + filePath.substring(1)));
                break;
            }
            default:
                throw new IllegalStateException("unknown op " + op);
        }
        if (!route.has("response")) {
            JsonElement data = values.containsKey("$items") ? values.get("$items") : values.getOrDefault("$item", values.getOrDefault("$state", JsonNull.INSTANCE));
            return envelope(1, "ok", data);
        }
        return fill(route.get("response"), values, params);
    }

    private JsonObject withCounts(JsonObject route, JsonObject item) {
        if (!route.has("counts")) {
            return item;
        }
        JsonObject counted = item.deepCopy();
        for (Map.Entry<String, JsonElement> entry : route.getAsJsonObject("counts").entrySet()) {
            JsonObject spec = entry.getValue().getAsJsonObject();
            int count = 0;
            for (JsonElement other : collections.computeIfAbsent(spec.get("collection").getAsString(), k -> new JsonArray())) {
                if (fieldsEqual(spec.getAsJsonObject("on"), other.getAsJsonObject(), item)
                        && (!spec.has("where") || fieldsEqual(null, other.getAsJsonObject(), spec.getAsJsonObject("where")))) {
                    count++;
                }
            }
            counted.addProperty(entry.getKey(), count);
        }
        return counted;
    }

    /** Whether each field of [record] named in [names] (or in [values] when null) equals the field of [values] it maps to. */
    private static boolean fieldsEqual(JsonObject names, JsonObject record, JsonObject values) {
        for (Map.Entry<String, JsonElement> entry : (names != null ? names : values).entrySet()) {
            JsonElement field = record.get(entry.getKey());
            JsonElement wanted = names != null ? values.get(entry.getValue().getAsString()) : entry.getValue();
            if (field == null || field.isJsonNull() || wanted == null || wanted.isJsonNull()
                    || !field.getAsString().equals(wanted.getAsString())) {
                return false;
            }
        }
        return true;
    }

    /** The "value" of the entry whose "keyField" equals the "keyParam" parameter, in a collection or in the "list" of its records. */
    private int amount(JsonObject spec, Map<String, String> params) {
        String key = params.get(spec.get("keyParam").getAsString());
        for (JsonElement record : collections.computeIfAbsent(spec.get("collection").getAsString(), k -> new JsonArray())) {
            JsonArray entries = new JsonArray();
            if (spec.has("list")) {
                entries = record.getAsJsonObject().getAsJsonArray(spec.get("list").getAsString());
            } else {
                entries.add(record);
            }
            for (JsonElement entry : entries) {
                JsonElement field = entry.getAsJsonObject().get(spec.get("keyField").getAsString());
                if (field != null && !field.isJsonNull() && field.getAsString().equals(key)) {
                    return entry.getAsJsonObject().get(spec.get("value").getAsString()).getAsInt();
                }
            }
        }
        throw new IllegalArgumentException("no entry " + key);
    }

    /** Whether each field of [record] that [match] names (parameter: field) equals its parameter; a missing parameter matches none. */
    private static boolean fieldsMatch(JsonObject match, JsonObject record, Map<String, String> params) {
        boolean matches = true;
        for (Map.Entry<String, JsonElement> entry : match.entrySet()) {
            JsonElement field = record.get(entry.getValue().getAsString());
            String wanted = params.get(entry.getKey());
            matches &= wanted != null && field != null && !field.isJsonNull() && field.getAsString().equals(wanted);
        }
        return matches;
    }

    private boolean isIn(JsonObject route, JsonObject record, Map<String, String> params) {
        if (!route.has("in")) {
            return true;
        }
        for (Map.Entry<String, JsonElement> entry : route.getAsJsonObject("in").entrySet()) {
            if (position(entry.getValue().getAsJsonObject(), record.get(entry.getKey()), params) < 0) {
                return false;
            }
        }
        return true;
    }

    /** The index of the last record of the "in" spec's collection whose "field" equals [value] and that matches its "where"; -1 if none. */
    private int position(JsonObject spec, JsonElement value, Map<String, String> params) {
        JsonArray others = collections.computeIfAbsent(spec.get("collection").getAsString(), k -> new JsonArray());
        int found = -1;
        for (int i = 0; i < others.size(); i++) {
            JsonElement field = others.get(i).getAsJsonObject().get(spec.get("field").getAsString());
            if (value != null && field != null && !field.isJsonNull() && field.getAsString().equals(value.getAsString())
                    && matchesWhere(spec, others.get(i).getAsJsonObject(), params)) {
                found = i;
            }
        }
        return found;
    }

    /** Keeps [record] in [state] once, as its newest (last) entry. */
    private static void keep(JsonArray state, JsonObject record) {
        state.remove(record);
        state.add(record);
    }

    private static boolean matchesWhere(JsonObject spec, JsonObject record, Map<String, String> params) {
        for (Map.Entry<String, JsonElement> entry : spec.getAsJsonObject("where").entrySet()) {
            String wanted = params.get(entry.getValue().getAsString());
            JsonElement field = record.get(entry.getKey());
            if (wanted == null || wanted.isEmpty() || field == null || field.isJsonNull() || !field.getAsString().equals(wanted)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesFilter(JsonObject route, JsonObject record, Map<String, String> params) {
        if (!route.has("filter")) {
            return true;
        }
        for (Map.Entry<String, JsonElement> entry : route.getAsJsonObject("filter").entrySet()) {
            String wanted = params.get(entry.getKey());
            JsonElement field = record.get(entry.getValue().getAsString());
            if (wanted != null && (wanted.isEmpty() || field == null || field.isJsonNull() || !field.getAsString().equals(wanted))) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesKeyword(JsonObject route, JsonObject record, Map<String, String> params) {
        String keyword = params.get(route.get("keywordParam").getAsString());
        if (keyword == null || keyword.isEmpty()) {
            return false;
        }
        for (JsonElement name : route.getAsJsonArray("fields")) {
            JsonElement field = record.get(name.getAsString());
            if (field != null && !field.isJsonNull() && field.getAsString().contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JsonElement fill(JsonElement template, Map<String, JsonElement> values, Map<String, String> params) {
        if (template.isJsonObject()) {
            JsonObject filled = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : template.getAsJsonObject().entrySet()) {
                filled.add(entry.getKey(), fill(entry.getValue(), values, params));
            }
            return filled;
        }
        if (template.isJsonArray()) {
            JsonArray filled = new JsonArray();
            for (JsonElement element : template.getAsJsonArray()) {
                filled.add(fill(element, values, params));
            }
            return filled;
        }
        if (template.isJsonPrimitive() && template.getAsJsonPrimitive().isString()) {
            String text = template.getAsString();
            if (values.containsKey(text)) {
                return values.get(text);
            }
            if (text.startsWith("$param.")) {
                String value = params.get(text.substring("$param.".length()));
                return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
            }
        }
        return template;
    }

    private static JsonObject envelope(int stateCode, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("stateCode", stateCode);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    private static int intOf(JsonObject route, String name, int fallback) {
        return route.has(name) ? route.get(name).getAsInt() : fallback;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }
}
