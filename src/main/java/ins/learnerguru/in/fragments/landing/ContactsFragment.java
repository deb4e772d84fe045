/*
 * Builds a home contacts screen that shows staff, student and parent lists, substitute timetables
 * and shortcut icons to other screens. Each time the fragment resumes, and on each
 * pull-to-refresh, it builds a request from the globally selected department, institute, division,
 * grade and active user in LGConstants. It passes that request, with itself, to
 * HomeApiCalls.getContactsRecent. setHomeRecentResponse then replaces and persists the active
 * user, recomputes the visibility of every card and icon from institute flags and user
 * permissions, and fills the horizontal lists. fragmentListener must be set before a response
 * arrives or a progress method is called.
 */
package ins.learnerguru.in.fragments.landing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.PrimeActivity_;
import ins.learnerguru.in.activity.attendance.AbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.attendance.StaffAbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceAbsenteesActivity_;
import ins.learnerguru.in.activity.listeners.FragmentListener;
import ins.learnerguru.in.activity.quickresponsecode.MyQRActivity_;
import ins.learnerguru.in.activity.quickresponsecode.MyVCardQRActivity_;
import ins.learnerguru.in.activity.quickresponsecode.QRScannerActivity_;
import ins.learnerguru.in.activity.shiftattendance.ShiftAbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.timetable.SubstitutesListActivity_;
import ins.learnerguru.in.activity.user.AllUserListActivity_;
import ins.learnerguru.in.activity.user.AllUserListByDesiginationActivity_;
import ins.learnerguru.in.activity.user.ParentListActivity_;
import ins.learnerguru.in.activity.user.StaffListActivity_;
import ins.learnerguru.in.activity.user.StudentListActivity_;
import ins.learnerguru.in.adapters.substitutetimetable.SubstituteTimetableAdapter;
import ins.learnerguru.in.adapters.user.UserLandingAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubstituteTimeTable;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.HomeContactsResponse;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_contacts)
public class ContactsFragment extends Fragment implements View.OnClickListener {

    /**
     * getName gives the package-qualified class name, so log tags carry the full path rather than
     * the simple name.
     */
    private static final String TAG = ContactsFragment.class.getName();

    @ViewById(R.id.dayText)
    TextView dayText;

    @ViewById(R.id.monthText)
    TextView monthText;

    @ViewById(R.id.dateText)
    TextView dateText;

    @ViewById(R.id.myQRView)
    LinearLayout myQRView;

    @ViewById(R.id.myVCardQRView)
    LinearLayout myVCardQRView;

    @ViewById(R.id.scanQRView)
    LinearLayout scanQRView;

    @ViewById(R.id.selectedPrime)
    LinearLayout selectedPrime;

    @ViewById(R.id.substituteCardView)
    CardView substituteCardView;

    @ViewById(R.id.substitutesError)
    TextView substitutesError;

    @ViewById(R.id.parentError)
    TextView parentError;

    @ViewById(R.id.studentError)
    TextView studentError;

    @ViewById(R.id.staffError)
    TextView staffError;

    @ViewById(R.id.substituteTimetableList)
    RecyclerView substituteTimetableList;

    @ViewById(R.id.studentList)
    RecyclerView studentList;

    @ViewById(R.id.parentList)
    RecyclerView parentList;

    @ViewById(R.id.staffList)
    RecyclerView staffList;

    @ViewById(R.id.studentListView)
    ImageView studentListView;

    @ViewById(R.id.staffListView)
    ImageView staffListView;

    @ViewById(R.id.parentListView)
    ImageView parentListView;

    @ViewById(R.id.primeView)
    LinearLayout primeView;

    @ViewById(R.id.showAllSubstitutes)
    ImageView showAllSubstitutes;

    @ViewById(R.id.quickResponsesView)
    CardView quickResponsesView;

    @ViewById(R.id.studentAbsenteesView)
    ImageView studentAbsenteesView;

    @ViewById(R.id.staffAbsenteesView)
    ImageView staffAbsenteesView;

    @ViewById(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @ViewById(R.id.allStaffListView)
    ImageView allStaffListView;

    @ViewById(R.id.allStudentListView)
    ImageView allStudentListView;

    @ViewById(R.id.allParentListView)
    ImageView allParentListView;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.staffHomeListHeader)
    LinearLayout staffHomeListHeader;

    @ViewById(R.id.studentHomeListHeader)
    LinearLayout studentHomeListHeader;

    @ViewById(R.id.parentHomeListHeader)
    LinearLayout parentHomeListHeader;

