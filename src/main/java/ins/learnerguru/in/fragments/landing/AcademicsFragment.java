/*
 * Builds the academics landing screen from one home-recent request, which is sent on every resume
 * and on each pull-to-refresh. The request is built from the globally selected institute,
 * division, department and grade and from the active user. HomeApiCalls returns the reply through
 * setHomeRecentResponse, which passes the data to processUserPermissions. That method combines the
 * user type, the institute's show flags and per-user permissions to decide which cards appear, and
 * fills each visible card with a set...Adapter method. Tapping a card's icon opens the matching
 * full-list activity when the device is online. The host must supply a FragmentListener, because
 * replies and progress-dialog calls are forwarded straight to it.
 */
package ins.learnerguru.in.fragments.landing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.SelectedStudyValueActivity_;
import ins.learnerguru.in.activity.academics.DepartmentListActivity_;
import ins.learnerguru.in.activity.academics.QuestionBankSubjectsActivity_;
import ins.learnerguru.in.activity.clubs.ClubListActivity_;
import ins.learnerguru.in.activity.clubs.HouseListActivity_;
import ins.learnerguru.in.activity.exam.ExamActivity_;
import ins.learnerguru.in.activity.home.HomeActivity_;
import ins.learnerguru.in.activity.listeners.FragmentListener;
import ins.learnerguru.in.activity.skills.AllSkillsListActivity_;
import ins.learnerguru.in.adapters.club.LandingClubAdapter;
import ins.learnerguru.in.adapters.department.LandingDepartmentAdapter;
import ins.learnerguru.in.adapters.homegroup.exam.ExamAdapter;
import ins.learnerguru.in.adapters.homegroup.exam.ExamResultAdapter;
import ins.learnerguru.in.adapters.house.LandingHouseAdapter;
import ins.learnerguru.in.adapters.skills.LandingSkillAdapter;
import ins.learnerguru.in.adapters.subject.LandingSubjectAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.response.CommonResponse.Club;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;
import ins.learnerguru.in.newpojo.response.CommonResponse.House;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.HomeAcademicsData;
import ins.learnerguru.in.newpojo.response.HomeAcademicsResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_academics)
public class AcademicsFragment extends Fragment implements View.OnClickListener {

    /**
     * Built from getName, so log lines carry the fully qualified class name rather than the simple
     * name.
     */
    private static final String TAG = AcademicsFragment.class.getName();

    @ViewById(R.id.selected_study_guide)
    LinearLayout selected_study_guide;

    @ViewById(R.id.selectedHome)
    LinearLayout selectedHome;

    /**
     * Each of the five ...HomeListCard cards wraps one section. processUserPermissions hides the
     * whole card when the user may not see that section, while the section's error text covers
     * only the empty-data case inside a visible card.
     */
    @ViewById(R.id.clubHomeListCard)
    CardView clubHomeListCard;

    @ViewById(R.id.houseHomeListCard)
    CardView houseHomeListCard;

    @ViewById(R.id.departmentHomeListCard)
    CardView departmentHomeListCard;

    @ViewById(R.id.questionBankHomeListCard)
    CardView questionBankHomeListCard;

    @ViewById(R.id.skillMasterHomeListCard)
    CardView skillMasterHomeListCard;

    /**
     * These ImageViews are click targets: onClick routes each one to the full-list activity of its
     * section.
     */
    @ViewById(R.id.clubListView)
    ImageView clubListView;

    @ViewById(R.id.clubList)
    RecyclerView clubList;

    @ViewById(R.id.clubError)
    TextView clubError;

    @ViewById(R.id.departmentError)
    TextView departmentError;

