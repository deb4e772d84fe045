/*
 * Holds one account category as a mutable bean: an id, a title, a transaction type code, icon id
 * and icon URL strings, timestamps, and the owning register as both an integer id and a nested
 * AccountRegister. Setters store values as given, and the register id and nested register are
 * written independently. toString lists every field and embeds the nested register's own text.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class AccountType implements Serializable {

    private int id;
    /**
     * Not updated by setAccount_register, so it can disagree with account_register.getId().
     */
    private int account_register_id;
    private String title;
    /**
     * Int code with no range enforced here; unset reads 0.
     */
    private int transaction_type;
    /**
     * icon_id and icon_url are independent, so one can be set without the other.
     */
    private int icon_id;
    private String icon_url;
    private String date_created;
    private String date_modified;
    /**
     * Null until set; AccountPayment and AccountReceipt print this through their own toString.
     */
    private AccountRegister account_register;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_register_id() {
        return account_register_id;
    }

    public void setAccount_register_id(int account_register_id) {
        this.account_register_id = account_register_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTransaction_type() {
        return transaction_type;
    }

    public void setTransaction_type(int transaction_type) {
        this.transaction_type = transaction_type;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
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

    public AccountRegister getAccount_register() {
        return account_register;
    }

    public void setAccount_register(AccountRegister account_register) {
        this.account_register = account_register;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * No equals or hashCode override, so comparison is by object identity.
     */
    @Override
    public String toString() {
        // A fresh instance prints title='null', icon_url='null' and account_register=null, the
        // last unquoted because it is an object, not a string field.
        return "AccountType{" +
                "id=" + id +
                ", account_register_id=" + account_register_id +
                ", title='" + title + '\'' +
                ", transaction_type=" + transaction_type +
                ", icon_id=" + icon_id +
                ", icon_url='" + icon_url + '\'' +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", account_register=" + account_register +
                '}';
    }
}
