/*
 * Stand-in for the app's servers (uapi.service.example, api.sample.example, api.device-id.example), which
 * can't be had: one small HTTPS server on this machine that answers the URLs the app names, from the data
 * files standin/*.json and the settings in standin/settings.properties. The app's JVM reaches it through a
 * hosts file (-Djdk.net.hosts.file) and trusts its certificate through -Djavax.net.ssl.trustStore.
 *
 * System properties: standin.bind (127.0.0.1), standin.port (443), standin.keystore (PKCS12 file),
 * standin.storepass (changeit), standin.log (a file the log is appended to; else standard output); any key
 * of settings.properties, prefixed "standin.", overrides it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn {
    static final String API = "uapi.service.example";
    static final String CORE = "api.sample.example";
    static final String DEVICE_ID = "api.device-id.example";

    final Properties settings = new Properties();
    final Gson gson = new Gson();
    final Catalog catalog;
    final Accounts accounts;
    final Files files;
    final Rebates rebates;

    StandIn() throws IOException {
        try (InputStream in = StandIn.class.getResourceAsStream("settings.properties")) {
            settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (String key : settings.stringPropertyNames()) {
            String override = System.getProperty("standin." + key);
            if (override != null) settings.setProperty(key, override);
        }
        catalog = new Catalog(this, readJson("catalog.json"));
        accounts = new Accounts(this, readJson("accounts.json"));
        files = new Files(this);
        rebates = new Rebates(this, readJson("rebates.json"));
    }

    /** One of the data files beside this class. */
    static JsonObject readJson(String name) throws IOException {
        try (InputStream in = StandIn.class.getResourceAsStream(name)) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A request as the areas see it: the query decoded into params, header names in lower case. */
    static final class Request {
        final String method;
        final String host;
        final String path;
        final Map<String, String> params;
        final Map<String, String> headers;
        final String body;

        Request(String method, String host, String path, Map<String, String> params,
                Map<String, String> headers, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        boolean is(String method, String host, String path) {
            return this.method.equals(method) && host.equals(this.host) && path.equals(this.path);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer: an HTTP status, a content type and a body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String body) {
            this(status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        return new Reply(status, o.toString());
    }

    Reply ok(Object body) {
        return new Reply(200, body instanceof JsonElement ? body.toString() : gson.toJson(body));
    }

    /** Answers one request: each area answers what is its own, or null. */
    Reply route(Request r) {
        if (r.is("POST", DEVICE_ID, "/deviceId")) {
            return deviceId(r.body);
        }
        if (r.is("POST", API, "/v1d0/app-button-status")) {
            JsonObject o = new JsonObject();
            o.addProperty("download_button", settings.getProperty("download_button"));
            o.addProperty("rebate_button", settings.getProperty("rebate_button"));
            return ok(o);
        }
        Reply reply = catalog.route(r);
        if (reply == null) reply = accounts.route(r);
        if (reply == null) reply = files.route(r);
        if (reply == null) reply = rebates.route(r);
        return reply != null ? reply : error(404, "Not Found");
    }

    /**
     * The device-id service: the body is the URL-encoded JSON of the device's details; the same
     * details always give the same id.
     */
    Reply deviceId(String body) {
        try {
            JsonObject device = new JsonParser().parse(URLDecoder.decode(body, "UTF-8")).getAsJsonObject();
            StringBuilder key = new StringBuilder();
            for (String field : new String[]{"imei", "mac", "imsi", "androidId", "manufacture", "model"}) {
                JsonElement e = device.get(field);
                key.append(e == null || e.isJsonNull() ? "" : e.getAsString()).append('\n');
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 16; i++) id.append(String.format("%02x", digest[i]));
            JsonObject o = new JsonObject();
            o.addProperty("id", id.toString());
            return ok(o);
        } catch (Exception e) {
            return error(400, "Bad device info");
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host != null && host.indexOf(':') > 0) host = host.substring(0, host.indexOf(':'));
        Map<String, String> params = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, java.util.List<String>> e : ex.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(java.util.Locale.ROOT), e.getValue().get(0));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        Reply reply;
        try {
            reply = route(new Request(ex.getRequestMethod(), host, ex.getRequestURI().getPath(), params,
                    headers, buf.toString("UTF-8")));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "Server Error");
        }
        System.out.println(ex.getRequestMethod() + " " + host + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    static SSLContext sslContext(String keystore, char[] pass) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    public static void main(String[] args) throws Exception {
        String log = System.getProperty("standin.log");
        if (log != null) System.setOut(new java.io.PrintStream(new java.io.FileOutputStream(log, true), true, "UTF-8"));
        String bind = System.getProperty("standin.bind", "127.0.0.1");
        int port = Integer.getInteger("standin.port", 443);
        char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
        StandIn standIn = new StandIn();
        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(System.getProperty("standin.keystore"), pass)));
        server.createContext("/", ex -> standIn.handle(ex));
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        System.out.println("stand-in listening on https://" + bind + ":" + port);
    }
}
