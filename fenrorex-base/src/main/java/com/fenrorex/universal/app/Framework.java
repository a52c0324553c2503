package com.fenrorex.universal.app;

import android.app.Application;

import com.fenrorex.logger.Logger;
import com.fenrorex.universal.entity.push.Packet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The push framework: registers the device with the push server at DeviceInfo.pushUrl and polls it
 * for packets (GET pushUrl/push/poll?mark=..&tags=..&devType=.., answered with a JSON array of
 * {type: iq|message|push, query, body}), handing each packet to the registered listeners.
 */
public final class Framework {

    /** Receives what the push channel delivers. */
    public interface PacketListener {
        void onConnected();

        void onRecvIQPacket(Packet<?> packet);

        void onRecvMessagePacket(Packet<?> packet);

        void onRecvPushPacket(Packet<?> packet);
    }

    private static final List<PacketListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile DeviceInfo deviceInfo;
    private static volatile Thread poller;
    private static volatile boolean connected;

    private Framework() {
    }

    public static void addPacketListener(PacketListener listener) {
        if (!LISTENERS.contains(listener)) LISTENERS.add(listener);
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /** Starts (or restarts with new settings) the push channel. */
    public static synchronized void initFramework(Application application, DeviceInfo info) {
        deviceInfo = info;
        if (poller != null) poller.interrupt();
        connected = false;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                pollLoop(this);
            }
        }, "push-poll");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    private static void pollLoop(Runnable self) {
        Thread me = Thread.currentThread();
        while (poller == me && !me.isInterrupted()) {
            DeviceInfo info = deviceInfo;
            try {
                String url = info.getPushUrl() + "/push/poll?mark=" + enc(info.getMark())
                        + "&tags=" + enc(info.getPushTags()) + "&devType=" + info.getDevType();
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(30000);
                String text;
                try {
                    text = read(c.getInputStream());
                } finally {
                    c.disconnect();
                }
                if (!connected) {
                    connected = true;
                    for (PacketListener l : LISTENERS) l.onConnected();
                }
                List<Packet<Object>> packets = new Gson().fromJson(text, new TypeToken<List<Packet<Object>>>() {
                }.getType());
                if (packets != null) {
                    for (Packet<Object> p : packets) dispatch(p);
                }
            } catch (IOException | RuntimeException e) {
                connected = false;
                Logger.e("push: %s", e.getMessage());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    return;
                }
            }
        }
    }

    /** Hands one packet to every listener by its type. */
    public static void dispatch(Packet<?> packet) {
        for (PacketListener l : LISTENERS) {
            if (Packet.TYPE_IQ.equals(packet.getType())) {
                l.onRecvIQPacket(packet);
            } else if (Packet.TYPE_MESSAGE.equals(packet.getType())) {
                l.onRecvMessagePacket(packet);
            } else {
                l.onRecvPushPacket(packet);
            }
        }
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8");
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
