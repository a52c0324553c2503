// Stand-in for the fenrorex backend the settings app calls (help, feedback, device messages, updates) on 127.0.0.1.
package stubs.servers.settings;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubs.servers.Exchanges.read;

/**
 * The backend of the settings app. POSTs take JSON; parameters may be wrapped in "body".
 * <ul>
 * <li>/mono-biz-app/help/getProtocol: the help page address for "loc" (code 8000, body.content).</li>
 * <li>/mono-biz-app/help/setFeedback: stores a feedback with a non-empty "content".</li>
 * <li>/mono-biz-app/complaint/findPageComplaintList: the feedback categories (body.datas: tid, tname).</li>
 * <li>/mono-biz-app/generalMsg/receiveMessageByDevice: stores msgType and msgs (each with a
 * serialNumber) and answers tid and the msgs (with their sponsorid, the desk as replierid, lng and
 * lat as numbers), at the top and in body (with the request's msgType).</li>
 * <li>/upgrade/check: the newest version when one is published (body: versionName, url ...), else
 * no body; /upgrade/package: the published package's bytes (GET).</li>
 * <li>/help/page: a help page (GET).</li>
 * <li>/report/device: stores the device-info report (ReportInfo fields).</li>
 * </ul>
 * Anything malformed is answered with code 4001.
 */
public class SettingsServer implements AutoCloseable {

    public static final String HELP = "/mono-biz-app/help/getProtocol";
    public static final String FEEDBACK = "/mono-biz-app/help/setFeedback";
    public static final String CATEGORIES = "/mono-biz-app/complaint/findPageComplaintList";
    public static final String MESSAGE = "/mono-biz-app/generalMsg/receiveMessageByDevice";
    public static final String UPGRADE_CHECK = "/upgrade/check";
    public static final String UPGRADE_PACKAGE = "/upgrade/package";
    public static final String REPORT = "/report/device";

    private final HttpServer server;
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private volatile String version;
    private volatile byte[] packageBytes;

    public SettingsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : new String[]{HELP, FEEDBACK, CATEGORIES, MESSAGE, UPGRADE_CHECK, REPORT}) {
            server.createContext(path, this::post);
        }
        server.createContext(UPGRADE_PACKAGE, ex -> send(ex, packageBytes == null ? new byte[0] : packageBytes, "application/octet-stream"));
        server.createContext("/help/page", ex -> send(ex, "<html><body>help</body></html>".getBytes(StandardCharsets.UTF_8), "text/html"));
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The accepted requests, each as {"path": ..., "params": ...}, in order. */
    public List<JsonObject> getReceived() {
        return received;
    }

    /** Publishes a version and its package; /upgrade/check offers it from now on. */
    public void publish(String versionName, byte[] bytes) {
        packageBytes = bytes;
        version = versionName;
    }

    private void post(HttpExchange exchange) throws IOException {
        String path = exchange.getHttpContext().getPath();
        JsonObject answer = new JsonObject();
        try {
            JsonObject request = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject();
            JsonObject params = request.has("body") && request.get("body").isJsonObject() ? request.getAsJsonObject("body") : request;
            answer.addProperty("code", 8000);
            if (HELP.equals(path)) {
                JsonObject body = new JsonObject();
                body.addProperty("content", getBaseUrl() + "/help/page?loc=" + params.get("loc").getAsInt());
                answer.add("body", body);
            } else if (FEEDBACK.equals(path)) {
                if (!params.has("content") || params.get("content").getAsString().isEmpty()) {
                    throw new IllegalArgumentException("content is required");
                }
            } else if (CATEGORIES.equals(path)) {
                JsonArray datas = new JsonArray();
                String[] names = {"Device", "Network", "Other"};
                for (int i = 0; i < names.length; i++) {
                    JsonObject c = new JsonObject();
                    c.addProperty("tid", String.valueOf(i + 1));
                    c.addProperty("tname", names[i]);
                    datas.add(c);
                }
                JsonObject body = new JsonObject();
                body.add("datas", datas);
                answer.add("body", body);
            } else if (MESSAGE.equals(path)) {
                JsonArray msgs = params.has("msgs") ? params.getAsJsonArray("msgs") : null;
                if (!params.has("msgType") || msgs == null || msgs.size() == 0) {
                    throw new IllegalArgumentException("msgType and msgs are required");
                }
                JsonArray stored = new JsonArray();
                for (JsonElement element : msgs) {
                    JsonObject msg = element.getAsJsonObject().deepCopy();
                    if (!msg.has("serialNumber") || msg.get("serialNumber").getAsString().isEmpty()) {
                        throw new IllegalArgumentException("serialNumber is required");
                    }
                    msg.addProperty("sponsorid", msg.get("serialNumber").getAsString());
                    msg.addProperty("replierid", "desk-1");
                    for (String key : new String[]{"lng", "lat"}) { // stored as numbers
                        String text = msg.has(key) ? msg.get(key).getAsString() : "";
                        msg.addProperty(key, text.isEmpty() ? 0 : Double.parseDouble(text));
                    }
                    stored.add(msg);
                }
                JsonObject body = new JsonObject();
                body.addProperty("code", 8000);
                body.addProperty("tid", "desk-1");
                body.addProperty("msgType", params.get("msgType").getAsString());
                body.add("msgs", stored);
                answer.addProperty("tid", "desk-1");
                answer.add("msgs", stored);
                answer.add("body", body);
            } else if (UPGRADE_CHECK.equals(path) && version != null) {
                JsonObject body = new JsonObject();
                body.addProperty("versionName", version);
                body.addProperty("url", getBaseUrl() + UPGRADE_PACKAGE);
                body.addProperty("packageSize", packageBytes.length);
                body.addProperty("forces", 0);
                body.addProperty("firmwareType", 1);
                answer.add("body", body);
            }
            JsonObject record = new JsonObject();
            record.addProperty("path", path);
            record.add("params", params);
            received.add(record);
        } catch (RuntimeException e) {
            answer = new JsonObject();
            answer.addProperty("code", 4001);
            answer.addProperty("msg", String.valueOf(e.getMessage()));
        }
        send(exchange, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }


    @Override
    public void close() {
        server.stop(0);
    }
}
