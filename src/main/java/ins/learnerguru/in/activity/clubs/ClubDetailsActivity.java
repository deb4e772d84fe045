/*
 * Shows one club's details and members. init reads the Club passed in the launching intent, fills
 * the toolbar title, name, description and banner from it, then asks for that club's members. The
 * members arrive through setClubMemberResponse, which splits them into staff representatives,
 * student representatives and ordinary members. Each group becomes its own vertical list. init
 * writes straight into the bound views, so it has to run after they are looked up. The up arrow
 * and the back key both just finish the activity.
 */
package ins.learnerguru.in.activity.clubs;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.club.ClubMemberAdapter;
import ins.learnerguru.in.apicalls.ClubApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.ClubMemberResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.Club;
import ins.learnerguru.in.newpojo.response.CommonResponse.ClubMember;
import ins.learnerguru.in.utils.MathJaxWebView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_club_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class ClubDetailsActivity extends BaseActivity {

    private final static String TAG = "ins.learnerguru.in.activity.clubs.ClubDetailsActivity";

    @ViewById(R.id.clubBanner)
    ImageView clubBanner;

    @ViewById(R.id.clubBannerBg)
    ImageView clubBannerBg;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.clubTitle)
    TextView clubTitle;

    @ViewById(R.id.clubDescription)
    MathJaxWebView clubDescription;

    @ViewById(R.id.staffRepresentative)
    TextView staffRepresentative;

    @ViewById(R.id.studentRepresentative)
    TextView studentRepresentative;

    @ViewById(R.id.studentMember)
    TextView studentMember;

    @ViewById(R.id.staffRepresentativeList)
    RecyclerView staffRepresentativeList;

    @ViewById(R.id.studentRepresentativeList)
    RecyclerView studentRepresentativeList;

    @ViewById(R.id.studentMemeberList)
    RecyclerView studentMemeberList;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Set once in init from the intent. setToolbar and the member request read it afterwards, so
    // it must be assigned before either runs.
    Club club;

    @AfterViews
    public void init() {
        // Every later step here reads this value, so the launching intent must carry a
        // serializable Club under the "clubItem" key.
        club=(Club) getIntent().getSerializableExtra("clubItem");
        // The order is required: setToolbar takes its title from club.getName(), so the field must
        // already hold the club.
        setToolbar();
        setClubData(club);
        // Requests members for this club's id with the YES status code and passes the activity
        // along. setClubMemberResponse is the method here that accepts the resulting
        // ClubMemberResponse.
        ClubApiCalls.getClubMembers(club.getId(), EGeneralStatus.YES.getCode(),this);
    }

    public void setClubData(Club club){
        clubTitle.setText(club.getName());
        clubDescription.setText(club.getDescription());
        setImageFromUrl(club.getImage_url(),clubBanner);
    }

    // Treats each of the three groups the same way. A null or empty list hides both its heading
    // and its RecyclerView; a non-empty list shows both and attaches an adapter. A null response
    // or null data changes nothing, so the views keep their layout state. Example: staff [A, B],
    // representatives empty and members null leave only the staff heading and a two-row list
    // visible.
    public void setClubMemberResponse(ClubMemberResponse clubMemberResponse){
        if(clubMemberResponse!=null && clubMemberResponse.getData()!=null){
            if(clubMemberResponse.getData().getStaff_representative()==null || clubMemberResponse.getData().getStaff_representative().isEmpty()){
                staffRepresentative.setVisibility(View.GONE);
                staffRepresentativeList.setVisibility(View.GONE);
            }
            else{
                staffRepresentativeList.setVisibility(View.VISIBLE);
                staffRepresentative.setVisibility(View.VISIBLE);
                setAdapter(clubMemberResponse.getData().getStaff_representative(),staffRepresentativeList);
            }

            if(clubMemberResponse.getData().getRepresentative()==null || clubMemberResponse.getData().getRepresentative().isEmpty()){
                studentRepresentative.setVisibility(View.GONE);
                studentRepresentativeList.setVisibility(View.GONE);
            }
            else{
                studentRepresentativeList.setVisibility(View.VISIBLE);
                studentRepresentative.setVisibility(View.VISIBLE);
                setAdapter(clubMemberResponse.getData().getRepresentative(),studentRepresentativeList);
            }

            if(clubMemberResponse.getData().getMember()==null || clubMemberResponse.getData().getMember().isEmpty()){
                studentMemeberList.setVisibility(View.GONE);
                studentMember.setVisibility(View.GONE);
            }
            else{
                studentMemeberList.setVisibility(View.VISIBLE);
                studentMember.setVisibility(View.VISIBLE);
                setAdapter(clubMemberResponse.getData().getMember(),studentMemeberList);
            }
        }
    }

    // Sets up one group's list. Fixed size tells RecyclerView that item changes do not alter its
    // own bounds. It also gets a vertical linear layout manager, a divider between rows, and a
    // ClubMemberAdapter over exactly the list passed in.
    private void setAdapter(List<ClubMember> clubMembers,RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        ClubMemberAdapter mAdapter = new ClubMemberAdapter(this, clubMembers);
        recyclerView.setAdapter(mAdapter);
    }
    // getSupportActionBar returns the toolbar only after setSupportActionBar, so these first two
    // lines cannot be swapped. The action bar's own title is blanked so that only the separate
    // title TextView shows the club name.
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(club.getName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in setToolbar. It goes through onBackPressed,
        // so it ends the screen the same way as the back key.
        if (id == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, "");
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
