/*
 * Shows the diary entries for one chosen day in a list, starting at the current moment. The chosen
 * day is kept in publishedTime as epoch milliseconds. init, onResume and onDateSet all lead into
 * callDiaryApi, which uses a permission check to pick an institute-wide or a per-user request and
 * builds it from publishedTime. setResponse then either fills the RecyclerView with a new
 * DiaryAdapter or shows the failure panel. LGConstants.newActiveUser must be set before this
 * screen starts, and so must LGConstants.selectedInstituteData for the institute-wide request.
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
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetAdminDiary;
import ins.learnerguru.in.newpojo.request.GetDiary;
import ins.learnerguru.in.newpojo.response.DiaryResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_diary_list)
public class DiaryListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    static final String TAG = DiaryListActivity.class.getCanonicalName();
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.changeDate)
    RelativeLayout changeDate;
    @ViewById(R.id.dateText)
    TextView dateText;
    @ViewById(R.id.diaryList)
    RecyclerView diaryList;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    // The day being shown, in epoch milliseconds. Both request builders and the date label read
    // it, so it must be updated before callDiaryApi runs.
    private long publishedTime;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(DiaryListActivity.this, getString(R.string.diary));
        publishedTime = System.currentTimeMillis();
        // The pattern gives the full weekday name, a dash, the short month name, the two-digit day
        // and the four-digit year.
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        setupToolbar();
        changeDate.setOnClickListener(this);
        callDiaryApi();
    }

    // The request depends on whether the active user holds the VIEW_ALL_DIARY permission. With it,
    // an institute-wide GetAdminDiary is sent; without it, a GetDiary limited to that user. Both
    // carry the same publishedTime, and this activity is passed along with either request.
    private void callDiaryApi() {
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_DIARY.getCode())) {
            DiaryApiCalls.getAdminDiary(getAdminDiary(), this);
        } else {
            DiaryApiCalls.getDiary(getDiary(), this);
        }
    }

    private GetDiary getDiary() {
        // Builds the per-user request: status is the EGeneralStatus.YES code, the user is the
        // active user and the day is publishedTime. The whole timestamp is sent, including the
        // time of day taken from the clock or the Calendar.
        GetDiary getDiary = new GetDiary();
        getDiary.setStatus_id(EGeneralStatus.YES.getCode());
        getDiary.setUser_id(LGConstants.newActiveUser.getUser_id());
        getDiary.setDiary_date(publishedTime);
        Log.d(TAG, getDiary.toString());
        return getDiary;
    }

    @Override
    public void onResume() {
        super.onResume();
        callDiaryApi();
    }

    private GetAdminDiary getAdminDiary() {
        // Builds the institute-wide request. The day goes into message_time rather than a
        // diary_date field. The user, division, grade and department ids are all sent as 0; only
        // the institute id comes from LGConstants.selectedInstituteData.
        GetAdminDiary getAdminDiary = new GetAdminDiary();
        getAdminDiary.setMessage_time(publishedTime);
        getAdminDiary.setStatus_id(EGeneralStatus.YES.getCode());
        getAdminDiary.setUser_id(0);
        getAdminDiary.setDivision_id(0);
        getAdminDiary.setGrade_id(0);
        getAdminDiary.setDepartment_id(0);
        getAdminDiary.setInstitute_id(LGConstants.selectedInstituteData.getId());
        Log.d(TAG, getAdminDiary.toString());
        return getAdminDiary;
    }


    void setupToolbar() {
        // The action bar's own title is blanked so that only the custom title TextView inside the
        // toolbar shows text.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.diary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    public void setResponse(DiaryResponse diaryResponse) {
        // A null response, null data or an empty list all lead to the same result: the failure
        // panel with the no-diary message is shown and the list is hidden. Otherwise the list is
        // shown and rebuilt.
        if (diaryResponse == null || diaryResponse.getData() == null || diaryResponse.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            diaryList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_diary_message_available), R.drawable.security_icon, DiaryListActivity.this);
        } else {
            failure.setVisibility(View.GONE);
            diaryList.setVisibility(View.VISIBLE);
            setAdapter(diaryResponse);
        }
    }

    private void setAdapter(DiaryResponse diaryResponse) {
        // A new layout manager and adapter are created for every response, so the previous adapter
        // and its data are replaced rather than updated.
        diaryList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(DiaryListActivity.this);
        diaryList.setLayoutManager(layoutManager);
        DiaryAdapter diaryAdapter = new DiaryAdapter(this, diaryResponse.getData());
        diaryList.setAdapter(diaryAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the change-date row uses this listener, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.changeDate:
                showDatePickerDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home. It is logged to analytics and then
        // closes the screen. Returning true marks the item as handled; other items go to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(DiaryListActivity.this, getString(R.string.event_HomeButton));
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    /***METHODS FOR DATE PICKER**/
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Calendar.getInstance starts at the current moment and only year, month and day are
        // replaced, so publishedTime keeps the present hour, minute and second. The picker's month
        // is zero-based, as Calendar.MONTH is, so the third month arrives as 2 and is stored
        // unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        publishedTime = calendar.getTimeInMillis();
        dateText.setText(LGDateUtils.formatDatePicker(publishedTime, "EEEE - MMM dd,yyyy"));
        // The label and the request are refreshed together, so the shown date always matches the
        // data requested.
        callDiaryApi();
    }

    // The dialog opens on today, not on the day currently shown. This activity receives the chosen
    // date through onDateSet.
    public void showDatePickerDialog() {
        // Use the current date as the default date in the picker
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                DiaryListActivity.this,
                DiaryListActivity.this,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DATE)
        );
        // Caps the picker at the present moment, so no future day can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();

    }

}
