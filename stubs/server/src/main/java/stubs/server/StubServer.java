// Stands in for the app's outside services on one loopback port: the institute server (REST base /api/, also
// /inslg/ at the root), the content-library server (/lg/), the YouTube playlistItems call (/youtube/) and the
// chart service's QR images (/chart), plus the CDN folder (/cdn/) that uploads are served from.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: returns the JSON to send, or a Path to send a file. */
    public interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** Method + path pattern ("api/inslg/grade/get/{departmentId}/{statusId}"; a last "**" takes the rest). */
    static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method)) return null;
            boolean rest = parts[parts.length - 1].equals("**");
            if (rest ? path.length < parts.length : path.length != parts.length) return null;
            Map<String, String> p = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (rest && i == parts.length - 1) {
                    p.put("**", String.join("/", Arrays.copyOfRange(path, i, path.length)));
                } else if (parts[i].startsWith("{")) {
                    p.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return null;
                }
            }
            return p;
        }
    }

    final List<Route> routes = new ArrayList<>();
    public final Db db;
    /** Where uploads are kept; /cdn/** serves from here. */
    public final Path files;
    HttpServer http;
    /** "http://127.0.0.1:PORT/" once started. */
    public String base;

    public StubServer(Path dataFile) throws Exception {
        db = new Db(dataFile);
        files = Files.createTempDirectory("stub-cdn");
        on("GET", "cdn/**", q -> files.resolve(q.p("**")).normalize());
        StartRoutes.register(this);
        ClubSkillRoutes.register(this);
        ChannelRoutes.register(this);
        TransportRoutes.register(this);
        UserRoutes.register(this);
        AttendanceRoutes.register(this);
        ExamRoutes.register(this);
        HomeRoutes.register(this);
        TimetableRoutes.register(this);
        AccountRoutes.register(this);
        DiaryRoutes.register(this);
        HourlyShiftRoutes.register(this);
        StudyRoutes.register(this);
        ProfileRoutes.register(this);
        EventRoutes.register(this);
    }

    public void on(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    public StubServer listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The data file: system property stub.data, else stubs/server/data.json under the working folder. */
    public static Path dataFile() {
        return Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));
    }

    /** For tests: a fresh server with the seed data on a free loopback port; returns its base URL. */
    public static String start() throws Exception {
        return new StubServer(dataFile()).listen(0).base;
    }

    /** Points the app's RestTools (and the QR screens' chart URL) at a server started at base. */
    public static void useFor(String base) {
        System.setProperty("lg.rest.base.url", base + "api/");
        System.setProperty("lg.lg.base.url", base + "lg/");
        System.setProperty("lg.youtube.base.url", base + "youtube/");
        System.setProperty("lg.chart.url", base + "chart");
    }

    /** Usage: StubServer PORT [data.json] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(args.length > 1 ? Paths.get(args[1]) : dataFile()).listen(port);
        System.out.println("Stub server at " + s.base + " (api/, lg/, youtube/, cdn/)");
    }

    void serve(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        // Two client paths start with "/" and so reach the root instead of api/.
        if (raw.startsWith("inslg/")) raw = "api/" + raw;
        String[] path = raw.split("/");
        for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], "UTF-8");
        String method = ex.getRequestMethod();
        Object out = null;
        try {
            for (Route r : routes) {
                Map<String, String> p = r.match(method, path);
                if (p == null) continue;
                Req q = new Req(this, ex, p);
                synchronized (db) {
                    out = r.handler.handle(q);
                }
                break;
            }
            if (out == null) {
                System.err.println("stub: no route for " + method + " /" + raw);
                out = Rows.fail("No route for " + method + " /" + raw);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = Rows.fail("Server error: " + e);
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = HttpURLConnection.HTTP_OK;
        if (out instanceof Path) {
            Path f = (Path) out;
            if (f.startsWith(files) && Files.isRegularFile(f)) {
                body = Files.readAllBytes(f);
                String guess = URLConnection.guessContentTypeFromName(f.getFileName().toString());
                type = guess == null ? "application/octet-stream" : guess;
            } else {
                body = new byte[0];
                status = HttpURLConnection.HTTP_NOT_FOUND;
            }
        } else {
            body = Rows.json(out).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Stores the uploaded file part under cdn/folder/its own name and returns its stub URL. */
    public String saveUpload(Req q, String partName, String folder) throws IOException {
        Req.Part part = q.part(partName);
        if (part == null || part.filename == null) return null;
        Path f = files.resolve(folder).resolve(Paths.get(part.filename).getFileName().toString()).normalize();
        Files.createDirectories(f.getParent());
        Files.write(f, part.data);
        String url = base + "cdn/" + files.relativize(f).toString().replace('\\', '/');
        JsonObject row = new JsonObject();
        row.addProperty("folder", folder);
        row.addProperty("file_name", part.filename);
        row.addProperty("url", url);
        db.insert("uploads", row);
        return url;
    }

    /** URLs the app builds on its fixed CDN host point back here, at the same /cdn/ path. */
    public String local(String url) {
        if (url == null) return null;
        int at = url.indexOf("/cdn/");
        return at < 0 ? url : base + url.substring(at + 1);
    }
}
