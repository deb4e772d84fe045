// Stands in for the institute server's fee and account-desk endpoints (jobs J67-J76): a student's fees (paid
// amounts summed from the stored fee receipts) and receipts with the receipt PDF, collection and pending summaries,
// a grade's fee types, account registers and heads, payments and receipts by register, head and day, adding them,
// and the account desk overview.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.on("GET", "api/inslg/userfee/get/{userid}/{status}", q ->
                fees(db, r -> Db.matches(r, "user_id", q.p("userid"), "status", q.p("status"))));

        // GetPendingFeesSummary {institute_id, start_date, end_date}: unpaid fees falling due in the range.
        s.on("POST", "api/inslg/userfee/pendingfeesummary", q -> fees(db, r -> Rows.i(r, "institute_id") == q.bi("institute_id")
                && Rows.within(q.body(), Rows.s(r, "last_date")) && balance(db, r) > 0));

        s.on("GET", "api/inslg/feereceipt/getfeesreceipt/all/{userid}", q ->
                feeReceipts(db, r -> Rows.i(r, "user_id") == q.pi("userid")));

        // GetFeesReceiptSummary {institute_id, department_id, grade_id, division_id, start_date, end_date}; 0 is any.
        s.on("POST", "api/inslg/feereceipt/getfeesummary", q -> feeReceipts(db, r -> Rows.i(r, "institute_id") == q.bi("institute_id")
                && Rows.fits(q.body(), db.byId("user_fees", Rows.i(r, "user_fee_id")), "department_id", "grade_id", "division_id")
                && Rows.within(q.body(), Rows.s(r, "transaction_date"))));

        // The receipt that FeeReceiptAdapter's download link names, as a one-page PDF.
        s.on("GET", "api/inslg/feereceipt/receiptpdf/{userid}/{transactionid}", q -> {
            JsonObject r = db.first("fee_receipts", "user_id", q.p("userid"), "transaction_id", q.p("transactionid"));
            if (r == null) return Rows.fail("Receipt Not Found");
            JsonObject fee = db.byId("fee_types", Rows.i(db.byId("user_fees", Rows.i(r, "user_fee_id")), "fee_type_id"));
            JsonObject u = db.byId("users", Rows.i(r, "user_id"));
            Path f = s.files.resolve("receipts/" + q.p("userid") + "-" + q.p("transactionid") + ".pdf").normalize();
            Files.createDirectories(f.getParent());
            Files.write(f, pdf("Fee Receipt " + Rows.s(r, "transaction_id"), Rows.s(u, "f_name") + " " + Rows.s(u, "l_name"),
                    Rows.s(fee, "title") + ": " + Rows.s(r, "paid_amount"), "Date: " + Rows.s(r, "transaction_date")));
            return f;
        });

        s.on("GET", "api/inslg/feetype/getfeebygrade/{gradeid}", q ->
                Rows.list("Fee", db.where("fee_types", "grade_id", q.p("gradeid"))));

        s.on("GET", "api/inslg/accountregister/get/{instituteid}", q ->
                Rows.list("Account Register", db.where("account_registers", "institute_id", q.p("instituteid"))));

        s.on("GET", "api/inslg/accounttype/get/{accountRegisterId}/{type}", q -> Rows.list("Account Type",
                heads(db, r -> Db.matches(r, "account_register_id", q.p("accountRegisterId"), "transaction_type", q.p("type")))));

        // GetAccountPayment / GetAccountReceipt {institute_id, account_register_id, [account_type_id], start_date, end_date}.
        s.on("POST", "api/inslg/payment/get", q -> entries(db, "account_payments", "payments", "billed_date", q.body(), false));
        s.on("POST", "api/inslg/payment/getbytype", q -> entries(db, "account_payments", "payments", "billed_date", q.body(), true));
        s.on("POST", "api/inslg/receipt/get", q -> entries(db, "account_receipts", "receipts", "receipt_date", q.body(), false));
        s.on("POST", "api/inslg/receipt/getbytype", q -> entries(db, "account_receipts", "receipts", "receipt_date", q.body(), true));

        s.on("POST", "api/inslg/payment/add", q -> {
            db.insert("account_payments", q.body());
            return Rows.ok("Payment Added", null);
        });
        s.on("POST", "api/inslg/receipt/add", q -> {
            db.insert("account_receipts", q.body());
            return Rows.ok("Receipt Added", null);
        });

        // HomeAccountsData: the latest payments, receipts and fee receipts, the account heads and the unpaid fees.
        s.on("POST", "api/inslg/home/accounts", q -> {
            int ins = q.bi("institute_id");
            Set<Integer> registers = new HashSet<>();
            for (JsonObject r : db.where("account_registers", "institute_id", ins)) registers.add(Rows.i(r, "id"));
            JsonObject d = new JsonObject();
            d.add("payments", latest(db, "account_payments", ins));
            d.add("receipts", latest(db, "account_receipts", ins));
            d.add("paymentTypes", heads(db, r -> registers.contains(Rows.i(r, "account_register_id")) && Rows.i(r, "transaction_type") == 0));
            d.add("receiptTypes", heads(db, r -> registers.contains(Rows.i(r, "account_register_id")) && Rows.i(r, "transaction_type") == 1));
            d.add("recentCollectedFees", feeReceipts(db, r -> Rows.i(r, "institute_id") == ins).getAsJsonArray("data"));
            d.add("pendingFees", fees(db, r -> Rows.i(r, "institute_id") == ins && balance(db, r) > 0).getAsJsonArray("data"));
            return Rows.ok("Accounts", d);
        });
    }

    static double paid(Db db, JsonObject fee) {
        double sum = 0;
        for (JsonObject r : db.where("fee_receipts", "user_fee_id", Rows.i(fee, "id"))) sum += r.get("paid_amount").getAsDouble();
        return sum;
    }

    static double balance(Db db, JsonObject fee) {
        return fee.get("actual_amount").getAsDouble() - paid(db, fee);
    }

    /** UserFee rows by due date, with paid_amount summed from their receipts, feetype, users and class. */
    static JsonObject fees(Db db, Predicate<JsonObject> p) {
        List<JsonObject> rows = db.where("user_fees", p);
        rows.sort(Comparator.comparing(r -> Rows.s(r, "last_date")));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject o = classOf(db, r, r);
            o.addProperty("paid_amount", paid(db, r));
            o.add("feetype", Shapes.copy(db.byId("fee_types", Rows.i(r, "fee_type_id"))));
            o.add("departments", Shapes.copy(db.byId("departments", Rows.i(r, "department_id"))));
            out.add(o);
        }
        return Rows.list("Fee", out);
    }

    /** FeeReceipt rows, latest first, with the fee's feetype, users, grades and divisions. */
    static JsonObject feeReceipts(Db db, Predicate<JsonObject> p) {
        List<JsonObject> rows = db.where("fee_receipts", p);
        rows.sort(Comparator.comparing((JsonObject r) -> Rows.s(r, "transaction_date")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject fee = db.byId("user_fees", Rows.i(r, "user_fee_id"));
            JsonObject o = classOf(db, r, fee);
            o.add("feetype", Shapes.copy(db.byId("fee_types", Rows.i(fee, "fee_type_id"))));
            out.add(o);
        }
        return Rows.list("Receipt", out);
    }

    static JsonObject classOf(Db db, JsonObject r, JsonObject fee) {
        JsonObject o = r.deepCopy();
        o.add("users", Shapes.user(db, Rows.i(r, "user_id")));
        o.add("grades", Shapes.copy(db.byId("grades", Rows.i(fee, "grade_id"))));
        o.add("divisions", Shapes.copy(db.byId("divisions", Rows.i(fee, "division_id"))));
        return o;
    }

    /** AccountType rows with their account_register. */
    static JsonArray heads(Db db, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonObject r : db.where("account_types", p)) {
            JsonObject o = r.deepCopy();
            o.add("account_register", Shapes.copy(db.byId("account_registers", Rows.i(r, "account_register_id"))));
            out.add(o);
        }
        return out;
    }

    /** A payment or receipt with its account_type and account_register. */
    static JsonObject entry(Db db, JsonObject r) {
        JsonObject o = r.deepCopy();
        o.add("account_type", Shapes.copy(db.byId("account_types", Rows.i(r, "account_type_id"))));
        o.add("account_register", Shapes.copy(db.byId("account_registers", Rows.i(r, "account_register_id"))));
        return o;
    }

    /** [{users: the adders, payments|receipts}] of a register (and head) in the date range; data[0] is always there. */
    static JsonObject entries(Db db, String table, String key, String dateKey, JsonObject b, boolean byType) {
        JsonArray rows = new JsonArray(), users = new JsonArray();
        Set<Integer> adders = new HashSet<>();
        for (JsonObject r : db.where(table, r -> Db.matches(r, "institute_id", Rows.i(b, "institute_id"), "account_register_id",
                Rows.i(b, "account_register_id")) && (!byType || Rows.i(r, "account_type_id") == Rows.i(b, "account_type_id"))
                && Rows.within(b, Rows.s(r, dateKey)))) {
            rows.add(entry(db, r));
            JsonObject m = Shapes.mapping(db, Rows.i(r, "added_by"));
            if (m != null && adders.add(Rows.i(r, "added_by"))) users.add(m);
        }
        JsonObject d = new JsonObject();
        d.add("users", users);
        d.add(key, rows);
        return Rows.ok(rows.size() + " Found", List.of(d));
    }

    /** The ten last added payments or receipts of the institute. */
    static JsonArray latest(Db db, String table, int ins) {
        List<JsonObject> rows = db.where(table, "institute_id", ins);
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0 && out.size() < 10; i--) out.add(entry(db, rows.get(i)));
        return out;
    }

    /** A one-page PDF with the given lines. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 60 780 Td 20 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int at = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
