/*
 * Lists the questions for one chapter and subject, filtered by the mark value chosen in a spinner.
 * init reads the SubjectGrade and Chapter extras, sets up the toolbar and fills the spinner with
 * marks 1 to 20. Each selection stores the mark in questionType and sends a GetQuestions request,
 * built from chapter, subject and mark, through QuestionsApiCalls with this activity. setResponse
 * then shows either the list through QuestionAdapter or a failure panel with a no-questions
 * message.
 */
package ins.learnerguru.in.activity.question;

import android.app.Activity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.question.QuestionAdapter;
import ins.learnerguru.in.apicalls.QuestionsApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetQuestions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Chapter;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.QuestionResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_question_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class QuestionListActivity extends BaseActivity {

    static final String TAG = QuestionListActivity.class.getName();

    @ViewById(R.id.questionList)
    RecyclerView questionList;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.questionMarkSpinner)
    Spinner questionMarkSpinner;

    // The mark last chosen. It stays 0 only until the first selection, and each request reads it
    // when the request is built.
    int questionType = 0;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    SubjectGrade subjectGrade;
    Chapter chapter;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.question_bank));

        // Both extras must be present: getQuestions dereferences chapter and subjectGrade on every
        // selection.
        subjectGrade = (SubjectGrade) getIntent().getSerializableExtra("subjectItem");
        chapter = (Chapter) getIntent().getSerializableExtra("chapterItem");

        setupToolbar();
        setQuestionTypeSelection(questionMarkSpinner, this);
    }

    // Built fresh for each request from the current fields, so it always carries the latest
    // questionType.
    private GetQuestions getQuestions(){
        GetQuestions getQuestions = new GetQuestions();
        getQuestions.setChapter_id(chapter.getId());
        getQuestions.setSubject_id(subjectGrade.getSubject_id());
        getQuestions.setQuestion_type(questionType);

        Log.d(TAG, getQuestions.toString());
        return getQuestions;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.question_bank));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // A null response, null data or an empty list all count as no questions: the failure panel is
    // shown and the list is hidden.
    public void setResponse(QuestionResponse response){
        if(response!=null && response.getData()!=null && !response.getData().isEmpty()){
            failure.setVisibility(View.GONE);
            questionList.setVisibility(View.VISIBLE);
            setAdapter(response);
        }
        else{
            failure.setVisibility(View.VISIBLE);
            questionList.setVisibility(View.GONE);
            String emptyText = getResources().getString(R.string.no_question_found);
            // The failure panel gets the no-questions text with the security_icon drawable.
            LGSupport.setFailureValue(noContent,noContentImage,emptyText,R.drawable.security_icon,this);
        }
    }

    // Called on each non-empty response. It replaces the layout manager and adapter, so a new mark
    // choice swaps out the previous list instead of adding to it.
    private void setAdapter(QuestionResponse response){
        questionList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        questionList.setLayoutManager(layoutManager);

        QuestionAdapter questionAdapter = new QuestionAdapter(this,response.getData());
        questionList.setAdapter(questionAdapter);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(QuestionListActivity.this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*For selecting question Type from drop down*/

    public void setQuestionTypeSelection(Spinner spinner, final Activity activity) {

        // Labels and markList are parallel: position i shows typeOfMark[i] and sends
        // markList.get(i), which is i + 1. Adding a label needs a matching number at the same
        // position.
        String[] typeOfMark = {
                "1 Mark",
                "2 Mark",
                "3 Mark",
                "4 Mark",
                "5 Mark",
                "6 Mark",
                "7 Mark",
                "8 Mark",
                "9 Mark",
                "10 Mark",
                "11 Mark",
                "12 Mark",
                "13 Mark",
                "14 Mark",
                "15 Mark",
                "16 Mark",
                "17 Mark",
                "18 Mark",
                "19 Mark",
                "20 Mark",
        };

        final List<String> typeOfMarkList = Arrays.asList(typeOfMark);

        final List<Integer> markList = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20);


        // simple_spinner_dropdown_item renders the closed spinner, and the next line sets
        // simple_list_item_1 for the open list.
        ArrayAdapter<String> questionMarkAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_dropdown_item, typeOfMarkList);

        questionMarkAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        questionMarkAdapter.notifyDataSetChanged();
        spinner.setAdapter(questionMarkAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the spinner's selected position rather than i to look up the mark. For
                // example, choosing "3 Mark" at position 2 sets questionType to 3.
                questionType = markList.get(spinner.getSelectedItemPosition());

                // Every selection sends a new request. Android also reports the initial selection
                // after the adapter is set, which makes the first fetch; no request is sent from
                // init itself.
                QuestionsApiCalls.getQuestions(getQuestions(),QuestionListActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

}
