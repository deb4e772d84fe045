/*
 * Lists SMS messages for one user, filtered by one day and a delivery status. The user is a
 * UserMapping read from the intent extra userItem. Tabs for today, yesterday or a picked day set
 * startDate and endDate, and a radio group sets status. setTabFunction or onDateSet then builds a
 * GetUserSmsList carrying the user's id and passes it with this activity to
 * HomeApiCalls.getUserSmsList. setSmsListResponse shows the rows or an empty-state panel.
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
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetUserSmsList;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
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
public class UserSmsListActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {


    private static final String TAG = UserSmsListActivity.class.getName();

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
     * Set from the userItem extra in init; getSmsList reads its user id, so the starting intent
     * must carry that extra.
     */
    UserMapping userMapping = null;


    /**
     * Epoch millis whose calendar day is queried; getSmsList widens startDate to the start of its
     * day and endDate to the end of its day.
     */
    long startDate, endDate;

    /**
     * Day chosen in the date picker in epoch millis, or 0 while none has been picked.
     */
    long pickedDate;


    /**
     * userMapping is read first because selecting tab 0 below fires setTabFunction, whose request
     * needs it. The tab listener is already registered at that point, so today's list with status
     * YES is requested.
     */
    @AfterViews
    public void init() {
        userMapping = (UserMapping)getIntent().getSerializableExtra("userItem");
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
     * Every resume reselects Today and reruns setTabFunction, so a Yesterday or picked-day list is
     * replaced on return; on first start today's list is requested again after init.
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
     * Delivery status sent with each request; YES until a radio button is checked.
     */
    int status = EGeneralStatus.YES.getCode();

    /**
     * The checked button's position in the group picks the status, 0 for YES and 1 for NO, and the
     * current tab is reloaded with it. A position of -1, as after a cleared check, matches neither
     * case and changes nothing.
     */
    public void onclickbuttonMethod() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // This will get the radiobutton that has changed in its check state
            View checkedRadioButton = radioGroup.findViewById(checkedId);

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
        // Both reset to 0 after every response; each tab and onDateSet set them again.
        startDate = 0;
        endDate = 0;
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            Log.d(TAG, response.getData().toString());
            failure.setVisibility(View.GONE);
            smsList.setVisibility(View.VISIBLE);

            smsList.setHasFixedSize(true);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(UserSmsListActivity.this);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            // only one divider, even when the list is loaded again
            if (smsList.getItemDecorationCount() == 0) {
                smsList.addItemDecoration(new DividerItemDecoration(UserSmsListActivity.this, DividerItemDecoration.VERTICAL));
            }

            smsList.setLayoutManager(mLinearLayoutManager);

            SmsListAdapter smsListAdapter = new SmsListAdapter(UserSmsListActivity.this, response.getData());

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
     * Unlike onClick, there is no connectivity check here, so every tab or radio change sends a
     * request. The date row is visible only on the third tab, and the list stays hidden until the
     * response is shown.
     */
    void setTabFunction() {
        int tabPosition = tablayout.getSelectedTabPosition();
        switch (tabPosition) {
            case 0:
                dateLayout.setVisibility(View.GONE);
                // Both share the same instant; getSmsList widens them to the start and end of that
                // day.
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

                // Reuses the last picked day when coming back to this tab; before any pick it
                // falls back to today.
                long day = pickedDate != 0 ? pickedDate : System.currentTimeMillis();
                startDateTV.setText(LGDateUtils.formatDatePicker(day, "MMM dd,yyyy"));
                startDate = day;
                endDate = day;

                break;

        }
        smsList.setVisibility(View.GONE);
        HomeApiCalls.getUserSmsList(getSmsList(), this);
    }


    /**
     * The user id comes from userMapping, and both bounds go out as text in the pattern yyyy-MM-dd
     * hh:mm:ss a.
     */
    private GetUserSmsList getSmsList() {
        GetUserSmsList getUserList = new GetUserSmsList();
        getUserList.setUser_id(userMapping.getUser_id());

        getUserList.setStatus(status);
        getUserList.setStart_date(LGDateUtils.formatDatePicker(LGDateUtils.getStartOfDay(startDate), "yyyy-MM-dd hh:mm:ss a"));
        getUserList.setEnd_date(LGDateUtils.formatDatePicker(LGDateUtils.getEndOfDay(endDate), "yyyy-MM-dd hh:mm:ss a"));

        Log.d(TAG, getUserList.toString());
        return getUserList;
    }


    /**
     * Opens on today with today as the latest selectable day, so no future day can be chosen; the
     * choice returns through onDateSet.
     */
    public void showDatePickerDialog() {

        Calendar newCalendar = Calendar.getInstance();
        DatePickerDialog toDatePickerDialog = new DatePickerDialog(this, this, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        toDatePickerDialog.show();

    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged, and the time of day
     * stays current until widening. The day is stored in pickedDate for later visits to the third
     * tab, and the request is sent at once.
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

        HomeApiCalls.getUserSmsList(getSmsList(), this);

    }

}
