/*
 * Lists SMS messages for the active user's institute, filtered by one day and a delivery status.
 * Three tabs pick today, yesterday or a day from a date picker, and a radio group picks the
 * status. Each choice stores the day in startDate and endDate and the status in status.
 * setTabFunction or onDateSet then builds the request in getSmsListRequest and passes it, with
 * this activity, to HomeApiCalls.getSmsList. setSmsListResponse shows the rows or an empty-state
 * panel and clears both dates.
 */
package ins.learnerguru.in.activity.smslist;

import android.app.DatePickerDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.smslist.SmsListAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetSmsList;
import ins.learnerguru.in.newpojo.response.SmsListResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Calendar;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_sms_list)
public class SmsListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {


    private static final String TAG = SmsListActivity.class.getName();

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.tablayout)
    TabLayout tablayout;

    @ViewById(R.id.smsList)
    RecyclerView smsList;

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

    @ViewById(R.id.changeDate)
    RelativeLayout dateLayout;

    @ViewById(R.id.dateText)
    TextView startDateTV;

    @ViewById(R.id.radioGroup)
    RadioGroup radioGroup;

    @ViewById(R.id.radioSucess)
    RadioButton radioSucess;


    @ViewById(R.id.radioFailure)
    RadioButton radioFailure;



    /**
     * Epoch millis whose calendar day is queried; getSmsListRequest widens startDate to the start
     * of its day and endDate to the end of its day, so the time part does not matter.
     */
    long startDate, endDate;

    /**
     * Day chosen in the date picker in epoch millis, or 0 while none has been picked.
     */
    long pickedDate;


    /**
     * The tab listener is registered before tab 0 is selected, so this select reaches
     * setTabFunction through onTabSelected or onTabReselected and sends the first request, for
     * today with status YES.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.sms_list));
        creatingTabs();
        selectedTabs();

        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null)
            tab.select();

        setClickListeners();

        setupToolbar();

        onclickbuttonMethod();

    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolBarTitle.setText(getResources().getString(R.string.sms_list));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }



    private void setClickListeners() {
        dateLayout.setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.sms_list));
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Every resume reselects Today, which reruns setTabFunction, so a Yesterday or picked-day list
     * is replaced by today's on return. On first start this follows init, so today's list is
     * requested again.
     */
    @Override
    public void onResume() {
        super.onResume();
        TabLayout.Tab tab = tablayout.getTabAt(0);
        if (tab != null)
            tab.select();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeDate:
                // With no connection the tap is ignored and the picker does not open.
                if (!LGTools.checkInternetStatus()) {

                    return;
                }
                showDatePickerDialog();
                break;
        }
    }


    /**
     * Delivery status sent with each request; stays YES until a radio button is checked.
     */
    int status = EGeneralStatus.YES.getCode();

    /**
     * The checked button's position in the group picks the status, 0 for YES and 1 for NO, and the
     * current tab is then reloaded with it.
     */
    public void onclickbuttonMethod() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // This will get the radiobutton that has changed in its check state
            View checkedRadioButton = radioGroup.findViewById(checkedId);

            // indexOfChild gives -1 when the checked view is not a direct child, as when the check
            // is cleared, so neither case runs and status and the list stay as they were.
            switch (radioGroup.indexOfChild(checkedRadioButton)) {
                case 0:
                    status = EGeneralStatus.YES.getCode();
                    setTabFunction();
                    break;
                case 1:
                    status = EGeneralStatus.NO.getCode();
                    setTabFunction();
                    break;
            }
        });
    }



    /**
     * Rows are shown only for a non-empty data list; a null response, null data or an empty list
     * all show the failure panel with the no-SMS message.
     */
    public void setSmsListResponse(SmsListResponse response) {
        // Cleared on every response; each tab change and onDateSet set them again before the next
        // request.
        startDate = 0;
        endDate = 0;
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            Log.d(TAG, response.getData().toString());
            failure.setVisibility(View.GONE);
            smsList.setVisibility(View.VISIBLE);

            smsList.setHasFixedSize(true);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(SmsListActivity.this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // only one divider, even when the list is loaded again
            if (smsList.getItemDecorationCount() == 0) {
                smsList.addItemDecoration(new DividerItemDecoration(SmsListActivity.this, DividerItemDecoration.VERTICAL));
            }

            smsList.setLayoutManager(mLinearLayoutManager);

            SmsListAdapter smsListAdapter = new SmsListAdapter(SmsListActivity.this, response.getData());

            smsList.setAdapter(smsListAdapter);
        } else {
            smsList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_sms_available), R.drawable.security_icon, this);
        }
    }


    /**
     * Insertion order fixes the positions 0, 1 and 2 that setTabFunction switches on.
     */
    private void creatingTabs() {
        tablayout.addTab(tablayout.newTab().setText("Today"));
        tablayout.addTab(tablayout.newTab().setText("Yesterday"));
        tablayout.addTab(tablayout.newTab().setText("#Date On"));

    }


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

    /**
     * Offline, nothing changes and no request is sent, so the list keeps its last state. Otherwise
     * the selected tab sets both dates, the date row shows only on the third tab, and the list
     * stays hidden until setSmsListResponse runs.
     */
    void setTabFunction() {
        if (!LGTools.checkInternetStatus()) {

            return;
        }

        int tabPosition = tablayout.getSelectedTabPosition();
        switch (tabPosition) {
            case 0:
                dateLayout.setVisibility(View.GONE);
                // Start and end share the same instant; getSmsListRequest widens them to the
                // start and end of that day.
                startDate = System.currentTimeMillis();
                endDate = System.currentTimeMillis();

                break;
            case 1:
                dateLayout.setVisibility(View.GONE);
                startDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                endDate = LGDateUtils.minusDays(System.currentTimeMillis(), 1);
                break;
            case 2:

                dateLayout.setVisibility(View.VISIBLE);

                // Returning to this tab reuses the last picked day, and before any pick it falls
                // back to today. For example, picking a day, switching to Today and coming back
                // queries the picked day again.
                long day = pickedDate != 0 ? pickedDate : System.currentTimeMillis();
                startDateTV.setText(LGDateUtils.formatDatePicker(day, "MMM dd,yyyy"));
                startDate = day;
                endDate = day;

                break;

        }
        smsList.setVisibility(View.GONE);
        HomeApiCalls.getSmsList(getSmsListRequest(), this);
    }


    /**
     * Reads LGConstants.newActiveUser, so a user must be active before any request. Both bounds go
     * out as text in the pattern yyyy-MM-dd hh:mm:ss a.
     */
    private GetSmsList getSmsListRequest() {
        GetSmsList getSmsList = new GetSmsList();
        getSmsList.setInstitute_id(LGConstants.newActiveUser.getInstitute_id());

        getSmsList.setStatus(status);
        getSmsList.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        getSmsList.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));

        Log.d(TAG, getSmsList.toString());
        return getSmsList;
    }


    /**
     * Opens on today with today as the latest selectable day, so no future day can be chosen; the
     * choice returns through onDateSet because this activity is the listener.
     */
    public void showDatePickerDialog() {

        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog toDatePickerDialog = new DatePickerDialog(this, this, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        toDatePickerDialog.show();

    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged, and the time of day
     * stays current until widening. The day is kept in pickedDate for later visits to the third
     * tab. The request goes out at once, without the connectivity check in setTabFunction.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);


        pickedDate = cal.getTimeInMillis();
        startDate = cal.getTimeInMillis();
        endDate = cal.getTimeInMillis();

        startDateTV.setText(LGDateUtils.formatDatePicker(startDate, "MMM dd,yyyy"));

        HomeApiCalls.getSmsList(getSmsListRequest(), this);

    }

}
