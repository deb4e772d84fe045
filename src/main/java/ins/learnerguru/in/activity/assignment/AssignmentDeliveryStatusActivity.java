/*
 * Shows how far one assignment has reached its users, in three groups: not delivered, delivered
 * and viewed. init reads the Assignment passed as the "taskItem" extra, sets up the toolbar and
 * calls AssignmentApiCalls.getDeliveryStatus with that assignment's index value, passing this
 * activity. setResponse is where a GetDeliveryStatusResponse is applied. Each group's heading and
 * list appear only when the group is non-empty, and each non-empty group gets its own UserAdapter.
 * A null response or null data shows the failure panel instead.
 */
package ins.learnerguru.in.activity.assignment;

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
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.AssignmentApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Assignment;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.GetDeliveryStatusResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_diary_delivery_status)
@Fullscreen
@WindowFeature(value = {Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AssignmentDeliveryStatusActivity extends BaseActivity {
    // Log tag, set to the fully qualified class name.
    static final String TAG = AssignmentDeliveryStatusActivity.class.getName();
    // Assignment whose status is shown, read from the "taskItem" extra in init. It is null if the
    // caller did not put that extra.
    Assignment assignment;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.notDeliveredList)
    RecyclerView notDeliveredList;
    @ViewById(R.id.notDeliveredText)
    TextView notDeliveredText;
    @ViewById(R.id.deliveredText)
    TextView deliveredText;
    @ViewById(R.id.deliveredList)
    RecyclerView deliveredList;

    @ViewById(R.id.viewedText)
    TextView viewedText;
    @ViewById(R.id.viewedList)
    RecyclerView viewedList;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    // The assignment must be read from the intent before callUserApi, which uses its index value
    // as the request key.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.assignment));
        assignment = (Assignment) getIntent().getSerializableExtra("taskItem");
        setupToolbar();
        callUserApi();
    }

    // Logs the index value at debug level, then sends it as the key of the delivery-status
    // request.
    private void callUserApi() {
        Log.d(TAG, assignment.getIndex_value());
        AssignmentApiCalls.getDeliveryStatus(assignment.getIndex_value(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An empty action bar title leaves the custom title TextView as the only visible title,
        // with the fixed assignment label.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.assignment));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Each group is checked on its own. For example, data with an empty not_delivered list, two
    // delivered users and a null viewed list shows only the delivered heading and its two rows;
    // the other two headings and lists are hidden.
    public void setResponse(GetDeliveryStatusResponse getDeliveryStatusResponse) {
        if (getDeliveryStatusResponse == null || getDeliveryStatusResponse.getData() == null) {
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources()
                    .getString(R.string.no_user), R.drawable.security_icon, this);
        } else {
            // The failure panel is hidden before the per-group visibility is set, so a panel left
            // over from an earlier failed response does not stay on top of the lists.
            failure.setVisibility(View.GONE);
            if (getDeliveryStatusResponse.getData().getNot_delivered() == null || getDeliveryStatusResponse.getData().getNot_delivered().isEmpty()) {
                notDeliveredList.setVisibility(View.GONE);
                notDeliveredText.setVisibility(View.GONE);
            } else {
                notDeliveredList.setVisibility(View.VISIBLE);
                notDeliveredText.setVisibility(View.VISIBLE);
                setUserAdapter(getDeliveryStatusResponse.getData().getNot_delivered(), notDeliveredList);
            }
            if (getDeliveryStatusResponse.getData().getDelivered() == null || getDeliveryStatusResponse.getData().getDelivered().isEmpty()) {
                deliveredList.setVisibility(View.GONE);
                deliveredText.setVisibility(View.GONE);
            } else {
                deliveredList.setVisibility(View.VISIBLE);
                deliveredText.setVisibility(View.VISIBLE);
                setUserAdapter(getDeliveryStatusResponse.getData().getDelivered(), deliveredList);
            }
            if (getDeliveryStatusResponse.getData().getViewed() == null || getDeliveryStatusResponse.getData().getViewed().isEmpty()) {
                viewedList.setVisibility(View.GONE);
                viewedText.setVisibility(View.GONE);
            } else {
                viewedList.setVisibility(View.VISIBLE);
                viewedText.setVisibility(View.VISIBLE);
                setUserAdapter(getDeliveryStatusResponse.getData().getViewed(), viewedList);
            }
        }
    }

    // Shared by all three lists. Each call gives its target a new LinearLayoutManager and
    // UserAdapter, because one LayoutManager cannot be attached to more than one RecyclerView.
    private void setUserAdapter(List<UserMapping> users, RecyclerView userList) {
        userList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(layoutManager);
        UserAdapter userAdapter = new UserAdapter(this, users);
        userList.setAdapter(userAdapter);
    }

    // Finishes directly, without calling the superclass.
    @Override
    public void onBackPressed() {
        finish();
    }

    // The toolbar's up arrow arrives as android.R.id.home. It is logged and then sent through
    // onBackPressed; every other item goes to the superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                this.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
