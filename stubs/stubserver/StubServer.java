// Replacement for the app's unreachable servers: the REST API (mapi), the sign-in CRM JSON-RPC API and
// the ID JSON-RPC API, plus the payment page and the ticket HTML, all from one small HTTPS server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves, on HTTPS port 443 (the URLs have no port), the hosts {@link #HOSTS}:
 * {@code mapi[.devN|.demo].kassa.rambler.ru/api/...} (REST, {@link Mapi}), {@code auth-api.example/cgi-bin/crm_external/}
 * (CRM JSON-RPC, {@link Crm}) and {@code id.rambler.ru/jsonrpc} (ID JSON-RPC, {@link Id}); the payment page lives on the mapi host,
 * the ticket HTML on tickets.example (the only host the app takes ticket pages from). The certificate ({@code stub.p12}, password {@code changeit}) names all
 * hosts; the same file is the tests' trust store, since the CRM and ID clients check certificates.
 * {@link Images} answers the image resize host img.cdn.example on plain HTTP port 80 of the same address, and the
 * picture host img.kassa.example here.
 * <p>
 * Several test JVMs run on this machine at once, so each JVM's server binds its own loopback address
 * 127.a.b.c (a.b from the process id, c the first free one) and writes the file that {@code jdk.net.hosts.file}
 * names (the pom gives every surefire fork its own file under target/), mapping the hosts to that address. The JDK
 * reads that file at each lookup, so {@link #start()} must run before the first lookup (tests: @BeforeClass); in
 * test JVMs only these hosts and localhost resolve, and only once the file is written.
 * Without the property (e.g. {@link #main}) it writes {@code target/stubserver-hosts} and prints its address.
 * The app is pointed at the stage whose host it should use through its own {@code key_stage} setting.
 * <p>
 * Codes the server "sends": an SMS code is the last four digits of the phone; a letter code is {@link Crm#LETTER_CODE};
 * a captcha answer is the number in its order id. Users: {@link Id} and {@link Crm} list them.
 */
public final class StubServer {
    static final List<String> HOSTS = new ArrayList<>(Arrays.asList(
            "mapi.kassa.rambler.ru", "mapi.demo.kassa.rambler.ru", "id.rambler.ru", "auth-api.example", "tickets.example"));
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpsServer server;
    private static Mapi mapi;
    private static Crm crm;
    private static Id id;

    static {
        for (int i = 1; i <= 10; i++) HOSTS.add("mapi.dev" + i + ".kassa.rambler.ru");
        HOSTS.add("img.cdn.example");
        HOSTS.add("img01.images.example");
        HOSTS.add("images.example");
        HOSTS.add("img.kassa.example");
    }

    private StubServer() {}

    /** Starts the server once per JVM and maps the hosts to it; later calls return at once. */
    public static synchronized void start() {
        if (server != null || System.getProperty("stubserver.address") != null) return;
        try {
            String pid = ManagementFactory.getRuntimeMXBean().getName().split("@")[0];
            int n = Integer.parseInt(pid);
            HttpsServer s = null;
            String address = null;
            for (int c = 2; s == null && c < 255; c++) {
                address = "127." + ((n >> 8) & 255) + "." + (n & 255) + "." + c;
                try {
                    s = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(bytes(address)), 443), 50);
                } catch (BindException taken) {
                    s = null;
                }
            }
            if (s == null) throw new IOException("no free loopback address");
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }));
            mapi = new Mapi();
            Map<String, String> sessions = new HashMap<>(); // one back end: the CRM's session check knows the ID's sessions
            crm = new Crm(sessions);
            id = new Id(sessions);
            s.createContext("/", StubServer::handle);
            s.start();
            Images.start(s.getAddress().getAddress(), s.getExecutor());
            writeHosts(address);
            server = s;
            System.setProperty("stubserver.address", address);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        System.clearProperty("stubserver.address");
    }

    /** Runs the server until the process is killed. */
    public static void main(String[] args) {
        start();
        System.out.println("stub server on " + System.getProperty("stubserver.address") + ":443, hosts file "
                + hostsFile().getAbsolutePath());
    }

    private static byte[] bytes(String address) {
        String[] p = address.split("\\.");
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) b[i] = (byte) Integer.parseInt(p[i]);
        return b;
    }

    private static File hostsFile() {
        return new File(System.getProperty("jdk.net.hosts.file", "target/stubserver-hosts"));
    }

    private static void writeHosts(String address) throws IOException {
        StringBuilder sb = new StringBuilder("127.0.0.1 localhost\n");
        for (String h : HOSTS) sb.append(address).append(' ').append(h).append('\n');
        File file = hostsFile().getAbsoluteFile();
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(sb.toString().getBytes("UTF-8"));
        }
        if (!tmp.renameTo(file)) throw new IOException("cannot write " + file);
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "stubs/stubserver/stub.p12"))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        // Robolectric puts Conscrypt first among the providers for each test. Once it is there, the JDK's TLS server
        // fails to set up its EC groups (Conscrypt's EC parameters reject binary curves), so the server then uses
        // Conscrypt itself; before that (start() in @BeforeClass) it uses the JDK's and sets those groups up now.
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt == null) {
            try {
                Class.forName("sun.security.ssl.NamedGroup");
            } catch (ClassNotFoundException olderJdk) {
                // Java 8 has no such class and sets its groups up elsewhere.
            }
        }
        SSLContext context = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange ex) throws IOException {
        if ("img.kassa.example".equals(ex.getRequestHeaders().getFirst("Host"))) {
            Images.picture(ex);
            return;
        }
        Request req = new Request(ex);
        Object reply;
        int status = 200;
        try {
            synchronized (StubServer.class) {
                if (req.path.startsWith("/jsonrpc")) reply = id.call(req.json());
                else if (req.path.startsWith("/cgi-bin/crm_external")) reply = crm.call(req.json());
                else if (req.path.startsWith("/api/")) reply = mapi.call(req);
                else reply = mapi.page(req);
            }
        } catch (Mapi.Failure f) {
            status = f.status;
            reply = o("error", o("code", f.code, "description", f.getMessage()));
        } catch (RuntimeException e) {
            status = 400;
            reply = o("error", o("code", 400, "description", "Bad request: " + e));
        }
        if (reply == null) {
            status = 404;
            reply = o("error", o("code", 404, "description", "not found"));
        }
        boolean html = reply instanceof String;
        byte[] body = (html ? (String) reply : GSON.toJson(reply)).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        boolean head = req.method.equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    /** Builds a JSON object from name, value pairs; null values are left out. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A string member of a JSON object, looked up under any of the names, ignoring case. */
    static String str(JsonObject obj, String... names) {
        if (obj == null) return null;
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            for (String n : names) {
                if (e.getKey().equalsIgnoreCase(n) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
            }
        }
        return null;
    }

    /** One HTTP request: method, path, decoded query parameters (repeated ones kept) and body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final String body;
        final String host;
        final String session;
        final String device;
        final String instance;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            host = ex.getRequestHeaders().getFirst("Host");
            String rsid = ex.getRequestHeaders().getFirst("X-Rsid");
            session = rsid != null ? rsid : ex.getRequestHeaders().getFirst("K-Session-Id");
            device = ex.getRequestHeaders().getFirst("X-Auth-Key");
            instance = ex.getRequestHeaders().getFirst("X-InstanceID");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
                    query.computeIfAbsent(k, key -> new ArrayList<>()).add(v);
                }
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            try (InputStream in = ex.getRequestBody()) {
                for (int r; (r = in.read(b)) > 0; ) buf.write(b, 0, r);
            }
            body = buf.toString("UTF-8");
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
        }

        JsonElement bodyJson() {
            return body.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(body);
        }

        JsonObject json() {
            JsonElement e = bodyJson();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }
}
