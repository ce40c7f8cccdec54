// The HTTPS side of the backend replacement, for the AMap geocoder that the app asks by absolute
// https URL. Runs and tests set the JVM's https.proxyHost and https.proxyPort, so that request
// opens a tunnel (CONNECT) at this side's proxy port; the tunnel leads to an HTTPS server that shows
// the replacement's own certificate for restapi.amap.com (amap.p12, beside seed.json) and hands
// the request to the backend's handler. The phone trusts that certificate, as it trusts the real
// service's.
package com.fenlarix.qz.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class HttpsSide {
    private static final char[] PASSWORD = "backend".toCharArray();

    private HttpsSide() {
    }

    /** Starts the HTTPS server on a free loopback port and the tunnel proxy on proxyPort. */
    static void start(int proxyPort, HttpHandler handler, Executor executor)
            throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = HttpsSide.class.getResourceAsStream("/amap.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(keyManagers.getKeyManagers(), null, null);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext phone = SSLContext.getInstance("TLS");
        phone.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(phone.getSocketFactory());

        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(server));
        https.createContext("/", handler);
        https.setExecutor(executor);
        final int httpsPort = https.getAddress().getPort();
        final ServerSocket proxy = new ServerSocket(proxyPort, 50, loopback);
        daemon(https::start);
        daemon(() -> {
            while (true) {
                try {
                    tunnel(proxy.accept(), httpsPort);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Answers the app's CONNECT, then carries bytes both ways between it and the HTTPS server. */
    private static void tunnel(final Socket app, int httpsPort) throws IOException {
        InputStream in = app.getInputStream();
        int ends = 0;
        while (ends < 4) {
            int b = in.read();
            if (b < 0) {
                app.close();
                return;
            }
            ends = (b == '\r' || b == '\n') ? ends + 1 : 0;
        }
        app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        final Socket https = new Socket(InetAddress.getLoopbackAddress(), httpsPort);
        daemon(() -> pump(app, https));
        daemon(() -> pump(https, app));
    }

    private static void pump(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // a side closed: the tunnel ends
        }
        try {
            from.close();
            to.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** A daemon thread, so that neither the servers nor the tunnels hold the JVM open. */
    private static void daemon(Runnable work) {
        Thread t = new Thread(work, "backend-https");
        t.setDaemon(true);
        t.start();
    }
}
