/*
 * Shows the subjects of the exam held in LGConstants.selectedExam, which must be set before this
 * screen opens. init reads that exam, sets the toolbar title and works out from permissions and
 * the exam's status which actions to offer; onResume then requests the exam's subjects every time
 * the screen comes to the front. setExamSubjectResponse keeps the latest response and shows either
 * the list or a no-content panel. After a subject is removed successfully, setRemoveExamSubject
 * requests the list again.
 */
package ins.learnerguru.in.activity.exam;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.mark.MarkActivity_;
import ins.learnerguru.in.activity.mark.MarkDetailsActivity_;
import ins.learnerguru.in.adapters.examsubject.ExamDetailsAdapter;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EExamStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Exam;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamSubject;
import ins.learnerguru.in.newpojo.response.ExamSubjectResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The window has no title and shows full screen; the custom toolbar set up in setToolbar takes the
 * title's place.
 */
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@Fullscreen
@EActivity(R.layout.activity_exam_details)
public class ExamDetailsActivity extends BaseActivity {
    static final String TAG = ExamDetailsActivity.class.getName();

    //-----Tools-----//
    @Bean
    AnalyticsTools lgAnalyticsTools;

    //----UI Objects---//
    @ViewById(R.id.examSubjectList)
    RecyclerView examSubjectList;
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
    @ViewById(R.id.viewMark)
    Button viewMark;

    //-----Vars-----//
    Exam exam;
    // Kept so the add-subject screen receives the current subject list; it stays null until the
    // first response arrives.
    ExamSubjectResponse examSubjectResponse;
    // Set once in setPermission and handed to every adapter built later; setPermission runs in
    // init, before onResume asks for the first list.
    boolean showDeleteButton, showMarkButton;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_exams));
        // The exam is read once here. Every later request uses its id, and the permission checks
        // use its status.
        exam = LGConstants.selectedExam;
        setToolbar();
        setPermission();
    }

    // A successful removal reloads the subjects, so the list reflects the change. A null response
    // does nothing; a failed one shows its description as a toast.
    public void setRemoveExamSubject(LGResponse response) {
        if (response != null && response.isSuccess()) {
            LGTools.showToast(getString(R.string.removed_sucessfully));
            ExamApiCalls.getExamSubject(exam.getId(), ExamDetailsActivity.this);
            return;
        }
        if (response != null) {
            LGTools.showToast(response.getDescription());
        }
    }

    public void setExamSubjectResponse(ExamSubjectResponse examSubjectResponse) {
        // Every response is stored, so an empty result also replaces the earlier list for the add
        // screen.
        this.examSubjectResponse = examSubjectResponse;
        if (examSubjectResponse != null && examSubjectResponse.getData() != null && !examSubjectResponse.getData().isEmpty()) {
            examSubjectList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);

            setExamSubjectAdapter(examSubjectResponse.getData());

            // View Mark appears only once the exam's results are published, and only when the exam
            // has at least one subject.
            if (exam.getStatus_id() == EExamStatus.EXAM_RESULT_PUBLISHED.getCode()) {
                viewMark.setVisibility(View.VISIBLE);
            } else {
                viewMark.setVisibility(View.GONE);
            }

            viewMark.setOnClickListener(view -> {
                // Students open their own mark details and are passed the current user as
                // userItem; every other user type opens the general mark screen.
                if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
                    Intent intent = new Intent(ExamDetailsActivity.this, MarkDetailsActivity_.class);
                    intent.putExtra("userItem", LGConstants.newActiveUser);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(ExamDetailsActivity.this, MarkActivity_.class));
                }
            });

            return;
        }
        examSubjectList.setVisibility(View.GONE);
        failure.setVisibility(View.VISIBLE);
        // Reached for a null response, null data or an empty list.
        LGSupport.setFailureValue(noContent, noContentImage, "No Exam Details Found", R.drawable.security_icon, this);
    }

    private void setPermission() {
        LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
        boolean addExamSubjectPermission = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_EXAM.getCode());
        boolean addMarkPermission = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.ADD_MARK.getCode());
        boolean removeExamSubjectPermission = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.REMOVE_EXAM.getCode());

        // Adding subjects needs the ADD_EXAM permission and an exam still in Created status; in
        // any other status the button is hidden.
        if (addExamSubjectPermission && exam.getStatus_id() == EExamStatus.EXAM_CREATED.getCode()) {
            addExamFab.show();
        } else {
            addExamFab.hide();
        }

        // Deleting is offered only for an exam in Created status and entering marks only for a
        // Completed one, so at most one of these flags is true.
        showDeleteButton = removeExamSubjectPermission && exam.getStatus_id() == EExamStatus.EXAM_CREATED.getCode();
        showMarkButton = addMarkPermission && exam.getStatus_id() == EExamStatus.EXAM_COMPLETED.getCode();

        addExamFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExamDetailsActivity.this, AddExamSubjectActivity_.class);
                intent.putExtra("examItem", exam);
                // Passes whatever was last stored, which can be null, or a response with no data
                // if the last load was empty.
                intent.putExtra("examSubjectResponse", examSubjectResponse);
                startActivity(intent);
            }
        });
    }

    private void setExamSubjectAdapter(List<ExamSubject> data) {

        // A new layout manager and adapter are made on each load, and the adapter gets the flags
        // worked out in setPermission.
        examSubjectList.setHasFixedSize(true);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        examSubjectList.setLayoutManager(layoutManager1);
        // A divider is added only once, so reloads do not stack decorations on the list.
        if (examSubjectList.getItemDecorationCount() == 0) {
            examSubjectList.addItemDecoration(new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL));
        }
        ExamDetailsAdapter examAdapter = new ExamDetailsAdapter(this, data, showDeleteButton, showMarkButton);
        examSubjectList.setAdapter(examAdapter);

    }


    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // The toolbar shows the exam's own title instead of a fixed screen name.
        toolBarTitle.setText(exam.getTitle());
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation records the same exams event as init, then goes back.
                lgAnalyticsTools.reportEvents(this, getString(R.string.pn_exams));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen comes back, for example after a subject is added, so the list
        // is always reloaded with the current exam's id.
        ExamApiCalls.getExamSubject(exam.getId(), this);
    }
}
