/*
 * Shows the user's exams in tabs, one per exam status, and reloads the list whenever a tab is
 * selected or reselected. init builds the tabs, attaches the tab listener, then selects the saved
 * tab; setTabFunction asks ExamApiCalls for that status's exams in the selected grade and
 * division. setExamResponse fills the list from a response, or shows the no-content panel, and
 * setUpdateResponse reloads the current tab after a successful change. tabPosition is the state
 * shared between these steps and onResume, and canEditExam must be known before any list is built.
 */
package ins.learnerguru.in.activity.exam;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.exam.ExamAdapter;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EExamStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.ExamResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The views and the analytics bean are filled in by ExamActivity_, which then calls init, so no
 * field here is usable before that point.
 */
@EActivity(R.layout.activity_exam)
public class ExamActivity extends BaseActivity {
    //----Tools-----//
    @Bean
    AnalyticsTools lgAnalyticsTools;

    private static final String TAG = ExamActivity.class.getName();

    // ----UI Objects----//
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    @ViewById(R.id.examList)
    RecyclerView examList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.addExamFab)
    FloatingActionButton addExamFab;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    //------Vars-----//
    int tabPosition = 0;
    /**
     * Read each time setExamResponse builds an adapter, so it decides whether the rows offer
     * editing; it stays false until init checks EDIT_EXAM.
     */
    boolean canEditExam = false;

    @AfterViews
    public void init() {

        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.exam));
        LGSelectionUtils.setSelectedValue(ExamActivity.this);
        // Tabs are added before the listener exists. TabLayout selects the first tab added on its
        // own, so no request is sent during setup.
        creatingTabs();
        selectedTabs();
        // Position 0 is already selected, so on first start this select() reaches onTabReselected,
        // which still runs setTabFunction and loads that tab. getTabAt gives null for an index
        // outside the tab count, and then nothing is loaded.
        TabLayout.Tab tab = tablayout.getTabAt(tabPosition);
        if (tab != null) {
            tab.select();
        }

        setupToolbar();
        LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
        // Both checks use the current user's id: ADD_EXAM decides whether the add button shows,
        // and EDIT_EXAM becomes canEditExam for the adapters.
        boolean addExamPermission = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_EXAM.getCode());
        canEditExam = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.EDIT_EXAM.getCode());
        if (addExamPermission) {
            addExamFab.show();
        } else {
            addExamFab.hide();
        }

        // Leaving for the add screen and coming back runs onResume, which reselects the saved tab
        // and so reloads the list.
        addExamFab.setOnClickListener(v -> {
            goToSelectedScreen(ExamActivity.this, AddExamActivity_.class);
        });

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so that only the custom title TextView shows text.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.exam));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation records the same analytics event as opening the screen, then goes
                // back.
                lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.exam));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LGSelectionUtils.setSelectedValue(ExamActivity.this);
        // Reselecting the saved tab sends a new request, so the list refreshes after returning
        // from another screen. On first start init and this both select the tab, so two requests
        // go out.
        TabLayout.Tab tab = tablayout.getTabAt(tabPosition);
        if (tab != null) {
            tab.select();
        }
    }

    public void setExamResponse(ExamResponse response) {
        // A null response, null data and an empty list all end in the no-content panel.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            examList.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are made for every response, replacing the previous
            // ones, so canEditExam is read again each time.
            examList.setHasFixedSize(true);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
            layoutManager1.setOrientation(RecyclerView.VERTICAL);
            examList.setLayoutManager(layoutManager1);

            ExamAdapter examAdapter = new ExamAdapter(ExamActivity.this, response.getData(), canEditExam);
            examList.setAdapter(examAdapter);
        } else {
            examList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_exam_available), R.drawable.security_icon, this);
        }
    }

    public void setUpdateResponse(LGResponse response) {
        // On success the current tab is reselected, which reloads its exams. A null response does
        // nothing; a failed one only shows its description as a toast.
        if (response != null && response.isSuccess()) {
            TabLayout.Tab tab = tablayout.getTabAt(tabPosition);
            if (tab != null) {
                tab.select();
            }
            return;
        }

        if (response != null) {
            LGTools.showToast(response.getDescription());
        }
    }

    private void creatingTabs() {
        // Students get no Created tab, so for them every tab's index is one lower.
        if (LGConstants.newActiveUser.getUser_type_id() != EUserType.USER_TYPE_STUDENT.getCode()) {
            tablayout.addTab(tablayout.newTab().setText("Created").setTag("Created"));
        }
        // Each tag equals its text, and setTabFunction switches on the tag, so renaming a tag
        // needs the matching case changed there.
        tablayout.addTab(tablayout.newTab().setText("Live").setTag("Live"));
        tablayout.addTab(tablayout.newTab().setText("Completed").setTag("Completed"));
        tablayout.addTab(tablayout.newTab().setText("Result Published").setTag("Result Published"));
        tablayout.addTab(tablayout.newTab().setText("Cancelled").setTag("Cancelled"));
    }

    private void selectedTabs() {
        // Select and reselect both load, so tapping the tab already shown refreshes it.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabFunction(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction(tab);
            }
        });
    }

    void setTabFunction(TabLayout.Tab tab) {
        // Without internet it returns at once: nothing is requested and tabPosition keeps its
        // earlier value.
        if (!LGTools.checkInternetStatus())
            return;
        // The tag set in creatingTabs is read here. A tag matching no case sends no request, but
        // its position is still stored below.
        String tabName = tab.getTag().toString();
        if (tabName != null && !tabName.isEmpty()) {
            switch (tabName) {
                case "Created":
                    // Each case requests exams of a single status for the selected grade and
                    // division, passing this activity to the call.
                    ExamApiCalls.getExam(LGConstants.selectedGradeData.getId(), LGConstants.selectedDivisionData.getId(), EExamStatus.EXAM_CREATED.getCode(), ExamActivity.this);
                    // tabPosition is the index restored in onResume; it is set again from the
                    // tab itself below, as a student has no Created tab.
                    tabPosition = 0;
                    break;
                case "Live":
                    ExamApiCalls.getExam(LGConstants.selectedGradeData.getId(), LGConstants.selectedDivisionData.getId(), EExamStatus.EXAM_LIVE.getCode(), ExamActivity.this);
                    tabPosition = 1;
                    break;
                case "Completed":
                    ExamApiCalls.getExam(LGConstants.selectedGradeData.getId(), LGConstants.selectedDivisionData.getId(), EExamStatus.EXAM_COMPLETED.getCode(), ExamActivity.this);
                    tabPosition = 2;
                    break;

                case "Result Published":
                    ExamApiCalls.getExam(LGConstants.selectedGradeData.getId(), LGConstants.selectedDivisionData.getId(), EExamStatus.EXAM_RESULT_PUBLISHED.getCode(), ExamActivity.this);
                    tabPosition = 3;
                    break;

                case "Cancelled":
                    ExamApiCalls.getExam(LGConstants.selectedGradeData.getId(), LGConstants.selectedDivisionData.getId(), EExamStatus.EXAM_CANCEL.getCode(), ExamActivity.this);
                    tabPosition = 4;
                    break;
            }
            // Example: for a student, Live is at index 0, so the 1 set by its case is replaced by
            // 0, which onResume then reselects.
            tabPosition = tab.getPosition();
        }
    }
}
