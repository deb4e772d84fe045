/*
 * Shows a student's published exam results. On start and on every resume it requests the exams for
 * the student's grade and division whose results are published, then fills a spinner with their
 * titles. Each spinner selection requests that student's marks for the chosen exam. The returned
 * marks are sorted by an institute setting, listed through MarkAdapter and drawn as a bar chart
 * with a total line. The UserMapping read from the launching intent is shared state that every
 * request depends on, and an empty or missing response swaps the content for a failure view with a
 * message.
 */
package ins.learnerguru.in.activity.mark;

import android.app.Activity;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.mark.MarkAdapter;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EExamStatus;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Exam;
import ins.learnerguru.in.newpojo.response.CommonResponse.Mark;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.ExamResponse;
import ins.learnerguru.in.newpojo.response.MarkResponse;
import ins.learnerguru.in.utils.LGColourUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSortingUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_student_mark_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class StudentMarkListActivity extends BaseActivity {
    static final String TAG = StudentMarkListActivity.class.getName();
    // The exam picked in the spinner; it is set on each selection just before that exam's marks
    // are requested.
    Exam exam;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.examSpinner)
    Spinner examSpinner;

    @ViewById(R.id.markList)
    RecyclerView markList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.totalMarks)
    TextView totalMarks;

    @ViewById(R.id.chart)
    BarChart chart;

    @ViewById(R.id.markMainView)
    LinearLayout markMainView;


    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    // The student whose marks are shown, read from the "userItem" intent extra in init; every
    // request reads its grade, division or user id, so the activity cannot start without that
    // extra.
    UserMapping userMapping = null;

    // Runs once the views are bound during onCreate, so on a first start the exam list is
    // requested both here and again in onResume.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_marks));
        userMapping = (UserMapping) getIntent().getSerializableExtra("userItem");
        setupToolbar();
        ExamApiCalls.getExam(userMapping.getGrade_id(), userMapping.getDivision_id(), EExamStatus.EXAM_RESULT_PUBLISHED.getCode(), StudentMarkListActivity.this);
        LGSelectionUtils.setProfileCard(this, userMapping);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the exam list on every return to the screen, which rebuilds the spinner and,
        // through its selection listener, reloads the marks.
        ExamApiCalls.getExam(userMapping.getGrade_id(), userMapping.getDivision_id(), EExamStatus.EXAM_RESULT_PUBLISHED.getCode(), StudentMarkListActivity.this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_marks));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // A non-empty exam list goes to the spinner; a null or empty list hides the marks area and
    // shows the no-exam message instead.
    public void setExamResponse(ExamResponse examResponse) {
        if (examResponse != null && examResponse.getData() != null && !examResponse.getData().isEmpty())
            selectedExam(examSpinner, StudentMarkListActivity.this, examResponse);
        else {
            failure.setVisibility(View.VISIBLE);
            markMainView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_exam_available), R.drawable.security_icon, this);
        }
    }

    // Non-empty marks reveal the marks area and go through sorting; null or empty marks show the
    // no-mark message instead.
    public void setResponse(MarkResponse markResponse) {
        if (markResponse != null && markResponse.getData() != null && !markResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            markMainView.setVisibility(View.VISIBLE);
            sortBy(markResponse.getData());
        } else {
            failure.setVisibility(View.VISIBLE);
            markMainView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_mark_available), R.drawable.security_icon, this);
        }
    }

    // Builds a fresh adapter for every response rather than updating an existing one, then
    // rebuilds the chart and the total from the same sorted list.
    private void setAdapter(List<Mark> marks) {
        markList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        markList.setLayoutManager(layoutManager);
        MarkAdapter markAdapter = new MarkAdapter(this, marks);
        markList.setAdapter(markAdapter);
        showMarksChart(marks);
    }

    // Sums obtained and maximum marks across all subjects while building one bar per subject; for
    // marks of 40/50 and 30/50 the label reads "Total : 70/100". The loop and the axis setup
    // expect a non-empty list, which sortBy guarantees.
    private void showMarksChart(List<Mark> marks) {


        ArrayList<IBarDataSet> barDataList = new ArrayList<IBarDataSet>();
        List<String> subjectNames = new ArrayList<String>();
        int maxMarks=0;
        int highestMaxMark = 0;
        int totalMarksInt =0;
        for (int i = 0; i < marks.size(); i++) {
            ArrayList<BarEntry> entries = new ArrayList<>();
            entries.add(new BarEntry(i, marks.get(i).getObtained_mark()));
            // With many subjects the legend uses an abbreviated subject name
            String subject = marks.size() > 5 ? marks.get(i).getExamsubject().getSubject_name().substring(0, Math.min(3, marks.get(i).getExamsubject().getSubject_name().length())) : marks.get(i).getExamsubject().getSubject_name();
            // Each subject gets its own single-entry data set, so its bar has its own legend entry
            // and colour, and the x value i keeps the bars in list order. With six or more
            // subjects, "Mathematics" becomes "Mat", while "IT" stays whole because of the
            // Math.min cap.
            BarDataSet subjectBarSet = new BarDataSet(entries, subject);
            // The colour is random, so bar colours change every time the chart is rebuilt.
            subjectBarSet.setColor(LGColourUtils.randomColour());
            barDataList.add(subjectBarSet);
            subjectNames.add(marks.get(i).getExamsubject().getSubject_name());
            maxMarks = maxMarks +marks.get(i).getMax_mark();
            highestMaxMark = Math.max(highestMaxMark, marks.get(i).getMax_mark());
            totalMarksInt = totalMarksInt + marks.get(i).getObtained_mark();
        }

        totalMarks.setText("Total : "+String.valueOf(totalMarksInt)+"/"+String.valueOf(maxMarks));

        BarData barData = new BarData(barDataList);
        chart.getAxisLeft().setAxisMinimum(0f);
        // The left axis runs from 0 up to the highest maximum mark among all subjects.
        chart.getAxisLeft().setAxisMaximum(highestMaxMark);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setEnabled(false);
        chart.setBackgroundColor(getResources().getColor(R.color.White));
        chart.setData(barData);
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        // Animates the bars in over 2000 ms on both axes; invalidate then forces a redraw with the
        // new data.
        chart.animateXY(2000, 2000);
        chart.invalidate();
    }

    // Back closes the activity directly with finish.
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is reported to analytics and then handled the same way as
            // Back.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Lists each exam title in response order, using an empty label for a null entry so that
    // spinner positions match indexes into the response data.
    public void selectedExam(Spinner examSpinner, Activity context, final ExamResponse examResponse) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < examResponse.getData().size(); i++)
            list.add(examResponse.getData().get(i) == null ? "" : examResponse.getData().get(i).getTitle());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        dataAdapter.notifyDataSetChanged();
        examSpinner.setAdapter(dataAdapter);

        // A Spinner reports its initial selection once the adapter is attached, so the first
        // exam's marks load without user input; each later pick looks up the exam at the same
        // position and requests its marks.
        examSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                exam = examResponse.getData().get(examSpinner.getSelectedItemPosition());
                if (exam == null) return;
                ExamApiCalls.getMarks(userMapping.getUser_id(), exam.getId(), StudentMarkListActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    private void sortBy(List<Mark> marks) {
        if (marks == null || marks.isEmpty()) return;
        // When the institute's joining-date sort setting equals YES, marks are ordered by
        // registration number; otherwise they are ordered by name from A to Z. Both paths read the
        // logged-in user held in LGConstants.newActiveUser.
        if (LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort() == EGeneralStatus.YES.getCode())
            setAdapter(LGSortingUtils.sortingMarkByRegistrationNo(marks));
        else
            setAdapter(LGSortingUtils.sortingMarkByNameAToZ(marks));
    }
}
