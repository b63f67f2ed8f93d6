package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the app maker's MemberService.svc JSON web service (WCF style: every reply wraps its
 * data in "&lt;Method&gt;Result"), which can't be had here: a small working replacement serving every
 * call the app makes, with the parameters and reply shapes the app's code reads, doing the real work
 * over its own data (see MemberData) loaded from a copy of stubs/seed-data.txt.
 *
 * <p>It listens on 127.0.0.1:80 (http) and 127.0.0.1:443 (https, a self-signed certificate made once
 * by keytool into target/stub-tls/stub.jks for every host name in stubs/hosts). Every host name is
 * served alike: /MemberService.svc/&lt;Method&gt; answers JSON, picture paths a placeholder PNG, any other
 * path (.aspx pages, plan.example, ...) a plain HTML page.
 *
 * <p>The serving is done by com.sun.net.httpserver on an internal port. The two public ports are held
 * by a small relay in front of it, because the app's Volley calls put raw JSON and spaces in their URLs
 * (e.g. InsertProductdetails?insertorder=[{"pId":...}]), which the JDK server refuses as a bad URI: the
 * relay percent-encodes such characters in the request line, asks for "Connection: close" and passes
 * the bytes through.
 *
 * <p>A test may set {@code failing} to have every call answered with a server error, and read
 * {@code plainCalls} to see which calls came in over plain http.
 *
 * <p>Run on its own: {@code java -cp <classes> stubserver.MemberServiceStub} from the repository root;
 * the app's JVM gets {@code -Djdk.net.hosts.file=stubs/hosts
 * -Djavax.net.ssl.trustStore=target/stub-tls/stub.jks -Djavax.net.ssl.trustStorePassword=changeit}.
 */
public final class MemberServiceStub {

    static final String STORE_PASSWORD = "changeit";
    static final Path KEY_STORE = Paths.get("target", "stub-tls", "stub.jks");
    static final String[] HOSTS = {"api.beta-members.example", "api.alpha-members.example", "api.members.example",
        "api.shop.example", "api.storefront.example", "api.shopservice.example", "storefront.example",
        "images.example", "portal.example", "plan.example", "docs.example", "download.example", "localhost"};
    private static final String SERVICE = "/MemberService.svc/";

    private final MemberData data;
    private final ExecutorService pool;
    private final HttpServer backend;
    private final ServerSocket http;
    private final ServerSocket https;
    private final byte[] placeholderPng;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    /** Set by a test: every call of the service is answered with a server error (HTTP 500). */
    public volatile boolean failing;
    /** The service's methods that were called over plain http (the relay marks what came in over https). */
    public final Set<String> plainCalls = ConcurrentHashMap.newKeySet();

