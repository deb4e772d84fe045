/*
 * Gathers six lists into one accounts summary: payments, receipts, payment types, receipt types,
 * recently collected fee receipts and pending user fees. Each list has its own getter and setter,
 * and none depends on another, so a caller may fill any subset and leave the rest null. Setters
 * keep the passed list itself, so a caller that later changes that list also changes this
 * response.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.AccountPayment;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.AccountType;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeReceipt;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserFee;

import java.io.Serializable;
import java.util.List;

public class HomeAccountsData implements Serializable {

    private List<AccountPayment> payments;
    private List<AccountReceipt> receipts;
    /**
     * Payment types and receipt types share the AccountType element type and differ only by the
     * field that holds them. The compiler therefore would not catch a call to the wrong one of the
     * two setters.
     */
    private List<AccountType> paymentTypes;
    private List<AccountType> receiptTypes;
    private List<FeeReceipt> recentCollectedFees;
    private List<UserFee> pendingFees;

    public List<AccountPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<AccountPayment> payments) {
        this.payments = payments;
    }

    public List<AccountReceipt> getReceipts() {
        return receipts;
    }

    public void setReceipts(List<AccountReceipt> receipts) {
        this.receipts = receipts;
    }

    public List<AccountType> getPaymentTypes() {
        return paymentTypes;
    }

    public void setPaymentTypes(List<AccountType> paymentTypes) {
        this.paymentTypes = paymentTypes;
    }

    public List<AccountType> getReceiptTypes() {
        return receiptTypes;
    }

    public void setReceiptTypes(List<AccountType> receiptTypes) {
        this.receiptTypes = receiptTypes;
    }

    public List<FeeReceipt> getRecentCollectedFees() {
        return recentCollectedFees;
    }

    public void setRecentCollectedFees(List<FeeReceipt> recentCollectedFees) {
        this.recentCollectedFees = recentCollectedFees;
    }

    public List<UserFee> getPendingFees() {
        return pendingFees;
    }

    public void setPendingFees(List<UserFee> pendingFees) {
        this.pendingFees = pendingFees;
    }

    /**
     * Lists all six fields in declaration order, each list through its elements' toString, so a
     * large pending fee list makes a long line.
     */
    @Override
    public String toString() {
        return "HomeAccountsData{" +
                "payments=" + payments +
                ", receipts=" + receipts +
                ", paymentTypes=" + paymentTypes +
                ", receiptTypes=" + receiptTypes +
                ", recentCollectedFees=" + recentCollectedFees +
                ", pendingFees=" + pendingFees +
                '}';
    }
}
