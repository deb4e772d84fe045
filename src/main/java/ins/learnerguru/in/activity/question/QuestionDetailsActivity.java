/*
 * Shows one question's text in a MathJaxWebView under a toolbar titled with the question bank
 * string. init reads the Question passed as the serializable extra "QuestionItem", sets up the
 * toolbar and hands the question to setEventData. The up button and back both finish the screen.
 */
package ins.learnerguru.in.activity.question;

import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Question;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_question_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class QuestionDetailsActivity extends BaseActivity {
    private static final String TAG = QuestionDetailsActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.questionView)
    MathJaxWebView questionView;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    Question question;

    @AfterViews
    public void init() {

        // The launching intent must carry a Question under this key; setEventData dereferences it
        // with no null check.
        question = (Question) getIntent().getSerializableExtra("QuestionItem");

        setToolbar();

        setEventData(question);
    }

    public void setEventData(Question question) {
        // Whatever getQuestion returns is passed to the web view unchanged.
        questionView.setText(question.getQuestion());
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is blanked so that only the custom toolBarTitle text shows.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getString(R.string.question_bank));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(QuestionDetailsActivity.this, "");
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
