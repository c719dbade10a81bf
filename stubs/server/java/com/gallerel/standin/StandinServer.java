// Stand-in for the app's network hosts (its own *.example servers and the outside APIs it calls), which can't be had here.
// https on 443 and http on 80 on this machine; the JVM's jdk.net.hosts.file points the host names here (see README).
// A request is answered by the route registered for its host and path, else by the file data/<host>/<path> if there is one.
package com.gallerel.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandinServer {

    /** What a route gets: the request's host, path, decoded query parameters and body. */
    public static class Request {
        public String method, host, path;
        public Map<String, String> query = new LinkedHashMap<>();
        public byte[] body;

        public String param(String name) {
            return query.get(name);
        }
    }

    /** What a route gives back. */
    public static class Response {
        public final int status;
        public final String type;
        public final byte[] body;

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Response text(String text) {
            return new Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response json(Object json) {
            return new Response(200, "application/json; charset=utf-8", String.valueOf(json).getBytes(StandardCharsets.UTF_8));
        }

        public static Response notFound() {
            return new Response(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    public interface Route {
        Response answer(Request request) throws Exception;
    }

    private static final Map<String, Route> routes = new HashMap<>();
    private static boolean started;

    /** Registers the answer for one host and path ("host/path"). */
    public static void route(String host, String path, Route route) {
        routes.put(host + path, route);
    }

    /** The folder of the server's data files (stubs/server/data). */
    public static Path data() {
        return Paths.get(System.getProperty("standin.data", "stubs/server/data"));
    }

    /** A data file as text. */
    public static String read(String file) throws IOException {
        return new String(Files.readAllBytes(data().resolve(file)), StandardCharsets.UTF_8);
    }

    /**
     * Starts the server once per JVM; every area registers its routes here. Each Robolectric
     * sandbox (a test class with another graphics mode, say) loads its own copy of this class, so
     * the copy that called start last answers, and the routes' counters are that test's own.
     */
    public static synchronized void start() throws Exception {
        if (!started) Routes.register();
        started = true;
        System.getProperties().put("standin.handler", (HttpHandler) StandinServer::handle);
        if (System.getProperty("standin.started") != null) return;
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pw);
        // The server's TLS runs on Conscrypt, the provider that Robolectric puts first.
        SSLContext ssl = SSLContext.getInstance("TLS", new org.conscrypt.OpenSSLProvider());
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpHandler latest = exchange -> ((HttpHandler) System.getProperties().get("standin.handler")).handle(exchange);
        https.createContext("/", latest);
        https.setExecutor(Executors.newCachedThreadPool(StandinServer::daemon));
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress(80), 0);
        http.createContext("/", latest);
        http.setExecutor(Executors.newCachedThreadPool(StandinServer::daemon));
        http.start();
        System.setProperty("standin.started", "true");
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        return t;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
            request.path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    request.query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            request.body = exchange.getRequestBody().readAllBytes();
            Route route = routes.get(request.host + request.path);
            if (route != null) {
                response = route.answer(request);
            } else {
                // A path with no route and no data file gets a 404 with the body "not found" here,
                // whatever the real host would answer.
                Path file = data().resolve(request.host + request.path).normalize();
                response = file.startsWith(data()) && Files.isRegularFile(file)
                        ? new Response(200, type(file), Files.readAllBytes(file)) : Response.notFound();
            }
        } catch (Exception e) {
            response = new Response(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static String type(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        return "application/octet-stream";
    }
}
