/*
 * Shows the home study screen: five horizontal lists (activities, worksheets, documents, audios,
 * videos), each with a card, an error text, an icon that opens its full list and an icon that
 * opens its assign screen. Each onResume and each swipe-to-refresh builds a GetHomeRecent request
 * from the user and selections held in static LGConstants fields and hands it, with this fragment,
 * to HomeApiCalls.getStudyRecent. The result comes back through setHomeStudyResponse, which stops
 * the refresh spinner, sets card and icon visibility from the prime flag and the user's
 * permissions, and fills each list or shows its error text. Icon taps are routed by view id in
 * onClick to one of two screens with a numeric pageId. The LGConstants user and the selected
 * institute, department, division and grade must be set before the view is bound or resumed.
 */
package ins.learnerguru.in.fragments.landing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.SelectedStudyValueActivity_;
import ins.learnerguru.in.activity.listeners.FragmentListener;
import ins.learnerguru.in.adapters.activities.LandingActivitiesAdapter;
import ins.learnerguru.in.adapters.studyguide.LandingStudyguideAdapter;
import ins.learnerguru.in.adapters.worksheet.LandingWorksheetAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EServers;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.lgactivity.LGSelectedStudyValueActivity_;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.response.CommonResponse.Activities;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyGuide;
import ins.learnerguru.in.newpojo.response.CommonResponse.Worksheet;
import ins.learnerguru.in.newpojo.response.LGHomeStudyGuideResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The fragment_study layout supplies every view bound below; an id it lacks leaves that field
 * null, and init or setHomeStudyResponse then fails on first use.
 */
@EFragment(R.layout.fragment_study)
public class StudyFragment extends Fragment implements View.OnClickListener {

    ///TAG for logging purpose
    private static final String TAG = StudyFragment.class.getName();

    /**
     * Assign views to different views using AA Library
     */
    /**CardViews - for particular study guide*/
    @ViewById(R.id.availableActivitiesHomeListCard)
    CardView availableActivitiesHomeListCard;
    @ViewById(R.id.availableWorksheetsHomeListCard)
    CardView availableWorksheetsHomeListCard;
    @ViewById(R.id.availableDocumentsHomeListCard)
    CardView availableDocumentsHomeListCard;
    @ViewById(R.id.availableAudiosHomeListCard)
    CardView availableAudiosHomeListCard;
    @ViewById(R.id.availableVideosHomeListCard)
    CardView availableVideosHomeListCard;

    /**ImageView - for moving to detail screen*/
    @ViewById(R.id.availableWorksheetsListView)
    ImageView availableWorksheetsListView;
    @ViewById(R.id.availableActivitiesListView)
    ImageView availableActivitiesListView;
    @ViewById(R.id.availableDocumentsListView)
    ImageView availableDocumentsListView;
    @ViewById(R.id.availableAudiosListView)
    ImageView availableAudiosListView;
    @ViewById(R.id.availableVideosListView)
    ImageView availableVideosListView;

    /**ImageView - for assigning study guide*/
    @ViewById(R.id.assignActivities)
    ImageView assignActivities;
    @ViewById(R.id.assignWorksheet)
    ImageView assignWorksheet;
    @ViewById(R.id.assignDocument)
    ImageView assignDocument;
    @ViewById(R.id.assignAudio)
    ImageView assignAudio;
    @ViewById(R.id.assignVideo)
    ImageView assignVideo;

