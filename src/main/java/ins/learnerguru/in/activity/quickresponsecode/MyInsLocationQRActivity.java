/*
 * Turns the institute in the shared LGConstants selection into a geo: URI and shows it as a QR
 * image, which Glide fetches from a chart-service URL. init runs after view binding. It reports an
 * analytics event, titles the toolbar with the institute name, wires the back button and then
 * builds the URL. The back button, the toolbar home arrow and the system back all end in finish().
 */
package ins.learnerguru.in.activity.quickresponsecode;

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
import ins.learnerguru.in.newpojo.response.CommonResponse.Institutes;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * Shows the selected institute's latitude and longitude as a "geo:" QR code, loaded from the chart
 * service as MyQRActivity does.
 */
@EActivity(R.layout.activity_ins_location_qr)
@Fullscreen
public class MyInsLocationQRActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = MyInsLocationQRActivity.class.getName();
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
        // Reported on every init call, before any view setup.
        lgAnalyticsTools.reportEvents(this, getString(R.string.add_event));
        setupToolbar();
        goBack.setOnClickListener(this);
        // A missing institute or location leaves the image empty.
        try {
            Institutes institutes = LGConstants.selectedInstituteData;
            // Example: latitude 12.5 and longitude 77.25 give geo:12.5,77.25, which encodes as
            // geo%3A12.5%2C77.25. The getters' values are joined as text just as they are
            // returned.
            String urlencodeVal = URLEncoder.encode("geo:" + institutes.getLatitude() + "," + institutes.getLongitude(), StandardCharsets.UTF_8.name());
            // The base URL can be replaced through the lg.chart.url system property. The encoded
            // geo text goes into the chl parameter.
            String qrImageUrl = System.getProperty("lg.chart.url", "https://chart.googleapis.com/chart") + "?chs=300x300&cht=qr&chl=" + urlencodeVal + "&choe=UTF-8";
            Glide.with(this).load(qrImageUrl).into(myQRImage);
        } catch (Exception e) {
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
        // The action bar title is cleared so that the custom title view carries the name.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        // Reads the shared selection directly; a null selection leaves the title empty instead of
        // failing.
        if (LGConstants.selectedInstituteData != null) {
            toolbarTitle.setText(LGConstants.selectedInstituteData.getIns_name());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                // Logs the home-arrow tap before leaving the screen.
                lgAnalyticsTools.reportEvents(this, getString(R.string.qr_HomeButton));
                onBackPressed();
                break;
            default:
                // Menu items other than home get the default handling, and its result is returned.
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        // Calls finish() without calling the superclass onBackPressed.
        finish();
    }
}
