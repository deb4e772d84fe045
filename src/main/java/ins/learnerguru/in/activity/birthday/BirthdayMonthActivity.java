/*
 * Shows the birthdays returned by the by-month request for the institute held in
 * LGConstants.selectedInstituteData. Once the views and the analytics bean are bound, init logs a
 * view event, registers for network changes, sends the request and sets up the toolbar.
 * setBirthdayResponse turns a BirthdayResponse into either a sectioned list or a no-content panel.
 * Up and Back both just finish the screen.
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
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.NetworkUtil;
import ins.learnerguru.in.newpojo.response.BirthdayResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_birthday_month)
public class BirthdayMonthActivity extends BaseActivity {
    private static final String TAG = "ins.learnerguru.in.activity.birthday.BirthdayMonthActivity";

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

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, "Birthday Month Show All");
        NetworkUtil.setOnNetworkChangeListener(this);
        // The institute id and the EGeneralStatus.YES code are the only arguments besides the
        // activity itself.
        BirthdayApiCalls.getBirthdayByMonth(LGConstants.selectedInstituteData.getId(), EGeneralStatus.YES.getCode(), BirthdayMonthActivity.this);
        setupToolbar();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blanked so the custom title TextView alone carries the birthday heading.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.birthday));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setBirthdayResponse(BirthdayResponse birthdayResponse) {
        // The isEmpty check matches the day screen's size check. A null response, a false success
        // flag, null data or zero entries all show the no-birthday panel instead of the list.
        if (birthdayResponse != null && birthdayResponse.isSuccess() && birthdayResponse.getData() != null && !birthdayResponse.getData().isEmpty()) {
            birthdayListView.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            birthdayListView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            birthdayListView.setLayoutManager(layoutManager);
            // Each response replaces the list with a new layout manager and adapter. The month
            // screen passes 1 where the day screen passes 2.
            BirthdaySectionAdapter birthdaySectionAdapter = new BirthdaySectionAdapter(this, birthdayResponse.getData(), 1);
            birthdayListView.setAdapter(birthdaySectionAdapter);
        } else {
            failure.setVisibility(View.VISIBLE);
            birthdayListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_birthday_available),
                    R.drawable.security_icon, BirthdayMonthActivity.this);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow logs the home-button event, finishes the screen and returns true. Any other
        // item is left to the superclass.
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
