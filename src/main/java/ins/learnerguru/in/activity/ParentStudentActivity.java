/*
 * Lists the students linked to a parent account so one can be picked. init logs a screen event,
 * sets up the toolbar, and asks UserApiCalls for the students of the parent id taken from the
 * intent, passing itself along. setResponse then either caches the response in shared preferences
 * and shows it in a vertical RecyclerView through ParentStudentListAdapter, or shows a fixed
 * no-student message in the failure panel. Leaving by the up arrow or the back key just finishes
 * the activity.
 */
package ins.learnerguru.in.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.adapters.parentstudent.ParentStudentListAdapter;
import ins.learnerguru.in.apicalls.UserApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.select_student_layout)
@Fullscreen
public class ParentStudentActivity extends BaseActivity {

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.studentList)
    RecyclerView studentList;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @AfterViews
    public void init() {

        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_Select_student));
        setupToolbar();
        // A missing "parentUserId" extra gives 0, which is still sent to getStudentByParent.
        int user_id = getIntent().getIntExtra("parentUserId",0);

         UserApiCalls.getStudentByParent(user_id,this);

    }
    private void setUserAdapter(ParentStudentResponse response) {
        // Fixed size tells RecyclerView that item changes do not resize the list view itself, so
        // it can skip relayouts.
        studentList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        studentList.setLayoutManager(manager);
        // A new adapter is built for every response, replacing any previous list instead of
        // merging into it.
        ParentStudentListAdapter adapter = new ParentStudentListAdapter(this, response.getData());
        studentList.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home-button event is reported before the screen is left.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));  //report Event
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_Select_student));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    public void setResponse(ParentStudentResponse parentStudentResponse) {
    // A null response, null data or an empty list all take the failure branch. In that case
    // nothing is written to preferences.
    if(parentStudentResponse!=null && parentStudentResponse.getData()!=null && !parentStudentResponse.getData().isEmpty()){
        // The response is cached under the key ParentStudentList before the list is shown.
        LGSharedPreferences.setResponsePreference(parentStudentResponse,"ParentStudentList");
            studentList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
        setUserAdapter(parentStudentResponse);
    }else{
        studentList.setVisibility(View.GONE);
        failure.setVisibility(View.VISIBLE);
        LGSupport.setFailureValue(noContent,noContentImage,"No Student Found.Please Contact College",R.drawable.security_icon, this);
    }
    }
}
