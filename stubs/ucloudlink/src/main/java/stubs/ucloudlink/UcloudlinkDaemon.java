// Stand-in for the uCloudlink daemon: serves its open-platform API (framed UcOpenApi messages) on 127.0.0.1 over TCP and keeps the cloud-SIM state.
package stubs.ucloudlink;

import stubs.ucloudlink.proto.UcOpenApi.CountryCode;
import stubs.ucloudlink.proto.UcOpenApi.ImsiCode;
import stubs.ucloudlink.proto.UcOpenApi.ReqMsg;
import stubs.ucloudlink.proto.UcOpenApi.RespMsg;
import stubs.ucloudlink.proto.UcOpenApi.Result;
import stubs.ucloudlink.proto.UcOpenApi.SpeedLimit;
import stubs.ucloudlink.proto.UcOpenApi.WhiteListItem;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each message travels behind a 6-byte header: the flag 0x5543 ("UC") and the payload length,
 * both little-endian. Commands answer 0 (done) or -1 (refused); state queries answer 1 (on) or 0.
 * The cloud SIM (IMEI, IMSI, subscription id) is attached while the service is on; its country
 * comes from the IMSI's mobile country code.
 * Run: {@code java stubs.ucloudlink.UcloudlinkDaemon PORT IMEI IMSI SUBID}; the client finds it
 * through the system property ucloudlink.address=127.0.0.1:PORT.
 */
public class UcloudlinkDaemon implements Closeable {

    public static final int FLAG = 0x5543;
    public static final int OK = 0;
    public static final int REFUSED = -1;

    private static final Map<String, String> COUNTRIES = new HashMap<>();

    static {
        String[] mccs = {"460 CN", "454 HK", "455 MO", "466 TW", "440 JP", "441 JP", "450 KR", "452 VN",
                "520 TH", "525 SG", "502 MY", "510 ID", "515 PH", "404 IN", "405 IN", "310 US", "311 US",
                "312 US", "302 CA", "234 GB", "235 GB", "262 DE", "208 FR", "222 IT", "214 ES", "250 RU",
                "286 TR", "424 AE", "505 AU", "530 NZ", "724 BR", "334 MX"};
        for (String m : mccs) COUNTRIES.put(m.substring(0, 3), m.substring(4));
    }

    private final ServerSocket server;
    private final String imei;
    private final String imsi;
    private final int subId;

    private boolean serviceOn = true;
    private boolean networkOn = true;
    private boolean whiteListOn;
    private final Map<String, Integer> whiteList = new LinkedHashMap<>();
    private int upLimit;
    private int downLimit;

    public UcloudlinkDaemon(int port, String imei, String imsi, int subId) throws IOException {
        this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.imei = imei;
        this.imsi = imsi;
        this.subId = subId;
        Thread accept = new Thread(this::acceptLoop, "ucloudlink-daemon");
        accept.setDaemon(true);
        accept.start();
    }

    /** host:port, the value for the client's setting ucloudlink.address. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public synchronized boolean isNetworkOn() { return networkOn; }

    public synchronized boolean isWhiteListOn() { return whiteListOn; }

    /** The whitelist: value to type, in the order set. */
    public synchronized Map<String, Integer> getWhiteList() { return new LinkedHashMap<>(whiteList); }

