// Stands in for the institute server's request parsing: path values, query, JSON body and multipart parts.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {
    /** One multipart part; names may repeat (a file part and a text part both called "file"). */
    public static final class Part {
        public String name;
        public String filename;
        public byte[] data;
    }

    public final StubServer server;
    public final Db db;
    final Map<String, String> path;
    final Map<String, String> query = new HashMap<>();
    final String contentType;
    final byte[] raw;
    JsonObject body;
    List<Part> parts;

    Req(StubServer server, HttpExchange ex, Map<String, String> path) throws IOException {
        this.server = server;
        this.db = server.db;
        this.path = path;
        String qs = ex.getRequestURI().getRawQuery();
        if (qs != null)
            for (String kv : qs.split("&")) {
                String[] a = kv.split("=", 2);
                query.put(URLDecoder.decode(a[0], "UTF-8"), a.length > 1 ? URLDecoder.decode(a[1], "UTF-8") : "");
            }
        contentType = ex.getRequestHeaders().getFirst("Content-Type");
        raw = ex.getRequestBody().readAllBytes();
    }

    /** Path value by its {name}. */
    public String p(String name) {
        return path.get(name);
    }

    public int pi(String name) {
        return Integer.parseInt(path.get(name));
    }

    public String q(String name) {
        return query.get(name);
    }

    /** The JSON body (empty object when there is none). */
    public JsonObject body() {
        if (body == null) {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            body = s.isEmpty() ? new JsonObject() : Rows.GSON.fromJson(s, JsonObject.class);
        }
        return body;
    }

    public int bi(String key) {
        return Rows.i(body(), key);
    }

    public String bs(String key) {
        return Rows.s(body(), key);
    }

    /** The first part with this name that carries a file, else the first with this name. */
    public Part part(String name) {
        Part found = null;
        for (Part p : parts())
            if (p.name.equals(name) && (found == null || found.filename == null)) found = p;
        return found;
    }

    public List<Part> parts() {
        if (parts != null) return parts;
        parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return parts;
        // ISO-8859-1 maps bytes 1:1, so file bytes survive the string split.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(Pattern.quote("--" + b.group(1)))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = chunk.substring(0, head);
            Matcher n = Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(headers);
            if (!n.find()) continue;
            Part p = new Part();
            p.name = n.group(1);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            p.filename = f.find() ? f.group(1) : null;
            String content = chunk.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            p.data = content.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(p);
        }
        return parts;
    }
}
