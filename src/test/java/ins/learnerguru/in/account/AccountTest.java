/*
 * Robolectric tests of the fees and accounts journeys J67 to J76: a student's fees and receipt
 * PDF, the accountant's account desk, date-filtered fee summaries, adding payments and receipts
 * with their validation, and ledgers by account head. They use AppTest's login and wait helpers
 * together with row, count and settle from TimetableTest and pickDate from FeedTest. Expected
 * names, amounts and counts come from the stub server's data. The server is started once per test
 * class, so rows added by one test remain for later tests in the same class. That is why some
 * counts are read from the database instead of being fixed.
 */
package ins.learnerguru.in.account;

import static ins.learnerguru.in.event.FeedTest.pickDate;
import static ins.learnerguru.in.timetable.TimetableTest.count;
import static ins.learnerguru.in.timetable.TimetableTest.row;
import static ins.learnerguru.in.timetable.TimetableTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.academics.CourseListActivity_;
import ins.learnerguru.in.activity.account.AccountPageActivity_;
import ins.learnerguru.in.activity.account.AccountPaymentDetailsActivity_;
import ins.learnerguru.in.activity.account.AccountPaymentListActivity_;
import ins.learnerguru.in.activity.account.AccountReceiptDetailsActivity_;
import ins.learnerguru.in.activity.account.AccountReceiptListActivity_;
import ins.learnerguru.in.activity.account.AccountSummaryActivity_;
import ins.learnerguru.in.activity.account.AddAccountPaymentActivity_;
import ins.learnerguru.in.activity.account.AddAccountReceiptActivity_;
import ins.learnerguru.in.activity.account.ChooseLedgerActivity_;
import ins.learnerguru.in.activity.fees.FeeListActivity_;
import ins.learnerguru.in.activity.fees.FeesDetailsActivity_;
import ins.learnerguru.in.activity.fees.FeesReceiptSummaryActivity_;
import ins.learnerguru.in.activity.fees.PendingFeesSummaryActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.profile.PersonalInfoActivity_;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;

public class AccountTest extends AppTest {

    /** J71's route: the accountant's home account card opens the account desk, loaded. */
    static AccountPageActivity_ desk() {
        // home returns only once the accountant's dashboard content is visible, so the accounts
        // card can be tapped.
        LandingActivity_ landing = home("accountant", "accounts123");
        click(landing, R.id.selectedAccounts);
        AccountPageActivity_ page = next(landing, AccountPageActivity_.class);
        // Asking for the first receipt ledger row makes desk return only once the page's lists
        // have loaded.
        row(page, R.id.receiptLedgerList, 0);
        return page;
    }

