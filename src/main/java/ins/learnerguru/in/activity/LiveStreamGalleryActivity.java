/*
 * Lists the gallery entries of one live stream passed in the starting intent under
 * "LiveStreamItem", with a button that opens the stream's live URL in the browser. init reads the
 * stream into a field, and then the toolbar and the list are built from it. When the stream has no
 * gallery entries, an empty-state panel with a message and icon replaces the list. The toolbar's
 * up arrow and the back key both just finish the activity.
 */
package ins.learnerguru.in.activity;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.adapters.livestream.LiveStreamGalleryAdapter;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveStream;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveStreamGallery;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_live_stream_gallery)
@Fullscreen
public class LiveStreamGalleryActivity extends BaseActivity {

    private static final String TAG = LiveStreamGalleryActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.galleryList)
    RecyclerView galleryList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.liveStreamBtn)
    Button liveStreamBtn;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Set in init from the intent extra. The toolbar title and the button's click handler both
     * read it.
     */
    LiveStream liveStream;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.gallery));
        // Must be read before setupToolbar, which takes the title from this field.
        liveStream = (LiveStream) getIntent().getSerializableExtra("LiveStreamItem");
        setupToolbar();
        setResponse(liveStream);
        Log.d(TAG, liveStream.toString());

        //Listeners
        liveStreamBtn.setOnClickListener(view -> {
            // Nothing opens while checkInternetStatus reports no connection. The URL is read from
            // the field at the moment the button is tapped.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            LGIntentUtils.openUrlInBrowser(this, liveStream.getLive_url());
        });
    }

    void setupToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The default title is blanked because the stream title goes into the toolbar's own
        // TextView. Home-as-up makes the arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(liveStream.getTitle());
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(LiveStream liveStream) {
        try {
            // Example: a stream with three gallery entries shows the list with three rows. A null
            // stream, a null list or an empty list shows the failure panel with the
            // no_gallery_found text. Exceptions here are printed and not rethrown.
            if (liveStream != null && liveStream.getLive_stream_galleries() != null && !liveStream.getLive_stream_galleries().isEmpty()) {
                galleryList.setVisibility(View.VISIBLE);
                failure.setVisibility(View.GONE);
                setAdapter(liveStream.getLive_stream_galleries());
            } else {
                galleryList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_gallery_found), R.drawable.security_icon, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter(List<LiveStreamGallery> liveStreamGalleryList) {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // A new vertical layout manager, divider and adapter are created on each call.
        galleryList.setLayoutManager(llm);
        galleryList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LiveStreamGalleryAdapter liveStreamGalleryAdapter = new LiveStreamGalleryAdapter(this, liveStreamGalleryList);
        galleryList.setNestedScrollingEnabled(false);
        galleryList.setAdapter(liveStreamGalleryAdapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Logs the home-button event before going back, which here only finishes the
                // activity.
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
