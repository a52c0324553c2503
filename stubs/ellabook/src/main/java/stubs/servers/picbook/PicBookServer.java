// Working replacement for the picture-book API (en/...) and the QR / stone pay service, on 127.0.0.1 only.
package stubs.servers.picbook;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Holds books and users given to it (JSON objects, fields as the app reads them) and answers the
 * app's POSTs with {"code":0,"msg":"ok","data":...}. Pay orders stay unpaid unless the caller in
 * the same process (a test) calls setPaid(true); a paid order adds the book to the user's shelf.
 */
public class PicBookServer {

    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final AtomicInteger orderIds = new AtomicInteger();
    private volatile boolean paid;
    private final HttpServer server;
    private final String baseUrl;

    public PicBookServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Test-only switch: orders and stone exchanges made from now on are paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** Adds a book; needs picBookCode and bookCode; "pages" (default 6) sets its page count. */
    public synchronized void addBook(String json) {
        JsonObject book = JsonParser.parseString(json).getAsJsonObject();
        book.addProperty("resourceUrl", baseUrl + "books/" + str(book, "bookCode") + ".zip");
        books.put(str(book, "picBookCode"), book);
    }

    /** Adds a user; needs uid. "bought" lists picBookCodes, "reads" maps picBookCode to read count. */
    public synchronized void addUser(String json) {
        JsonObject user = JsonParser.parseString(json).getAsJsonObject();
        if (!user.has("bought")) {
            user.add("bought", new JsonArray());
        }
        users.put(str(user, "uid"), user);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private boolean bought(JsonObject user, String picBookCode) {
        return user != null && user.getAsJsonArray("bought").contains(new JsonPrimitive(picBookCode));
    }

    private JsonObject summary(JsonObject book, JsonObject user) {
        JsonObject o = book.deepCopy();
        o.remove("pages");
        o.addProperty("bought", bought(user, str(book, "picBookCode")));
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/books/")) {
                byte[] zip = bookZip(path.substring("/books/".length()).replace(".zip", ""));
                send(ex, zip == null ? 404 : 200, zip == null ? new byte[0] : zip);
                return;
            }
            JsonObject req = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement data;
            synchronized (this) {
                data = answer(path, req);
            }
            JsonObject res = new JsonObject();
            res.addProperty("code", data == null ? 1 : 0);
            res.addProperty("msg", data == null ? "not found: " + path : "ok");
            res.add("data", data == null ? JsonNull.INSTANCE : data);
            send(ex, 200, new Gson().toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement answer(String path, JsonObject req) {
        JsonObject user = users.get(str(req, "uid"));
        JsonObject book = books.get(str(req, "picBookCode"));
        switch (path) {
            case "/en/picBook/picBookStore/v1": {
                String type = str(req, "type");
                String level = str(req, "levelCode");
                JsonArray list = new JsonArray();
                for (JsonObject b : books.values()) {
                    boolean own = bought(user, str(b, "picBookCode"));
                    boolean levelOk = level.isEmpty() || "0".equals(level) || level.equals(str(b, "levelCode"));
                    if ("BUY".equals(type) ? own : "COMMAND".equals(type) ? levelOk && !own : levelOk) {
                        list.add(summary(b, user));
                    }
                }
                return list;
            }
            case "/en/picBook/getPicBookInfo/v1": {
                if (book == null) {
                    return null;
                }
                JsonObject detail = book.deepCopy();
                detail.addProperty("bookName", str(book, "goodsName"));
                detail.addProperty("isBuy", bought(user, str(book, "picBookCode")));
                JsonArray recommend = new JsonArray();
                for (JsonObject b : books.values()) {
                    if (b != book && str(b, "levelCode").equals(str(book, "levelCode"))) {
                        recommend.add(summary(b, user));
                    }
                }
                detail.add("levelRecommend", recommend);
                return detail;
            }
            case "/en/resource/picBookPopup/v1": {
                JsonObject pop = new JsonObject();
                pop.addProperty("needPopup", user != null && !user.has("popupShown"));
                pop.addProperty("name", str(user, "ename"));
                pop.addProperty("picBookNum", books.size());
                if (user != null) {
                    user.addProperty("popupShown", true);
                }
                return pop;
            }
            case "/en/picBook/getPicBookStatisticsInfo/v1": {
                JsonObject reads = user == null || !user.has("reads") ? new JsonObject() : user.getAsJsonObject("reads");
                int total = 0;
                for (Map.Entry<String, JsonElement> e : reads.entrySet()) {
                    total += e.getValue().getAsInt();
                }
                JsonObject info = new JsonObject();
                info.addProperty("readCurrTimes", reads.has(str(req, "bookCode")) ? reads.get(str(req, "bookCode")).getAsInt() : 0);
                info.addProperty("readTotalNum", reads.size());
                info.addProperty("readTotalTimes", total);
                return info;
            }
            case "/en/book/bookStatus/v1":
                for (JsonObject b : books.values()) {
                    if (str(b, "bookCode").equals(str(req, "bookCode"))) {
                        return b.get("available");
                    }
                }
                return new JsonPrimitive(false);
            case "/en/user/getUserInfo/v1":
                return user;
            case "/en/comment/getCommentList/v1": {
                JsonObject juge = new JsonObject();
                JsonObject b = books.get(str(req, "resId"));
                juge.addProperty("total", b != null && b.has("comments") ? b.get("comments").getAsInt() : 0);
                return juge;
            }
            case "/pay/qr/create": {
                JsonObject order = new JsonObject();
                order.addProperty("orderId", "QR" + orderIds.incrementAndGet());
                order.addProperty("qrContent", baseUrl + "pay/qr/" + order.get("orderId").getAsString());
                order.addProperty("payload", str(req, "payload"));
                order.addProperty("status", "WAITING");
                orders.put(str(order, "orderId"), order);
                return order;
            }
            case "/pay/qr/status": {
                JsonObject order = orders.get(str(req, "orderId"));
                if (order == null) {
                    return null;
                }
                if (paid && "WAITING".equals(str(order, "status"))) {
                    Map<String, String> p = query(str(order, "payload"));
                    if (users.get(p.get("uid")) != null) {
                        users.get(p.get("uid")).getAsJsonArray("bought").add(p.get("code"));
                    }
                    order.addProperty("status", "PAID");
                }
                return order;
            }
            case "/pay/stone": {
                if (!paid || user == null || book == null) {
                    return new JsonPrimitive(false);
                }
                int cost = book.has("originalGoodsPriceStone") ? book.get("originalGoodsPriceStone").getAsInt() : 0;
                int stone = user.has("stone") ? user.get("stone").getAsInt() : 0;
                if (stone < cost) {
                    return new JsonPrimitive(false);
                }
                user.addProperty("stone", stone - cost);
                user.getAsJsonArray("bought").add(str(book, "picBookCode"));
                return new JsonPrimitive(true);
            }
            default:
                return null;
        }
    }

    private static Map<String, String> query(String payload) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : payload.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    /** A zip of the book's pages, page1.txt … pageN.txt, each holding its book name and number. */
    private synchronized byte[] bookZip(String bookCode) throws IOException {
        for (JsonObject b : books.values()) {
            if (str(b, "bookCode").equals(bookCode)) {
                int pages = b.has("pages") ? b.get("pages").getAsInt() : 6;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    for (int i = 1; i <= pages; i++) {
                        zip.putNextEntry(new ZipEntry("page" + i + ".txt"));
                        zip.write((str(b, "goodsName") + " - page " + i).getBytes(StandardCharsets.UTF_8));
                        zip.closeEntry();
                    }
                }
                return out.toByteArray();
            }
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
