/*
 * Robolectric tests that reach contacts, profile, SMS, birthday, prime and QR screens from the
 * landing screen and check what they show from the stub server's rows. Screens are opened through
 * open, which waits until the entry is shown and clicks it. Then opened and started read
 * Robolectric's queue of started intents, drop landing restarts tagged as coming from
 * IntermediateActivity_, and leave the wanted intent queued for next to consume. Lists are read by
 * adapter position through count and row. Tests that need other data add rows with add or edit
 * seeded rows before opening a screen; j157 and j163 put their edited rows back in finally.
 */
package ins.learnerguru.in.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.ObservedTodayDetailsActivity_;
import ins.learnerguru.in.activity.PersonalityDetailsActivity_;
import ins.learnerguru.in.activity.PrimeActivity_;
import ins.learnerguru.in.activity.WordTodayDetailsActivity_;
import ins.learnerguru.in.activity.biodata.ExperienceDetailsActivity_;
import ins.learnerguru.in.activity.biodata.ExperienceListActivity_;
import ins.learnerguru.in.activity.biodata.QualificationDetailsActivity_;
import ins.learnerguru.in.activity.biodata.QualificationListActivity_;
import ins.learnerguru.in.activity.birthday.BirthdayDayActivity_;
import ins.learnerguru.in.activity.birthday.BirthdayMonthActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.quickresponsecode.MyQRActivity_;
import ins.learnerguru.in.activity.quickresponsecode.MyVCardQRActivity_;
import ins.learnerguru.in.activity.quickresponsecode.QRScannerActivity_;
import ins.learnerguru.in.activity.smslist.SmsListActivity_;
import ins.learnerguru.in.activity.smslist.UserSmsListActivity_;
import ins.learnerguru.in.activity.user.AllUserListActivity_;
import ins.learnerguru.in.activity.user.AllUserListByDesiginationActivity_;
import ins.learnerguru.in.activity.user.ParentListActivity_;
import ins.learnerguru.in.activity.user.StaffListActivity_;
import ins.learnerguru.in.activity.user.StudentListActivity_;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.utils.LGEncrytor;
import stubs.server.Rows;

/** Birthdays, prime, SMS log, user lists, profiles, biodata and QR codes (J148-J163), from the stub's rows. */
public class UserTest extends AppTest {

    /**
     * Logs in through landing and switches to the tab titled by R.string.contacts, where most
     * entries used below sit.
     */
    static LandingActivity_ contacts(String user, String password) {
        return tab(landing(user, password), R.string.contacts);
    }

    /** Waits until the entry shows, taps it and brings up the screen it opens. */
    static <T extends Activity> T open(Activity a, int id, Class<T> screen) {
        // Both checks are needed: findViewById can give null, or a view that is not yet shown,
        // before the screen displays the entry.
        waitFor(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
        click(a, id);
        return opened(a, screen);
    }

    /** As next, past the second landing that IntermediateActivity may start (it asks for the departments twice). */
    static <T extends Activity> T opened(Activity a, Class<T> screen) {
        // Calling started first clears queued landing restarts, so next receives the screen's own
        // intent; a queue of [landing from IntermediateActivity_, UserDetailsActivity_] leaves
        // just the second.
        started(a);
        return next(a, screen);
    }

    /** The next intent started (left queued), stale landings dropped. */
    static Intent started(Activity a) {
        // Peeks without removing. An empty queue keeps waiting, an intent whose "fromScreen" extra
        // is "IntermediateActivity_" is removed and the wait goes on, and any other intent ends
        // the wait.
        waitFor(() -> {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i == null || !"IntermediateActivity_".equals(i.getStringExtra("fromScreen"))) return i != null;
            shadowOf(a).getNextStartedActivity();
            return false;
        });
        // Peeks again so the intent stays queued; callers that only inspect it, such as the call
        // and share checks, leave it there.
        return shadowOf(a).peekNextStartedActivity();
    }

    static int count(RecyclerView rv) {
        // -1 for a list with no adapter yet, so a wait for a count of 0 or more is not met before
        // the list is bound.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, String text) {
        // Scans adapter positions in order and returns the first item for which has(item, text)
        // holds; null when none matches or no adapter is set.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) if (has(item(rv, i), text)) return item(rv, i);
        return null;
    }

