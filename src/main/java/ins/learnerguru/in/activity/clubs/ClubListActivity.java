/*
 * Lists the clubs of the currently selected institute. init logs an analytics event, sets up the
 * toolbar and requests clubs for LGConstants.selectedInstituteData. setClubResponse then shows
 * either a vertical list of clubs or a failure panel carrying a no-data message. The up arrow and
 * the back key both finish the activity.
 */
package ins.learnerguru.in.activity.clubs;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.club.ClubAdapter;
import ins.learnerguru.in.apicalls.ClubApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.ClubListResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.Club;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_club_list)
@Fullscreen
public class ClubListActivity extends BaseActivity {

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.clubList)
    RecyclerView clubList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.departmentDescription)
    TextView departmentDescription;

    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;

    @ViewById(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    Departments departments;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        // Logs the visit under the clubText string before anything else is shown.
        lgAnalyticsTools.reportEvents(this, getString(R.string.clubText));
        setupToolbar();
        // LGConstants.selectedInstituteData must already be set, since its id picks which
        // institute's clubs are requested. setClubResponse is the method here that accepts the
        // ClubListResponse.
        ClubApiCalls.getClubs(LGConstants.selectedInstituteData.getId(), EGeneralStatus.YES.getCode(), this);
    }

    /**
     * The list and the failure panel are never both shown. Non-empty data shows the list; a null
     * response, null data or an empty list shows the panel. Example: three clubs give three rows
     * and a hidden panel, while an empty list gives the panel with the no_data_found text and
     * icon. Any exception is printed and swallowed, leaving the views as they stood.
     */
    public void setClubResponse(ClubListResponse clubList) {
        try {
            if (clubList != null && clubList.getData() != null && !clubList.getData().isEmpty()) {
                this.clubList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                setAdapter(clubList.getData());
            } else {
                this.clubList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_data_found), R.drawable.security_icon, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the clubList field, hence the explicit this.clubList. Fixed size, a
     * vertical linear layout and row dividers are applied before a ClubAdapter over the given
     * clubs is attached.
     */
    private void setAdapter(List<Club> clubList) {
        this.clubList.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.clubList.setLayoutManager(mLayoutManager);
        this.clubList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        ClubAdapter mAdapter = new ClubAdapter(this, clubList);
        this.clubList.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow logs the HomeButton event, then leaves through onBackPressed, which simply
        // finishes.
        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * setSupportActionBar must come first so getSupportActionBar is non-null. The action bar title
     * is blanked and the separate title TextView shows the pn_club text instead.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getString(R.string.pn_club));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
