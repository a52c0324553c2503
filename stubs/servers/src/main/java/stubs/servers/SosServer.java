// Stand-in for the fenrorex backend's SOS endpoint (/mono-biz-app/generalMsg/receiveMessageByDevice) on 127.0.0.1.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubs.servers.Exchanges.read;
import static stubs.servers.Exchanges.answer;

/**
 * Receives device messages: a POST whose JSON body holds msgType and msgs (each with the device's
 * serialNumber) is stored and answered with code 8000, tid (the service desk that takes the call)
 * and the stored messages, each with its sponsorid (the sending device). Anything else is answered
 * with code 4001 and a reason.
 */
public class SosServer implements AutoCloseable {

    public static final String PATH = "/mono-biz-app/generalMsg/receiveMessageByDevice";

    private final HttpServer server;
    private final String deskId;
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1:port (0 picks a free port); deskId is the desk that answers calls. */
    public SosServer(int port, String deskId) throws IOException {
        this.deskId = deskId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL for the app's UrlConstant.setBaseUrl. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The accepted request bodies, in order. */
    public List<JsonObject> getReceived() {
        return received;
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new IllegalArgumentException("POST only");
            JsonObject body = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject();
            JsonArray msgs = body.has("msgs") ? body.getAsJsonArray("msgs") : null;
            if (!body.has("msgType") || msgs == null || msgs.size() == 0) {
                throw new IllegalArgumentException("msgType and msgs are required");
            }
            JsonArray stored = new JsonArray();
            for (JsonElement element : msgs) {
                JsonObject msg = element.getAsJsonObject();
                if (!msg.has("serialNumber") || msg.get("serialNumber").getAsString().isEmpty()) {
                    throw new IllegalArgumentException("serialNumber is required");
                }
                JsonObject copy = msg.deepCopy();
                copy.addProperty("sponsorid", msg.get("serialNumber").getAsString());
                copy.addProperty("replierid", deskId);
                stored.add(copy);
            }
            received.add(body);
            answer.addProperty("code", 8000);
            answer.addProperty("tid", deskId);
            answer.addProperty("msgType", body.get("msgType").getAsString());
            answer.add("msgs", stored);
        } catch (RuntimeException e) {
            answer = new JsonObject();
            answer.addProperty("code", 4001);
            answer.addProperty("msg", String.valueOf(e.getMessage()));
        }
        answer(exchange, answer);
    }


    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server: args = [port [deskId]], by default 8080 and desk "sos-desk". */
    public static void main(String[] args) throws Exception {
        SosServer server = new SosServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "sos-desk");
        System.out.println("SOS server on " + server.getBaseUrl() + PATH);
        Thread.currentThread().join();
    }
}