    static void tap(View v) {
        // A missing row fails with "no row" here instead of a NullPointerException further on.
        if (v == null) fail("no row");
        // A view without its own listener is searched depth-first, and every clickable descendant
        // is clicked, not just the first; a leaf without a listener is passed over.
        if (v.hasOnClickListeners()) v.performClick();
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tap(((ViewGroup) v).getChildAt(i));
    }

    /** Principal › Contacts › staff by role › the staff member's profile. */
    static UserDetailsActivity_ staffProfile(String name) {
        StaffListActivity_ s = open(contacts("principal", "principal123"), R.id.staffListView, StaffListActivity_.class);
        RecyclerView rv = list(s, R.id.userList);
        // Waits for the named row because the staff list may still be empty when the screen opens.
        waitFor(() -> row(rv, name) != null);
        tap(row(rv, name));
        return opened(s, UserDetailsActivity_.class);
    }

    @Test
    public void j148_birthdaysByMonthThenDay() {
        long now = System.currentTimeMillis();
        // Gives user 9 a birthday on today's month and day (the year is fixed), so the current
        // month has a birthday whenever the test runs.
        server.db.byId("users", 9).addProperty("birth_date", "1992-" + Rows.format("MM-dd", now) + " 12:00:00 AM");
        BirthdayMonthActivity_ m = open(landing("staff", "staff123"), R.id.showAllBirthdays, BirthdayMonthActivity_.class);
        RecyclerView months = list(m, R.id.birthdayListView);
        assertTrue(count(months) >= 8);
        // The current month's row is found by its full month name, and its show-all button opens
        // that month's days.
        row(months, Rows.format("MMMM", now)).findViewById(R.id.showAllButton).performClick();
        BirthdayDayActivity_ d = opened(m, BirthdayDayActivity_.class);
        RecyclerView days = list(d, R.id.birthdayListView);
        // Every day row on the month screen names the current month; the row for today holds the
        // people list checked next.
        for (int i = 0; i < count(days); i++) assertTrue(has(item(days, i), Rows.format("MMMM", now)));
        View day = row(days, Rows.format("dd MMMM", now));
        RecyclerView people = day.findViewById(R.id.item_recycler_view);
        assertTrue(row(people, "Priya") != null);
    }

    @Test
    public void j149_primeShowsTheDaysPersonalitiesObservancesAndThought() {
        String md = Rows.format("MM-dd", System.currentTimeMillis());
        // Both rows carry today's month and day under an earlier year, and the screen is still
        // expected to list them.
        add("personalities", "{person_name:'C. V. Raman', category:'Physicist', born_on:'1888-" + md + "'}");
        add("observed_today", "{title:'Founders Day', details:'Assembly at nine.', publishing_date:'2020-" + md + " 00:00:00'}");
        PrimeActivity_ p = open(contacts("student", "student123"), R.id.primeView, PrimeActivity_.class);
        RecyclerView people = list(p, R.id.personalitiesHome), days = list(p, R.id.observedTodayHome);
        assertEquals("Well begun is half done.", text(p, R.id.thoughtForDayQuote));
        tap(row(people, "C. V. Raman"));
        assertEquals("C. V. Raman", text(opened(p, PersonalityDetailsActivity_.class), R.id.personalityName));
        tap(row(days, "Founders Day"));
        assertEquals("Founders Day", text(opened(p, ObservedTodayDetailsActivity_.class), R.id.observedTodayName));
    }

    @Test
    public void j150_wordOfTheDayOpensItsDetails() {
        add("word_today", "{word:'lucid', wordtype:'adjective', definition:'Easy to understand.', publishing_date:'" + Rows.now() + "'}");
        // The second word is dated in the far future; the wait needs the shown word to be the one
        // dated now, in the "word ( type)" form.
        add("word_today", "{word:'later', wordtype:'adverb', definition:'Not yet.', publishing_date:'2100-01-01 12:00:00 AM'}");
        PrimeActivity_ p = open(contacts("student", "student123"), R.id.primeView, PrimeActivity_.class);
        waitFor(() -> text(p, R.id.wordTodayWord).equals("lucid ( adjective)"));
        WordTodayDetailsActivity_ w = open(p, R.id.wordTodayView, WordTodayDetailsActivity_.class);
        assertEquals("Easy to understand.", text(w, R.id.wordTodayWordDefinition));
    }

