// Stands in for the institute server's transport endpoints (jobs J146-J147): bus routes, their boarding
// points, and the riders of a route or of a boarding point.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import ins.learnerguru.in.enums.EUserType;

final class TransportRoutes {
    private TransportRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.on("GET", "api/inslg/busroute/get/{instituteid}", q ->
                Rows.list("Bus Route", db.where("bus_routes", "institute_id", q.p("instituteid"))));

        s.on("GET", "api/inslg/busboardingpoint/get/{instituteid}/{busrouteid}", q ->
                Rows.list("Boarding Point", db.where("bus_boarding_points",
                        "institute_id", q.p("instituteid"), "bus_route_id", q.p("busrouteid"))));

        // BusUsersData: a rider's role is driver or helper when stored, else student or staff by user type.
        s.on("GET", "api/inslg/bususers/get/{busrouteid}", q -> {
            JsonObject d = Rows.arrays("student", "staff", "driver", "helper");
            for (JsonObject r : db.where("bus_users", "bus_route_id", q.p("busrouteid"))) {
                JsonObject m = Shapes.mapping(db, Rows.i(r, "user_id"));
                if (m == null) continue;
                String role = Rows.s(r, "role") != null ? Rows.s(r, "role") : Rows.i(m, "user_type_id") == EUserType.USER_TYPE_STUDENT.getCode() ? "student" : "staff";
                d.getAsJsonArray(role).add(m);
            }
            return Rows.ok("Bus Users", d);
        });

        s.on("GET", "api/inslg/bususers/getstudent/{boardingpointid}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : db.where("bus_users", "boarding_point_id", q.p("boardingpointid"))) {
                JsonObject m = Shapes.mapping(db, Rows.i(r, "user_id"));
                if (m != null && Rows.i(m, "user_type_id") == EUserType.USER_TYPE_STUDENT.getCode()) out.add(m);
            }
            return Rows.list("Student", out);
        });
    }
}
