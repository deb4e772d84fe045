/*
 * Lets the user add photos to an existing event, up to five in total, and then saves the event
 * with the new photos. The event comes in the launching intent under "EventItem", and its existing
 * gallery is shown in a horizontal list that snaps one page at a time. A photo picked from the
 * gallery or taken with the camera comes back through onActivityResult and is passed to
 * EventApiCalls for upload, and addGalleryData turns a returned photo name into a list item. Two
 * lists are kept: eventGalleriesList backs the adapter and holds both old and new items, while
 * apiList holds only the items added on this screen and is sent as the content list on save.
 */
package ins.learnerguru.in.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.adapters.event.addgallery.AddEventGalleryAdapter;
import ins.learnerguru.in.apicalls.EventApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.UpdateEvent;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.BottomDialogLayoutUtils;
import ins.learnerguru.in.utils.LGIntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_add_event_gallery)
@Fullscreen
public class AddEventGalleryActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = AddEventGalleryActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolbarTitle;
    @ViewById(R.id.addGallery)
    Button addGallery;
    @ViewById(R.id.uploadGallery)
    ImageView uploadGallery;
    @ViewById(R.id.uploadedGallery)
    RecyclerView uploadedGallery;

    /**
     * Path of the last picked or captured image, set in onActivityResult and passed straight to
     * the upload call.
     */
    String mediaPath;

    AddEventGalleryAdapter adapter;
    Event event;
    /**
     * Both lists are created in init before the adapter is built, and the adapter is given
     * eventGalleriesList itself, so any later change shows after notifyDataSetChanged.
     */
    public List<EventGallery> eventGalleriesList, apiList;

    @Bean
    AnalyticsTools lgAnalyticsTools;


    /**
     * Order matters here: event must be read before its gallery is checked, and the adapter must
     * exist before addPreviousGalleryData calls notifyDataSetChanged. If the intent has no
     * "EventItem" extra, event stays null and the getEvent_galaries call throws.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.add_event));
        event = (Event) getIntent().getSerializableExtra("EventItem");
        setupToolbar();
        eventGalleriesList = new ArrayList<>();
        apiList = new ArrayList<>();
        addGallery.setOnClickListener(this);
        uploadGallery.setOnClickListener(this);
        setEventGalleryAdapter();
        if(event.getEvent_galaries() != null && !event.getEvent_galaries().isEmpty()) {
            addPreviousGalleryData(event.getEvent_galaries());
        }
    }

    /**
     * The galleryLayout, cameraLayout and cancelLayout ids belong to the bottom popup that
     * uploadGallery shows through BottomDialogLayoutUtils, so those cases close the popup after
     * starting the picker. The addGallery button sends the update whether or not any photo was
     * added.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addGallery:
                EventApiCalls.updateEvent(updateEventRequest(), this);
                break;
            case R.id.uploadGallery:
                BottomDialogLayoutUtils.showBottomPopupDialog(this, this);
                break;
            case R.id.galleryLayout:
                LGIntentUtils.galleryImage(this);
                BottomDialogLayoutUtils.hideBottomPopupDialog();
                break;
            case R.id.cameraLayout:
                LGIntentUtils.captureImage(this);
                BottomDialogLayoutUtils.hideBottomPopupDialog();
                break;
            case R.id.cancelLayout:
                BottomDialogLayoutUtils.hideBottomPopupDialog();
                break;
        }
    }

    /**
     * Callback for the update request: a null or unsuccessful response shows a toast and leaves
     * the user on this screen so they can try again.
     */
    public void setUpdateEventResponse(LGResponse response) {
        if (response != null && response.isSuccess()) {
            goToSelectedScreen(this, LandingActivity_.class);
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolbarTitle.setText(getResources().getString(R.string.add_event));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled; a cancelled pick just logs the
        // result code.
        if (data != null && resultCode == Activity.RESULT_OK) {
            mediaPath = LGIntentUtils.getMediaPath(requestCode, resultCode, data, this);
            Log.d(TAG, String.valueOf(mediaPath));
            // No upload is started when no path could be resolved from the result.
            if(mediaPath != null) {
            EventApiCalls.uploadGallery(mediaPath, this);
            }
        } else {
            Log.d(TAG, String.valueOf(resultCode));
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LGIntentUtils.GALLERY_REQUEST) {
            // A denied permission does nothing, so the user must tap again to trigger a new
            // request.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                LGIntentUtils.galleryImage(this);
            }
        } else if (requestCode == LGIntentUtils.CAMERA_REQUEST) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                LGIntentUtils.captureImage(this);
            }
        }
    }

    /**
     * The snap helper is attached only when no fling listener is set yet, because attaching a
     * SnapHelper to a RecyclerView that already has an OnFlingListener throws
     * IllegalStateException.
     */
    private void setEventGalleryAdapter() {
        uploadedGallery.setVisibility(View.VISIBLE);
        uploadedGallery.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        uploadedGallery.setLayoutManager(layoutManager);
        SnapHelper helper = new PagerSnapHelper();
        if (uploadedGallery.getOnFlingListener() == null)
            helper.attachToRecyclerView(uploadedGallery);
        adapter = new AddEventGalleryAdapter(this, eventGalleriesList);
        uploadedGallery.setAdapter(adapter);
    }


    /**
     * Title, dates and description are copied unchanged from the event that was passed in; only
     * the content list is new, and it holds just the items in apiList, so items saved earlier are
     * not sent again.
     */
    private UpdateEvent updateEventRequest() {
        UpdateEvent request = new UpdateEvent();
        request.setEvent_id(event.getId());
        request.setUser_id(LGConstants.newActiveUser.getUser_id());
        request.setTitle(event.getTitle());
        request.setStart_date(event.getStart_date());
        request.setEnd_date(event.getEnd_date());
        request.setDescription(event.getDescription());
        request.setContent_list(apiList);
        Log.d(TAG, request.toString());
        return request;
    }

    /**
     * An id of 0 marks an item that is not yet stored on the server, and removeGalleryData relies
     * on this to skip the delete call. The URL is built from the selected institute id and the
     * photo name, so institute 12 and "a.jpg" give a path ending in college/12/event/a.jpg.
     */
    public void addGalleryData(String fileName) {
        EventGallery galleryData = new EventGallery();
        galleryData.setContent_type_id(0);
        galleryData.setId(0);
        galleryData.setContent_url("https://www.app-host.example/cdn/college/" + LGConstants.selectedInstituteData.getId()
                + "/event/" + fileName);
        eventGalleriesList.add(galleryData);
        apiList.add(galleryData);
        Log.d(TAG, String.valueOf(eventGalleriesList.size()));
        adapter.notifyDataSetChanged();
        checkUploadMaxCount();
    }

    /**
     * Removal matches the item through equals. An item with a nonzero id was saved before, so its
     * delete request goes to the server at once rather than when the event is saved; an item with
     * id 0 is only dropped from the displayed list.
     */
    public void removeGalleryData(EventGallery galleryData) {
        eventGalleriesList.remove(galleryData);
        apiList.remove(galleryData);
        Log.d(TAG, String.valueOf(eventGalleriesList.size()));
        if(galleryData.getId() != 0) {
            EventApiCalls.deleteGallery(galleryData.getId(), this);
        }
        adapter.notifyDataSetChanged();
        checkUploadMaxCount();
    }

    private void addPreviousGalleryData(List<EventGallery> previousList) {
        eventGalleriesList.addAll(previousList);
        adapter.notifyDataSetChanged();
        checkUploadMaxCount();
    }

    /**
     * Hides the upload button once the list reaches five items. For example, four existing photos
     * plus one new one give 5 and hide it, and removing one brings it back. An empty list leaves
     * the visibility as it was.
     */
    private void checkUploadMaxCount() {
        if ((eventGalleriesList != null) && (!eventGalleriesList.isEmpty())) {
            if (eventGalleriesList.size() >= 5) {
                uploadGallery.setVisibility(View.GONE);
            } else {
                uploadGallery.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow reports an analytics event and then closes the screen through
            // onBackPressed.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back only finishes this screen; no update request is sent.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