    @ViewById(R.id.substituteTimetableListHeader)
    LinearLayout substituteTimetableListHeader;

    @ViewById(R.id.staffHomeListCard)
    CardView staffHomeListCard;

    @ViewById(R.id.studentHomeListCard)
    CardView studentHomeListCard;

    @ViewById(R.id.parentHomeListCard)
    CardView parentHomeListCard;

    /**
     * Not injected and left null until setFragmentListener is called; setHomeRecentResponse and
     * both progress methods dereference it without a check.
     */
    FragmentListener fragmentListener;

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Runs once, after view injection. It does no data loading, because onResume performs the
     * first fetch.
     */
    @AfterViews
    public void init() {
        Log.d(TAG, "Init called");

        lgAnalyticsTools.reportEvents(getActivity(), getResources().getString(R.string.home));

        // Shows the personal QR entry only for admin users. It is evaluated once, against the user
        // held at that moment; later responses that replace newActiveUser do not change myQRView.
        myQRView.setVisibility(LGConstants.newActiveUser.getUser_type_id() != EUserType.USER_TYPE_ADMIN.getCode() ? View.GONE : View.VISIBLE);

        setClickListener();
    }

    /**
     * Reads every selection from static LGConstants fields, so each selected*Data object and
     * newActiveUser must be non-null before a resume or refresh. publishing_date is the current
     * time in epoch milliseconds, taken fresh on each call.
     */
    private GetHomeRecent getHomeRecentData() {
        GetHomeRecent getHomeRecent = new GetHomeRecent();

        getHomeRecent.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getHomeRecent.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getHomeRecent.setDivision_id(LGConstants.selectedDivisionData.getId());
        getHomeRecent.setUser_id(LGConstants.newActiveUser.getUser_id());
        getHomeRecent.setPublishing_date(System.currentTimeMillis());
        getHomeRecent.setUser_type(LGConstants.newActiveUser.getUser_type_id());
        getHomeRecent.setGrade_id(LGConstants.selectedGradeData.getId());
        getHomeRecent.setApp_version(BuildConfig.VERSION_NAME);

        Log.d(TAG, getHomeRecent.toString());

        return getHomeRecent;
    }

    /**
     * Stops the refresh spinner before the null check, so a pull-to-refresh never stays spinning
     * on an empty response. If the response or its data is null, nothing else changes and the
     * previous lists remain on screen.
     */
    public void setHomeRecentResponse(HomeContactsResponse contactHomeResponse) {

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (contactHomeResponse != null && contactHomeResponse.getData() != null) {

            // Called on every response that carries data, before the active user is replaced
            // below.
            fragmentListener.onPermissionChanged();

            // Only the first entry of user_details is used. Replacing the global user must happen
            // before processUserPermissions, which reads newActiveUser and its
            // institute_permission. The user is then persisted under the key "ActiveUser".
            if (contactHomeResponse.getData().getUser_details() != null && !contactHomeResponse.getData().getUser_details().isEmpty()) {
                LGConstants.newActiveUser = contactHomeResponse.getData().getUser_details().get(0);
                LGNewLoginCheckUtils.checkAndAddValues(contactHomeResponse.getData().getUser_details().get(0));
                LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser, "ActiveUser");
            }

            // Sets cards, headers and icons from the fresh user. The three blocks below may then
            // hide a card that this call had shown.
            processUserPermissions();

            // These repeat the flag logic of processUserPermissions. For example, a parent
            // (isStudent true) gets showAllStaff true even with show_staff NO, while showAllParent
            // and showAllStudents stay false.
            boolean showAllStaff = false;
            boolean showAllParent = false;
            boolean showAllStudents = false;

            if (isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_staff() == EGeneralStatus.YES.getCode()) {
                showAllStaff = true;
            }

            if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_parent() == EGeneralStatus.YES.getCode()) {
                showAllParent = true;
            }

