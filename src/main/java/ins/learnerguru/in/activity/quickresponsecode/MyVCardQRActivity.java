/*
 * Shows the signed-in user's contact card as a QR code and lets it be shared. init binds the
 * toolbar and the back button. Then getQRUrl puts the vCard text from getVCard into the chl
 * parameter of a chart-service URL, and Glide loads that image into myQRImage. The share menu item
 * hands the shown image to LGShareUtils.shareBitmap. The back button, the up arrow and the system
 * back key all finish the activity.
 */
package ins.learnerguru.in.activity.quickresponsecode;

import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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
import ins.learnerguru.in.utils.LGShareUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_vcard_qr)
@Fullscreen
public class MyVCardQRActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = MyVCardQRActivity.class.getName();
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

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.add_event));
        setupToolbar();
        goBack.setOnClickListener(this);
        // This institute-user pair is only logged here. The image shows the vCard, not the
        // encrypted value that MyQRActivity uses.
        String mQRValue= LGConstants.newActiveUser.getInstitute_id()+"-"+LGConstants.newActiveUser.getUser_id();
        Log.v(TAG,mQRValue);

        // A missing user, institute or users record makes getVCard throw. The exception is printed
        // and no image is loaded.
        try{
            String qrImageUrl=getQRUrl();
            Glide.with(this).load(qrImageUrl).into(myQRImage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Encoded as in MyQRActivity, so a "&" or a line break in the card reaches the chart service
    // as part of chl.
    private String getQRUrl() throws UnsupportedEncodingException {
        return System.getProperty("lg.chart.url", "https://chart.googleapis.com/chart") + "?chs=300x300&cht=qr&chl=" + URLEncoder.encode(getVCard(), StandardCharsets.UTF_8.name()) + "&choe=UTF-8";
    }

    /**
     * Fills a vCard 2.1 text from LGConstants.newActiveUser, with each property on its own line.
     * The first name serves as both FN and N. Phone and profile image are inserted as returned, so
     * a null prints as "null".
     */
    private String getVCard() {
        String name = LGConstants.newActiveUser.getUsers().getF_name();
        String institute = LGConstants.newActiveUser.getInstitutes().getInstitute_short_name();
        // Falls back to "Staff" when the user has no designation object or its text is empty; for
        // example, "" becomes "Staff".
        String designation = (LGConstants.newActiveUser.getDesignations() == null || LGConstants.newActiveUser.getDesignations().getDesignation() == null || LGConstants.newActiveUser.getDesignations().getDesignation().isEmpty()) ? "Staff" : LGConstants.newActiveUser.getDesignations().getDesignation();
        // A null or empty email both end up as an empty EMAIL value.
        String email = (LGConstants.newActiveUser.getUsers().getEmail_id() == null || LGConstants.newActiveUser.getUsers().getEmail_id().isEmpty()) ? "" : LGConstants.newActiveUser.getUsers().getEmail_id();
        String vcard = "BEGIN:VCARD\n" +
                "VERSION:2.1\n" +
                "FN:" + name + "\n" +
                "N:" + name + "\n" +
                "ORG: " + institute + "\n" +
                "TITLE: " + designation + "\n" +
                "TEL;HOME;VOICE:" + LGConstants.newActiveUser.getUsers().getPhone() + "\n" +
                "PHOTO;JPG:" + LGConstants.newActiveUser.getUsers().getProfile_image() + "\n" +
                "EMAIL;HOME;INTERNET:" + email + "\n" +
                "END:VCARD";
        Log.d(TAG, vcard);
        return vcard;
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
        toolbarTitle.setText(getResources().getString(R.string.my_vcard_qr));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.qr_HomeButton));
                onBackPressed();
                break;
            // Shares whatever myQRImage currently shows, labelled with the user's first name.
            case R.id.menu_share_event:
                Log.d(TAG, "Twitter share");

                LGShareUtils.shareBitmap(LGConstants.newActiveUser.getUsers().getF_name(),myQRImage,this);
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

    /**
     * The share_only_menu resource supplies the menu_share_event item handled above. Returning
     * true makes the menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.share_only_menu, menu);
        return true;
    }
}
