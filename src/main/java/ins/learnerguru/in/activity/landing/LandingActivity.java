/*
 * Hosts the main screen: a toolbar, a bottom navigation bar and a frame whose content is swapped
 * among the home, board, study, academics and contacts fragments. Once views are bound, init fills
 * the toolbar from the shared LGConstants user state, shows the home fragment, wires the listeners
 * and builds the menu from the institute's permission flags. Menu item ids are string resource
 * ids, and onNavigationItemSelected switches on those same ids to pick a fragment, which
 * loadFragment places into the frame under a tag. Fragments call back through FragmentListener to
 * trim the menu or show a progress dialog, and two back presses within ten seconds exit.
 */
package ins.learnerguru.in.activity.landing;

import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.listeners.FragmentListener;
import ins.learnerguru.in.activity.notification.NotificationActivity_;
import ins.learnerguru.in.activity.profile.InstituteProfileActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.fragments.landing.AcademicsFragment_;
import ins.learnerguru.in.fragments.landing.BoardFragment_;
import ins.learnerguru.in.fragments.landing.ContactsFragment_;
import ins.learnerguru.in.fragments.landing.HomeFragment_;
import ins.learnerguru.in.fragments.landing.StudyFragment_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.BoardResponse;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The layout, the full screen flag and these window features are applied by the subclass
 * LandingActivity_, which also binds the view fields below before calling init.
 */
