/*
 * Pairs a list of user mappings with a list of account payments so both return in one serializable
 * response. The setters keep the very list objects passed in, so a caller's later changes to those
 * lists show up here too. Either list is null until it is set.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.AccountPayment;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class AccountPaymentData implements Serializable {

    private List<UserMapping> users;
    private List<AccountPayment> payments;

    public List<UserMapping> getUsers() {
        return users;
    }

    public void setUsers(List<UserMapping> users) {
        this.users = users;
    }

    public List<AccountPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<AccountPayment> payments) {
        this.payments = payments;
    }

    @Override
    public String toString() {
        return "AccountPaymentData{" +
                "users=" + users +
                ", payments=" + payments +
                '}';
    }
}
