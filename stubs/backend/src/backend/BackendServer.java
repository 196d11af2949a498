// Stand-in for the app's backend (the real one can't be had): a small HTTP server on 127.0.0.1 that
// speaks the app's wire format (signed JSON envelope POSTs, multipart uploads) over in-memory state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    final Db db;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();

    public interface Route { JsonObject handle(Req q) throws Exception; }

    private BackendServer(int port, Path seed) throws IOException {
        db = new Db(seed);
        new ConfigRoutes().register(this);
        new AccountRoutes().register(this);
        new StoreRoutes().register(this);
        new CartOrderRoutes().register(this);
        new WalletRoutes().register(this);
        new SocialRoutes().register(this);
        new PetMessageRoutes().register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the given port (0 = any free port); the seed is backend.seed or stubs/backend/seed.json. */
    public static BackendServer start(int port) {
        try { return new BackendServer(port, seedPath()); }
        catch (IOException e) { throw new IllegalStateException("backend stand-in failed to start", e); }
    }

    static Path seedPath() {
        String p = System.getProperty("backend.seed");
        if (p != null && !p.isEmpty()) return Paths.get(p);
        for (String c : new String[]{"stubs/backend/seed.json", "seed.json", "../stubs/backend/seed.json", "backend/seed.json"}) {
            if (Files.exists(Paths.get(c))) return Paths.get(c);
        }
        throw new IllegalStateException("seed.json not found: set -Dbackend.seed or run from the repo root");
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
    }

    void on(String path, Route r) { routes.put(path, r); }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) { serveGet(ex, path); return; }
            byte[] body = readAll(ex.getRequestBody());
            if (path.endsWith("app_pic/uploadPic.do") || path.endsWith("app_video/uploadVideo.do")) {
                send(ex, 200, "application/json; charset=utf-8", upload(ex, body, path.contains("video")).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject reply;
            Route r = routes.get(path);
            if (r == null) reply = Api.fail(404, "unknown endpoint " + path);
            else {
                String text = new String(body, StandardCharsets.UTF_8);
                JsonObject env;
                try { env = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { env = null; }
                if (env == null || !env.has("data") || !env.get("data").isJsonObject()) reply = Api.fail(400, "bad request body");
                else if (!signOk(env)) reply = Api.fail(401, "sign error");
                else {
                    Req q = new Req(this, path, env.getAsJsonObject("data"));
                    synchronized (db) {
                        try { reply = r.handle(q); }
                        catch (Api.Fail f) { reply = Api.fail(f.code, f.getMessage()); }
                        catch (RuntimeException e) { e.printStackTrace(); reply = Api.fail(500, "server error: " + e); }
                    }
                }
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally { ex.close(); }
    }

    /** sign = md5(createTime + compact text of data, keys as sent). Gson keeps key order, so re-serialising gives the client's text. */
    static boolean signOk(JsonObject env) {
        JsonElement t = env.get("createTime"), s = env.get("sign");
        if (t == null || s == null || t.isJsonNull() || s.isJsonNull()) return false;
        return md5(t.getAsString() + env.get("data").toString()).equalsIgnoreCase(s.getAsString());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] f = files.get(path);
        if (f != null) { send(ex, 200, fileTypes.getOrDefault(path, "application/octet-stream"), f); return; }
        if (path.startsWith("upload/music/") && db.one("music", "URL", "/" + path) != null) { send(ex, 200, "audio/mpeg", "ID3".getBytes(StandardCharsets.ISO_8859_1)); return; }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("upload/text/(\\d+)\\.html").matcher(path);
        if (m.find()) {
            JsonObject t = db.one("texts", "CATEGORY", m.group(1));
            String html = "<html><head><meta charset=\"utf-8\"></head><body>" + (t == null ? "" : Api.str(t, "CONTENT")) + "</body></html>";
            send(ex, t == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.isEmpty()) { send(ex, 200, "text/plain", "backend stand-in".getBytes(StandardCharsets.UTF_8)); return; }
        send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    /** Multipart: keeps each part that has a filename and answers its path (relative to this server). */
    private JsonObject upload(HttpExchange ex, byte[] body, boolean video) {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || !ct.contains("boundary=")) return Api.fail(400, "multipart expected");
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        java.util.List<String> paths = new java.util.ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"?([^\"\\r\\n;]*)").matcher(head);
                java.util.regex.Matcher nm = java.util.regex.Pattern.compile("name=\"?([^\"\\r\\n;]*)").matcher(head);
                if (fm.find() && nm.find() && "PICS".equals(nm.group(1))) {
                    int dataEnd = next - 2; // strip CRLF before the delimiter
                    byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                    String name = fm.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                    if (name.isEmpty()) name = "file";
                    String p = "upload/" + (video ? "video" : "pic") + "/" + db.nextId("_upload") + "_" + name;
                    files.put(p, content);
                    java.util.regex.Matcher tm = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                    fileTypes.put(p, tm.find() ? tm.group(1).trim() : "application/octet-stream");
                    paths.add("/" + p);
                }
            }
            pos = next;
        }
        if (paths.isEmpty()) return Api.fail(400, "no PICS part with a file");
        String joined = String.join(";", paths);
        JsonObject r = Api.ok(joined);
        r.addProperty("data2", joined);
        r.addProperty("url", baseUrl() + paths.get(0).substring(1));
        return r;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
