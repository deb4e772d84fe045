/*
 * Collects the fields of one outgoing account payment: who added it, the institute, account type,
 * transaction mode, cheque details, bill number, payee, register id, amount and billed date. It is
 * a plain mutable bean; each setter stores its value as given, and no field depends on another.
 * AddAccountReceipt has the same layout, with receipt_no, received_from and receipt_date in place
 * of bill_no, payment_to and billed_date.
 */
package ins.learnerguru.in.newpojo.request;

public class AddAccountPayment {

    /**
     * Every int field defaults to 0 and every String field to null until set, and toString shows
     * those defaults as written.
     */
    private int added_by;
    private int institute_id;
    private int account_type_id;
    /**
     * A bare int code with no check against the cheque fields. A caller can set cheque_no,
     * bank_name and cheque_date whatever value this holds, and nothing here clears them.
     */
    private int transaction_mode;
    /**
     * The cheque number, bank and cheque date are free-form Strings that are never parsed or
     * validated.
     */
    private String cheque_no;
    private String bank_name;
    private String cheque_date;
    private String bill_no;
    private String notes;
    private String payment_to;
    private int account_register_id;
    /**
     * Stored as a float, so toString renders it in Java float form: 250 prints as amount=250.0.
     */
    private float amount;
    /**
     * Kept as an unparsed String, so any date format is passed through unchanged.
     */
    private String billed_date;

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getAccount_type_id() {
        return account_type_id;
    }

    public void setAccount_type_id(int account_type_id) {
        this.account_type_id = account_type_id;
    }

    public int getTransaction_mode() {
        return transaction_mode;
    }

    public void setTransaction_mode(int transaction_mode) {
        this.transaction_mode = transaction_mode;
    }

    public String getCheque_no() {
        return cheque_no;
    }

    public void setCheque_no(String cheque_no) {
        this.cheque_no = cheque_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCheque_date() {
        return cheque_date;
    }

    public void setCheque_date(String cheque_date) {
        this.cheque_date = cheque_date;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPayment_to() {
        return payment_to;
    }

    public void setPayment_to(String payment_to) {
        this.payment_to = payment_to;
    }

    public int getAccount_register_id() {
        return account_register_id;
    }

    public void setAccount_register_id(int account_register_id) {
        this.account_register_id = account_register_id;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getBilled_date() {
        return billed_date;
    }

    public void setBilled_date(String billed_date) {
        this.billed_date = billed_date;
    }

    /**
     * Prints all thirteen fields in declaration order and quotes the String ones, so a missing
     * bill number appears as bill_no='null'.
     */
    @Override
    public String toString() {
        return "AddAccountPayment{" +
                "added_by=" + added_by +
                ", institute_id=" + institute_id +
                ", account_type_id=" + account_type_id +
                ", transaction_mode=" + transaction_mode +
                ", cheque_no='" + cheque_no + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", cheque_date='" + cheque_date + '\'' +
                ", bill_no='" + bill_no + '\'' +
                ", notes='" + notes + '\'' +
                ", payment_to='" + payment_to + '\'' +
                ", account_register_id=" + account_register_id +
                ", amount=" + amount +
                ", billed_date='" + billed_date + '\'' +
                '}';
    }
}
