/*
 * Sends the hourly-attendance requests to the REST service and hands each result to the screen
 * that asked for it. Every method follows one pattern: it calls RestTools.init(), takes the API
 * from RestTools.get(), runs the call on the Schedulers.io() pool and observes it on the Android
 * main thread, so every callback may touch views. A completed exchange reaches onNext, which
 * passes response.body() to a setter on the activity. A thrown failure reaches onError, which
 * passes a freshly built empty response object instead. The Activity argument is also the result
 * target, so its runtime type must match the cast each method performs, and some methods open a
 * progress dialog themselves while others only hide one.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.hourlyattendance.AttendanceTimeTableActivity;
import ins.learnerguru.in.activity.hourlyattendance.AttendanceTimeTableActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceAbsenteesActivity;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceListActivity;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSummaryActivity;
import ins.learnerguru.in.activity.hourlyattendance.HourlyPendingAttendanceActivity;
import ins.learnerguru.in.activity.hourlyattendance.UserHourlyAttendanceActivity;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddHourlyAttendance;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendance;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendanceSummary;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendanceUser;
import ins.learnerguru.in.newpojo.request.GetPendingAttendance;
import ins.learnerguru.in.newpojo.request.GetTimetable;
import ins.learnerguru.in.newpojo.request.UserHourlyAttendance;
import ins.learnerguru.in.newpojo.response.AttendanceTimetableResponse;
import ins.learnerguru.in.newpojo.response.GetHourlyAttendanceResponse;
import ins.learnerguru.in.newpojo.response.HourlyAttendanceAbsenteesResponse;
import ins.learnerguru.in.newpojo.response.HourlyAttendanceSummaryResponse;
import ins.learnerguru.in.newpojo.response.HourlyPendingAttendanceResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.UserHourlyAttendanceResponse;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HourlyAttendanceApiCalls {
    /**
     * Log tag is the canonical class name; every line guarded by LogFlag.bLogOn stays silent when
     * that flag is false.
     */
    private static final String TAG = HourlyAttendanceApiCalls.class.getCanonicalName();

    /**
     * Get HourlyPendingAttendance.
     *
     * @param pendingAttendance the pendingAttendance
     * @param activity          the activity
     */
    public static void getHourlyPendingAttendnace(GetPendingAttendance pendingAttendance, final Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "addAttendance" + pendingAttendance.toString());
        // The cast throws ClassCastException unless the caller is a BaseActivity. This method
        // shows no dialog; it only hides one when the call ends.
        final BaseActivity mBaseActivity = (BaseActivity) activity;
        RestTools.init();
        // The Observable runs the request on Schedulers.io() and delivers onNext, onCompleted or
        // onError on the main thread, so the callbacks below can update the activity directly.
        RestTools.get().getHourlyPendingAttendance(pendingAttendance)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<HourlyPendingAttendanceResponse>>() {
            // For a Retrofit call the stream emits one Response and then completes, so onCompleted
            // follows onNext and has nothing left to do beyond logging.
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // Network and conversion failures land here. The screen gets a new empty
                // HourlyPendingAttendanceResponse rather than nothing, and it must be a
                // HourlyPendingAttendanceActivity or the cast fails.
                mBaseActivity.hideProgressDialog();
                ((HourlyPendingAttendanceActivity) activity).setResponse(new HourlyPendingAttendanceResponse());
            }

            @Override
            public void onNext(Response<HourlyPendingAttendanceResponse> responseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + responseResponse.body());
                // An HTTP error status also arrives in onNext, because the Response wrapper is
                // emitted for any status. For a non-2xx status body() is null, and that null is
                // what setResponse receives.
                mBaseActivity.hideProgressDialog();
                ((HourlyPendingAttendanceActivity) activity).setResponse(responseResponse.body());
            }
        });
    }

    /**
     * Fetches one user's hourly attendance and passes it to setUserHourlyAttendanceResponse on a
     * UserHourlyAttendanceActivity. Threading, dialog hiding and the empty-object fallback are the
     * same as in getHourlyPendingAttendnace.
     */
    public static void getHourlyAttendnaceUser(UserHourlyAttendance userHourlyAttendance, final Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "addAttendance" + userHourlyAttendance.toString());
        // A caller that is not a BaseActivity fails on this cast before any request is sent.
        final BaseActivity mBaseActivity = (BaseActivity) activity;
        RestTools.init();
        RestTools.get().getUserHourlyAttendance(userHourlyAttendance)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<UserHourlyAttendanceResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                mBaseActivity.hideProgressDialog();
                ((UserHourlyAttendanceActivity) activity).setUserHourlyAttendanceResponse(new UserHourlyAttendanceResponse());
            }

            @Override
            public void onNext(Response<UserHourlyAttendanceResponse> responseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + responseResponse.body());
                // The dialog is dismissed before the result is handed over, so the setter runs
                // with the screen already unblocked.
                mBaseActivity.hideProgressDialog();
                ((UserHourlyAttendanceActivity) activity).setUserHourlyAttendanceResponse(responseResponse.body());
            }
        });
    }

    /**
     * Uses the same UserHourlyAttendance request type as getHourlyAttendnaceUser but calls the
     * absentees endpoint, and delivers the result to a HourlyAttendanceAbsenteesActivity.
     */
    public static void getHourlyAttendnaceAbsentees(UserHourlyAttendance userHourlyAttendance, final Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "addAttendance" + userHourlyAttendance.toString());
        final BaseActivity mBaseActivity = (BaseActivity) activity;
        RestTools.init();
        RestTools.get().getUserHourlyAttendanceAbsentees(userHourlyAttendance)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<HourlyAttendanceAbsenteesResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // On failure the absentees screen still gets a non-null, empty
                // HourlyAttendanceAbsenteesResponse.
                mBaseActivity.hideProgressDialog();
                ((HourlyAttendanceAbsenteesActivity) activity).setHourlyAteendanceAbsenteesResponse(new HourlyAttendanceAbsenteesResponse());
            }

            @Override
            public void onNext(Response<HourlyAttendanceAbsenteesResponse> responseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + responseResponse.body());
                // As with the other fetchers, an HTTP error status comes through here with a null
                // body.
                mBaseActivity.hideProgressDialog();
                ((HourlyAttendanceAbsenteesActivity) activity).setHourlyAteendanceAbsenteesResponse(responseResponse.body());
            }
        });
    }

    /**
     * Get AttendanceTimeTable.
     *
     * @param timetable the timetable
     * @param activity  the activity
     */
    public static void getAttendanceTimeTable(GetTimetable timetable, final Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "addAttendance" + timetable.toString());
        final BaseActivity mBaseActivity = (BaseActivity) activity;
        // Unlike the methods above, this one opens its own loading dialog, so both callbacks below
        // must hide it. A path that skipped hideProgressDialog would leave the screen blocked.
        mBaseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools.get().getAttendanceTimetable(timetable)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<AttendanceTimetableResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                mBaseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // Delivery is decided by comparing simple class names. Only an activity whose
                // runtime class is named like AttendanceTimeTableActivity_ gets the empty
                // response; for any other caller the dialog is hidden and the failure goes no
                // further.
                if (activity.getClass().getSimpleName().equals(AttendanceTimeTableActivity_.class.getSimpleName())) {
                    ((AttendanceTimeTableActivity) activity).setResponse(new AttendanceTimetableResponse());
                }
            }

            @Override
            public void onNext(Response<AttendanceTimetableResponse> responseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + responseResponse.body());
                mBaseActivity.hideProgressDialog();
                // Same name check as in onError. A caller whose runtime class is
                // AttendanceTimeTableActivity itself has the simple name without the trailing
                // underscore, so it never receives the body.
                if (activity.getClass().getSimpleName().equals(AttendanceTimeTableActivity_.class.getSimpleName())) {
                    ((AttendanceTimeTableActivity) activity).setResponse(responseResponse.body());
                }

            }
        });
    }

    /**
     * Same flow as getAttendanceTimeTable but calls the admin timetable endpoint. The result
     * reaches the same AttendanceTimeTableActivity setter with the same response type.
     */
    public static void getAdminAttendanceTimeTable(GetTimetable timetable, final Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "getAdminAttendanceTimeTable" + timetable.toString());
        final BaseActivity mBaseActivity = (BaseActivity) activity;
        mBaseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools.get().getAdminAttendanceTimetable(timetable)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<AttendanceTimetableResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                mBaseActivity.hideProgressDialog();
                // The dialog is hidden before the name check, so it closes for every caller.
                if (activity.getClass().getSimpleName().equals(AttendanceTimeTableActivity_.class.getSimpleName())) {
                    ((AttendanceTimeTableActivity) activity).setResponse(new AttendanceTimetableResponse());
                }
            }

            @Override
            public void onNext(Response<AttendanceTimetableResponse> responseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + responseResponse.body());
                mBaseActivity.hideProgressDialog();
                if (activity.getClass().getSimpleName().equals(AttendanceTimeTableActivity_.class.getSimpleName())) {
                    ((AttendanceTimeTableActivity) activity).setResponse(responseResponse.body());
                }

            }
        });
    }

    /**
     * Add Attendance
     *
     * @param hourlyAttendance the hourlyAttendance
     * @param activity         the activity
     */
    public static void addAttendance(AddHourlyAttendance hourlyAttendance, final Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "addAttendance" + hourlyAttendance.toString());
        // No dialog is opened here. The one the caller opened is hidden when a response arrives
        // or the request fails.
        final BaseActivity mBaseActivity = (BaseActivity) activity;
        RestTools.init();
        RestTools.get().addHourlyAttendance(hourlyAttendance)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            // On failure the user is told and the activity stays open.
            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                mBaseActivity.hideProgressDialog();
                // Network and conversion failures show the same unable_proceed toast as an HTTP
                // error status in onNext, so the user sees one message for both.
                LGTools.showToast(mBaseActivity.getResources().getString(R.string.unable_proceed));
            }

            @Override
            public void onNext(Response<LGResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.body());
                // The dialog is hidden before the status is checked, so it closes on both the
                // success and the error path.
                mBaseActivity.hideProgressDialog();
                // The screen is finished only when the Response has an HTTP success code.
                if (!response.isSuccessful()) {
                    LGTools.showToast(mBaseActivity.getResources().getString(R.string.unable_proceed));
                    return;
                }
                // Only a 2xx status reaches this line. The LGResponse body is not read, and
                // closing the activity is the only success signal.
                activity.finish();
            }
        });
    }

    /**
     * Update the hourly attendance
     *
     * @param id       the  hourly attendanceId
     * @param statusId the status id
     * @param activity the activity
     */
    public static void updateHourlyAttendance(int id, int statusId, final Activity activity) {
        Log.e(TAG, "updateHourlyAttendance");
        final BaseActivity mBaseActivity = (BaseActivity) activity;
        RestTools.init();
        // id and statusId are sent as given, with no range check. This method neither shows nor
        // hides a progress dialog.
        RestTools.get().updateHourlyAttendance(id, statusId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                // Failures reach the list screen as a new empty LGResponse through the same setter
                // that receives successful results, so the activity must be a
                // HourlyAttendanceListActivity.
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((HourlyAttendanceListActivity) activity).setUpdateAttandanceResponse(new LGResponse());
            }

            @Override
            public void onNext(Response<LGResponse> responseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                // The Response object is logged, not its body; only the body is passed to the list
                // screen.
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + responseResponse.toString());
                ((HourlyAttendanceListActivity) activity).setUpdateAttandanceResponse(responseResponse.body());
            }
        });
    }

    /**
     * Loads the hourly attendance list for the list screen. No dialog is touched, and the activity
     * argument is never cast to BaseActivity.
     */
    public static void getHourlyAttendance(GetHourlyAttendance getHourlyAttendance, final Activity activity) {
        Log.e(TAG, "getHourlyAttendance");
        RestTools.init();
        RestTools.get().getHourlyAttendance(getHourlyAttendance)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<GetHourlyAttendanceResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            // On failure the list screen gets an empty response.
            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((HourlyAttendanceListActivity) activity).setResponse(new GetHourlyAttendanceResponse());
            }

            @Override
            public void onNext(Response<GetHourlyAttendanceResponse> getHourlyAttendanceResponseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                // As elsewhere, a non-2xx status still arrives here, and setResponse then receives
                // the null body.
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + getHourlyAttendanceResponseResponse.toString());
                ((HourlyAttendanceListActivity) activity).setResponse(getHourlyAttendanceResponseResponse.body());
            }
        });
    }

    /**
     * Fetches the user list for hourly attendance and hands it to
     * LGSelectionUtils.setStudentListAdapter, so the activity is passed through uncast and may be
     * any Activity that helper accepts.
     */
    public static void getHourlyAttendanceUser(GetHourlyAttendanceUser getHourlyAttendanceUser, final Activity activity) {
        Log.e(TAG, "getHourlyAttendanceUser");
        RestTools.init();
        RestTools.get().getHourlyAttendanceUser(getHourlyAttendanceUser)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<UserResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // On failure the adapter is fed a new empty UserResponse.
                LGSelectionUtils.setStudentListAdapter(activity, new UserResponse());
            }

            @Override
            public void onNext(Response<UserResponse> userResponseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                LGSelectionUtils.setStudentListAdapter(activity, userResponseResponse.body());
            }
        });
    }

    /**
     * Fetches the summary behind its own "fetching" dialog; both callbacks hide that dialog before
     * passing a result to a HourlyAttendanceSummaryActivity.
     */
    public static void getHourlyAttendanceSummary(GetHourlyAttendanceSummary getHourlyAttendanceSummary, final Activity activity) {
        Log.e(TAG, "getHourlyAttendanceSummary");
        final BaseActivity mBaseActivity = (BaseActivity) activity;
        mBaseActivity.showProgressDialog(mBaseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getHourlyAttendanceSummary(getHourlyAttendanceSummary)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<HourlyAttendanceSummaryResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                // Because the dialog is hidden first, it is already gone even if the cast below
                // throws.
                mBaseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((HourlyAttendanceSummaryActivity) activity).setResponse(new HourlyAttendanceSummaryResponse());
            }

            @Override
            public void onNext(Response<HourlyAttendanceSummaryResponse> summaryResponseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                // The summary body is handed over as is, so a non-2xx status yields null here.
                mBaseActivity.hideProgressDialog();
                ((HourlyAttendanceSummaryActivity) activity).setResponse(summaryResponseResponse.body());
            }
        });
    }
}
