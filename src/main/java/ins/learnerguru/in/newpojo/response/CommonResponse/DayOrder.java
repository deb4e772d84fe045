/*
 * Holds one day-order entry (a text label, an institute id and created and modified stamps) with a
 * getter and setter per field. The label is a String, so a numeric-looking value such as "3" is
 * kept as text and never parsed or range-checked.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so changing the fields changes the derived id
 * and breaks reading older serialized copies.
 */
public class DayOrder implements Serializable {
    private int id;
    private String day_order;
    private int institute_id;
    private String date_created;
    private String date_modified;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDay_order() {
        return day_order;
    }

    public void setDay_order(String day_order) {
        this.day_order = day_order;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    @Override
    public String toString() {
        // With nothing set, the output is DayOrder{id=0, day_order='null', institute_id=0,
        // date_created='null', date_modified='null'}.
        return "DayOrder{" +
                "id=" + id +
                ", day_order='" + day_order + '\'' +
                ", institute_id=" + institute_id +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                '}';
    }
}
