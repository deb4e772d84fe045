/*
 * Screen where the user picks who receives a new assignment. Eight tappable rows each record the
 * choice on the shared LGConstants.addAssignment object, which is how the choice reaches later
 * screens. Six rows set a fixed list of user-type codes and a display label, then open
 * AddAssignmentActivity_. The two "choose" rows set only the label and open
 * AssignmentChooseDepartmentActivity_ with a pageType extra. The init method runs once views are
 * bound: it reports an analytics event, sets up the toolbar, and makes this activity the click
 * listener for every row.
 */
package ins.learnerguru.in.activity.assignment;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.utils.LGSharedPreferences;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_diary_selection)
@Fullscreen
public class AssignmentSelectRecipientActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Used as both the tag and the message of the debug logs in onClick, so those logs only show
     * which screen handled a tap.
     */
    private static final String TAG =AssignmentSelectRecipientActivity.class.getCanonicalName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.entireSchoolLayout)
    RelativeLayout entireSchoolLayout;

    @ViewById(R.id.allStaffLayout)
    RelativeLayout allStaffLayout;

    @ViewById(R.id.allStudentLayout)
    RelativeLayout allStudentLayout;

    @ViewById(R.id.allAccountantLayout)
    RelativeLayout allAccountantLayout;

    @ViewById(R.id.allPricipalLayout)
    RelativeLayout allPricipalLayout;

    @ViewById(R.id.allMangerLayout)
    RelativeLayout allMangerLayout;

    @ViewById(R.id.chooseStaffLayout)
    RelativeLayout chooseStaffLayout;

    @ViewById(R.id.chooseStudentLayout)
    RelativeLayout chooseStudentLayout;


    /**
     * Only delegates to the parent; this screen holds nothing that needs releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @AfterViews
    public void init(){

        lgAnalyticsTools.reportEvents(this, getString(R.string.select_recipient));
        setupToolbar();
        setClicklistener();
    }

    /**
     * All rows share this one listener. A row present in the layout but not registered here does
     * nothing when tapped, because onClick is never called for it.
     */
    private void setClicklistener(){

        entireSchoolLayout.setOnClickListener(this);
        allStaffLayout.setOnClickListener(this);
        allStudentLayout.setOnClickListener(this);
        allAccountantLayout.setOnClickListener(this);
        allPricipalLayout.setOnClickListener(this);
        allMangerLayout.setOnClickListener(this);
        chooseStaffLayout.setOnClickListener(this);
        chooseStudentLayout.setOnClickListener(this);

    }


    /**
     * The role list is new on each tap, so codes from an earlier tap are never added to it. Every
     * fixed-group case writes both the user type list and the display message before starting the
     * next screen.
     */
    @Override
    public void onClick(View v) {

        ArrayList<Integer> role = new ArrayList<>();
        switch (v.getId()){

            // Entire school sends nine codes: the eight staff-side roles plus student.
            case R.id.entireSchoolLayout:

                // The six fixed-group rows all store INSTITUTE under "SelectedUsersView". The two
                // choose rows do not write this key, so it keeps whatever value was saved before.
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG,TAG);
                role.add(EUserType.USER_TYPE_ADMIN.getCode());
                role.add(EUserType.USER_TYPE_MANAGER.getCode());
                role.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
                role.add(EUserType.USER_TYPE_STAFF.getCode());
                role.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
                role.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
                role.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
                role.add(EUserType.USER_TYPE_ASSISTANT.getCode());
                role.add(EUserType.USER_TYPE_STUDENT.getCode());
                LGConstants.addAssignment.setUser_type_list(role);
                LGConstants.addAssignment.setDisplayMessage(getString(R.string.entire_school));
                startActivity(new Intent(this, AddAssignmentActivity_.class));
                break;

            // Same as the entire-school list minus USER_TYPE_STUDENT, giving eight codes.
            case R.id.allStaffLayout:

                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG,TAG);
                role.add(EUserType.USER_TYPE_ADMIN.getCode());
                role.add(EUserType.USER_TYPE_MANAGER.getCode());
                role.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
                role.add(EUserType.USER_TYPE_STAFF.getCode());
                role.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
                role.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
                role.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
                role.add(EUserType.USER_TYPE_ASSISTANT.getCode());
                LGConstants.addAssignment.setUser_type_list(role);
                LGConstants.addAssignment.setDisplayMessage(getString(R.string.all_staff));
                startActivity(new Intent(this, AddAssignmentActivity_.class));
                break;

            // From here on, each fixed-group row sends a single-code list for its one role.
            case R.id.allStudentLayout:

                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG,TAG);

                role.add(EUserType.USER_TYPE_STUDENT.getCode());
                LGConstants.addAssignment.setUser_type_list(role);
                LGConstants.addAssignment.setDisplayMessage(getString(R.string.all_student));
                startActivity(new Intent(this, AddAssignmentActivity_.class));
                break;

            case R.id.allAccountantLayout:

                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG,TAG);

                role.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
                LGConstants.addAssignment.setUser_type_list(role);
                LGConstants.addAssignment.setDisplayMessage(getString(R.string.accountant));
                startActivity(new Intent(this, AddAssignmentActivity_.class));
                break;

            case R.id.allPricipalLayout:

                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG,TAG);
                role.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
                LGConstants.addAssignment.setUser_type_list(role);
                LGConstants.addAssignment.setDisplayMessage(getString(R.string.principal));
                startActivity(new Intent(this, AddAssignmentActivity_.class));
                break;

            case R.id.allMangerLayout:
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG,TAG);
                role.add(EUserType.USER_TYPE_MANAGER.getCode());
                LGConstants.addAssignment.setUser_type_list(role);
                LGConstants.addAssignment.setDisplayMessage(getString(R.string.manager));
                startActivity(new Intent(this, AddAssignmentActivity_.class));
                break;
            // The choose rows set only the display message. They leave the user type list on
            // addAssignment as an earlier step set it. The pageType extra tells the two paths
            // apart: 0 here, 1 for students.
            case R.id.chooseStaffLayout:

                Log.d(TAG,TAG);

                LGConstants.addAssignment.setDisplayMessage(getString(R.string.staff));
                Intent staffIntent = new Intent(this, AssignmentChooseDepartmentActivity_.class);
                staffIntent.putExtra("pageType",0);
                startActivity(staffIntent);
                break;

            case R.id.chooseStudentLayout:

                Log.d(TAG,TAG);

                LGConstants.addAssignment.setDisplayMessage(getString(R.string.student));
                Intent studentIntent = new Intent(this, AssignmentChooseDepartmentActivity_.class);
                studentIntent.putExtra("pageType",1);
                startActivity(studentIntent);
                break;
        }
    }
    /**
     * The toolbar's up arrow arrives as android.R.id.home. It reports an analytics event and then
     * closes the screen through onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * The action bar title is blanked so that only toolBarTitle shows the screen name. The toolbar
     * must already be bound, which is why this is called from init.
     */
    void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getResources().getString(R.string.select_recipient));
    }

    /**
     * Finishes directly, so back and the toolbar arrow both leave the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


}
