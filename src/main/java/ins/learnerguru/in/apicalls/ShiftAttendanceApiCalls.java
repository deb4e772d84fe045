/*
 * Sends each shift and staff attendance request through Retrofit and RxJava: the call runs on the
 * IO scheduler, and its outcome comes back on the Android main thread to a particular screen,
 * reached by casting the given Activity. Every method calls RestTools.init() and then
 * RestTools.get(), and the only state the methods share is TAG. The two add methods finish the
 * caller on an HTTP success code and otherwise show the unable_proceed toast. The read methods
 * pass body(), or a newly built empty response on failure, to a setter on the screen. Only
 * groupShiftAttendanceStaffUserList shows a progress dialog itself; getPendingAttendnace and the
 * two add methods only hide one.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.shiftattendance.ShiftAbsenteesSummaryActivity;
import ins.learnerguru.in.activity.shiftattendance.ShiftAttendanceListActivity;
import ins.learnerguru.in.activity.shiftattendance.ShiftAttendanceSummaryActivity;
import ins.learnerguru.in.activity.shiftattendance.ShiftPendingAttendanceActivity;
import ins.learnerguru.in.activity.shiftattendance.StaffAttendanceGroupListActivity;
import ins.learnerguru.in.activity.shiftattendance.StaffAttendanceGroupListActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddShiftAttendance;
import ins.learnerguru.in.newpojo.request.AddStaffAttendance;
import ins.learnerguru.in.newpojo.request.GetAbsenteesSummary;
import ins.learnerguru.in.newpojo.request.GetShiftAttendance;
import ins.learnerguru.in.newpojo.request.GetShiftAttendanceSummary;
import ins.learnerguru.in.newpojo.request.GetShiftPendingAttendance;
import ins.learnerguru.in.newpojo.request.GetStaffAttendance;
import ins.learnerguru.in.newpojo.response.GetAttendanceResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.PendingAttendanceResponse;
import ins.learnerguru.in.newpojo.response.ShiftAbsenteesResponse;
import ins.learnerguru.in.newpojo.response.ShiftAttendanceResponse;
import ins.learnerguru.in.newpojo.response.StaffAttendanceGroupResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no instance state; every entry point is static and returns at once, and its result arrives
 * later through the screen's callback.
 */
public class ShiftAttendanceApiCalls {

    /**
     * getName() returns the fully qualified class name, so each log line from here carries the
     * package prefix as its tag.
     */
    private static final String TAG = ShiftAttendanceApiCalls.class.getName()   ;

