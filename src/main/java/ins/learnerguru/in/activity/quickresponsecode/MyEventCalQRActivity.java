package ins.learnerguru.in.activity.quickresponsecode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.utils.LGDateUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

/**
 * Shows the event passed under "EventItem" as a calendar-entry (VEVENT) QR code, drawn on the
 * device.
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

    Event event;

    @AfterViews
    public void init() {
        event = (Event) getIntent().getSerializableExtra("EventItem");
        setupToolbar();
        goBack.setOnClickListener(this);
        // A missing event or an unparsable date leaves the image empty.
        try {
            myQRImage.setImageBitmap(qrBitmap(getVEvent()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getVEvent() {
        String from = "yyyy-MM-dd hh:mm:ss a", to = "yyyyMMdd'T'HHmmss";
        String vevent = "BEGIN:VEVENT\n" +
                "SUMMARY:" + event.getTitle() + "\n" +
                "DTSTART:" + LGDateUtils.getDateFormat(event.getStart_date(), from, to) + "\n" +
                "DTEND:" + LGDateUtils.getDateFormat(event.getEnd_date(), from, to) + "\n" +
                "LOCATION:" + LGConstants.selectedInstituteData.getIns_address() + "\n" +
                "END:VEVENT";
        if (bLogOn) Log.d(TAG, vevent);
        return vevent;
    }

    /** Encodes text as a 300x300 black-on-white QR bitmap. */
    static Bitmap qrBitmap(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.goBack) {
            onBackPressed();
        }
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        if (event != null) {
            toolbarTitle.setText(event.getTitle());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.qr_HomeButton));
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
