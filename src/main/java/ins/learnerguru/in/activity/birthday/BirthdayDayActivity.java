/*
 * Shows the birthdays for one day, taken from a BirthdayData passed in the launching intent. Once
 * the views and the analytics bean are bound, init logs a view event, registers for network
 * changes, requests that day's birthdays and sets up the toolbar. The request call receives the
 * activity itself. setBirthdayResponse renders whatever BirthdayResponse it is given, either as a
 * sectioned list or as a no-content panel. Up navigation and Back both just finish the screen.
 */
package ins.learnerguru.in.activity.birthday;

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
import ins.learnerguru.in.adapters.birthday.BirthdaySectionAdapter;
import ins.learnerguru.in.apicalls.BirthdayApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.response.BirthdayData;
import ins.learnerguru.in.newpojo.response.BirthdayResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_birthday_month)
public class BirthdayDayActivity extends BaseActivity {
    private static final String TAG = "ins.learnerguru.in.activity.birthday.BirthdayDayActivity";

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.birthdayListView)
    RecyclerView birthdayListView;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    /**
     * Filled in init from the intent extra keyed "BirthdayData". Its date and its first user
     * mapping select the day and the institute that are requested.
     */
    BirthdayData birthdayData;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The launching intent must carry a BirthdayData extra with at least one user mapping. A
     * missing extra or an empty mapping list makes the request line throw.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "Birthday Day Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        birthdayData = (BirthdayData) getIntent().getSerializableExtra("BirthdayData");
        // Only the first mapping's institute id is used, together with the stored date. The
        // EGeneralStatus.YES code is passed through unchanged.
        BirthdayApiCalls.getBirthdayByDay(birthdayData.getUserMappings().get(0).getInstitute_id(), birthdayData.getDate(), EGeneralStatus.YES.getCode(), BirthdayDayActivity.this);
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so that only the custom title TextView shows the
        // birthday heading.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.birthday));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setBirthdayResponse(BirthdayResponse birthdayResponse) {
        // A null response, an unsuccessful flag, null data and an empty list all fall to the else
        // branch. For example, a successful response with zero entries shows the no-birthday
        // message.
        if (birthdayResponse != null && birthdayResponse.isSuccess() && birthdayResponse.getData() != null && birthdayResponse.getData().size() != 0) {
            birthdayListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            birthdayListView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            birthdayListView.setLayoutManager(layoutManager);
            // Each call builds a fresh layout manager and adapter, replacing any earlier list. The
            // day screen passes 2 here, where the month screen passes 1.
            BirthdaySectionAdapter birthdaySectionAdapter = new BirthdaySectionAdapter(this, birthdayResponse.getData(), 2);
            birthdayListView.setAdapter(birthdaySectionAdapter);
        } else {
            failure.setVisibility(View.VISIBLE);
            birthdayListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_birthday_available),
                    R.drawable.security_icon, BirthdayDayActivity.this);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled. It logs the home-button event, finishes through
        // onBackPressed and returns true to consume the click. Other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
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
