/*
 * Wraps six assignment endpoints of the REST service. Each builds its call through
 * RestTools.init() then RestTools.get(), runs it on the io scheduler and observes on the Android
 * main thread. Every method casts the passed Activity to BaseActivity. Four of them show a loading
 * dialog, hide it in both onNext and onError, and then pass the body, or an empty response on
 * error, to a screen. getDeliveryStatus and viewAssignment show no dialog: the first skips the
 * request entirely when LGTools.checkInternetStatus() is false, and the second only logs its
 * result. The target screen is chosen by a cast, except in addAssignment, which compares class
 * simple names first.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.assignment.AddAssignmentActivity;
import ins.learnerguru.in.activity.assignment.AddAssignmentActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentDeliveryStatusActivity;
import ins.learnerguru.in.activity.assignment.AssignmentListActivity;
import ins.learnerguru.in.activity.assignment.UserAssignmentListActivity;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddAssignment;
import ins.learnerguru.in.newpojo.request.GetAdminAssignment;
import ins.learnerguru.in.newpojo.request.GetAssignment;
import ins.learnerguru.in.newpojo.response.AssignmentResponse;
import ins.learnerguru.in.newpojo.response.GetDeliveryStatusResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssignmentApiCalls {
    private static final String TAG = AssignmentApiCalls.class.getName();

    /**
     * Loads the delivery status for one assignment id and delivers it to
     * AssignmentDeliveryStatusActivity.setResponse; the caller must be that class.
     */
    public static void getDeliveryStatus(String assignmentId, final Activity activity) {
        // With no connection this returns silently: no request, no dialog and no callback reaches
        // the screen.
        if (!LGTools.checkInternetStatus())
            return;
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();
        // The id travels as a String here, while viewAssignment takes int ids.
        RestTools.get().getAssignmentDeliveryStatus(assignmentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GetDeliveryStatusResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            // On error AssignmentDeliveryStatusActivity receives an empty GetDeliveryStatusResponse.
            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((AssignmentDeliveryStatusActivity) activity).setResponse(new GetDeliveryStatusResponse());
            }

            @Override
            public void onNext(Response<GetDeliveryStatusResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                // String.valueOf logs a null body as the text null instead of passing a null
                // message.
                if (LogFlag.bLogOn)
                    Log.d(TAG, String.valueOf(response.body()));
                ((AssignmentDeliveryStatusActivity) activity).setResponse(response.body());
            }
        });
    }

    /**
     * Submits a new assignment; only an AddAssignmentActivity_ instance receives the result, and
     * any other BaseActivity just sees the dialog open and close.
     */
    public static void addAssignment(AddAssignment addAssignment, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().addAssignment(addAssignment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                // Hiding comes first, so the dialog is dismissed even when the activity is not the
                // expected class.
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // Simple names are compared, so the callback fires only for an Activity whose
                // runtime class is named AddAssignmentActivity_; a plain AddAssignmentActivity
                // instance is skipped, and the cast relies on that class extending
                // AddAssignmentActivity.
                if (activity.getClass().getSimpleName().equals(AddAssignmentActivity_.class.getSimpleName()))
                    ((AddAssignmentActivity) activity).setAddAssignmentResponse(new LGResponse());
            }

            @Override
            public void onNext(Response<LGResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.d(TAG, String.valueOf(response.body()));
                // This is the same check as in onError; a null body from a non-success status is
                // passed on unchanged.
                if (activity.getClass().getSimpleName().equals(AddAssignmentActivity_.class.getSimpleName())) {
                    ((AddAssignmentActivity) activity).setAddAssignmentResponse(response.body());
                }
            }
        });
    }

    /**
     * Sends the assignment and student ids to the viewAssignment endpoint; the reply is only
     * logged and nothing reaches the activity, though it must still be a BaseActivity for the
     * cast.
     */
    public static void viewAssignment(int assignmentId, int studentId, Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();
        RestTools.get().viewAssignment(assignmentId, studentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so callers get no sign of them.
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
            }

            @Override
            public void onNext(Response<LGResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, String.valueOf(response.body()));
            }
        });
    }

    /**
     * Fetches assignments for the GetAssignment request into AssignmentListActivity.setResponse,
     * the same target getAdminAssignment uses.
     */
    public static void getAssignment(GetAssignment getAssignment, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getAssignment(getAssignment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<AssignmentResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                // Whichever callback runs, the loading dialog is closed before the screen is
                // updated, here with an empty AssignmentResponse.
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((AssignmentListActivity) activity).setResponse(new AssignmentResponse());
            }

            @Override
            public void onNext(Response<AssignmentResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                // body() is null for a non-success status and reaches setResponse as it is.
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.d(TAG, String.valueOf(response.body()));
                ((AssignmentListActivity) activity).setResponse(response.body());
            }
        });
    }

    /**
     * As in getAssignment, a failure hides the dialog and hands UserAssignmentListActivity an
     * empty response.
     */
    public static void getUserAssignment(GetAssignment getAssignment, final Activity activity) {
        // Uses the same GetAssignment request type as getAssignment, but a separate endpoint and
        // UserAssignmentListActivity as the target.
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getUserAssignment(getAssignment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<AssignmentResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((UserAssignmentListActivity) activity).setResponse(new AssignmentResponse());
            }

            @Override
            public void onNext(Response<AssignmentResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.d(TAG, String.valueOf(response.body()));
                ((UserAssignmentListActivity) activity).setResponse(response.body());
            }
        });
    }

    /**
     * Takes a GetAdminAssignment request but reports to AssignmentListActivity, so that screen
     * must handle results from both this method and getAssignment.
     */
    public static void getAdminAssignment(GetAdminAssignment getAdminAssignment, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getAdminAssignment(getAdminAssignment).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<AssignmentResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                // A failure hides the dialog and sends an empty AssignmentResponse, matching
                // getAssignment.
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((AssignmentListActivity) activity).setResponse(new AssignmentResponse());
            }

            @Override
            public void onNext(Response<AssignmentResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                // As elsewhere, a non-success status gives a null body here, which setResponse
                // receives directly.
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn)
                    Log.d(TAG, String.valueOf(response.body()));
                ((AssignmentListActivity) activity).setResponse(response.body());
            }
        });
    }
}
