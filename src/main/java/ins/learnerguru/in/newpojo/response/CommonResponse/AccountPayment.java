/*
 * Holds one outgoing payment record as a mutable bean. It keeps scalar details such as the billed
 * date, amount, payee, bill and cheque data, plus the related account type and register both as
 * integer ids and as nested AccountType and AccountRegister objects. Each setter writes only its
 * own field, so an id and its matching nested object are kept in step only if callers set both.
 * toString prints all eighteen fields and embeds the nested objects' own toString output.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class AccountPayment implements Serializable {

    private int id;
    /**
     * Independent of account_type: setting one never updates the other, so getAccount_type_id()
     * and getAccount_type().getId() can differ.
     */
    private int account_type_id;
    /**
     * Raw date text; never parsed here.
     */
    private String billed_date;
    /**
     * A float, so only about seven significant digits survive; e.g. setAmount(12345678.9f) stores
     * 12345679.0, and toString then prints amount=1.2345679E7 because Float uses exponent form
     * from 10^7 upward.
     */
    private float amount;
    private String payment_to;
    private String notes;
    /**
     * A String, so leading zeros or letters in a bill number are kept exactly.
     */
    private String bill_no;
    private String date_created;
    private String date_modified;
    /**
     * Int code with no range check; nothing here requires the cheque fields to be filled or empty
     * for any particular mode.
     */
    private int transaction_mode;
    private int institute_id;
    private int added_by;
    /**
     * The three cheque and bank strings are independent and may each be null.
     */
    private String cheque_no;
    private String cheque_date;
    private String bank_name;
    /**
     * Stored separately from account_register, which may hold a different id or be null.
     */
    private int account_register_id;
    /**
     * Null until setAccount_type is called; the getter can return null and callers must check
     * before dereferencing.
     */
    private AccountType account_type;
    /**
     * Also nested inside account_type, which has its own account_register field, so the same
     * register can be reachable by two paths.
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

    public String getBilled_date() {
        return billed_date;
    }

    public void setBilled_date(String billed_date) {
        this.billed_date = billed_date;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getPayment_to() {
        return payment_to;
    }

    public void setPayment_to(String payment_to) {
        this.payment_to = payment_to;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getBill_no() {
        return bill_no;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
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
     * equals and hashCode are inherited from Object, so two payments with identical fields compare
     * unequal.
     */
    @Override
    public String toString() {
        // account_type is printed via AccountType.toString, which itself prints that type's
        // account_register, then account_register is printed again, so a register may appear
        // twice; an unset nested object prints as account_type=null.
        return "AccountPayment{" +
                "id=" + id +
                ", account_type_id=" + account_type_id +
                ", billed_date='" + billed_date + '\'' +
                ", amount=" + amount +
                ", payment_to='" + payment_to + '\'' +
                ", notes='" + notes + '\'' +
                ", bill_no='" + bill_no + '\'' +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", transaction_mode=" + transaction_mode +
                ", institute_id=" + institute_id +
                ", added_by=" + added_by +
                ", cheque_no='" + cheque_no + '\'' +
                ", cheque_date='" + cheque_date + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", account_register_id=" + account_register_id +
                ", account_type=" + account_type +
                ", account_register=" + account_register +
                '}';
    }
}
