/*
 * Shows a summary list for one skill over a date range that is bounded by the institute's current
 * academic year. Each resume requests the academic years. setAcademicYearResponse picks the entry
 * flagged current, uses it to seed both the editable range and the picker limits, and then
 * requests the summary. Tapping either date box opens a picker limited to that year. onDateSet
 * stores the picked day in whichever bound isStartDate marks and requests the summary again.
 * setResponse then shows either the list with a fresh adapter or the failure panel.
 */
package ins.learnerguru.in.activity.skills;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.skills.skillsummary.SkillSummaryAdapter;
import ins.learnerguru.in.apicalls.AcademicYearApiCalls;
import ins.learnerguru.in.apicalls.SkillsApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetSkillSummary;
import ins.learnerguru.in.newpojo.response.AcademicYearResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.AcademicYear;
import ins.learnerguru.in.newpojo.response.CommonResponse.SkillsMaster;
import ins.learnerguru.in.newpojo.response.GetSkillSummaryResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_skill_summary)
@Fullscreen
public class SkillSummaryActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    static final String TAG = SkillSummaryActivity.class.getName();
    @ViewById(R.id.summaryList)
    RecyclerView skillsList;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.startDate)
    TextView startDate;
    @ViewById(R.id.endDate)
    TextView endDate;
    @ViewById(R.id.endDateLayout)
    LinearLayout endDateLayout;
    @ViewById(R.id.startDateLayout)
    LinearLayout startDateLayout;
    // startDateValue and endDateValue are the epoch-millis range that is sent in the request and
    // shown in the boxes. academicStartDate and academicEndDate only limit the picker. Every
    // academic-year response resets all four, so each resume discards a range the user picked.
    long startDateValue, endDateValue, academicStartDate, academicEndDate;
    // Set by onClick before the picker opens and read in onDateSet to choose which bound the
    // picked day replaces, because both boxes share this activity as their single date listener.
    boolean isStartDate;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.skillImage)
    ImageView skillImage;
    @ViewById(R.id.skillImageText)
    TextView skillImageText;
    @ViewById(R.id.skillName)
    TextView skillName;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Skill being summarised; it stays null until init reads the "SkillMasterItem" extra, and
    // getUserSkills and setCurrentSkill both dereference it.
    SkillsMaster skillsMaster;

    public SkillSummaryActivity() {
        skillsMaster = null;
    }

    // Runs once the views are bound, so the extra is read and the listeners are attached before
    // the user can tap anything.
    @AfterViews
    public void init() {
        skillsMaster = (SkillsMaster) getIntent().getSerializableExtra("SkillMasterItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.skills_list));
        setupToolbar();
        setCurrentSkill();
        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
    }


    // Builds the summary request from the chosen skill, all four user types, the active user as
    // fetcher and the globally selected grade, division and department. The current range is
    // formatted on a 12-hour clock with an AM/PM marker. The LGConstants selections must be
    // non-null when this runs.
    private GetSkillSummary getUserSkills() {
        List<Integer> userTypeIdList = new ArrayList<>();
        userTypeIdList.add(EUserType.USER_TYPE_STUDENT.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_STAFF.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
        userTypeIdList.add(EUserType.USER_TYPE_MANAGER.getCode());
        GetSkillSummary getSkillSummary = new GetSkillSummary();
        getSkillSummary.setSkill_master_id(skillsMaster.getId());
        getSkillSummary.setUser_type_id_list(userTypeIdList);
        getSkillSummary.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getSkillSummary.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        getSkillSummary.setFetch_user_type_id(LGConstants.newActiveUser.getUser_type_id());
        getSkillSummary.setGrade_id(LGConstants.selectedGradeData.getId());
        getSkillSummary.setDivision_id(LGConstants.selectedDivisionData.getId());
        getSkillSummary.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        getSkillSummary.setStart_date(LGDateUtils.formatDatePicker(startDateValue, "yyyy-MM-dd hh:mm:ss a"));
        getSkillSummary.setEnd_date(LGDateUtils.formatDatePicker(endDateValue, "yyyy-MM-dd hh:mm:ss a"));
        Log.d(TAG, getSkillSummary.toString());
        return getSkillSummary;
    }


    // Re-fetching on every resume resets the range to the full academic year whenever the screen
    // comes back to the foreground; the result arrives in setAcademicYearResponse.
    @Override
    public void onResume() {
        super.onResume();
        AcademicYearApiCalls.getAcademicYear(LGConstants.newActiveUser.getInstitute_id(), this);
    }

    // Callback for the academic-year request. A null or empty list closes the screen with a toast,
    // and a list with no entry whose is_current equals YES closes it without a message.
    public void setAcademicYearResponse(AcademicYearResponse academicYearResponse) {
        if (academicYearResponse == null || academicYearResponse.getData() == null || academicYearResponse.getData().isEmpty()) {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
            return;
        }
        AcademicYear academicYear = null;
        // The first entry marked current wins; any later entry also marked current is ignored.
        for (AcademicYear currentAcademicYear : academicYearResponse.getData()) {
            if (currentAcademicYear.getIs_current() == EGeneralStatus.YES.getCode()) {
                academicYear = currentAcademicYear;
                break;
            }
        }
        if (academicYear == null) {
            finish();
            return;
        }
        Log.d(TAG, academicYearResponse.toString());
        // The same two strings are parsed twice: the first pair becomes the editable range and the
        // second the fixed picker limits.
        startDateValue = LGDateUtils.getDateInLong(academicYear.getAcademic_start_date(), "yyyy-MM-dd hh:mm");
        endDateValue = LGDateUtils.getDateInLong(academicYear.getAcademic_end_date(), "yyyy-MM-dd hh:mm");
        academicStartDate = LGDateUtils.getDateInLong(academicYear.getAcademic_start_date(), "yyyy-MM-dd hh:mm");
        academicEndDate = LGDateUtils.getDateInLong(academicYear.getAcademic_end_date(), "yyyy-MM-dd hh:mm");
        startDate.setText(LGDateUtils.formatDatePicker(startDateValue, "MMM dd,yyyy"));
        endDate.setText(LGDateUtils.formatDatePicker(endDateValue, "MMM dd,yyyy"));

        // The summary is requested only after the range is filled, so on this path getUserSkills
        // never sees unset dates.
        SkillsApiCalls.getSkillSUmmary(getUserSkills(), this);
    }

    // The Calendar starts at the current moment. Year, month and day are replaced, and the time of
    // day is set to the start of the day for the start bound or the end of the day for the end
    // bound. DatePicker and Calendar.MONTH both count month 0 as January, so month needs no
    // adjustment.
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (isStartDate) {
            startDateValue = LGDateUtils.getStartOfDay(c.getTimeInMillis());
        } else {
            endDateValue = LGDateUtils.getEndOfDay(c.getTimeInMillis());
        }
        // Both labels are redrawn from the stored values, not only the one that changed, and the
        // summary is requested with the updated range.
        startDate.setText(LGDateUtils.formatDatePicker(startDateValue, "MMM dd,yyyy"));
        endDate.setText(LGDateUtils.formatDatePicker(endDateValue, "MMM dd,yyyy"));
        SkillsApiCalls.getSkillSUmmary(getUserSkills(), this);
    }

    // The dialog opens at today's date rather than at the bound being edited, and it is limited to
    // the academic-year bounds that setAcademicYearResponse stored.
    public void showDatePickerDialog() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(academicEndDate);
        datePickerDialog.getDatePicker().setMinDate(academicStartDate);
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both boxes ignore taps while offline, since picking a date leads straight to a summary
        // request.
        switch (v.getId()) {
            case R.id.startDateLayout:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                this.isStartDate = true;
                showDatePickerDialog();
                break;
            case R.id.endDateLayout:
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                this.isStartDate = false;
                showDatePickerDialog();
                break;
        }
    }

    // The action-bar title is blanked so that only the custom title TextView shows text.
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.skills_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    // Callback for the summary request. Null, missing or empty data hides the list and shows the
    // failure panel with the no-skills message. Otherwise the panel is hidden and setAdapter
    // replaces the list contents.
    public void setResponse(GetSkillSummaryResponse getSkillSummaryResponse) {
        if (getSkillSummaryResponse == null || getSkillSummaryResponse.getData() == null || getSkillSummaryResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            skillsList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_skills_available), R.drawable.security_icon, this);
            return;
        }
        Log.d(TAG, getSkillSummaryResponse.toString());
        failure.setVisibility(View.GONE);
        skillsList.setVisibility(View.VISIBLE);
        setAdapter(getSkillSummaryResponse);
    }

    // A new layout manager and adapter are attached on every response instead of updating the
    // existing adapter.
    private void setAdapter(GetSkillSummaryResponse getSkillSummaryResponse) {
        skillsList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        skillsList.setLayoutManager(mLayoutManager);
        SkillSummaryAdapter skillSummaryAdapter = new SkillSummaryAdapter(this, getSkillSummaryResponse.getData());
        skillsList.setAdapter(skillSummaryAdapter);
    }

    // Finishes directly instead of using the default back handling.
    @Override
    public void onBackPressed() {
        finish();
    }

    // The toolbar's up arrow logs an analytics event and then closes the screen like back; other
    // items fall through to the base handling.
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

    // Shows the skill's icon and title. Any exception, including one caused by a missing extra, is
    // only printed, so the screen still opens without them.
    public void setCurrentSkill() {
        try {
            String skillsName = skillsMaster.getTitle();
            setImageFromUrl(skillsMaster.getIcon_url(), skillImage);
            LGStringUtils.checkAndsetView(skillName, skillsName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