    @Test
    public void j67_studentsFeesAndReceiptPdf() throws Exception {
        LandingActivity_ landing = home("student", "student123");
        // The student's fees are reached through the profile screen's fees entry.
        click(landing, R.id.profileView);
        PersonalInfoActivity_ info = next(landing, PersonalInfoActivity_.class);
        click(info, R.id.feesView);
        FeesDetailsActivity_ fees = next(info, FeesDetailsActivity_.class);
        assertEquals("Tuition Fee", text(row(fees, R.id.feeListView, 0), R.id.feesTitle));
        assertTrue(fees.findViewById(R.id.totalPaidFeeAmount).isShown());
        // The balance text includes three leading spaces as the screen builds it, so the assertion
        // compares it exactly.
        assertEquals("   Balance : Rs 7000.00", text(fees, R.id.totalPaidFeeAmount));
        ((TabLayout) fees.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting tab 1 switches to the receipts list, and row 0 is the student's first receipt.
        View receipt = row(fees, R.id.feereceiptListView, 0);
        assertEquals("Total Paid : Rs 8000.00", text(fees, R.id.totalPaidAmount));
        receipt.findViewById(R.id.downloadBtn).performClick();
        // The download button starts a view intent whose data is the receipt PDF URL for user 7
        // and transaction TXN1001.
        String url = shadowOf(fees).getNextStartedActivity().getDataString();
        assertTrue(url, url.endsWith("/api/inslg/feereceipt/receiptpdf/7/TXN1001"));
        // The URL is rebuilt on server.base from its "api/" part, so the request reaches the stub
        // server. Its first four bytes must be the PDF signature "%PDF".
        try (InputStream in = new URL(server.base + url.substring(url.indexOf("api/"))).openStream()) {
            assertEquals("%PDF", new String(in.readNBytes(4)));
        }
    }

    @Test
    public void j68_feeCollectionOfSelectedClassOnADate() {
        AccountPageActivity_ page = desk();
        click(page, R.id.feesReceiptView);
        FeesReceiptSummaryActivity_ sum = next(page, FeesReceiptSummaryActivity_.class);
        // settle lets the summary finish loading before tab 6 is selected, and click then fails
        // unless the date layout is shown on that tab.
        settle();
        ((TabLayout) sum.findViewById(R.id.tablayout)).getTabAt(6).select();
        settle();
        click(sum, R.id.dateLayout);
        pickDate(2024, 5, 4);
        // On that date only one receipt of the selected class exists, from Arjun Karthik.
        assertEquals("Arjun Karthik", text(row(sum, R.id.feeReceiptSummaryList, 0), R.id.personName));
        assertEquals(1, count(sum, R.id.feeReceiptSummaryList));
    }

    @Test
    public void j69_pendingFeesDueOnADate() {
        AccountPageActivity_ page = desk();
        click(page, R.id.pendingFeeView);
        PendingFeesSummaryActivity_ sum = next(page, PendingFeesSummaryActivity_.class);
        settle();
        ((TabLayout) sum.findViewById(R.id.tablayout)).getTabAt(6).select();
        settle();
        click(sum, R.id.dateLayout);
        pickDate(2024, 5, 30);
        assertEquals("Rs 5000.00", text(row(sum, R.id.feeReceiptSummaryList, 0), R.id.paidAmount));
        // Grade 2 shows its divisions.
        assertEquals("Primary\nGrade 2\nA", text(row(sum, R.id.feeReceiptSummaryList, 0), R.id.personDetails));
        // Two pending fees are due by that date in the stub data.
        assertEquals(2, count(sum, R.id.feeReceiptSummaryList));
    }

    @Test
    public void j70_gradesFeeStructure() {
        LandingActivity_ landing = home("principal", "principal123");
        // The Primary department is read from stub row 1 with Gson, and the course list is opened
        // with it as the departmentItem extra instead of being reached by navigation.
        Departments primary = new Gson().fromJson(server.db.byId("departments", 1), Departments.class);
        CourseListActivity_ courses = Robolectric.buildActivity(CourseListActivity_.class,
                new Intent(landing, CourseListActivity_.class).putExtra("departmentItem", primary)).setup().get();
        // Row 1 is the second course, whose fees button opens its fee list.
        row(courses, R.id.courseList, 1).findViewById(R.id.feesButton).performClick();
        FeeListActivity_ fees = next(courses, FeeListActivity_.class);
        // The amount is shown with the "Rs " prefix and two decimals.
        assertEquals("Rs 12000.00", text(row(fees, R.id.feeListView, 0), R.id.feesAmount));
        assertEquals(2, count(fees, R.id.feeListView));
    }

    @Test
    public void j71_accountDeskOverview() {
        AccountPageActivity_ page = desk();
        // The payment count is taken from the account_payments table, because rows added by the
        // add-payment tests in this class remain on the server.
        assertEquals(server.db.table("account_payments").size(), count(page, R.id.paymentList));
        assertEquals(3, count(page, R.id.paymentLedgerList));
        assertEquals(3, count(page, R.id.feeReceiptList));
        // The desk shows the pending balance without two-decimal formatting, as "7000.0".
        assertEquals("7000.0", text(row(page, R.id.pendingFeeList, 0), R.id.balanceAmount));
        assertEquals(2, count(page, R.id.pendingFeeList));
    }

    @Test
    public void j72_paymentsOfRegisterOnADateAndOneOpened() {
        AccountPageActivity_ page = desk();
        click(page, R.id.paymentListView);
        AccountPaymentListActivity_ list = next(page, AccountPaymentListActivity_.class);
        settle();
        // The date listener is called directly with this date, without a picker dialog.
        list.onDateSet(null, 2024, 5, 3);
        // The list reloads from the server after the date change, so this waits for both payments
        // to arrive.
        waitFor(() -> count(list, R.id.accountPaymentList) == 2);
        // Row 1 is the second payment of the day, the one to Power Board.
        row(list, R.id.accountPaymentList, 1).findViewById(R.id.paymentItem).performClick();
        AccountPaymentDetailsActivity_ d = next(list, AccountPaymentDetailsActivity_.class);
        assertEquals("Power Board", text(d, R.id.paymentTo));
        assertEquals("State Bank", text(d, R.id.bankName));
        assertEquals("Main Register", text(d, R.id.paymentAccountRegister));
    }

    @Test
    public void j73_receiptsOfRegisterOnADateAndOneOpened() {
        AccountPageActivity_ page = desk();
        click(page, R.id.receiptListView);
        AccountReceiptListActivity_ list = next(page, AccountReceiptListActivity_.class);
        settle();
        // The receipt list gets the same direct date call as the payment list.
        list.onDateSet(null, 2024, 5, 3);
        waitFor(() -> count(list, R.id.accountReceiptList) == 2);
        row(list, R.id.accountReceiptList, 0).findViewById(R.id.receiptItem).performClick();
        AccountReceiptDetailsActivity_ d = next(list, AccountReceiptDetailsActivity_.class);
        assertEquals("Parent Association", text(d, R.id.paymentTo));
        assertEquals("Donations", text(d, R.id.paymentAccountType));
    }

    /** Waits for the register and head spinners of an add screen to fill. */
    static void heads(Activity add) {
        // Only the head spinner is checked: a selected item means its reply has arrived and an
        // adapter is set.
        waitFor(() -> ((Spinner) add.findViewById(R.id.accountTypeSpinner)).getSelectedItem() != null);
    }

    @Test
    public void j74_addPaymentShowsInTodaysList() {
        AccountPageActivity_ page = desk();
        click(page, R.id.addPaymentView);
        AddAccountPaymentActivity_ add = next(page, AddAccountPaymentActivity_.class);
        heads(add);
        // No date is picked, so the payment is saved for the current date and shows in the list
        // that opens by default.
        type(add, R.id.holderPaidTo, "Metro Water");
        type(add, R.id.holderBilledAmount, "640");
        type(add, R.id.holderNotesLayout, "Tanker");
        click(add, R.id.saveButton);
        // The add screen finishes only after a successful save, so this wait proves the server
        // accepted the payment.
        waitFor(add::isFinishing);
        click(page, R.id.paymentListView);
        AccountPaymentListActivity_ list = next(page, AccountPaymentListActivity_.class);
        // The new payment comes first in the reopened list.
        assertEquals("Metro Water", text(row(list, R.id.accountPaymentList, 0), R.id.paymentTo));
    }

    @Test
    public void j74_paymentWithoutNotesIsSaved() {
        AccountPageActivity_ page = desk();
        click(page, R.id.addPaymentView);
        AddAccountPaymentActivity_ add = next(page, AddAccountPaymentActivity_.class);
        heads(add);
        // A billed date is picked, and the notes field is left blank to show that notes are
        // optional.
        click(add, R.id.billedDateLayout);
        pickDate(2024, 0, 15);
        type(add, R.id.holderPaidTo, "Metro Water");
        type(add, R.id.holderBilledAmount, "640");
        click(add, R.id.saveButton);
        waitFor(add::isFinishing);
    }

    @Test
    public void j74_paymentWithoutPayeeIsRefused() {
        AccountPageActivity_ page = desk();
        click(page, R.id.addPaymentView);
        AddAccountPaymentActivity_ add = next(page, AddAccountPaymentActivity_.class);
        heads(add);
        // Without a payee the screen stays open, and the error text goes on the paidTo input
        // layout.
        click(add, R.id.saveButton);
        assertEquals(string(R.string.enter_person_name), ((TextInputLayout) add.findViewById(R.id.paidTo)).getError().toString());
    }

    @Test
    public void j75_addReceiptShowsInTodaysList() {
        AccountPageActivity_ page = desk();
        click(page, R.id.addReceiptView);
        AddAccountReceiptActivity_ add = next(page, AddAccountReceiptActivity_.class);
        heads(add);
        type(add, R.id.holderPaidTo, "Old Students");
        type(add, R.id.holderBilledAmount, "2500");
        type(add, R.id.holderNotesLayout, "Reunion");
        click(add, R.id.saveButton);
        waitFor(add::isFinishing);
        click(page, R.id.receiptListView);
        AccountReceiptListActivity_ list = next(page, AccountReceiptListActivity_.class);
        assertEquals("Old Students", text(row(list, R.id.accountReceiptList, 0), R.id.paymentTo));
    }

    @Test
    public void j75_receiptWithoutNumberIsRefused() {
        AccountPageActivity_ page = desk();
        click(page, R.id.addReceiptView);
        AddAccountReceiptActivity_ add = next(page, AddAccountReceiptActivity_.class);
        heads(add);
        type(add, R.id.holderPaidTo, "Old Students");
        // The bill number is set to empty text, so the field is blank whatever the screen had
        // filled in.
        type(add, R.id.holderBillNo, "");
        click(add, R.id.saveButton);
        assertEquals(string(R.string.enter_receipt_no), ((TextInputLayout) add.findViewById(R.id.billNo)).getError().toString());
    }

    @Test
    public void j76_ledgerOfAnAccountHeadOnADate() {
        AccountPageActivity_ page = desk();
        click(page, R.id.paymentLedgerListView);
        ChooseLedgerActivity_ ledgers = next(page, ChooseLedgerActivity_.class);
        RecyclerView heads = list(ledgers, R.id.ledgerList);
        // The payment-head adapter is kept so that the switch to receipt heads can be detected as
        // a new adapter.
        RecyclerView.Adapter<?> paymentHeads = heads.getAdapter();
        assertEquals("Stationery", text(item(heads, 0), R.id.accountTypeTitle));
        click(ledgers, R.id.radioReceipt);
        // Tapping the receipt radio replaces the adapter, so this waits for an adapter other than
        // the payment one.
        waitFor(() -> heads.getAdapter() != paymentHeads);
        // item binds row 0 directly through the adapter, without waiting for layout.
        View donations = item(heads, 0);
        assertEquals("Donations", text(donations, R.id.accountTypeTitle));
        donations.findViewById(R.id.ledgerItem).performClick();
        // Tapping a head opens its summary, titled with the head's name.
        AccountSummaryActivity_ sum = next(ledgers, AccountSummaryActivity_.class);
        assertEquals("Donations", text(sum, R.id.title));
        settle();
        click(sum, R.id.changeDate);
        pickDate(2024, 5, 3);
        // The summary reloads after the date is picked, so this waits until its first row shows
        // the expected payee.
        waitFor(() -> "Parent Association".equals(text(row(sum, R.id.accountSummaryList, 0), R.id.paymentTo)));
        // On that date the Donations head holds one receipt.
        assertEquals(1, count(sum, R.id.accountSummaryList));
    }
}