    /**
     * The activity must be a BaseActivity and also a ShiftPendingAttendanceActivity; the second
     * cast runs only inside a callback, so a wrong type throws ClassCastException on the main
     * thread once the reply or failure arrives.
     */
    public static void getPendingAttendnace(GetShiftPendingAttendance shiftAttendance, final Activity activity){

        // The request's toString() is evaluated only when LogFlag.bLogOn is set, so with logging
        // off a null request is not dereferenced here.
        if(LogFlag.bLogOn) Log.e(TAG,"addAttendance"+shiftAttendance.toString());

        // The cast runs before any request is sent, so an Activity that is not a BaseActivity
        // fails here and no network call is made.
        final BaseActivity baseActivity = ((BaseActivity) activity);

        // Each method calls init() immediately before get(); keep this order when adding further
        // calls.
        RestTools.init();

        // subscribeOn(Schedulers.io()) moves the blocking HTTP call off the caller's thread, and
        // observeOn(mainThread()) delivers every callback below on the UI thread, where hiding
        // dialogs and updating screens is allowed.
        RestTools.get().getShiftPendingAttendance(shiftAttendance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PendingAttendanceResponse>>() {
                    // Under the RxJava Observer contract a stream ends with either onCompleted or
                    // onError, never both, so this log-only method adds nothing after onNext has
                    // already delivered the result.
                    @Override
                    public void onCompleted() {

                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    // A network or conversion failure comes here instead of onNext, so without
                    // this branch the screen would never receive a response.
                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());

                        // The dialog is hidden before the empty response is handed over, so the
                        // screen gets its setter call with the dialog already gone.
                        baseActivity.hideProgressDialog();

                        ((ShiftPendingAttendanceActivity) activity).setResponse(new PendingAttendanceResponse());

                    }

                    @Override
                    public void onNext(Response<PendingAttendanceResponse> commonResponseResponse) {

                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        // body() is null for a non-2xx HTTP reply, and setResponse then receives
                        // null.
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + commonResponseResponse.body());

                        // This hide runs for every HTTP status, including non-2xx replies whose
                        // body is null.
                        baseActivity.hideProgressDialog();

                        ((ShiftPendingAttendanceActivity) activity).setResponse(commonResponseResponse.body());
                    }
                });

    }


    /**
     * Posts a new shift attendance record; on an HTTP success code the calling screen closes,
     * otherwise it stays open with the unable_proceed toast. The activity must be a BaseActivity.
     */
    public static void addAttendance(AddShiftAttendance addShiftAttendance, final Activity activity){

        if(LogFlag.bLogOn) Log.e(TAG,"addAttendance"+addShiftAttendance.toString());

        final BaseActivity baseActivity = ((BaseActivity) activity);

        RestTools.init();

        RestTools.get().addShiftAttendance(addShiftAttendance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {

                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {

                        // A network failure hides the caller's progress dialog and keeps the
                        // screen open with a message.
                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));

                    }

                    @Override
                    public void onNext(Response<LGResponse> commonResponseResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + commonResponseResponse.body());

                        // The dialog is cleared before the status check, so success and failure
                        // both remove it.
                        baseActivity.hideProgressDialog();

                        // The screen closes only on an HTTP success code.
                        if (!commonResponseResponse.isSuccessful()) {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                            return;
                        }
                        // Closing the screen is the only success signal; nothing from the response
                        // body is read.
                        activity.finish();
                    }
                });
    }

    /**
     * Same flow as addAttendance, but posts an AddStaffAttendance through the
     * addStaffShiftAttendance endpoint.
     */
    public static void addStaffShiftAttendance(AddStaffAttendance staffAttendance, final Activity activity){

        if(LogFlag.bLogOn) Log.e(TAG,"addAttendance"+staffAttendance.toString());

        final BaseActivity baseActivity = ((BaseActivity) activity);

        RestTools.init();


        RestTools.get().addStaffShiftAttendance(staffAttendance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {

                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {

                        // As in addAttendance, a failed request hides the caller's progress
                        // dialog and keeps the screen open with a message.
                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));

                    }

                    @Override
                    public void onNext(Response<LGResponse> commonResponseResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + commonResponseResponse.body());

                        baseActivity.hideProgressDialog();

                        // Finishes the caller only on an HTTP success code.
                        if (!commonResponseResponse.isSuccessful()) {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                            return;
                        }
                        activity.finish();
                    }
                });
    }

    /**
     * Sends a single record id and an is_present value as plain ints; neither callback touches a
     * progress dialog, and the result is routed to one of two screen types by class name.
     */
    public static void updateAttendance(int id , int is_present, final Activity activity){

        // This log and the matching calls in getAttendance, getAbsenteesSummary,
        // groupShiftAttendanceStaffUserList and getUserAttendanceSummary are written whatever
        // LogFlag.bLogOn holds.
        Log.e(TAG,"getUserFees");

        final BaseActivity baseActivity = ((BaseActivity) activity);

        RestTools.init();

        RestTools.get().updateShiftAttendance(id,is_present).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {

                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());

                        // The test compares simple class names, so only an activity whose runtime
                        // class is named StaffAttendanceGroupListActivity_ takes this branch; an
                        // instance whose class is named StaffAttendanceGroupListActivity does not
                        // match, because that name has no trailing underscore, and it falls
                        // through to the ShiftAttendanceListActivity cast.
                        if(activity.getClass().getSimpleName().equals(StaffAttendanceGroupListActivity_.class.getSimpleName())){

                            ((StaffAttendanceGroupListActivity)activity).setUpdateAttandanceResponse(new LGResponse());

                        }else {

                            ((ShiftAttendanceListActivity) activity).setUpdateAttandanceResponse(new LGResponse());

                        }
                    }

                    // Neither screen's setter is guarded by a status check, so a non-2xx reply
                    // delivers a null body here.
                    @Override
                    public void onNext(Response<LGResponse> lgResponseResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        // This logs the Retrofit Response wrapper's toString(), not the body, so
                        // the parsed payload does not appear in the log.
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + lgResponseResponse.toString());

                        // The routing repeats the onError test, so both paths reach the same
                        // screen type for a given activity.
                        if(activity.getClass().getSimpleName().equals(StaffAttendanceGroupListActivity_.class.getSimpleName())){

                            ((StaffAttendanceGroupListActivity)activity).setUpdateAttandanceResponse(lgResponseResponse.body());

                        }else {

                            ((ShiftAttendanceListActivity) activity).setUpdateAttandanceResponse(lgResponseResponse.body());

                        }
                    }
                });
    }

    /**
     * Requires a ShiftAttendanceListActivity; on error it receives an empty response.
     */
    public static void getAttendance(GetShiftAttendance getShiftAttendance, final Activity activity){

        // Nothing in this method shows or hides a progress dialog; the cast result baseActivity is
        // not used by either callback.
        Log.e(TAG,"getUserFees");

        final BaseActivity baseActivity = ((BaseActivity) activity);

        RestTools.init();

        // Both callbacks cast to ShiftAttendanceListActivity, so the type is checked only once the
        // reply or failure arrives.
        RestTools.get().getShiftAttendance(getShiftAttendance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetAttendanceResponse>>() {
                    @Override
                    public void onCompleted() {

                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((ShiftAttendanceListActivity)activity).setResponse(new GetAttendanceResponse());

                    }

                    // The body is passed as is; for a non-2xx reply that is null rather than an
                    // empty GetAttendanceResponse.
                    @Override
                    public void onNext(Response<GetAttendanceResponse> getAttendanceResponseResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + getAttendanceResponseResponse.toString());

                        ((ShiftAttendanceListActivity)activity).setResponse(getAttendanceResponseResponse.body());
                    }
                });
    }

    /**
     * Requires a ShiftAbsenteesSummaryActivity; on error it receives an empty response.
     */
    public static void getAbsenteesSummary(GetAbsenteesSummary getAbsenteesSummary, final Activity activity){

        Log.e(TAG,"getUserFees");

        final BaseActivity baseActivity = ((BaseActivity) activity);

        RestTools.init();

        // The cast to ShiftAbsenteesSummaryActivity happens only inside the callbacks, so a
        // different screen type fails after the request has already run.
        RestTools.get().getShiftAbsenteesSummary(getAbsenteesSummary).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ShiftAbsenteesResponse>>() {
                    @Override
                    public void onCompleted() {

                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((ShiftAbsenteesSummaryActivity)activity).setAbsenteesResponse(new ShiftAbsenteesResponse());

                    }

                    // Unlike onError, this path can hand the screen a null body when the HTTP
                    // status is not a success code.
                    @Override
                    public void onNext(Response<ShiftAbsenteesResponse> shiftAbsenteesResponseResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + shiftAbsenteesResponseResponse.toString());

                        ((ShiftAbsenteesSummaryActivity)activity).setAbsenteesResponse(shiftAbsenteesResponseResponse.body());
                    }
                });
    }

    /**
     * The only method here that shows its own loading dialog; both onError and onNext hide it
     * before handing a response to StaffAttendanceGroupListActivity.setResponse, so each show is
     * paired with exactly one hide.
     */
    public static void groupShiftAttendanceStaffUserList(GetStaffAttendance getStaffAttendance, final Activity activity){

        Log.d(TAG,"groupShiftAttendanceStaffUserList");
        final BaseActivity baseActivity = ((BaseActivity) activity);

        // The dialog is shown before subscribe() starts the request, so it is already visible when
        // either callback hides it.
        baseActivity.showProgressDialog(activity.getString(R.string.loading));

        RestTools.init();

        RestTools.get().groupShiftAttendanceStaffUserList(getStaffAttendance).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<StaffAttendanceGroupResponse>>() {
                    @Override
                    public void onCompleted() {

                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        // The hide comes before the empty StaffAttendanceGroupResponse is
                        // delivered, matching the order in onNext.
                        baseActivity.hideProgressDialog();
                        ((StaffAttendanceGroupListActivity)activity).setResponse(new StaffAttendanceGroupResponse());

                    }

                    @Override
                    public void onNext(Response<StaffAttendanceGroupResponse> staffAttendanceGroupResponseResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + staffAttendanceGroupResponseResponse.toString());

                        baseActivity.hideProgressDialog();

                        ((StaffAttendanceGroupListActivity)activity).setResponse(staffAttendanceGroupResponseResponse.body());
                    }
                });
    }

    /**
     * Requires a ShiftAttendanceSummaryActivity; on error it receives an empty response.
     */
    public static void getUserAttendanceSummary(GetShiftAttendanceSummary getShiftAttendanceSummary, final Activity activity){

        // Fetches one user's shift attendance summary for a ShiftAttendanceSummaryActivity; no
        // progress dialog is shown or hidden.
        Log.e(TAG,"getDialyAttendance");

        final BaseActivity baseActivity = ((BaseActivity) activity);

        RestTools.init();

        // The reply type is ShiftAttendanceResponse, which the setter receives both on success
        // and, newly built and empty, on failure.
        RestTools.get().getShiftAttendnaceUser(getShiftAttendanceSummary).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ShiftAttendanceResponse>>() {
                    @Override
                    public void onCompleted() {

                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((ShiftAttendanceSummaryActivity)activity).setAttendanceResponseForUser(new ShiftAttendanceResponse());

                    }

                    // As elsewhere, body() is forwarded without checking isSuccessful(), so a
                    // non-2xx reply reaches setAttendanceResponseForUser as null.
                    @Override
                    public void onNext(Response<ShiftAttendanceResponse> shiftAttendanceResponseResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + shiftAttendanceResponseResponse.toString());

                        ((ShiftAttendanceSummaryActivity)activity).setAttendanceResponseForUser(shiftAttendanceResponseResponse.body());
                    }
                });
    }
}
