// Stand-in for the route-doc upload server (client/save) that 019's JsonNetWriterStrategy posts to, on 127.0.0.1.
package stubs.servers.routedoc;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubs.servers.Exchanges.answer;
import static stubs.servers.Exchanges.form;
import static stubs.servers.Exchanges.read;

/**
 * Takes a POST of a URL-encoded form with appId, configKey (the plugin id), version and configValue
 * (the route doc as JSON), keeps it and answers code 0; a form that lacks one of them is answered
 * with code 1 and a message, and nothing is kept.
 */
public class RouteDocServer implements AutoCloseable {

    public static final String PATH = "/client/save";
    private static final String[] FIELDS = {"appId", "configKey", "version", "configValue"};

    private final HttpServer server;
    private final List<Map<String, String>> saved = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1:port (0 picks a free port). */
    public RouteDocServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The address for the setting yrouter.doc.uploadUrl. */
    public String getUploadUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The forms kept, in the order they came. */
    public List<Map<String, String>> getSaved() {
        return saved;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(read(exchange.getRequestBody()));
        JsonObject reply = new JsonObject();
        for (String field : FIELDS) {
            if (!form.containsKey(field)) {
                reply.addProperty("code", 1);
                reply.addProperty("message", field + " is missing");
                answer(exchange, reply);
                return;
            }
        }
        saved.add(form);
        System.out.println("route doc of " + form.get("appId") + " " + form.get("configKey") + " " + form.get("version")
                + ": " + form.get("configValue"));
        reply.addProperty("code", 0);
        reply.addProperty("message", "saved");
        answer(exchange, reply);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server: args = [port], by default 8095. */
    public static void main(String[] args) throws Exception {
        RouteDocServer server = new RouteDocServer(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        System.out.println("Route-doc server on " + server.getUploadUrl());
        Thread.currentThread().join();
    }
}
