/*
 * Shows the bus routes of the currently selected institute as a vertical list, or a "no data"
 * panel when there are none. Once the views are bound, init reports an analytics event, sets up
 * the toolbar and asks TransportApiCalls for the routes, passing this activity as the receiver.
 * The reply comes back through setBusRouteResponse, which either fills the RecyclerView through
 * setAdapter or shows the failure panel. The toolbar's home arrow and the back key both just
 * finish the activity.
 */
package ins.learnerguru.in.activity.transport;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.transport.busroutes.BusRouteAdapter;
import ins.learnerguru.in.apicalls.TransportApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.BusRouteResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.BusRoute;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_bus_route)
@Fullscreen
public class BusRouteActivity extends BaseActivity {

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    /**
     * Container toggled opposite to busRouteList: when one is VISIBLE the other is GONE.
     */
    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.busRouteList)
    RecyclerView busRouteList;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    /**
     * Injected by the subclass in its init_ step, before any view is bound, so it is already set
     * when init runs.
     */
    @Bean
    AnalyticsTools lgAnalyticsTools;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs from the subclass's onViewChanged, so every bound view is non-null here.
     * LGConstants.selectedInstituteData must be set before this screen opens, because its id is
     * read without a null check.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.busRoutes));
        setupToolbar();
        TransportApiCalls.getBusRoutes(LGConstants.selectedInstituteData.getId(), this);
    }

    /**
     * A null response, null data or an empty list all lead to the failure panel. For example, a
     * reply with three routes makes the list VISIBLE, hides the failure panel and builds a
     * three-row adapter. Any exception while updating the views is caught and printed, so the
     * screen stays as it was.
     */
    public void setBusRouteResponse(BusRouteResponse busRouteResponse) {
        try {
            if (busRouteResponse != null && busRouteResponse.getData() != null && !busRouteResponse.getData().isEmpty()) {
                busRouteList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                setAdapter(busRouteResponse.getData());
            } else {
                busRouteList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a vertical LinearLayoutManager with a divider between rows and wraps the given list
     * in a new BusRouteAdapter.
     */
    private void setAdapter(List<BusRoute> data) {
        busRouteList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        busRouteList.setLayoutManager(linearLayoutManager);
        busRouteList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        BusRouteAdapter adapter = new BusRouteAdapter(this, data);
        busRouteList.setAdapter(adapter);
    }


    /**
     * Only the toolbar's home arrow is handled here: it logs an analytics event and then leaves
     * through onBackPressed. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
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
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getResources().getString(R.string.busRoutes));
    }

    /**
     * Ends the activity directly instead of calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
