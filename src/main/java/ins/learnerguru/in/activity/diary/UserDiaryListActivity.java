/*
 * Shows one user's diary entries for a chosen day. After the views are bound, init() reads the
 * UserMapping passed in the intent and sets the day to now. It then labels that day, wires the
 * date button and requests diaries through DiaryApiCalls.getUserDiary, passing this activity. The
 * public setResponse takes a DiaryResponse and shows either the list or a no-content panel.
 * Choosing a day in the date dialog updates publishedTime, which every request reads, and requests
 * again. onResume also requests, so a first start sends two requests: one from init and one from
 * onResume.
 */
package ins.learnerguru.in.activity.diary;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.diary.diary.DiaryAdapter;
import ins.learnerguru.in.apicalls.DiaryApiCalls;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetDiary;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.DiaryResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The annotations name the layout and ask for a full-screen window without a title. The view
 * fields below are filled from the matching ids before init() runs.
 */
@EActivity(R.layout.activity_user_diary_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class UserDiaryListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.diaryList)
    RecyclerView diaryList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.dateText)
    TextView dateText;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    // Stays null until init reads it from the intent, and getDiary dereferences it, so it must be
    // set before any request is built.
    UserMapping userMapping = null;
    // Epoch milliseconds of the day being viewed. getDiary reads it for each request and the date
    // label shows it, so the two stay in step.
    private long publishedTime;
    static final String TAG = UserDiaryListActivity.class.getName();

    @AfterViews
    public void init() {
        // Requires an extra named "userItem" holding a UserMapping; if it is absent, the value is
        // null and getDiary throws NullPointerException.
        userMapping = (UserMapping) getIntent().getSerializableExtra("userItem");
        lgAnalyticsTools.reportEvents(this, getString(R.string.diary));
        // The first view is today, using the current moment including its time of day.
        publishedTime = System.currentTimeMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        setClickListener();
        // The request runs last because getDiary needs userMapping and publishedTime, both set
        // above.
        callDiaryApi();
    }

    private void setClickListener() {
        changeDate.setOnClickListener(this);
    }

    private void callDiaryApi() {
        DiaryApiCalls.getUserDiary(getDiary(), this);
    }

    // Rebuilt from current state on every call, so a new date applies to the next request without
    // extra bookkeeping.
    private GetDiary getDiary() {
        GetDiary getDiary = new GetDiary();
        getDiary.setStatus_id(EGeneralStatus.YES.getCode());
        getDiary.setUser_id(userMapping.getUser_id());
        // Sends the full timestamp, time of day included, not the start of the day.
        getDiary.setDiary_date(publishedTime);
        Log.d(TAG, getDiary.toString());

        return getDiary;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, so the list reflects changes made
        // elsewhere in the meantime.
        callDiaryApi();
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The empty default title leaves toolBarTitle as the only visible title text.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.diary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    public void setResponse(DiaryResponse response) {
        // A null response, null data and an empty list all lead to the same no-content panel. The
        // list is hidden so entries from an earlier day are not left on screen.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            diaryList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_diary_message_available), R.drawable.security_icon, this);
            return;
        }
        failure.setVisibility(View.GONE);
        diaryList.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are built for each successful response and replace the
        // previous ones.
        setAdapter(response);
    }

    private void setAdapter(DiaryResponse response) {
        diaryList.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        diaryList.setLayoutManager(mLinearLayoutManager);
        DiaryAdapter adapter = new DiaryAdapter(this, response.getData());
        diaryList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; it is logged and then handled like
        // Back.
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The Calendar starts at the current moment and only year, month and day are replaced, so
        // the hour and minute stay those of now. The picker's month is zero-based like
        // Calendar.MONTH, so it is passed unchanged; for example, month 0 sets January.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        publishedTime = c.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        // Refreshes the label and reloads, so the list matches the day just chosen.
        callDiaryApi();
    }

    public void showDatePickerDialog() {
        // The dialog opens on today, not on the day currently shown in publishedTime.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The maximum date is now, so future days cannot be selected.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only changeDate is registered with this listener, so only that id is handled.
        switch (v.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
        }
    }
}
