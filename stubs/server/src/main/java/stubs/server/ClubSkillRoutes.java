// Stands in for the institute server's club, house, skill and achievement endpoints (jobs J127-J136): clubs and
// their members, houses and their members by class, the skill masters and their icons, users' skills, achievements
// and the summaries counted from them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.EUserType;

import java.util.List;

final class ClubSkillRoutes {
    private ClubSkillRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.on("GET", "api/inslg/club/get/{instituteid}/{status}", q ->
                Rows.list("Club", db.where("clubs", "institute_id", q.p("instituteid"), "status", q.p("status"))));

        // club_members.role: 1 staff representative, 2 student representative, 3 member.
        s.on("GET", "api/inslg/clubmember/get/group/{clubid}/{status}", q -> {
            JsonObject d = Rows.arrays(GROUPS);
            for (JsonObject cm : db.where("club_members", "club_id", q.p("clubid"), "status", q.p("status"))) {
                JsonObject m = Shapes.mappingRow(db, Rows.i(cm, "user_id"), 0);
                if (m == null) continue;
                JsonObject o = new JsonObject();
                o.add("users", Shapes.user(db, Rows.i(m, "user_id")));
                o.add("grade", Shapes.copy(db.byId("grades", Rows.i(m, "grade_id"))));
                o.add("division", Shapes.copy(db.byId("divisions", Rows.i(m, "division_id"))));
                o.add("department", Shapes.copy(db.byId("departments", Rows.i(m, "department_id"))));
                d.getAsJsonArray(GROUPS[Math.max(0, Math.min(2, Rows.i(cm, "role") - 1))]).add(o);
            }
            return Rows.ok("Club Members", d);
        });

        s.on("GET", "api/inslg/house/get/houselist/{instituteid}", q ->
                Rows.list("House", db.where("houses", "institute_id", q.p("instituteid"))));

        // Staff of the house are its staff representatives; its students of the request's class are
        // representatives (house_representative 1) or members.
        s.on("POST", "api/inslg/house/get/group", q -> {
            JsonObject d = Rows.arrays(GROUPS);
            for (JsonObject m : db.where("user_mappings", "institute_id", q.bi("institute_id"), "house_id", q.bi("house_id"), "user_status", q.bi("status_id"))) {
                int t = Rows.i(m, "user_type_id");
                if (t == EUserType.USER_TYPE_PARENT.getCode() || t == EUserType.USER_TYPE_STUDENT.getCode() && !inClass(m, q.body())) continue;
                d.getAsJsonArray(GROUPS[t != EUserType.USER_TYPE_STUDENT.getCode() ? 0 : Rows.i(m, "house_representative") == 1 ? 1 : 2]).add(Shapes.mapping(db, m));
            }
            return Rows.ok("House Members", d);
        });

        s.on("GET", "api/inslg/academicyear/list/{instituteid}", q ->
                Rows.list("Academic Year", db.where("academic_years", "institute_id", q.p("instituteid"))));

        for (String p : new String[]{"skill/get/skillmaster", "skillmaster/get"})
            s.on("GET", "api/inslg/" + p + "/{instituteid}", q ->
                    Rows.list("Skill", db.where("skills_master", "institute_id", q.p("instituteid"))));

        s.on("GET", "api/inslg/skillicon/getall/{category}", q ->
                Rows.list("Skill Icon", db.where("skill_icons", "skill_category", q.p("category"))));

        // add_all_students 1 also gives the new skill, as a beginner, to every enabled student of the institute.
        s.on("POST", "api/inslg/skillmaster/add", q -> {
            JsonObject sm = q.body().deepCopy();
            sm.add("icon_url", sm.remove("image_url"));
            sm = db.insert("skills_master", sm);
            if (q.bi("add_all_students") == 1)
                for (JsonObject m : db.where("user_mappings", "institute_id", q.bi("institute_id"), "user_type_id", EUserType.USER_TYPE_STUDENT.getCode(), "user_status", 1)) {
                    JsonObject sk = new JsonObject();
                    for (String k : new String[]{"institute_id", "user_id", "user_type_id"}) sk.add(k, m.get(k));
                    sk.add("skill_master_id", sm.get("id"));
                    sk.addProperty("level", 1);
                    sk.addProperty("score", 0);
                    sk.addProperty("status", 1);
                    sk.add("added_by", sm.get("added_by"));
                    db.insert("skills", sk);
                }
            return Rows.ok("Skill Added", null);
        });

