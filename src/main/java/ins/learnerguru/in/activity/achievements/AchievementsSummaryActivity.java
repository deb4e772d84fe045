/*
 * Shows, for one skill, a month-by-month summary of student achievements within the current
 * academic year. After the views are bound, init() reads the skill passed in the launch intent,
 * reports an analytics event and sets up the toolbar; each onResume then requests the institute's
 * academic years. When a current year arrives in setAcademicYearResponse, getRangeSpinner fills
 * the spinner with that year's months. Each month selection stores the month's start and end dates
 * and requests a summary, which getAchievements builds from those dates and the selections held in
 * LGConstants. setResponse shows the returned list or a no-content view.
 */
package ins.learnerguru.in.activity.achievements;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.achievements.AchievementsSummaryAdapter;
import ins.learnerguru.in.apicalls.AcademicYearApiCalls;
import ins.learnerguru.in.apicalls.AchievementsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAchievementsSummary;
import ins.learnerguru.in.newpojo.response.AcademicYearResponse;
import ins.learnerguru.in.newpojo.response.AchievementsResponse;
import ins.learnerguru.in.newpojo.response.AchievementsSummaryResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.AcademicYear;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_achievements_summary)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AchievementsSummaryActivity extends BaseActivity implements View.OnClickListener {

    // Log tag, set to the fully qualified class name.
    static final String TAG = AchievementsSummaryActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.selectedValue)
    LinearLayout selectedValue;

    @ViewById(R.id.achievementsSummaryList)
    RecyclerView achievementsSummaryList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.rangeSpinner)
    Spinner rangeSpinner;

    // Filled in by the spinner listener before each summary request; both dates start at 0.
    String selectedMonth = null;
    long startDate = 0, endDate = 0;

    // Read from the SkillMasterItem extra in init(); its id picks the skill whose achievements are
    // summarised.
    SkillsMaster skillsMaster = null;

    @AfterViews
    public void init() {
        // getAchievements needs this to be non-null, since it reads its id for every summary
        // request.
        skillsMaster = (SkillsMaster) getIntent().getSerializableExtra("SkillMasterItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.achievements_list));
        setupToolbar();
        setPermission();

    }

    @Bean
    AnalyticsTools lgAnalyticsTools;

    private void setPermission() {
        LGPermissionUtils.getInstance();

    }

    private GetAchievementsSummary getAchievements() {
        // Copies the logged-in user and the department, grade, division and institute held in
        // LGConstants into the request; the same user id goes in as both user_id and
        // fetch_user_id.
        GetAchievementsSummary achievement = new GetAchievementsSummary();
        achievement.setUser_id(LGConstants.newActiveUser.getUser_id());
        achievement.setSkill_master_id(skillsMaster.getId());
        achievement.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        achievement.setGrade_id(LGConstants.selectedGradeData.getId());
        achievement.setDivision_id(LGConstants.selectedDivisionData.getId());
        achievement.setInstitute_id(LGConstants.selectedInstituteData.getId());
        achievement.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        achievement.setFetch_user_type_id(LGConstants.newActiveUser.getUser_type_id());
        // The list holds only the student type code, so the summary covers student achievements.
        List<Integer> list = new ArrayList<>();
        list.add(EUserType.USER_TYPE_STUDENT.getCode());
        achievement.setUser_type_id_list(list);
        // These dates come from the month last chosen in the spinner.
        achievement.setStart_date(startDate);
        achievement.setEnd_date(endDate);
        Log.d(TAG, achievement.toString());
        return achievement;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the academic years are fetched again each time the screen
        // returns to the front; this activity is passed to the call.
        AcademicYearApiCalls.getAcademicYear(LGConstants.newActiveUser.getInstitute_id(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // Home-as-up makes the arrow send android.R.id.home, which onOptionsItemSelected handles;
        // the bar's own title is blanked so that only toolBarTitle shows text.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.achievements_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // The year whose months the spinner offers; it is null until a response flags a current year.
    AcademicYear academicYear;

    // Keeps the last year flagged as current; if none is flagged, academicYear keeps its earlier
    // value, and on the first load it stays null, so the no-content view is shown instead.
    public void setAcademicYearResponse(AcademicYearResponse academicYearResponse) {
        Log.d(TAG, String.valueOf(academicYearResponse));
        boolean hasYears = academicYearResponse != null && academicYearResponse.getData() != null && !academicYearResponse.getData().isEmpty();
        if (hasYears) {
            for(AcademicYear year : academicYearResponse.getData()){
                if(year.getIs_current() == EGeneralStatus.YES.getCode()){
                    academicYear = year;
                }
            }
        }
        // Both tests are needed: an empty second response shows the no-content view even when
        // academicYear still holds a year from an earlier load.
        if (hasYears && academicYear != null) {
            // After an adapter is set, Android's Spinner reports position 0 as selected, so the
            // first month's summary is requested without a tap.
            getRangeSpinner(rangeSpinner, this);
            failure.setVisibility(View.GONE);
        } else {
            failure.setVisibility(View.VISIBLE);
            // The list is hidden so that earlier results do not stay visible under the message.
            achievementsSummaryList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_achievements_available), R.drawable.security_icon, this);
        }
    }


    @Override
    public void onClick(View view) {
    }

    // A non-empty summary fills the list for the chosen month.
    public void setResponse(AchievementsSummaryResponse achievementsResponse) {
        Log.d(TAG, String.valueOf(achievementsResponse));
        if (achievementsResponse != null && achievementsResponse.getData() != null && !achievementsResponse.getData().isEmpty()) {
            setAdapter(achievementsResponse);

            failure.setVisibility(View.GONE);
            achievementsSummaryList.setVisibility(View.VISIBLE);
        } else {
            failure.setVisibility(View.VISIBLE);
            achievementsSummaryList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_achievements_available), R.drawable.security_icon, this);
        }
    }

    private void setAdapter(AchievementsSummaryResponse achievementsResponse) {
        Log.d(TAG, achievementsResponse.toString());
        // Each call builds a new layout manager and adapter, replacing whatever the list showed
        // for the previous month.
        achievementsSummaryList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        achievementsSummaryList.setLayoutManager(mLayoutManager);
        AchievementsSummaryAdapter achievementsAdapter = new AchievementsSummaryAdapter(this, achievementsResponse.getData());
        achievementsSummaryList.setAdapter(achievementsAdapter);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of going through the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // The home arrow is logged as its own analytics event before the screen closes;
                // other items fall through to the base handling.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    public void getRangeSpinner(Spinner spinner, Activity activity) {
        // Months spanned by the current academic year, in the set's iteration order; that order
        // fixes the spinner positions.
        Set<String> monthsYears = LGDateUtils.getMonthsYears(academicYear.getAcademic_start_date(),
                academicYear.getAcademic_end_date());
        List<String> monthLabels = new ArrayList<>();
        for (String s : monthsYears) {
            monthLabels.add(s);
        }
        android.util.Log.d(TAG, Arrays.toString(monthLabels.toArray()));
        // Both lists are indexed by spinner position. Since the copy constructor already adds
        // every month and the loop adds them again, positions 0 to n-1 match the labels in
        // monthLabels.
        List<String> monthValues = new ArrayList<>(monthsYears);
        for (String s : monthsYears) {
            monthValues.add(s);
        }
        ArrayAdapter<String> adapter_state = new ArrayAdapter<String>(activity,
                android.R.layout.simple_spinner_item,
                monthLabels);
        adapter_state
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter_state.notifyDataSetChanged();
        spinner.setAdapter(adapter_state);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Reads the spinner's current position, which matches position here, and maps it
                // to monthValues; position 0 gives the first month in monthsYears.
                selectedMonth = monthValues.get(spinner.getSelectedItemPosition());
                android.util.Log.d(TAG, selectedMonth);
                // Turns the chosen month into the date range sent with the next request.
                startDate = LGDateUtils.getStartOfMonth(selectedMonth);
                endDate = LGDateUtils.getEndOfMonth(selectedMonth);

                // Each change of month issues a fresh summary request.
                getSummary();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });

    }


    private void getSummary() {
        // Builds the request from the current dates and selections and passes this activity to the
        // call.
        AchievementsApiCalls.getAchievementsSummary(getAchievements(), this);
    }

}
