// Stands in for the institute server's reply helpers: the {success, description, data} envelope, row fields and dates.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

public final class Rows {
    static final Gson GSON = new Gson();
    /** The app's usual date text, e.g. "2024-06-01 09:30:00 AM". */
    public static final String DATE_TIME = "yyyy-MM-dd hh:mm:ss a";

    private Rows() {
    }

    public static JsonObject ok(String description, Object data) {
        return envelope(true, description, data);
    }

    public static JsonObject fail(String description) {
        return envelope(false, description, null);
    }

    public static JsonObject envelope(boolean success, String description, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("description", description == null ? "" : description);
        o.add("data", json(data));
        return o;
    }

    /** Lists become arrays, JsonElements stay, other objects go through Gson. */
    public static JsonElement json(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object e : (Collection<?>) o) a.add(json(e));
            return a;
        }
        return GSON.toJsonTree(o);
    }

    public static int i(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }

    public static long l(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    public static String s(JsonObject r, String k) {
        JsonElement e = r == null ? null : r.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** Epoch ms of a date column: "yyyy-MM-dd hh:mm:ss a" text or epoch ms; -1 when missing or not a date. */
    public static long ms(JsonObject r, String k) {
        String v = s(r, k);
        if (v == null || v.isEmpty()) return -1;
        if (v.matches("\\d{9,}")) return Long.parseLong(v);
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.US).parse(v).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String now() {
        return format(DATE_TIME, System.currentTimeMillis());
    }
}