            if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_student() == EGeneralStatus.YES.getCode()) {
                showAllStudents = true;
            }

            LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();

            boolean canViewAllStudents = showAllStudents && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_STUDENT.getCode());

            // Students and parents skip the VIEW_ALL_STAFF check and can always see the staff
            // list.
            boolean canViewAllStaff = isStudent() || (showAllStaff && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_STAFF.getCode()));

            boolean canViewAllParents = showAllParent && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_PARENT.getCode());

            // Inside this branch showAllStaff is true whenever canViewAllStaff is, so the card
            // ends up visible. In the else branch, a staff user with show_staff YES but no
            // VIEW_ALL_STAFF permission has the card shown by processUserPermissions and then
            // hidden here.
            if (canViewAllStaff) {
                staffHomeListCard.setVisibility(showAllStaff ? View.VISIBLE : View.GONE);
                setUserList(contactHomeResponse.getData().getRandom_staff(), staffList, staffError);
            } else {
                staffHomeListCard.setVisibility(View.GONE);
            }

            // As with staff, canViewAllStudents already implies showAllStudents, so the card is
            // shown and filled from random_student.
            if (canViewAllStudents) {
                studentHomeListCard.setVisibility(showAllStudents ? View.VISIBLE : View.GONE);
                setUserList(contactHomeResponse.getData().getRandom_student(), studentList, studentError);
            } else {
                studentHomeListCard.setVisibility(View.GONE);
            }

            // canViewAllParents implies showAllParent, so the card is shown and filled from
            // random_parent; otherwise it is hidden.
            if (canViewAllParents) {
                parentHomeListCard.setVisibility(showAllParent ? View.VISIBLE : View.GONE);
                setUserList(contactHomeResponse.getData().getRandom_parent(), parentList, parentError);
            } else {
                parentHomeListCard.setVisibility(View.GONE);
            }

            // Substitutes are filled on every data response, with no permission check.
            setSubstituteTimetable(contactHomeResponse.getData().getSubstitute());
        }
    }


    /**
     * Given a null or empty list, shows the error text and hides the list. Otherwise it builds a
     * new horizontal layout manager and adapter on every call, replacing any earlier ones.
     */
    private void setSubstituteTimetable(List<SubstituteTimeTable> substituteTimeTableList) {
        if (substituteTimeTableList == null || substituteTimeTableList.isEmpty()) {
            substitutesError.setVisibility(View.VISIBLE);
            substituteTimetableList.setVisibility(View.GONE);
            return;
        }

        substitutesError.setVisibility(View.GONE);
        substituteTimetableList.setVisibility(View.VISIBLE);
        // Turns off nested scrolling for the horizontal list, so it does not take part in nested
        // scrolling with the views around it.
        substituteTimetableList.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.HORIZONTAL, false);
        substituteTimetableList.setLayoutManager(linearLayoutManager);
        SubstituteTimetableAdapter substituteTimetableAdapter = new SubstituteTimetableAdapter(getActivity(), substituteTimeTableList);
        substituteTimetableList.setAdapter(substituteTimetableAdapter);
    }

    /**
     * Shared by the staff, student and parent lists. Each call pairs a list with its own error
     * text and rebuilds that list's layout manager and adapter, so only the data from the latest
     * response is shown.
     */
    private void setUserList(List<UserMapping> userList, RecyclerView recyclerView, TextView errorView) {
        if (userList == null || userList.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        UserLandingAdapter userLandingAdapter = new UserLandingAdapter(getActivity(), userList);
        recyclerView.setAdapter(userLandingAdapter);
    }


    /**
     * True for both student and parent user types. The rest of the class treats both as one side
     * that gets staff, prime and attendance access without institute flags.
     */
    private boolean isStudent() {
        return LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode();
    }

    /**
     * Used only to decide whether the quick response card is forced visible.
     */
    private boolean isAdmin() {
        return LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode();
    }

    /**
     * Each of the five flags comes from an institute_permission setting that equals
     * EGeneralStatus.YES. For students and parents, the staff, prime and attendance flags are
     * forced true and the parent and student flags are forced false.
     */
    private void processUserPermissions() {
        boolean STAFF_VISIBLE = false;
        boolean PARENT_VISIBLE = false;
        boolean STUDENT_VISIBLE = false;
        boolean PRIME_VISIBLE = false;
        boolean ATTENDANCE_VISIBLE = false;

        if (isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_staff() == EGeneralStatus.YES.getCode()) {
            STAFF_VISIBLE = true;
        }

        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_parent() == EGeneralStatus.YES.getCode()) {
            PARENT_VISIBLE = true;
        }

        if (!isStudent() && LGConstants.newActiveUser.getInstitute_permission().getShow_student() == EGeneralStatus.YES.getCode()) {
            STUDENT_VISIBLE = true;
        }

        if (isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_prime() == EGeneralStatus.YES.getCode()) {
            PRIME_VISIBLE = true;
        }

        if (isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_attendance() == EGeneralStatus.YES.getCode()) {
            ATTENDANCE_VISIBLE = true;
        }

        LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();

        // Students and parents see the prime entry without the VIEW_PRIME permission; all other
        // users need both the show_prime flag and the permission.
        boolean canViewPrime = isStudent() || (PRIME_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_PRIME.getCode()));

        boolean canViewAllStudents = STUDENT_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_STUDENT.getCode());

        boolean canViewAllStaff = isStudent() || (STAFF_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_STAFF.getCode()));

        boolean canViewAllParents = PARENT_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_PARENT.getCode());

        boolean showAllStaffView = !isStudent() && STAFF_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_STAFF.getCode());

        boolean showAllStudentsView = STUDENT_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_STUDENT.getCode());

        boolean showAllParentsView = PARENT_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_PARENT.getCode());

        // Each absentee icon needs the attendance flag plus its own permission. For students and
        // parents the flag is always true, so the permission alone decides.
        boolean showStudentAbsentees = ATTENDANCE_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ABSENTEES.getCode());

        boolean showStaffAbsentees = ATTENDANCE_VISIBLE && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_STAFF_ABSENTEES.getCode());

        // Needs staff or student visibility plus SCAN_PROFILE_QR. An admin with both show_staff
        // and show_student set to NO gets false here even with the permission.
        boolean canShowQR = (STAFF_VISIBLE || STUDENT_VISIBLE) && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.SCAN_PROFILE_QR.getCode());

        // Non-admin users always get the quick response card
        canShowQR = canShowQR || !isAdmin();

        // After the non-admin override above, only admins can have this card hidden.
        quickResponsesView.setVisibility(canShowQR ? View.VISIBLE : View.GONE);
        // Cards and headers follow the institute flags alone. setHomeRecentResponse narrows card
        // visibility afterwards using permissions, but leaves the headers as set here.
        staffHomeListCard.setVisibility(STAFF_VISIBLE ? View.VISIBLE : View.GONE);
        studentHomeListCard.setVisibility(STUDENT_VISIBLE ? View.VISIBLE : View.GONE);
        parentHomeListCard.setVisibility(PARENT_VISIBLE ? View.VISIBLE : View.GONE);
        staffHomeListHeader.setVisibility(STAFF_VISIBLE ? View.VISIBLE : View.GONE);
        studentHomeListHeader.setVisibility(STUDENT_VISIBLE ? View.VISIBLE : View.GONE);
        parentHomeListHeader.setVisibility(PARENT_VISIBLE ? View.VISIBLE : View.GONE);

        // These icons open the per-type list screens, and their visibility combines flags and
        // permissions.
        studentListView.setVisibility(canViewAllStudents ? View.VISIBLE : View.GONE);
        staffListView.setVisibility(canViewAllStaff ? View.VISIBLE : View.GONE);
        parentListView.setVisibility(canViewAllParents ? View.VISIBLE : View.GONE);

        // These icons open the all-users screens handled in onClick.
        allStudentListView.setVisibility(showAllStudentsView ? View.VISIBLE : View.GONE);
        allParentListView.setVisibility(showAllParentsView ? View.VISIBLE : View.GONE);
        allStaffListView.setVisibility(showAllStaffView ? View.VISIBLE : View.GONE);
        studentAbsenteesView.setVisibility(showStudentAbsentees ? View.VISIBLE : View.GONE);
        staffAbsenteesView.setVisibility(showStaffAbsentees ? View.VISIBLE : View.GONE);

        // selectedPrime carries the visibility, while the click target is primeView.
        selectedPrime.setVisibility(canViewPrime ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run after view injection, so it is called from init. Every click goes to onClick.
     */
    private void setClickListener() {
        primeView.setOnClickListener(this);
        showAllSubstitutes.setOnClickListener(this);
        scanQRView.setOnClickListener(this);
        myQRView.setOnClickListener(this);
        myVCardQRView.setOnClickListener(this);

        parentListView.setOnClickListener(this);
        studentListView.setOnClickListener(this);
        staffListView.setOnClickListener(this);

        studentAbsenteesView.setOnClickListener(this);
        staffAbsenteesView.setOnClickListener(this);

        allStaffListView.setOnClickListener(this);
        allStudentListView.setOnClickListener(this);
        allParentListView.setOnClickListener(this);

        // Rebuilds the request with a new timestamp and calls the same API as onResume;
        // setHomeRecentResponse clears the spinner when the response arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            HomeApiCalls.getContactsRecent(getHomeRecentData(), this);
        });
    }

    /**
     * Joins the active user's first and last names with LGValidationUtils.joinName; newActiveUser
     * and its users record must be non-null.
     */
    public String getName() {
        return LGValidationUtils.joinName(LGConstants.newActiveUser.getUsers().getF_name(), LGConstants.newActiveUser.getUsers().getL_name());
    }

    /**
     * If the internet check fails, the tap is ignored before the switch, so no screen opens and no
     * permission is requested.
     */
    @Override
    public void onClick(View v) {

        if (!LGTools.checkInternetStatus())
            return;

        switch (v.getId()) {
            // Without the camera permission, this asks for both the camera and external storage
            // permissions with request code 0 and ends the tap. The scanner opens on a later tap,
            // once the camera permission is held.
            case R.id.scanQRView:
                if (!LGSupport.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                    LGTools.showToast("Allow Permission");
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    goToSelectedScreen(getActivity(), QRScannerActivity_.class);
                }
                break;

            case R.id.myQRView:
                goToSelectedScreen(getActivity(), MyQRActivity_.class);
                break;

            case R.id.myVCardQRView:
                goToSelectedScreen(getActivity(), MyVCardQRActivity_.class);
                break;

            case R.id.parentListView:
                goToSelectedScreen(getActivity(), ParentListActivity_.class);
                break;

            case R.id.studentListView:
                goToSelectedScreen(getActivity(), StudentListActivity_.class);
                break;

            case R.id.staffListView:
                goToSelectedScreen(getActivity(), StaffListActivity_.class);
                break;

            case R.id.showAllSubstitutes:
                goToSelectedScreen(getActivity(), SubstitutesListActivity_.class);
                break;

            case R.id.primeView:
                goToSelectedScreen(getActivity(), PrimeActivity_.class);
                break;

            // Hourly attendance takes priority over shift attendance. For example, with both flags
            // YES the hourly screen opens, and with neither the daily summary opens.
            case R.id.studentAbsenteesView:
                if (LGConstants.newActiveUser.getInstitute_permission().getHourly_attendance() == EGeneralStatus.YES.getCode()) {
                    goToSelectedScreen(getActivity(), HourlyAttendanceAbsenteesActivity_.class);
                } else if (LGConstants.newActiveUser.getInstitute_permission().getShift_attendance() == EGeneralStatus.YES.getCode()) {
                    goToSelectedScreen(getActivity(), ShiftAbsenteesSummaryActivity_.class);
                } else {
                    goToSelectedScreen(getActivity(), AbsenteesSummaryActivity_.class);
                }
                break;

            case R.id.staffAbsenteesView:
                goToSelectedScreen(getActivity(), StaffAbsenteesSummaryActivity_.class);
                break;

            // With joining_date_sort YES, the by-designation screen opens; otherwise
            // AllUserListActivity_ opens on page 1. Across these three cases, page 0 is students,
            // 1 is staff and 2 is parents.
            case R.id.allStaffListView:
                if (LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort() == EGeneralStatus.YES.getCode()) {
                    goToSelectedScreen(getActivity(), AllUserListByDesiginationActivity_.class);
                } else {
                    Intent intent = new Intent(getActivity(), AllUserListActivity_.class);
                    intent.putExtra("page", 1);
                    startActivity(intent);
                }
                break;

            // Intents built directly here carry only the page extra, not the fromScreen extra that
            // goToSelectedScreen adds.
            case R.id.allParentListView:
                Intent intent2 = new Intent(getActivity(), AllUserListActivity_.class);
                intent2.putExtra("page", 2);
                startActivity(intent2);
                break;

            case R.id.allStudentListView:
                Intent intent3 = new Intent(getActivity(), AllUserListActivity_.class);
                intent3.putExtra("page", 0);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Puts the host activity's simple class name in the fromScreen extra and starts the screen
     * through the fragment. activity must be non-null, so this works only while the fragment is
     * attached.
     */
    public void goToSelectedScreen(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("fromScreen", activity.getClass().getSimpleName().toString());
        startActivity(intent);
    }

    /**
     * Fetching on every resume also refreshes the lists when the user returns from any screen
     * opened above.
     */
    @Override
    public void onResume() {
        super.onResume();
        HomeApiCalls.getContactsRecent(getHomeRecentData(), this);
    }


    /**
     * Delegates to the host through fragmentListener, which must be set or this throws a
     * NullPointerException.
     */
    public void showFragmentProgressDialog(String message) {
        fragmentListener.showFragmentProgressDialog(message);
    }

    /**
     * Same delegation and the same non-null requirement as showFragmentProgressDialog.
     */
    public void hideFragmentProgressDialog() {
        fragmentListener.hideFragmentProgressDialog();
    }

}
