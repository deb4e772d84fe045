/*
 * Shows the details of one live room passed in the starting intent: subject, grade, room id, the
 * live room master's name, date, and start and end times. init runs once the views are bound. It
 * reads the LiveRoom extra, then sets up the toolbar, fills the rows and attaches the click
 * handlers, in that order, because the rows and handlers all read the liveRoom field. The copy
 * icon puts the room id on the clipboard, and the meeting button hands the same id to
 * LGIntentUtils.openUrlInBrowser. Back, from the toolbar or the device, finishes the activity.
 */
package ins.learnerguru.in.activity.liveroom;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveRoom;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGStringUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The layout, fullscreen mode and the two window features declared here are applied by
 * LiveRoomDetailsActivity_ before the content view is set.
 */
@EActivity(R.layout.activity_live_room_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class LiveRoomDetailsActivity extends BaseActivity {
    private static final String TAG = LiveRoomDetailsActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.subjectLayout)
    LinearLayout subjectLayout;
    @ViewById(R.id.subjectTitle)
    TextView subjectTitle;
    @ViewById(R.id.gradeLayout)
    LinearLayout gradeLayout;
    @ViewById(R.id.gradeTitle)
    TextView gradeTitle;
    @ViewById(R.id.meetingIdLayout)
    LinearLayout meetingIdLayout;
    @ViewById(R.id.meetingIdTitle)
    TextView meetingIdTitle;
    @ViewById(R.id.meetingThroughLayout)
    LinearLayout meetingThroughLayout;
    @ViewById(R.id.meetingThroughTitle)
    TextView meetingThroughTitle;
    @ViewById(R.id.copyMeeting)
    ImageView copyMeeting;
    @ViewById(R.id.dateLayout)
    LinearLayout dateLayout;
    @ViewById(R.id.dateTitle)
    TextView dateTitle;
    @ViewById(R.id.startTimeLayout)
    LinearLayout startTimeLayout;
    @ViewById(R.id.startTimeTitle)
    TextView startTimeTitle;
    @ViewById(R.id.endTimeLayout)
    LinearLayout endTimeLayout;
    @ViewById(R.id.endTimeTitle)
    TextView endTimeTitle;
    @ViewById(R.id.meetingButton)
    Button meetingButton;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Set only in init from the intent extra; every other method reads it, so it must hold a
    // LiveRoom before setLiveRoomData or any click handler runs.
    LiveRoom liveRoom;

    @AfterViews
    public void init() {
        // The caller must store a Serializable LiveRoom under the key "liveRoomItem"; the cast
        // throws ClassCastException if another type is stored there.
        liveRoom = (LiveRoom) getIntent().getSerializableExtra("liveRoomItem");
        setToolbar();
        setLiveRoomData();
        setClicklistener();
    }

    // Each row goes through LGStringUtils.checkAndsetView with its layout, its text view and its
    // value, so every row is handled the same way. Subjects, grades and live_room_master are
    // dereferenced directly, so each must be non-null.
    void setLiveRoomData() {
        LGStringUtils.checkAndsetView(subjectLayout, subjectTitle, liveRoom.getSubjects().getName());
        LGStringUtils.checkAndsetView(gradeLayout, gradeTitle, liveRoom.getGrades().getName());
        // The start time is parsed with "yyyy-MM-dd hh:mm:ss a" and formatted twice: as "MMM
        // dd,yyyy" for the date row and as "hh:mm aaa" for the start row. The end time gets only
        // the clock format, so both server times must follow the 12-hour input pattern with its
        // AM/PM marker.
        String date = LGDateUtils.getDateFormat(liveRoom.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy");
        String startTime = LGDateUtils.getDateFormat(liveRoom.getStart_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
        String endTime = LGDateUtils.getDateFormat(liveRoom.getEnd_time(), "yyyy-MM-dd hh:mm:ss a", "hh:mm aaa");
        LGStringUtils.checkAndsetView(meetingIdLayout, meetingIdTitle, liveRoom.getRoom_id());
        LGStringUtils.checkAndsetView(meetingThroughLayout, meetingThroughTitle, liveRoom.getLive_room_master().getName());
        LGStringUtils.checkAndsetView(dateLayout, dateTitle, date);
        LGStringUtils.checkAndsetView(startTimeLayout, startTimeTitle, startTime);
        LGStringUtils.checkAndsetView(endTimeLayout, endTimeTitle, endTime);
    }

    void setClicklistener() {
        copyMeeting.setOnClickListener(view -> {
            ClipboardManager clipboard =
                    (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // "Meeting Id" is only the clip label; the copied text is the room id alone.
            ClipData clip = ClipData.newPlainText("Meeting Id", liveRoom.getRoom_id());
            // getSystemService may return null, so the clip is set only when a manager exists; the
            // toast shows in either case.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            LGTools.showToast("Meeting Id Copied..");
        });
        meetingButton.setOnClickListener(view -> {
            // The room id itself is passed to openUrlInBrowser as the address to open.
            LGIntentUtils.openUrlInBrowser(this, liveRoom.getRoom_id());
        });
    }

    /*Setup ToolBar*/
    private void setToolbar() {
        // setSupportActionBar must come first, because getSupportActionBar returns the toolbar
        // only after it. The action bar's own title is blanked so that only the toolBarTitle view
        // shows text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getText(R.string.live_room));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When LGTools.checkInternetStatus reports no connection, every menu item other than the
        // up arrow is ignored and false is returned.
        if(item.getItemId() != android.R.id.home && !LGTools.checkInternetStatus()){
            return false;
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, "");
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of the superclass's back handling.
        finish();
    }
}
