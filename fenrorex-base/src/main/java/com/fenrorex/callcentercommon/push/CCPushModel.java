package com.fenrorex.callcentercommon.push;

import com.fenrorex.logger.Logger;
import com.fenrorex.universal.app.DeviceInfo;
import com.fenrorex.universal.app.Framework;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The call centre's side of the push channel. Queries go up as iq packets (POST pushUrl/push/send
 * with {mark, type, query, body}, in the order they are made); the server's replies come down the
 * channel as packets with the same query and a reply envelope {code, msg, body} as body. Replies to
 * the call-centre plugin (queries under {@link #QUERY_PREFIX}) go to the handler the core sets and to
 * every live presenter.
 */
public class CCPushModel implements Framework.PacketListener {

    public static final String QUERY_PREFIX = "com.fenrorex.mpush.plugins.callcenter.";
    public static final String SEND_PATH = "/push/send";

    /** Hears call-centre packets; called on the push channel's thread. */
    public interface IPushOCallback {
        void onReceives(Packet packet);
    }

    private static final Gson GSON = new Gson();
    private static CCPushModel instance;

    private final List<WeakReference<IPushOCallback>> listeners = new ArrayList<>();
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "callcenter-send");
        t.setDaemon(true);
        return t;
    });
    private IPushOCallback handler;

    private CCPushModel() {
        Framework.addPacketListener(this);
    }

    public static synchronized CCPushModel getInstance() {
        if (instance == null) {
            instance = new CCPushModel();
        }
        return instance;
    }

    /** Turns a packet body (a parsed JSON tree or JSON text) into the given type. */
    public static Object parserBody(Object body, Type type) {
        if (body instanceof String) {
            return GSON.fromJson((String) body, type);
        }
        return GSON.fromJson(GSON.toJsonTree(body), type);
    }

    /** The one handler of the core (the last set wins); it hears every call-centre packet first. */
    public void setHandler(IPushOCallback handler) {
        this.handler = handler;
    }

    public synchronized void addListener(IPushOCallback listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /** Sends a query of the call-centre plugin, e.g. send("getbalance", body). */
    public void send(final String name, final Object body) {
        final DeviceInfo info = Framework.getDeviceInfo();
        if (info == null || info.getPushUrl() == null) {
            Logger.e("callcenter: push channel not set up, %s not sent", name);
            return;
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("mark", info.getMark());
        packet.addProperty("type", Packet.TYPE_IQ);
        packet.addProperty("query", QUERY_PREFIX + name);
        packet.add("body", GSON.toJsonTree(body));
        final byte[] bytes = GSON.toJson(packet).getBytes(StandardCharsets.UTF_8);
        sender.execute(() -> post(info.getPushUrl() + SEND_PATH, bytes, name));
    }

    private static void post(String url, byte[] bytes, String name) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(bytes);
            }
            int status = c.getResponseCode();
            try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                while (in != null && in.read() != -1) {
                    // drain
                }
            }
            if (status >= 400) {
                Logger.e("callcenter: %s refused (%d)", name, status);
            }
        } catch (IOException e) {
            Logger.e("callcenter: %s not sent: %s", name, e.getMessage());
        }
    }

    private void deliver(Packet<?> packet) {
        String query = packet.getQuery();
        if (query == null || !query.startsWith(QUERY_PREFIX)) {
            return;
        }
        List<IPushOCallback> targets = new ArrayList<>();
        IPushOCallback h = handler;
        if (h != null) {
            targets.add(h);
        }
        synchronized (this) {
            for (Iterator<WeakReference<IPushOCallback>> it = listeners.iterator(); it.hasNext(); ) {
                IPushOCallback l = it.next().get();
                if (l == null) {
                    it.remove();
                } else if (!targets.contains(l)) {
                    targets.add(l);
                }
            }
        }
        for (IPushOCallback l : targets) {
            l.onReceives(packet);
        }
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onRecvIQPacket(Packet<?> packet) {
        deliver(packet);
    }

    @Override
    public void onRecvMessagePacket(Packet<?> packet) {
        deliver(packet);
    }

    @Override
    public void onRecvPushPacket(Packet<?> packet) {
        deliver(packet);
    }
}
