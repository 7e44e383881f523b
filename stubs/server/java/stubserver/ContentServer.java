// Stand-in content server (test code, not part of the app): plays every remote host the app calls.
// Runs in its own JVM (started by start(), or by hand: java stubserver.ContentServer FOLDER) and
// listens on 127.0.0.1 ports 80 (HTTP) and 443 (HTTPS, self-signed certificate made by
// tools/stub-server-prepare.sh) and answers https://HOST/a/b?x=1 with the file FOLDER/HOST/a/b
// (query ignored), 404 when the folder lacks it. The JVM flags -Djdk.net.hosts.file and
// -Djavax.net.ssl.trustStore (pom.xml) send the app's host names here and make its certificate trusted.
// A file stored gzip-compressed is sent as is with Content-Encoding: gzip to a client that asks for
// gzip, else unpacked: the app then reads plain text, as it does on a device.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.Properties;
import java.util.zip.GZIPInputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ContentServer {
    /** Kept in the system properties, which every Robolectric sandbox (own class loader) shares. */
    private static final String PROCESS_KEY = "stubserver.process", FOLDER_KEY = "stubserver.folder";
    static final char[] PASSWORD = "changeit".toCharArray();

    private ContentServer() {}

    /**
     * Starts the server on {@code folder} in a child JVM (where a test turns Robolectric's Conscrypt on,
     * it stands first among the security providers, and the JDK's own TLS server cannot start beside it), or keeps the one
     * already serving that folder; every Robolectric sandbox of this JVM shares it. The child ends
     * with this JVM. Throws when the server cannot listen.
     */
    public static synchronized void start(File folder) throws IOException {
        Properties props = System.getProperties();
        String dir = folder.getAbsolutePath();
        Process old = (Process) props.get(PROCESS_KEY);
        if (old != null && old.isAlive() && dir.equals(props.get(FOLDER_KEY))) return;
        if (old != null) {
            old.destroy();
            try { old.waitFor(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Dstubserver.keystore=" + keystore(), "-Dstubserver.address=" + address(),
                ContentServer.class.getName(), dir).start();
        Thread pump = new Thread(() -> {
            try { child.getErrorStream().transferTo(System.err); } catch (IOException ignored) { }
        }, "stub-content-server-log");
        pump.setDaemon(true);
        pump.start();
        String first = new BufferedReader(new InputStreamReader(child.getInputStream())).readLine();
        if (first == null || !first.startsWith("serving ")) {
            throw new IOException("stand-in content server did not start: " + first);
        }
        props.put(PROCESS_KEY, child);
        props.put(FOLDER_KEY, dir);
    }

    /** java stubserver.ContentServer FOLDER : serves FOLDER until its standard input closes. */
    public static void main(String[] args) throws IOException {
        try {
            listen(new File(args[0]));
        } catch (IOException e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
        System.out.println("serving " + args[0] + " on http://" + address() + ":80 and https://" + address() + ":443");
        System.out.flush();
        while (System.in.read() != -1) { }
        System.exit(0);
    }

    private static void listen(File root) throws IOException {
        InetAddress loopback = InetAddress.getByName(address());
        HttpServer http;
        HttpsServer https;
        try {
            http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        } catch (IOException e) {
            throw new IOException("stand-in content server cannot listen on " + loopback.getHostAddress()
                    + " ports 80 and 443 (needs root, ports free): " + e, e);
        }
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", ex -> serve(ex, root));
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
    }

    /** The address given, else the one the hosts file (-Djdk.net.hosts.file) gives the app's hosts. */
    private static String address() {
        String given = System.getProperty("stubserver.address", "");
        if (!given.isEmpty()) return given;
        try {
            return Files.readAllLines(new File(System.getProperty("jdk.net.hosts.file")).toPath()).get(0).split(" ")[0];
        } catch (Exception e) {
            return "127.0.0.1";
        }
    }

    private static String keystore() {
        return System.getProperty("stubserver.keystore", "target/stub-server.p12");
    }

    private static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(keystore())) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("stand-in content server: bad key store", e);
        }
    }

    private static void serve(HttpExchange ex, File root) throws IOException {
        ex.getRequestBody().readAllBytes();
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
        String path = ex.getRequestURI().getPath();
        File file = new File(root, host + path);
        boolean inside = file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        if (!inside || !file.isFile()) {
            System.err.println("stub server: 404 " + ex.getRequestMethod() + " " + host + path);
            // A body, as real servers send: the JDK's HttpURLConnection gives a null error stream
            // for a body-less error, which Volley cannot read.
            byte[] notFound = "Not Found".getBytes(java.nio.charset.StandardCharsets.US_ASCII);
            ex.sendResponseHeaders(404, notFound.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(notFound);
            }
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        String name = file.getName().replaceFirst("\\.gz$", "");
        if (body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b) {
            String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
            if (accept != null && accept.contains("gzip")) {
                ex.getResponseHeaders().set("Content-Encoding", "gzip");
            } else {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
        }
        String type = name.endsWith(".json") ? "application/json" : URLConnection.guessContentTypeFromName(name);
        if (type == null) type = "application/octet-stream";
        if (type.startsWith("text/") || type.endsWith("json") || type.endsWith("xml") || type.endsWith("javascript")) {
            type += "; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }
}
