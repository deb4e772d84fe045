/*
 * Checks the profile, password, logout and institute screens by logging in as a seeded user and
 * following the app's own navigation. Small helpers open the personal info screen from landing,
 * read the URL that an outside link starts, drop pending started activities, and pick spinner
 * items after in-flight replies have had time to arrive. The student list is built with
 * Robolectric from the intent that landing started, so the test keeps its controller and can pause
 * and resume it to see values chosen on the selection screen. Several tests read the last toast
 * and the current user held in LGConstants.newActiveUser.
 */
package ins.learnerguru.in.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import ins.learnerguru.in.AppTest;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.ChangeSelectedValueActivity_;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.profile.ChangePasswordActivity_;
import ins.learnerguru.in.activity.profile.EditProfileImageActivity_;
import ins.learnerguru.in.activity.profile.InstituteProfileActivity_;
import ins.learnerguru.in.activity.profile.PersonalInfoActivity_;
import ins.learnerguru.in.activity.quickresponsecode.MyInsLocationQRActivity_;
import ins.learnerguru.in.activity.user.StudentListActivity_;
import ins.learnerguru.in.constants.LGConstants;

public class ProfileTest extends AppTest {

    /** From the landing's profile card. */
    static PersonalInfoActivity_ profile(LandingActivity_ landing) {
        click(landing, R.id.profileView);
        return next(landing, PersonalInfoActivity_.class);
    }

