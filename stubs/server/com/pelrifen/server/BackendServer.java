// Backend replacement: a stand-in for the app's REST server (which can't be had here), run on localhost for the tests and the start.
package com.pelrifen.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.library.api.ApiConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Routes each path to a handler of one area; state is a JsonObject loaded from seed.json. */
public class BackendServer extends Dispatcher {

    interface Handler { JsonObject handle(JsonObject body); }

    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    /** An upload the server can't keep: answered 415 with {"error": message}. */
    @SuppressWarnings("serial")
    static final class Unsupported extends RuntimeException {
        Unsupported(String message) { super(message); }
    }

    private static final Pattern RELATIVE_DAY = Pattern.compile("today([+-]\\d+)?");
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final String prefix = HttpUrl.get(ApiConfig.BASE_URL).encodedPath();
    private final JsonObject state;
    final AccountApi account;
    final CareApi care;
    final HealthApi health;
    final DigestApi digest;

    private BackendServer(JsonObject seed) {
        state = seed;
        account = new AccountApi(this);
        care = new CareApi(this);
        health = new HealthApi(this);
        digest = new DigestApi(this);
    }

    public static BackendServer start() {
        try (Reader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            BackendServer s = new BackendServer(resolveDays(JsonParser.parseReader(in)).getAsJsonObject());
            s.server.setDispatcher(s);
            s.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement failed to start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + prefix;
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** The live state, for assertions. */
    public JsonObject state() {
        return state;
    }

    /** What userdetails answers for this user, for tests that start signed in. */
    public synchronized JsonObject userDetails(long registrationId) {
        return account.details(me(obj("registration_id", registrationId)));
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        if (path.indexOf('?') >= 0) path = path.substring(0, path.indexOf('?'));
        String p = path.startsWith(prefix) ? path.substring(prefix.length()) : null;
        if (p != null && p.startsWith("images/") && images.containsKey(p.substring(7))) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(images.get(p.substring(7))));
        }
        Handler handler = p == null ? null : routes.get(p);
        if (handler == null) return json(404, obj("error", "No such endpoint: " + path));
        JsonObject body;
        try { // camelCase keys are also given under their snake_case name
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                body = multipart(type, request.getBody().readByteArray());
            } else {
                String text = request.getBody().readUtf8();
                body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            for (String k : new ArrayList<>(body.keySet())) {
                String snake = k.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase(Locale.US);
                if (!body.has(snake)) body.add(snake, body.get(k));
            }
        } catch (Unsupported e) {
            return json(415, obj("error", e.getMessage()));
        } catch (RuntimeException e) {
            return json(400, obj("error", "Malformed request body"));
        }
        JsonObject reply;
        try {
            reply = handler.handle(body);
        } catch (Fail f) {
            reply = obj("code", 111, "message", f.getMessage());
        } catch (RuntimeException e) {
            return json(500, obj("error", "Server error: " + e));
        }
        return json(200, reply);
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(new GsonBuilder().disableHtmlEscaping().create().toJson(body));
    }

    /** Text parts become fields; a file part is kept as an image and its name goes in the field of the part. */
    private JsonObject multipart(String type, byte[] bytes) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        JsonObject body = new JsonObject();
        for (String part : all.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                if (!headers.toLowerCase(Locale.US).contains("content-type: image/")) throw new Unsupported("Only image files can be uploaded.");
                String file = newId() + ".jpg";
                images.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
                body.addProperty(name.group(1), file);
            } else {
                body.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return body;
    }