    private MemberServiceStub(MemberData data) throws Exception {
        this.data = data;
        this.placeholderPng = placeholderPng();
        SSLContext tls = sslContext();
        ServerSocket plain = null;
        try {
            plain = bind(new ServerSocket(), 80);
            https = bind(tls.getServerSocketFactory().createServerSocket(), 443);
        } catch (IOException e) {
            close(plain);
            throw e;
        }
        http = plain;
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "member-service-stub");
            t.setDaemon(true);
            return t;
        });
        backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        backend.createContext("/", this::handle);
        backend.setExecutor(pool);
        backend.start();
        for (ServerSocket s : new ServerSocket[] {http, https}) {
            pool.execute(() -> acceptLoop(s));
        }
    }

    /** Loads the data file, binds http 127.0.0.1:80 and https 127.0.0.1:443, and returns the running server. */
    public static MemberServiceStub start(Path dataFile) throws Exception {
        return new MemberServiceStub(MemberData.load(dataFile));
    }

    /** Starts on a fresh temporary copy of stubs/seed-data.txt (relative to the working directory). */
    public static MemberServiceStub startFresh() throws Exception {
        Path copy = Files.createTempFile("seed-data", ".txt");
        copy.toFile().deleteOnExit();
        Files.copy(Paths.get("stubs", "seed-data.txt"), copy, StandardCopyOption.REPLACE_EXISTING);
        return start(copy);
    }

    /** Stops at once and frees both ports. */
    public void stop() {
        close(http);
        close(https);
        for (Socket c : clients) {
            try {
                c.close(); // unblocks relays waiting on idle clients
            } catch (IOException ignored) {
                // already closed
            }
        }
        backend.stop(0);
        pool.shutdownNow();
        try {
            pool.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws Exception {
        MemberServiceStub stub = startFresh();
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("MemberService stub serving http://127.0.0.1:80 and https://127.0.0.1:443 "
                + "(trust store " + KEY_STORE + ", hosts file stubs/hosts)");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ serving

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = decode(ex.getRequestURI().getRawPath(), false);
            String lower = path.toLowerCase(Locale.ROOT);
            ex.getResponseHeaders().set("Connection", "close");
            if (lower.startsWith(SERVICE.toLowerCase(Locale.ROOT)) && path.length() > SERVICE.length()) {
                String method = path.substring(SERVICE.length()).replaceAll("/+$", "");
                if (!"https".equals(ex.getRequestHeaders().getFirst("X-Forwarded-Proto"))) {
                    plainCalls.add(method);
                }
                Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                parseForm(ex.getRequestURI().getRawQuery(), params);
                String json;
                int status = 200;
                if (failing) {
                    status = 500;
                    json = MemberData.Json.write(MemberData.row("error", "failing, as the test asked"));
                } else {
                    try {
                        Object result = data.call(method, params);
                        json = MemberData.Json.write(MemberData.row(MemberData.RESULT_KEYS.get(method), result));
                    } catch (MemberData.UnknownMethod e) {
                        status = 404;
                        json = MemberData.Json.write(MemberData.row("error", e.getMessage()));
                    }
                }
                send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (lower.matches(".*\\.(jpe?g|png|gif)$") || lower.startsWith("/images/")
                    || lower.equals("/service-banner")) {
                byte[] uploaded = null;
                if (lower.matches("/members/\\d+\\.jpg")) {
                    synchronized (data) {
                        uploaded = data.uploadedPictures.get(MemberData.toInt(path.replaceAll("\\D", ""), -1));
                    }
                }
                send(ex, 200, uploaded != null ? "image/jpeg" : "image/png", uploaded != null ? uploaded : placeholderPng);
            } else {
                String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(host)
                        + "</title></head><body><h1>" + escape(host + path) + "</h1>"
                        + "<p>A plain page served by the MemberService stub in place of the real site.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) { // never let a request take the server down
            try {
                byte[] b = MemberData.Json.write(MemberData.row("error", String.valueOf(t))).getBytes(StandardCharsets.UTF_8);
                send(ex, 500, "application/json; charset=utf-8", b);
            } catch (Throwable ignored) {
                // the reply was already under way
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** Adds name=value pairs of a query string (URL-encoded, '+' a space); the first value wins. */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq), true);
                into.putIfAbsent(name, eq < 0 ? "" : decode(pair.substring(eq + 1), true));
            }
        }
    }

    /** Percent-decoding as UTF-8 (the relay has already escaped any stray '%'). */
    private static String decode(String s, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] placeholderPng() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x26, 0x80, 0x8c));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ the relay on ports 80 and 443

    private static ServerSocket bind(ServerSocket s, int port) throws IOException {
        s.setReuseAddress(true);
        s.bind(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 100);
        return s;
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                clients.add(client);
                pool.execute(() -> relay(client));
            } catch (IOException | RuntimeException e) {
                // closed by stop(), or a failed accept: go on while open
            }
        }
    }

    /** Passes one request to the JDK server with its request line mended, and its reply back. */
    private void relay(Socket client) {
        try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), backend.getAddress().getPort())) {
            client.setSoTimeout(120_000);
            InputStream in = new BufferedInputStream(client.getInputStream());
            byte[] head = readHead(in);
            if (head == null) {
                return;
            }
            OutputStream toServer = server.getOutputStream();
            toServer.write(mendHead(head, client instanceof SSLSocket));
            toServer.flush();
            pool.execute(() -> {
                try {
                    in.transferTo(toServer); // the request body, if any
                } catch (IOException ignored) {
                    // the exchange is over
                }
            });
            server.getInputStream().transferTo(client.getOutputStream());
            client.getOutputStream().flush();
        } catch (IOException | RuntimeException ignored) {
            // a client that went away, or a failed TLS handshake
        } finally {
            clients.remove(client);
        }
    }

    /** Reads up to and including the blank line ending the request head; null if the client sent nothing. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        int last4 = 0;
        while ((b = in.read()) >= 0) {
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0D0A0D0A || head.size() > 4 << 20) {
                return head.toByteArray();
            }
        }
        return head.size() == 0 ? null : head.toByteArray();
    }

    /**
     * Percent-encodes what a URI may not hold in the request target, makes the exchange "Connection: close" and
     * tells the server whether it came in over https.
     */
    static byte[] mendHead(byte[] head, boolean secure) {
        String text = new String(head, StandardCharsets.ISO_8859_1); // one char per byte
        int eol = text.indexOf("\r\n");
        String line = eol < 0 ? text : text.substring(0, eol);
        int first = line.indexOf(' ');
        int last = line.lastIndexOf(' ');
        StringBuilder out = new StringBuilder();
        if (first > 0 && last > first) {
            out.append(line, 0, first + 1);
            String target = line.substring(first + 1, last);
            for (int i = 0; i < target.length(); i++) {
                char c = target.charAt(i);
                boolean escapeOk = c == '%' && i + 2 < target.length()
                        && Character.digit(target.charAt(i + 1), 16) >= 0 && Character.digit(target.charAt(i + 2), 16) >= 0;
                if (escapeOk || (c > 0x20 && c < 0x7f && "\"<>\\^`{|}[]#%".indexOf(c) < 0)) {
                    out.append(c);
                } else {
                    out.append('%').append(String.format("%02X", (int) c));
                }
            }
            out.append(line.substring(last));
        } else {
            out.append(line);
        }
        out.append("\r\n");
        List<String> headers = new ArrayList<>();
        for (String h : (eol < 0 ? "" : text.substring(eol + 2)).split("\r\n")) {
            String name = h.contains(":") ? h.substring(0, h.indexOf(':')).trim().toLowerCase(Locale.ROOT) : "";
            if (!h.isEmpty() && !name.equals("connection") && !name.equals("keep-alive") && !name.equals("proxy-connection")) {
                headers.add(h);
            }
        }
        headers.add("Connection: close");
        headers.add("X-Forwarded-Proto: " + (secure ? "https" : "http"));
        for (String h : headers) {
            out.append(h).append("\r\n");
        }
        out.append("\r\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static void close(ServerSocket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
    }

    // ------------------------------------------------------------------ TLS

    /** The TLS context for port 443, from target/stub-tls/stub.jks (made by keytool the first time, then reused). */
    private static SSLContext sslContext() throws Exception {
        synchronized (MemberServiceStub.class) {
            if (!Files.exists(KEY_STORE)) {
                Files.createDirectories(KEY_STORE.getParent());
                Path tmp = Files.createTempFile(KEY_STORE.getParent(), "stub", ".jks.tmp");
                Files.delete(tmp); // keytool wants to create the file itself
                StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
                for (String h : HOSTS) {
                    san.append(",dns:").append(h);
                }
                Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "36500",
                        "-dname", "CN=MemberService stub", "-ext", san.toString(), "-keystore", tmp.toString(),
                        "-storetype", "JKS", "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD, "-noprompt")
                        .redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0 || !Files.exists(tmp)) {
                    throw new IOException("keytool failed: " + out);
                }
                try {
                    Files.move(tmp, KEY_STORE); // never replaces: a JVM may have cached the first one
                } catch (IOException raced) { // another JVM made it first: keep theirs
                    Files.deleteIfExists(tmp);
                }
            }
        }
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            ks.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
