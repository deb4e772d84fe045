/*
 * Lists the gallery of the selected institute. init reports an analytics event, sets up the
 * toolbar with up navigation, and requests the gallery through HomeApiCalls using the id of
 * LGConstants.selectedInstituteData, passing this activity along. The public setResponse takes an
 * InstituteGalleryResponse and shows either the RecyclerView with an InsGalleryAdapter or a
 * failure panel with a no-gallery message.
 */
package ins.learnerguru.in.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.adapters.gallery.InsGalleryAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.InsGallery;
import ins.learnerguru.in.newpojo.response.InstituteGalleryResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * Full-screen activity. Its view and bean fields are filled in before init runs.
 */
@EActivity(R.layout.activity_gallery)
@Fullscreen
public class InstituteGalleryActivity extends BaseActivity {

    private static final String TAG = InstituteGalleryActivity.class.getName();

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

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.gallery));
        setupToolbar();
        // Relies on LGConstants.selectedInstituteData already being set, as
        // InstituteDetailsActivity.init does, because the id is read without a check.
        HomeApiCalls.getInstituteGallery(LGConstants.selectedInstituteData.getId(), this);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.gallery));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(InstituteGalleryResponse instituteGalleryResponse) {
        // Any exception while filling the views is printed and swallowed, leaving the list and
        // failure panel as they were.
        try {

            // A null response, null data or an empty list all take the same path. For example, a
            // response whose data is an empty list hides the list and shows the failure panel with
            // the no_gallery_found text.
            if (instituteGalleryResponse == null || instituteGalleryResponse.getData() == null || instituteGalleryResponse.getData().isEmpty()) {
                galleryList.setVisibility(View.GONE);
                failure.setVisibility(View.VISIBLE);
                LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_gallery_found), R.drawable.security_icon, this);
                return;
            }

            galleryList.setVisibility(View.VISIBLE);
            failure.setVisibility(View.GONE);
            setAdapter(instituteGalleryResponse.getData());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the RecyclerView field of the same name, which is why the view is
     * always reached through this.
     */
    private void setAdapter(List<InsGallery> galleryList) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.galleryList.setLayoutManager(layoutManager);
        // Item decorations are added, not replaced, so each call to setAdapter adds one more
        // divider decoration to the same RecyclerView.
        this.galleryList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        InsGalleryAdapter insGalleryAdapter = new InsGalleryAdapter(this, galleryList);

        // Nested scrolling is turned off so the list does not take part in a parent's
        // nested-scroll handling.
        this.galleryList.setNestedScrollingEnabled(false);
        this.galleryList.setAdapter(insGalleryAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Unlike the details screen, back here always just finishes, whatever the login state.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
