/*
 * Robolectric tests of the start journeys J01 to J06, run against the stub server that AppTest
 * starts for the class. They cover the launcher reaching login, login validation and errors,
 * routing by role to the landing or the transport landing, the forgot-password request, the
 * first-login welcome, a parent picking a child, and a staff member's class being resolved. Each
 * test drives the screens through AppTest helpers, which run the main looper until server replies
 * arrive. Results are checked on screens, toasts, the LGConstants session statics, shared
 * preferences and rows in the stub database. AppTest clears the session statics before each test,
 * so no test sees another's user.
 */
package ins.learnerguru.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.activity.ParentStudentActivity_;
import ins.learnerguru.in.activity.WelcomeActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.landing.TransportLandingActivity_;
import ins.learnerguru.in.activity.profile.EditProfileImageActivity_;
import ins.learnerguru.in.activity.profile.RequestPasswordActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.fcm.FCMRegistrationIntentService;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.utils.LGSharedPreferences;

public class StartTest extends AppTest {

    /** Logs in and follows Intermediate to the landing. */
    static <T extends Activity> T land(String user, String password, Class<T> landing) {
        // Both next calls check the started class, so the login must lead to
        // IntermediateActivity_, and that screen must lead to the given landing class, or the
        // assertion fails.
        return next(next(login(user, password), IntermediateActivity_.class), landing);
    }

    /** HomeFragment shows its content only from a home/recent reply, i.e. with a class selected. */
    static void waitForHome(Activity landing) {
        // waitFor fails after 10 s if the content layout never becomes visible, for example when
        // no class is selected.
        waitFor(() -> landing.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j01_launcherLooksUpInstituteAndReachesLogin() {
        LoginActivity_ login = launchToLogin();
        // The launcher stores the looked-up institute in LGConstants.selectedInstituteData, and
        // its code comes from the stub data.
        assertEquals("DEMO", LGConstants.selectedInstituteData.getIns_code());
        // The Application starts FCMRegistrationIntentService as the next started service.
        assertEquals(FCMRegistrationIntentService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertNotNull(login);
    }

    @Test
    public void j02_emptyFieldsShowPleaseFillAllDetails() {
        login("", "");
        // Empty fields need no server reply, so the toast is already there once click has idled
        // the looper, and no wait is needed.
        assertEquals("Please Fill All Details", lastToast());
    }

    @Test
    public void j02_wrongPasswordShowsLoginError() {
        login("staff", "wrong");
        // A wrong password is refused by the server, so the toast appears only after the reply,
        // hence the wait.
        waitFor(() -> string(R.string.login_error).equals(lastToast()));
    }

    @Test
    public void j02_studentReachesLandingWithClassFromMapping() {
        LandingActivity_ landing = land("student", "student123", LandingActivity_.class);
        waitForHome(landing);
        // The student's class comes from the login mapping, with no class request.
        assertEquals("Grade 2", LGConstants.selectedGradeData.getName());
    }

    @Test
    public void j02_transportManagerReachesTransportLanding() {
        TransportLandingActivity_ landing = land("transport", "transport123", TransportLandingActivity_.class);
        // The transport landing shows the user's name from the stub user row.
        assertEquals("Suresh Babu", text(landing, R.id.usernameText));
    }

    @Test
    public void j03_forgotPasswordSendsRequest() {
        LoginActivity_ login = launchToLogin();
        click(login, R.id.passwordRequestButton);
        RequestPasswordActivity_ req = next(login, RequestPasswordActivity_.class);
        type(req, R.id.holderMobileNumber, "9000000003");
        click(req, R.id.requestPasswordBtn);
        waitFor(req::isFinishing);
        // The request is matched by mobile number, and the stored row must carry that user's id 3
        // and institute 1.
        JsonObject row = server.db.first("password_requests", "mobile_no", "9000000003");
        assertEquals(3, row.get("user_id").getAsInt());
        assertEquals(1, row.get("institute_id").getAsInt());
    }

    @Test
    public void j03_emptyMobileShowsPleaseFillAllDetails() {
        LoginActivity_ login = launchToLogin();
        click(login, R.id.passwordRequestButton);
        // The mobile field is left empty, so the screen refuses locally with the same toast as
        // login.
        click(next(login, RequestPasswordActivity_.class), R.id.requestPasswordBtn);
        assertEquals("Please Fill All Details", lastToast());
    }

    @Test
    public void j04_firstLoginGoesThroughWelcome() {
        WelcomeActivity_ welcome = next(login("newstaff", "welcome123"), WelcomeActivity_.class);
        // The expected text is built from the welcome_user resource with its %1$s slot replaced by
        // the user's first name.
        assertEquals(string(R.string.welcome_user).replace("%1$s", "Priya"), text(welcome, R.id.welcomeName));
        click(welcome, R.id.continueButton);
        EditProfileImageActivity_ photo = next(welcome, EditProfileImageActivity_.class);
        // The extra defaults to 0 when it is absent, so 1 proves the photo screen was opened as
        // part of the first login.
        assertEquals(1, photo.getIntent().getIntExtra("IsFirstTime", 0));
    }

    @Test
    public void j05_parentPicksChildAndLandsOnItsDashboard() {
        ParentStudentActivity_ pick = next(login("parent", "parent123"), ParentStudentActivity_.class);
        RecyclerView list = pick.findViewById(R.id.studentList);
        // This waits until the first row holder is laid out, not only until an adapter is set,
        // because the click below needs that row's view.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardItem).performClick();
        waitForHome(next(pick, LandingActivity_.class));
        // After the pick the active user becomes the chosen child, user 7, whose mapping gives
        // Grade 2.
        assertEquals(7, LGConstants.newActiveUser.getUser_id());
        assertEquals("Grade 2", LGConstants.selectedGradeData.getName());
    }

    @Test
    public void j06_staffLoginResolvesClassFromServerAndLands() {
        IntermediateActivity_ intermediate = next(login("staff", "staff123"), IntermediateActivity_.class);
        waitForHome(next(intermediate, LandingActivity_.class));
        // Intermediate starts exactly one screen: once the landing has been taken, no further
        // start is queued.
        assertNull(shadowOf(intermediate).getNextStartedActivity());
        // The resolved grade is saved in shared preferences under SelectedGradeValue, the same key
        // that LGSupport.onLogout clears.
        Grades grade = LGSharedPreferences.getResponsePreference(Grades.class, "SelectedGradeValue");
        assertEquals("Grade 1", grade.getName());
        assertEquals("Primary", LGConstants.selectedDepartmentData.getName());
        assertEquals(1, LGConstants.selectedDivisionData.getId());
    }
}
