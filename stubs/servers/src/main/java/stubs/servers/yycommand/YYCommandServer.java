// Stand-in for the live-streaming app's command lookup server (GET /yycommand/query?code=...) on 127.0.0.1.
package stubs.servers.yycommand;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the commands that were shared (code to the page and the data it opens with). A query for a
 * known code answers {code: 0, data: {h5, jsonData}}; an unknown or missing code answers
 * {code: 1, msg}.
 */
public class YYCommandServer implements AutoCloseable {
    public static final String QUERY_PATH = "/yycommand/query";

    private final HttpServer server;
    private final Map<String, String[]> commands = new ConcurrentHashMap<>();
    private final List<String> queried = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1:port (0 picks a free port). */
    public YYCommandServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(QUERY_PATH, this::query);
        server.start();
    }

    public String getQueryUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + QUERY_PATH;
    }

    /** Shares a command: its code now leads to h5Url with jsonData. */
    public void share(String code, String h5Url, String jsonData) {
        commands.put(code, new String[]{h5Url, jsonData});
    }

    /** The codes asked for, in order. */
    public List<String> getQueried() {
        return queried;
    }

    private void query(HttpExchange ex) throws IOException {
        String code = null;
        String q = ex.getRequestURI().getRawQuery();
        for (String pair : q == null ? new String[0] : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && "code".equals(pair.substring(0, i))) {
                code = URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            }
        }
        JsonObject answer = new JsonObject();
        String[] found = code == null ? null : commands.get(code);
        if (code != null) queried.add(code);
        if (found == null) {
            answer.addProperty("code", 1);
            answer.addProperty("msg", code == null ? "no code" : "unknown command");
        } else {
            JsonObject data = new JsonObject();
            data.addProperty("h5", found[0]);
            data.addProperty("jsonData", found[1]);
            answer.addProperty("code", 0);
            answer.add("data", data);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
