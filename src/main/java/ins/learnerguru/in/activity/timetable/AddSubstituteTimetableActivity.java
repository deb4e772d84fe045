/*
 * Screen that shows one timetable slot and lists the staff who could substitute in it on a given
 * date. init reads the slot and the date from the launching intent, fills the header card, sets up
 * the toolbar and asks TimeTableApiCalls for the staff lists. setResponse then fills two
 * RecyclerViews, one for assigned staff and one for available staff, or shows a failure view.
 * setAddResponse requests the lists again after a successful change, so both are rebuilt from
 * fresh data. The timeTable and date fields hold the state shared by the header, the request
 * builder and every refresh.
 */
package ins.learnerguru.in.activity.timetable;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.substitutestaff.AvailableStaffAdapter;
import ins.learnerguru.in.apicalls.TimeTableApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetAvailableStaff;
import ins.learnerguru.in.newpojo.response.CommonResponse.TimeTable;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.SubstituteStaffResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The layout, full-screen mode and the no-title and overlay window features are applied by
 * AddSubstituteTimetableActivity_, which also binds the views, so that subclass is the one to
 * launch.
 */
@EActivity(R.layout.activity_available_staff_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AddSubstituteTimetableActivity extends BaseActivity {

    static final String TAG = AddSubstituteTimetableActivity.class.getName();
    @ViewById(R.id.assignedStaffText)
    TextView assignedStaffText;
    @ViewById(R.id.assignedStaff)
    RecyclerView assignedStaff;
    @ViewById(R.id.availableStaffText)
    TextView availableStaffText;
    @ViewById(R.id.availableStaff)
    RecyclerView availableStaff;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.dateText)
    TextView dateText;
    @ViewById(R.id.userImg)
    ImageView userImg;
    @ViewById(R.id.subjectName)
    TextView subjectName;
    @ViewById(R.id.userIconText)
    TextView userIconText;
    @ViewById(R.id.subjectTime)
    TextView subjectTime;
    @ViewById(R.id.subjectStaff)
    TextView subjectStaff;
    @ViewById(R.id.member_img_layout)
    RelativeLayout member_img_layout;
    @ViewById(R.id.substituteTimetable)
    Button substituteTimetable;
    // Slot being covered, read from the "TimeTableItem" extra. It must be present, because
    // getAvailableStaff dereferences it with no null check.
    public TimeTable timeTable;
    // Raw date string from the "dateString" extra. The header shows it reformatted, but the
    // request sends it unchanged.
    public String date;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.user));
        // The slot and the date must be read before the three calls below, since all of them
        // depend on these two fields.
        timeTable = (TimeTable) getIntent().getSerializableExtra("TimeTableItem");
        date = getIntent().getExtras().getString("dateString");
        setTimetableValue();
        setupToolbar();
        callUserApi();
    }

    private void setTimetableValue() {
        try {
            // The date is parsed with the pattern yyyy-MM-dd hh:mm and shown as MMM dd,yyyy, so
            // the extra is expected in the first form.
            dateText.setText(LGDateUtils.getDateFormat(date, "yyyy-MM-dd hh:mm", "MMM dd,yyyy"));
            String subject_name = "", staff_name = "", subject_img = "";
            // The break flag is tested before the lunch flag, so a slot with both set shows the
            // interval icon. Both cases use fixed labels and read no subject or staff data.
            if (timeTable.getSlot().getIs_break() == EGeneralStatus.YES.getCode()) {
                Glide.with(this).load(R.drawable.ic_interval).
                        apply(RequestOptions.placeholderOf(R.drawable.ic_interval)).into(userImg);
                userImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                subject_name = "Interval";
                staff_name = "Interval";
            } else if (timeTable.getSlot().getIs_lunch_break() == EGeneralStatus.YES.getCode()) {
                Glide.with(this).load(R.drawable.ic_lunch).
                        apply(RequestOptions.placeholderOf(R.drawable.ic_lunch)).into(userImg);
                userImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                subject_name = "Interval";
                staff_name = "Interval";
            } else {
                subject_name = timeTable.getSubject().getName();
                subject_img = timeTable.getSubject().getImage();
                // A slot with no staff shows an empty staff line instead of failing.
                staff_name = timeTable.getStaff() == null ? "" : LGValidationUtils.joinName(timeTable.getStaff().getF_name(), timeTable.getStaff().getL_name());
                setImageFromUrl(subject_img, userImg);
                // FIT_XY stretches the subject picture to fill the view, while the break icons
                // above keep their proportions with FIT_CENTER.
                userImg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            subjectStaff.setText(staff_name);
            subjectName.setText(LGTools.fromHtml(subject_name));
            subjectTime.setText(timeTable.getSlot().getStart_time() + " - " + timeTable.getSlot().getEnd_time());
            // The substitute button is always hidden on this screen.
            substituteTimetable.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callUserApi() {
        // Each call builds a new request from the current timeTable and date, so it can be
        // repeated to refresh the lists.
        TimeTableApiCalls.getAvailableStaff(getAvailableStaff(), this);
    }

    private GetAvailableStaff getAvailableStaff() {
        GetAvailableStaff getAvailableStaff = new GetAvailableStaff();
        // The request carries the slot's day order, institute and serial number, plus the raw
        // date, all taken from the intent data.
        getAvailableStaff.setDay_order_id(timeTable.getDay_order_id());
        getAvailableStaff.setInstitute_id(timeTable.getInstitute_id());
        getAvailableStaff.setSerail_no(timeTable.getSerial_no());
        getAvailableStaff.setSubstitute_date(date);
        Log.d(TAG, getAvailableStaff.toString());
        return getAvailableStaff;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked because the title is shown in the toolbar's own TextView
        // instead.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.substitute));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(SubstituteStaffResponse response) {
        // A null response or null data shows the failure view. Otherwise each list and its heading
        // appear only when that list is non-null and non-empty, so a result with two empty lists
        // hides both lists without showing the failure view.
        if (response != null && response.getData() != null) {
            failure.setVisibility(View.GONE);

            // Set Assigned Staff Adapter
            if (response.getData().getAssigned_staff() != null && !response.getData().getAssigned_staff().isEmpty()) {
                assignedStaff.setVisibility(View.VISIBLE);
                assignedStaffText.setVisibility(View.VISIBLE);
                setAssignedStaffAdapter(response.getData().getAssigned_staff());
            } else {
                assignedStaff.setVisibility(View.GONE);
                assignedStaffText.setVisibility(View.GONE);
            }

            // Set Available Staff Adapter
            if (response.getData().getAvailable_staff() != null && !response.getData().getAvailable_staff().isEmpty()) {
                availableStaff.setVisibility(View.VISIBLE);
                availableStaffText.setVisibility(View.VISIBLE);
                setAvailableStaffAdapter(response.getData().getAvailable_staff());
            } else {
                availableStaff.setVisibility(View.GONE);
                availableStaffText.setVisibility(View.GONE);
            }
        } else {
            failure.setVisibility(View.VISIBLE);
            assignedStaff.setVisibility(View.GONE);
            assignedStaffText.setVisibility(View.GONE);
            availableStaff.setVisibility(View.GONE);
            availableStaffText.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_user),
                    R.drawable.security_icon, this);
        }
    }

    // Only a successful response triggers a new staff request; both a null and an unsuccessful
    // response end in the same toast.
    public void setAddResponse(LGResponse response) {
        if (response != null && response.isSuccess())
            callUserApi();
        else
            LGTools.showToast(getString(R.string.unable_proceed));
    }

    // The last argument tells AvailableStaffAdapter which list it renders: NO here for assigned
    // staff, YES in setAvailableStaffAdapter for available staff. Each call makes a new layout
    // manager and adapter, replacing whatever a previous response had set.
    private void setAssignedStaffAdapter(List<UserMapping> list) {
        assignedStaff.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        assignedStaff.setLayoutManager(layoutManager);
        AvailableStaffAdapter staffAdapter = new AvailableStaffAdapter(this, list, EGeneralStatus.NO.getCode());
        assignedStaff.setAdapter(staffAdapter);
    }

    private void setAvailableStaffAdapter(List<UserMapping> list) {
        availableStaff.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        availableStaff.setLayoutManager(layoutManager);
        AvailableStaffAdapter staffAdapter = new AvailableStaffAdapter(this, list, EGeneralStatus.YES.getCode());
        availableStaff.setAdapter(staffAdapter);
    }

    @Override
    public void onBackPressed() {
        // Finishes at once instead of calling super, so back always closes this screen.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow is logged as a home-button event and then handled the
                // same way as back.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
