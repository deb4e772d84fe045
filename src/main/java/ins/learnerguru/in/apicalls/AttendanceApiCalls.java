/*
 * Static helpers that each send one attendance request and hand the outcome back to the screen
 * that asked for it. Every call runs RestTools.init() and then RestTools.get(), subscribes on the
 * IO scheduler and observes on the Android main thread. This lets each callback hide dialogs, show
 * toasts or call the screen's setter directly. The Activity passed in is cast to BaseActivity and,
 * inside the callbacks, to one concrete screen type, so a screen of another type fails with
 * ClassCastException. Read calls pass the body or an empty response object to the screen, while
 * add calls close the screen on an HTTP success code.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.attendance.AbsenteesSummaryActivity;
import ins.learnerguru.in.activity.attendance.AttendanceListActivity;
import ins.learnerguru.in.activity.attendance.AttendanceStaffListActivity;
import ins.learnerguru.in.activity.attendance.AttendanceStaffListActivity_;
import ins.learnerguru.in.activity.attendance.AttendanceSummaryActivity;
import ins.learnerguru.in.activity.attendance.PendingAttendanceActivity;
import ins.learnerguru.in.activity.attendance.StaffAbsenteesSummaryActivity;
import ins.learnerguru.in.activity.attendance.StaffAbsenteesSummaryActivity_;
import ins.learnerguru.in.activity.shiftattendance.StaffAttendanceGroupListActivity;
import ins.learnerguru.in.activity.shiftattendance.StaffAttendanceGroupListActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddAttendance;
import ins.learnerguru.in.newpojo.request.AddStaffAttendance;
import ins.learnerguru.in.newpojo.request.GetAbsenteesSummary;
import ins.learnerguru.in.newpojo.request.GetAttendance;
import ins.learnerguru.in.newpojo.request.GetAttendanceSummary;
import ins.learnerguru.in.newpojo.request.GetPendingAttendance;
import ins.learnerguru.in.newpojo.request.GetStaffAttendance;
import ins.learnerguru.in.newpojo.response.AttendanceResponse;
import ins.learnerguru.in.newpojo.response.GetAttendanceResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.PendingAttendanceResponse;
import ins.learnerguru.in.newpojo.response.StaffAttendanceGroupResponse;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AttendanceApiCalls {
    /**
     * Log tag holding the fully qualified class name, since getName() is used rather than
     * getSimpleName().
     */
    private static final String TAG = AttendanceApiCalls.class.getName();

    /**
     * Sends the pending-attendance request and gives the result to
     * PendingAttendanceActivity.setResponse. It closes a progress dialog it never opens itself, so
     * a caller that wants one shows it before calling.
     */
    public static void getPendingAttendnace(GetPendingAttendance getAttendance, final Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "addAttendance" + getAttendance.toString());
        // The cast runs on the caller's thread before any request is sent, so an activity that is
        // not a BaseActivity throws here and no request goes out.
        final BaseActivity baseActivity = (BaseActivity) activity;


        /**
         * Hitting pending attendance api
         */
        RestTools.init();
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread) is
        // what lets the callbacks below touch dialogs and views.
        RestTools.get().getPendingAttendance(getAttendance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<PendingAttendanceResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // onError receives transport and parsing failures. The screen still gets a
                // non-null, empty PendingAttendanceResponse, so it can leave its loading state the
                // same way as on success.
                baseActivity.hideProgressDialog();
                ((PendingAttendanceActivity) activity).setResponse(new PendingAttendanceResponse());
            }

            @Override
            public void onNext(Response<PendingAttendanceResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.body());

                // The dialog is hidden before the result is delivered. Retrofit leaves body() null
                // for non-2xx codes, and the null check turns that case into the same empty object
                // that onError sends.
                baseActivity.hideProgressDialog();
                ((PendingAttendanceActivity) activity).setResponse(response.body() != null ? response.body() : new PendingAttendanceResponse());

            }
        });

    }


    /**
     * Sends new attendance. On success the progress dialog is closed and the activity is finished.
     * On error the progress dialog is closed, a message is shown and the screen stays open.
     */
    public static void addAttendance(AddAttendance addAttendance, Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "addAttendance" + addAttendance.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;


        /**
         * Hitting attendance api
         */
        RestTools.init();
        RestTools.get().addAttendance(addAttendance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                baseActivity.hideProgressDialog();
                LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
            }

            @Override
            public void onNext(Response<LGResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.body());
                // Hiding first means the dialog closes on both branches below, whether the code is
                // a success or a failure.
                baseActivity.hideProgressDialog();
                // The screen is finished only when the Response has an HTTP success code.
                if (!response.isSuccessful()) {
                    LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    return;
                }
                // Only the HTTP status decides this: any 2xx closes the screen, whatever the
                // LGResponse body holds.
                activity.finish();

            }
        });

    }
    /**
     * This follows the same flow as addAttendance, but for staff. On an HTTP success code the
     * dialog is hidden and the screen is closed. Otherwise the dialog is hidden and a message is
     * shown.
     */
    public static void addStaffAttendance(AddStaffAttendance addAttendance, Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "addAttendance" + addAttendance.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;


        /**
         * Hitting staff attendance api
         */
        RestTools.init();
        // Posts to the staff endpoint with an AddStaffAttendance body. The callbacks match
        // addAttendance's step for step.
        RestTools.get().addStaffAttendance(addAttendance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                baseActivity.hideProgressDialog();
                LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
            }

            @Override
            public void onNext(Response<LGResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.body());
                baseActivity.hideProgressDialog();
                // As in addAttendance, only the HTTP code is checked and the body is never read.
                if (!response.isSuccessful()) {
                    LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    return;
                }
                activity.finish();

            }
        });

    }


    /**
     * Getting absentees summary
     *
     * @param getAbsenteesSummary
     * @param activity
     */
    public static void getAbsenteesSummary(GetAbsenteesSummary getAbsenteesSummary, Activity activity) {
        // This log line is not gated by LogFlag.bLogOn, so it is written on every call.
        Log.e(TAG, "getUserFees");
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        RestTools.get().getAbsenteesSummary(getAbsenteesSummary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<UserResponse>>() {
            @Override
            public void onCompleted() {

                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {

                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // The screen is chosen by the runtime class's simple name. A name equal to
                // StaffAbsenteesSummaryActivity_ is cast to StaffAbsenteesSummaryActivity, and
                // every other activity is cast to AbsenteesSummaryActivity.
                if (activity.getClass().getSimpleName().equals(StaffAbsenteesSummaryActivity_.class.getSimpleName()))
                    ((StaffAbsenteesSummaryActivity) activity).setAbsenteesResponse(new UserResponse());
                else
                    ((AbsenteesSummaryActivity) activity).setAbsenteesResponse(new UserResponse());
            }

            @Override
            public void onNext(Response<UserResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());

                // Unlike onError, this passes body() as is, so a non-2xx code reaches the screen
                // as null rather than as an empty UserResponse. No progress dialog is touched in
                // this method.
                if (activity.getClass().getSimpleName().equals(StaffAbsenteesSummaryActivity_.class.getSimpleName()))
                    ((StaffAbsenteesSummaryActivity) activity).setAbsenteesResponse(response.body());
                else
                    ((AbsenteesSummaryActivity) activity).setAbsenteesResponse(response.body());

            }
        });

    }

    /**
     * Changes the status of one attendance record by id and reports the LGResponse to whichever of
     * three list screens made the call.
     */
    public static void updateAttendance(final int attendanceId, final int status, final Activity activity) {
        Log.e(TAG, "getUserFees");
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        // The two ints go straight to the endpoint with no request object around them.
        RestTools.get().updateAttendance(attendanceId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {

                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {

                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // The check runs in a fixed order: AttendanceStaffListActivity_, then
                // StaffAttendanceGroupListActivity_, and any other activity is treated as
                // AttendanceListActivity. A new caller type needs its own branch here and in
                // onNext.
                if (activity.getClass().getSimpleName().equals(AttendanceStaffListActivity_.class.getSimpleName()))
                    ((AttendanceStaffListActivity) activity).setUpdateAttandanceResponse(new LGResponse());
                else if (activity.getClass().getSimpleName().equals(StaffAttendanceGroupListActivity_.class.getSimpleName()))
                    ((StaffAttendanceGroupListActivity) activity).setUpdateAttandanceResponse(new LGResponse());
                else
                    ((AttendanceListActivity) activity).setUpdateAttandanceResponse(new LGResponse());
            }

            @Override
            public void onNext(Response<LGResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());
                // The same three-way dispatch as in onError, but with body(), which is null when
                // the code is not 2xx.
                if (activity.getClass().getSimpleName().equals(AttendanceStaffListActivity_.class.getSimpleName()))
                    ((AttendanceStaffListActivity) activity).setUpdateAttandanceResponse(response.body());
                else if (activity.getClass().getSimpleName().equals(StaffAttendanceGroupListActivity_.class.getSimpleName()))
                    ((StaffAttendanceGroupListActivity) activity).setUpdateAttandanceResponse(response.body());
                else
                    ((AttendanceListActivity) activity).setUpdateAttandanceResponse(response.body());
            }
        });
    }


    /**
     * Getting attendance list for a batch on any date
     *
     * @param getAttendance
     * @param activity
     */
    public static void getAttendance(GetAttendance getAttendance, Activity activity) {
        // The result goes only to AttendanceListActivity; a failure gives it an empty response.
        Log.e(TAG, "getUserFees");
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        // Posts the GetAttendance request. Nothing in this method shows or hides a progress
        // dialog.
        RestTools.get().getAttendance(getAttendance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GetAttendanceResponse>>() {
            @Override
            public void onCompleted() {

                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {

                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((AttendanceListActivity) activity).setResponse(new GetAttendanceResponse());
            }

            // body() is forwarded unchecked, so on a non-2xx code the screen receives null here,
            // while it receives an empty object from onError.
            @Override
            public void onNext(Response<GetAttendanceResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());

                ((AttendanceListActivity) activity).setResponse(response.body());

            }
        });

    }

    /**
     * Uses the staff endpoint getAttendanceStaff, and only AttendanceStaffListActivity can take
     * the result. A failure gives it an empty response.
     */
    public static void getStaffAttendance(GetStaffAttendance getAttendance, Activity activity) {
        Log.e(TAG, "getUserFees");
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        RestTools.get().getAttendanceStaff(getAttendance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GetAttendanceResponse>>() {
            @Override
            public void onCompleted() {

                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {

                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((AttendanceStaffListActivity) activity).setResponse(new GetAttendanceResponse());
            }

            // As in getAttendance, a non-2xx code delivers null to setResponse.
            @Override
            public void onNext(Response<GetAttendanceResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());

                ((AttendanceStaffListActivity) activity).setResponse(response.body());

            }
        });

    }
