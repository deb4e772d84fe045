/*
 * Lists notifications for the current user. init reports an analytics event, sets up the toolbar
 * and requests notifications from NotificationApiCalls for LGConstants.newActiveUser, passing 0
 * and the current time in milliseconds. setResponse takes a GetNotificationResponse and shows
 * either the list, through a NotificationSectionAdapter, or the failure panel with a
 * no-notification message. NotificationActivity_ fills the views and lgAnalyticsTools before init
 * runs.
 */
package ins.learnerguru.in.activity.notification;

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
import ins.learnerguru.in.adapters.notification.NotificationSectionAdapter;
import ins.learnerguru.in.apicalls.NotificationApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.GetNotificationResponse;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Besides the layout and full screen, the window drops its title and lets the action bar overlay
 * content. NotificationActivity_ requests these features before any content is set.
 */
@EActivity(R.layout.activity_notification)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class NotificationActivity extends BaseActivity {
    static final String TAG = "ins.learnerguru.in.activity.notification.NotificationActivity";
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.notificationListView)
    RecyclerView notificationListView;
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
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_notification));
        setupToolbar();
        ParentStudentResponse parentStudentResponse = LGSharedPreferences.getResponsePreference(ParentStudentResponse.class, "ParentStudentList");
        // Precondition: LGConstants.newActiveUser must already hold a user, because its id is read
        // without a null check.
        NotificationApiCalls.getNotification(LGConstants.newActiveUser.getUser_id(), 0, System.currentTimeMillis(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_notification));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(GetNotificationResponse response) {
        // There is no success flag check here. Any non-null response with a non-empty data list is
        // shown, and a null response or a null or empty list shows the failure panel.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            notificationListView.setVisibility(View.VISIBLE);
            // The list is made visible before the adapter is attached.
            setAdapter(response);
        } else {
            failure.setVisibility(View.VISIBLE);
            notificationListView.setVisibility(View.GONE);
            // LGSupport fills the failure panel's text and image with the no-notification message.
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_notification_available), R.drawable.security_icon, NotificationActivity.this);
        }
    }

    private void setAdapter(GetNotificationResponse response) {
        // Each call builds a fresh layout manager and adapter, so a later response replaces the
        // earlier list instead of adding to it.
        notificationListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        notificationListView.setLayoutManager(linearLayoutManager);
        NotificationSectionAdapter notificationSectionAdapter = new NotificationSectionAdapter(this, response.getData());
        notificationListView.setAdapter(notificationSectionAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity and does not call the superclass handler.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow logs the home-button event and closes the screen through onBackPressed.
            // Returning true marks the item as handled.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
