// Stands in for the institute server's joins: builds the app's reply objects (UserMapping, Institutes, Grades, ...)
// from stored rows. Users' personal fields are stored plain and sent encrypted with the app's own LGEncrytor.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.utils.LGEncrytor;

import java.util.List;

public final class Shapes {
    /** The Users fields whose getters decrypt. */
    static final String[] ENCRYPTED = {"address", "birth_date", "email_id", "f_name", "l_name", "phone", "user_name"};

    private Shapes() {
    }

    /** A Users object: the password stays here, the personal fields go out encrypted. */
    public static JsonObject user(JsonObject u) {
        if (u == null) return null;
        JsonObject o = u.deepCopy();
        o.remove("password");
        for (String k : ENCRYPTED) {
            String v = Rows.s(o, k);
            if (v != null) o.addProperty(k, LGEncrytor.encryptAES(v));
        }
        return o;
    }

    public static JsonObject user(Db db, int id) {
        return user(db.byId("users", id));
    }

    /** An Institutes object with its permission flags, pages and gallery. */
    public static JsonObject institute(Db db, int id) {
        JsonObject r = db.byId("institutes", id);
        if (r == null) return null;
        JsonObject o = r.deepCopy();
        o.add("institute_permission", copy(db.first("institute_permissions", "institute_id", id)));
        o.add("institute_page", copy(db.first("institute_pages", "institute_id", id)));
        o.add("institute_image", Rows.json(db.where("institute_images", "institute_id", id)));
        return o;
    }

    public static JsonObject grade(Db db, JsonObject g) {
        if (g == null) return null;
        JsonObject o = g.deepCopy();
        o.add("department", copy(db.byId("departments", Rows.i(g, "department_id"))));
        return o;
    }

    /** The user's mapping row for an institute (0: any). */
    public static JsonObject mappingRow(Db db, int userId, int instituteId) {
        return db.first("user_mappings", r -> Rows.i(r, "user_id") == userId
                && (instituteId == 0 || Rows.i(r, "institute_id") == instituteId));
    }

    public static JsonObject mapping(Db db, int userId) {
        return mapping(db, userId, 0);
    }

    public static JsonObject mapping(Db db, int userId, int instituteId) {
        return mapping(db, mappingRow(db, userId, instituteId));
    }

    /**
     * A UserMapping: the mapping row with users, institutes, institute_permission, departments, grades,
     * divisions, houses, designations and permissions ([{permission_id}] from the EPermissions names stored;
     * "*" is every permission).
     */
    public static JsonObject mapping(Db db, JsonObject m) {
        if (m == null) return null;
        JsonObject o = m.deepCopy();
        int ins = Rows.i(m, "institute_id");
        o.add("users", user(db, Rows.i(m, "user_id")));
        o.add("institutes", institute(db, ins));
        o.add("institute_permission", copy(db.first("institute_permissions", "institute_id", ins)));
        o.add("departments", copy(db.byId("departments", Rows.i(m, "department_id"))));
        o.add("grades", grade(db, db.byId("grades", Rows.i(m, "grade_id"))));
        o.add("divisions", copy(db.byId("divisions", Rows.i(m, "division_id"))));
        o.add("houses", copy(db.byId("houses", Rows.i(m, "house_id"))));
        o.add("designations", copy(db.byId("designations", Rows.i(m, "designation_id"))));
        JsonArray perms = new JsonArray();
        JsonArray names = m.has("permissions") ? m.getAsJsonArray("permissions") : new JsonArray();
        for (EPermissions p : EPermissions.values())
            for (JsonElement n : names)
                if (n.getAsString().equals("*") || n.getAsString().equals(p.name())) {
                    JsonObject po = new JsonObject();
                    po.addProperty("permission_id", p.getCode());
                    perms.add(po);
                    break;
                }
        o.add("permissions", perms);
        return o;
    }

    /** SubjectGrade rows with their subjects and grade. */
    public static JsonArray subjectGrades(Db db, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject sg : rows) {
            JsonObject o = sg.deepCopy();
            o.add("subjects", copy(db.byId("subjects", Rows.i(sg, "subject_id"))));
            o.add("grade", grade(db, db.byId("grades", Rows.i(sg, "grade_id"))));
            out.add(o);
        }
        return out;
    }

    static JsonObject copy(JsonObject r) {
        return r == null ? null : r.deepCopy();
    }
}
