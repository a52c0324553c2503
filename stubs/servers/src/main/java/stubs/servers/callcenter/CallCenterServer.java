// Stand-in for the call-centre server (push plugin com.fenrorex.mpush.plugins.callcenter.*) on 127.0.0.1.
package stubs.servers.callcenter;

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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static stubs.servers.Exchanges.read;
import static stubs.servers.Exchanges.answer;

/**
 * The call centre's backend behind the push channel. Devices poll GET /push/poll?mark=DEVICE (up
 * to two seconds) for their packets and send queries with POST /push/send {mark, type, query,
 * body}; each query is answered by a packet of the same query whose body is {code, msg, body}
 * (8000 = done). It keeps accounts (balance and bill, in cents), the languages served with their
 * translator tiers and free translators, calls (granted, talking, ended, charged per started
 * minute), top-up orders (waiting until paid) and ratings.
 */
public class CallCenterServer implements AutoCloseable {

    public static final String PREFIX = "com.fenrorex.mpush.plugins.callcenter.";
    public static final int OK = 8000, BAD_REQUEST = 4001, LOW_BALANCE = 4002, BUSY = 4003, UNKNOWN = 4004;

    private static final String[][] LANGUAGES = {
            {"en", "英语", "English"}, {"ja", "日语", "Japanese"}, {"ko", "韩语", "Korean"},
            {"fr", "法语", "French"}, {"es", "西班牙语", "Spanish"}, {"ru", "俄语", "Russian"}};
    /** Tiers: sort, price per minute and least balance to call, in cents. */
    private static final long[][] TIERS = {{1, 300, 1000}, {2, 200, 500}, {3, 100, 200}};

    private final HttpServer server;
    private final Map<String, LinkedBlockingQueue<JsonObject>> queues = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Integer> freeTranslators = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<JsonObject> ratings = new ArrayList<>();
    private int seq;

    static class Account {
        long balance;
        final List<JsonObject> bill = new ArrayList<>();
    }

    static class Call {
        String monoId, language, number;
        long[] tier;
        int state = 1;
        long talkStart, cost;
    }

    static class Order {
        String monoId;
        long amount;
        int state = 1;
    }

