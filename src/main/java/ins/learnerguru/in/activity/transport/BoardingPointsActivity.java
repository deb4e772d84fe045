/*
 * Lists the boarding points of one bus route. init reads the route id from the "busRouteId" intent
 * extra, sets up the toolbar and asks TransportApiCalls.getBoardingPoints for the points of the
 * selected institute and that route, passing this activity. setBoardingPointsResponse receives the
 * resulting BoardingPointsListResponse and shows either a vertical list backed by
 * BoardingPointsAdapter or the failure panel with a no-data message.
 */
package ins.learnerguru.in.activity.transport;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.transport.boardingpoints.BoardingPointsAdapter;
import ins.learnerguru.in.apicalls.TransportApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.BoardingPointsListResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.BoardingPoints;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_boarding_list)
@Fullscreen
public class BoardingPointsActivity extends BaseActivity {
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;
    @ViewById(R.id.boardingPoints)
    RecyclerView boardingPoints;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.departmentDescription)
    TextView departmentDescription;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Filled from the intent in init and used only for the boarding points request.
     */
    int busRouteId;

    @AfterViews
    public void init() {
        // The extra must be an Integer; the cast unboxes it into the int field.
        busRouteId = (Integer) getIntent().getSerializableExtra("busRouteId");
        lgAnalyticsTools.reportEvents(BoardingPointsActivity.this, getString(R.string.boardingText));

        setupToolbar();
        // Requires LGConstants.selectedInstituteData to be set before this screen opens, because
        // its id scopes the request together with the route id.
        TransportApiCalls.getBoardingPoints(LGConstants.selectedInstituteData.getId(),busRouteId,this);
    }

    public void setBoardingPointsResponse(BoardingPointsListResponse boardingPointsListResponse) {
        try {
            // Null response, null data and an empty list all count as no data; for example, a
            // response holding 0 points shows the failure panel, while one with 3 points shows the
            // list.
            if(boardingPointsListResponse == null || boardingPointsListResponse.getData() == null || boardingPointsListResponse.getData().isEmpty()) {
                boardingPoints.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                // The failure panel shows the no-data text and icon through
                // LGSupport.setFailureValue.
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
            } else {
                boardingPoints.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                setAdapter(boardingPointsListResponse.getData());
            }
        } catch (Exception ex) {
            // Exceptions in either branch are only printed, so the screen keeps whatever
            // visibility state it reached before the error.
            ex.printStackTrace();
        }
    }

    /**
     * Each call replaces the RecyclerView's layout manager and adapter, so a later response fully
     * replaces the list shown.
     */
    private void setAdapter(List<BoardingPoints> boardingPointsArrayList) {
        boardingPoints.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BoardingPointsActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        boardingPoints.setLayoutManager(linearLayoutManager);
        BoardingPointsAdapter adapter = new BoardingPointsAdapter(BoardingPointsActivity.this, boardingPointsArrayList);
        boardingPoints.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar arrow reports android.R.id.home; it is logged and then handled like a back
        // press.
        if (itemId == android.R.id.home) {
            lgAnalyticsTools.reportEvents(BoardingPointsActivity.this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is blanked so the custom toolBarTitle view holds the heading.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getString(R.string.pn_boardings));
    }


    @Override
    public void onBackPressed() {
        // Back always finishes this activity.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