    /**
     * Its spinner is stopped in setHomeRecentResponse, which runs whether or not the reply carries
     * data.
     */
    @ViewById(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @ViewById(R.id.houseListView)
    ImageView houseListView;

    @ViewById(R.id.houseList)
    RecyclerView houseList;

    @ViewById(R.id.houseError)
    TextView houseError;

    @ViewById(R.id.departmentListView)
    ImageView departmentListView;

    @ViewById(R.id.departmentList)
    RecyclerView departmentList;

    @ViewById(R.id.questionBankListView)
    ImageView questionBankListView;

    @ViewById(R.id.questionBankList)
    RecyclerView questionBankList;

    @ViewById(R.id.questionBankError)
    TextView questionBankError;

    @ViewById(R.id.skillMasterListView)
    ImageView skillMasterListView;

    @ViewById(R.id.skillMasterList)
    RecyclerView skillMasterList;

    @ViewById(R.id.skillMasterError)
    TextView skillMasterError;

    /**
     * These two views take the clicks for the study guide and home entries. Their visibility is
     * controlled through selected_study_guide and selectedHome in processUserPermissions.
     */
    @ViewById(R.id.studyGuideView)
    LinearLayout studyGuideView;

    @ViewById(R.id.homeView)
    LinearLayout homeView;

    /**
     * The exam card and the exam-result card are always shown or hidden together, under the single
     * showExamView decision.
     */
    @ViewById(R.id.examCardView)
    CardView examCardView;

    @ViewById(R.id.examListView)
    RecyclerView examListView;

    @ViewById(R.id.examError)
    TextView examError;

    @ViewById(R.id.showAllExam)
    ImageView showAllExam;

    @ViewById(R.id.examResultCardView)
    CardView examResultCardView;

    @ViewById(R.id.examResultListView)
    RecyclerView examResultListView;

    @ViewById(R.id.showAllExamResult)
    ImageView showAllExamResult;

    @ViewById(R.id.examResultError)
    TextView examResultError;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * Set by the host through setFragmentListener. setHomeRecentResponse and both progress-dialog
     * methods call it directly, so it must be set before a reply or a progress call arrives.
     */
    FragmentListener fragmentListener;

    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Runs once the annotated views are bound. It records an analytics event named by the home
     * string and wires the clicks. It does not load data: the first request comes from onResume.
     */
    @AfterViews
    public void init() {
        Log.d(TAG, "Init called");
        lgAnalyticsTools.reportEvents(getActivity(), getResources().getString(R.string.home));
        setClickListener();
    }

    /**
     * Reads every id from the shared LGConstants selections and the active user. Those selections
     * must already be filled, since each getter is called on them directly.
     */
    private GetHomeRecent getHomeRecentData() {

        GetHomeRecent getHomeRecent = new GetHomeRecent();
        getHomeRecent.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getHomeRecent.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getHomeRecent.setDivision_id(LGConstants.selectedDivisionData.getId());
        getHomeRecent.setUser_id(LGConstants.newActiveUser.getUser_id());
        // Stamped with the current time in milliseconds each time the request is built, so every
        // refresh sends a fresh timestamp.
        getHomeRecent.setPublishing_date(System.currentTimeMillis());
        getHomeRecent.setUser_type(LGConstants.newActiveUser.getUser_type_id());
        getHomeRecent.setGrade_id(LGConstants.selectedGradeData.getId());
        // Sends the build's version name with the request.
        getHomeRecent.setApp_version(BuildConfig.VERSION_NAME);
        Log.d(TAG, getHomeRecent.toString());
        return getHomeRecent;
    }

    /**
     * Callback for the home-recent request. The refresh spinner is cleared first, so a failed or
     * empty reply still ends the pull-to-refresh. When the response or its data is null, the cards
     * keep whatever they showed before.
     */
    public void setHomeRecentResponse(HomeAcademicsResponse homeAcademicsResponse) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (homeAcademicsResponse != null) {
            if (homeAcademicsResponse.getData() != null) {
                // The listener hears about the change before the card visibility is recomputed
                // below.
                fragmentListener.onPermissionChanged();
                HomeAcademicsData homeAcademicsData = homeAcademicsResponse.getData();
                Log.d(TAG, homeAcademicsData.toString());
                processUserPermissions(homeAcademicsData);
            }
        }
    }

    /**
     * Same pattern as the other set...Adapter methods. A null or empty list shows the error text
     * and hides the list. Otherwise a new horizontal layout manager and a new adapter are attached
     * on every call, so a refresh replaces the adapter instead of updating it. The parameter
     * shadows the field, hence this.clubList.
     */
    private void setClubAdapter(List<Club> clubList) {
        if (clubList == null || clubList.isEmpty()) {
            clubError.setVisibility(View.VISIBLE);
            this.clubList.setVisibility(View.GONE);
        } else {
            clubError.setVisibility(View.GONE);
            this.clubList.setVisibility(View.VISIBLE);
            this.clubList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.clubList.setLayoutManager(linearLayoutManager);
            // The club, house, department and subject adapters receive this fragment. The exam,
            // exam-result and skill adapters receive the activity instead.
            LandingClubAdapter landingClubAdapter = new LandingClubAdapter(this, clubList);
            this.clubList.setAdapter(landingClubAdapter);
        }
    }

