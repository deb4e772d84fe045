/*
 * Shows the profile of the institute held in LGConstants.selectedInstituteData: name, logo, app
 * version name, address, email, phone, website, social links and, for admin, manager or principal
 * users only, an SMS balance line. init runs once the views are bound. It logs an analytics event,
 * fills the views from the shared static LGConstants state, attaches click listeners and sets up
 * the toolbar, in that order. Taps on the website, social and partner rows first check
 * connectivity and then open a URL in the browser, and the QR button opens the location QR screen.
 * Back and the toolbar home arrow both close the screen.
 */
package ins.learnerguru.in.activity.profile;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.quickresponsecode.MyInsLocationQRActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Institutes;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGStringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_institute_profile)
@Fullscreen
public class InstituteProfileActivity extends BaseActivity implements View.OnClickListener {

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.insImage)
    ImageView insImage;
    @ViewById(R.id.smsBalance)
    TextView smsBalance;
    @ViewById(R.id.title)
    TextView toolbarTitle;
    @ViewById(R.id.insName)
    TextView insName;
    @ViewById(R.id.patnerSite)
    TextView patnerSite;
    @ViewById(R.id.versionCode)
    TextView versionCode;
    @ViewById(R.id.locationLayout)
    RelativeLayout locationLayout;
    @ViewById(R.id.insAddress)
    TextView insAddress;
    @ViewById(R.id.mailLayout)
    RelativeLayout mailLayout;
    @ViewById(R.id.insEmail)
    TextView insEmail;
    @ViewById(R.id.phoneLayout)
    RelativeLayout phoneLayout;
    @ViewById(R.id.insPhone)
    TextView insPhone;
    @ViewById(R.id.webLayout)
    RelativeLayout webLayout;
    @ViewById(R.id.changePasswordLayout)
    ImageView changePasswordLayout;
    @ViewById(R.id.locationQRButton)
    ImageView locationQRButton;
    @ViewById(R.id.insWeb)
    TextView insWeb;
    @ViewById(R.id.twitterLayout)
    RelativeLayout twitterLayout;
    @ViewById(R.id.insTwitter)
    TextView insTwitter;
    @ViewById(R.id.fbLayout)
    RelativeLayout fbLayout;
    @ViewById(R.id.insFb)
    TextView insFb;
    @ViewById(R.id.smsBalanceLayout)
    RelativeLayout smsBalanceLayout;

    @Bean
    AnalyticsTools lgAnalyticsTools;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this,getString(R.string.profile));
        // setValues may call finish() when no institute is selected, but init keeps going, so
        // clickListener and setToolbar still run on the closing activity.
        setValues();
        clickListener();
        setToolbar();
    }


    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolbarTitle.setText(getString(R.string.profile));
    }

    private void setValues() {
        // Any exception in the body is caught and only printed, so a failure part way through
        // leaves the later views with their layout defaults. An example is a null
        // LGConstants.newActiveUser at the logo lookup.
        try {
            Institutes institutes = LGConstants.selectedInstituteData;
            if(institutes == null) {
                finish();
                return;
            }

            LGStringUtils.checkAndsetView(insName,institutes.getIns_name());
            // The logo comes from the active user's institute, not from selectedInstituteData, so
            // the picture and the other fields are read from two different objects.
            String insUrl = LGConstants.newActiveUser.getInstitutes().getLogo_url();
            // Glide crops the logo to a circle and shows no_image while it loads.
            Glide.with(this).load(insUrl).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.no_image)).into(insImage);

            // The button is shown by default and hidden unless both coordinates are non-null and
            // strictly positive. For example, latitude 12.9 with longitude 0 hides it, and 12.9
            // with 77.6 keeps it visible.
            locationQRButton.setVisibility(View.VISIBLE);
            if(institutes.getLatitude() == null || institutes.getLatitude() <= 0
                    || institutes.getLongitude() == null || institutes.getLongitude() <=0) {
                locationQRButton.setVisibility(View.GONE);
            }
            // For users who pass isAuthority the text becomes "SMS Balance : " plus the count, and
            // every other user gets an empty string here.
            String smsCount = isAuthority() ? "SMS Balance : "+ institutes.getSms_count() : "";
            LGStringUtils.checkAndsetView(versionCode, BuildConfig.VERSION_NAME);
            LGStringUtils.checkAndsetView(locationLayout,insAddress,institutes.getIns_address());
            LGStringUtils.checkAndsetView(mailLayout,insEmail,institutes.getIns_email_id());
            LGStringUtils.checkAndsetView(phoneLayout,insPhone,institutes.getIns_contact_number());
            LGStringUtils.checkAndsetView(webLayout,insWeb,institutes.getIns_website_url());
            LGStringUtils.checkAndsetView(fbLayout,insFb,institutes.getFb_url());
            LGStringUtils.checkAndsetView(twitterLayout,insTwitter,institutes.getTwitter_url());
            LGStringUtils.checkAndsetView(smsBalanceLayout,smsBalance,smsCount);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the current user's user_type three times and compares it with the codes of
     * USER_TYPE_ADMIN, USER_TYPE_MANAGER and USER_TYPE_PRINCIPAL. It returns true on any match, so
     * every other type, such as a student, gets false.
     */
    private boolean isAuthority() {
        return LGConstants.newActiveUser.getUsers().getUser_type() == EUserType.USER_TYPE_ADMIN.getCode() ||
                LGConstants.newActiveUser.getUsers().getUser_type() == EUserType.USER_TYPE_MANAGER.getCode() ||
                LGConstants.newActiveUser.getUsers().getUser_type() == EUserType.USER_TYPE_PRINCIPAL.getCode();
    }

    @Override
    public void onClick(View view) {
        // Only the five views registered in clickListener send clicks here. The mail, phone,
        // location and SMS rows have no listener, so they have no case.
        switch (view.getId()) {
            case R.id.patnerSite:
                // When LGTools reports no connection the click is dropped before any browser
                // intent is built.
                if(!LGTools.checkInternetStatus()) {
                    return;
                }
                LGIntentUtils.openUrlInBrowser(this,"https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                break;
            case R.id.webLayout:
                if(!LGTools.checkInternetStatus()) {
                    return;
                }
                // The URL is whatever text setValues put into the view, so the website row opens
                // the displayed institute value as it stands.
                LGIntentUtils.openUrlInBrowser(this,insWeb.getText().toString());
                break;
            case R.id.twitterLayout:
                if(!LGTools.checkInternetStatus()) {
                    return;
                }
                LGIntentUtils.openUrlInBrowser(this,insTwitter.getText().toString());
                break;
            case R.id.fbLayout:
                if(!LGTools.checkInternetStatus()) {
                    return;
                }
                LGIntentUtils.openUrlInBrowser(this,insFb.getText().toString());
                break;
            case R.id.locationQRButton:
                if(!LGTools.checkInternetStatus()) {
                    return;
                }
                // goToSelectedScreen comes from BaseActivity and receives the QR activity class to
                // open.
                goToSelectedScreen(this, MyInsLocationQRActivity_.class);
                break;
        }
    }

    /**
     * Must run after the views are bound, because every field used here is set only by the view
     * binding.
     */
    private void clickListener() {
        patnerSite.setOnClickListener(this);
        locationQRButton.setOnClickListener(this);
        twitterLayout.setOnClickListener(this);
        fbLayout.setOnClickListener(this);
        webLayout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so the toolbar home arrow, which routes through
        // here, ends the screen the same way.
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow is enabled in setToolbar. It logs its own analytics event before
        // delegating to onBackPressed.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
