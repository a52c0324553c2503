// Stand-in for the message centre's backend (push channel + /mono-biz-app message endpoint) on 127.0.0.1.
package stubs.servers.message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static stubs.servers.Exchanges.read;
import static stubs.servers.Exchanges.answer;

/**
 * Two services of one backend:
 * <ul>
 * <li>Push channel: GET /push/poll?mark=DEVICE waits up to two seconds for packets queued for that
 * device (by {@link #push}) and answers them as a JSON array of {type, query, body}.</li>
 * <li>POST /mono-biz-app/generalMsg/receiveMessageByDevice with the app envelope
 * {body: {msgType, msgs: [...]}, ver, sys, token, sysVer}: every msg needs content and a
 * serialNumber; they are stored and answered with {code: "8000", body: {tid, msgType, msgs}},
 * each msg carrying its sponsorid (the one sent, else the serialNumber). Anything else gets code
 * "4001" and a reason.</li>
 * </ul>
 */
public class MessageCentreServer implements AutoCloseable {

    public static final String SEND_PATH = "/mono-biz-app/generalMsg/receiveMessageByDevice";
    public static final String POLL_PATH = "/push/poll";

    private final HttpServer server;
    private final String deskId;
    private final Map<String, LinkedBlockingQueue<JsonObject>> queues = new ConcurrentHashMap<>();
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final List<String> polledMarks = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1:port (0 picks a free port); deskId is the service desk that answers. */
    public MessageCentreServer(int port, String deskId) throws IOException {
        this.deskId = deskId;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.createContext(SEND_PATH, this::send);
        server.createContext(POLL_PATH, this::poll);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The accepted request bodies (the envelope's body), in order. */
    public List<JsonObject> getReceived() {
        return received;
    }

    /** The device marks that have polled, in order (a mark appears once). */
    public List<String> getPolledMarks() {
        return polledMarks;
    }

    /** Queues a packet for the device known by mark; body is any JSON-able object. */
    public void push(String mark, String type, String query, Object body) {
        JsonObject packet = new JsonObject();
        packet.addProperty("type", type);
        packet.addProperty("query", query);
        packet.add("body", new Gson().toJsonTree(body));
        queue(mark).add(packet);
    }

    private LinkedBlockingQueue<JsonObject> queue(String mark) {
        return queues.computeIfAbsent(mark, k -> new LinkedBlockingQueue<>());
    }

    private void poll(HttpExchange exchange) throws IOException {
        String mark = "";
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.startsWith("mark=")) mark = URLDecoder.decode(kv.substring(5), "UTF-8");
            }
        }
        if (!polledMarks.contains(mark)) polledMarks.add(mark);
        JsonArray out = new JsonArray();
        try {
            JsonObject first = queue(mark).poll(2, TimeUnit.SECONDS);
            if (first != null) {
                out.add(first);
                JsonObject more;
                while ((more = queue(mark).poll()) != null) out.add(more);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        answer(exchange, out);
    }

    private void send(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new IllegalArgumentException("POST only");
            JsonObject envelope = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject();
            JsonObject body = envelope.has("body") ? envelope.getAsJsonObject("body") : null;
            JsonArray msgs = body != null && body.has("msgs") ? body.getAsJsonArray("msgs") : null;
            if (body == null || !body.has("msgType") || msgs == null || msgs.size() == 0) {
                throw new IllegalArgumentException("body.msgType and body.msgs are required");
            }
            JsonArray stored = new JsonArray();
            for (JsonElement element : msgs) {
                JsonObject msg = element.getAsJsonObject().deepCopy();
                if (!msg.has("serialNumber") || msg.get("serialNumber").getAsString().isEmpty()) {
                    throw new IllegalArgumentException("serialNumber is required");
                }
                if (!msg.has("content") || msg.get("content").getAsString().isEmpty()) {
                    throw new IllegalArgumentException("content is required");
                }
                if (!msg.has("sponsorid") || msg.get("sponsorid").isJsonNull()) {
                    msg.addProperty("sponsorid", msg.get("serialNumber").getAsString());
                }
                stored.add(msg);
            }
            received.add(body);
            JsonObject reply = new JsonObject();
            reply.addProperty("tid", deskId);
            reply.addProperty("msgType", body.get("msgType").getAsString());
            reply.add("msgs", stored);
            answer.addProperty("code", "8000");
            answer.addProperty("msg", "ok");
            answer.add("body", reply);
        } catch (RuntimeException e) {
            answer = new JsonObject();
            answer.addProperty("code", "4001");
            answer.addProperty("msg", String.valueOf(e.getMessage()));
        }
        answer(exchange, answer);
    }



    @Override
    public void close() {
        server.stop(0);
    }
}
