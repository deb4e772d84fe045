/*
 * Lists live classes or recorded video classes in one RecyclerView, switched by two tabs and
 * filtered by a subject spinner. init refreshes the selection header, requests subjects for the
 * globally selected grade, builds the tabs and selects the first one. Public callbacks then drive
 * the screen: setSubjectResponse fills the spinner with an "All" entry plus each subject,
 * setDataClassSelectionResult stores the chosen id and reloads the current tab, and
 * setLiveResponse or setVideoResponse show the list or a failure panel. Every list request
 * combines the LGConstants selections with selectedSubjectId.
 */
package ins.learnerguru.in.activity.liveroom;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.liveroom.LiveRoomAdapter;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.adapters.videoroom.VideoRoomAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.apicalls.LiveRoomApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetLiveRoom;
import ins.learnerguru.in.newpojo.response.CommonResponse.LiveRoom;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.CommonResponse.VideoRoom;
import ins.learnerguru.in.newpojo.response.DataClass;
import ins.learnerguru.in.newpojo.response.LiveRoomResponse;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.newpojo.response.VideoRoomResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSpinnerSelectionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_liveroom_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class LiveRoomListActivity extends BaseActivity {
    static final String TAG = LiveRoomListActivity.class.getName();

    public UserAdapter adapter;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.liveRoomList)
    RecyclerView liveRoomList;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.selectedValue)
    LinearLayout selectedValue;
    @ViewById(R.id.tablayout)
    TabLayout tablayout;
    @ViewById(R.id.subjectSpinner)
    Spinner subjectSpinner;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Subject filter sent with every list request; 0 is the id of the "All" spinner entry, which
    // is also why it is the starting value.
    int selectedSubjectId = 0;

    @AfterViews
    public void init() {
        // This call and the subject request both depend on the LGConstants selections,
        // selectedGradeData in particular, being set before this screen opens.
        LGSelectionUtils.setSelectedValue(LiveRoomListActivity.this);
        CommonApiCalls.listingSubjectGrade(LGConstants.selectedGradeData.getId(),
                EGeneralStatus.YES.getCode(), LiveRoomListActivity.this);
        lgAnalyticsTools.reportEvents(this, getString(R.string.live_room));
        setupToolbar();
        // Tabs are added before the listener is attached, so adding them loads nothing. Position 0
        // is Live Class and position 1 is Video Class, which setTabFunction relies on.
        creatingTabs();
        selectedTabs();
        // onTabSelected and onTabReselected both call setTabFunction, so selecting tab 0 loads the
        // Live Class list whether TabLayout counts it as a new selection or a reselection.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    public void setSubjectResponse(SubjectGradeResponse subjectGradeResponse) {
        try {
            // The "All" entry always comes first with id 0, so the spinner has at least one item
            // even when the response is null or empty. Example: a response with two subjects gives
            // three entries: All (0), then each subject's subject_id and name.
            List<DataClass> selectionValues = new ArrayList<>();
            DataClass dataClass1 = new DataClass();
            dataClass1.setId(0);
            dataClass1.setName("All");
            selectionValues.add(dataClass1);
            if (subjectGradeResponse != null && subjectGradeResponse.getData() != null && !subjectGradeResponse.getData().isEmpty()) {
                for (SubjectGrade grade : subjectGradeResponse.getData()) {
                    DataClass dataClass = new DataClass();
                    dataClass.setId(grade.getSubject_id());
                    // getSubjects is dereferenced unchecked; any exception in the loop is caught
                    // below, and the spinner is then left unfilled.
                    dataClass.setName(grade.getSubjects().getName());
                    selectionValues.add(dataClass);
                }
            }
            LGSpinnerSelectionUtils.getSelectedDataClass(subjectSpinner, LiveRoomListActivity.this, selectionValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataClassSelectionResult(DataClass dataClass) {
        // A null selection shows the unable_proceed message and closes the screen instead of
        // loading.
        if (dataClass == null) {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
            return;
        }
        selectedSubjectId = dataClass.getId();
        // Reloads whichever tab is selected, so changing the subject refreshes the visible list.
        setTabFunction();
    }

    //Creating Tabs
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("Live Class"));
        tablayout.addTab(tablayout.newTab().setText("Video Class"));
    }

    //Implementing Tab Selection
    private void selectedTabs() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabFunction();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabFunction();
            }
        });
    }

    void setTabFunction() {
        // Position 0 requests live rooms and position 1 requests video rooms with the same request
        // object; any other value, such as -1 when no tab is selected, sends nothing.
        switch (tablayout.getSelectedTabPosition()) {
            case 0:
                LiveRoomApiCalls.getLiveRoomList(getLiveRoom(), this);
                break;
            case 1:
                LiveRoomApiCalls.getVideoRoomList(getLiveRoom(), this);
                break;
        }
    }

    private GetLiveRoom getLiveRoom() {
        // A new request is built on each call, so it always carries the latest subject and global
        // selections. The institute, department, grade and division data in LGConstants must be
        // non-null.
        GetLiveRoom room = new GetLiveRoom();
        room.setInstitute_id(LGConstants.selectedInstituteData.getId());
        room.setDepartment_id(LGConstants.selectedDepartmentData.getId());
        room.setGrade_id(LGConstants.selectedGradeData.getId());
        room.setDivision_id(LGConstants.selectedDivisionData.getId());
        room.setSubject_id(selectedSubjectId);
        return room;
    }

    //Setup Toolbar
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText("Class Room");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setLiveResponse(LiveRoomResponse liveRoomResponse) {
        // A null response, null data and empty data all show the failure panel with the
        // no_live_room message; only a non-empty list hides it.
        if (liveRoomResponse != null && liveRoomResponse.getData() != null && !liveRoomResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            liveRoomList.setVisibility(View.VISIBLE);
            setLiveAdapter(liveRoomResponse.getData());
        } else {
            failure.setVisibility(View.VISIBLE);
            liveRoomList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_live_room),
                    R.drawable.security_icon, LiveRoomListActivity.this);
        }
    }

    private void setLiveAdapter(List<LiveRoom> liveRooms) {
        // Each call installs a new layout manager and a new LiveRoomAdapter, which also replaces a
        // video adapter left from the other tab.
        liveRoomList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(LiveRoomListActivity.this);
        liveRoomList.setLayoutManager(mLayoutManager);
        LiveRoomAdapter adapter = new LiveRoomAdapter(LiveRoomListActivity.this, liveRooms);
        liveRoomList.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeats the selection refresh and the subject request every time the activity resumes,
        // so a grade changed elsewhere yields a fresh subject list.
        LGSelectionUtils.setSelectedValue(LiveRoomListActivity.this);
        CommonApiCalls.listingSubjectGrade(LGConstants.selectedGradeData.getId(),
                EGeneralStatus.YES.getCode(), LiveRoomListActivity.this);
    }

    public void setVideoResponse(VideoRoomResponse videoRoomResponse) {
        // Same rules as setLiveResponse, but with the no_video_room message.
        if (videoRoomResponse != null && videoRoomResponse.getData() != null && !videoRoomResponse.getData().isEmpty()) {
            failure.setVisibility(View.GONE);
            liveRoomList.setVisibility(View.VISIBLE);
            setVideoAdapter(videoRoomResponse.getData());
        } else {
            failure.setVisibility(View.VISIBLE);
            liveRoomList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_video_room),
                    R.drawable.security_icon, LiveRoomListActivity.this);
        }
    }

    private void setVideoAdapter(List<VideoRoom> videoRooms) {
        // Mirrors setLiveAdapter with a VideoRoomAdapter; both lists share the same liveRoomList
        // view.
        liveRoomList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(LiveRoomListActivity.this);
        liveRoomList.setLayoutManager(mLayoutManager);
        VideoRoomAdapter adapter = new VideoRoomAdapter(LiveRoomListActivity.this, videoRooms);
        liveRoomList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow reports the HomeButton event first, then closes the screen through
                // onBackPressed.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
