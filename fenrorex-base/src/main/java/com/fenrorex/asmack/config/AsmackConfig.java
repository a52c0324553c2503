package com.fenrorex.asmack.config;

import android.app.Application;

import com.fenrorex.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Settings of the XMPP (push) connection, built fluently; init keeps them as the current settings
 * and opens the client stream to the server on a worker thread.
 */
public final class AsmackConfig {

    private static final int TIMEOUT_MS = 10000;
    private static volatile AsmackConfig current;

    private String serverHost;
    private int serverPort;
    private String serverName;
    private String loginResource;
    private volatile Socket socket;
    private volatile boolean connected;

    private AsmackConfig() {
    }

    public static AsmackConfig build() {
        return new AsmackConfig();
    }

    /** The settings of the last init, or null before it. */
    public static AsmackConfig getConfig() {
        return current;
    }

    public AsmackConfig serverHost(String host) {
        this.serverHost = host;
        return this;
    }

    public AsmackConfig serverPort(int port) {
        this.serverPort = port;
        return this;
    }

    public AsmackConfig serverName(String name) {
        this.serverName = name;
        return this;
    }

    public AsmackConfig loginResource(String resource) {
        this.loginResource = resource;
        return this;
    }

    public String getServerHost() {
        return serverHost;
    }

    public int getServerPort() {
        return serverPort;
    }

    public String getServerName() {
        return serverName;
    }

    public String getLoginResource() {
        return loginResource;
    }

    /** True once the server has answered the stream with its features. */
    public boolean isConnected() {
        return connected;
    }

    public void init(Application application) {
        current = this;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        }, "asmack-connect");
        t.setDaemon(true);
        t.start();
    }

    private void connect() {
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(serverHost, serverPort), TIMEOUT_MS);
            s.setSoTimeout(TIMEOUT_MS);
            OutputStream out = s.getOutputStream();
            out.write(("<?xml version='1.0'?><stream:stream to='" + serverName
                    + "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>")
                    .getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = s.getInputStream();
            StringBuilder received = new StringBuilder();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                received.append(new String(buf, 0, n, StandardCharsets.UTF_8));
                String text = received.toString();
                if (text.contains("</stream:features>") || text.contains("<stream:features/>")) {
                    socket = s;
                    connected = true;
                    Logger.i("asmack: stream open to %s:%d", serverHost, serverPort);
                    return;
                }
            }
            s.close();
        } catch (IOException e) {
            Logger.e("asmack: connection to %s:%d failed: %s", serverHost, serverPort, e.getMessage());
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
