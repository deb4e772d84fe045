/*
 * Holds one fee type's title, amount, and numeric codes for category, frequency and installment
 * count.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Fee type; category and frequency_type hold EFeesCategory and EFeesFrequency codes.
 */
public class FeeType implements Serializable {

    private String title;
    private float amount;
    private int category;
    private int frequency_type;
    /**
     * Unset, this reads 0; float division of amount by 0 gives Infinity rather than throwing.
     */
    private int no_of_installment;

    public String getTitle() {
        return title;
    }

    public float getAmount() {
        return amount;
    }

    public int getCategory() {
        return category;
    }

    public int getFrequency_type() {
        return frequency_type;
    }

    public int getNo_of_installment() {
        return no_of_installment;
    }
}
