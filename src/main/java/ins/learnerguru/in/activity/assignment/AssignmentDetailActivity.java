/*
 * Shows a single assignment passed in through the launching intent and, for admins, offers a way
 * into its delivery status. Once the views are bound, init reads the Assignment extra, fills the
 * header, message body and attachment views through setValue, sends a view call for the assignment
 * and the active user, and decides whether the delivery status icon is shown. The Assignment held
 * in content is shared between setValue and the click listener, which forwards the same object to
 * the delivery status screen under the same extra key.
 */
package ins.learnerguru.in.activity.assignment;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.AssignmentApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Assignment;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGWebviewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_assignment_detail)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AssignmentDetailActivity extends BaseActivity {

    static final String TAG = AssignmentDetailActivity.class.getName();
    // Bound by view injection before init runs; this field and the view fields below are null
    // until then.
    @ViewById(R.id.assignmentDetails)
    WebView taskDetails;

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.userIconText)
    TextView userIconText;
    @ViewById(R.id.userName)
    TextView userName;
    @ViewById(R.id.messageTime)
    TextView messageTime;
    @ViewById(R.id.completedStatus)
    TextView completedStatus;
    @ViewById(R.id.userImg)
    ImageView userImg;
    @ViewById(R.id.sendImage)
    ImageView sendImage;
    @ViewById(R.id.bgImage)
    ImageView bgImage;
    @ViewById(R.id.imgLayout)
    RelativeLayout imgLayout;
    @ViewById(R.id.visibleImage)
    ImageView visibleImage;
    @ViewById(R.id.viewDeliveryStatus)
    ImageView viewDeliveryStatus;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    Assignment content;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.assignment));
        setupToolbar();
        // The launching intent must carry a Serializable Assignment under "taskItem"; the next
        // line calls toString on it directly, so a missing extra stops init here.
        content = (Assignment) getIntent().getSerializableExtra("taskItem");
        Log.d(TAG,content.toString());
        setValue();

        /* View Assignment API Call */
        AssignmentApiCalls.viewAssignment(content.getId(),LGConstants.newActiveUser.getUser_id(),this);

        // Only the admin user type sees the delivery status icon; every other type gets GONE, so
        // the listener below is still attached but the icon cannot be tapped.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode()) {
            viewDeliveryStatus.setVisibility(View.VISIBLE);
        } else {
            viewDeliveryStatus.setVisibility(View.GONE);
        }

        viewDeliveryStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AssignmentDetailActivity.this, AssignmentDeliveryStatusActivity_.class);
                // Reuses the "taskItem" key, so the delivery status screen reads the assignment
                // the same way this one does.
                i.putExtra("taskItem", content);
                startActivity(i);
            }
        });

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.assignment));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The home press is reported to analytics first, then handled exactly like the
                // back key.
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setValue() {

        // Every step runs in one try block, so if any getter or helper throws, the views filled
        // before it keep their values and the rest stay as laid out; the error is only printed.
        try {
            // getFrom_users must be non-null here, otherwise none of the fields are filled.
            String From_user_name = content.getFrom_users().getF_name();
            String profile_image = content.getFrom_users().getProfile_image();
            messageTime.setText(LGDateUtils.getRelativeTime(content.getMessage_time()));
            userName.setText(From_user_name);
            BaseActivity.setImageFromUrl(profile_image, userImg);
            LGSupport.setVisibilityValue(visibleImage, content.getVisibility(),content.getFrom_user_id());
            LGSupport.setCompletedStatus(completedStatus,content.getCompleted_status(),content.getFrom_user_id());
            LGWebviewUtils.setWebViewText(taskDetails, content.getMessage());
            LGSupport.setVisibilityOfContent(content.getContent_type(),content.getContent(),sendImage,bgImage,imgLayout,this);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of going through the default back handling.
        finish();
    }
}
