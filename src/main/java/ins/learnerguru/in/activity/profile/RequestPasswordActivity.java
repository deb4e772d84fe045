/*
 * Screen that asks the server to send a password for a mobile number. After the views are bound,
 * init reports an analytics event, attaches the one button to onClick and sets up the toolbar. A
 * click checks connectivity and that the number field is filled. It then builds a RequestPassword
 * from the shared selected institute, the stored device token and the typed number, and passes it
 * to CommonApiCalls along with this activity. setRequestPasswordResponse, the up button and back
 * all finish the screen.
 */
package ins.learnerguru.in.activity.profile;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.RequestPassword;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.LogFlag;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_request_password)
@Fullscreen
@WindowFeature(
        {
                Window.FEATURE_NO_TITLE,
                Window.FEATURE_ACTION_BAR_OVERLAY
        })
public class RequestPasswordActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = RequestPasswordActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolbarTitle;

    @ViewById(R.id.mobileNumberInput)
    TextInputLayout mobileNumberInput;

    @ViewById(R.id.holderMobileNumber)
    TextInputEditText holderMobileNumber;

    @ViewById(R.id.requestPasswordBtn)
    Button requestPasswordBtn;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Runs only after the annotated view fields are bound, so it can use the button and toolbar;
    // before that they are null.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.request_password));
        setClicklistener();
        setupToolbar();
    }

    private void setClicklistener() {
        requestPasswordBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.requestPasswordBtn:
                // With no connection the click is dropped here, and this method shows no toast of
                // its own.
                if (!LGTools.checkInternetStatus())
                    return;

                if (checkValidation()) {
                    // Logging is gated by LogFlag.bLogOn. requestPassword() builds a separate
                    // object from the one sent on the next line, but both read the same current
                    // field values.
                    if (LogFlag.bLogOn) Log.e(TAG, "requestPassword=======" + requestPassword().toString());
                    CommonApiCalls.requestPassword(requestPassword(),this);

                } else {
                    LGTools.showToast("Please Fill All Details");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(RequestPasswordActivity.this, getString(R.string.change_password));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar on the line above, so
        // these two lines must keep their order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so the only visible title is the custom toolbarTitle
        // TextView.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolbarTitle.setText(getResources().getString(R.string.request_password));
    }

    // Ignores what the response holds and closes the screen in every case.
    public void setRequestPasswordResponse(LGResponse response){
        finish();
    }

    private RequestPassword requestPassword(){
        RequestPassword requestPassword = new RequestPassword();
        // Reads the static LGConstants.selectedInstituteData, so an institute must already be
        // selected before this screen sends a request.
        requestPassword.setInstitute_id(LGConstants.selectedInstituteData.getId());
        requestPassword.setFcm_token(LGSharedPreferences.getString("deviceToken"));
        // The number is sent exactly as typed; emptiness is the only check applied to it.
        requestPassword.setMobile_no(holderMobileNumber.getText().toString());
        return requestPassword;
    }

    // ret starts true and is cleared only when the mobile number field fails validateEmpty.
    private boolean checkValidation() {
        boolean ret = true;

        if (!LGValidationUtils.validateEmpty(holderMobileNumber, mobileNumberInput, getString(R.string.mobile_number))) ret = false;

        return ret;
    }

    // Finishes directly instead of using the default back handling; the up button reaches here
    // too.
    @Override
    public void onBackPressed() {
        finish();
    }
}
