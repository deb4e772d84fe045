package ins.learnerguru.in.apicalls;

import android.util.Log;

import ins.learnerguru.in.fragments.calender.AcademicCalenderFragment;
import ins.learnerguru.in.newpojo.request.AddAcademicCalender;
import ins.learnerguru.in.newpojo.request.NotifyHoliday;
import ins.learnerguru.in.newpojo.response.CalendarResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Calls for the academic calendar; every result is handed to an AcademicCalenderFragment.
 */
public class CalendarApiCalls {

    private static final String TAG = CalendarApiCalls.class.getName();

    /**
     * Api call for getting calendar data
     *
     * @param instituteId institute id
     * @param dateMillis  date to fetch, in milliseconds
     * @param activity    calling fragment
     */
    public static void getCalendar(int instituteId, long dateMillis, final AcademicCalenderFragment activity) {

        RestTools.init();
        // The date is passed on unchanged, in the milliseconds the callers supply.
        Observable<Response<CalendarResponse>> response = RestTools.get().getCalendar(instituteId,dateMillis);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<CalendarResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the fragment gets an empty response, so it is told the
                        // request ended.
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        activity.setResponse(new CalendarResponse());
                    }

                    @Override
                    public void onNext(Response<CalendarResponse> responseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(responseResponse.body()));

                        activity.setResponse(responseResponse.body());
                    }
                });
    }

    /**
     * Api call for send notification when you mark any day as holiday
     *
     * @param request  {@link NotifyHoliday}
     * @param activity calling fragment
     */
    public static void notifyHoliday(NotifyHoliday request, final AcademicCalenderFragment activity) {

        RestTools.init();
        Observable<Response<LGResponse>> response = RestTools.get().notifyHoliday(request);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // Errors are logged and reported to the fragment as a null response.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        activity.notifyHoliday(null);
                    }

                    @Override
                    public void onNext(Response<LGResponse> responseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        activity.notifyHoliday(responseResponse.body());
                    }
                });
    }

    /**
     * Api call for add/remove  holiday in calendar
     *
     * @param request  {@link AddAcademicCalender}
     * @param activity calling fragment
     */
    public static void addCalendar(AddAcademicCalender request, final AcademicCalenderFragment activity) {

        RestTools.init();
        Observable<Response<LGResponse>> response = RestTools.get().addAcademicCalender(request);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // Errors are logged and reported to the fragment as a null response, so it
                    // hears that the holiday change failed.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        activity.setSetHolidayResponse(null);
                    }

                    @Override
                    public void onNext(Response<LGResponse> responseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        activity.setSetHolidayResponse(responseResponse.body());

                    }
                });
    }
}
