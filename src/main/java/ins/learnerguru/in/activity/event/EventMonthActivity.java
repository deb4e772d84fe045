/*
 * Lists the events of one month. init reads an EventData from the intent, reports an analytics
 * event, registers for network changes and requests that month's events for the institute of the
 * first event. The answer reaches setEventResponse, which shows a sectioned list or the no-event
 * panel. Both back and the toolbar home button close the screen.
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
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_event_month)
@Fullscreen
public class EventMonthActivity extends BaseActivity {

    private static final String TAG = EventMonthActivity.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.eventListView)
    RecyclerView eventListView;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    /**
     * Comes from the "EventData" extra; its date and the institute id of its first event drive the
     * request.
     */
    EventData eventData;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init(){
        lgAnalyticsTools.reportEvents(this,"Event Month Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        eventData = (EventData) getIntent().getSerializableExtra("EventData");
        // This needs a non-null extra holding at least one event, because the institute id is read
        // from index 0.
        EventApiCalls.getEventByMonth(eventData.getEvent().get(0).getInstitute_id(),eventData.getDate(),EGeneralStatus.YES.getCode(),this);
        setupToolbar();
    }

    void setupToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.event));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setEventResponse(EventResponse eventResponse){
        // The list appears only for a non-null, successful response with a non-null, non-empty
        // data list; every other case shows the failure panel.
        if(eventResponse!=null && eventResponse.isSuccess() && eventResponse.getData()!=null && eventResponse.getData().size()!=0){
            eventListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            // With setHasFixedSize, RecyclerView skips re-measuring itself when the adapter's
            // content changes.
            eventListView.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(this);
            eventListView.setLayoutManager(llm);
            EventSectionAdapter sectionAdapter = new EventSectionAdapter(this, eventResponse.getData(),1);
            eventListView.setAdapter(sectionAdapter);
        }else{
            failure.setVisibility(View.VISIBLE);
            eventListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_event_available),R.drawable.security_icon,this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item is handled here: it is logged with the event home-button label and
        // then finishes the screen; all other items go to the superclass.
        switch (menuItem.getItemId()){
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
