/*
 * Holds a division's id and display name.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Division (section) of a grade.
 */
public class Divisions implements Serializable {

    /**
     * Several other types embed this whole object rather than a bare id, so the name travels with
     * it.
     */
    private int id;
    private String division_name;

    public int getId() {
        return id;
    }

    public String getDivision_name() {
        return division_name;
    }
}
