package com.fenrorex.mifi.ucloudlink;

import com.fenrorex.mifi.ucloudlink.entity.CloudSIMInfo;
import com.fenrorex.mifi.ucloudlink.entity.FlowLimit;
import com.fenrorex.mifi.ucloudlink.entity.Message;
import com.fenrorex.mifi.ucloudlink.entity.Whitelist;
import com.fenrorex.mifi.ucloudlink.service.MiFiService;
import com.fenrorex.mifi.ucloudlink.socket.Client;
import com.fenrorex.mifi.ucloudlink.socket.Packet;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.ucloudlink.UcloudlinkDaemon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cloud-SIM controls, sent to the daemon and answered through the callbacks. */
@RunWith(RobolectricTestRunner.class)
public class MiFiServiceTest {

    @Test
    public void controlsReachDaemonAndAnswersComeBack() throws Exception {
        Cloud.reset();
        UcloudlinkDaemon daemon = Cloud.daemon();
        MiFiService s = Cloud.service();
        Answers a = new Answers();
        s.addCallback("test", a);
        assertTrue(s.isConnected());

        s.enableService(false);
        assertEquals(0, a.take("service"));
        s.getImsi();
        assertEquals("none", a.take("imsi"));                  // no cloud SIM while the service is off
        s.enableService(true);
        a.take("service");
        s.getServiceState();
        assertEquals(1, a.take("state"));

        Whitelist w = new Whitelist();
        w.setValue("pay.example.com");
        s.setWhiteList(1, new ArrayList<>(Collections.singletonList(w)));
        assertEquals(0, a.take("setWhite"));
        s.enableWhiteList(true);
        a.take("white");
        assertEquals(Collections.singletonMap("pay.example.com", 1), daemon.getWhiteList());
        assertTrue(daemon.isWhiteListOn());
        s.cleanWhiteList(new ArrayList<>(Collections.singletonList(w)));
        assertEquals(0, a.take("cleanWhite"));
        assertTrue(daemon.getWhiteList().isEmpty());

        s.setFlowLimit(new FlowLimit(128, 512));
        assertEquals(0, a.take("setLimit"));
        s.getFlowLimit();
        FlowLimit limit = (FlowLimit) a.take("limit");
        assertEquals(128, limit.getUpLimit());
        assertEquals(512, limit.getDownLimit());
        s.clearFlowLimit();
        a.take("clearLimit");
        assertArrayEquals(new int[]{0, 0}, daemon.getSpeedLimit());

        s.getCountryCode();
        assertEquals("CN", a.take("country"));
        s.enableNetwork(false);
        a.take("network");
        s.getNetworkState();
        assertEquals(0, a.take("netState"));
        assertFalse(daemon.isNetworkOn());
        s.enableNetwork(true);
        a.take("network");

        s.getImsi();
        CloudSIMInfo info = (CloudSIMInfo) a.take("imsi");
        assertEquals(Cloud.IMSI, info.getImsi());
        assertEquals(Cloud.IMEI, info.getImei());
        assertEquals(Cloud.SUB_ID, info.getSubId());
    }

    /** Two answers read at once both reach the service. */
    @Test
    public void twoPacketsInOneReadBothArrive() {
        List<Message> got = new ArrayList<>();
        Packet.INSTANCE.setMCallback(got::add);
        byte[] one = new Message(new byte[]{8, 1}).toBytes();
        byte[] two = new Message(new byte[]{8, 2}).toBytes();
        byte[] both = new byte[one.length + two.length];
        System.arraycopy(one, 0, both, 0, one.length);
        System.arraycopy(two, 0, both, one.length, two.length);
        Packet.INSTANCE.push(both);
        assertEquals(2, got.size());
        assertArrayEquals(new byte[]{8, 2}, got.get(1).getData());
    }