    /**
     * Fills the exam card from exam_subject. For example, an empty list leaves only examError
     * visible inside the card.
     */
    private void setExamAdapter(List<ExamSubject> examSubjectList) {
        if (examSubjectList == null || examSubjectList.isEmpty()) {
            examError.setVisibility(View.VISIBLE);
            examListView.setVisibility(View.GONE);
        } else {
            examError.setVisibility(View.GONE);
            examListView.setVisibility(View.VISIBLE);
            examListView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            examListView.setLayoutManager(linearLayoutManager);
            ExamAdapter examAdapter = new ExamAdapter(getActivity(), examSubjectList);
            examListView.setAdapter(examAdapter);
        }
    }

    /**
     * Fills the result card from exam_results. It takes the same ExamSubject type as the exam
     * list, but binds it through ExamResultAdapter.
     */
    private void setExamResultAdapter(List<ExamSubject> examResultList) {
        if (examResultList == null || examResultList.isEmpty()) {
            examResultError.setVisibility(View.VISIBLE);
            examResultListView.setVisibility(View.GONE);
        } else {
            examResultError.setVisibility(View.GONE);
            examResultListView.setVisibility(View.VISIBLE);
            examResultListView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            examResultListView.setLayoutManager(linearLayoutManager);
            ExamResultAdapter examResultAdapter = new ExamResultAdapter(getActivity(), examResultList);
            examResultListView.setAdapter(examResultAdapter);
        }
    }

    /**
     * Fills the house card. Its null and empty cases behave exactly like the club card's.
     */
    private void setHouseAdapter(List<House> houseList) {
        if (houseList == null || houseList.isEmpty()) {
            houseError.setVisibility(View.VISIBLE);
            this.houseList.setVisibility(View.GONE);
        } else {
            houseError.setVisibility(View.GONE);
            this.houseList.setVisibility(View.VISIBLE);
            this.houseList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.houseList.setLayoutManager(linearLayoutManager);
            LandingHouseAdapter landingHouseAdapter = new LandingHouseAdapter(this, houseList);
            this.houseList.setAdapter(landingHouseAdapter);
        }
    }

    /**
     * A null list stays null and shows the error. Any other list goes through getFinalDepartment
     * first, so the empty check applies to the filtered result.
     */
    private void setDepartmentAdapter(List<Departments> departmentsList) {
        List<Departments> finalDepartments = departmentsList == null ? null : getFinalDepartment(departmentsList);
        if (finalDepartments == null || finalDepartments.isEmpty()) {
            departmentError.setVisibility(View.VISIBLE);
            departmentList.setVisibility(View.GONE);
        } else {
            departmentError.setVisibility(View.GONE);
            departmentList.setVisibility(View.VISIBLE);
            departmentList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.departmentList.setLayoutManager(linearLayoutManager);
            LandingDepartmentAdapter landingDepartmentAdapter = new LandingDepartmentAdapter(this, finalDepartments);
            this.departmentList.setAdapter(landingDepartmentAdapter);
        }
    }

    /**
     * Subjects fill the question bank card. Its empty text is questionBankError.
     */
    private void setSubjectAdapter(List<SubjectGrade> subjectsList) {
        if (subjectsList == null || subjectsList.isEmpty()) {
            questionBankError.setVisibility(View.VISIBLE);
            questionBankList.setVisibility(View.GONE);
        } else {
            questionBankError.setVisibility(View.GONE);
            questionBankList.setVisibility(View.VISIBLE);
            questionBankList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.questionBankList.setLayoutManager(linearLayoutManager);
            LandingSubjectAdapter landingSubjectAdapter = new LandingSubjectAdapter(this, subjectsList);
            this.questionBankList.setAdapter(landingSubjectAdapter);
        }
    }

    /**
     * Unlike the department, subject, club and house adapters, this one is given the activity
     * rather than the fragment.
     */
    private void setSkillMasterAdapter(List<SkillsMaster> skillsMasterList) {
        if (skillsMasterList == null || skillsMasterList.isEmpty()) {
            skillMasterError.setVisibility(View.VISIBLE);
            skillMasterList.setVisibility(View.GONE);
        } else {
            skillMasterError.setVisibility(View.GONE);
            skillMasterList.setVisibility(View.VISIBLE);
            skillMasterList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.skillMasterList.setLayoutManager(linearLayoutManager);
            LandingSkillAdapter landingSkillAdapter = new LandingSkillAdapter(getActivity(), skillsMasterList);
            this.skillMasterList.setAdapter(landingSkillAdapter);
        }
    }

    /**
     * True for students and parents alike. For example, a parent passes every isStudent() override
     * in processUserPermissions. The user type is re-read from LGConstants on each call.
     */
    private boolean isStudent() {
        return LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() ||
                LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode();
    }

