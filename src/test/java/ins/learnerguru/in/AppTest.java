package ins.learnerguru.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.activity.SplashActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import stubs.server.Rows;
import stubs.server.StubServer;

/** Base of the app's tests: a fresh stub server per test class, and the app driven from its start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(StubServer.dataFile()).listen(0);
        StubServer.useFor(server.base);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app's session statics outlive a test (the class loader is shared): start each one empty. */
    @Before
    public void resetSession() {
        LGConstants.newActiveUser = new UserMapping();
        LGConstants.selectedInstituteData = null;
        LGConstants.selectedDepartmentData = null;
        LGConstants.selectedGradeData = null;
        LGConstants.selectedDivisionData = null;
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** The Application starts Firebase in each test; its instances are static and would keep that test's context. */
    @After
    public void clearFirebase() {
        FirebaseApp.clearInstancesForTest();
        FirebaseInstanceId.clearInstancesForTest();
    }

    /** Runs the main looper (where server replies arrive) until the condition holds, for 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the screen that `from` starts, checks its class and brings it up. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** As next, keeping the controller, so that a test can bring the screen back to the front. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The class of the next screen that `from` starts. */
    public static String nextClass(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity().getComponent().getClassName();
    }

    /** J01: the launcher looks up the institute and reaches login. */
    public static LoginActivity_ launchToLogin() {
        return next(Robolectric.buildActivity(SplashActivity_.class).setup().get(), LoginActivity_.class);
    }

    /** From the start, logs in and returns the login screen (its next started screen is the result). */
    public static LoginActivity_ login(String user, String password) {
        LoginActivity_ login = launchToLogin();
        type(login, R.id.holder_username, user);
        type(login, R.id.holder_password, password);
        click(login, R.id.loginButton);
        return login;
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        // A user taps only what the screen shows (some views show only when a server reply arrives).
        try {
            waitFor(() -> a.findViewById(id) != null && a.findViewById(id).isShown());
        } catch (AssertionError e) {
            fail(a.getResources().getResourceEntryName(id) + " is not shown");
        }
        View v = a.findViewById(id);
        // Some listeners are set only when a server reply arrives (check boxes and radios need none).
        if (!(v instanceof CompoundButton)) waitFor(v::hasOnClickListeners);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        String toast = ShadowToast.getTextOfLatestToast();
        return toast == null ? null : toast.trim();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Logs in and follows Intermediate to the landing. */
    public static LandingActivity_ landing(String user, String password) {
        return next(next(login(user, password), IntermediateActivity_.class), LandingActivity_.class);
    }

    /** Selects a tab of the landing's bottom navigation. */
    public static LandingActivity_ tab(LandingActivity_ l, int item) {
        ((BottomNavigationView) l.findViewById(R.id.navigation)).setSelectedItemId(item);
        shadowOf(Looper.getMainLooper()).idle();
        return l;
    }

    /** The landing with its home dashboard loaded. */
    public static LandingActivity_ home(String user, String password) {
        LandingActivity_ landing = landing(user, password);
        waitFor(() -> landing.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        return landing;
    }

    /** The text of the code the chart stand-in drew last. */
    public static String lastCode() {
        List<JsonObject> codes = server.db.where("qr_codes", r -> true);
        return Rows.s(codes.get(codes.size() - 1), "text");
    }

    /** Stores a row given as lenient JSON, e.g. {title:'x'}. */
    public static JsonObject add(String table, String json) {
        return server.db.insert(table, new JsonParser().parse(json).getAsJsonObject());
    }

    public static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    /** Row pos of the list, bound by its adapter. */
    public static View item(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    public static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A small JPEG file with the given name. */
    public static File picture(String name) throws Exception {
        File f = new File(Files.createTempDirectory("pick").toFile(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Answers the picker that a started with a picture file of the given name, as a gallery content Uri whose DATA column is the file. */
    public static File pickPicture(Activity a, String name) throws Exception {
        File f = picture(name);
        Uri uri = Uri.parse("content://gallery.test/images/" + name);
        shadowOf(a.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return f.getPath();
            }

            @Override
            public void close() {
            }
        });
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The same start stands in the plain list too; take it so that it isn't read as the next screen.
        Intent plain = shadowOf(a).peekNextStartedActivity();
        if (plain != null && plain.filterEquals(pick)) shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return f;
    }
}