    @Test
    public void j151_todaysSentSmsBySuccessAndFailure() {
        // Two SMS sent now. Status 1 keeps its text in sucess_response's message.content and
        // status 0 keeps its reason in failure_response's first warning message; the list is
        // searched for those inner strings.
        add("sms", "{institute_id:1, user_id:7, mobile_number:'9000000007', status:1, sucess_response:'{\"message\":{\"content\":\"Fees due Friday\"}}', date_created:'" + Rows.now() + "'}");
        add("sms", "{institute_id:1, user_id:8, mobile_number:'123', status:0, failure_response:'{\"warnings\":[{\"message\":\"Number blocked\"}]}', date_created:'" + Rows.now() + "'}");
        SmsListActivity_ s = open(landing("principal", "principal123"), R.id.smsListView, SmsListActivity_.class);
        RecyclerView rv = list(s, R.id.smsList);
        waitFor(() -> row(rv, "Fees due Friday") != null);
        // "#Date On" asks for today until a date is picked.
        ((TabLayout) s.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor(() -> rv.getVisibility() == View.VISIBLE && row(rv, "Fees due Friday") != null);
        click(s, R.id.radioFailure);
        // With the failure filter only the status-0 SMS is left, found by its warning text.
        waitFor(() -> count(rv) == 1 && row(rv, "Number blocked") != null);
    }

    /** J151: the delivery-status switch keeps the picked day (seeded SMS of 2024-06-03). */
    @Test
    public void j151_statusSwitchKeepsThePickedDate() {
        SmsListActivity_ s = open(landing("principal", "principal123"), R.id.smsListView, SmsListActivity_.class);
        ((TabLayout) s.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Lets today's replies come back first, so the picked day's reply is the last one.
        long settled = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > settled);
        // Month 5 is June because the date callback's months start at 0.
        s.onDateSet(null, 2024, 5, 3);
        RecyclerView rv = list(s, R.id.smsList);
        waitFor(() -> rv.getVisibility() == View.VISIBLE && row(rv, "Divya was absent today.") != null);
        click(s, R.id.radioFailure);
        waitFor(() -> rv.getVisibility() == View.VISIBLE && count(rv) == 1 && row(rv, "Invalid number") != null);
        assertEquals("Jun 03,2024", text(s, R.id.dateText));
    }

    @Test
    public void j152_messageSentFromAProfileShowsInTheUsersSmsList() {
        UserDetailsActivity_ ud = staffProfile("Ravi");
        click(ud, R.id.sendMessageButton);
        // The send button's dialog is the latest AlertDialog, and its content view is the EditText
        // the message is typed into.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("Staff meeting at 3");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The SMS list is opened only once the message is stored in the stub's diary table, so its
        // request finds the new row.
        waitFor(() -> server.db.first("diary", "message", "Staff meeting at 3") != null);
        RecyclerView rv = list(open(ud, R.id.smsListView, UserSmsListActivity_.class), R.id.smsList);
        waitFor(() -> count(rv) == 1 && row(rv, "Staff meeting at 3") != null);
    }

    @Test
    public void j153_studentsOfTheSelectedClassByGender() {
        LandingActivity_ l = contacts("principal", "principal123");
        StudentListActivity_ boys = open(l, R.id.studentListView, StudentListActivity_.class);
        RecyclerView only = list(boys, R.id.userList);
        // The screen opens with one student in the selected class; the two checks after the next
        // tab switch run at once, without waiting.
        waitFor(() -> count(only) == 1);
        // An empty gender tab shows the empty state, not the previous tab's rows.
        ((TabLayout) boys.findViewById(R.id.tablayout)).getTabAt(2).select();
        assertEquals(View.VISIBLE, boys.findViewById(R.id.failure).getVisibility());
        assertEquals(View.GONE, only.getVisibility());
        ((TabLayout) boys.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(only.getVisibility() == View.VISIBLE && row(only, "Arjun") != null);
        // A female student is added to department 1, grade 1, division 1, with the mapping keyed
        // by the id the add call returned. A new student list is opened so its request sees her,
        // giving 2 in all and 1 on tab 2.
        JsonObject u = add("users", "{institute_id:1, user_type:10, user_name:'kavya', f_name:'Kavya', l_name:'Menon', gender:'Female', allow_login:1}");
        add("user_mappings", "{user_id:" + Rows.i(u, "id") + ", institute_id:1, user_type_id:10, department_id:1, grade_id:1, division_id:1, user_status:1}");
        StudentListActivity_ s = open(l, R.id.studentListView, StudentListActivity_.class);
        RecyclerView rv = list(s, R.id.userList);
        waitFor(() -> count(rv) == 2);
        ((TabLayout) s.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor(() -> count(rv) == 1 && row(rv, "Kavya") != null);
    }

    @Test
    public void j154_staffByRole() {
        StaffListActivity_ s = open(contacts("principal", "principal123"), R.id.staffListView, StaffListActivity_.class);
        RecyclerView rv = list(s, R.id.userList);
        waitFor(() -> count(rv) == 2 && row(rv, "Priya") != null);
        ((TabLayout) s.findViewById(R.id.tablayout)).getTabAt(4).select();
        // Tab 4 narrows the same list to one staff member.
        waitFor(() -> count(rv) == 1 && row(rv, "Suresh") != null);
    }

    @Test
    public void j155_parentsOfTheSelectedClass() {
        ParentListActivity_ p = open(contacts("principal", "principal123"), R.id.parentListView, ParentListActivity_.class);
        RecyclerView rv = list(p, R.id.userList);
        waitFor(() -> count(rv) == 1 && row(rv, "Karthik") != null);
    }

    @Test
    public void j156_searchAllStaff() {
        AllUserListActivity_ a = open(contacts("principal", "principal123"), R.id.allStaffListView, AllUserListActivity_.class);
        RecyclerView rv = list(a, R.id.userList);
        // Five staff before searching; typing "das" leaves a single match.
        waitFor(() -> count(rv) == 5);
        type(a, R.id.searchView, "das");
        waitFor(() -> count(rv) == 1 && row(rv, "Priya") != null);
    }

    @Test
    public void j157_staffGroupedByCategory() {
        JsonObject flags = server.db.first("institute_permissions", "institute_id", 1);
        // With joining_date_sort at 1, the same allStaffListView entry opens the by-designation
        // screen instead of the list j156 reaches; finally sets it back to 0 even when an
        // assertion fails.
        flags.addProperty("joining_date_sort", 1);
        try {
            AllUserListByDesiginationActivity_ a = open(contacts("principal", "principal123"), R.id.allStaffListView, AllUserListByDesiginationActivity_.class);
            assertEquals(2, count(list(a, R.id.teachingStaffList)));
            assertEquals(2, count(list(a, R.id.nonTeachingStaffList)));
            assertTrue(row(list(a, R.id.principalList), "Meena") != null);
            assertEquals(View.GONE, a.findViewById(R.id.correspondentLayout).getVisibility());
        } finally {
            flags.addProperty("joining_date_sort", 0);
        }
    }

    @Test
    public void j158_studentProfileShowsItsParentToCallAndTheViewersRows() {
        StudentListActivity_ s = open(contacts("principal", "principal123"), R.id.studentListView, StudentListActivity_.class);
        RecyclerView rv = list(s, R.id.userList);
        waitFor(() -> row(rv, "Arjun") != null);
        tap(row(rv, "Arjun"));
        UserDetailsActivity_ ud = opened(s, UserDetailsActivity_.class);
        // Waits for the parent's name, because it may not be filled in when the profile opens.
        waitFor(() -> text(ud, R.id.parentName).equals("Karthik Sundar"));
        assertEquals(View.VISIBLE, ud.findViewById(R.id.marksListView).getVisibility());
        assertEquals(View.GONE, ud.findViewById(R.id.qualificationView).getVisibility());
        click(ud, R.id.callButton);
        // started peeks at the dial intent without consuming it; its data is the tel: URI of the
        // parent's number.
        assertEquals("tel:9000000006", started(ud).getDataString());
    }

    @Test
    public void j158_parentProfileListsTheChildren() {
        ParentListActivity_ p = open(contacts("principal", "principal123"), R.id.parentListView, ParentListActivity_.class);
        RecyclerView rv = list(p, R.id.userList);
        waitFor(() -> row(rv, "Karthik") != null);
        tap(row(rv, "Karthik"));
        UserDetailsActivity_ ud = opened(p, UserDetailsActivity_.class);
        // Read without waiting: the two children must already be bound when opened returns.
        assertEquals(2, count(list(ud, R.id.studentList)));
        assertEquals(View.GONE, ud.findViewById(R.id.sendMessageButton).getVisibility());
    }

    @Test
    public void j159_staffQualifications() {
        QualificationListActivity_ q = open(staffProfile("Ravi"), R.id.qualificationView, QualificationListActivity_.class);
        RecyclerView rv = list(q, R.id.qualificationsList);
        assertEquals(2, count(rv));
        tap(row(rv, "B.Ed."));
        assertEquals("TN Teachers University", text(opened(q, QualificationDetailsActivity_.class), R.id.university));
    }

    @Test
    public void j160_staffWorkExperience() {
        ExperienceListActivity_ e = open(staffProfile("Ravi"), R.id.experienceView, ExperienceListActivity_.class);
        RecyclerView rv = list(e, R.id.experienceList);
        assertEquals(1, count(rv));
        tap(row(rv, "Green Valley School"));
        assertEquals("Vellore", text(opened(e, ExperienceDetailsActivity_.class), R.id.place));
    }

    static QRScannerActivity_ scanner(LandingActivity_ l) {
        // Grants CAMERA first so the entry opens the scanner; without it the other j161 test gets
        // the "Allow Permission" toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return open(l, R.id.scanQRView, QRScannerActivity_.class);
    }

    static Result code(String text) {
        // The scanned text is encrypted with LGEncrytor.encryptAES; j162 decrypts the admin's
        // shown code to "1-1", the same "institute-user" form used here.
        return new Result(LGEncrytor.encryptAES(text), null, null, BarcodeFormat.QR_CODE);
    }

    @Test
    public void j161_scannedProfileCodeOpensThatPerson() {
        QRScannerActivity_ s = scanner(contacts("staff", "staff123"));
        // "1-7" names user 7 of institute 1, whose profile opens.
        s.handleResult(code("1-7"));
        assertEquals("Divya Karthik", text(opened(s, UserDetailsActivity_.class), R.id.title));
    }

    @Test
    public void j161_scanAsksForTheCameraAndRejectsTheOwnCode() {
        LandingActivity_ l = contacts("staff", "staff123");
        waitFor(() -> l.findViewById(R.id.scanQRView).isShown());
        click(l, R.id.scanQRView);
        assertEquals("Allow Permission", lastToast());
        // "1-3" is the logged-in staff user's own code and is refused; idling the main looper lets
        // the posted toast appear before it is read.
        scanner(l).handleResult(code("1-3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid QR Code", lastToast());
    }

    @Test
    public void j162_adminsCodeNamesInstituteAndUser() {
        MyQRActivity_ q = open(contacts("admin", "admin123"), R.id.myQRView, MyQRActivity_.class);
        assertEquals("Hi Anand, show this code to be scanned", text(q, R.id.help_for_qr));
        waitFor(() -> ((ImageView) q.findViewById(R.id.myQRImage)).getDrawable() != null);
        // The text last encoded into a QR image decrypts to institute 1, user 1 for the admin.
        assertEquals("1-1", LGEncrytor.decryptAES(lastCode()));
    }

    @Test
    public void j163_vCardCodeIsShownAndShared() {
        // A "&" in the designation stays in the card.
        JsonObject designation = server.db.byId("designations", 3);
        // Restored in finally, so the seeded designation is back even when an assertion fails.
        designation.addProperty("designation", "Teacher & Coach");
        try {
            MyVCardQRActivity_ v = open(contacts("staff", "staff123"), R.id.myVCardQRView, MyVCardQRActivity_.class);
            waitFor(() -> ((ImageView) v.findViewById(R.id.myQRImage)).getDrawable() != null);
            // The vCard is plain text: the name on an FN line, the designation after "TITLE: "
            // with "&" kept, and the home number on the TEL line right after it.
            assertTrue(lastCode().contains("FN:Ravi\n"));
            assertTrue(lastCode().contains("TITLE: Teacher & Coach\nTEL;HOME;VOICE:9000000003"));
            shadowOf(v).clickMenuItem(R.id.menu_share_event);
            // The share menu starts a chooser that wraps an intent whose EXTRA_TEXT is the name.
            Intent share = started(v);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            assertEquals("Ravi", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            designation.addProperty("designation", "Teacher");
        }
    }
}
