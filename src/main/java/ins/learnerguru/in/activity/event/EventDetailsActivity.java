/*
 * Shows one event passed in through the intent: a banner from its first gallery image, the title,
 * the date range, an optional description and a horizontal snapping gallery. When no event arrived
 * it shows a failure panel instead. init stores the event before setToolbar and setEventData run,
 * because both read it. The edit, add-gallery and disable buttons appear only when the active user
 * holds the matching permission, and each first checks the network. The same event object is
 * passed to the edit, add-gallery and QR screens under the "EventItem" key, and the options menu
 * adds calendar and share actions.
 */
package ins.learnerguru.in.activity.event;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Menu;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.quickresponsecode.MyEventCalQRActivity_;
import ins.learnerguru.in.adapters.event.gallery.EventGalleryAdapter;
import ins.learnerguru.in.apicalls.EventApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Event;
import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGShareUtils;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.MathJaxWebView;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_event_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class EventDetailsActivity extends BaseActivity {

    private static final String TAG = EventDetailsActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.eventBanner)
    ImageView eventBanner;
    @ViewById(R.id.eventName)
    TextView eventName;
    @ViewById(R.id.eventDateLayout)
    RelativeLayout eventDateLayout;
    @ViewById(R.id.eventDate)
    TextView eventDate;
    @ViewById(R.id.mainLayout)
    NestedScrollView mainLayout;
    @ViewById(R.id.eventDescriptionDetails)
    CardView eventDescriptionDetails;
    @ViewById(R.id.eventDescription)
    MathJaxWebView eventDescription;
    @ViewById(R.id.eventGalleryListView)
    RecyclerView eventGalleryListView;
    @ViewById(R.id.galleryDetails)
    CardView galleryDetails;
    @ViewById(R.id.disableEvent)
    LinearLayout disableEvent;
    @ViewById(R.id.editEvent)
    LinearLayout editEvent;
    @ViewById(R.id.addGallery)
    LinearLayout addGallery;
    // Set once in init from the intent and read later by the menu handler and the disable dialog;
    // it is null when the extra is absent.
    Event event;

    @AfterViews
    public void init() {
        // This is the same key used below when handing the event to the next screens.
        event = (Event) getIntent().getSerializableExtra("EventItem");
        // The order matters: setToolbar reads the event field for the title, so the field must
        // already be assigned.
        setToolbar();
        setEventData(event);
    }

    // A null event hides the main content, shows the no-event message and returns before any
    // button is wired; otherwise every section is filled and the three action buttons are set up.
    public void setEventData(Event event){
        if(event==null){
            failure.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent,noContentImage,getString(R.string.no_event_available),R.drawable.security_icon,this);
            return;
        }
        mainLayout.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);
        // Besides choosing the banner source, this call shows or hides the gallery card and fills
        // its list.
        EventGallery galary = getRandomImage(event.getEvent_galaries());
        // The URL stays empty unless the first gallery entry has a non-empty content URL.
        String imageUrl = "";
        if(galary!=null && galary.getContent_url()!=null && !galary.getContent_url().isEmpty())
            imageUrl=galary.getContent_url();
        setImageFromUrl(imageUrl,eventBanner);
        LGStringUtils.checkAndsetView(eventName,event.getTitle());
        LGStringUtils.checkAndsetView(eventDateLayout,eventDate, LGDateUtils.setEventDetailDate(event.getStart_date(),event.getEnd_date()));
        // The description card is shown only when the text passes validateString; otherwise the
        // whole card is hidden.
        if(LGValidationUtils.validateString(event.getDescription())){
            eventDescription.setText(event.getDescription());
            eventDescriptionDetails.setVisibility(View.VISIBLE);
        }else {
            eventDescriptionDetails.setVisibility(View.GONE);
        }
        LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
        // Edit-event rights control both the add-gallery and the edit buttons, while remove-event
        // rights alone control the disable button.
        boolean canEditEvent = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.EDIT_EVENT.getCode());
        boolean removePr = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.REMOVE_EVENT.getCode());
        addGallery.setVisibility(canEditEvent?View.VISIBLE:View.GONE);
        editEvent.setVisibility(canEditEvent?View.VISIBLE:View.GONE);
        disableEvent.setVisibility(removePr?View.VISIBLE:View.GONE);
        // Each listener returns without doing anything when checkInternetStatus reports no
        // connection.
        addGallery.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus())
                return;
            Intent intent = new Intent(this, AddEventGalleryActivity_.class);
            intent.putExtra("EventItem", event);
            startActivity(intent);
        });
        editEvent.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus())
                return;
            Intent intent = new Intent(this, EditEventActivity_.class);
            intent.putExtra("EventItem", event);
            startActivity(intent);
        });
        disableEvent.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus())
                return;
           showDisableAlertDialog();
        });
    }

    // The screen closes only for a non-null response whose isSuccess is true; a null or
    // unsuccessful response leaves it open and shows the unable-to-proceed toast.
    public void setDisableEventResponse(LGResponse lgResponse) {
        if (lgResponse != null && lgResponse.isSuccess()) {
            finish();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    // Asks for confirmation before disabling. The "Yes" label is on the negative button, and that
    // button calls deleteEvent with the active user's id, the event id and this activity. The "No"
    // label is on the positive button and only cancels the dialog.
    public void showDisableAlertDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do You Want To Disable This Event");
        builder.setPositiveButton("No", (dialog, which) -> dialog.cancel());
        builder.setNegativeButton("Yes", (dialogInterface, i) -> EventApiCalls.deleteEvent(LGConstants.newActiveUser.getUser_id(), event.getId(), this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // For a non-empty list it returns entry 0, shows the gallery card and loads every entry into
    // the list. For a null or empty list it hides the card and returns null.
    private EventGallery getRandomImage(List<EventGallery> galleries) {
        if(galleries != null && !galleries.isEmpty()){
            galleryDetails.setVisibility(View.VISIBLE);
            setEventGalleryListView(galleries);
            return galleries.get(0);
        }
        galleryDetails.setVisibility(View.GONE);
        return null;
    }

    private void setEventGalleryListView(List<EventGallery> galleries) {//set event gallery
        eventGalleryListView.setVisibility(View.VISIBLE);
        // Turns off nested scrolling so the list does not take part in the enclosing
        // NestedScrollView's scroll handling.
        eventGalleryListView.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        eventGalleryListView.setLayoutManager(llm);
        // PagerSnapHelper makes each fling settle on a single gallery item.
        SnapHelper snapHelper = new PagerSnapHelper();
        // attachToRecyclerView throws IllegalStateException when another OnFlingListener is
        // already set, so this guard lets setEventData run again without attaching a second
        // helper.
        if (eventGalleryListView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(eventGalleryListView);
        }
        EventGalleryAdapter eventGalleryAdapter = new EventGalleryAdapter(this, galleries);
        eventGalleryListView.setAdapter(eventGalleryAdapter);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        if (event != null)
            toolBarTitle.setText(event.getTitle());
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When offline, or with no event, every menu item except home is ignored and reports not handled.
        if (item.getItemId() != android.R.id.home && (event == null || !LGTools.checkInternetStatus()))
            return false;
        switch (item.getItemId()) {
            case R.id.menu_add_alarm_event:
                Log.d(TAG, "Alarm share");
                // event is non-null here; a null event is turned away before the switch.
                LGIntentUtils.addEventToCalendar(this, event.getTitle(), LGConstants.selectedInstituteData.getIns_address(), event.getStart_date(), event.getEnd_date());
                return true;
            case R.id.menu_share_event:
                Log.d(TAG, "Twitter share");
                // The share text is the title and start date, joined by " || ", followed by a web
                // path built from the selected institute's code and the event's pretty URL; the
                // banner view is passed along as the image.
                LGShareUtils.shareBitmap(event.getTitle() + " || " + event.getStart_date() + " || web.learnerguru.com/" + LGConstants.selectedInstituteData.getIns_code() + "/" + event.getPretty_url(), eventBanner, this);
                return true;
            case R.id.menu_show_event_qr:
                Log.d(TAG, "QR share");
                Intent intent = new Intent(this, MyEventCalQRActivity_.class);
                intent.putExtra("EventItem", event);
                startActivity(intent);
                return true;
            case android.R.id.home:
                // Toolbar back is reported with an empty label; onBackPressed then just finishes
                // the activity.
                lgAnalyticsTools.reportEvents(this, "");
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d(TAG, menu.toString());
        // Returning true lets the inflated share menu appear.
        getMenuInflater().inflate(R.menu.share_menu, menu);
        return true;
    }
}
