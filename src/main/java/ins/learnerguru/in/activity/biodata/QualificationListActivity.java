/*
 * Lists a user's qualifications. init reads the UserMapping from the intent, reports an analytics
 * event, and sets up the toolbar and profile card. Each onResume then builds a GetQualifications
 * request and hands it, with this activity, to BioDataApiCalls. setResponse either fills the
 * RecyclerView through a QualificationsAdapter or shows a no-qualifications panel.
 */
package ins.learnerguru.in.activity.biodata;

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
import ins.learnerguru.in.adapters.biodata.QualificationsAdapter;
import ins.learnerguru.in.apicalls.BioDataApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetQualifications;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.QualificationResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_qualification_list)
public class QualificationListActivity extends BaseActivity {
    static final String TAG = QualificationListActivity.class.getCanonicalName();

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.qualificationsList)
    RecyclerView qualificationsList;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    // Filled from the "userItem" extra in init. It must be non-null before onResume, because
    // getQualifications reads its user id.
    UserMapping userMapping = null;


    // init runs from setContentView inside onCreate, so it finishes before the first onResume
    // sends the request that depends on userMapping.
    @AfterViews
    public void init() {
        userMapping = (UserMapping) getIntent().getSerializableExtra("userItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.qualifications_list));
        setupToolbar();
        setPermission();
        LGSelectionUtils.setProfileCard(this, userMapping);
    }

    // Only calls LGPermissionUtils.getInstance, and the instance it returns is not kept.
    private void setPermission() {
        LGPermissionUtils.getInstance();
    }

    // The request combines the id of the user being shown, taken from userMapping, with the
    // institute id and user id of LGConstants.newActiveUser. Its toString is logged at debug level
    // under TAG.
    private GetQualifications getQualifications() {
        GetQualifications getQualifications = new GetQualifications();
        getQualifications.setUser_id(userMapping.getUser_id());
        getQualifications.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());
        getQualifications.setFetch_user_id(LGConstants.newActiveUser.getUser_id());
        Log.d(TAG, getQualifications.toString());
        return getQualifications;
    }

    // The request is sent on every resume rather than once, so the list is fetched again each time
    // this screen comes back to the foreground.
    @Override
    public void onResume() {
        super.onResume();
        BioDataApiCalls.getQualifications(getQualifications(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.qualifications_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // A null body, null data or empty data all lead to the failure panel with the
    // no-qualifications message. Only non-empty data reaches setAdapter.
    public void setResponse(QualificationResponse body) {
        if (body != null && body.getData() != null && !body.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            qualificationsList.setVisibility(View.VISIBLE);
            setAdapter(body);
        } else {
            failure.setVisibility(View.VISIBLE);
            qualificationsList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_qualifications_available), R.drawable.security_icon, this);
        }
    }

    // A new layout manager and adapter are attached on every successful response, so each refresh
    // replaces the previous list entirely. The adapter also gets userMapping along with the
    // response data.
    private void setAdapter(QualificationResponse body) {
        qualificationsList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        qualificationsList.setLayoutManager(mLayoutManager);
        QualificationsAdapter qualificationsAdapter = new QualificationsAdapter(this, userMapping, body.getData());
        qualificationsList.setAdapter(qualificationsAdapter);
    }

    // Back just finishes, returning to whatever started this list.
    @Override
    public void onBackPressed() {
        finish();
    }

    // Home logs its event and then delegates to onBackPressed; any other item goes to the
    // superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