    /** Seed strings "today", "today+N", "today-N" become yyyyMMdd dates, so the seed stays current. */
    private static JsonElement resolveDays(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveDays(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveDays(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DAY.matcher(e.getAsString());
            if (m.matches()) return new JsonPrimitive(ymd(today().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", "")))));
        }
        return e;
    }

    // ---- envelopes and JSON helpers ----

    static JsonObject ok(String message, Object data) {
        JsonObject o = obj("code", ApiConfig.ResponseCodes.SUCCESS, "message", message);
        if (data != null) o.add("data", el(data));
        return o;
    }

    static Fail fail(String message) {
        return new Fail(message);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** Copies the keys; a missing or null value becomes "". */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, has(src, k) ? src.get(k) : new JsonPrimitive(""));
        return o;
    }

    static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /** First present key as text, or "". */
    static String s(JsonObject o, String... keys) {
        for (String k : keys) {
            if (has(o, k)) return o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString();
        }
        return "";
    }

    /** First present key as a number (a JSON number or a numeric string), or 0. */
    static long n(JsonObject o, String... keys) {
        return (long) d(o, keys);
    }

    static double d(JsonObject o, String... keys) {
        String v = s(o, keys).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail("Invalid number: " + v);
        }
    }

    static boolean bool(JsonObject o, String... keys) {
        String v = s(o, keys);
        return v.equalsIgnoreCase("true") || v.equals("1");
    }

    static boolean same(JsonElement e, Object v) {
        return e != null && !e.isJsonNull() && e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(v));
    }

    static boolean contains(JsonArray a, Object v) {
        for (JsonElement e : a) if (same(e, v)) return true;
        return false;
    }

    // ---- state ----

    JsonArray table(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    /** Rows of the table whose keys equal the values (key, value, key, value ...). */
    public List<JsonObject> where(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            boolean match = true;
            for (int i = 0; i < kv.length && match; i += 2) match = same(e.getAsJsonObject().get((String) kv[i]), kv[i + 1]);
            if (match) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public JsonObject find(String table, Object... kv) {
        List<JsonObject> rows = where(table, kv);
        return rows.isEmpty() ? null : rows.get(0);
    }

    JsonObject need(String what, String table, Object... kv) {
        JsonObject row = find(table, kv);
        if (row == null) throw fail(what + " not found.");
        return row;
    }

    long newId() {
        long id = state.has("next_id") ? state.get("next_id").getAsLong() : 1000;
        state.addProperty("next_id", id + 1);
        return id;
    }

    JsonObject userById(long id) {
        return find("users", "registration_id", id);
    }

    /** The caller, named by registration_id (number or numeric string); it must be an activated account. */
    JsonObject me(JsonObject body) {
        JsonObject u = userById(n(body, "registration_id", "RegistrationID"));
        if (u == null || !bool(u, "activated")) throw fail("Unknown user. Please sign in again.");
        return u;
    }

    static long id(JsonObject u) {
        return u.get("registration_id").getAsLong();
    }

    static String name(JsonObject u) {
        if (u == null) return "";
        return (s(u, "first_name") + " " + s(u, "last_name")).trim();
    }

    String nameOf(long id) {
        return name(userById(id));
    }

    String imageUrl(String file) {
        return baseUrl() + "images/" + file;
    }

    // ---- dates (server format yyyyMMdd) ----

    static final DateTimeFormatter YMD = DateTimeFormatter.BASIC_ISO_DATE;
    static final String DISPLAY = "dd MMM yyyy";
    static final String STAMP = "dd MMM yyyy hh:mm a";
    private static final String[] DAY_FORMATS = {"yyyyMMdd", "dd/MM/yyyy", "MMM dd, yyyy", "MMM dd,yyyy", "dd-MM-yyyy", "yyyy-MM-dd"};

    static LocalDate today() {
        return LocalDate.now();
    }

    static String ymd(LocalDate day) {
        return day.format(YMD);
    }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    /** A request date in any of the formats the screens send. */
    static LocalDate day(String text) {
        for (String f : DAY_FORMATS) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern(f, Locale.US));
            } catch (RuntimeException ignored) {
            }
        }
        throw fail("Invalid date: " + text);
    }

    static String fmt(String ymd, String pattern) {
        return ymd.isEmpty() ? "" : day(ymd).format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    /** A day and an "hh:mm a" time in the given pattern. */
    static String stamp(String ymd, String time, String pattern) {
        LocalTime t = time.isEmpty() ? LocalTime.MIDNIGHT : LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        return day(ymd).atTime(t).format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }
}
