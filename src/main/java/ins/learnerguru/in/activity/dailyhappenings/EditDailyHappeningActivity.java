/*
 * Lets the user change an existing daily happening on the form inherited from
 * AddDailyHappeningsActivity. init reads the item from the intent, fills the title, description
 * and start time, and selects the duration that matches the stored span. setDailyHappeningSpinner
 * selects the item's icon once the icon list arrives. Save checks both text fields and then sends
 * an update built from the item's id, the active user and whatever the form holds at that moment.
 * The response either restarts the task at the landing screen or shows a toast.
 */
package ins.learnerguru.in.activity.dailyhappenings;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.apicalls.DailyHappeningApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EHappeningTime;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.UpdateDailyHappening;
import ins.learnerguru.in.newpojo.response.CommonResponse.DailyHappening;
import ins.learnerguru.in.newpojo.response.DailyHappeningIconResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;

/**
 * Edits the daily happening passed as "DailyHappeningItem" in the add screen's form: the fields
 * start from the item, and save sends an update instead of an add.
 */
@Fullscreen
@EActivity(R.layout.activity_add_daily_happening)
public class EditDailyHappeningActivity extends AddDailyHappeningsActivity {
    /**
     * Twelve-hour pattern with an AM/PM marker, used both to parse the item's times and to format
     * the times sent back.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd hh:mm:ss a";

    DailyHappening dailyHappening;

    @AfterViews
    @Override
    public void init() {
        super.init();
        // The starting intent must carry a DailyHappening under this key, since the following
        // lines read it without a check.
        dailyHappening = (DailyHappening) getIntent().getSerializableExtra("DailyHappeningItem");
        holderDailyHappeningTitle.setText(dailyHappening.getTitle());
        holderDailyHappeningDescription.setText(dailyHappening.getDescription());
        // Start time in epoch milliseconds, kept in the inherited field. It is shown as hh:mm aaa
        // and later reused by updateRequest as the start of the new range.
        startDatePicker = LGDateUtils.getDateInLong(dailyHappening.getFrom_time(), DATE_FORMAT);
        holderDailyHappeningFromTime.setText(LGDateUtils.formatDatePicker(startDatePicker, "hh:mm aaa"));
        // The duration spinner lists EHappeningTime in declaration order.
        long minutes = (LGDateUtils.getDateInLong(dailyHappening.getTo_time(), DATE_FORMAT) - startDatePicker) / DateUtils.MINUTE_IN_MILLIS;
        // Selects the entry whose code equals the span in whole minutes. For example, 10:00 AM to
        // 10:45 AM gives 2,700,000 ms / 60,000 = 45, so the constant with code 45 is chosen. With
        // no match the spinner keeps its selection, and with several matches the last one wins.
        for (int i = 0; i < EHappeningTime.values().length; i++)
            if (EHappeningTime.values()[i].getCode() == minutes)
                sessionSpinner.setSelection(i);
    }

    // Preselects the item's own icon once the icon list is shown.
    @Override
    public void setDailyHappeningSpinner(DailyHappeningIconResponse response) {
        super.setDailyHappeningSpinner(response);
        // Skips null entries and compares URLs with TextUtils.equals, which treats two nulls as
        // equal, so an item with no image URL matches an icon with none. If several icons match,
        // the last index is selected.
        for (int i = 0; i < response.getData().size(); i++)
            if (response.getData().get(i) != null && TextUtils.equals(response.getData().get(i).getImage_url(), dailyHappening.getImage_url()))
                dailyHappeningIconList.setSelection(i);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.saveButton) {
            super.onClick(view);
            return;
        }
        // The && skips the description check when the title check fails, and the update is sent
        // only when both checks return true.
        if (LGValidationUtils.validateEmpty(holderDailyHappeningTitle, dailyHappeningTitle, getString(R.string.enter_dailyHappening_name))
                && LGValidationUtils.validateEmpty(holderDailyHappeningDescription, dailyHappeningDescription, getString(R.string.enter_dailyHappening_description)))
            DailyHappeningApiCalls.updateDailyHappening(updateRequest(), this);
    }

    private UpdateDailyHappening updateRequest() {
        UpdateDailyHappening request = new UpdateDailyHappening();
        request.setDaily_happening_id(dailyHappening.getId());
        request.setUser_id(LGConstants.newActiveUser.getUser_id());
        request.setTitle(holderDailyHappeningTitle.getText().toString());
        request.setDescription(holderDailyHappeningDescription.getText().toString());
        request.setFrom_time(LGDateUtils.formatDatePicker(startDatePicker, DATE_FORMAT));
        // The end time is the start plus the chosen minutes. A 10:00 AM start with sessionTimeVal
        // 30 is sent as 10:30 AM in DATE_FORMAT.
        request.setTo_time(LGDateUtils.formatDatePicker(LGDateUtils.addMinutes(startDatePicker, sessionTimeVal), DATE_FORMAT));
        request.setImage_url(imageUrl);
        return request;
    }

    // On success the task restarts at the landing screen, as after editing an event.
    public void setUpdateDailyHappeningsResponse(LGResponse response) {
        // A null response counts as failure. Clearing the task removes this screen and the ones
        // beneath it, so back cannot return to the old values.
        if (response != null && response.isSuccess()) {
            Intent intent = new Intent(this, LandingActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }
}
