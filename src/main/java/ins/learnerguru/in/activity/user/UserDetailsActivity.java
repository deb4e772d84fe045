/*
 * Shows the detail screen for one user, whose UserMapping arrives serialized in the launching
 * Intent under "userItem". init reads that mapping first, then builds the toolbar and profile
 * card, fills the contact rows, and works out which shortcut rows to show. Those choices depend on
 * the viewed user's type, on the signed-in user held in the global LGConstants.newActiveUser, on
 * the institute's permission flags and on per-user permissions. setVisibility also hands this
 * activity to UserApiCalls for a parent or child lookup, and setParentDetails and
 * setStudentDetails fill the parent card or the student list from such responses. Clicks on the
 * shortcut rows open other screens, passing the mapping or just the user id, and the send button
 * posts a diary message addressed to this one user.
 */
package ins.learnerguru.in.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.assignment.UserAssignmentListActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceSummaryActivity_;
import ins.learnerguru.in.activity.biodata.ExperienceListActivity_;
import ins.learnerguru.in.activity.biodata.QualificationListActivity_;
import ins.learnerguru.in.activity.diary.UserDiaryListActivity_;
import ins.learnerguru.in.activity.fees.FeesDetailsActivity_;
import ins.learnerguru.in.activity.hourlyattendance.UserHourlyAttendanceActivity_;
import ins.learnerguru.in.activity.mark.StudentMarkListActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAttendanceSummaryActivity_;
import ins.learnerguru.in.activity.skills.SkillsListActivity_;
import ins.learnerguru.in.activity.smslist.UserSmsListActivity_;
import ins.learnerguru.in.activity.timetable.StaffTimeTableActivity_;
import ins.learnerguru.in.activity.timetable.SubstituteSummaryActivity_;
import ins.learnerguru.in.adapters.parentstudent.ParentStudentListAdapter;
import ins.learnerguru.in.apicalls.DiaryApiCalls;
import ins.learnerguru.in.apicalls.UserApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.ESendType;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddDiary;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_user_details)
@Fullscreen
public class UserDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Injected helper used to report a screen event in init and a home-button event in
     * onOptionsItemSelected.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.summaryView)
    CardView summaryView;

    /**
     * Each contact value TextView is paired with its RelativeLayout row, and the two are always
     * passed together to LGStringUtils.checkAndsetView.
     */
    @ViewById(R.id.userEmail)
    TextView userEmail;
    @ViewById(R.id.userEmailLayout)
    RelativeLayout userEmailLayout;
    @ViewById(R.id.userPhone)
    TextView userPhone;
    @ViewById(R.id.userPhoneLayout)
    RelativeLayout userPhoneLayout;
    @ViewById(R.id.userAdhar)
    TextView userAdhar;
    @ViewById(R.id.userAdharLayout)
    RelativeLayout userAdharLayout;
    @ViewById(R.id.userEmis)
    TextView userEmis;
    @ViewById(R.id.userEmisLayout)
    RelativeLayout userEmisLayout;
    @ViewById(R.id.userAddress)
    TextView userAddress;
    @ViewById(R.id.userAddressLayout)
    RelativeLayout userAddressLayout;
    @ViewById(R.id.userRollNo)
    TextView userRollNo;
    @ViewById(R.id.userRollNoLayout)
    RelativeLayout userRollNoLayout;
    @ViewById(R.id.userRte)
    TextView userRte;
    @ViewById(R.id.userRteLayout)
    RelativeLayout userRteLayout;
    /**
     * Parent card, used only when the viewed user is a student; setVisibility hides it for every
     * other type.
     */
    @ViewById(R.id.parentDetails)
    CardView parentDetails;
    @ViewById(R.id.parentName)
    TextView parentName;
    @ViewById(R.id.parentNameLayout)
    RelativeLayout parentNameLayout;
    @ViewById(R.id.parentMail)
    TextView parentMail;
    @ViewById(R.id.parentMailLayout)
    RelativeLayout parentMailLayout;
    @ViewById(R.id.parentPhone)
    TextView parentPhone;
    @ViewById(R.id.parentNumberLayout)
    RelativeLayout parentNumberLayout;
    @ViewById(R.id.parentLocation)
    TextView parentLocation;
    @ViewById(R.id.parentLocationLayout)
    RelativeLayout parentLocationLayout;

    @ViewById(R.id.sendMessageButton)
    Button sendMessageButton;

    /**
     * Shortcut rows: setVisibility shows or hides each one, and onClick opens the matching screen.
     */
    @ViewById(R.id.attendanceSummaryView)
    RelativeLayout attendanceSummaryView;
    @ViewById(R.id.feesView)
    RelativeLayout feesView;
    @ViewById(R.id.smsListView)
    RelativeLayout smsListView;
    @ViewById(R.id.marksListView)
    RelativeLayout marksListView;
    @ViewById(R.id.assignmentListView)
    RelativeLayout assignmentListView;
    @ViewById(R.id.diaryListView)
    RelativeLayout diaryListView;
    @ViewById(R.id.timetableView)
    RelativeLayout timetableView;
    @ViewById(R.id.qualificationView)
    RelativeLayout qualificationView;
    @ViewById(R.id.experienceView)
    RelativeLayout experienceView;
    @ViewById(R.id.skillsView)
    RelativeLayout skillsView;
    @ViewById(R.id.substituteSummaryView)
    RelativeLayout substituteSummaryView;

    /**
     * Card holding the list of students, used only when the viewed user is a parent.
     */
    @ViewById(R.id.studentListDetails)
    CardView studentListDetails;

    /**
     * Dials the phone number of the first parent in the parent response; the listener is attached
     * in setParentDetails.
     */
    @ViewById(R.id.callButton)
    ImageView callButton;
    @ViewById(R.id.parentImage)
    ImageView parentImage;
    @ViewById(R.id.parentImageText)
    TextView parentImageText;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.studentList)
    RecyclerView studentList;
    @ViewById(R.id.failure)
    RelativeLayout failure;

    private static final String TAG=UserDetailsActivity.class.getName();
    /**
     * The user being viewed, assigned once in init and read by almost every other method. The
     * launching Intent must carry it, because setupToolbar and setVisibility use it outside any
     * try block.
     */
    UserMapping userMapping;

    @AfterViews
    public void init(){
        userMapping = (UserMapping) getIntent().getSerializableExtra("userItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.user));
        setupToolbar();

        // Fills the shared profile card from the same mapping through a common helper.
        LGSelectionUtils.setProfileCard(this, userMapping);

        setContactDetails();
        // Besides toggling rows, this starts the network lookup for the parent or the children, so
        // the related cards can change again later when the data arrives.
        setVisibility();

        setClickListener();

    }

    /**
     * Every shortcut row shares this activity's onClick. Rows that setVisibility sets to GONE keep
     * their listener, but a GONE view cannot be clicked. The send button uses its own lambda
     * instead.
     */
    private void setClickListener() {
        diaryListView.setOnClickListener(this);
        assignmentListView.setOnClickListener(this);
        smsListView.setOnClickListener(this);
        timetableView.setOnClickListener(this);
        skillsView.setOnClickListener(this);
        feesView.setOnClickListener(this);
        marksListView.setOnClickListener(this);
        substituteSummaryView.setOnClickListener(this);
        attendanceSummaryView.setOnClickListener(this);
        experienceView.setOnClickListener(this);
        qualificationView.setOnClickListener(this);
        sendMessageButton.setOnClickListener(view -> {
            // When offline, no dialog opens at all.
            if(!LGTools.checkInternetStatus()){
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Enter Your Message");
            // A new EditText is made on each click, so each dialog starts empty and a previous
            // message is not carried over.
            final EditText input = new EditText(this);
            builder.setView(input);

            builder.setPositiveButton("Send", (dialog, which) -> {
                // If checkValue rejects the input, nothing is sent; the dialog still closes, as
                // AlertDialog buttons dismiss it by default.
                if(LGValidationUtils.checkValue(input)){
                    // The typed text becomes the message of a request addressed only to the viewed
                    // user, and this activity is handed to the API call.
                    DiaryApiCalls.addDiary(setAddDiaryMsgRequest(input.getText().toString()),this);
                }
            });
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

            builder.create().show();
        });
    }

    /**
     * Dispatches on the clicked view's id. Every branch checks connectivity first and breaks
     * without navigating when offline. Most screens get the whole UserMapping under "userItem";
     * fees gets only the nested users object, and the attendance screens other than hourly get
     * only the user id under "userId".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.diaryListView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent diraryIntent = new Intent(this, UserDiaryListActivity_.class);
                diraryIntent.putExtra("userItem",userMapping);
                startActivity(diraryIntent);
                break;
            }
            case R.id.assignmentListView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent assignmentIntent = new Intent(this, UserAssignmentListActivity_.class);
                assignmentIntent.putExtra("userItem",userMapping);
                startActivity(assignmentIntent);
                break;
            }
            case R.id.smsListView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent smsIntent = new Intent(this, UserSmsListActivity_.class);
                smsIntent.putExtra("userItem",userMapping);
                startActivity(smsIntent);
                break;
            }
            case R.id.timetableView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent intent = new Intent(this, StaffTimeTableActivity_.class);
                intent.putExtra("userItem",userMapping);
                startActivity(intent);
                break;
            }
            case R.id.skillsView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent intent = new Intent(this, SkillsListActivity_.class);
                intent.putExtra("userItem",userMapping);
                startActivity(intent);
                break;
            }
            case R.id.feesView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent intent = new Intent(this, FeesDetailsActivity_.class);
                // The fees screen receives getUsers() under the same "userItem" key, not the
                // mapping, plus tabPosition 0 to pick its first tab.
                intent.putExtra("userItem",userMapping.getUsers());
                intent.putExtra("tabPosition",0);
                startActivity(intent);
                break;
            }
            case R.id.marksListView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent intent = new Intent(this, StudentMarkListActivity_.class);
                intent.putExtra("userItem",userMapping);
                startActivity(intent);
                break;
            }
            case R.id.attendanceSummaryView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                // Picks one of three attendance screens, in order: hourly if the institute has
                // hourly attendance on and the viewed user is a student; shift if shift attendance
                // is on and the viewed user is a student; otherwise the plain summary. Example: an
                // institute with both flags set and a student viewed goes to the hourly screen,
                // because that test comes first. A viewed staff member always gets the plain
                // summary, whatever the flags.
                if(LGConstants.newActiveUser.getInstitute_permission().getHourly_attendance() == EGeneralStatus.YES.getCode()
                        && EUserType.USER_TYPE_STUDENT.getCode() == userMapping.getUser_type_id()){
                    Intent intent = new Intent(this, UserHourlyAttendanceActivity_.class);
                    intent.putExtra("userItem", userMapping);
                    startActivity(intent);
                }else if(LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()
                        && EUserType.USER_TYPE_STUDENT.getCode() == userMapping.getUser_type_id()){
                    Intent intent = new Intent(this, ShiftAttendanceSummaryActivity_.class);
                    // The shift and plain summary screens get only the numeric user id, not the
                    // mapping.
                    intent.putExtra("userId", userMapping.getUser_id());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, AttendanceSummaryActivity_.class);
                    intent.putExtra("userId", userMapping.getUser_id());
                    startActivity(intent);
                }
                break;
            }
            case R.id.experienceView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent intent = new Intent(this, ExperienceListActivity_.class);
                intent.putExtra("userItem",userMapping);
                startActivity(intent);
                break;
            }
            case R.id.qualificationView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent intent = new Intent(this, QualificationListActivity_.class);
                intent.putExtra("userItem",userMapping);
                startActivity(intent);
                break;
            }
            case R.id.substituteSummaryView:{
                if(!LGTools.checkInternetStatus()){
                    break;
                }
                Intent intent = new Intent(this, SubstituteSummaryActivity_.class);
                intent.putExtra("userItem",userMapping);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Builds a diary request for a single recipient. The send type is INDIVIGUAL, to_id and
     * user_type_list each hold one element for the viewed user, and send_sms is set to YES. The
     * institute comes from the globally selected institute, while the department, grade and
     * division are copied from the viewed user's mapping. The sender is the signed-in user, and
     * the creation time is the current device time formatted with the given pattern.
     */
    private AddDiary setAddDiaryMsgRequest(String value) {
        Log.d(TAG,LGConstants.newActiveUser.toString());
        AddDiary request = new AddDiary();
        request.setSent_type_id(ESendType.INDIVIGUAL.getCode());
        request.setMessage(value);
        request.setTo_id(setToIDValues());
        request.setContent_type(0);
        request.setContent("");
        request.setSend_sms(EGeneralStatus.YES.getCode());
        request.setInstitute_id(LGConstants.selectedInstituteData.getId());
        request.setDepartment_id(userMapping.getDepartment_id());
        request.setGrade_id(userMapping.getGrade_id());
        request.setDivision_id(userMapping.getDivision_id());
        request.setDate_created(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss a"));
        request.setFrom_user_id(LGConstants.newActiveUser.getUser_id());
        request.setUser_type_list(setUserType());
        Log.d(TAG,request.toString());
        return request;
    }

    /**
     * Returns a one-element list holding the viewed user's type id (the local name
     * notwithstanding); it fills user_type_list in the request.
     */
    public List<Integer> setUserType() {
        List<Integer> fromIdList = new ArrayList<>();
        fromIdList.add(userMapping.getUser_type_id());
        return fromIdList;
    }

    /**
     * Returns a one-element list holding the viewed user's id, used as the request's recipient
     * list.
     */
    private List<Integer> setToIDValues() {
        List<Integer> fromIdList = new ArrayList<>();
        fromIdList.add(userMapping.getUser_id());
        return fromIdList;
    }

    /**
     * Combines two kinds of checks. The isFetching* methods test the viewed user (userMapping),
     * while isNotStudent and isNotStaff test the signed-in user. Each row is shown only when every
     * one of its conditions is true.
     */
    private void setVisibility() {
        // When viewing a parent, this starts the child lookup, hides the send button and shows the
        // student card; setStudentDetails hides the card again if the response is empty. Every
        // other viewed type gets the send button instead.
        if (isFetchingParent()) {
            UserApiCalls.getStudentByParent(userMapping.getUser_id(), this);
            sendMessageButton.setVisibility(View.GONE);
            studentListDetails.setVisibility(View.VISIBLE);
        } else {
            sendMessageButton.setVisibility(View.VISIBLE);
            studentListDetails.setVisibility(View.GONE);
        }

        // Institute-level switches; any value other than the YES code counts as off.
        boolean showFees = LGConstants.newActiveUser.getInstitute_permission().getShow_fees()==EGeneralStatus.YES.getCode();
        boolean showSmsList = LGConstants.newActiveUser.getInstitute_permission().getShow_sms_list()==EGeneralStatus.YES.getCode();
        boolean showSkills = LGConstants.newActiveUser.getInstitute_permission().getShow_skills()==EGeneralStatus.YES.getCode();
        boolean showExams = LGConstants.newActiveUser.getInstitute_permission().getShow_exam()==EGeneralStatus.YES.getCode();
        boolean showDiary = LGConstants.newActiveUser.getInstitute_permission().getShow_diary()==EGeneralStatus.YES.getCode();
        boolean showAssignment = LGConstants.newActiveUser.getInstitute_permission().getShow_assignment()==EGeneralStatus.YES.getCode();
        boolean showTimetable = LGConstants.newActiveUser.getInstitute_permission().getShow_timetable()==EGeneralStatus.YES.getCode();
        boolean showAttendance = LGConstants.newActiveUser.getInstitute_permission().getShow_attendance()==EGeneralStatus.YES.getCode();

        LGPermissionUtils permissionUtils = LGPermissionUtils.getInstance();

        // Diary is shown when the viewer is neither a student nor a parent, the viewed user is not
        // a parent, the diary switch is on and the viewer holds VIEW_DIARY.
        boolean diaryShow = (!isFetchingParent() && isNotStudent() && showDiary &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_DIARY.getCode()));

        boolean assignmentShow = (!isFetchingParent() && isNotStudent() && showAssignment &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ASSIGNMENT.getCode()));

        // Timetable additionally requires the viewed user to be one of the staff-like types in
        // isFetchingStaff.
        boolean timetableShow = (!isFetchingParent() && isFetchingStaff() && isNotStudent() && showTimetable &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_TIMETABLE.getCode()));

        // Marks appear only when the viewed user is a student.
        boolean examShow = (!isFetchingParent() && isNotStudent() && isFetchingStudent() && showExams &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_MARK.getCode()));

        // SMS list checks nothing about the viewed user, so it can appear for a viewed parent as
        // well. The viewer must pass both isNotStaff and isNotStudent. Example: an accountant with
        // VIEW_SMS_LIST and the switch on still gets false, since accountant fails isNotStaff.
        boolean smsShow = (isNotStaff() && isNotStudent() && showSmsList &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_SMS_LIST.getCode()));

        boolean skillShow = (!isFetchingParent() && isNotStudent() && showSkills &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_SKILL.getCode()));

        // Fees need a viewed student and the viewer's FEE_COLLECTED permission, not a view
        // permission.
        boolean feeShow = (!isFetchingParent() && isFetchingStudent() && isNotStudent() && showFees &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.FEE_COLLECTED.getCode()));

        // Qualification, experience and substitutes check no institute switch. Each needs a viewed
        // staff-like user, a viewer who is not staff-like, student or parent (for example an
        // admin, principal or manager), and the matching permission.
        boolean qualificationShow = (!isFetchingParent() && isFetchingStaff() && isNotStaff() && isNotStudent() &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_QUALIFICATION.getCode()));

        boolean experienceShow = (!isFetchingParent() && isFetchingStaff() && isNotStaff() && isNotStudent() &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_EXPERIENCE.getCode()));

        boolean substituteShow = (!isFetchingParent() && isFetchingStaff() && isNotStaff() && isNotStudent() &&
                permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_SUBSTITUTES.getCode()));

        // Never for parents; the attendance switch binds only viewers who are not students or
        // parents, as on the landing screens; otherwise always for students, else needs staff
        // attendance permission
        boolean attendanceShow = (!isFetchingParent() && (showAttendance || !isNotStudent()) && (isFetchingStudent() ||
                (permissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_STAFF_ATTENDANCE.getCode()) && isNotStudent())));

        // GONE removes a hidden row from the layout, so the rows that remain close up with no
        // gaps.
        timetableView.setVisibility(timetableShow ? View.VISIBLE : View.GONE);
        skillsView.setVisibility(skillShow ? View.VISIBLE : View.GONE);
        feesView.setVisibility(feeShow ? View.VISIBLE : View.GONE);
        diaryListView.setVisibility(diaryShow ? View.VISIBLE : View.GONE);
        assignmentListView.setVisibility(assignmentShow ? View.VISIBLE : View.GONE);
        smsListView.setVisibility(smsShow ? View.VISIBLE : View.GONE);
        attendanceSummaryView.setVisibility(attendanceShow ? View.VISIBLE : View.GONE);
        marksListView.setVisibility(examShow ? View.VISIBLE : View.GONE);
        qualificationView.setVisibility(qualificationShow?View.VISIBLE:View.GONE);
        experienceView.setVisibility(experienceShow?View.VISIBLE:View.GONE);
        substituteSummaryView.setVisibility(substituteShow?View.VISIBLE:View.GONE);

        // The parent lookup starts only for a viewed student. The card stays as the layout defines
        // it until setParentDetails runs; for every other type it is hidden now.
        if (isFetchingStudent()) {
            UserApiCalls.getParentByStudent(userMapping.getUser_id(), this);
        } else {
            parentDetails.setVisibility(View.GONE);
        }
    }

    /**
     * True when the viewed user's type id equals the student code.
     */
    private boolean isFetchingStudent() {
        return userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode();
    }


    /**
     * True when the viewed user's type id equals the parent code; this single test decides the
     * send button, the student card and the first condition of most rows.
     */
    private boolean isFetchingParent() {
        return userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode();
    }

    /**
     * True when the signed-in user is an admin, manager or principal; only then is the adhar_no
     * value shown.
     */
    private boolean isAuthority() {
        return LGConstants.newActiveUser.getUsers().getUser_type() == EUserType.USER_TYPE_ADMIN.getCode()||
                LGConstants.newActiveUser.getUsers().getUser_type() == EUserType.USER_TYPE_MANAGER.getCode()||
                LGConstants.newActiveUser.getUsers().getUser_type() == EUserType.USER_TYPE_PRINCIPAL.getCode();
    }

    /**
     * True for seven viewed types, among them principal and manager; admin is not in the list, so
     * a viewed admin gets none of the staff-only rows.
     */
    private boolean isFetchingStaff() {
        return userMapping.getUser_type_id() == EUserType.USER_TYPE_STAFF.getCode() ||
                userMapping.getUser_type_id() == EUserType.USER_TYPE_LIBRARIAN.getCode() ||
                userMapping.getUser_type_id() == EUserType.USER_TYPE_ASSISTANT.getCode() ||
                userMapping.getUser_type_id() == EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode() ||
                userMapping.getUser_type_id() == EUserType.USER_TYPE_ACCOUNTANT.getCode() ||
                userMapping.getUser_type_id() == EUserType.USER_TYPE_PRINCIPAL.getCode() ||
                userMapping.getUser_type_id() == EUserType.USER_TYPE_MANAGER.getCode();
    }

    private boolean isStudentOrParent() {
        return LGConstants.newActiveUser.getUsers().getUser_type() == EUserType.USER_TYPE_STUDENT.getCode()||
        LGConstants.newActiveUser.getUsers().getUser_type() == EUserType.USER_TYPE_PARENT.getCode();
    }

    /**
     * Despite the name, this is true only when the signed-in user is neither a student nor a
     * parent.
     */
    private boolean isNotStudent() {
        return LGConstants.newActiveUser.getUsers().getUser_type() != EUserType.USER_TYPE_STUDENT.getCode()&&
                LGConstants.newActiveUser.getUsers().getUser_type() != EUserType.USER_TYPE_PARENT.getCode();
    }

    /**
     * True unless the signed-in user is one of five types. Principal, manager and admin are not in
     * the list, so they count as not staff here.
     */
    private boolean isNotStaff() {
        return LGConstants.newActiveUser.getUsers().getUser_type() != EUserType.USER_TYPE_ACCOUNTANT.getCode()&&
                LGConstants.newActiveUser.getUsers().getUser_type() != EUserType.USER_TYPE_STAFF.getCode() &&
                LGConstants.newActiveUser.getUsers().getUser_type() != EUserType.USER_TYPE_ASSISTANT.getCode() &&
                LGConstants.newActiveUser.getUsers().getUser_type() != EUserType.USER_TYPE_LIBRARIAN.getCode() &&
                LGConstants.newActiveUser.getUsers().getUser_type() != EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode();
    }

    /**
     * Reads every value first and then passes each row's layout, label and value to
     * checkAndsetView. Any exception, such as a null getUsers(), is caught and printed, which
     * leaves the rows after the failing point unfilled and the phone row without a click listener.
     */
    public void setContactDetails() {
        try {
            String email = userMapping.getUsers().getEmail_id();
            String phone = userMapping.getUsers().getPhone();
            // Non-authority viewers get an empty value here, so the actual number never reaches
            // the view.
            String adhar_no = isAuthority() ? userMapping.getUsers().getAdhar_no() : "";
            String address = userMapping.getUsers().getAddress();
            String emisNo = userMapping.getUsers().getEmis_no();
            String rollNo = userMapping.getUsers().getReg_no();
            // Shows the literal text "RTE" only when the user's rte flag equals the YES code.
            String rte = userMapping.getUsers().getRte()==EGeneralStatus.YES.getCode()?"RTE":"";


            LGStringUtils.checkAndsetView(userEmailLayout,userEmail,email);
            LGStringUtils.checkAndsetView(userPhoneLayout,userPhone,phone);
            LGStringUtils.checkAndsetView(userAdharLayout,userAdhar,adhar_no);
            LGStringUtils.checkAndsetView(userAddressLayout,userAddress,address);
            LGStringUtils.checkAndsetView(userEmisLayout,userEmis,emisNo);
            LGStringUtils.checkAndsetView(userRollNoLayout,userRollNo,rollNo);
            LGStringUtils.checkAndsetView(userRteLayout,userRte,rte);

            // The phone string captured above is what gets dialed, so the call target matches what
            // the row displays.
            userPhoneLayout.setOnClickListener(view -> LGIntentUtils.callPhone(UserDetailsActivity.this,phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response, null data or an empty list hides the parent card and returns. Otherwise the
     * card is shown from the first entry only, even if several parents come back. Exceptions are
     * caught and printed, so a malformed entry can leave the card visible but only partly filled.
     */
    public void setParentDetails(UserResponse response) {
        try {
            if(null==response ||
                    null ==response.getData() ||
                    response.getData().isEmpty()){
                parentDetails.setVisibility(View.GONE);
                return;
            }
            parentDetails.setVisibility(View.VISIBLE);
            UserMapping item = response.getData().get(0);
            String name = LGValidationUtils.joinName(item.getUsers().getF_name(), item.getUsers().getL_name());
            String profileUrl = item.getUsers().getProfile_image();
            String email = item.getUsers().getEmail_id();
            String address = item.getUsers().getAddress();
            String phone = item.getUsers().getPhone();

            // Loads the parent's profile image from its URL into parentImage.
            setImageFromUrl(profileUrl,parentImage);
            LGStringUtils.checkAndsetView(parentNameLayout,parentName,name);
            LGStringUtils.checkAndsetView(parentMailLayout,parentMail,email);
            LGStringUtils.checkAndsetView(parentNumberLayout,parentPhone,phone);
            LGStringUtils.checkAndsetView(parentLocationLayout,parentLocation,address);

            // Dials the same phone value shown in parentPhone.
            callButton.setOnClickListener(view -> LGIntentUtils.callPhone(UserDetailsActivity.this,phone));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null response, null data or an empty list hides the student card. Otherwise each call sets
     * a new vertical LinearLayoutManager and a new ParentStudentListAdapter over the response
     * data, which replaces any earlier list.
     */
    public void setStudentDetails(ParentStudentResponse response) {
        try {
            if(null==response ||
                    null ==response.getData() ||
                    response.getData().isEmpty()){
                studentListDetails.setVisibility(View.GONE);
                return;
            }
            studentListDetails.setVisibility(View.VISIBLE);
            // Tells RecyclerView that the item contents do not change its size, so it can skip
            // re-measuring itself when the adapter changes.
            studentList.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new  LinearLayoutManager(this);
            studentList.setLayoutManager(mLayoutManager);
            ParentStudentListAdapter adapter = new ParentStudentListAdapter(this, response.getData());
            studentList.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home; it is reported to analytics and
        // then closes the screen through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The action bar's own title is cleared so that only the custom title TextView shows the
     * viewed user's first and last name. This needs userMapping to be set already, and it replaces
     * the navigation icon with arrow_left.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name()));

        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * Simply finishes this activity, without calling the superclass method.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
