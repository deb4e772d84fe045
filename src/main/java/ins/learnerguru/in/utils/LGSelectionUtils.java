/*
 * Builds the user-listing request objects and fills the selection and profile views on screens
 * from shared static state held in LGConstants. The request builders copy the caller's institute,
 * department, grade and division ids into a GetUser, limited to enabled users, and stamp the
 * active user's id as the fetcher. The profile and selection methods take the chosen department,
 * grade and division from saved preferences, fall back to the active user's own values, write the
 * result back into LGConstants, and start a listing call for the first level that is still
 * missing. Most methods read LGConstants.newActiveUser, so it must be set before they are called.
 */
package ins.learnerguru.in.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.ChangeSelectedValueActivity_;
import ins.learnerguru.in.activity.academics.QuestionBankSubjectsActivity_;
import ins.learnerguru.in.activity.assignment.AddAssignmentActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentListActivity_;
import ins.learnerguru.in.activity.attendance.AddAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.AddStaffAttendanceActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceListActivity_;
import ins.learnerguru.in.activity.clubs.HouseDetailsActivity_;
import ins.learnerguru.in.activity.exam.ExamActivity_;
import ins.learnerguru.in.activity.fees.FeesReceiptSummaryActivity_;
import ins.learnerguru.in.activity.hourlyattendance.AddHourlyAttendanceActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceListActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.profile.InstituteProfileActivity_;
import ins.learnerguru.in.activity.shiftattendance.AddShiftAttendanceActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAttendanceListActivity_;
import ins.learnerguru.in.activity.timetable.TimeTableActivity_;
import ins.learnerguru.in.activity.user.ParentListActivity_;
import ins.learnerguru.in.activity.user.StudentListActivity_;
import ins.learnerguru.in.adapters.StudentListAdpter.StudentListAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EInstituteType;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.newpojo.SelectionView;
import ins.learnerguru.in.newpojo.request.GetUser;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.CommonResponse.Users;
import ins.learnerguru.in.newpojo.response.UserResponse;

import java.util.ArrayList;
import java.util.List;

public class LGSelectionUtils {

    private static final String TAG = LGSelectionUtils.class.getCanonicalName();

    /**
     * Builds a request for users of exactly one type, limited to enabled users and carrying the
     * active user's id as fetch_user_id. The type list holds a single entry, so passing the staff
     * code asks for staff only. LGConstants.newActiveUser must be non-null, or the last setter
     * call fails.
     */
    public static GetUser getUserRequest(int instituteId, int departmentId, int gradeId, int divisionId, int userTypeId) {
        List<Integer> userTypeList = new ArrayList<>();
        userTypeList.add(userTypeId);
        GetUser getUser = new GetUser();
        getUser.setGrade_id(gradeId);
        getUser.setDepartment_id(departmentId);
        getUser.setInstitute_id(instituteId);
        getUser.setUser_status(EStatus.ENABLED.getCode());
        getUser.setUser_type_id(userTypeList);
        getUser.setDivision_id(divisionId);
        getUser.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        Log.d(TAG, getUser.toString());
        return getUser;
    }

    /**
     * Same fields as getUserRequest, but the user type comes from setUserType instead of a
     * parameter. The list therefore depends on who is viewing: a student viewer asks for staff,
     * and any other viewer asks for students.
     */
    public static GetUser setStudentListRequest(int instituteId, int departmentId, int gradeId, int divisionId) {
        GetUser getUserRequest = new GetUser();
        getUserRequest.setGrade_id(gradeId);
        getUserRequest.setDepartment_id(departmentId);
        getUserRequest.setInstitute_id(instituteId);
        getUserRequest.setUser_status(EStatus.ENABLED.getCode());
        getUserRequest.setUser_type_id(setUserType());
        getUserRequest.setDivision_id(divisionId);
        getUserRequest.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        Log.d(TAG, getUserRequest.toString());
        return getUserRequest;
    }

    /**
     * Staff requests are scoped by institute and department only. Grade and division are passed as
     * 0 instead of being taken from a selection, and the type list holds only the staff code.
     */
    public static GetUser setStaffListRequest(int instituteId, int departmentId) {
        GetUser getUserRequest = new GetUser();
        getUserRequest.setGrade_id(0);
        getUserRequest.setDepartment_id(departmentId);
        getUserRequest.setInstitute_id(instituteId);
        getUserRequest.setUser_status(EStatus.ENABLED.getCode());
        getUserRequest.setUser_type_id(getStaffUserType());
        getUserRequest.setDivision_id(0);
        getUserRequest.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        Log.d(TAG, getUserRequest.toString());
        return getUserRequest;
    }

