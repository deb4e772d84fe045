/*
 * Reads a serialized Event from the intent, renders it as a text calendar entry and shows that
 * entry as a QR image, which Glide loads from a chart-service URL. init runs once the views are
 * bound. It reports an analytics event, stores the event, sets up the toolbar and back button, and
 * only then builds the URL, so getVEvent reads the stored event. The back button, the toolbar home
 * arrow and the system back all end in finish().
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
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.utils.LGDateUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

/**
 * Shows the event passed under "EventItem" as a calendar-entry (VEVENT) QR code, loaded from the
 * chart service as MyQRActivity does.
 */
@EActivity(R.layout.activity_event_cal_qr)
@Fullscreen
public class MyEventCalQRActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = MyEventCalQRActivity.class.getName();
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

    /**
     * Null when the intent carries no EventItem extra; setupToolbar then leaves the title
     * untouched.
     */
    Event event;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.add_event));
        event = (Event) getIntent().getSerializableExtra("EventItem");
        setupToolbar();
        goBack.setOnClickListener(this);
        // A missing event or an unparsable date leaves the image empty.
        try {
            // The base URL can be replaced through the lg.chart.url system property. The whole
            // entry is encoded into chl, so its newlines become %0A and its spaces become +.
            // encode with a charset name declares UnsupportedEncodingException, and the catch
            // below absorbs that as well.
            String qrImageUrl = System.getProperty("lg.chart.url", "https://chart.googleapis.com/chart") + "?chs=300x300&cht=qr&chl=" + URLEncoder.encode(getVEvent(), StandardCharsets.UTF_8.name()) + "&choe=UTF-8";
            Glide.with(this).load(qrImageUrl).into(myQRImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getVEvent() {
        // The source pattern has a 12-hour clock with an AM/PM marker. The target pattern has a
        // 24-hour clock with a literal T between date and time, the compact form used by DTSTART
        // and DTEND.
        String from = "yyyy-MM-dd hh:mm:ss a", to = "yyyyMMdd'T'HHmmss";
        String vevent = "BEGIN:VEVENT\n" +
                "SUMMARY:" + event.getTitle() + "\n" +
                "DTSTART:" + LGDateUtils.getDateFormat(event.getStart_date(), from, to) + "\n" +
                "DTEND:" + LGDateUtils.getDateFormat(event.getEnd_date(), from, to) + "\n" +
                "LOCATION:" + LGConstants.selectedInstituteData.getIns_address() + "\n" +
                "END:VEVENT";
        // The built entry is logged only when the shared log flag is on.
        if (bLogOn) Log.d(TAG, vevent);
        return vevent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goBack:
                // Handled through onBackPressed, which in this class only finishes.
                onBackPressed();
                break;
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so that only the custom title view shows text.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        if (event != null) {
            toolbarTitle.setText(event.getTitle());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.qr_HomeButton));
                onBackPressed();
                break;
            default:
                // Other menu items get the default handling, and its result is returned.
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