@EActivity(R.layout.activity_landing)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class LandingActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, FragmentListener, View.OnClickListener {

    private static final String TAG = LandingActivity.class.getName();

    @ViewById(R.id.navigation)
    BottomNavigationView bottomNavigationView;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.profileIcon)
    ImageView profileIcon;

    @ViewById(R.id.profileImageText)
    TextView profileImageText;

    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;

    @ViewById(R.id.notification_layout)
    RelativeLayout notification_layout;

    // True during the ten-second window after a first back press; onBackPressed reads it to choose
    // between warning and exiting.
    boolean isBackPressed = false;

    // Runs once the annotated views are bound, so the view fields are filled here. The home
    // fragment is loaded directly rather than through the menu callback, so no internet check
    // applies to the first screen.
    @AfterViews
    public void init(){

        setToolbar();

        notification_layout.setVisibility(View.VISIBLE);

        Fragment fragment = new HomeFragment_();
        ((HomeFragment_) fragment).setFragmentListener(this);
        loadFragment(fragment, "Home");

        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        notification_layout.setOnClickListener(this);
        profileLayout.setOnClickListener(this);

        setBottomNavigation();
    }

    // Copies the logged-in user's institute into the static LGConstants.selectedInstituteData and
    // titles the toolbar with its name; with no user the profile entry is hidden so it cannot be
    // tapped.
    private void setToolbar(){

        // Check if user is logged In
        if(LGConstants.newActiveUser != null) {
            LGConstants.selectedInstituteData = LGConstants.newActiveUser.getInstitutes();
            toolBarTitle.setText(LGConstants.selectedInstituteData.getIns_name());
        } else {
            profileLayout.setVisibility(View.GONE);
        }
    }

    // Both entries open their screen only when LGTools.checkInternetStatus passes; otherwise the
    // method returns early and nothing opens.
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.notification_layout:{

                if(!LGTools.checkInternetStatus())
                    return;

                goToSelectedScreen(this, NotificationActivity_.class);
                break;
            }

            case R.id.profileLayout:{

                if(!LGTools.checkInternetStatus())
                    return;

                goToSelectedScreen(this, InstituteProfileActivity_.class);
                break;
            }

            default: break;
        }
    }

    // Each flag is true only with a logged-in user whose institute permission value equals the
    // code of EGeneralStatus.YES, so with no user only Home is added. All items get order 0 and so
    // keep insertion order: for example, board and contacts set to YES with the rest NO yields
    // Home, board, contacts.
    private void setBottomNavigation() {

        // Read which menus the active institute allows
        boolean showAccountDesk = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_account_desk() == EGeneralStatus.YES.getCode();

        boolean showContacts = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_contacts() == EGeneralStatus.YES.getCode();

        boolean showPrime = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_prime() == EGeneralStatus.YES.getCode();

        boolean showAcademics = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_academics() == EGeneralStatus.YES.getCode();

        boolean showBoard = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_board() == EGeneralStatus.YES.getCode();


        Menu menu = bottomNavigationView.getMenu();

        MenuItem menuItem;
        // The string resource id doubles as the item id, which onNavigationItemSelected and
        // onPermissionChanged match against.
        menuItem = menu.add(Menu.NONE, R.string.home, 0, getString(R.string.home));
        menuItem.setIcon(R.drawable.ic_home_icon);

        if (showBoard) {
            menuItem = menu.add(Menu.NONE, R.string.trendz, 0, getString(R.string.trendz));
            menuItem.setIcon(R.drawable.ic_board);
        }

        if (showPrime) {
            menuItem = menu.add(Menu.NONE, R.string.study, 0, getString(R.string.study));
            menuItem.setIcon(R.drawable.ic_study);
        }

        if (showAcademics) {
            menuItem = menu.add(Menu.NONE, R.string.academics, 0, getString(R.string.academics));
            menuItem.setIcon(R.drawable.ic_academy);
        }

        if (showContacts) {
            menuItem = menu.add(Menu.NONE, R.string.contacts, 0, getString(R.string.contacts));
            menuItem.setIcon(R.drawable.ic_contacts);
        }

        // No menu item is added inside this block.
        if(showAccountDesk){

            // The two fee permissions are looked up only when the institute also has fees enabled.
            final boolean showFeesPermission = LGConstants.newActiveUser.getInstitute_permission().getShow_fees() == EGeneralStatus.YES.getCode();
            // Account desk permission lookups; their results are currently unused
            LGPermissionUtils permissionUtils = LGPermissionUtils.getInstance();
            permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_PAYMENTS.getCode());
            permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_RECEIPTS.getCode());
            permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_PAYMENTS.getCode());
            permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_RECEIPTS.getCode());

            if(showFeesPermission)
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.FEE_COLLECTED.getCode());

            if(showFeesPermission)
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.PENDING_FEE.getCode());
        }
    }

    // Returning false keeps the previous item highlighted, so with no internet a tap neither
    // switches fragment nor moves the selection. Each case builds a fresh fragment and gives it
    // this activity as listener; the default case leaves fragment null, so loadFragment also
    // returns false.
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        if(!LGTools.checkInternetStatus())
            return false;

        Fragment fragment = null;
        // Preset tag kept by the contacts and study cases, which assign none of their own.
        String tag = "Contacts";
        switch (item.getItemId()) {

            case R.string.home:
                fragment = new HomeFragment_();
                ((HomeFragment_)fragment).setFragmentListener(this);
                tag = "Home";
                break;

            case R.string.trendz: {
                fragment = new BoardFragment_();
                ((BoardFragment_)fragment).setFragmentListener(this);
                // The board fragment is tagged with the trendz string so setBoardResponse can find
                // it by that same value.
                tag = getString(R.string.trendz);
                Log.d(TAG, "fragment 4");
                break;
            }

            case R.string.contacts: {
                fragment = new ContactsFragment_();
                ((ContactsFragment_)fragment).setFragmentListener(this);

                Log.d(TAG, "fragment 2");
                break;
            }

            case R.string.study: {
                fragment = new StudyFragment_();
                ((StudyFragment_)fragment).setFragmentListener(this);
                Log.d(TAG, "fragment 3");
                break;
            }

            case R.string.academics: {
                fragment = new AcademicsFragment_();
                ((AcademicsFragment_)fragment).setFragmentListener(this);
                Log.d(TAG, "fragment 4");
                tag = "Academics";
                break;
            }

            default:
                tag = "";
                break;
        }

        Log.d(TAG, tag);
        return loadFragment(fragment, tag);
    }

    // replace removes whatever fragment is in frame_layout and adds the new one under the given
    // tag; commit is asynchronous, so findFragmentByTag sees it only after the transaction runs. A
    // null fragment changes nothing and returns false, which the navigation bar treats as a
    // rejected selection.
    private boolean loadFragment(Fragment fragment, String tag) {

        if(fragment!=null){
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, fragment, tag).commit();
            return true;
        }

        return false;
    }


    // The first press sets the flag, shows a toast and schedules a reset after 10000 ms; a second
    // press inside that window exits through LGIntentUtils. For example, presses at 0 s and 4 s
    // exit, while presses at 0 s and 11 s only show the toast twice.
    @Override
    public void onBackPressed() {

        if(isBackPressed)
            LGIntentUtils.exitApplication(LandingActivity.this);
        else{
            isBackPressed = true;
            LGTools.showToast("Press again to exit");
            // This Handler uses the main thread's looper, so the reset runs on the same thread as
            // onBackPressed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackPressed = false;
                }
            }, 10000L);
        }
    }

    // Finds the board fragment by the trendz tag set in onNavigationItemSelected and passes the
    // response on to it.
    public void setBoardResponse(BoardResponse response){
        BoardFragment_ boardFragment = (BoardFragment_) getSupportFragmentManager().findFragmentByTag(getString(R.string.trendz));
        boardFragment.setBoardResponse(response);
    }

    // Only removes items: each whose flag is now false is dropped by id and allowed ones stay, so
    // an item switched back on does not reappear, as setBottomNavigation runs only from init.
    // removeItem on an id not in the menu does nothing.
    @Override
    public void onPermissionChanged() {

        Log.d(TAG, "Permission changed");
        // Read which menus the active institute still allows
        boolean showAccountDesk = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_account_desk() == EGeneralStatus.YES.getCode();

        boolean showContacts = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_contacts() == EGeneralStatus.YES.getCode();

        boolean showAcademics = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_academics() == EGeneralStatus.YES.getCode();

        boolean showPrime = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_prime() == EGeneralStatus.YES.getCode();

        boolean showBoard = LGConstants.newActiveUser != null
                && LGConstants.newActiveUser.getInstitute_permission().getShow_board() == EGeneralStatus.YES.getCode();

        Menu menu = bottomNavigationView.getMenu();

        if (!showBoard) {
            menu.removeItem(R.string.trendz);
        }
        if (!showPrime) {
            menu.removeItem(R.string.study);
        }
        if (!showContacts) {
            menu.removeItem(R.string.contacts);
        }
        if (!showAcademics) {
            menu.removeItem(R.string.academics);
        }
        if (!showAccountDesk) {
            menu.removeItem(R.string.account_desk);
        }
    }

    // Lets a hosted fragment show or hide the progress dialog provided by BaseActivity.
    @Override
    public void showFragmentProgressDialog(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideFragmentProgressDialog() {
        hideProgressDialog();
    }
}
