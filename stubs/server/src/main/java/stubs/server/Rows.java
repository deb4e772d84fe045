// Stands in for the institute server's reply helpers: the {success, description, data} envelope, list replies, row and
// request fields, and dates.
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
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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

    /** A list reply: "<what> List" with the rows, or success false and "No <what> Found" when there are none. */
    public static JsonObject list(String what, Object rows) {
        JsonArray a = json(rows).getAsJsonArray();
        return a.size() == 0 ? envelope(false, "No " + what + " Found", a) : ok(what + " List", a);
    }

    /** [{date, key: items}] of the groups in the map's order. */
    public static JsonArray groups(Map<String, JsonArray> by, String key) {
        JsonArray out = new JsonArray();
        by.forEach((date, items) -> {
            JsonObject g = new JsonObject();
            g.addProperty("date", date);
            g.add(key, items);
            out.add(g);
        });
        return out;
    }

    /** An object with an empty array under each key. */
    public static JsonObject arrays(String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, new JsonArray());
        return o;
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

    /** The ints of an array field of the body (empty when missing). */
    public static Set<Integer> ints(JsonObject b, String k) {
        Set<Integer> out = new HashSet<>();
        if (b.has(k) && b.get(k).isJsonArray()) for (JsonElement e : b.getAsJsonArray(k)) out.add(e.getAsInt());
        return out;
    }

    /** Each of the keys that b gives (non-zero) has the same value in r. */
    public static boolean fits(JsonObject b, JsonObject r, String... keys) {
        for (String k : keys) if (i(b, k) != 0 && i(r, k) != i(b, k)) return false;
        return true;
    }

    /** The mapping's user_type_id is in the types array (any when there is none). */
    public static boolean typeIn(JsonObject m, JsonElement types) {
        return types == null || !types.isJsonArray() || types.getAsJsonArray().contains(m.get("user_type_id"));
    }

    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /**
     * Epoch ms of a date column: "yyyy-MM-dd hh:mm:ss a" text, the 24-hour text without the marker that
     * some tables use (observed_today, academic_calendar, photo feeds), or epoch ms; -1 when missing or
     * not a date.
     */
    public static long ms(JsonObject r, String k) {
        String v = s(r, k);
        if (v == null || v.isEmpty()) return -1;
        if (v.matches("\\d{9,}")) return Long.parseLong(v);
        try {
            return new SimpleDateFormat(v.endsWith("M") ? DATE_TIME : "yyyy-MM-dd HH:mm:ss", Locale.US).parse(v).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** The "yyyy-MM-dd" day that a stored or sent date text starts with ("" when there is none). */
    public static String day(String date) {
        return date == null || date.length() < 10 ? "" : date.substring(0, 10);
    }

    /** The "yyyy-MM-dd" day of epoch ms. */
    public static String day(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** Whether the date's day lies in b's start_date..end_date. */
    public static boolean in(JsonObject b, String date) {
        String d = day(date);
        return d.compareTo(day(s(b, "start_date"))) >= 0 && d.compareTo(day(s(b, "end_date"))) <= 0;
    }

    /** Whether the date's day lies in b's start_date..end_date, given in either order; no date is out. */
    public static boolean within(JsonObject b, String date) {
        String a = day(s(b, "start_date")), z = day(s(b, "end_date")), d = day(date);
        if (a.compareTo(z) > 0) {
            String t = a;
            a = z;
            z = t;
        }
        return !d.isEmpty() && d.compareTo(a) >= 0 && d.compareTo(z) <= 0;
    }

    public static String now() {
        return format(DATE_TIME, System.currentTimeMillis());
    }
}