/**
 * Sends the same GetStaffAttendance request type as getStaffAttendance, but to
 * groupAttendanceStaffUserList, and it yields a StaffAttendanceGroupResponse. Only
 * StaffAttendanceGroupListActivity can take the result, and a failure gives it an empty response.
 */
public static void getStaffAttendanceGroup(GetStaffAttendance getAttendance, Activity activity) {
        Log.e(TAG, "getStaffAttendanceGroup");
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        // This endpoint differs from getAttendanceStaff used above, though both take the same
        // request object.
        RestTools.get().groupAttendanceStaffUserList(getAttendance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<StaffAttendanceGroupResponse>>() {
            @Override
            public void onCompleted() {

                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {

                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((StaffAttendanceGroupListActivity) activity).setResponse(new StaffAttendanceGroupResponse());
            }

            @Override
            public void onNext(Response<StaffAttendanceGroupResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());

                ((StaffAttendanceGroupListActivity) activity).setResponse(response.body());

            }
        });

    }

    /**
     * Fetches one user's attendance summary for AttendanceSummaryActivity. A failure gives it an
     * empty response.
     */
    public static void getUserAttendanceSummary(GetAttendanceSummary getAttendanceSummary, Activity activity) {
        Log.e(TAG, "getDialyAttendance");
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        // The summary is requested through getAttendanceByUserId with the GetAttendanceSummary
        // object.
        RestTools.get().getAttendanceByUserId(getAttendanceSummary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<AttendanceResponse>>() {
            @Override
            public void onCompleted() {

                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {

                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((AttendanceSummaryActivity) activity).setAttendanceResponseForUser(new AttendanceResponse());
            }

            // The body is passed through without a null check, so non-2xx codes reach the screen
            // as null.
            @Override
            public void onNext(Response<AttendanceResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());

                ((AttendanceSummaryActivity) activity).setAttendanceResponseForUser(response.body());
            }
        });

    }


}
