/*
 * Lists academic calendar days, each with its day number, weekday, month and schedule, coloured
 * red for holidays and green otherwise. Each row offers either a button to mark the day as a
 * holiday or one to send a holiday notice, depending on its holiday flag. After that, the
 * signed-in user's permissions may hide the button. Marking opens a dialog for a reason and sends
 * an AddAcademicCalender request through CalendarApiCalls, while notifying sends a NotifyHoliday
 * request. Both calls receive the hosting fragment, which also supplies the resources and the
 * dialog's context.
 */
package ins.learnerguru.in.adapters.viewcalendar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.apicalls.CalendarApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.fragments.calender.AcademicCalenderFragment;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddAcademicCalender;
import ins.learnerguru.in.newpojo.request.NotifyHoliday;
import ins.learnerguru.in.newpojo.response.CommonResponse.AcademicCalendar;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {
    private static final String TAG = CalendarAdapter.class.getName();
    /**
     * Despite its name this is a fragment. Its getActivity() gives the dialog context and its
     * getResources() gives the colours.
     */
    private AcademicCalenderFragment activity;
    private List<AcademicCalendar> calendarList;

    public CalendarAdapter(AcademicCalenderFragment activity, List<AcademicCalendar> calendarList) {
        this.activity = activity;
        this.calendarList = calendarList;
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_calendar, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        AcademicCalendar academicCalendar = calendarList.get(position);
        // The stored date is parsed with the "yyyy-MM-dd hh:mm:ss" pattern and shown three ways:
        // "dd" for the day number, "EEEE" for the full weekday name and "MMMM" for the full month
        // name.
        holder.dateText.setText(LGDateUtils.getDateFormat(academicCalendar.getAcademic_date(), "yyyy-MM-dd hh:mm:ss", "dd"));
        holder.dayText.setText(LGDateUtils.getDateFormat(academicCalendar.getAcademic_date(), "yyyy-MM-dd hh:mm:ss", "EEEE"));
        holder.monthText.setText(LGDateUtils.getDateFormat(academicCalendar.getAcademic_date(), "yyyy-MM-dd hh:mm:ss", "MMMM"));
        // Both buttons' visibility is set on every bind because holders are reused. Otherwise a
        // holder that last showed a holiday would keep its set-as-holiday button hidden.
        if (academicCalendar.getIs_holiday() == EGeneralStatus.YES.getCode()) {
            setColor(holder, R.color.red);
            holder.setAsHolidayBtn.setVisibility(View.GONE);
            holder.notifyHoliday.setVisibility(View.VISIBLE);
        } else {
            setColor(holder, R.color.green);
            holder.setAsHolidayBtn.setVisibility(View.VISIBLE);
            holder.notifyHoliday.setVisibility(View.GONE);
        }
        // Runs after the holiday branch, so permissions can only hide a button that branch showed
        // and never reveal one it hid.
        processUserPermissions(holder);
        holder.schedule.setText(academicCalendar.getSchedule());
        setClickListener(holder, academicCalendar);
    }

    private void processUserPermissions(CalendarViewHolder holder) {
        // Admins keep the visibility chosen from the holiday flag, with no permission lookup.
        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_ADMIN.getCode()) {
            return;
        }
        LGPermissionUtils lgPermissionUtils = LGPermissionUtils.getInstance();
        // Permissions are looked up by the active user's id on every bind, once for changing
        // holidays and once for notifying.
        boolean hasPermissionHoliday = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.CHANGE_HOLIDAYS.getCode());
        boolean hasPermissionNotify = lgPermissionUtils.hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.NOTIFY_HOLIDAYS.getCode());
        if (!hasPermissionHoliday) {
            holder.setAsHolidayBtn.setVisibility(View.GONE);
        }
        if (!hasPermissionNotify) {
            holder.notifyHoliday.setVisibility(View.GONE);
        }
    }


    public void setColor(CalendarViewHolder holder, int colorId) {
        holder.dateText.setTextColor(activity.getResources().getColor(colorId));
        holder.dayText.setTextColor(activity.getResources().getColor(colorId));
        holder.monthText.setTextColor(activity.getResources().getColor(colorId));
    }

    @Override
    public int getItemCount() {
        return calendarList != null && !calendarList.isEmpty() ? calendarList.size() : 0;
    }

    private void setClickListener(final CalendarViewHolder holder, final AcademicCalendar academicCalendar) {
        holder.setAsHolidayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!LGTools.checkInternetStatus()) return;
                // The connectivity check runs only before the dialog opens, not again when Send is
                // pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
                builder.setMessage("Enter Holiday Reason");
                final EditText editText = new EditText(activity.getActivity());
                builder.setView(editText);
                builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only input that passes checkValue is sent. Otherwise pressing Send just
                        // closes the dialog with no request.
                        if (LGValidationUtils.checkValue(editText)) {
                            CalendarApiCalls.addCalendar(buildHolidayRequest(editText.getText().toString(), academicCalendar), activity);
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

                builder.create().show();
            }
        });

        holder.notifyHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!LGTools.checkInternetStatus()) return;
                CalendarApiCalls.notifyHoliday(notifyHoliday(academicCalendar), activity);
            }
        });
    }

    private NotifyHoliday notifyHoliday(AcademicCalendar academicCalendar) {
        NotifyHoliday notifyHoliday = new NotifyHoliday();
        // The date is reformatted with an AM/PM marker and then turned into a long by
        // getDateInLong. This request carries that number, while buildHolidayRequest passes the
        // original date string unchanged.
        String tempDate = LGDateUtils.getDateFormat(academicCalendar.getAcademic_date(), "yyyy-MM-dd hh:mm:ss", "yyyy-MM-dd hh:mm:ss a");
        long dateInMillis = LGDateUtils.getDateInLong(tempDate);
        notifyHoliday.setAcademic_date(dateInMillis);
        notifyHoliday.setAcademicyear_id(academicCalendar.getAcademicyear_id());
        Log.d(TAG, notifyHoliday.toString());
        return notifyHoliday;
    }

    private AddAcademicCalender buildHolidayRequest(String holidayReason, AcademicCalendar academicCalendar) {
        AddAcademicCalender addAcademicCalender = new AddAcademicCalender();
        addAcademicCalender.setAcademic_date(academicCalendar.getAcademic_date());
        addAcademicCalender.setAcademicyear_id(academicCalendar.getAcademicyear_id());
        // Marking a holiday sends day order 0 and the YES code for is_holiday. The institute and
        // academic year are copied from the listed day.
        addAcademicCalender.setDayorder_id(0);
        addAcademicCalender.setInstitute_id(academicCalendar.getInstitute_id());
        addAcademicCalender.setIs_holiday(EGeneralStatus.YES.getCode());
        addAcademicCalender.setHoliday_reason(holidayReason);
        Log.d(TAG, addAcademicCalender.toString());
        return addAcademicCalender;
    }

}
