// Stand-in for the education backend (/mono-biz-app/eduUser, /mono-biz-app/educationclass) on 127.0.0.1.
package stubs.servers.education;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.servers.Exchanges.read;
import stubs.servers.Exchanges;

/**
 * The education backend: JSON POSTs answered {"code": 8000, "data": ...}, else a code and msg.
 * getDevId gives a device (username) its monoid; querySettingClass answers for a known device;
 * matchLearningWord returns the words of the word list (education-words.json) found in the text
 * (wordId), in text order; queryLearningWordProcess makes a course of the chosen words.
 * Codes: 4001 bad request, 4004 unknown device.
 */
public class EducationServer implements AutoCloseable {

    public static final String PREFIX = "/mono-biz-app";
    private static final Pattern WORD = Pattern.compile("[a-z]+");

    private final HttpServer server;
    private final Map<String, String> monoIds = new LinkedHashMap<>();
    private final Map<String, JsonObject> words = new LinkedHashMap<>();
    private final List<JsonObject> courses = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1:port (0 picks a free port). */
    public EducationServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(EducationServer.class.getResourceAsStream("education-words.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : new JsonParser().parse(in).getAsJsonArray()) {
                JsonObject word = e.getAsJsonObject();
                words.put(word.get("word").getAsString().toLowerCase(Locale.ROOT), word);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The courses made so far. */
    public List<JsonObject> getCourses() {
        return courses;
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized JsonElement answer(String path, JsonObject body) {
        switch (path) {
            case PREFIX + "/eduUser/getDevId": {
                String user = text(body, "username");
                String id = monoIds.computeIfAbsent(user, k -> String.valueOf(1001 + monoIds.size()));
                JsonObject data = new JsonObject();
                data.addProperty("monoid", id);
                return data;
            }
            case PREFIX + "/educationclass/querySettingClass": {
                JsonObject data = new JsonObject();
                data.addProperty("monoid", device(body));
                return data;
            }
            case PREFIX + "/educationclass/matchLearningWord": {
                device(body);
                Map<String, JsonObject> found = new LinkedHashMap<>();
                Matcher m = WORD.matcher(text(body, "wordId").toLowerCase(Locale.ROOT));
                while (m.find()) {
                    JsonObject word = words.get(m.group());
                    if (word != null) found.putIfAbsent(m.group(), word);
                }
                JsonArray list = new JsonArray();
                found.values().forEach(list::add);
                return list;
            }
            case PREFIX + "/educationclass/queryLearningWordProcess": {
                long monoid = device(body);
                JsonArray chosen = body.has("words") && body.get("words").isJsonArray() ? body.getAsJsonArray("words") : new JsonArray();
                if (chosen.size() == 0) throw new Failure(4001, "words are required");
                JsonArray ids = new JsonArray();
                for (JsonElement e : chosen) {
                    String sid = text(e.getAsJsonObject(), "sid");
                    if (words.values().stream().noneMatch(w -> w.get("tid").getAsString().equals(sid))) throw new Failure(4001, "unknown word " + sid);
                    ids.add(sid);
                }
                JsonObject course = new JsonObject();
                course.addProperty("tid", "course-" + (courses.size() + 1));
                course.addProperty("monoid", monoid);
                course.addProperty("from", body.has("from") ? body.get("from").getAsInt() : 0);
                course.addProperty("classLanguage", body.has("classLanguage") ? body.get("classLanguage").getAsInt() : 0);
                course.add("words", ids);
                courses.add(course);
                return course;
            }
            default:
                throw new Failure(4001, "unknown path " + path);
        }
    }

    private long device(JsonObject body) {
        String id = body.has("monoid") ? body.get("monoid").getAsString() : "";
        if (!monoIds.containsValue(id)) throw new Failure(4004, "unknown device " + id);
        return Long.parseLong(id);
    }

    private static String text(JsonObject body, String key) {
        if (!body.has(key) || body.get(key).isJsonNull() || body.get(key).getAsString().isEmpty()) throw new Failure(4001, key + " is required");
        return body.get(key).getAsString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new Failure(4001, "POST only");
            JsonObject body = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject();
            JsonElement data = answer(exchange.getRequestURI().getPath(), body);
            answer.addProperty("code", 8000);
            answer.add("data", data);
        } catch (Failure e) {
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 4001);
            answer.addProperty("msg", String.valueOf(e.getMessage()));
        }
        Exchanges.answer(exchange, answer);
    }


    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server: args = [port], by default 8081. */
    public static void main(String[] args) throws Exception {
        EducationServer server = new EducationServer(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("Education server on " + server.getBaseUrl() + PREFIX);
        Thread.currentThread().join();
    }
}
