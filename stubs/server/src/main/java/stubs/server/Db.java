// Stands in for the institute server's database: tables of JSON rows, seeded from stubs/server/data.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class Db {
    final Map<String, JsonArray> tables = new TreeMap<>();

    Db(Path file) throws Exception {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject all = new Gson().fromJson(r, JsonObject.class);
            for (String t : all.keySet()) tables.put(t, all.getAsJsonArray(t));
        }
    }

    public JsonArray table(String t) {
        return tables.computeIfAbsent(t, k -> new JsonArray());
    }

    /** Rows of t that pass the filter, in stored order. */
    public List<JsonObject> where(String t, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(t)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Rows of t whose columns equal the given pairs: where("grades", "department_id", 2, "status_id", 1). */
    public List<JsonObject> where(String t, Object... kv) {
        return where(t, r -> matches(r, kv));
    }

    public JsonObject first(String t, Object... kv) {
        List<JsonObject> l = where(t, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject first(String t, Predicate<JsonObject> p) {
        List<JsonObject> l = where(t, p);
        return l.isEmpty() ? null : l.get(0);
    }

    public JsonObject byId(String t, int id) {
        return id == 0 ? null : first(t, "id", id);
    }

    /** Stores a copy of row with the next id and date_created, and returns it. */
    public JsonObject insert(String t, JsonObject row) {
        JsonObject r = row.deepCopy();
        int max = 0;
        for (JsonElement e : table(t)) max = Math.max(max, Rows.i(e.getAsJsonObject(), "id"));
        r.addProperty("id", max + 1);
        if (!r.has("date_created")) r.addProperty("date_created", Rows.now());
        table(t).add(r);
        return r;
    }

    /** Copies every field of values into the row and stamps date_modified. */
    public JsonObject update(JsonObject row, JsonObject values) {
        for (String k : values.keySet()) if (!k.equals("id")) row.add(k, values.get(k));
        row.addProperty("date_modified", Rows.now());
        return row;
    }

    public int delete(String t, Predicate<JsonObject> p) {
        JsonArray a = table(t);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--)
            if (p.test(a.get(i).getAsJsonObject())) { a.remove(i); n++; }
        return n;
    }

    static boolean matches(JsonObject r, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement v = r.get((String) kv[i]);
            if (v == null || v.isJsonNull() || !v.getAsString().equals(String.valueOf(kv[i + 1]))) return false;
        }
        return true;
    }
}
