/*
 * Pairs a designation title with an integer sort key.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Staff designation; order_by sorts staff lists.
 */
public class Desigination implements Serializable {

    private String designation;
    /**
     * Entries with no value set all sort as 0.
     */
    private int order_by;

    public String getDesignation() {
        return designation;
    }

    public int getOrder_by() {
        return order_by;
    }
}
