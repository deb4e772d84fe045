/*
 * Collects the fields of one incoming account receipt, mirroring AddAccountPayment field for field
 * except for the receipt number, sender and receipt date. It is a plain mutable bean with direct
 * accessors and no validation, so every combination of values can be stored.
 */
package ins.learnerguru.in.newpojo.request;

public class AddAccountReceipt {

    private int added_by;
    private int institute_id;
    private int account_type_id;
    /**
     * An int code with no coupling to the cheque fields, so cheque details may be present or null
     * whatever mode is set.
     */
    private int transaction_mode;
    private String cheque_no;
    private String bank_name;
    private String cheque_date;
    /**
     * These three Strings replace bill_no, payment_to and billed_date from AddAccountPayment. Code
     * that maps between the two classes must pair them explicitly, because the names differ.
     */
    private String receipt_no;
    private String notes;
    private String received_from;
    private int account_register_id;
    /**
     * Held as a float; a receipt of 1200 is reported by toString as amount=1200.0. Unset, it stays
     * 0.0.
     */
    private float amount;
    /**
     * An unparsed String, stored and returned exactly as set, null included.
     */
    private String receipt_date;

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

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getReceived_from() {
        return received_from;
    }

    public void setReceived_from(String received_from) {
        this.received_from = received_from;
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

    public String getReceipt_date() {
        return receipt_date;
    }

    public void setReceipt_date(String receipt_date) {
        this.receipt_date = receipt_date;
    }

    /**
     * Emits all thirteen fields in declaration order, quoting Strings, e.g. receipt_no='R12' or
     * received_from='null' when that field was never set.
     */
    @Override
    public String toString() {
        return "AddAccountReceipt{" +
                "added_by=" + added_by +
                ", institute_id=" + institute_id +
                ", account_type_id=" + account_type_id +
                ", transaction_mode=" + transaction_mode +
                ", cheque_no='" + cheque_no + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", cheque_date='" + cheque_date + '\'' +
                ", receipt_no='" + receipt_no + '\'' +
                ", notes='" + notes + '\'' +
                ", received_from='" + received_from + '\'' +
                ", account_register_id=" + account_register_id +
                ", amount=" + amount +
                ", receipt_date='" + receipt_date + '\'' +
                '}';
    }
}
