/*
 * Shows one daily happening passed in the intent under "DailyHappeningItem", or a no-content panel
 * when none was passed. init() reads the item, sets up the toolbar title and then fills the
 * banner, name, time range and description. Edit and disable buttons appear according to the
 * signed-in user's permissions. Edit opens the edit screen with the same item. Disable asks for
 * confirmation, then hands this activity to DailyHappeningApiCalls, and
 * setDisableDailyHappeningResponse closes the screen on a successful response.
 */
package ins.learnerguru.in.activity.dailyhappenings;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.DailyHappeningApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappening;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_daily_happening_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class DailyHappeningDetailsActivity extends BaseActivity {

    private static final String TAG = DailyHappeningDetailsActivity.class.getName();
    // Set from the launching intent in init(); null when the extra is absent, and that case
    // selects the failure panel.
    DailyHappening dailyHappening;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;

    @ViewById(R.id.dailyHappeningBanner)
    ImageView dailyHappeningBanner;
    @ViewById(R.id.dailyHappeningName)
    TextView dailyHappeningName;
    @ViewById(R.id.dailyHappeningDateLayout)
    RelativeLayout dailyHappeningDateLayout;
    @ViewById(R.id.dailyHappeningDate)
    TextView dailyHappeningDate;
    @ViewById(R.id.mainLayout)
    NestedScrollView mainLayout;

    @ViewById(R.id.dailyHappeningDescriptionDetails)
    CardView dailyHappeningDescriptionDetails;
    @ViewById(R.id.dailyHappeningDescription)
    MathJaxWebView dailyHappeningDescription;

    @ViewById(R.id.disableDailyHappening)
    LinearLayout disableDailyHappening;

    @ViewById(R.id.editDailyHappening)
    LinearLayout editDailyHappening;


    @AfterViews
    public void init() {
        // Read before setToolbar, which needs it for the title; the cast expects the extra to have
        // been stored as a DailyHappening.
        dailyHappening = (DailyHappening) getIntent().getSerializableExtra("DailyHappeningItem");
        setToolbar();
        setDailyHappeningData(dailyHappening);
    }

    public void setDailyHappeningData(DailyHappening dailyHappening) {
        // With no item, the failure panel replaces the scroll content and shows the no-content
        // message; the edit and disable controls keep their layout visibility and get no click
        // handlers.
        if (dailyHappening == null) {
            failure.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getString(R.string.no_dailyHappening_available), R.drawable.security_icon, this);
        }else {
            mainLayout.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setImageFromUrl(dailyHappening.getImage_url(),dailyHappeningBanner);
            LGStringUtils.checkAndsetView(dailyHappeningName, dailyHappening.getTitle());
            // The time line joins the formatted start and end times with " - "; each is converted
            // from the "yyyy-MM-dd hh:mm:ss a" pattern to the hour-and-minute "hh:mm aaa" pattern.
            LGStringUtils.checkAndsetView(dailyHappeningDateLayout,dailyHappeningDate,LGDateUtils.getDateFormat(dailyHappening.getFrom_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa") + " - " + LGDateUtils.getDateFormat(dailyHappening.getTo_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa"));

            // The description card is shown only when validateString accepts the text; otherwise
            // the whole card is hidden.
            if (LGValidationUtils.validateString(dailyHappening.getDescription())) {
                dailyHappeningDescription.setText(dailyHappening.getDescription());
                dailyHappeningDescriptionDetails.setVisibility(View.VISIBLE);
            } else
                dailyHappeningDescriptionDetails.setVisibility(View.GONE);

            //  Daily Happening Edit & Disable

            LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
            // Edit is gated by the EDIT_EVENT permission code and disable by REMOVE_EVENT, both
            // checked for the user held in LGConstants.newActiveUser.
            boolean canEditDailyHappeningItem = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.EDIT_EVENT.getCode());
            boolean canDisableDailyHappeningItem = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.REMOVE_EVENT.getCode());

            // Listeners are still attached below when a control is hidden, but a GONE view cannot
            // be tapped.
            editDailyHappening.setVisibility(canEditDailyHappeningItem ? View.VISIBLE : View.GONE);
            disableDailyHappening.setVisibility(canDisableDailyHappeningItem ? View.VISIBLE : View.GONE);

            editDailyHappening.setOnClickListener(v -> {
                // When checkInternetStatus returns false the tap does nothing.
                if (!LGTools.checkInternetStatus())
                    return;
                Intent dailyHappeningIntent = new Intent(DailyHappeningDetailsActivity.this, EditDailyHappeningActivity_.class);
                // Passes the same object under the same extra key that this screen reads in
                // init().
                dailyHappeningIntent.putExtra("DailyHappeningItem",dailyHappening);
                startActivity(dailyHappeningIntent);
            });

            disableDailyHappening.setOnClickListener(v -> {
                if (!LGTools.checkInternetStatus())
                    return;
                // Disabling goes through a confirmation dialog before any request is made.
                showDisableAlertDialog();
            });
        }
    }

    //set Disable Api Response
    public void setDisableDailyHappeningResponse(LGResponse response) {
        // A null response, or one whose isSuccess is false, keeps the screen open with a toast;
        // success closes it.
        if(response != null && response.isSuccess()){
            finish();
        }else
            LGTools.showToast(getString(R.string.unable_proceed));
    }

    public void showDisableAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do You Want To Disable This DailyHappening");
        // The positive slot is labelled "No" and only dismisses the dialog; the negative slot,
        // labelled "Yes", makes the request.
        builder.setPositiveButton("No",
                (dialog, which) -> dialog.cancel());

        // This activity is handed to deleteDailyHappening along with the user id and the item id.
        builder.setNegativeButton("Yes",
                (dialog, which) -> DailyHappeningApiCalls.deleteDailyHappening(LGConstants.newActiveUser.getUser_id(), dailyHappening.getId(),DailyHappeningDetailsActivity.this));
        builder.create().show();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so only the custom toolBarTitle view shows the name,
        // which falls back to an empty string when no item was passed.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(dailyHappening != null ? dailyHappening.getTitle() : "");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow arrives as android.R.id.home; an event with an empty name
                // is reported before leaving.
                lgAnalyticsTools.reportEvents(this, "");
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity and does not call the superclass handler.
        finish();
    }
}