    /**SwipeRefreshLayout - to refresh Home*/
    @ViewById(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**RecyclerView - reference for different List*/
    @ViewById(R.id.availableActivitiesList)
    RecyclerView availableActivitiesList;
    @ViewById(R.id.availableWorksheetsList)
    RecyclerView availableWorksheetsList;
    @ViewById(R.id.availableDocumentsList)
    RecyclerView availableDocumentsList;
    @ViewById(R.id.availableAudiosList)
    RecyclerView availableAudiosList;
    @ViewById(R.id.availableVideosList)
    RecyclerView availableVideosList;

    /**TextView - to show error message*/
    @ViewById(R.id.availableActivitiesError)
    TextView availableActivitiesError;
    @ViewById(R.id.availableWorksheetsError)
    TextView availableWorksheetsError;
    @ViewById(R.id.availableDocumentsError)
    TextView availableDocumentsError;
    @ViewById(R.id.availableAudiosError)
    TextView availableAudiosError;
    @ViewById(R.id.availableVideosError)
    TextView availableVideosError;

    /**
     * Filled once in init with a help text that depends on the user type.
     */
    @ViewById(R.id.helpMessage)
    TextView helpMessage;

    /**
     * Injected in onCreate, before any view is bound, so it is ready when init reports the home
     * event.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * Supplied by the host; both progress-dialog methods at the end delegate to it, so
     * setFragmentListener must run before either is called.
     */
    private FragmentListener fragmentListener;

    /**
     * Stores the host listener; calling it again replaces the previous one.
     */
    public void setFragmentListener(FragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /*
     * Called after the views have been bound.
     */
    @AfterViews
    public void init() {

        Log.d(TAG, "Init called");

        // Reports the home event each time init runs, which is once per view creation rather than
        // once per fragment.
        lgAnalyticsTools.reportEvents(getActivity(),getResources().getString(R.string.home));
        // Listeners can only be attached here, after binding, because every view field is null
        // before onViewChanged runs.
        setClickListener();
        // Only the student type code gets the student text; every other type, parent and admin
        // included, gets the staff text.
        String message = LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() ? getString(R.string.study_student_help_message) : getString(R.string.study_staff_help_message);
        LGStringUtils.checkAndsetView(helpMessage, message);
    }

    /**Function to set the request and return request after filling the user data
     * @return request
     */
    private GetHomeRecent getHomeRecentData() {
        // A fresh request is built on every refresh, so changes to the static selections are
        // picked up on the next resume or swipe; any of the selections being null throws here.
        GetHomeRecent request = new GetHomeRecent();
        request.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        request.setInstitute_id(LGConstants.selectedInstituteData.getId());
        request.setDivision_id(LGConstants.selectedDivisionData.getId());
        request.setUser_id(LGConstants.newActiveUser.getUser_id());
        // The current time in epoch milliseconds, so two refreshes never send the same value.
        request.setPublishing_date(System.currentTimeMillis());
        request.setUser_type(LGConstants.newActiveUser.getUser_type_id());
        request.setGrade_id(LGConstants.selectedGradeData.getId());
        request.setApp_version(BuildConfig.VERSION_NAME);
        // The server id is always the English server code, whatever the other selections are.
        request.setServer_id(EServers.ENGLISH.getCode());
        // Logs the whole request through its toString on every refresh.
        Log.d(TAG, request.toString());
        return request;
    }


    /**
     * Callback function which will be called with the
     * results received from the api calls
     *  @param lghomeStudyGuideResponse
     */
    public void setHomeStudyResponse(LGHomeStudyGuideResponse lghomeStudyGuideResponse) {
        // The spinner is stopped before the null check, so a null or empty response still ends a
        // swipe refresh.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // With no response or no data, every card, list and icon keeps the state from the last
        // good response.
        if (lghomeStudyGuideResponse != null && lghomeStudyGuideResponse.getData() != null) {

            // One institute-level flag governs all five cards together.
            boolean isPrimeVisible = LGConstants.newActiveUser.getInstitute_permission().getShow_prime() == EGeneralStatus.YES.getCode();

            LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
            // The three permission checks use the same user id; the study guide permission alone
            // governs the document, audio and video assign icons.
            boolean hasWorksheetPermission = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_WORKSHEET.getCode());
            boolean hasActivityPermission = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_ACTIVITY.getCode());
            boolean hasStudyGuidePermission = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_STUDY_GUIDE.getCode());

            // Icon and card are set apart: with prime off the card is gone while its list is still
            // filled, and an assign icon can be visible inside a hidden card.
            assignActivities.setVisibility(hasActivityPermission ? View.VISIBLE : View.GONE);
            availableActivitiesHomeListCard.setVisibility(isPrimeVisible ? View.VISIBLE : View.GONE);
            // Each section passes its own list, RecyclerView and error view; the data lists come
            // straight from the response without copying here.
            setActivitiesList(lghomeStudyGuideResponse.getData().getAvailable_activities(), availableActivitiesList,availableActivitiesError);

            assignWorksheet.setVisibility(hasWorksheetPermission ? View.VISIBLE : View.GONE);
            availableWorksheetsHomeListCard.setVisibility(isPrimeVisible ? View.VISIBLE : View.GONE);
            setWorksheetsList(lghomeStudyGuideResponse.getData().getAvailable_worksheets(), availableWorksheetsList, availableWorksheetsError);

            assignDocument.setVisibility(hasStudyGuidePermission ? View.VISIBLE : View.GONE);
            availableDocumentsHomeListCard.setVisibility(isPrimeVisible ? View.VISIBLE : View.GONE);
            setDocumentsList(lghomeStudyGuideResponse.getData().getAvailable_documents(), availableDocumentsList, availableDocumentsError);

            assignAudio.setVisibility(hasStudyGuidePermission ? View.VISIBLE : View.GONE);
            availableAudiosHomeListCard.setVisibility(isPrimeVisible ? View.VISIBLE : View.GONE);
            setAudiosList(lghomeStudyGuideResponse.getData().getAvailable_audios(), availableAudiosList, availableAudiosError);

            assignVideo.setVisibility(hasStudyGuidePermission ? View.VISIBLE : View.GONE);
            availableVideosHomeListCard.setVisibility(isPrimeVisible ? View.VISIBLE : View.GONE);
            setVideosList(lghomeStudyGuideResponse.getData().getAvailable_videos(), availableVideosList, availableVideosError);
        }
    }

    /**
     * Function to set RecyclerView and Adapter to List<Activities>
     * @param activities
     * @param listView
     * @param activitiesError
     */
    private void setActivitiesList(List<Activities> activities, RecyclerView listView, TextView activitiesError) {
        // Null and empty are treated alike: the error text is shown and the list hidden; the four
        // methods below follow the same pattern.
        if (activities != null && !activities.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            activitiesError.setVisibility(View.GONE);
            // Keeps this horizontal list out of nested scrolling with any scrolling parent in the
            // layout.
            listView.setNestedScrollingEnabled(false);
            // Each good response installs a new layout manager and adapter rather than updating
            // the existing ones.
            listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            listView.setAdapter(new LandingActivitiesAdapter(getActivity(), activities));
        } else {
            activitiesError.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Function to set RecyclerView and Adapter to List<Worksheet>
     * @param worksheets
     * @param listView
     * @param worksheetError
     */
    private void setWorksheetsList(List<Worksheet> worksheets, RecyclerView listView, TextView worksheetError) {
        // Same rule as the activities list: a null or empty worksheets list shows the worksheet
        // error text.
        if (worksheets != null && !worksheets.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            worksheetError.setVisibility(View.GONE);
            listView.setNestedScrollingEnabled(false);
            listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            listView.setAdapter(new LandingWorksheetAdapter(getActivity(), worksheets));
        } else {
            worksheetError.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Function to set RecyclerView and Adapter to List<StudyGuide>
     * @param documents
     * @param listView
     * @param documentsError
     */
    private void setDocumentsList(List<StudyGuide> documents, RecyclerView listView, TextView documentsError) {
        // A null or empty documents list shows the documents error text instead of the list.
        if (documents != null && !documents.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            documentsError.setVisibility(View.GONE);
            listView.setNestedScrollingEnabled(false);
            listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Documents, audios and videos are all List<StudyGuide>, so the three sections share
            // LandingStudyguideAdapter.
            listView.setAdapter(new LandingStudyguideAdapter(getActivity(), documents));
        } else {
            documentsError.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Function to set RecyclerView and Adapter to List<StudyGuide>
     * @param audios
     * @param listView
     * @param audiosError
     */
    private void setAudiosList(List<StudyGuide> audios, RecyclerView listView, TextView audiosError) {
        // A null or empty audios list shows the audios error text instead of the list.
        if (audios != null && !audios.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            audiosError.setVisibility(View.GONE);
            listView.setNestedScrollingEnabled(false);
            listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            listView.setAdapter(new LandingStudyguideAdapter(getActivity(), audios));
        } else {
            audiosError.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Function to set RecyclerView and Adapter to List<StudyGuide>
     * @param videos
     * @param listView
     * @param videosError
     */
    private void setVideosList(List<StudyGuide> videos, RecyclerView listView, TextView videosError) {
        // A null or empty videos list shows the videos error text instead of the list.
        if (videos != null && !videos.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
            videosError.setVisibility(View.GONE);
            listView.setNestedScrollingEnabled(false);
            listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            listView.setAdapter(new LandingStudyguideAdapter(getActivity(), videos));
        } else {
            videosError.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Function to check user is student (or parent) or not
     * @return true = student or parent , false = otherwise
     */
    private boolean isStudent() {
        // True for either of two type codes, student or parent; the help-text choice in init
        // checks only the student code.
        return (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) || (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode());
    }

    /**
     * Function to check user is admin or not
     * @return true = admin , false = otherwise
     */
    private boolean isAdmin() {
        // True only for the admin type code.
        return LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode();
    }

    /**
     * Function to bind all listeners to onClick listener
     */
    private void setClickListener() {
        // All ten icons share this fragment as their listener; onClick tells them apart by view
        // id.
        availableWorksheetsListView.setOnClickListener(this);
        availableActivitiesListView.setOnClickListener(this);
        availableDocumentsListView.setOnClickListener(this);
        availableAudiosListView.setOnClickListener(this);
        availableVideosListView.setOnClickListener(this);
        assignActivities.setOnClickListener(this);
        assignWorksheet.setOnClickListener(this);
        assignDocument.setOnClickListener(this);
        assignAudio.setOnClickListener(this);
        assignVideo.setOnClickListener(this);
        // A swipe issues the same call as onResume, and the spinner it starts is cleared only when
        // setHomeStudyResponse runs.
        swipeRefreshLayout.setOnRefreshListener(() -> HomeApiCalls.getStudyRecent(getHomeRecentData(), StudyFragment.this));
    }

    ///to get the name of user
    public String getName() {
        // Concatenates the first and last names with one space; a missing part is left out.
        return LGValidationUtils.joinName(LGConstants.newActiveUser.getUsers().getF_name(), LGConstants.newActiveUser.getUsers().getL_name());
    }

    @Override
    public void onClick(View v) {

        // Without a connection the tap is dropped silently and no screen opens.
        if (!LGTools.checkInternetStatus())
            return;

        // The numbers are page ids shared by both screens: 1 activities, 2 worksheets, 3
        // documents, 4 audios, 5 videos; for example a tap on assignAudio opens
        // LGSelectedStudyValueActivity_ with pageId 4.
        switch (v.getId()) {
            case R.id.availableWorksheetsListView:
                // The list icons open SelectedStudyValueActivity_, while the assign icons below
                // open LGSelectedStudyValueActivity_.
                goToSelectedScreen(getActivity(), SelectedStudyValueActivity_.class, 2);
                break;
            case R.id.availableActivitiesListView:
                goToSelectedScreen(getActivity(), SelectedStudyValueActivity_.class, 1);
                break;
            case R.id.availableDocumentsListView:
                goToSelectedScreen(getActivity(), SelectedStudyValueActivity_.class, 3);
                break;
            case R.id.availableAudiosListView:
                goToSelectedScreen(getActivity(), SelectedStudyValueActivity_.class, 4);
                break;
            case R.id.availableVideosListView:
                goToSelectedScreen(getActivity(), SelectedStudyValueActivity_.class, 5);
                break;
            case R.id.assignActivities:
                goToSelectedScreen(getActivity(), LGSelectedStudyValueActivity_.class, 1);
                break;
            case R.id.assignWorksheet:
                goToSelectedScreen(getActivity(), LGSelectedStudyValueActivity_.class, 2);
                break;
            case R.id.assignDocument:
                goToSelectedScreen(getActivity(), LGSelectedStudyValueActivity_.class, 3);
                break;
            case R.id.assignAudio:
                goToSelectedScreen(getActivity(), LGSelectedStudyValueActivity_.class, 4);
                break;
            case R.id.assignVideo:
                goToSelectedScreen(getActivity(), LGSelectedStudyValueActivity_.class, 5);
                break;
        }
    }

    /**
     * Opens the given screen with the selected page id
     * @param activity
     * @param studyGuide
     * @param position
     */
    public void goToSelectedScreen(Activity activity, Class studyGuide, int position) {
        // The activity argument serves only as the Intent's context; the given class must be an
        // activity declared for the app.
        Intent intent = new Intent(activity, studyGuide);
        // The page id travels as an int under the key pageId, which the opened screen must read
        // with that same key.
        intent.putExtra("pageId", position);
        // Started through the fragment rather than through the activity argument.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example after closing a screen opened
        // from onClick, so the lists are refreshed each time.
        HomeApiCalls.getStudyRecent(getHomeRecentData(), this);
    }

    public void showFragmentProgressDialog(String message) {
        // Needs setFragmentListener to have been called, otherwise the call throws.
        fragmentListener.showFragmentProgressDialog(message);
    }

    /**
     * Same precondition as showing the dialog: the host listener must be set.
     */
    public void hideFragmentProgressDialog() {
        fragmentListener.hideFragmentProgressDialog();
    }
}
