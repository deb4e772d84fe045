/*
 * Shows the events for one chosen day, or a failure panel when there are none. init() registers
 * the activity for network change callbacks, then reads the EventData extra. It requests that
 * day's events using the first event's institute and a year derived from that event's start date,
 * plus the extra's date. setEventResponse renders the response the same way as the yearly list,
 * but passes 2 to the adapter. The home button and back key both finish the screen.
 */
package ins.learnerguru.in.activity.event;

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
import ins.learnerguru.in.adapters.event.EventSectionAdapter;
import ins.learnerguru.in.apicalls.EventApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.EventData;
import ins.learnerguru.in.newpojo.response.EventResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_event_month)
@Fullscreen
public class EventDayActivity extends BaseActivity {
    private static final String TAG = EventDayActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.eventListView)
    RecyclerView eventListView;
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
    /**
     * Set from the intent in init(), and only read there.
     */
    EventData eventData;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(EventDayActivity.this, "Event Day Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        // The launching intent must carry a Serializable EventData under the key EventData whose
        // event list is non-empty, because element 0 is read on the next line.
        eventData= (EventData) getIntent().getSerializableExtra("EventData");
        // The year argument comes from the first event's start_date with the patterns yyyy-MM-dd
        // hh:mm:ss a and yyyy. The date argument is the EventData's own date, and the activity
        // itself is passed as the last argument.
        EventApiCalls.getEventByDay(eventData.getEvent().get(0).getInstitute_id(), LGDateUtils.getDateFormat(eventData.getEvent().get(0).getStart_date(), "yyyy-MM-dd hh:mm:ss a","yyyy"),eventData.getDate(),EGeneralStatus.YES.getCode(),this);
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.event));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setEventResponse(EventResponse eventResponse) {
        // A null response, a failed flag, null data or zero items all show the failure panel with
        // the no_event_available text instead of the list.
        if (eventResponse ==null || !eventResponse.isSuccess() || eventResponse.getData() == null || eventResponse.getData().size() == 0) {
            failure.setVisibility(View.VISIBLE);
            eventListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_event_available),
                    R.drawable.security_icon, this);
            return;
        }
        eventListView.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        // A fresh LinearLayoutManager and adapter are built on every call, so a second response
        // replaces the first list.
        eventListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        eventListView.setLayoutManager(layoutManager);
        // Passes 2 as the third argument, where the yearly EventActivity passes 0.
        EventSectionAdapter eventSectionAdapter = new EventSectionAdapter(this, eventResponse.getData(), 2);
        eventListView.setAdapter(eventSectionAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // Reports the home press to analytics and then closes the screen through
            // onBackPressed.
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly rather than calling the superclass back handling.
        finish();
    }
}