    /** Listens on 127.0.0.1:port (0 picks a free port); every language starts with two free translators. */
    public CallCenterServer(int port) throws IOException {
        for (String[] l : LANGUAGES) freeTranslators.put(l[0], 2);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/push/poll", this::poll);
        server.createContext("/push/send", this::send);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Pays a top-up order (what the payment provider would report); only tests call this. */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o != null && o.state == 1) {
            o.state = 2;
            Account a = account(o.monoId);
            a.balance += o.amount;
            a.bill.add(0, bill(o.amount, 1, "1"));
        }
    }

    /** A top-up of yuan that is paid at once (an order plus its payment); only tests call this. */
    public synchronized void paidTopUp(String monoId, int yuan) {
        Order o = new Order();
        o.monoId = monoId;
        o.amount = yuan * 100L;
        String no = "P" + (++seq);
        orders.put(no, o);
        markPaid(no);
    }

    /** The last top-up order's number, or null. */
    public synchronized String lastOrder() {
        String last = null;
        for (String k : orders.keySet()) last = k;
        return last;
    }

    public synchronized String balance(String monoId) {
        return yuan(account(monoId).balance);
    }

    public synchronized List<JsonObject> getRatings() {
        return new ArrayList<>(ratings);
    }

    public synchronized void setFreeTranslators(String language, int n) {
        freeTranslators.put(language, n);
    }

    /** The state of a call (1 dialling, 2 talking, 3 ended), 0 when unknown. */
    public synchronized int callState(String cid) {
        Call c = calls.get(cid);
        return c == null ? 0 : c.state;
    }

    private synchronized JsonObject handle(String name, JsonObject in, List<JsonObject> extra) {
        String monoId = str(in, "monoId");
        if (monoId == null || monoId.isEmpty()) return reply(BAD_REQUEST, "not signed in", null);
        Account acc = account(monoId);
        JsonObject out = new JsonObject();
        switch (name) {
            case "getbalance":
                out.addProperty("balance", yuan(acc.balance));
                return reply(OK, "ok", out);
            case "getbill": {
                int page = Math.max(1, num(in, "page", 1)), size = Math.max(1, num(in, "size", 20));
                long in1 = 0, out1 = 0;
                JsonArray items = new JsonArray();
                for (int i = 0; i < acc.bill.size(); i++) {
                    JsonObject b = acc.bill.get(i);
                    long cents = b.get("cents").getAsLong();
                    if ("1".equals(b.get("direction").getAsString())) in1 += cents; else out1 += cents;
                    if (i >= (page - 1) * size && i < page * size) {
                        JsonObject item = b.deepCopy();
                        item.remove("cents");
                        items.add(item);
                    }
                }
                out.addProperty("rechargeTotal", yuan(in1));
                out.addProperty("consumptionTotal", yuan(out1));
                out.add("items", items);
                return reply(OK, "ok", out);
            }
            case "getlanguage": {
                JsonArray list = new JsonArray();
                for (String[] l : LANGUAGES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("tag", l[0]);
                    o.addProperty("name", l[1]);
                    o.addProperty("subname_zh", l[1]);
                    o.addProperty("subname_en", l[2]);
                    list.add(o);
                }
                return reply(OK, "ok", list);
            }
            case "getexpenses": {
                String lang = str(in, "language");
                if (!freeTranslators.containsKey(lang)) return reply(UNKNOWN, "language not served", null);
                JsonArray items = new JsonArray();
                for (long[] t : TIERS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("tid", lang + "-" + t[0]);
                    o.addProperty("sort", t[0]);
                    o.addProperty("amountdesc", yuan(t[1]));
                    o.addProperty("threshold", yuan(t[2]));
                    items.add(o);
                }
                out.add("items", items);
                return reply(OK, "ok", out);
            }
            case "getcallparameter": {
                String tid = str(in, "tid");
                long[] tier = tier(tid);
                if (tier == null) return reply(UNKNOWN, "no such tariff", null);
                String lang = tid.substring(0, tid.lastIndexOf('-'));
                if (acc.balance < tier[2]) return reply(LOW_BALANCE, "balance below " + yuan(tier[2]), null);
                if (freeTranslators.get(lang) <= 0) return reply(BUSY, "all translators busy", null);
                freeTranslators.put(lang, freeTranslators.get(lang) - 1);
                Call c = new Call();
                c.monoId = monoId;
                c.language = lang;
                c.tier = tier;
                c.number = "9500" + tier[0] + String.format("%04d", ++seq);
                String cid = "C" + seq;
                calls.put(cid, c);
                out.addProperty("cid", cid);
                out.addProperty("number", c.number);
                return reply(OK, "ok", out);
            }
            case "upstate": {
                String cid = str(in, "cid"), state = str(in, "state");
                Call c = calls.get(cid);
                if (c == null || !c.monoId.equals(monoId)) return reply(UNKNOWN, "no such call", null);
                long now = System.currentTimeMillis();
                if ("4".equals(state) && c.state == 1) {
                    // The reserved translator picks up the dialled line.
                    c.state = 2;
                    c.talkStart = now;
                    extra.add(packet("callconnectsuccess", reply(OK, "ok", null)));
                } else if ("3".equals(state) && c.state != 3) {
                    end(c, now);
                } else if ("2".equals(state) && c.state == 2 && acc.balance - cost(c, now) <= 0) {
                    end(c, now);
                }
                long spent = c.state == 2 ? cost(c, now) : c.cost;
                long perMinute = c.tier[1];
                out.addProperty("state", String.valueOf(c.state));
                out.addProperty("requestState", state);
                out.addProperty("remainder", c.state == 2 ? Math.max(0, (acc.balance - spent) * 60 / perMinute) : 0);
                out.addProperty("monetary", yuan(spent));
                return reply(OK, "ok", out);
            }
            case "recharge": {
                int money = num(in, "money", 0);
                if (money <= 0) return reply(BAD_REQUEST, "amount must be positive", null);
                Order o = new Order();
                o.monoId = monoId;
                o.amount = money * 100L;
                String no = "P" + (++seq);
                orders.put(no, o);
                out.addProperty("order_no", no);
                out.addProperty("code_url", getBaseUrl() + "/pay?order=" + no);
                return reply(OK, "ok", out);
            }
            case "getrechargestate": {
                Order o = orders.get(str(in, "order_no"));
                if (o == null || !o.monoId.equals(monoId)) return reply(UNKNOWN, "no such order", null);
                out.addProperty("state", o.state);
                return reply(OK, "ok", out);
            }
            case "setevaluationservice": {
                Call c = calls.get(str(in, "cid"));
                if (c == null || !c.monoId.equals(monoId) || c.state != 3 || !in.has("items")) {
                    return reply(BAD_REQUEST, "no ended call to rate", null);
                }
                ratings.add(in.deepCopy());
                return reply(OK, "ok", null);
            }
            default:
                return reply(UNKNOWN, "unknown query " + name, null);
        }
    }

    /** Ends a call: charges each started minute of talk, frees the translator. */
    private void end(Call c, long now) {
        if (c.state == 2) {
            c.cost = cost(c, now);
            Account a = account(c.monoId);
            a.balance -= c.cost;
            a.bill.add(0, bill(c.cost, 2, "0"));
        }
        c.state = 3;
        freeTranslators.put(c.language, freeTranslators.get(c.language) + 1);
    }

    private static long cost(Call c, long now) {
        long minutes = Math.max(1, (now - c.talkStart + 59999) / 60000);
        return minutes * c.tier[1];
    }

    private static long[] tier(String tid) {
        if (tid == null || tid.lastIndexOf('-') < 0) return null;
        for (long[] t : TIERS) {
            if (tid.endsWith("-" + t[0])) return t;
        }
        return null;
    }

    private Account account(String monoId) {
        return accounts.computeIfAbsent(monoId, k -> new Account());
    }

    private static JsonObject bill(long cents, int bizOpt, String direction) {
        JsonObject b = new JsonObject();
        b.addProperty("cents", cents);
        b.addProperty("amount", yuan(cents));
        b.addProperty("bizOpt", bizOpt);
        b.addProperty("direction", direction);
        b.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return b;
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }

    private static JsonObject reply(int code, String msg, JsonElement body) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (body != null) r.add("body", body);
        return r;
    }

    private static JsonObject packet(String name, JsonObject body) {
        JsonObject p = new JsonObject();
        p.addProperty("type", "iq");
        p.addProperty("query", PREFIX + name);
        p.add("body", body);
        return p;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static int num(JsonObject o, String k, int dflt) {
        try {
            return o.has(k) ? o.get(k).getAsInt() : dflt;
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private LinkedBlockingQueue<JsonObject> queue(String mark) {
        return queues.computeIfAbsent(mark, k -> new LinkedBlockingQueue<>());
    }

    private void send(HttpExchange exchange) throws IOException {
        JsonObject ack = new JsonObject();
        try {
            JsonObject p = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject();
            String mark = str(p, "mark"), query = str(p, "query");
            if (mark == null || query == null || !query.startsWith(PREFIX) || !p.has("body") || !p.get("body").isJsonObject()) {
                throw new IllegalArgumentException("mark, query and body are required");
            }
            String name = query.substring(PREFIX.length());
            List<JsonObject> extra = new ArrayList<>();
            JsonObject reply = handle(name, p.getAsJsonObject("body"), extra);
            queue(mark).add(packet(name, reply));
            queue(mark).addAll(extra);
            ack.addProperty("code", OK);
        } catch (RuntimeException e) {
            ack.addProperty("code", BAD_REQUEST);
            ack.addProperty("msg", String.valueOf(e.getMessage()));
        }
        answer(exchange, ack);
    }

    private void poll(HttpExchange exchange) throws IOException {
        String mark = "";
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.startsWith("mark=")) mark = URLDecoder.decode(kv.substring(5), "UTF-8");
            }
        }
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



    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server on 127.0.0.1 (port from the first argument, default 8090). */
    public static void main(String[] args) throws IOException {
        CallCenterServer s = new CallCenterServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("call centre on " + s.getBaseUrl());
    }
}
