/*
 * Shows one exam subject's marks for editing. The exam and exam subject come from the launching
 * intent, and their names fill the header. On each resume two requests go out: one for the
 * institute's exam grades, and one that generates the mark list from a GenerateMark request. The
 * stored grade response is handed to UpdateMarkAdapter along with the sorted marks, and a
 * successful update re-runs the mark request to refresh the list.
 */
package ins.learnerguru.in.activity.mark;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.mark.UpdateMarkAdapter;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.mark.GenerateMark;
import ins.learnerguru.in.newpojo.response.CommonResponse.Exam;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;
import ins.learnerguru.in.newpojo.response.CommonResponse.Mark;
import ins.learnerguru.in.newpojo.response.ExamGradeResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.MarkResponse;
import ins.learnerguru.in.utils.LGSortingUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_subject_mark_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class SubjectMarkListActivity extends BaseActivity {
    static final String TAG = SubjectMarkListActivity.class.getName();
    // Exam and subject are read from the "examItem" and "examSubjectItem" extras in init;
    // setExamDetails and generateMark dereference both, so the activity needs both extras.
    Exam exam;
    ExamSubject examSubject;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.gradeText)
    TextView gradeText;

    @ViewById(R.id.divisionText)
    TextView divisionText;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.examName)
    TextView examName;

    @ViewById(R.id.markList)
    RecyclerView markList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.examSubjectName)
    TextView examSubjectName;
    // The latest usable grade list, or null. Both requests are sent together in onResume, so the
    // adapter is rebuilt with this value whenever either response arrives.
    ExamGradeResponse examGradeResponse;
    // The marks last handed to the adapter, or null before any have arrived.
    List<Mark> shownMarks;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_marks));
        exam = (Exam) getIntent().getSerializableExtra("examItem");
        examSubject = (ExamSubject) getIntent().getSerializableExtra("examSubjectItem");
        setupToolbar();
        setExamDetails();
    }

    private void setExamDetails() {
        examName.setText(exam.getTitle());
        examSubjectName.setText(examSubject.getSubject().getName());
    }

    // Builds the request from the logged-in user as the one adding marks, plus the exam's
    // division, grade and id and the exam subject's id. It is rebuilt on every call, so it always
    // reflects the current fields.
    private GenerateMark generateMark() {
        GenerateMark mark = new GenerateMark();
        mark.setAdded_by(LGConstants.newActiveUser.getUser_id());
        mark.setDivision_id(exam.getDivision_id());
        mark.setGrade_id(exam.getGrade_id());
        mark.setExam_id(exam.getId());
        mark.setExam_subject_id(examSubject.getId());
        Log.d(TAG, mark.toString());
        return mark;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning to the screen reloads the grades and the
        // marks.
        ExamApiCalls.getExamGrades(LGConstants.selectedInstituteData.getId(), SubjectMarkListActivity.this);
        ExamApiCalls.generateMark(generateMark(), SubjectMarkListActivity.this);
    }

    // A null or empty grade list clears the stored response rather than keeping an older one.
    public void setExamGradeResponse(ExamGradeResponse examGradeResponse) {
        if (examGradeResponse != null && examGradeResponse.getData() != null && !examGradeResponse.getData().isEmpty())
            this.examGradeResponse = examGradeResponse;
        else
            this.examGradeResponse = null;
        if (shownMarks != null)
            setAdapter(shownMarks);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_marks));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    // On success a toast confirms the update and the marks are requested again, so the list shows
    // the saved values. On failure the server's description is shown, and a null response does
    // nothing.
    public void setUpdateMarkResponse(LGResponse markResponse) {
        if (markResponse != null && markResponse.isSuccess()) {
            LGTools.showToast(getString(R.string.updated_sucessfully));
            ExamApiCalls.generateMark(generateMark(), SubjectMarkListActivity.this);
        } else if (markResponse != null) {
            LGTools.showToast(markResponse.getDescription());

        }
    }

    // Only the failure view's visibility changes here; when no marks arrive, the list keeps its
    // previous adapter.
    public void setResponse(MarkResponse markResponse) {
        if (markResponse != null && markResponse.getData() != null && !markResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            sortBy(markResponse.getData());
        } else {
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_mark_available), R.drawable.security_icon, this);
        }
    }

    // A new UpdateMarkAdapter is created for every response, carrying the grade list, which may be
    // null.
    private void setAdapter(List<Mark> marks) {
        shownMarks = marks;
        markList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        markList.setLayoutManager(layoutManager);
        UpdateMarkAdapter markAdapter = new UpdateMarkAdapter(this, marks, examGradeResponse);
        markList.setAdapter(markAdapter);
    }


    // Null or empty lists are ignored. Otherwise marks are ordered by registration number when the
    // institute's joining-date sort equals YES, and by name from A to Z in all other cases.
    private void sortBy(List<Mark> marks) {
        if (marks == null || marks.isEmpty()) return;
        if (LGConstants.newActiveUser.getInstitute_permission().getJoining_date_sort() == EGeneralStatus.YES.getCode())
            setAdapter(LGSortingUtils.sortingMarkByRegistrationNo(marks));
        else
            setAdapter(LGSortingUtils.sortingMarkByNameAToZ(marks));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow is reported to analytics and then closes the activity the same way as
            // Back.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