        s.on("POST", "api/inslg/skill/add", q -> {
            if (db.first("skills", "user_id", q.bi("user_id"), "skill_master_id", q.bi("skill_master_id")) != null)
                return Rows.fail("Skill Already Added");
            db.insert("skills", q.body());
            return Rows.ok("Skill Added", null);
        });

        s.on("POST", "api/inslg/skill/get", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject sk : db.where("skills", "user_id", q.bi("user_id"), "institute_id", q.bi("institute_id")))
                out.add(skill(db, sk, 0, Long.MAX_VALUE));
            return Rows.list("Skill", out);
        });

        // GetUserSkills: the users of the listed types (and class, where given) who have the skill.
        s.on("POST", "api/inslg/skill/get/user", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject sk : db.where("skills", "skill_master_id", q.bi("skill_master_id"), "institute_id", q.bi("institute_id"))) {
                JsonObject m = Shapes.mappingRow(db, Rows.i(sk, "user_id"), q.bi("institute_id"));
                if (m == null || !inClass(m, q.body()) || !Rows.typeIn(m, q.body().get("user_type_list"))) continue;
                JsonObject o = new JsonObject();
                o.add("users", Shapes.mapping(db, m));
                o.add("skill", skill(db, sk, 0, Long.MAX_VALUE));
                out.add(o);
            }
            return Rows.list("User Skill", out);
        });

        s.on("POST", "api/inslg/achievement/add", q -> {
            db.insert("achievements", q.body());
            return Rows.ok("Achievement Added", null);
        });

        s.on("POST", "api/inslg/achievement/get", q ->
                Rows.list("Achievement", db.where("achievements", "user_id", q.bi("user_id"), "skill_id", q.bi("skill_id"))));

        // Two bodies share this path: GetAchievementsSummary (with user_id, dates as epoch ms) lists the skill's
        // achievements in the range; GetSkillSummary (dates as text) gives each user with the skill the
        // average mark of their achievements in the range.
        s.on("POST", "api/inslg/achievement/summary", q -> {
            JsonObject b = q.body();
            long from = Rows.ms(b, "start_date"), to = Rows.ms(b, "end_date");
            JsonArray out = new JsonArray();
            if (b.has("user_id")) {
                for (JsonObject a : db.where("achievements", "skill_master_id", q.bi("skill_master_id"), "institute_id", q.bi("institute_id"))) {
                    JsonObject m = Shapes.mappingRow(db, Rows.i(a, "user_id"), 0);
                    long t = Rows.ms(a, "achievement_date");
                    if (m != null && inClass(m, b) && Rows.typeIn(m, b.get("user_type_id_list")) && t >= from && t <= to) out.add(a.deepCopy());
                }
                return Rows.list("Achievement", out);
            }
            for (JsonObject sk : db.where("skills", "skill_master_id", q.bi("skill_master_id"), "institute_id", q.bi("institute_id"))) {
                JsonObject m = Shapes.mappingRow(db, Rows.i(sk, "user_id"), q.bi("institute_id"));
                if (m == null || !inClass(m, b) || !Rows.typeIn(m, b.get("user_type_id_list"))) continue;
                JsonObject o = new JsonObject();
                JsonObject one = skill(db, sk, from, to);
                o.add("average", one.get("score"));
                o.add("user", Rows.json(List.of(Shapes.mapping(db, m))));
                o.add("skill", Rows.json(List.of(one)));
                out.add(o);
            }
            return Rows.list("Skill Summary", out);
        });
    }

    static final String[] GROUPS = {"staff_representative", "representative", "member"};

    /** The mapping is in the body's class; a 0 department, grade or division takes in all. */
    static boolean inClass(JsonObject m, JsonObject body) {
        return Rows.fits(body, m, "department_id", "grade_id", "division_id");
    }

    /** A Skills object with its skill_master; its score is the average mark of its achievements dated in [from, to] (the stored score when none). */
    static JsonObject skill(Db db, JsonObject sk, long from, long to) {
        JsonObject o = sk.deepCopy();
        o.add("skill_master", Shapes.copy(db.byId("skills_master", Rows.i(sk, "skill_master_id"))));
        float sum = 0;
        int n = 0;
        for (JsonObject a : db.where("achievements", "skill_id", sk.get("id"))) {
            long t = Rows.ms(a, "achievement_date");
            if (t >= from && t <= to) {
                sum += a.get("mark").getAsFloat();
                n++;
            }
        }
        if (n > 0) o.addProperty("score", sum / n);
        return o;
    }
}
