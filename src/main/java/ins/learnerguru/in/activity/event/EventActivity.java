/*
 * Shows a list of the selected institute's events, or a failure panel when there are none to show.
 * init() runs after the views are bound: it reports an analytics event, requests events by year
 * for the selected institute, passing this activity, and sets up the toolbar. setEventResponse
 * takes an EventResponse and switches between the list and the failure panel. The toolbar's home
 * button and the back key both end the screen.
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
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.EventResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_event)
public class EventActivity extends BaseActivity  {
    private static final String TAG=EventActivity.class.getName();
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

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "Event Day Show All");
        // The institute id is read from the static LGConstants.selectedInstituteData, so an
        // institute must be selected before this screen starts.
        EventApiCalls.getEventByYear(LGConstants.selectedInstituteData.getId(), EGeneralStatus.YES.getCode(),this);
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked, and the text goes into the toolbar's own TextView
        // instead.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.event));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }
    public void setEventResponse(EventResponse eventResponse) {
        // A null response, a failed flag, null data or an empty list all lead to the failure
        // panel. For example, a successful response with zero events still lands here and shows
        // the no_event_available text.
        if (eventResponse ==null || !eventResponse.isSuccess() || eventResponse.getData() == null || eventResponse.getData().size() == 0) {
            failure.setVisibility(View.VISIBLE);
            eventListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_event_available),
                    R.drawable.security_icon, this);
            return;
        }

        // Each call builds a new layout manager and adapter, replacing whatever was set before.
        // The adapter gets 0 as its third argument here, while the day screen passes 2.
        eventListView.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        eventListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        eventListView.setLayoutManager(layoutManager);
        EventSectionAdapter eventSectionAdapter = new EventSectionAdapter(this, eventResponse.getData(), 0);
        eventListView.setAdapter(eventSectionAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // The home press is reported to analytics before the screen closes.
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Calls finish() directly instead of going through the superclass back handling.
        finish();
    }
}
