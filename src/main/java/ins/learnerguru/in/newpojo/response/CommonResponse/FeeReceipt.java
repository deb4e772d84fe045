/*
 * Holds one fee receipt: transaction id and date, paid amount, fee type, and the paying user with
 * that user's grade and division as nested objects.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Fee payment receipt; transaction_date is "yyyy-MM-dd".
 */
public class FeeReceipt implements Serializable {

    private String transaction_id;
    private String transaction_date;
    /**
     * A boxed Float, so it can be null; unboxing a null value into a float, as in float f =
     * getPaid_amount(), throws NullPointerException.
     */
    private Float paid_amount;
    private FeeType feetype;
    private Users users;
    private Grades grades;
    private Divisions divisions;

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public Float getPaid_amount() {
        return paid_amount;
    }

    public FeeType getFeetype() {
        return feetype;
    }

    public Users getUsers() {
        return users;
    }

    public Grades getGrades() {
        return grades;
    }

    public Divisions getDivisions() {
        return divisions;
    }
}
