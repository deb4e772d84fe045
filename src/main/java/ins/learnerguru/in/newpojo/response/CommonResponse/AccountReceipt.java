/*
 * Holds one incoming receipt record as a mutable bean, parallel in shape to AccountPayment. It
 * keeps a receipt date, amount, payer, receipt number, cheque details, a reference id, and the
 * related account type and register as both ids and nested objects. Setters store values unchecked
 * and touch only their own field, so ids and nested objects can disagree unless both are set.
 * toString walks all nineteen fields and calls into the nested objects' toString.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class AccountReceipt implements Serializable {

    private int id;
    /**
     * Kept separately from account_type; updating one does not change the other.
     */
    private int account_type_id;
    /**
     * Plain text date, not parsed or validated.
     */
    private String receipt_date;
    /**
     * Float storage: small values like 250.75f are exact, but larger amounts lose digits, e.g.
     * 98765432.1f is stored as 98765432.0 and printed as 9.8765432E7.
     */
    private float amount;
    /**
     * May be null; no method here requires it.
     */
    private String received_from;
    private String notes;
    /**
     * A String, so a receipt number such as 0042 keeps its leading zeros.
     */
    private String receipt_no;
    private String date_created;
    private String date_modified;
    /**
     * Int code; the class accepts any value and does not link it to the cheque fields.
     */
    private int transaction_mode;
    private int institute_id;
    private int added_by;
    /**
     * Cheque number, date and bank name are independent strings with no cross-field check.
     */
    private String cheque_no;
    private String cheque_date;
    private String bank_name;
    private int account_register_id;
    /**
     * Int that reads 0 until set; nothing in this class says which record it points to or checks
     * that it exists.
     */
    private int reference_id;
    /**
     * Nested object that is null until set, so getAccount_type() needs a null check before use.
     */
    private AccountType account_type;
    /**
     * The same register may also be reachable through account_type.getAccount_register().
     */
    private AccountRegister account_register;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_type_id() {
        return account_type_id;
    }

    public void setAccount_type_id(int account_type_id) {
        this.account_type_id = account_type_id;
    }

    public String getReceipt_date() {
        return receipt_date;
    }

    public void setReceipt_date(String receipt_date) {
        this.receipt_date = receipt_date;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getReceived_from() {
        return received_from;
    }

    public void setReceived_from(String received_from) {
        this.received_from = received_from;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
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

    public int getTransaction_mode() {
        return transaction_mode;
    }

    public void setTransaction_mode(int transaction_mode) {
        this.transaction_mode = transaction_mode;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public String getCheque_no() {
        return cheque_no;
    }

    public void setCheque_no(String cheque_no) {
        this.cheque_no = cheque_no;
    }

    public String getCheque_date() {
        return cheque_date;
    }

    public void setCheque_date(String cheque_date) {
        this.cheque_date = cheque_date;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getAccount_register_id() {
        return account_register_id;
    }

    public void setAccount_register_id(int account_register_id) {
        this.account_register_id = account_register_id;
    }

    public int getReference_id() {
        return reference_id;
    }

    public void setReference_id(int reference_id) {
        this.reference_id = reference_id;
    }

    public AccountType getAccount_type() {
        return account_type;
    }

    public void setAccount_type(AccountType account_type) {
        this.account_type = account_type;
    }

    public AccountRegister getAccount_register() {
        return account_register;
    }

    public void setAccount_register(AccountRegister account_register) {
        this.account_register = account_register;
    }

    /**
     * Identity equality only, since equals and hashCode are not overridden.
     */
    @Override
    public String toString() {
        // Nested fields are printed through their own toString, so account_type's output includes
        // its register and the register may appear a second time; null nested values print as the
        // word null.
        return "AccountReceipt{" +
                "id=" + id +
                ", account_type_id=" + account_type_id +
                ", receipt_date='" + receipt_date + '\'' +
                ", amount=" + amount +
                ", received_from='" + received_from + '\'' +
                ", notes='" + notes + '\'' +
                ", receipt_no='" + receipt_no + '\'' +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", transaction_mode=" + transaction_mode +
                ", institute_id=" + institute_id +
                ", added_by=" + added_by +
                ", cheque_no='" + cheque_no + '\'' +
                ", cheque_date='" + cheque_date + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", account_register_id=" + account_register_id +
                ", reference_id=" + reference_id +
                ", account_type=" + account_type +
                ", account_register=" + account_register +
                '}';
    }
}
