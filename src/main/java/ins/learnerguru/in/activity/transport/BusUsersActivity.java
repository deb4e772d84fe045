/*
 * Shows the people assigned to one bus route, grouped into driver, staff, helper and student lists
 * under a header with the bus number, places and times. The route arrives as a serializable intent
 * extra. init reads it, fills the header, sets up the toolbar and requests the users by route id,
 * with this activity as the receiver. setBoardingPointsResponse then shows or hides each group on
 * its own, and setUserData fills any RecyclerView that has entries.
 */
package ins.learnerguru.in.activity.transport;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.transport.bususers.BusUsersAdapter;
import ins.learnerguru.in.apicalls.TransportApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.BusUsersResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.BusRoute;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Besides fullscreen, the subclass requests no title and action-bar overlay before it sets any
 * content view.
 */
@EActivity(R.layout.activity_bus_users_list)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@Fullscreen
public class BusUsersActivity extends BaseActivity {

    static final String TAG = "ins.learnerguru.in.activity.transport.BusUsersActivity";

    // Set in init from the "BusRouteItem" extra; the header text and the users request both depend
    // on it.
    public BusRoute busRoute;

    @ViewById(R.id.busNo)
    TextView busNo;

    @ViewById(R.id.routeDetails)
    TextView routeDetails;

    @ViewById(R.id.routeTiming)
    TextView routeTiming;

    @ViewById(R.id.passengerBtn)
    Button passengerBtn;

    @ViewById(R.id.boardingPointBtn)
    Button boardingPointBtn;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.busRouteDriverList)
    RecyclerView busRouteDriverList;

    @ViewById(R.id.busRouteDriver)
    TextView busRouteDriver;

    @ViewById(R.id.busRouteHelperList)
    RecyclerView busRouteHelperList;

    @ViewById(R.id.busRouteHelper)
    TextView busRouteHelper;

    @ViewById(R.id.busRouteStaffList)
    RecyclerView busRouteStaffList;

    @ViewById(R.id.busRouteStaff)
    TextView busRouteStaff;

    @ViewById(R.id.busRouteStudentList)
    RecyclerView busRouteStudentList;

    @ViewById(R.id.busRouteStudent)
    TextView busRouteStudent;

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Runs after the subclass binds the views. The intent that started this screen must carry a
    // BusRoute under "BusRouteItem", since callUserApi reads its id.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.boardingPassenger));
        busRoute = (BusRoute) getIntent().getSerializableExtra("BusRouteItem");
        // The header is filled before the request goes out, so it is already shown while the users
        // load.
        setBusRouteValue();
        setupToolbar();
        callUserApi();
    }

    // Joins the endpoints and times with " - ". For example, from_place "A" and to_place "B" give
    // "A - B". Both action buttons are always hidden here. Exceptions are caught and printed,
    // which leaves the header partly filled.
    private void setBusRouteValue() {
        try {
            String sRouteDetails = busRoute.getFrom_place() + " - " + busRoute.getTo_place();
            String sRouteTiming = busRoute.getStarting_time() + " - " + busRoute.getEnd_time();
            busNo.setText(busRoute.getBus_no());
            routeDetails.setText(sRouteDetails);
            routeTiming.setText(sRouteTiming);
            boardingPointBtn.setVisibility(View.GONE);
            passengerBtn.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The response is delivered to setBoardingPointsResponse on this activity.
    private void callUserApi() {
        TransportApiCalls.getBusUsers(busRoute.getId(),this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.boardingPassenger));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Each group's header and list are shown only when that group is non-null and non-empty. For
    // example, one driver and no staff shows the driver section and hides the staff section. When
    // data is present but all four groups are empty, every section is hidden and the failure panel
    // stays GONE. A null response or null data shows the no_user message and leaves the section
    // visibility unchanged.
    public void setBoardingPointsResponse(BusUsersResponse busUsersResponse) {
        if (busUsersResponse != null && busUsersResponse.getData() != null) {
            failure.setVisibility(View.GONE);
            if (busUsersResponse.getData().getDriver() != null && !busUsersResponse.getData().getDriver().isEmpty()) {
                busRouteDriver.setVisibility(View.VISIBLE);
                busRouteDriverList.setVisibility(View.VISIBLE);
                setUserData(busUsersResponse.getData().getDriver(), busRouteDriverList);
            } else {
                busRouteDriver.setVisibility(View.GONE);
                busRouteDriverList.setVisibility(View.GONE);
            }

            if (busUsersResponse.getData().getStaff() != null && !busUsersResponse.getData().getStaff().isEmpty()) {
                busRouteStaff.setVisibility(View.VISIBLE);
                busRouteStaffList.setVisibility(View.VISIBLE);
                setUserData(busUsersResponse.getData().getStaff(), busRouteStaffList);
            } else {
                busRouteStaff.setVisibility(View.GONE);
                busRouteStaffList.setVisibility(View.GONE);
            }

            if (busUsersResponse.getData().getHelper() != null && !busUsersResponse.getData().getHelper().isEmpty()) {
                busRouteHelper.setVisibility(View.VISIBLE);
                busRouteHelperList.setVisibility(View.VISIBLE);
                setUserData(busUsersResponse.getData().getHelper(), busRouteHelperList);
            } else {
                busRouteHelper.setVisibility(View.GONE);
                busRouteHelperList.setVisibility(View.GONE);
            }

            if (busUsersResponse.getData().getStudent() != null && !busUsersResponse.getData().getStudent().isEmpty()) {
                busRouteStudent.setVisibility(View.VISIBLE);
                busRouteStudentList.setVisibility(View.VISIBLE);
                setUserData(busUsersResponse.getData().getStudent(), busRouteStudentList);
            } else {
                busRouteStudentList.setVisibility(View.GONE);
                busRouteStudent.setVisibility(View.GONE);
            }

        } else {
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage,
                    getResources().getString(R.string.no_user), R.drawable.security_icon, this);
        }
    }

    // Shared by all four groups: each call gives the list a new vertical layout manager and its
    // own BusUsersAdapter.
    private void setUserData(List<UserMapping> data, RecyclerView userList) {
        userList.setHasFixedSize(true);
        userList.setLayoutManager(new LinearLayoutManager(this));
        BusUsersAdapter adapter = new BusUsersAdapter(this, data);
        userList.setAdapter(adapter);
    }

    // Ends the activity without calling the superclass handler.
    @Override
    public void onBackPressed() {
        finish();
    }

    // The home arrow logs an analytics event and then closes through onBackPressed; all other
    // items go to the superclass.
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
}