    /** Noise without a packet head after an answer is dropped, and the next answer arrives. */
    @Test
    public void noiseAfterAnAnswerIsDropped() {
        List<Message> got = new ArrayList<>();
        Packet.INSTANCE.setMCallback(got::add);
        byte[] one = new Message(new byte[]{8, 1}).toBytes();
        byte[] first = new byte[8 + one.length];
        System.arraycopy(one, 0, first, 8, one.length);
        Packet.INSTANCE.push(first);
        Packet.INSTANCE.push(new byte[7]);
        Packet.INSTANCE.push(new Message(new byte[]{8, 2}).toBytes());
        assertEquals(2, got.size());
        assertArrayEquals(new byte[]{8, 2}, got.get(1).getData());
    }

    /** Stopping the service closes its connection to the daemon. */
    @Test
    public void destroyedServiceClosesItsConnection() throws Exception {
        try (ServerSocket daemon = localDaemon()) {
            ServiceController<MiFiService> service = Robolectric.buildService(MiFiService.class).create();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Socket link = daemon.accept();
            link.setSoTimeout(5000);
            service.destroy();
            assertEquals(-1, link.getInputStream().read());
        } finally {
            restoreAddress();
        }
    }

    /**
     * A reset connection is reported once. A retry that waits while the client is asked to send is
     * not run twice, so the new connection stays up.
     */
    @Test
    public void lostConnectionIsReportedAndRetriedOnce() throws Exception {
        try (ServerSocket daemon = localDaemon()) {
            AtomicInteger lost = new AtomicInteger();
            Client client = client(lost);
            client.connect("test");
            Socket link = daemon.accept();
            link.setSoLinger(true, 0);
            link.close();
            Cloud.await(() -> lost.get() == 1);
            client.destroy();

            client = client(lost);
            client.setAutoReconnect(true);
            client.connect("test");
            daemon.accept().close();
            Cloud.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
            assertFalse(client.request(new byte[]{1}));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            daemon.accept();
            assertTrue(client.isConnected());
            client.destroy();
        } finally {
            restoreAddress();
        }
    }

    private static String address;

    /** A daemon on this machine that only accepts; the client is pointed at it. */
    private static ServerSocket localDaemon() throws Exception {
        ServerSocket daemon = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon.setSoTimeout(5000);
        address = System.getProperty("ucloudlink.address");
        System.setProperty("ucloudlink.address", daemon.getInetAddress().getHostAddress() + ":" + daemon.getLocalPort());
        return daemon;
    }

    private static void restoreAddress() {
        if (address == null) System.clearProperty("ucloudlink.address");
        else System.setProperty("ucloudlink.address", address);
    }

    /** A client past the 5 s that its first connect waits after boot, counting lost connections. */
    private static Client client(AtomicInteger lost) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Client client = new Client();
        client.setMCallback(new com.fenrorex.mifi.ucloudlink.socket.ICallback() {
            public void onMessage(Message message) { }
            public void onDisconnected() { lost.incrementAndGet(); }
            public void onConnected() { }
        });
        return client;
    }

    /** Records each callback's answer; take waits for it. */
    static class Answers implements ICallback {
        private final Map<String, Object> got = new ConcurrentHashMap<>();

        Object take(String key) throws InterruptedException {
            Cloud.await(() -> got.containsKey(key));
            return got.remove(key);
        }

        public void onConnected() { }
        public void onDisconnected() { }
        public void onImsi(CloudSIMInfo info) { got.put("imsi", info == null ? "none" : info); }
        public void onGetNetworkState(int state) { got.put("netState", state); }
        public void onEnableNetwork(int state) { got.put("network", state); }
        public void onGetCountryCode(String code) { got.put("country", code); }
        public void onClearFlowLimit(int state) { got.put("clearLimit", state); }
        public void onSetFlowLimit(int state) { got.put("setLimit", state); }
        public void onGetFlowLimit(FlowLimit value) { got.put("limit", value); }
        public void onEnableService(int state) { got.put("service", state); }
        public void onGetServiceState(int state) { got.put("state", state); }
        public void onSetWhitelist(int state) { got.put("setWhite", state); }
        public void onCleanWhitelist(int state) { got.put("cleanWhite", state); }
        public void onEnableWhitelist(int state) { got.put("white", state); }
    }
}
