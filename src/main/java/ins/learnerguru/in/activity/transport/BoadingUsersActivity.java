/*
 * Shows the passengers assigned to one boarding point. init reads a serialized BoardingPoints from
 * the intent extra "BoardingPointsItem", fills the place name and boarding time, sets up the
 * toolbar and asks TransportApiCalls.getBoardingUsers for the users of that point, passing this
 * activity. setBoardingPointsResponse takes the resulting UserResponse and shows either a
 * RecyclerView backed by BusUsersAdapter or the failure panel. The map button opens the point's
 * coordinates in a maps app when the device is online and both coordinates are non-zero.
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
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.BoardingPoints;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_boarding_users_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class BoadingUsersActivity extends BaseActivity {
    static final String TAG = BoadingUsersActivity.class.getName();
    // Set from the intent in init and read by setBusRouteValue, callUserApi and the map button
    // listener, so it must hold a value before any of them runs.
    public BoardingPoints boardingPoints;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.boardingStudentList)
    RecyclerView boardingStudentList;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.boardingTime)
    TextView boardingTime;
    @ViewById(R.id.placeName)
    TextView placeName;
    @ViewById(R.id.routeTiming)
    TextView routeTiming;
    @ViewById(R.id.passengerBtn)
    Button passengerBtn;
    @ViewById(R.id.viewMapBtn)
    ImageView viewMapBtn;


    // Runs once the view fields are bound. The extra is read first because setBusRouteValue and
    // callUserApi both use boardingPoints.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.boardingPassenger));
        boardingPoints = (BoardingPoints) getIntent().getSerializableExtra("BoardingPointsItem");

        setBusRouteValue();
        setupToolbar();
        callUserApi();
    }

    private void setBusRouteValue() {
        try {
            // Any exception in this block is only printed, and the remaining steps are skipped;
            // for example, a failure while reading the point leaves the map button with no click
            // listener.
            String placeNameValue = boardingPoints.getPlace_name();
            String boardingTimeValue = boardingPoints.getBoarding_time();

            placeName.setText(placeNameValue);
            boardingTime.setText(boardingTimeValue);

            // The passenger button is always hidden on this screen, since its list is already the
            // passenger list.
            passengerBtn.setVisibility(View.GONE);

            // The listener reads boardingPoints when it is clicked, not when it is attached, so it
            // uses whatever the field holds at that time.
            viewMapBtn.setOnClickListener(view -> {
                // When LGTools.checkInternetStatus reports false, the click does nothing more.
                if (!LGTools.checkInternetStatus()) {
                    return;
                }
                // Exactly 0.0 in either coordinate is rejected: latitude 12.5 with longitude 0.0
                // shows the toast, while 12.5 and 77.1 open the maps app.
                if (boardingPoints.getLatitude() == 0.0f || boardingPoints.getLongitude() == 0.0f) {
                    LGTools.showToast("Invalid Coordinates");
                } else {
                    LGIntentUtils.openMapsApp(this, boardingPoints.getLatitude(), boardingPoints.getLongitude());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callUserApi() {
       // Only the boarding point id is sent; this activity is passed along with the request.
       TransportApiCalls.getBoardingUsers(boardingPoints.getId(), this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is cleared so that only the toolBarTitle TextView shows the
        // heading.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.boardingPassenger));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setBoardingPointsResponse(UserResponse userResponse) {
        // Only a null response or null data counts as failure. An empty list takes the first
        // branch and shows an empty RecyclerView, not the no-user message.
        if (userResponse != null && userResponse.getData() != null) {
            failure.setVisibility(View.GONE);
            boardingStudentList.setVisibility(View.VISIBLE);
            setUserData(userResponse.getData(), boardingStudentList);
        } else {
            failure.setVisibility(View.VISIBLE);
            boardingStudentList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_user), R.drawable.security_icon, this);
        }
    }


    private void setUserData(List<UserMapping> userMappingArrayList, RecyclerView boardingUsers) {
        // Each call installs a new layout manager and adapter, replacing any list shown before.
        boardingUsers.setHasFixedSize(true);
        boardingUsers.setLayoutManager(new LinearLayoutManager(this));
        BusUsersAdapter adapter = new BusUsersAdapter(this, userMappingArrayList);
        boardingUsers.setAdapter(adapter);
    }


    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar arrow arrives as android.R.id.home; it is logged, then handled like back,
        // and true marks the event as consumed.
        if (itemId == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
