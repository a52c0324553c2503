// Stand-in for the currency-rate service (onebox/exchange/currency) on 127.0.0.1, converting from a plain rates file.
package stubs.servers.exchange;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.servers.Exchanges;

/**
 * Answers GET or POST /onebox/exchange/currency?key=K&amp;from=F&amp;to=T with error_code 0 and result
 * [F to T, T to F], each {currencyF, currencyF_Name, currencyT, currencyT_Name, result}; the rate is
 * to/from of the rates file's "units per base" column, 6 decimals. A missing key or an unknown
 * currency is answered with a non-zero error_code, a reason and no result.
 */
public class ExchangeServer implements AutoCloseable {

    public static final String PATH = "/onebox/exchange/currency";
    public static final String DEFAULT_RATES = "/stubs/servers/exchange/rates.txt";

    private final HttpServer server;
    private final Map<String, BigDecimal> rates = new LinkedHashMap<>();
    private final Map<String, String> names = new HashMap<>();

    /** Listens on 127.0.0.1:port (0 picks a free port); rates is a file path, or null for the bundled file. */
    public ExchangeServer(int port, String ratesFile) throws IOException {
        try (InputStream in = ratesFile == null ? ExchangeServer.class.getResourceAsStream(DEFAULT_RATES)
                : Files.newInputStream(Paths.get(ratesFile))) {
            readRates(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Lines "CODE units-per-base name", tab or space separated; # starts a comment. */
    private void readRates(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] parts = line.split("\\s+", 3);
            rates.put(parts[0], new BigDecimal(parts[1]));
            names.put(parts[0], parts.length > 2 ? parts[2] : parts[0]);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL for the app's setting mouitool.exchange.url. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The rate of one pair: how many "to" one "from" buys, or null for an unknown currency. */
    public BigDecimal rate(String from, String to) {
        BigDecimal f = rates.get(from);
        BigDecimal t = rates.get(to);
        if (f == null || t == null) return null;
        return t.divide(f, 6, RoundingMode.HALF_UP);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = Exchanges.form(exchange.getRequestURI().getRawQuery());
        exchange.getRequestBody().close();
        String key = query.get("key");
        String from = query.get("from");
        String to = query.get("to");
        JsonObject answer = new JsonObject();
        if (key == null || key.isEmpty() || "null".equals(key)) {
            answer.addProperty("error_code", 10001);
            answer.addProperty("reason", "missing key");
        } else if (rate(from, to) == null) {
            answer.addProperty("error_code", 10002);
            answer.addProperty("reason", "unknown currency");
        } else {
            JsonArray result = new JsonArray();
            result.add(pair(from, to));
            result.add(pair(to, from));
            answer.addProperty("error_code", 0);
            answer.addProperty("reason", "ok");
            answer.add("result", result);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject pair(String from, String to) {
        JsonObject o = new JsonObject();
        o.addProperty("currencyF", from);
        o.addProperty("currencyF_Name", names.get(from));
        o.addProperty("currencyT", to);
        o.addProperty("currencyT_Name", names.get(to));
        o.addProperty("result", rate(from, to).toPlainString());
        return o;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the server: args [port [rates file]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        ExchangeServer s = new ExchangeServer(port, args.length > 1 ? args[1] : null);
        System.out.println("currency service on " + s.getBaseUrl());
    }
}
