/*
 * Composes and sends a staff diary message to the recipient scope picked earlier: the whole
 * institute, one department, or hand-picked users. The scope is re-read from the
 * "SelectedUsersView" shared preference each time it is needed. The department, grade, division,
 * institute and active user come from static fields in LGConstants. setSelectedValue shapes the
 * summary views and, for individual scope, passes the activity to CommonApiCalls.listingUsers;
 * picked users arrive through SelectedStudents. On send, the message is checked, the recipient id
 * list is rebuilt, and an AddDiary request is handed to DiaryApiCalls.addDiary.
 */
package ins.learnerguru.in.activity.diary;

import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.apicalls.DiaryApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.ESendType;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.libraries.tools.SelectedStudentsCaller;
import ins.learnerguru.in.newpojo.request.AddDiary;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("all")
@EActivity(R.layout.activity_add_diary_msg)
@Fullscreen
public class AddStaffDiaryMsgActivity extends BaseActivity implements View.OnClickListener, SelectedStudentsCaller {
    /**
     * Log tag, holding the fully qualified class name from getName.
     */
    private static final String TAG = AddStaffDiaryMsgActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.message_field)
    EditText message_field;

    @ViewById(R.id.sendButton)
    Button sendButton;

    @ViewById(R.id.selectedDepartment)
    TextView selectedDepartment;

    @ViewById(R.id.selectedGrade)
    TextView selectedGrade;

    @ViewById(R.id.selectedDivision)
    TextView selectedDivision;

    @ViewById(R.id.changeSelection)
    TextView changeSelection;

    @ViewById(R.id.individualView)
    LinearLayout individualView;

    @ViewById(R.id.departmentView)
    RelativeLayout departmentView;

    @ViewById(R.id.gradeView)
    RelativeLayout gradeView;

    @ViewById(R.id.lgDivisionView)
    RelativeLayout lgDivisionView;

    @ViewById(R.id.sendSmsLayout)
    RelativeLayout sendSmsLayout;

    @ViewById(R.id.sendSmsSwitch)
    Switch sendSmsSwitch;

    /**
     * Summary container for the chosen department, grade and division; hidden entirely in
     * institute scope.
     */
    @ViewById(R.id.selectedValue)
    LinearLayout selectedValue;


    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * Department id sent as department_id and, in department scope, as the only recipient id; it
     * is set to the selected department in department scope, reset to 0 in institute scope, and
     * left unchanged otherwise.
     */
    int departmentId = 0;
    /**
     * Holds an EGeneralStatus code rather than a boolean; it stays NO until the switch is turned
     * on and is copied into the request as send_sms.
     */
    int sendSms = EGeneralStatus.NO.getCode();
    /**
     * User ids from the latest SelectedStudents callback; read only when the scope is individual.
     */
    List<Integer> selectedStaff = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Re-runs setSelectedValue so the summary follows any scope change made elsewhere; it also
     * runs right after init on first launch, so in individual scope the user listing request is
     * issued again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setSelectedValue();
    }


    /**
     * Runs once the views are bound, since every step reads or wires bound views.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_staff_Diary_msg));
        setupToolbar();
        setSelectedValue();
        setClickListeners();
    }

    /**
     * Assumes selectedDepartmentData and selectedGradeData are non-null, as their names are read
     * without a check.
     */
    private void setSelectedValue() {
        // The change-selection link is hidden on every pass, whatever the scope.
        changeSelection.setVisibility(View.GONE);
        selectedDepartment.setText(LGConstants.selectedDepartmentData.getName());
        selectedGrade.setText(LGConstants.selectedGradeData.getName());

        // The division is shown only when one is selected and the grade's show_division equals the
        // YES code; otherwise it is hidden.
        if (LGConstants.selectedDivisionData != null && LGConstants.selectedGradeData.getShow_division() == EGeneralStatus.YES.getCode()) {
            selectedDivision.setText(LGConstants.selectedDivisionData.getDivision_name());
            selectedDivision.setVisibility(View.VISIBLE);
        } else {
            selectedDivision.setVisibility(View.GONE);

        }
        // The preference value is the receiver of neither comparison, so a missing preference
        // simply matches no branch and falls to the final else.
        if (ESendTypeName.INSTITUTE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            selectedValue.setVisibility(View.GONE);
            individualView.setVisibility(View.GONE);
            departmentId = 0;
        } else if (ESendTypeName.DEPARTMENT.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            // These hides run after the division check above, so department scope hides the
            // division even if that check had shown it.
            selectedGrade.setVisibility(View.GONE);
            selectedDivision.setVisibility(View.GONE);
            individualView.setVisibility(View.GONE);
            departmentId = LGConstants.selectedDepartmentData.getId();
        } else if (ESendTypeName.INDIVIDUAL.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            individualView.setVisibility(View.VISIBLE);
            // Requests the staff of the institute for the current departmentId, with the activity
            // as callback; the picks later return through SelectedStudents.
            CommonApiCalls.listingUsers(LGSelectionUtils.setStaffListRequest(LGConstants.newActiveUser.getInstitute_id(), departmentId), AddStaffDiaryMsgActivity.this);
        } else {
            individualView.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {
        sendButton.setOnClickListener(this);
        changeSelection.setOnClickListener(this);
        // Turns the switch state into the YES or NO status code stored in sendSms.
        sendSmsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    sendSms = EGeneralStatus.YES.getCode();
                } else {
                    sendSms = EGeneralStatus.NO.getCode();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendButton:
                if (LGValidationUtils.checkValue(message_field)) {
                    if (setToIDValues() != null && !setToIDValues().isEmpty()) {
                        DiaryApiCalls.addDiary(setAddDiaryMsgRequest(), AddStaffDiaryMsgActivity.this);
                    } else {
                        LGTools.showToast("Please Select User");
                    }
                }
                break;
        }
    }

    /**
     * Grade and division are always sent as 0, and the content is always type 0 with an empty
     * string. The date uses a 12-hour clock with an AM/PM marker, so 15:05:09 is written as
     * 03:05:09 PM.
     */
    private AddDiary setAddDiaryMsgRequest() {

        Log.d(TAG, LGConstants.newActiveUser.toString());

        AddDiary addDiaryMsgRequest = new AddDiary();
        addDiaryMsgRequest.setSent_type_id(setSentTypeValues());
        addDiaryMsgRequest.setMessage(message_field.getText().toString().trim());
        addDiaryMsgRequest.setTo_id(setToIDValues());
        addDiaryMsgRequest.setContent_type(0);
        addDiaryMsgRequest.setContent("");
        addDiaryMsgRequest.setSend_sms(sendSms);
        addDiaryMsgRequest.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        addDiaryMsgRequest.setDepartment_id(departmentId);
        addDiaryMsgRequest.setGrade_id(0);
        addDiaryMsgRequest.setDivision_id(0);
        addDiaryMsgRequest.setDate_created(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss a"));
        addDiaryMsgRequest.setFrom_user_id(LGConstants.newActiveUser.getUser_id());
        addDiaryMsgRequest.setUser_type_list(LGSelectionUtils.getStaffUserType());
        Log.d(TAG, addDiaryMsgRequest.toString());
        return addDiaryMsgRequest;
    }

    /**
     * Builds a new list on each call, so callers cannot change selectedStaff through it.
     * Institute scope gives the selected institute's id, department scope gives departmentId, and
     * individual scope gives every picked user id. Any other or missing scope gives an empty list.
     */
    private List<Integer> setToIDValues() {
        List<Integer> idList = new ArrayList<>();
        if (ESendTypeName.INSTITUTE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            idList.add(LGConstants.selectedInstituteData.getId());
        } else if (ESendTypeName.DEPARTMENT.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            idList.add(departmentId);
        } else if (ESendTypeName.INDIVIDUAL.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            idList.addAll(selectedStaff);
        }
        return idList;
    }

    /**
     * Maps the stored scope name to its ESendType code; unlike setToIDValues it also covers grade
     * and division, and returns 0 when nothing matches.
     */
    private int setSentTypeValues() {
        if (ESendTypeName.INSTITUTE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.INSTITUTE.getCode();
        } else if (ESendTypeName.DEPARTMENT.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.DEPARTMENT.getCode();
        } else if (ESendTypeName.GRADE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.GRADE.getCode();
        } else if (ESendTypeName.DIVISION.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.DIVISION.getCode();
        } else if (ESendTypeName.INDIVIDUAL.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.INDIVIGUAL.getCode();
        }
        return 0;
    }


    /**
     * The action bar title is blanked so that only the custom title TextView shows the screen
     * name.
     */
    void setupToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_staff_Diary_msg));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes directly without calling super, so nothing else runs on back.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void SelectedStudents(SparseBooleanArray selectedItems, List<UserMapping> staffList) {

        selectedStaff.clear();
        for (int i = 0; i < selectedItems.size(); i++) {
            int key = selectedItems.keyAt(i);
            if (staffList == null || staffList.isEmpty())
                return;
            selectedStaff.add(staffList.get(key).getUser_id());
        }
        Log.d(TAG, TAG);
    }
}
