/*
 * Shows the signed-in user's own QR code. After the views are bound, init reports an analytics
 * event and sets up the toolbar. It then builds the text "instituteId-userId" from
 * LGConstants.newActiveUser, encrypts it with LGEncrytor.encryptAES and URL-encodes it. Glide then
 * loads a QR image from a chart-service URL into myQRImage. The back button, the toolbar up arrow
 * and the system back key all end in onBackPressed, which just finishes the activity.
 * QRScannerActivity reads these codes by decrypting them and splitting on the dash.
 */
package ins.learnerguru.in.activity.quickresponsecode;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.utils.LGEncrytor;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_my_qr)
@Fullscreen
public class MyQRActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = MyQRActivity.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolbarTitle;
    @ViewById(R.id.myQRImage)
    ImageView myQRImage;
    @ViewById(R.id.goBack)
    Button goBack;
    @ViewById(R.id.help_for_qr)
    TextView help_for_qr;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.add_event));
        setupToolbar();
        goBack.setOnClickListener(this);
        // Example: institute 12 and user 345 give "12-345". The scanner accepts only exactly two
        // digit-only parts around a single dash.
        String mQRValue= LGConstants.newActiveUser.getInstitute_id()+"-"+LGConstants.newActiveUser.getUser_id();
        Log.v(TAG,mQRValue);

        // Any exception below, from a missing user record to an encryption failure, skips the
        // remaining steps and is only printed, so the hint or the image may stay empty.
        try{
            String hint=getResources().getString(R.string.qr_help_msg).replace("{name}",LGConstants.newActiveUser.getUsers().getF_name());
            help_for_qr.setText(hint);
            String encreVal= LGEncrytor.encryptAES(mQRValue);
            // Encoding makes any query-reserved character in the encrypted text reach the chart
            // service literally as the chl value.
            String urlencodeVal = URLEncoder.encode(encreVal, StandardCharsets.UTF_8.name());
            String qrImageUrl = System.getProperty("lg.chart.url", "https://chart.googleapis.com/chart") + "?chs=300x300&cht=qr&chl=" + urlencodeVal + "&choe=UTF-8";
            Glide.with(this).load(qrImageUrl).into(myQRImage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                onBackPressed();
                break;
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolbarTitle.setText(getResources().getString(R.string.my_qr));
    }

    /**
     * The up arrow logs its own event before closing. Unhandled items fall through to the base
     * class, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.qr_HomeButton));
                onBackPressed();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
