/*
 * Shows one grade that is passed in the launching intent: its name, an HTML description and, once
 * a details response is supplied, its fee and subject lists. init reads the grade, fills the
 * header, sets up the toolbar, starts the details request for the grade id and hooks up the
 * collapsing app bar. setGradeDetailsResponse then switches between the failure panel and the
 * content. It shows the fee and subject sections only for non-empty lists, each with its own
 * RecyclerView adapter. As the app bar scrolls, onOffsetChanged passes the collapsed fraction to a
 * helper that handles the toolbar title's visibility.
 */
package ins.learnerguru.in.activity;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.adapters.fee.GradeFeeAdapter;
import ins.learnerguru.in.adapters.subject.SubjectAdapter;
import ins.learnerguru.in.apicalls.InsCommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.response.CommonResponse.FeeType;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.GradeDatailsResponse;
import ins.learnerguru.in.utils.CoordinationLayoutUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_grade_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class GradeDetailsActivity extends BaseActivity implements  AppBarLayout.OnOffsetChangedListener {

    static final String TAG = GradeDetailsActivity.class.getCanonicalName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.gradeTitle)
    TextView gradeTitle;

    @ViewById(R.id.gradeDescription)
    TextView gradeDescription;

    @ViewById(R.id.userfeeLayout)
    LinearLayout userfeeLayout;

    @ViewById(R.id.gradeDetails)
    LinearLayout gradeDetails;

    @ViewById(R.id.feeListView)
    RecyclerView feeListView;

    @ViewById(R.id.subjectList)
    RecyclerView subjectList;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;

    @ViewById(R.id.gradeDetailsLayout)
    LinearLayout gradeDetailsLayout;

    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @ViewById(R.id.subjectLayout)
    LinearLayout subjectLayout;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;
    // Grade read from the intent in init. setupToolbar and the header read it, so it must be set
    // before they run.
    Grades grades;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Runs once the views are bound. The "gradeItem" extra must hold a Grades object; if the extra
    // is absent, grades is null and the first getName() call throws.
    @AfterViews
    public void init()
    {
        NetworkUtil.setOnNetworkChangeListener(this);
        grades = (Grades) getIntent().getSerializableExtra("gradeItem");
        lgAnalyticsTools.reportEvents(this, "gradeList");
        gradeTitle.setText(grades.getName());
        // The description is shown only when it is non-empty and its rendered HTML text differs
        // from the name, so a description that just repeats the grade name is hidden. For example,
        // a name of "Grade 5" with the description "<b>Grade 5</b>" renders to "Grade 5", and the
        // view is hidden.
        if(grades.getDescription() != null && !grades.getDescription().isEmpty() && !LGTools.fromHtml(grades.getDescription()).toString().equals(grades.getName())){
        gradeDescription.setText(LGTools.fromHtml(grades.getDescription()));}
        
        else{
            gradeDescription.setVisibility(View.GONE);
        }
        setupToolbar();
        // The request is keyed by the grade id and is given this activity. The fee, subject and
        // failure sections are changed only by setGradeDetailsResponse.
        InsCommonApiCalls.getGradeDetails(grades.getId(),this);
        appBarLayout.addOnOffsetChangedListener(this);
        LGStringUtils.checkAndsetView(toolBarTitle, grades.getName());
        // The toolbar title starts hidden; onOffsetChanged hands its visibility to
        // CoordinationLayoutUtils as the app bar scrolls.
        CoordinationLayoutUtils.startAlphaAnimation(toolBarTitle, LGConstants.ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
    }

    // A null response or null data shows the failure panel with the no-data message. Otherwise the
    // content is shown, and each section depends on its own list. Any exception is printed and
    // swallowed, so a failure partway through can leave the views partly updated.
    public void setGradeDetailsResponse(GradeDatailsResponse gradeDatailsResponse){

        try{

            if (gradeDatailsResponse == null || gradeDatailsResponse.getData() == null) {
                gradeDetailsLayout.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);

            }
            else {
                gradeDetailsLayout.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);

                // An empty fee list hides the fee block in the same way a null list does.
                if(gradeDatailsResponse.getData().getFees() != null && !gradeDatailsResponse.getData().getFees().isEmpty())
                {
                    userfeeLayout.setVisibility(View.VISIBLE);
                    setFeeAdapter(gradeDatailsResponse.getData().getFees());
                }
                else{
                    userfeeLayout.setVisibility(View.GONE);
                }


                if(gradeDatailsResponse.getData().getSubject() != null && !gradeDatailsResponse.getData().getSubject().isEmpty()){
                subjectLayout.setVisibility(View.VISIBLE);
                setSubjectAdapter(gradeDatailsResponse.getData().getSubject());
            }
                else{
                    subjectLayout.setVisibility(View.GONE);
                }
    }

}
            catch (Exception e){e.printStackTrace();}
    }

    // Builds a vertical list with a divider between rows. setHasFixedSize tells the RecyclerView
    // that its own size does not depend on the adapter's contents.
    private void setFeeAdapter(List<FeeType> list){

        feeListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        feeListView.setLayoutManager(layoutManager);
        feeListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


        GradeFeeAdapter gradeFeeAdapter=new GradeFeeAdapter(this,list);
        feeListView.setAdapter(gradeFeeAdapter);
    }

    // Same setup as setFeeAdapter, applied to the subject rows.
    private void setSubjectAdapter(List<SubjectGrade> list){

        subjectList.setHasFixedSize(true);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subjectList.setLayoutManager(layoutManager);
        subjectList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));


        SubjectAdapter subjectAdapter=new SubjectAdapter(this, list);
        subjectList.setAdapter(subjectAdapter);
    }

    // The support action bar title is cleared so that only toolBarTitle shows the grade name. The
    // home-as-up arrow is reported to onOptionsItemSelected as android.R.id.home.
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(grades.getName());
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow logs an analytics event and closes the screen, then returns true to
        // consume the click; any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of going through the superclass's back handling.
        finish();
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // percentage is how far the app bar has collapsed, from 0 when fully expanded to 1 at the
        // full scroll range. With a range of 300 and an offset of -150, it is 0.5. Because this is
        // float division, a zero range gives NaN or infinity rather than an exception.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) /(float) maxScroll;
        CoordinationLayoutUtils.handleToolbarTitleVisibility(profileLayout,toolBarTitle, percentage);
    }
}
