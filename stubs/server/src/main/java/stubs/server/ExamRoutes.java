// Stands in for the institute server's exam and mark endpoints (jobs J53-J61): exams by class and status, their
// status changes, exam subjects, exam grades, mark generation and updates, a student's marks; also the subjects of
// a grade (the user listing that the exam screens call is in UserRoutes).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.EExamStatus;
import ins.learnerguru.in.enums.EUserType;

final class ExamRoutes {
    private ExamRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.on("GET", "api/inslg/exam/get/{gradeid}/{divisionid}/{status}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : db.where("exams", "grade_id", q.p("gradeid"), "division_id", q.p("divisionid"), "status_id", q.p("status")))
                out.add(exam(db, e));
            return Rows.list("Exam", out);
        });

        s.on("POST", "api/inslg/exam/add", q -> {
            if (q.bs("title") == null || q.bs("title").isEmpty()) return Rows.fail("Exam name can't be empty");
            JsonObject e = q.body().deepCopy();
            e.addProperty("status_id", EExamStatus.EXAM_CREATED.getCode());
            db.insert("exams", e);
            return Rows.ok("Exam Added", null);
        });

        // Created -> Live -> Completed -> Result Published; Created or Live -> Cancelled.
        status(s, "live", EExamStatus.EXAM_LIVE.getCode(), EExamStatus.EXAM_CREATED.getCode());
        status(s, "completed", EExamStatus.EXAM_COMPLETED.getCode(), EExamStatus.EXAM_LIVE.getCode());
        status(s, "published", EExamStatus.EXAM_RESULT_PUBLISHED.getCode(), EExamStatus.EXAM_COMPLETED.getCode());
        status(s, "cancel", EExamStatus.EXAM_CANCEL.getCode(), EExamStatus.EXAM_CREATED.getCode(), EExamStatus.EXAM_LIVE.getCode());

        s.on("GET", "api/inslg/examgrade/get/{instituteId}", q ->
                Rows.list("Exam Grade", db.where("exam_grades", "institute_id", q.p("instituteId"))));

        s.on("GET", "api/inslg/examsubject/get/{examid}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject es : db.where("exam_subjects", "exam_id", q.p("examid"))) out.add(examSubject(db, es));
            return Rows.list("Exam Subject", out);
        });

        s.on("POST", "api/inslg/examsubject/additem", q -> {
            JsonObject e = db.byId("exams", q.bi("exam_id"));
            if (e == null || Rows.i(e, "status_id") != EExamStatus.EXAM_CREATED.getCode()) return Rows.fail("Exam Not In Created Status");
            if (db.first("exam_subjects", "exam_id", q.bi("exam_id"), "subject_id", q.bi("subject_id")) != null)
                return Rows.fail("Subject Already Added");
            JsonObject es = q.body().deepCopy();
            es.addProperty("max_mark", q.bi("max_mark"));
            es.addProperty("min_mark", q.bi("min_mark"));
            db.insert("exam_subjects", es);
            return Rows.ok("Exam Subject Added", null);
        });

        s.on("POST", "api/inslg/examsubject/removeitem", q -> {
            JsonObject es = db.byId("exam_subjects", q.bi("exam_subject_id"));
            if (es == null) return Rows.fail("Exam Subject Not Found");
            if (Rows.i(db.byId("exams", Rows.i(es, "exam_id")), "status_id") != 0) return Rows.fail("Exam Not In Created Status");
            db.delete("marks", r -> Rows.i(r, "exam_subject_id") == Rows.i(es, "id"));
            db.delete("exam_subjects", r -> r == es);
            return Rows.ok("Exam Subject Removed", null);
        });

        // Adds an empty mark for each enabled student of the class who has none yet, then lists the subject's marks.
        s.on("POST", "api/inslg/mark/generate", q -> {
            JsonObject es = db.byId("exam_subjects", q.bi("exam_subject_id"));
            if (es == null) return Rows.fail("Exam Subject Not Found");
            int division = q.bi("division_id");
            for (JsonObject m : db.where("user_mappings", r -> Rows.i(r, "user_type_id") == EUserType.USER_TYPE_STUDENT.getCode() && Rows.i(r, "user_status") == 1
                    && Rows.i(r, "grade_id") == q.bi("grade_id") && (division == 0 || Rows.i(r, "division_id") == division))) {
                if (db.first("marks", "exam_subject_id", es.get("id"), "user_id", m.get("user_id")) != null) continue;
                JsonObject mark = new JsonObject();
                mark.addProperty("exam_id", Rows.i(es, "exam_id"));
                mark.addProperty("exam_subject_id", Rows.i(es, "id"));
                mark.addProperty("user_id", Rows.i(m, "user_id"));
                mark.addProperty("max_mark", Rows.i(es, "max_mark"));
                mark.addProperty("min_mark", Rows.i(es, "min_mark"));
                mark.addProperty("obtained_mark", 0);
                mark.addProperty("is_pass", 0);
                mark.addProperty("is_absent", 0);
                mark.addProperty("is_grade", Rows.i(es, "is_grade_based"));
                mark.addProperty("status_id", 1);
                mark.addProperty("added_by", q.bi("added_by"));
                db.insert("marks", mark);
            }
            return marks(db, db.where("marks", "exam_subject_id", es.get("id")));
        });

        // user_id is the one who updates; the mark is found by mark_id.
        s.on("PUT", "api/inslg/mark/update", q -> {
            JsonObject m = db.byId("marks", q.bi("mark_id"));
            if (m == null) return Rows.fail("Mark Not Found");
            JsonObject v = new JsonObject();
            for (String k : new String[]{"obtained_mark", "is_absent", "is_pass"}) v.addProperty(k, q.bi(k));
            v.add("exam_grade", q.body().get("exam_grade"));
            v.addProperty("updated_by", q.bi("user_id"));
            db.update(m, v);
            return Rows.ok("Mark Updated", null);
        });

        s.on("GET", "api/inslg/mark/get/{userid}/{examid}", q ->
                marks(db, db.where("marks", "user_id", q.p("userid"), "exam_id", q.p("examid"))));

        s.on("GET", "api/inslg/subjectgrademapping/get/{gradeId}/{status}", q -> Rows.list("Subject",
                Shapes.subjectGrades(db, db.where("subject_grades", "grade_id", q.p("gradeId"), "status", q.p("status")))));
    }

    /** PUT exam/set/{name}/{examid}: moves the exam to status `to` when it is in one of the `from` statuses. */
    static void status(StubServer s, String name, int to, int... from) {
        s.on("PUT", "api/inslg/exam/set/" + name + "/{examid}", q -> {
            JsonObject e = s.db.byId("exams", q.pi("examid"));
            if (e == null) return Rows.fail("Exam Not Found");
            for (int f : from)
                if (Rows.i(e, "status_id") == f) {
                    JsonObject v = new JsonObject();
                    v.addProperty("status_id", to);
                    s.db.update(e, v);
                    return Rows.ok("Exam Status Changed", null);
                }
            return Rows.fail("Exam Status Can't Be Changed");
        });
    }

    /** An Exam with start_date and end_date from its earliest and latest subject times. */
    static JsonObject exam(Db db, JsonObject e) {
        JsonObject o = e.deepCopy(), first = null, last = null;
        for (JsonObject es : db.where("exam_subjects", "exam_id", e.get("id"))) {
            if (first == null || Rows.ms(es, "start_time") < Rows.ms(first, "start_time")) first = es;
            if (last == null || Rows.ms(es, "end_time") > Rows.ms(last, "end_time")) last = es;
        }
        o.addProperty("start_date", Rows.s(first, "start_time"));
        o.addProperty("end_date", Rows.s(last, "end_time"));
        return o;
    }

    static JsonObject examSubject(Db db, JsonObject es) {
        JsonObject o = es.deepCopy();
        o.add("subject", Shapes.copy(db.byId("subjects", Rows.i(es, "subject_id"))));
        o.add("grade", Shapes.grade(db, db.byId("grades", Rows.i(es, "grade_id"))));
        o.add("divisions", Shapes.copy(db.byId("divisions", Rows.i(es, "division_id"))));
        o.add("exam", exam(db, db.byId("exams", Rows.i(es, "exam_id"))));
        return o;
    }

    /** Marks with their student (users) and exam subject. */
    static JsonObject marks(Db db, Iterable<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject m : rows) {
            JsonObject o = m.deepCopy();
            o.add("users", Shapes.user(db, Rows.i(m, "user_id")));
            o.add("examsubject", examSubject(db, db.byId("exam_subjects", Rows.i(m, "exam_subject_id"))));
            out.add(o);
        }
        return Rows.list("Mark", out);
    }
}
