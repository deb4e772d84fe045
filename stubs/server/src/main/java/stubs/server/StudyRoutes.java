// Stands in for the institute server's study content, curriculum and question bank (jobs J115-J126): chapters,
// activities, worksheets and study guides of a chapter, library items assigned to a class (by reference_id) and
// their removal, questions of a chapter and a subject's teachers; also the content-library server's (lg/) grades,
// subjects, chapters and items.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class StudyRoutes {
    /** Path part, table, list name and content-type column of each kind of study content. */
    static final String[][] KINDS = {{"activities", "activities", "Activities", "content_type"},
            {"worksheet", "worksheets", "Worksheet", "content_type"}, {"studyguide", "study_guides", "Study Guide", "content_type_id"}};

    private StudyRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        // Rows without a status count as enabled.
        s.on("GET", "api/inslg/chapter/{gradeId}/{subjectid}/{status}", q -> Rows.list("Chapter", db.where("chapters",
                r -> Rows.i(r, "grade_id") == q.pi("gradeId") && Rows.i(r, "subject_id") == q.pi("subjectid")
                        && (r.has("status") ? Rows.i(r, "status") : 1) == q.pi("status"))));

        for (String[] k : KINDS) {
            String t = k[1];
            // GetActivities: the chapter's items; difficulty_type and content type 0 mean any.
            s.on("POST", "api/inslg/" + k[0] + "/get", q -> list(db, k[2], db.where(t, r -> Rows.i(r, "institute_id") == q.bi("institute_id")
                    && Rows.i(r, "status") == q.bi("status_id") && Rows.i(r, "grade_id") == q.bi("grade_id")
                    && Rows.i(r, "subject_id") == q.bi("subject_id") && Rows.i(r, "chapter_id") == q.bi("chapter_id")
                    && (q.bi("difficulty_type") == 0 || Rows.i(r, "difficulty_type") == q.bi("difficulty_type"))
                    && (q.bi("content_type_id") == 0 || Rows.i(r, k[3]) == q.bi("content_type_id")))));

            // GetStudyByReference: where a library item is assigned in the institute.
            s.on("POST", "api/inslg/" + k[0] + "/reference/get", q -> list(db, k[2], db.where(t, "institute_id", q.bi("institute_id"),
                    "reference_id", q.bi("reference_id"), "status", q.bi("status_id"))));

            s.on("POST", "api/inslg/" + k[0] + "/add", q -> {
                if (!assigned(db, t, q.body()).isEmpty()) return Rows.fail("Already Assigned To This Chapter");
                JsonObject r = q.body().deepCopy();
                r.addProperty("division_id", 0);
                r.addProperty("status", 1);
                db.insert(t, r);
                return Rows.ok(k[2] + " Added", null);
            });

            // DeleteStudy: the library item's assignment to one chapter of a class.
            s.on("PUT", "api/inslg/" + k[0] + "/delete", q -> {
                List<JsonObject> found = assigned(db, t, q.body());
                db.delete(t, r -> found.contains(r));
                return found.isEmpty() ? Rows.fail("Not Assigned") : Rows.ok(k[2] + " Removed", null);
            });
        }

        // GetQuestions: the chapter's questions of one mark value.
        s.on("POST", "api/inslg/question/get", q -> Rows.list("Question", db.where("questions", "subject_id", q.bi("subject_id"),
                "chapter_id", q.bi("chapter_id"), "question_type", q.bi("question_type"), "status", 1)));

        s.on("GET", "api/inslg/subjectfacultymapping/getSubjectFacultyMappingByUser/{gradeid}/{subjectid}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : db.where("subject_faculty", "grade_id", q.p("gradeid"), "subject_id", q.p("subjectid"), "status", 1))
                out.add(Shapes.mapping(db, Rows.i(f, "user_id"), Rows.i(f, "institute_id")));
            return Rows.list("Staff", out);
        });

        // The content library: rows of one server (1 English, 2 Hindi), narrowed by grade, subject and chapter.
        s.on("GET", "lg/insgrade/get/all/{serverid}", q -> Rows.list("Grade", db.where("lg_grades", "server_id", q.p("serverid"))));
        s.on("GET", "lg/inssubject/get/all/{serverid}/{gradeid}", q ->
                Rows.list("Subject", db.where("lg_subjects", "server_id", q.p("serverid"), "grade_id", q.p("gradeid"))));
        s.on("GET", "lg/inschapter/get/all/{serverid}/{gradeid}/{subjectid}", q -> Rows.list("Chapter",
                db.where("lg_chapters", "server_id", q.p("serverid"), "grade_id", q.p("gradeid"), "subject_id", q.p("subjectid"))));
        s.on("GET", "lg/activities/get/{serverid}/{gradeid}/{subjectid}/{chapterid}", q -> lg(db, "Activities", "lg_activities", q, null));
        s.on("GET", "lg/worksheets/get/{serverid}/{gradeid}/{subjectid}/{chapterid}", q -> lg(db, "Worksheet", "lg_worksheets", q, null));
        s.on("GET", "lg/studyguide/get/all/{serverid}/{gradeid}/{subjectid}/{chapterid}/{contenttype}", q ->
                lg(db, "Study Guide", "lg_study_guides", q, q.p("contenttype")));
    }

    /** Rows of t holding library item b.reference_id for b's institute, department, grade, subject and chapter. */
    static List<JsonObject> assigned(Db db, String t, JsonObject b) {
        return db.where(t, "institute_id", Rows.i(b, "institute_id"), "reference_id", Rows.i(b, "reference_id"),
                "department_id", Rows.i(b, "department_id"), "grade_id", Rows.i(b, "grade_id"),
                "subject_id", Rows.i(b, "subject_id"), "chapter_id", Rows.i(b, "chapter_id"));
    }

    static JsonObject list(Db db, String what, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(content(db, r));
        return Rows.list(what, out);
    }

    /** An institute content row with its grade, subject and chapter. */
    static JsonObject content(Db db, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("grade", Shapes.grade(db, db.byId("grades", Rows.i(r, "grade_id"))));
        o.add("subject", Shapes.copy(db.byId("subjects", Rows.i(r, "subject_id"))));
        o.add("chapter", Shapes.copy(db.byId("chapters", Rows.i(r, "chapter_id"))));
        return o;
    }

    /** Library items of a chapter (of one type_id when given), with their grade, subject and chapter. */
    static JsonObject lg(Db db, String what, String t, Req q, String type) {
        JsonArray out = new JsonArray();
        for (JsonObject r : db.where(t, "server_id", q.p("serverid"), "ins_grade_id", q.p("gradeid"),
                "ins_subject_id", q.p("subjectid"), "ins_chapter_id", q.p("chapterid"), "status", 1)) {
            if (type != null && !type.equals(Rows.s(r, "type_id"))) continue;
            JsonObject o = r.deepCopy();
            o.add("grade", Shapes.copy(db.byId("lg_grades", Rows.i(r, "ins_grade_id"))));
            o.add("subject", Shapes.copy(db.byId("lg_subjects", Rows.i(r, "ins_subject_id"))));
            o.add("chapter", Shapes.copy(db.byId("lg_chapters", Rows.i(r, "ins_chapter_id"))));
            out.add(o);
        }
        return Rows.list(what, out);
    }
}