    private boolean isAdmin() {
        return LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode();
    }

    /**
     * Decides the visibility of every section in three layers: user type, institute show flags,
     * and per-user permissions from LGPermissionUtils. It then fills only the visible cards, so
     * hidden sections never build adapters.
     */
    private void processUserPermissions(HomeAcademicsData homeAcademicsData) {

        /*General Status Permissions*/
        boolean showStudyGuide = isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_study_guide() == EGeneralStatus.YES.getCode();
        // Students and parents get each of these flags outright. Any other user needs the
        // institute setting to equal YES.
        boolean showQuestionBank = isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_question_bank() == EGeneralStatus.YES.getCode();
        boolean showExam = isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_exam() == EGeneralStatus.YES.getCode();
        boolean showHouse = isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_house() == EGeneralStatus.YES.getCode();
        boolean showClub = isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_club() == EGeneralStatus.YES.getCode();
        // showSkills and showLoginView have no isStudent() override, so they follow the institute
        // settings for every user type.
        boolean showSkills = LGConstants.newActiveUser.getInstitute_permission().getShow_skills() == EGeneralStatus.YES.getCode();
        boolean showLoginView = LGConstants.newActiveUser.getInstitute_permission().getShow_login() == EGeneralStatus.YES.getCode();
        boolean showCurriculum = isStudent() || LGConstants.newActiveUser.getInstitute_permission().getShow_curriculum() == EGeneralStatus.YES.getCode();

        LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
        // && binds tighter than ||, so this reads isStudent() || (showHouse && hasPermission).
        // Students short-circuit past the permission lookup. A teacher whose institute shows
        // houses but who lacks VIEW_HOUSE gets false.
        boolean showHouseList = (isStudent() || showHouse && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_HOUSE.getCode()));
        boolean showClubList = (isStudent() || showClub && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_CLUB.getCode()));
        boolean showDepartmentList = (isStudent() || showCurriculum && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_CURRICULUM.getCode()));
        boolean showStudyGuideList = (isStudent() || showStudyGuide && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_PRIME_LIBRARY.getCode()));
        // Students and parents also need both the skills flag and VIEW_SKILL here. For example, an
        // institute with show_skills not YES hides the skills card from everyone.
        boolean showSkillList = (showSkills && lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_SKILL.getCode()));
        // For a student or parent, showExam is already true, so the first term reduces to
        // isStudent(). Any other user needs VIEW_EXAM, and the show_exam setting is not consulted
        // for them.
        boolean showExamView = (showExam && isStudent()) || lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_EXAM.getCode());

        selected_study_guide.setVisibility(showStudyGuideList ? View.VISIBLE : View.GONE);
        // This is the inverse of the flag: selectedHome is shown only when show_login is not YES.
        selectedHome.setVisibility(showLoginView ? View.GONE : View.VISIBLE);

        if (showClubList) {
            clubHomeListCard.setVisibility(View.VISIBLE);
            setClubAdapter(homeAcademicsData.getClubs());
        } else {
            clubHomeListCard.setVisibility(View.GONE);
        }
        if (showHouseList) {
            houseHomeListCard.setVisibility(View.VISIBLE);
            setHouseAdapter(homeAcademicsData.getHouses());
        } else {
            houseHomeListCard.setVisibility(View.GONE);
        }
        if (showDepartmentList) {
            departmentHomeListCard.setVisibility(View.VISIBLE);
            setDepartmentAdapter(homeAcademicsData.getDepartments());
        } else {
            departmentHomeListCard.setVisibility(View.GONE);
        }
        // The question bank card depends on showQuestionBank alone, with no per-user permission
        // lookup.
        if (showQuestionBank) {
            questionBankHomeListCard.setVisibility(View.VISIBLE);
            setSubjectAdapter(homeAcademicsData.getSubjects());
        } else {
            questionBankHomeListCard.setVisibility(View.GONE);
        }
        if (showSkillList) {
            skillMasterHomeListCard.setVisibility(View.VISIBLE);
            setSkillMasterAdapter(homeAcademicsData.getSkills());
        } else {
            skillMasterHomeListCard.setVisibility(View.GONE);
        }
        // Both exam lists are filled under the same flag, each falling back to its own error text
        // when empty.
        if (showExamView) {
            examCardView.setVisibility(View.VISIBLE);
            examResultCardView.setVisibility(View.VISIBLE);
            setExamAdapter(homeAcademicsData.getExam_subject());
            setExamResultAdapter(homeAcademicsData.getExam_results());
        } else {
            examCardView.setVisibility(View.GONE);
            examResultCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Only USER_TYPE_STUDENT is filtered. Parents and all other types get the list back unchanged,
     * even though isStudent() counts parents. A student keeps only the departments whose
     * is_curriculum is YES. For example, three departments with one marked YES leave one item. If
     * none qualify, the list comes back empty and setDepartmentAdapter shows the error text
     * instead of the list.
     */
    private List<Departments> getFinalDepartment(List<Departments> departmentsList) {
        if (LGConstants.newActiveUser.getUser_type_id() != EUserType.USER_TYPE_STUDENT.getCode())
            return departmentsList;
        List<Departments> finalDepartmentList = new ArrayList<>();
        for (int i = 0; i < departmentsList.size(); i++) {
            if (departmentsList.get(i).getIs_curriculum() == EGeneralStatus.YES.getCode())
                finalDepartmentList.add(departmentsList.get(i));
        }
        return finalDepartmentList;
    }

    /**
     * All nine click targets share this fragment as their listener, and onClick tells them apart
     * by view id.
     */
    private void setClickListener() {
        studyGuideView.setOnClickListener(this);
        homeView.setOnClickListener(this);
        clubListView.setOnClickListener(this);
        houseListView.setOnClickListener(this);
        departmentListView.setOnClickListener(this);
        questionBankListView.setOnClickListener(this);
        skillMasterListView.setOnClickListener(this);
        showAllExam.setOnClickListener(this);
        showAllExamResult.setOnClickListener(this);
        // Pull-to-refresh sends the same request as onResume, rebuilt at that moment. The reply
        // comes back through setHomeRecentResponse, which stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> HomeApiCalls.getAcademicsRecent(getHomeRecentData(), this));
    }

    /**
     * Joins first and last name with one space. A missing part is left out.
     */
    public String getName() {
        return (LGValidationUtils.joinName(LGConstants.newActiveUser.getUsers().getF_name(), LGConstants.newActiveUser.getUsers().getL_name()));
    }

    @Override
    public void onClick(View view) {
        // When checkInternetStatus reports false, the tap does nothing in this method.
        if (!LGTools.checkInternetStatus())
            return;
        switch (view.getId()) {
            case R.id.homeView:
                goToSelectedScreen(getActivity(), HomeActivity_.class);
                break;
            case R.id.clubListView:
                goToSelectedScreen(getActivity(), ClubListActivity_.class);
                break;
            case R.id.houseListView:
                goToSelectedScreen(getActivity(), HouseListActivity_.class);
                break;
            case R.id.departmentListView:
                goToSelectedScreen(getActivity(), DepartmentListActivity_.class);
                break;
            case R.id.questionBankListView:
                goToSelectedScreen(getActivity(), QuestionBankSubjectsActivity_.class);
                break;
            case R.id.skillMasterListView:
                goToSelectedScreen(getActivity(), AllSkillsListActivity_.class);
                break;
            // The study guide opens its class and chapter choice on the documents page, as the
            // Study tab's documents list does.
            case R.id.studyGuideView:
                Intent studyGuide = new Intent(getActivity(), SelectedStudyValueActivity_.class);
                studyGuide.putExtra("pageId", 3);
                startActivity(studyGuide);
                break;
            // Both exam icons open ExamActivity_ through goToSelectedScreen. Nothing in the intent
            // tells the exam list apart from the results.
            case R.id.showAllExam:
                goToSelectedScreen(getActivity(), ExamActivity_.class);
                break;
            case R.id.showAllExamResult:
                goToSelectedScreen(getActivity(), ExamActivity_.class);
                break;
        }
    }

    /**
     * Adds a fromScreen extra holding the host activity's simple class name, not this fragment's.
     * The activity argument must be non-null, since its class is read before the intent starts.
     */
    public void goToSelectedScreen(Activity activity, Class aClass) {
        Intent intent = new Intent(activity, aClass);
        intent.putExtra("fromScreen", activity.getClass().getSimpleName().toString());
        startActivity(intent);
    }

    /**
     * Reloads on every resume, so returning from a list or detail screen refreshes all cards.
     */
    @Override
    public void onResume() {
        super.onResume();
        HomeApiCalls.getAcademicsRecent(getHomeRecentData(), this);
    }

    /**
     * Forwards to the host listener. Like hideFragmentProgressDialog, it needs setFragmentListener
     * to have run first.
     */
    public void showFragmentProgressDialog(String message) {
        fragmentListener.showFragmentProgressDialog(message);
    }

    public void hideFragmentProgressDialog() {
        fragmentListener.hideFragmentProgressDialog();
    }
}
