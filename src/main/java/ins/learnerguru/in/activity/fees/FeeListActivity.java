/*
 * init reports a screen event, reads the grade, puts the grade name in the toolbar title and asks
 * FeesApiCalls for that grade's fee types. setFeeTypeResponse then shows either the fee list or
 * the no-data panel. The toolbar home button reports an event and goes through onBackPressed,
 * which finishes the screen.
 */
package ins.learnerguru.in.activity.fees;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.fee.FeeAdapter;
import ins.learnerguru.in.apicalls.FeesApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.FeeResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * Fee structure of the grade passed as "gradeItem" (CourseAdapter's fees button).
 */
@EActivity(R.layout.activity_fee_list)
@Fullscreen
public class FeeListActivity extends BaseActivity {

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.feeListView)
    RecyclerView feeListView;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    /**
     * Set in init from the intent. The extra must be a non-null Grades, because its name and id
     * are read directly.
     */
    Grades grades;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_fee));
        grades = (Grades) getIntent().getSerializableExtra("gradeItem");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getString(R.string.pn_fee) + " - " + grades.getName());
        FeesApiCalls.getFeesType(grades.getId(), this);
    }

    public void setFeeTypeResponse(FeeResponse response) {
        // A null response, null data or an empty list all show the failure panel and return before
        // any adapter is set.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            feeListView.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_data_found), R.drawable.security_icon, this);
            return;
        }
        feeListView.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        // Each non-empty response installs a fresh layout manager and adapter, replacing whatever
        // an earlier response showed.
        feeListView.setLayoutManager(new LinearLayoutManager(this));
        feeListView.setAdapter(new FeeAdapter(this, response.getData()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled here; every other item goes to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Ends the screen directly instead of going through the base class's back handling.
        finish();
    }
}
