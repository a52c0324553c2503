// Stand-in for the global data-plan backend (/mono-biz-app/... and /mono-biz-app-lease/front/codes) on 127.0.0.1.
package stubs.servers.globalsurf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.servers.Exchanges.read;
import stubs.servers.Exchanges;

/**
 * Answers the data-plan app from its data file (globalsurf-data.json: plans, function plans, prices,
 * return points, service phone) and the orders and leases made through it. Every answer is
 * {code, msg, body}: 8000 success, 9002 unknown plan or order, 9003 not paid, 4001 bad request.
 * Orders stay unpaid (pay state 1); only markPaid, acceptBalancePay and acceptFunctionPay, which tests
 * call, make them paid (state 2).
 * A lease code is made per device; the device is leased once scanLeaseCode (the renter's scan) is
 * given that code.
 */
public class GlobalsurfServer implements AutoCloseable {

    public static final int SUCCESS = 8000, NO_RECORD = 9002, UNPAID = 9003, BAD_REQUEST = 4001;
    public static final long STATUS_LEASING = 13, STATUS_NOT_UNLOCKED = 14, STATUS_INACTIVE = 15;

    private final HttpServer server;
    private final JsonObject data;
    private final List<Order> orders = new CopyOnWriteArrayList<>();
    private final Map<String, Lease> leases = new ConcurrentHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);
    private volatile boolean balancePayAccepted, functionPayAccepted;

    private static final class Order {
        String orderNo, sn, userId;
        int payType;
        long total;
        boolean paid, function;
        final List<JsonObject> items = new ArrayList<>();
    }

    private static final class Lease {
        String deviceid, code, channelLeaseid;
        long status = STATUS_INACTIVE;
    }

    /** Listens on 127.0.0.1:port (0 picks a free port). */
    public GlobalsurfServer(int port) throws IOException {
        try (InputStream in = GlobalsurfServer.class.getResourceAsStream("globalsurf-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL for the app's setting globalsurf.base.url. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** Pay stand-in: marks an order paid. Only tests call it. */
    public boolean markPaid(String orderNo) {
        Order order = find(orderNo);
        if (order != null) order.paid = true;
        return order != null;
    }

    /** Pay stand-in: whether balance payments go through (they don't unless set). Only tests call it. */
    public void acceptBalancePay(boolean accepted) {
        balancePayAccepted = accepted;
    }

    /** Pay stand-in: whether function-plan orders (paid at once, no code) go through (they don't unless set). Only tests call it. */
    public void acceptFunctionPay(boolean accepted) {
        functionPayAccepted = accepted;
    }

    /** The renter scans the device's lease code: the device becomes leased (not yet unlocked). */
    public boolean scanLeaseCode(String code, String channelLeaseid) {
        for (Lease lease : leases.values()) {
            if (lease.code.equals(code)) {
                lease.status = STATUS_NOT_UNLOCKED;
                lease.channelLeaseid = channelLeaseid;
                return true;
            }
        }
        return false;
    }

    /** Forgets every order and lease. */
    public void reset() {
        orders.clear();
        leases.clear();
        balancePayAccepted = false;
        functionPayAccepted = false;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            JsonObject request = new JsonParser().parse(read(exchange.getRequestBody())).getAsJsonObject();
            answer = answer(exchange.getRequestURI().getPath(), request.get("body"), lang(request));
        } catch (RuntimeException e) {
            answer = result(BAD_REQUEST, "bad request: " + e, null);
        }
        Exchanges.answer(exchange, answer);
    }

    private JsonObject answer(String path, JsonElement body, String lang) {
        JsonObject b = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (path) {
            case "/mono-biz-app-lease/front/codes":
                return leaseCode(str(b, "deviceid"));
            case "/mono-biz-app/globalDataPlanOrder/checkLeaseState":
                return leaseState(str(b, "deviceid"));
            case "/mono-biz-app/globalDataPlan/findListForAgentsDataPlan":
                return catalogue(lang(b, "language", lang));
            case "/mono-biz-app/globalDataPlanOrder/addForDataAndBizPlan":
                return order(body.getAsJsonArray(), false);
            case "/mono-biz-app/packageBizPlanOrder/addForBizPlan":
                return order(body.getAsJsonArray(), true);
            case "/mono-biz-app/orders/getRechargeState":
                return payState(str(b, "order_no"));
            case "/mono-biz-app/globalDataPlanOrder/findPageForUser":
                return history(b, lang(b, "language", lang));
            case "/mono-biz-app/globalDataPlanOrder/findListByEffectiveRecord":
                return effective(str(b, "sn"));
            case "/mono-biz-app/user/getstore":
                return returnPoints(lang);
            case "/mono-biz-app/customerService/findCustomerServiceInfo":
                JsonObject info = new JsonObject();
                info.addProperty("details", text(data.getAsJsonObject("service"), "", lang(b, "language", lang)));
                return result(SUCCESS, "ok", info);
            case "/mono-biz-app/packageBizPlanInfo/findList":
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("functionPlans")) {
                    JsonObject p = e.getAsJsonObject(), o = new JsonObject();
                    o.add("tid", p.get("tid"));
                    o.addProperty("planName", text(p, "", lang(b, "language", lang)));
                    o.add("amount", p.get("amount"));
                    list.add(o);
                }
                return result(SUCCESS, "ok", list);
            default:
                return result(BAD_REQUEST, "unknown path " + path, null);
        }
    }

    private JsonObject leaseCode(String deviceid) {
        if (deviceid == null) return result(BAD_REQUEST, "no deviceid", null);
        Lease lease = leases.computeIfAbsent(deviceid, k -> new Lease());
        lease.deviceid = deviceid;
        lease.code = "LEASE-" + deviceid + "-" + sequence.incrementAndGet();
        JsonObject code = new JsonObject();
        code.addProperty("deviceid", deviceid);
        code.addProperty("leaseCode", lease.code);
        JsonObject body = new JsonObject();
        body.add("code", code);
        return result(SUCCESS, "ok", body);
    }

    private JsonObject leaseState(String deviceid) {
        Lease lease = deviceid == null ? null : leases.get(deviceid);
        JsonObject body = new JsonObject();
        body.addProperty("deviceid", deviceid);
        body.addProperty("deviceStatus", lease == null ? STATUS_INACTIVE : lease.status);
        if (lease != null && lease.channelLeaseid != null) body.addProperty("channelLeaseid", lease.channelLeaseid);
        return result(SUCCESS, "ok", body);
    }

    private JsonObject catalogue(String lang) {
        JsonArray popular = new JsonArray(), multi = new JsonArray(), single = new JsonArray(), sale = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            for (String k : new String[]{"tid", "planType", "amount", "unit", "quantity", "computeMode", "fastData", "gmt", "country"}) o.add(k, p.get(k));
            o.addProperty("planName", text(p, "", lang));
            o.addProperty("remark", text(p, "remark", lang));
            o.addProperty("planSource", 1);
            o.addProperty("planBizType", "0");
            o.add("timeZone", p.get("gmt"));
            int type = p.get("planType").getAsInt();
            (type == 2 ? popular : type == 1 ? multi : single).add(o);
            if (p.get("onSale").getAsBoolean()) sale.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("popularList", popular);
        body.add("multiPlanList", multi);
        body.add("singlePlanList", single);
        body.add("onSaleList", sale);
        return result(SUCCESS, "ok", body);
    }

    /** Prices each item from the data file (unit price x quantity) into one order. */
    private JsonObject order(JsonArray items, boolean functionOnly) {
        if (items == null || items.size() == 0) return result(BAD_REQUEST, "no items", null);
        Order order = new Order();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            boolean function = functionOnly || "1".equals(str(item, "planBizType"));
            JsonObject plan = plan(function ? "functionPlans" : "plans", item.get("planId").getAsLong());
            if (plan == null) return result(NO_RECORD, "no such plan", null);
            int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
            order.total += plan.get("amount").getAsLong() * quantity;
            order.function |= function;
            JsonObject stored = item.deepCopy();
            stored.addProperty("function", function);
            order.items.add(stored);
            if (order.sn == null) {
                order.sn = str(item, "sn");
                order.userId = str(item, "userId");
                order.payType = item.has("payType") ? item.get("payType").getAsInt() : 1;
            }
        }
        order.orderNo = "GS" + sequence.incrementAndGet();
        orders.add(order);
        JsonObject body = new JsonObject();
        body.addProperty("orderNo", order.orderNo);
        body.addProperty("payType", order.payType);
        body.addProperty("total", order.total);
        if (order.payType == 0) {
            // balance: taken at once, when the pay stand-in lets it through
            order.paid = balancePayAccepted;
            if (!order.paid) return result(UNPAID, "not paid", body);
        } else if (functionOnly) {
            // a function plan bought on its own: taken at once, when the pay stand-in lets it through
            order.paid = functionPayAccepted;
            if (!order.paid) return result(UNPAID, "not paid", body);
        } else {
            body.addProperty("qrCode", "weixin://wxpay/bizpayurl?pr=" + order.orderNo);
        }
        return result(SUCCESS, "ok", body);
    }

    private JsonObject payState(String orderNo) {
        Order order = find(orderNo);
        if (order == null) return result(NO_RECORD, "no such order", null);
        JsonObject body = new JsonObject();
        body.addProperty("order_no", order.orderNo);
        body.addProperty("state", order.paid ? 2.0 : 1.0);
        return result(SUCCESS, "ok", body);
    }

    /** Paid data-plan items of the device (or user), newest first, one page; no body past the end. */
    private JsonObject history(JsonObject b, String lang) {
        String sn = str(b, "sn"), userId = str(b, "userId");
        int page = b.has("curPage") ? b.get("curPage").getAsInt() : 1;
        int size = b.has("pageSize") ? b.get("pageSize").getAsInt() : 10;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (!order.paid || !(eq(order.sn, sn) || (userId != null && eq(order.userId, userId)))) continue;
            for (JsonObject item : order.items) {
                if (item.get("function").getAsBoolean()) continue;
                JsonObject plan = plan("plans", item.get("planId").getAsLong());
                JsonObject row = new JsonObject();
                int quantity = item.get("quantity").getAsInt();
                row.addProperty("orderNo", order.orderNo);
                row.addProperty("planName", text(plan, "", lang));
                row.addProperty("quantity", quantity);
                row.add("amount", plan.get("amount"));
                row.addProperty("total", plan.get("amount").getAsLong() * quantity);
                row.addProperty("startTime", String.valueOf(item.get("startTime").getAsLong()));
                row.add("timeZone", plan.get("gmt"));
                row.addProperty("expired", item.get("endTime").getAsLong() < System.currentTimeMillis() ? 0 : 1);
                rows.add(row);
            }
        }
        int from = (page - 1) * size;
        if (from < 0 || from >= rows.size()) return result(SUCCESS, "ok", null);
        JsonArray body = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) body.add(rows.get(i));
        return result(SUCCESS, "ok", body);
    }

    /** Paid plans of the device that have not ended. */
    private JsonObject effective(String sn) {
        JsonArray biz = new JsonArray(), flow = new JsonArray();
        long now = System.currentTimeMillis();
        for (Order order : orders) {
            if (!order.paid || !eq(order.sn, sn)) continue;
            for (JsonObject item : order.items) {
                if (item.get("endTime").getAsLong() <= now) continue;
                JsonObject o = new JsonObject();
                o.addProperty("orderNo", order.orderNo);
                o.addProperty("sn", order.sn);
                o.add("startTime", item.get("startTime"));
                o.add("endTime", item.get("endTime"));
                if (item.get("function").getAsBoolean()) {
                    biz.add(o);
                } else {
                    JsonObject plan = plan("plans", item.get("planId").getAsLong());
                    o.add("planId", item.get("planId"));
                    o.add("quantity", item.get("quantity"));
                    o.add("timeZone", plan.get("gmt"));
                    o.add("fastData", plan.get("fastData"));
                    flow.add(o);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("bizPlanOrders", biz);
        body.add("dataPlanOrders", flow);
        return result(SUCCESS, "ok", body);
    }

    private JsonObject returnPoints(String lang) {
        JsonArray location = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("returnPoints")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("channelName", text(p, "", lang));
            o.addProperty("addUrl", text(p, "addr", lang));
            for (String k : new String[]{"phone", "lat", "lng"}) o.add(k, p.get(k));
            location.add(o);
        }
        JsonObject channel = new JsonObject();
        channel.add("location", location);
        JsonArray body = new JsonArray();
        body.add(channel);
        return result(SUCCESS, "ok", body);
    }

    private JsonObject plan(String list, long tid) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("tid").getAsLong() == tid) return e.getAsJsonObject();
        }
        return null;
    }

    private Order find(String orderNo) {
        for (Order order : orders) if (order.orderNo.equals(orderNo)) return order;
        return null;
    }

    private static JsonObject result(int code, String msg, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (body != null) o.add("body", body);
        return o;
    }

    /** The text of prefix+"Zh" for Chinese, else of prefix+"En" (prefix "" means "zh" / "en"). */
    private static String text(JsonObject o, String prefix, String lang) {
        boolean zh = lang != null && lang.toLowerCase().startsWith("zh");
        String key = prefix.isEmpty() ? (zh ? "zh" : "en") : prefix + (zh ? "Zh" : "En");
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    private static String lang(JsonObject request) {
        return str(request, "lang");
    }

    private static String lang(JsonObject b, String key, String fallback) {
        String v = str(b, key);
        return v != null ? v : fallback;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }


    /** Runs the server: args [port] (default 8088). */
    public static void main(String[] args) throws IOException {
        GlobalsurfServer s = new GlobalsurfServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("globalsurf backend at " + s.getBaseUrl());
    }
}