    /** {up, down}; 0 is no limit. */
    public synchronized int[] getSpeedLimit() { return new int[]{upLimit, downLimit}; }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "ucloudlink-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] header = new byte[6];
            while (true) {
                in.readFully(header);
                if (littleEndian(header, 0, 2) != FLAG) return;    // not this protocol: hang up
                int length = littleEndian(header, 2, 4);
                byte[] payload = new byte[length];
                in.readFully(payload);
                byte[] reply = handle(ReqMsg.parseFrom(payload)).toByteArray();
                out.write(frame(reply));
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    synchronized RespMsg handle(ReqMsg req) {
        RespMsg.Builder resp = RespMsg.newBuilder().setMsgId(req.getMsgId()).setToken(req.getToken());
        switch (req.getMsgId()) {
            case SWITCH_SERVICE:
                serviceOn = req.getSwitchService().getAction() == 1;
                return resp.setSwitchServiceResult(result(OK)).build();
            case GET_SERVICE_STATUS:
                return resp.setRespServiceStatus(result(serviceOn ? 1 : 0)).build();
            case SET_WHITE_LIST: {
                List<WhiteListItem> items = validItems(req);
                for (WhiteListItem item : items) whiteList.put(item.getValue(), item.getType());
                return resp.setSetWhiteListResult(result(items.isEmpty() ? REFUSED : OK)).build();
            }
            case CLEAN_WHITE_LIST: {
                List<WhiteListItem> items = validItems(req);
                if (items.isEmpty()) whiteList.clear();
                for (WhiteListItem item : items) whiteList.remove(item.getValue());
                return resp.setCleanWhiteListResult(result(OK)).build();
            }
            case SWITCH_WHITE_LIST:
                whiteListOn = req.getSwitchWhiteList().getAction() == 1;
                return resp.setSwitchWhiteListResult(result(OK)).build();
            case SET_SPEED_LIMIT: {
                SpeedLimit limit = req.getSetSpeedLimit();
                if (limit.getUp() < 0 || limit.getDown() < 0) {
                    return resp.setSetSpeedLimitResult(result(REFUSED)).build();
                }
                upLimit = limit.getUp();
                downLimit = limit.getDown();
                return resp.setSetSpeedLimitResult(result(OK)).build();
            }
            case CLEAN_SPEED_LIMIT:
                upLimit = 0;
                downLimit = 0;
                return resp.setRespClearSpeedLimit(result(OK)).build();
            case GET_SPEED_LIMIT:
                return resp.setRespSpeedLimit(SpeedLimit.newBuilder().setUp(upLimit).setDown(downLimit)).build();
            case GET_COUNTRY_CODE: {
                CountryCode.Builder code = CountryCode.newBuilder();
                String country = imsi == null || imsi.length() < 3 ? null : COUNTRIES.get(imsi.substring(0, 3));
                if (serviceOn && country != null) code.setCountryCode(country);
                return resp.setRespCountryCode(code).build();
            }
            case SWITCH_NETWORK:
                networkOn = req.getReqSwitchNetwork().getAction() == 1;
                return resp.setRespSwitchNetwork(result(OK)).build();
            case GET_NETWORK_STATUS:
                return resp.setRespNetworkStatus(result(serviceOn && networkOn ? 1 : 0)).build();
            case GET_IMSI:
                if (serviceOn) {
                    resp.setRespImsiCode(ImsiCode.newBuilder().setImei(imei).setImsiCode(imsi).setSubid(String.valueOf(subId)));
                }
                return resp.build();
            default:
                return resp.build();
        }
    }

    private static List<WhiteListItem> validItems(ReqMsg req) {
        List<WhiteListItem> items = new ArrayList<>();
        for (WhiteListItem item : req.getSetWhiteList().getItemsList()) {
            if (!item.getValue().isEmpty()) items.add(item);
        }
        return items;
    }

    private static Result result(int value) {
        return Result.newBuilder().setResult(value).build();
    }

    static byte[] frame(byte[] payload) {
        byte[] packet = new byte[6 + payload.length];
        putLittleEndian(packet, 0, FLAG, 2);
        putLittleEndian(packet, 2, payload.length, 4);
        System.arraycopy(payload, 0, packet, 6, payload.length);
        return packet;
    }

    private static void putLittleEndian(byte[] buf, int offset, int value, int length) {
        for (int i = 0; i < length; i++) buf[offset + i] = (byte) (value >> (8 * i));
    }

    private static int littleEndian(byte[] buf, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) value |= (buf[offset + i] & 0xff) << (8 * i);
        return value;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7543;
        UcloudlinkDaemon daemon = new UcloudlinkDaemon(port, args.length > 1 ? args[1] : "860000000000001",
                args.length > 2 ? args[2] : "460011234567890", args.length > 3 ? Integer.parseInt(args[3]) : 3);
        System.out.println("ucloudlink daemon on " + daemon.address() + " (-Ducloudlink.address=" + daemon.address() + ")");
        Thread.currentThread().join();
    }
}
