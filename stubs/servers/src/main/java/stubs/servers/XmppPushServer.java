// Stand-in for the fenrorex push (XMPP) server: answers client streams on 127.0.0.1.
package stubs.servers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts XMPP client streams for one service domain: a stream opened to that domain gets the
 * server's stream header and its features (SASL PLAIN); a stream to another domain gets a
 * host-unknown stream error and is closed.
 */
public class XmppPushServer implements AutoCloseable {

    private static final Pattern STREAM_TO = Pattern.compile("<stream:stream[^>]*\\sto=['\"]([^'\"]*)['\"][^>]*>");

    private final String domain;
    private final ServerSocket serverSocket;
    private final List<String> openedStreams = new CopyOnWriteArrayList<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1:port (0 picks a free port). */
    public XmppPushServer(String domain, int port) throws IOException {
        this.domain = domain;
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "xmpp-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Domains of the streams that were opened and accepted, in order. */
    public List<String> getOpenedStreams() {
        return openedStreams;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                clients.add(client);
                Thread t = new Thread(() -> serve(client), "xmpp-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            StringBuilder received = new StringBuilder();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                received.append(new String(buf, 0, n, StandardCharsets.UTF_8));
                Matcher m = STREAM_TO.matcher(received);
                if (!m.find()) continue;
                String header = "<?xml version='1.0'?><stream:stream from='" + domain + "' id='"
                        + UUID.randomUUID() + "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>";
                if (domain.equals(m.group(1))) {
                    openedStreams.add(m.group(1));
                    out.write((header + "<stream:features><mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'>"
                            + "<mechanism>PLAIN</mechanism></mechanisms></stream:features>").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    received.setLength(0);
                    // Keeps the stream open until the client closes it.
                    while (in.read(buf) != -1) {
                        // The stand-in takes no stanzas after the features.
                    }
                } else {
                    out.write((header + "<stream:error><host-unknown xmlns='urn:ietf:params:xml:ns:xmpp-streams'/>"
                            + "</stream:error></stream:stream>").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
                break;
            }
        } catch (IOException ignored) {
            // The client went away.
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        for (Socket client : clients) client.close();
    }

    /** Runs the server: args = [domain [port]], by default moui on 5222. */
    public static void main(String[] args) throws Exception {
        XmppPushServer server = new XmppPushServer(args.length > 0 ? args[0] : "moui",
                args.length > 1 ? Integer.parseInt(args[1]) : 5222);
        System.out.println("XMPP push server on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
