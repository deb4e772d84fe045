/*
 * Lets the user choose who a new diary message goes to. Each clickable row writes a fresh list of
 * EUserType codes and a display label into the shared LGConstants.addDiary object, replacing
 * whatever an earlier choice stored, and then opens the next screen. The group rows also save the
 * ESendTypeName.INSTITUTE code under the SelectedUsersView preference and open
 * AddDiaryMsgActivity_ directly. The choose-student and choose-staff rows skip that preference and
 * instead open ChooseDepartmentActivity_ with a pageType extra. The screen keeps no state of its
 * own beyond the bound views.
 */
package ins.learnerguru.in.activity.diary;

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
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_diary_selection)
public class DiarySelectRecipientActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DiarySelectRecipientActivity.class.getCanonicalName();
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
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
    @ViewById(R.id.chooseStudentLayout)
    RelativeLayout chooseStudentLayout;
    @ViewById(R.id.chooseStaffLayout)
    RelativeLayout chooseStaffLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(DiarySelectRecipientActivity.this, getString(R.string.select_recipient));
        setupToolbar();
        setClicklistener();
    }

    private void setClicklistener() {
        // All eight rows use this activity as their listener, so onClick tells them apart by view
        // id. A row left out here would do nothing when tapped.
        entireSchoolLayout.setOnClickListener(this);
        allStaffLayout.setOnClickListener(this);
        allStudentLayout.setOnClickListener(this);
        allAccountantLayout.setOnClickListener(this);
        allPricipalLayout.setOnClickListener(this);
        allMangerLayout.setOnClickListener(this);
        chooseStaffLayout.setOnClickListener(this);
        chooseStudentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A new ArrayList is made in every branch, so a list handed to addDiary earlier is never
        // changed afterwards. There is no default branch, so ids other than the eight rows are
        // ignored.
        List<Integer> integers;
        switch (view.getId()) {
            case R.id.entireSchoolLayout:
                // Whole-school choice: nine codes, made up of every staff-side type plus students.
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG, TAG);
                integers = new ArrayList<>();
                integers.add(EUserType.USER_TYPE_ADMIN.getCode());
                integers.add(EUserType.USER_TYPE_MANAGER.getCode());
                integers.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
                integers.add(EUserType.USER_TYPE_STAFF.getCode());
                integers.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
                integers.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
                integers.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
                integers.add(EUserType.USER_TYPE_ASSISTANT.getCode());
                integers.add(EUserType.USER_TYPE_STUDENT.getCode());
                // Setting the list and label on the shared object overwrites any earlier recipient
                // choice.
                LGConstants.addDiary.setUser_type_list(integers);
                LGConstants.addDiary.setDisplayMessage(getString(R.string.entire_school));
                // Group choices skip the department step and go straight to writing the message.
                startActivity(new Intent(DiarySelectRecipientActivity.this, AddDiaryMsgActivity_.class));
                break;
            case R.id.allStaffLayout:
                // All-staff choice: the same eight staff-side codes as the whole-school list, with
                // only the student code left out.
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG, TAG);
                integers = new ArrayList<>();
                integers.add(EUserType.USER_TYPE_ADMIN.getCode());
                integers.add(EUserType.USER_TYPE_MANAGER.getCode());
                integers.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
                integers.add(EUserType.USER_TYPE_STAFF.getCode());
                integers.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
                integers.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
                integers.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
                integers.add(EUserType.USER_TYPE_ASSISTANT.getCode());
                LGConstants.addDiary.setUser_type_list(integers);
                LGConstants.addDiary.setDisplayMessage(getString(R.string.all_staff));
                startActivity(new Intent(DiarySelectRecipientActivity.this, AddDiaryMsgActivity_.class));
                break;
            case R.id.allStudentLayout:
                // Each single-type choice from here on puts exactly one code in the list, together
                // with a matching label.
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG, TAG);
                integers = new ArrayList<>();
                integers.add(EUserType.USER_TYPE_STUDENT.getCode());
                LGConstants.addDiary.setUser_type_list(integers);
                LGConstants.addDiary.setDisplayMessage(getString(R.string.all_student));
                startActivity(new Intent(DiarySelectRecipientActivity.this, AddDiaryMsgActivity_.class));
                break;
            case R.id.allAccountantLayout:
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG, TAG);
                integers = new ArrayList<>();
                integers.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
                LGConstants.addDiary.setUser_type_list(integers);
                LGConstants.addDiary.setDisplayMessage(getString(R.string.accountant));
                startActivity(new Intent(DiarySelectRecipientActivity.this, AddDiaryMsgActivity_.class));
                break;
            case R.id.allPricipalLayout:
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG, TAG);
                integers = new ArrayList<>();
                integers.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
                LGConstants.addDiary.setUser_type_list(integers);
                LGConstants.addDiary.setDisplayMessage(getString(R.string.principal));
                startActivity(new Intent(DiarySelectRecipientActivity.this, AddDiaryMsgActivity_.class));
                break;
            case R.id.allMangerLayout:
                LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.INSTITUTE.getCode());
                Log.d(TAG, TAG);
                integers = new ArrayList<>();
                integers.add(EUserType.USER_TYPE_MANAGER.getCode());
                LGConstants.addDiary.setUser_type_list(integers);
                LGConstants.addDiary.setDisplayMessage(getString(R.string.manager));
                startActivity(new Intent(DiarySelectRecipientActivity.this, AddDiaryMsgActivity_.class));
                break;
            case R.id.chooseStudentLayout:
                // Unlike the group rows, this row does not write SelectedUsersView, so that
                // preference keeps whatever value an earlier choice saved.
                Log.d(TAG, TAG);
                integers = new ArrayList<>();
                integers.add(EUserType.USER_TYPE_STUDENT.getCode());
                LGConstants.addDiary.setUser_type_list(integers);
                LGConstants.addDiary.setDisplayMessage(getString(R.string.student));
                Intent studentIntent = new Intent(DiarySelectRecipientActivity.this, ChooseDepartmentActivity_.class);
                // The student path sends pageType 1 and the staff path below sends 0;
                // ChooseDepartmentActivity_ receives it as an int extra.
                studentIntent.putExtra("pageType", 1);
                startActivity(studentIntent);
                break;
            case R.id.chooseStaffLayout:
                // Same flow as the student row, but with the staff code, the staff label and
                // pageType 0.
                Log.d(TAG, TAG);
                integers = new ArrayList<>();
                integers.add(EUserType.USER_TYPE_STAFF.getCode());
                LGConstants.addDiary.setUser_type_list(integers);
                LGConstants.addDiary.setDisplayMessage(getString(R.string.staff));
                Intent staffIntent = new Intent(DiarySelectRecipientActivity.this, ChooseDepartmentActivity_.class);
                staffIntent.putExtra("pageType", 0);
                startActivity(staffIntent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is logged and then handled like the back key. Returning true marks it as
        // handled, while other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(DiarySelectRecipientActivity.this, getString(R.string.event_HomeButton));
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    void setupToolbar() {
        // The action bar title is blanked so that only the custom title TextView shows the
        // select-recipient text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getResources().getString(R.string.select_recipient));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
