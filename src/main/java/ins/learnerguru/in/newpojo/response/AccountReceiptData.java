/*
 * Same shape as the payment response but for receipts: a list of user mappings and a list of
 * account receipts, each null until set. Java serialization of this object also writes every
 * element, so it throws NotSerializableException if any element is not itself serializable.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.AccountReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class AccountReceiptData implements Serializable {

    private List<UserMapping> users;
    private List<AccountReceipt> receipts;

    public List<UserMapping> getUsers() {
        return users;
    }

    public void setUsers(List<UserMapping> users) {
        this.users = users;
    }

    public List<AccountReceipt> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<AccountReceipt> receipts) {
        this.receipts = receipts;
    }

    @Override
    public String toString() {
        return "AccountReceiptData{" +
                "users=" + users +
                ", receipts=" + receipts +
                '}';
    }
}