    /** The Intent of an outside link that a click on id starts. */
    static String link(Activity a, int id) {
        // The click queues the started intent on the activity's shadow; it must be a plain
        // ACTION_VIEW, and its data string is returned so the URL can be compared.
        click(a, id);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    /** Forgets the screens started so far, so that next() sees only new ones. */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    /** Picks a spinner item once its list is shown and earlier replies have settled. */
    static void choose(Activity a, int spinner, int position) {
        waitFor(() -> ((Spinner) a.findViewById(spinner)).getCount() > position);
        // Settling before the selection keeps a late reply from refilling the spinner after the
        // choice and undoing it.
        settle();
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Settling afterwards lets the lists that depend on this choice load before the next
        // spinner is read.
        settle();
    }

    static void settle() {
        // Lets about half a second of wall-clock time pass by polling waitFor against a deadline
        // instead of sleeping, so each poll goes through waitFor's own loop.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Landing › Contacts tab › students: the student list with its selection header. */
    static ActivityController<StudentListActivity_> studentList() {
        LandingActivity_ landing = tab(landing("staff", "staff123"), R.string.contacts);
        // The student tile is looked up only once the Contacts tab has put its view in place.
        waitFor(() -> landing.findViewById(R.id.studentListView) != null);
        click(landing, R.id.studentListView);
        // The started intent is built into a real activity and run through setup; the controller
        // is returned so tests can drive its lifecycle later.
        return Robolectric.buildActivity(StudentListActivity_.class, shadowOf(landing).getNextStartedActivity()).setup();
    }

    @Test
    public void j07_changeDepartmentGradeDivision() {
        ActivityController<StudentListActivity_> list = studentList();
        click(list.get(), R.id.changeSelection);
        ChangeSelectedValueActivity_ change = next(list.get(), ChangeSelectedValueActivity_.class);
        choose(change, R.id.departmentSpinner, 1);
        // Choosing department 1 refills the grade spinner; waiting until its item 1 is Grade 7
        // shows that the new grades arrived before a grade is picked.
        waitFor(() -> "Grade 7".equals(((Spinner) change.findViewById(R.id.gradeSpinner)).getItemAtPosition(1)));
        choose(change, R.id.gradeSpinner, 1);
        choose(change, R.id.lgDivisionSpinner, 1);
        click(change, R.id.confirmButton);
        assertTrue(change.isFinishing());
        // The list reads the chosen values when it comes back to the front, so pausing and
        // resuming is what refreshes its header.
        list.pause().resume();
        // Item 1 of each spinner gives Secondary, Grade 7 and division B.
        assertEquals("Secondary", text(list.get(), R.id.selectedDepartment));
        assertEquals("Grade 7", text(list.get(), R.id.selectedGrade));
        assertEquals("B", text(list.get(), R.id.selectedDivision));
    }

    @Test
    public void j07_confirmBeforeListsArriveAsksForDepartment() {
        ActivityController<StudentListActivity_> list = studentList();
        click(list.get(), R.id.changeSelection);
        // The stub answers one request at a time under its data lock: holding it keeps the lists away.
        ChangeSelectedValueActivity_ change;
        synchronized (server.db) {
            change = next(list.get(), ChangeSelectedValueActivity_.class);
            // While this thread holds the lock, confirm runs with empty spinners, so the app
            // refuses with the department message and stays open.
            click(change, R.id.confirmButton);
            assertEquals("Please Select Valid Department", lastToast());
            assertFalse(change.isFinishing());
        }
        // The held replies arrive here, not in a later test.
        choose(change, R.id.lgDivisionSpinner, 0);
    }

    @Test
    public void j08_myProfile() {
        PersonalInfoActivity_ p = profile(landing("staff", "staff123"));
        assertEquals("Ravi Kumar", text(p, R.id.userName));
        assertEquals("Teacher", text(p, R.id.departmentName));
        assertEquals("staff@demo-school.test", text(p, R.id.userEmail));
        assertEquals("9000000003", text(p, R.id.userPhone));
        // The birth date is shown as month abbreviation, day, a comma and the year.
        assertEquals("Apr 12,1985", text(p, R.id.birthDate));
        // The change-student link is a parent's: a teacher has no child list behind it.
        assertFalse(p.findViewById(R.id.changeStudent).isShown());
    }

    @Test
    public void j09_changeProfilePhoto() throws Exception {
        LandingActivity_ landing = landing("principal", "principal123");
        PersonalInfoActivity_ p = profile(landing);
        click(p, R.id.profileEditIcon);
        EditProfileImageActivity_ edit = next(p, EditProfileImageActivity_.class);
        click(edit, R.id.profileImage);
        // The picked file is kept so its bytes can be compared with what the server serves later.
        File photo = pickPicture(edit, "j09-photo.png");
        click(edit, R.id.changeProfileImage);
        waitFor(edit::isFinishing);
        // The stub serves the file where the app's URL points, and the refreshed profile has the photo.
        profile(landing);
        // The image URL is filled into the current user asynchronously after the profile reloads,
        // so it is polled before being read.
        waitFor(() -> LGConstants.newActiveUser.getUsers().getProfile_image() != null);
        String url = LGConstants.newActiveUser.getUsers().getProfile_image();
        // The URL must point under the stub's base at the cdn path that ends in the uploaded file
        // name.
        assertEquals(server.base + "cdn/college/1/profileimage/3/j09-photo.png", url);
        // Downloading that URL must give back exactly the bytes of the picked file.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
        // Once a photo is set, a freshly opened profile hides the edit icon.
        assertEquals(View.GONE, profile(landing).findViewById(R.id.profileEditIcon).getVisibility());
    }

    @Test
    public void j09_uploadWithoutImageSaysNotChosen() {
        PersonalInfoActivity_ p = profile(landing("staff", "staff123"));
        click(p, R.id.profileEditIcon);
        EditProfileImageActivity_ edit = next(p, EditProfileImageActivity_.class);
        click(edit, R.id.changeProfileImage);
        // Uploading with no picture picked is refused with this toast.
        assertEquals("Image Not Choosen", lastToast());
    }

    @Test
    public void j10_changePassword() {
        PersonalInfoActivity_ p = profile(landing("accountant", "accounts123"));
        click(p, R.id.changePasswordLayout);
        ChangePasswordActivity_ c = next(p, ChangePasswordActivity_.class);
        type(c, R.id.oldPassword, "accounts123");
        type(c, R.id.newPassword, "ledger456");
        type(c, R.id.confirmPassword, "ledger456");
        click(c, R.id.changePwdButton);
        // A successful change finishes the password screen, opens login and shows the toast
        // checked below.
        waitFor(c::isFinishing);
        LoginActivity_ l = next(c, LoginActivity_.class);
        assertEquals("Password changed. Please login with new password", lastToast());
        type(l, R.id.holder_username, "accountant");
        type(l, R.id.holder_password, "accounts123");
        click(l, R.id.loginButton);
        // The old password must now fail; the test waits for the login_error toast because the
        // check goes to the server.
        waitFor(() -> string(R.string.login_error).equals(lastToast()));
        // Drops the starts left by the failed attempt, so the IntermediateActivity_ found next
        // comes from the login with the new password.
        drain(l);
        type(l, R.id.holder_password, "ledger456");
        click(l, R.id.loginButton);
        next(l, IntermediateActivity_.class);
    }

    @Test
    public void j10_passwordMistakesShowTheirMessages() {
        PersonalInfoActivity_ p = profile(landing("staff", "staff123"));
        click(p, R.id.changePasswordLayout);
        ChangePasswordActivity_ c = next(p, ChangePasswordActivity_.class);
        click(c, R.id.changePwdButton);
        assertEquals("Please Fill All Details", lastToast());
        type(c, R.id.oldPassword, "staff123");
        type(c, R.id.newPassword, "Staff123");
        type(c, R.id.confirmPassword, "Staff123");
        // The new password differs from the old one only in the case of its first letter and is
        // still refused as the same, so this comparison ignores case.
        click(c, R.id.changePwdButton);
        assertEquals("Old and new password can't be same", lastToast());
        type(c, R.id.newPassword, "chalk789");
        click(c, R.id.changePwdButton);
        assertEquals("New and confirm password must be same", lastToast());
        type(c, R.id.oldPassword, "wrong1");
        type(c, R.id.confirmPassword, "chalk789");
        click(c, R.id.changePwdButton);
        // The form checks run in order and answer at once; only the wrong old password is reported
        // after a server reply, which is why just this toast is awaited.
        waitFor(() -> "Old Password Is Incorrect".equals(lastToast()));
    }

    @Test
    public void j11_logOut() {
        PersonalInfoActivity_ p = profile(landing("staff", "staff123"));
        click(p, R.id.logoutLayout);
        // Logout opens login and finishes the profile screen.
        next(p, LoginActivity_.class);
        assertTrue(p.isFinishing());
        // The launcher no longer finds a session and goes to login again.
        drain(p);
        launchToLogin();
    }

    @Test
    public void j12_instituteProfileAndLinks() {
        LandingActivity_ landing = landing("admin", "admin123");
        click(landing, R.id.profileLayout);
        InstituteProfileActivity_ ins = next(landing, InstituteProfileActivity_.class);
        assertEquals("Demo Public School", text(ins, R.id.insName));
        assertEquals("12 Park Road, Chennai", text(ins, R.id.insAddress));
        assertEquals("SMS Balance : 500", text(ins, R.id.smsBalance));
        // Each link goes through link, which also asserts that a view intent was started.
        assertEquals("https://www.demo-school.test", link(ins, R.id.webLayout));
        assertEquals("https://social.demo-school.test/fb", link(ins, R.id.fbLayout));
        assertEquals("https://social.demo-school.test/tw", link(ins, R.id.twitterLayout));
        // Only the start of the partner link is fixed.
        assertTrue(link(ins, R.id.patnerSite).startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void j13_instituteLocationQR() {
        LandingActivity_ landing = landing("staff", "staff123");
        click(landing, R.id.profileLayout);
        InstituteProfileActivity_ ins = next(landing, InstituteProfileActivity_.class);
        click(ins, R.id.locationQRButton);
        MyInsLocationQRActivity_ qr = next(ins, MyInsLocationQRActivity_.class);
        // The QR image is drawn only after the institute's location arrives, so the test waits for
        // a drawable before checking the encoded text, a geo URI of the coordinates.
        waitFor(() -> ((ImageView) qr.findViewById(R.id.myQRImage)).getDrawable() != null);
        assertEquals("geo:13.0827,80.2707", lastCode());
    }
}