    /**
     * Returns a new one-element list on each call, so a caller can change it without touching any
     * other request.
     */
    public static List<Integer> getStaffUserType() {
        List<Integer> userTypeList = new ArrayList<>();
        userTypeList.add(EUserType.USER_TYPE_STAFF.getCode());
        return userTypeList;
    }

    /**
     * Picks the opposite side of the active user. For example, a student viewer gets [STAFF],
     * while a parent or staff viewer gets [STUDENT]. Only the student type is tested, so every
     * other type falls to the else branch.
     */
    public static List<Integer> setUserType() {
        List<Integer> userType = new ArrayList<>();
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
            userType.add(EUserType.USER_TYPE_STAFF.getCode());
        } else {
            userType.add(EUserType.USER_TYPE_STUDENT.getCode());
        }
        return userType;
    }

    /**
     * Fills the activity's studentList RecyclerView from a user response, or shows the noStudent
     * text when there is nothing to list. On the four add-attendance screens it first checks for
     * the "Attendance Already Added" failure and, if found, stops early. Otherwise it sorts the
     * list, stores it in LGConstants.getUserResponse and attaches a StudentListAdapter built over
     * that stored list.
     */
    public static void setStudentListAdapter(final Activity activity, UserResponse getUserResponse) {
        final RecyclerView studentList = (RecyclerView) activity.findViewById(R.id.studentList);
        final TextView noStudentText = (TextView) activity.findViewById(R.id.noStudent);
        // The check compares simple class names, so only an activity whose class is exactly one of
        // these four enters this branch. Only these screens are expected to contain the
        // alreadyAddedText and add_attendance_btn views looked up below.
        if (activity.getClass().getSimpleName().equals(AddAttendanceActivity_.class.getSimpleName()) || activity.getClass().getSimpleName().equals(AddStaffAttendanceActivity_.class.getSimpleName()) || activity.getClass().getSimpleName().equals(AddHourlyAttendanceActivity_.class.getSimpleName()) || activity.getClass().getSimpleName().equals(AddShiftAttendanceActivity_.class.getSimpleName())) {
            final TextView alredyAddedText = (TextView) activity.findViewById(R.id.alreadyAddedText);
            final TextView add_attendance_btn = (TextView) activity.findViewById(R.id.add_attendance_btn);
            // The description match ignores case. Any other failure, or a null response, drops to
            // the else branch, which shows the add button and then continues to the normal path
            // below.
            if (getUserResponse != null && !getUserResponse.isSuccess() && getUserResponse.getDescription().equalsIgnoreCase("Attendance Already Added")) {
                studentList.setVisibility(View.GONE);
                alredyAddedText.setVisibility(View.VISIBLE);
                noStudentText.setVisibility(View.GONE);
                add_attendance_btn.setVisibility(View.GONE);
                return;
            } else {
                alredyAddedText.setVisibility(View.GONE);
                add_attendance_btn.setVisibility(View.VISIBLE);
            }
        }
        // A null response, null data or an empty list all end in the no-student text. On the
        // attendance screens the add button stays visible, because the branch above already set
        // it.
        if (getUserResponse == null || getUserResponse.getData() == null || getUserResponse.getData().isEmpty()) {
            studentList.setVisibility(View.GONE);
            noStudentText.setVisibility(View.VISIBLE);
        } else {
            // The ordering comes from the institute permission flag. When joining_date_sort equals
            // YES the list is sorted by registration number; any other value gives name order from
            // A to Z. The sorted list replaces the data inside the response itself.
            if (LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort() == EGeneralStatus.YES.getCode()) {
                getUserResponse.setData(LGSortingUtils.sortingByRegistrationNo(getUserResponse.getData()));
            } else {
                getUserResponse.setData(LGSortingUtils.sortingByNameAToZ(getUserResponse.getData()));
            }
            // The sorted response is kept in the shared LGConstants.getUserResponse, and the
            // adapter below is built from that same stored list rather than from the local
            // parameter.
            LGConstants.getUserResponse = getUserResponse;
            studentList.setVisibility(View.VISIBLE);
            noStudentText.setVisibility(View.GONE);
            assert studentList != null;
            // This tells the RecyclerView that content changes will not alter its own size, so it
            // can skip relayout of the list view itself when items change.
            studentList.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            studentList.setLayoutManager(layoutManager);

            StudentListAdapter adapter = new StudentListAdapter(activity, LGConstants.getUserResponse.getData());
            studentList.setAdapter(adapter);
        }
    }

    /**
     * Replaces the shared LGConstants.selectionView with a new one. It holds View visibility
     * constants for department, grade and division. setSelectedValue passes VISIBLE for all three
     * just before it opens ChangeSelectedValueActivity_.
     */
    public static void setVisbilitySelectView(int department, int grade, int division, int semester) {
        LGConstants.selectionView = new SelectionView();
        LGConstants.selectionView.setDepartmentView(department);
        LGConstants.selectionView.setGradeView(grade);
        LGConstants.selectionView.setLgDivisionView(division);
    }

    /**
     * Creates, but does not show, a dialog that cannot be cancelled. Its only button, OK, finishes
     * the given activity, so dismissing the dialog always closes that screen. The caller must call
     * show() on the result.
     */
    public static AlertDialog alertNoNetwork(final Activity activity, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK",
                        (dialog, id) -> activity.finish());
        return builder.create();
    }

    /**
     * Fills the profile header of an activity: name, department or designation, grade and
     * division. For each level it uses the value saved under its preference key, else the active
     * user's own. For example, if a department is saved but no grade is saved or held,
     * listingGrade is called with that department's id and the grade line stays hidden for now.
     */
    public static void setSelectedProfilee(Activity activity) {
        TextView nameText = (TextView) activity.findViewById(R.id.profileNameText);
        TextView departmentText = (TextView) activity.findViewById(R.id.profileDepartmentText);
        TextView subNameText = (TextView) activity.findViewById(R.id.profileSubNameText);
        TextView divNameText = (TextView) activity.findViewById(R.id.profileDivNameText);
        if (LGConstants.newActiveUser == null) {
            nameText.setVisibility(View.GONE);
        } else {
            Users user = LGConstants.newActiveUser.getUsers();
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(LGValidationUtils.joinName(user.getF_name(), user.getL_name()));
        }
        // These preference keys are the same ones read by the fragment variant and by
        // setSelectedValue. A choice saved under them therefore drives all three views.
        Departments department = LGSharedPreferences.getResponsePreference(Departments.class, "SelectedDepartmentValue");
        if (department == null) {
            department = LGConstants.newActiveUser.getDepartments();
        }
        Grades grade = LGSharedPreferences.getResponsePreference(Grades.class, "SelectedGradeValue");
        if (grade == null) {
            grade = LGConstants.newActiveUser.getGrades();
        }
        Divisions division = LGSharedPreferences.getResponsePreference(Divisions.class, "SelectedDivisionValue");
        if (division == null) {
            division = LGConstants.newActiveUser.getDivisions();
        }
        LGConstants.selectedDepartmentData = department;
        // The listing calls are asynchronous, so the texts below still use whatever value was set
        // here. If the department is null, its text stays empty until the result arrives.
        if (LGConstants.selectedDepartmentData == null) {
            CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(), LGConstants.newActiveUser.getUser_type_id(), activity);
        }
        LGConstants.selectedGradeData = grade;
        // Grade and division listings are chained. Each one starts only when the level above it is
        // known, because it needs that parent's id. A missing department therefore triggers only
        // the department listing on this pass.
        if (LGConstants.selectedGradeData == null && LGConstants.selectedDepartmentData != null) {
            Log.d(TAG, LGConstants.selectedDepartmentData.toString());
            CommonApiCalls.listingGrade(LGConstants.selectedDepartmentData.getId(), EStatus.ENABLED.getCode(), activity);
        }
        LGConstants.selectedDivisionData = division;
        if (LGConstants.selectedDivisionData == null && LGConstants.selectedGradeData != null) {
            CommonApiCalls.listingDivision(LGConstants.selectedGradeData.getId(), EStatus.ENABLED.getCode(), activity);
        }
        // Parents and students see the department name. All other user types see their
        // designation, falling back to the department name and then to an empty string when
        // neither exists.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode() || LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
            departmentText.setText(LGConstants.selectedDepartmentData == null ? "" : LGConstants.selectedDepartmentData.getName());
        } else {
            String designation = LGConstants.newActiveUser.getDesignations() == null ? null : LGConstants.newActiveUser.getDesignations().getDesignation();
            if (designation == null || designation.isEmpty()) {
                designation = LGConstants.selectedDepartmentData == null ? "" : LGConstants.selectedDepartmentData.getName();
            }
            departmentText.setText(designation);
        }
        // The division line needs both a division and a grade whose show_division flag equals YES.
        // A saved division under a grade that hides divisions stays hidden.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode() || LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
            if (LGConstants.selectedGradeData == null) {
                subNameText.setVisibility(View.GONE);
                LGConstants.selectedGradeData = null;
            } else {
                subNameText.setVisibility(View.VISIBLE);
                subNameText.setText(LGConstants.selectedGradeData.getName());
            }
            if (LGConstants.selectedDivisionData == null) {
                divNameText.setVisibility(View.GONE);
            } else if ((LGConstants.selectedGradeData != null) && (LGConstants.selectedGradeData.getShow_division() == EGeneralStatus.YES.getCode())) {
                divNameText.setVisibility(View.VISIBLE);
                divNameText.setText(LGConstants.selectedDivisionData.getDivision_name());
            } else {
                divNameText.setVisibility(View.GONE);
            }
        } else {
            divNameText.setVisibility(View.GONE);
            subNameText.setVisibility(View.VISIBLE);
            subNameText.setText(EUserType.getDescriptiveName(LGConstants.newActiveUser.getUser_type_id()));
        }

        // This applies to any user who is neither a student nor a parent. It hides the sub name
        // text set in the else branch above, so these users end with only the name and department
        // lines.
        if (LGConstants.newActiveUser.getUser_type_id() != EUserType.USER_TYPE_STUDENT.getCode() && LGConstants.newActiveUser.getUser_type_id() != EUserType.USER_TYPE_PARENT.getCode()) {
            subNameText.setVisibility(View.GONE);
            divNameText.setVisibility(View.GONE);
        }

        Log.d(TAG, LGConstants.newActiveUser.toString());
    }

    /**
     * Fills a user profile card from the given mapping, which need not be the active user. Nothing
     * happens when the mapping or its users part is null. Every step runs inside one try block, so
     * an exception part way leaves the earlier views set and skips the rest.
     */
    public static void setProfileCard(Activity activity, UserMapping activeUser) {
        if (activeUser == null || activeUser.getUsers() == null) return;
        LinearLayout classLayout = (LinearLayout) activity.findViewById(R.id.classLayout);
        TextView gradeText = (TextView) activity.findViewById(R.id.gradeText);
        TextView profileName = (TextView) activity.findViewById(R.id.userName);
        TextView profileDepartment = (TextView) activity.findViewById(R.id.departmentName);
        ImageView genderImage = (ImageView) activity.findViewById(R.id.userGenderImage);
        ImageView profileImage = (ImageView) activity.findViewById(R.id.userImage);
        ImageView userHouseImage = (ImageView) activity.findViewById(R.id.houseImage);
        ImageView userTransportImage = (ImageView) activity.findViewById(R.id.userTransport);
        TextView divisionText = (TextView) activity.findViewById(R.id.divisionText);
        TextView userBloodText = (TextView) activity.findViewById(R.id.userBloodGroup);
        RelativeLayout userBloodLayout = (RelativeLayout) activity.findViewById(R.id.userBloodGroupLayout);
        try {
            String userFullName = LGValidationUtils.joinName(activeUser.getUsers().getF_name(), activeUser.getUsers().getL_name());
            String profileImageText = activeUser.getUsers().getProfile_image();
            String houseColorCode = "";
            if (activeUser.getHouses() != null) {
                houseColorCode = activeUser.getHouses().getColor_code();
            }
            String genderText = activeUser.getUsers().getGender();
            String bloodGroup = activeUser.getUsers().getBlood_group();
            // Glide loads the profile image asynchronously into a circular crop, showing the
            // no_image drawable until the load completes.
            Glide.with(activity).load(profileImageText).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.no_image)).into(profileImage);
            LGStringUtils.checkAndsetView(profileName, userFullName);
            // Only a student with a department shows the department name. Every other case shows
            // the designation, or an empty string when there is none.
            if (activeUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() && activeUser.getDepartments() != null) {
                LGStringUtils.checkAndsetView(profileDepartment, (activeUser.getDepartments().getName()));
            } else {
                LGStringUtils.checkAndsetView(profileDepartment, (activeUser.getDesignations() == null ? "" : activeUser.getDesignations().getDesignation()));
            }
            int genderImageId = 0;
            // Only "Male" and "Female", ignoring case, get an icon; any other value hides the
            // gender image, a null gender included.
            if ("Male".equalsIgnoreCase(genderText)) {
                genderImageId = R.drawable.ic_male;
            } else if ("Female".equalsIgnoreCase(genderText)) {
                genderImageId = R.drawable.ic_female;
            }
            if (genderImageId != 0) {
                genderImage.setVisibility(View.VISIBLE);
                Glide.with(activity).load(genderImageId).apply(RequestOptions.placeholderOf(genderImageId)).into(genderImage);
            } else {
                genderImage.setVisibility(View.GONE);
            }
            // The house badge is hidden first and shown only for a non-empty colour code.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. That
            // exception is caught below, which leaves the badge hidden and skips every later step,
            // the blood group included.
            userHouseImage.setVisibility(View.GONE);
            if (houseColorCode != null && !houseColorCode.isEmpty()) {
                userHouseImage.setColorFilter(Color.parseColor(houseColorCode));
                userHouseImage.setVisibility(View.VISIBLE);
            }
            // The class layout is made visible only when a grade exists. Without a grade its
            // visibility is left as the layout already had it.
            if (activeUser.getGrades() != null) {
                classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(gradeText, activeUser.getGrades().getName());
            }
            // The transport icon shows only when is_van equals YES; any other value hides it.
            int transportVisibility = activeUser.getUsers().getIs_van() == EGeneralStatus.YES.getCode() ? View.VISIBLE : View.GONE;
            userTransportImage.setVisibility(transportVisibility);
            //Setting Division
            if (activeUser.getDivisions() == null || activeUser.getGrades() == null || activeUser.getGrades().getShow_division() != EGeneralStatus.YES.getCode()) {
                divisionText.setVisibility(View.GONE);
            } else {
                LGStringUtils.checkAndsetView(divisionText, (activeUser.getDivisions().getDivision_name()));
            }
            // INSTITUTE_TYPE is fixed at build time. A school build lays grade and division side
            // by side with a 10-pixel left margin on the division. A college build stacks them
            // vertically at 12 sp, since setTextSize with a plain float uses scaled pixels. Any
            // other type keeps the layout's defaults.
            if (BuildConfig.INSTITUTE_TYPE == EInstituteType.SCHOOL.getCode()) {
                classLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 0, 0);
                divisionText.setLayoutParams(params);
            } else if (BuildConfig.INSTITUTE_TYPE == EInstituteType.COLLEGE.getCode()) {
                classLayout.setOrientation(LinearLayout.VERTICAL);
                gradeText.setTextSize(12);
                divisionText.setTextSize(12);
            }
            LGStringUtils.checkAndsetView(userBloodLayout, userBloodText, bloodGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fragment version of the activity method above. It looks views up in the given view, also
     * loads the profile image through BaseActivity.setImageFromUrl, and passes
     * fragment.getActivity() to the listing calls. getActivity() returns null while the fragment
     * is not attached, so this should run only while it is attached.
     */
    public static void setSelectedProfilee(View view, Fragment fragment) {
        TextView nameText = (TextView) view.findViewById(R.id.profileNameText);
        TextView departmentText = (TextView) view.findViewById(R.id.profileDepartmentText);
        TextView subNameText = (TextView) view.findViewById(R.id.profileSubNameText);
        TextView divNameText = (TextView) view.findViewById(R.id.profileDivNameText);
        ImageView profileImage = (ImageView) view.findViewById(R.id.profileImage);
        TextView iconTextImage = (TextView) view.findViewById(R.id.profileIconText);
        if (LGConstants.newActiveUser == null) {
            nameText.setVisibility(View.GONE);
        } else {
            Users user = LGConstants.newActiveUser.getUsers();
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(LGValidationUtils.joinName(user.getF_name(), user.getL_name()));
            BaseActivity.setImageFromUrl(user.getProfile_image(), profileImage);
        }
        Departments department = LGSharedPreferences.getResponsePreference(Departments.class, "SelectedDepartmentValue");
        if (department == null) {
            department = LGConstants.newActiveUser.getDepartments();
        }
        Grades grade = LGSharedPreferences.getResponsePreference(Grades.class, "SelectedGradeValue");
        if (grade == null) {
            grade = LGConstants.newActiveUser.getGrades();
        }
        Divisions division = LGSharedPreferences.getResponsePreference(Divisions.class, "SelectedDivisionValue");
        if (division == null) {
            division = LGConstants.newActiveUser.getDivisions();
        }
        // This uses the same resolution chain as the activity variant: preference first, then the
        // active user's value, with a listing call only for the first missing level.
        LGConstants.selectedDepartmentData = department;
        if (LGConstants.selectedDepartmentData == null) {
            CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(), LGConstants.newActiveUser.getUser_type_id(), fragment.getActivity());
        }
        LGConstants.selectedGradeData = grade;
        if (LGConstants.selectedGradeData == null && LGConstants.selectedDepartmentData != null) {
            Log.d(TAG, LGConstants.selectedDepartmentData.toString());
            CommonApiCalls.listingGrade(LGConstants.selectedDepartmentData.getId(), EStatus.ENABLED.getCode(), fragment.getActivity());
        }
        LGConstants.selectedDivisionData = division;
        if (LGConstants.selectedDivisionData == null && LGConstants.selectedGradeData != null) {
            CommonApiCalls.listingDivision(LGConstants.selectedGradeData.getId(), EStatus.ENABLED.getCode(), fragment.getActivity());
        }
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode() || LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
            departmentText.setText(LGConstants.selectedDepartmentData == null ? "" : LGConstants.selectedDepartmentData.getName());
        } else {
            String designation = LGConstants.newActiveUser.getDesignations() == null ? null : LGConstants.newActiveUser.getDesignations().getDesignation();
            if (designation == null || designation.isEmpty()) {
                designation = LGConstants.selectedDepartmentData == null ? "" : LGConstants.selectedDepartmentData.getName();
            }
            departmentText.setText(designation);
        }
        // For parents and students, the grade line shows when a grade is known. The division line
        // shows only when the grade's show_division flag equals YES.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode() || LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
            if (LGConstants.selectedGradeData == null) {
                subNameText.setVisibility(View.GONE);
                LGConstants.selectedGradeData = null;
            } else {
                subNameText.setVisibility(View.VISIBLE);
                subNameText.setText(LGConstants.selectedGradeData.getName());
            }
            if (LGConstants.selectedDivisionData == null) {
                divNameText.setVisibility(View.GONE);
            } else if ((LGConstants.selectedGradeData != null) && (LGConstants.selectedGradeData.getShow_division() == EGeneralStatus.YES.getCode())) {
                divNameText.setVisibility(View.VISIBLE);
                divNameText.setText(LGConstants.selectedDivisionData.getDivision_name());
            } else {
                divNameText.setVisibility(View.GONE);
            }
        } else {
            divNameText.setVisibility(View.GONE);
            subNameText.setVisibility(View.VISIBLE);
            subNameText.setText(EUserType.getDescriptiveName(LGConstants.newActiveUser.getUser_type_id()));
        }

        // Non-student, non-parent users again end with the sub name and division lines hidden, as
        // in the activity variant.
        if (LGConstants.newActiveUser.getUser_type_id() != EUserType.USER_TYPE_STUDENT.getCode() && LGConstants.newActiveUser.getUser_type_id() != EUserType.USER_TYPE_PARENT.getCode()) {
            subNameText.setVisibility(View.GONE);
            divNameText.setVisibility(View.GONE);
        }

        Log.d(TAG, LGConstants.newActiveUser.toString());
    }

    /**
     * Views are looked up in the given view, while the activity is used only to start the profile
     * screen. With no selected institute the whole block is hidden and no click listener is set.
     * Otherwise the name and logo are shown, and tapping the logo opens InstituteProfileActivity_.
     */
    public static void setSelectedInstitute(View view, Activity activity) {
        TextView instituteText = (TextView) view.findViewById(R.id.instituteText);
        ImageView instituteImage = (ImageView) view.findViewById(R.id.instituteImage);
        LinearLayout selected_Institute = (LinearLayout) view.findViewById(R.id.selected_institute);
        if (LGConstants.selectedInstituteData == null) {
            selected_Institute.setVisibility(View.GONE);
        } else {
            selected_Institute.setVisibility(View.VISIBLE);
            instituteText.setText(LGConstants.selectedInstituteData.getIns_name());
            BaseActivity.setImageFromUrl(LGConstants.selectedInstituteData.getLogo_url(), instituteImage);
            instituteImage.setOnClickListener(v -> activity.startActivity(new Intent(activity, InstituteProfileActivity_.class)));
        }
    }

    /**
     * Shows the titles of the selected grade, subject and chapter. All three of
     * LGConstants.selectedLGGradeData, selectedLGSubjectData and selectedLGChapterData must be
     * non-null before this is called.
     */
    public static void setSelectedLgStudy(Activity activity) {
        TextView gradeText = (TextView) activity.findViewById(R.id.gradeText);
        TextView subjectText = (TextView) activity.findViewById(R.id.subjectText);
        TextView chapterText = (TextView) activity.findViewById(R.id.chapterText);
        LinearLayout selectedLgStudy = (LinearLayout) activity.findViewById(R.id.selectedLgStudy);
        LGStringUtils.checkAndsetView(gradeText, LGConstants.selectedLGGradeData.getTitle());
        LGStringUtils.checkAndsetView(subjectText, LGConstants.selectedLGSubjectData.getTitle());
        LGStringUtils.checkAndsetView(chapterText, LGConstants.selectedLGChapterData.getTitle());
    }

    /**
     * Reuses the same layout ids as setSelectedLgStudy but reads a different set of shared
     * selections. The subject name is reached through getSubjects(), so that nested object must
     * also be present.
     */
    public static void setSelectedStudy(Activity activity) {
        TextView gradeText = (TextView) activity.findViewById(R.id.gradeText);
        TextView subjectText = (TextView) activity.findViewById(R.id.subjectText);
        TextView chapterText = (TextView) activity.findViewById(R.id.chapterText);
        LinearLayout selectedStudy = (LinearLayout) activity.findViewById(R.id.selectedLgStudy);
        LGStringUtils.checkAndsetView(gradeText, LGConstants.selectedStudyGradeData.getName());
        LGStringUtils.checkAndsetView(subjectText, LGConstants.selectedStudySubjectData.getSubjects().getName());
        LGStringUtils.checkAndsetView(chapterText, LGConstants.selectedStudyChapterData.getTitle());
    }

    /**
     * Fills the selection header: a screen-specific title, the resolved grade and division, and a
     * change link that opens the selection screen. The department, grade and division are resolved
     * and listed exactly as in setSelectedProfilee, so both views agree on the shared selection.
     */
    public static void setSelectedValue(Activity activity) {
        TextView userNameText = (TextView) activity.findViewById(R.id.usernameText);
        TextView departmentText = (TextView) activity.findViewById(R.id.selectedDepartment);
        TextView gradeText = (TextView) activity.findViewById(R.id.selectedGrade);
        TextView divisionText = (TextView) activity.findViewById(R.id.selectedDivision);
        TextView changeSelectionText = (TextView) activity.findViewById(R.id.changeSelection);
        LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.classLayout);

        // For a college build, the 13 sp size set here is replaced by 12 sp in the block near the
        // end of this method, so the final size is 12.
        if (BuildConfig.INSTITUTE_TYPE == EInstituteType.SCHOOL.getCode()) {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else if (BuildConfig.INSTITUTE_TYPE == EInstituteType.COLLEGE.getCode()) {
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            gradeText.setTextSize(13);
            divisionText.setTextSize(13);
        }
        departmentText.setVisibility(View.VISIBLE);
        if (LGConstants.newActiveUser == null) {
            userNameText.setVisibility(View.GONE);
        } else {
            userNameText.setVisibility(View.VISIBLE);
            // The title is a per-screen phrase, or the user's full name on screens without one;
            // see setSelectionViewTitle.
            userNameText.setText(setSelectionViewTitle(activity));
        }
        Departments department = LGSharedPreferences.getResponsePreference(Departments.class, "SelectedDepartmentValue");
        if (department == null) {
            department = LGConstants.newActiveUser.getDepartments();
        }
        Grades grade = LGSharedPreferences.getResponsePreference(Grades.class, "SelectedGradeValue");
        if (grade == null) {
            grade = LGConstants.newActiveUser.getGrades();
        }
        Divisions division = LGSharedPreferences.getResponsePreference(Divisions.class, "SelectedDivisionValue");
        if (division == null) {
            division = LGConstants.newActiveUser.getDivisions();
        }
        LGConstants.selectedDepartmentData = department;
        if (LGConstants.selectedDepartmentData == null) {
            CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(), LGConstants.newActiveUser.getUser_type_id(), activity);
        }
        LGConstants.selectedGradeData = grade;
        if (LGConstants.selectedGradeData == null && LGConstants.selectedDepartmentData != null) {
            Log.d(TAG, LGConstants.selectedDepartmentData.toString());
            CommonApiCalls.listingGrade(LGConstants.selectedDepartmentData.getId(), EStatus.ENABLED.getCode(), activity);
        }
        LGConstants.selectedDivisionData = division;
        if (LGConstants.selectedDivisionData == null && LGConstants.selectedGradeData != null) {
            CommonApiCalls.listingDivision(LGConstants.selectedGradeData.getId(), EStatus.ENABLED.getCode(), activity);
        }
        departmentText.setText(LGConstants.selectedDepartmentData == null ? "" : LGConstants.selectedDepartmentData.getName());
        // The grade line hides when no grade is resolved. The division line needs both a division
        // and a grade whose show_division flag equals YES.
        if (LGConstants.selectedGradeData == null) {
            gradeText.setVisibility(View.GONE);
            LGConstants.selectedGradeData = null;
        } else {
            gradeText.setVisibility(View.VISIBLE);
            gradeText.setText(LGConstants.selectedGradeData.getName());
        }
        if (LGConstants.selectedDivisionData == null) {
            divisionText.setVisibility(View.GONE);
        } else if ((LGConstants.selectedGradeData != null) && (LGConstants.selectedGradeData.getShow_division() == EGeneralStatus.YES.getCode())) {
            divisionText.setVisibility(View.VISIBLE);
            divisionText.setText(LGConstants.selectedDivisionData.getDivision_name());
        } else {
            divisionText.setVisibility(View.GONE);
        }
        Log.d(TAG, LGConstants.newActiveUser.toString());
        // Students get no change link. Every other user type can open the selection screen.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
            changeSelectionText.setVisibility(View.GONE);
        } else {
            changeSelectionText.setVisibility(View.VISIBLE);
        }
        if (BuildConfig.INSTITUTE_TYPE == EInstituteType.SCHOOL.getCode()) {
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 0, 0);
            divisionText.setLayoutParams(params);
        } else if (BuildConfig.INSTITUTE_TYPE == EInstituteType.COLLEGE.getCode()) {
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            gradeText.setTextSize(12);
            divisionText.setTextSize(12);
        }
        // The department label ends hidden on this header, even though its text was filled and it
        // was made visible above.
        departmentText.setVisibility(View.GONE);
        // The shared SelectionView is reset before startActivity. This way it already asks for
        // department, grade and division to be shown when the next screen starts.
        changeSelectionText.setOnClickListener(view -> {
            Intent changeValueIntent = new Intent(activity, ChangeSelectedValueActivity_.class);
            LGSelectionUtils.setVisbilitySelectView(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
            activity.startActivity(changeValueIntent);
        });
    }

    /**
     * Returns a fixed phrase for each known screen and the active user's full name otherwise. For
     * example, AttendanceListActivity_ gives "Attendance of", while an unlisted screen gives the
     * full name. The name is built before the null check, so the active user's users part must be
     * non-null even when activity is null. The checks run one after another without else. A later
     * match would overwrite an earlier one, but each compares against a different class name.
     */
    private static String setSelectionViewTitle(Activity activity) {
        final Users user = LGConstants.newActiveUser.getUsers();
        String fullName = LGValidationUtils.joinName(user.getF_name(), user.getL_name());
        if (activity == null) {
            return fullName;
        }
        if (LandingActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "My Favourite Class";
        }
        if (AddAssignmentActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Add homework to";
        }
        if (AddAttendanceActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Mark attendance for";
        }
        if (AddShiftAttendanceActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Mark attendance for";
        }
        if (AddHourlyAttendanceActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Mark attendance for";
        }
        if (AssignmentListActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Assignments of";
        }
        if (AttendanceListActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Attendance of";
        }
        if (ShiftAttendanceListActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Attendance of";
        }
        if (HourlyAttendanceListActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Attendance of";
        }
        if (FeesReceiptSummaryActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Fees collected from";
        }
        if (TimeTableActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Timetable of";
        }
        if (ExamActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Examinations of";
        }
        if (StudentListActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Students in";
        }
        if (ParentListActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Parents of students in";
        }
        if (HouseDetailsActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Members from";
        }
        if (QuestionBankSubjectsActivity_.class.getCanonicalName().equalsIgnoreCase(activity.getClass().getCanonicalName())) {
            fullName = "Subjects in";
        }
        return fullName;
    }
}
