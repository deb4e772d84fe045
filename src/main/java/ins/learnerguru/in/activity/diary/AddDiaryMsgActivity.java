/*
 * Lets the user write a diary message for a recipient group picked before this screen opened, then
 * sends it. After the views are bound, init copies the department, grade, division and house ids
 * from the static selections in LGConstants. When the send button is pressed, onClick checks the
 * text and the recipient, then setAddDiaryMsgRequest fills the shared LGConstants.addDiary object
 * and hands it to DiaryApiCalls.addDiary along with this activity. The saved "SelectedUsersView"
 * preference picks both the send type and the id placed in the recipient list. setAddDiaryResponse
 * shows the result.
 */
package ins.learnerguru.in.activity.diary;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.DiaryApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.ESendType;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddDiary;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_add_diary_msg)
public class AddDiaryMsgActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = AddDiaryMsgActivity.class.getName();

    @ViewById(R.id.sendSmsLayout)
    RelativeLayout sendSmsLayout;

    @ViewById(R.id.sendSmsSwitch)
    Switch sendSmsSwitch;

    @ViewById(R.id.sendButton)
    Button sendButton;

    @ViewById(R.id.usernameText)
    TextView usernameText;

    @ViewById(R.id.selectedText)
    TextView selectedText;


    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.message_field)
    EditText message_field;


    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * These ids default to 0, and init keeps 0 when the matching selection in LGConstants is null,
     * so 0 is what gets sent for an unselected level.
     */
    int departmentId = 0;
    int gradeId = 0;
    int lgDivisionId = 0;
    int houseId = 0;
    /**
     * Holds an EGeneralStatus code read when the request is built. It starts at NO and the switch
     * listener keeps it in step.
     */
    int sendSms = EGeneralStatus.NO.getCode();


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_add_Diary_msg));
        setupToolbar();
        setClickListeners();
        // Each level falls back to 0 on its own. For example, a chosen grade with no division
        // gives gradeId set and lgDivisionId 0.
        departmentId = LGConstants.diaryDepartment == null ? 0 : LGConstants.diaryDepartment.getId();
        gradeId = LGConstants.diaryGrade == null ? 0 : LGConstants.diaryGrade.getId();
        lgDivisionId = LGConstants.diaryDivision == null ? 0 : LGConstants.diaryDivision.getId();
        houseId = LGConstants.diaryHouse == null ? 0 : LGConstants.diaryHouse.getId();
        // Expects LGConstants.addDiary to be non-null already, since its display message is read
        // here when the screen opens.
        selectedText.setText("Recipient : " + LGConstants.addDiary.getDisplayMessage());


    }

    private void setClickListeners() {
        sendButton.setOnClickListener(this);
        // The switch only updates sendSms and the yes/no hint. The value is read later, when the
        // request object is filled.
        sendSmsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sendSms = EGeneralStatus.YES.getCode();
                    sendSmsSwitch.setHint(getResources().getString(R.string.yes));
                } else {
                    sendSms = EGeneralStatus.NO.getCode();
                    sendSmsSwitch.setHint(getResources().getString(R.string.no));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.sendButton:
                // Checks run in order: message text first, then recipient. The request is built
                // only when both pass.
                if (!LGValidationUtils.checkValue(message_field)) {
                    LGTools.showToast("Please Enter Message");
                    return;
                }
                // The list comes back empty when "SelectedUsersView" matches none of the five
                // names, for example a preference that was never saved. That case stops here, so a
                // send type of 0 is never posted.
                if (setToIDValues() == null || setToIDValues().isEmpty()) {
                    LGTools.showToast("Please Select User");
                    return;
                }
                DiaryApiCalls.addDiary(setAddDiaryMsgRequest(), this);
                break;

            default:
                break;
        }
    }

    /**
     * Fills and returns the shared LGConstants.addDiary object rather than a new one, so every
     * field set here stays on it after the send. Content type 0 with empty content makes this a
     * text-only entry.
     */
    private AddDiary setAddDiaryMsgRequest() {

        Log.d(TAG, LGConstants.newActiveUser.toString());
        AddDiary addDiary = LGConstants.addDiary;
        addDiary.setSent_type_id(setSentTypeValues());
        addDiary.setMessage(message_field.getText().toString().trim());
        addDiary.setTo_id(setToIDValues());
        addDiary.setContent_type(0);
        addDiary.setContent("");
        addDiary.setSend_sms(sendSms);
        addDiary.setInstitute_id(LGConstants.selectedInstituteData.getId());
        addDiary.setDepartment_id(departmentId);
        addDiary.setGrade_id(gradeId);
        addDiary.setDivision_id(lgDivisionId);
        addDiary.setHouse_id(houseId);
        // The pattern asks for 12-hour hours with an AM/PM marker, not 24-hour time.
        String currentSystemDate = LGDateUtils.formatDatePicker(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss a");
        addDiary.setDate_created(currentSystemDate);
        addDiary.setFrom_user_id(LGConstants.newActiveUser.getUser_id());

        // The parent of the first stored student is sent along, when there is one
        ParentStudentResponse parentStudentResponse = LGSharedPreferences.getResponsePreference(ParentStudentResponse.class, "ParentStudentList");
        // Each level is null-checked before the first entry is read. When the list is missing or
        // empty, parent_id keeps whatever value the shared object already had.
        if(parentStudentResponse !=null && parentStudentResponse.getData() !=null && !parentStudentResponse.getData().isEmpty()) {
            addDiary.setParent_id(parentStudentResponse.getData().get(0).getParent().getUser_id());
        }

        Log.d(TAG, addDiary.toString());
        return addDiary;
    }


    /**
     * Maps the saved view name to a one-element id list. For example, a stored value equal to
     * GRADE's code gives [gradeId]. INSTITUTE takes the selected institute's id instead of a field
     * set in init.
     */
    private List<Integer> setToIDValues() {
        List<Integer> list = new ArrayList<>();
        if (ESendTypeName.INSTITUTE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {

            list.add(LGConstants.selectedInstituteData.getId());
            return list;

        } else if (ESendTypeName.DEPARTMENT.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            list.add(departmentId);
            return list;

        } else if (ESendTypeName.GRADE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            list.add(gradeId);
            return list;
        } else if (ESendTypeName.DIVISION.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            list.add(lgDivisionId);
            return list;
        } else if (ESendTypeName.HOUSE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            list.add(houseId);
        }


        return list;
    }

    /**
     * Uses the same checks in the same order as setToIDValues, so sent_type and to_id always
     * describe the same level. It returns 0 only when no name matches.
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
        } else if (ESendTypeName.HOUSE.getCode().equals(LGSharedPreferences.getString("SelectedUsersView"))) {
            return ESendType.HOUSE.getCode();
        }
        return 0;
    }

    /**
     * The action bar's own title is blanked so that only the custom toolBarTitle text shows.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_add_Diary_msg));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home button both just finish this screen.
        finish();
    }

    /**
     * On success it shows a toast, passes navigation to LGNewLoginCheckUtils based on the user
     * type, then closes this screen. A null or failed response only shows a toast, and the screen
     * stays open with the message still in place.
     */
    public void setAddDiaryResponse(LGResponse lgResponse) {
        if (lgResponse != null && lgResponse.isSuccess()) {
            LGTools.showToast(getString(R.string.added_sucessfully));
            LGNewLoginCheckUtils.checkAndMoveToPage(LGConstants.newActiveUser.getUser_type_id(), this);
            finish();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }
}
