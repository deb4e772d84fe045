/*
 * Runs the fee-related REST requests for the fees screens and pushes each result back into the
 * screen that asked for it. Every public method follows the same path: cast the given Activity to
 * BaseActivity, show a progress dialog, initialise RestTools, send the request on an IO thread and
 * observe it on the Android main thread. Each observer hides the dialog in onNext or onError, then
 * calls a setter on one specific activity class. On success that setter gets the response body; on
 * failure it gets a freshly built empty response. No state is shared between calls apart from the
 * TAG used for logging.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.fees.FeeListActivity;
import ins.learnerguru.in.activity.fees.FeesDetailsActivity;
import ins.learnerguru.in.activity.fees.FeesReceiptSummaryActivity;
import ins.learnerguru.in.activity.fees.PendingFeesSummaryActivity;
import ins.learnerguru.in.newpojo.request.GetFeesReceiptSummary;
import ins.learnerguru.in.newpojo.request.GetPendingFeesSummary;
import ins.learnerguru.in.newpojo.response.FeeReceiptResponse;
import ins.learnerguru.in.newpojo.response.FeeResponse;
import ins.learnerguru.in.newpojo.response.UserFeeResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeesApiCalls {
    /**
     * Fully qualified class name, used as the tag for every log line in these methods.
     */
    private static final String TAG = FeesApiCalls.class.getName();

    /**
     * Fetches fees for userId filtered by status. The caller must be a FeesDetailsActivity that
     * also extends BaseActivity, or a cast throws ClassCastException. The BaseActivity cast fails
     * before any request is sent; the FeesDetailsActivity cast fails only when a result arrives.
     */
    public static void getUserFees(int userId, int status, Activity activity) {
        Log.e(TAG, "getUserFees");
        final BaseActivity baseActivity = ((BaseActivity)activity);
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        // Each method calls init() right before get(), so the client is prepared on every request
        // rather than relying on an earlier call.
        RestTools.init();
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers the callbacks on the UI thread, where
        // the dialog and the activity setters are touched.
        RestTools.get().getUserFees(userId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserFeeResponse>>() {

                    @Override
                    public void onCompleted() {
                        // onCompleted only logs; the dialog is hidden in onNext or onError
                        // instead, because a failed request ends in onError and never reaches
                        // onCompleted.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // On failure the dialog is hidden and the screen receives a new, empty
                        // UserFeeResponse rather than nothing, so its setter runs on both
                        // outcomes.
                        baseActivity.hideProgressDialog();
                        ((FeesDetailsActivity) activity).setUserFeeResponse(new UserFeeResponse());
                    }

                    @Override
                    public void onNext(Response<UserFeeResponse> o) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + o.toString());
                        // The stream emits Retrofit Response wrappers, so HTTP error statuses also
                        // arrive here rather than in onError. For those statuses Retrofit's body()
                        // returns null, and that null is what the setter receives.
                        baseActivity.hideProgressDialog();
                        ((FeesDetailsActivity) activity).setUserFeeResponse(o.body());
                    }
                });
    }

    /**
     * Same flow as getUserFees, for the receipts of userId. Results go to
     * FeesDetailsActivity.setFeeReceiptResponse, so that activity takes both the fee list and the
     * receipts from this class.
     */
    public static void getFeesReceipt(int userId, Activity activity) {
        final BaseActivity baseActivity = ((BaseActivity)activity);
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getFeesReceipt(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FeeReceiptResponse>>() {

                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // Failure passes an empty FeeReceiptResponse, matching the pattern of
                        // getUserFees, so the receipts setter is called whether or not the request
                        // succeeds.
                        baseActivity.hideProgressDialog();
                        ((FeesDetailsActivity) activity).setFeeReceiptResponse(new FeeReceiptResponse());
                    }

                    @Override
                    public void onNext(Response<FeeReceiptResponse> o) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + o.toString());
                        baseActivity.hideProgressDialog();
                        ((FeesDetailsActivity) activity).setFeeReceiptResponse(o.body());
                    }
                });
    }


    /**
     * Loads the fee types for gradeId; the calling activity must be a FeeListActivity, and the
     * result reaches it through setFeeTypeResponse.
     */
    public static void getFeesType(int gradeId, Activity activity) {
        Log.e(TAG, "getUserFees");
        final BaseActivity baseActivity = ((BaseActivity)activity);
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getFeesType(gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FeeResponse>>() {

                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // A failure hides the dialog and hands FeeListActivity an empty response.
                        baseActivity.hideProgressDialog();
                        ((FeeListActivity) activity).setFeeTypeResponse(new FeeResponse());
                    }

                    @Override
                    public void onNext(Response<FeeResponse> o) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + o.toString());
                        baseActivity.hideProgressDialog();
                        ((FeeListActivity) activity).setFeeTypeResponse(o.body());
                    }
                });
    }


    /**
     * Sends the GetFeesReceiptSummary object as the request payload and reuses FeeReceiptResponse
     * as the result type, delivering it to FeesReceiptSummaryActivity.
     */
    public static void getFeesReceiptSummary(GetFeesReceiptSummary requsetObj, Activity activity) {
        Log.e(TAG, "getUserFees");
        final BaseActivity baseActivity = ((BaseActivity)activity);
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        // The request object is passed through as is; nothing in this method checks it for null or
        // validates its fields before the call.
        RestTools.get().feesReceiptSummary(requsetObj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<FeeReceiptResponse>>() {

                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // A failure hides the dialog and hands FeesReceiptSummaryActivity an empty
                        // response.
                        baseActivity.hideProgressDialog();
                        ((FeesReceiptSummaryActivity) activity).setFeeReceiptResponse(new FeeReceiptResponse());
                    }

                    @Override
                    public void onNext(Response<FeeReceiptResponse> o) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + o.toString());
                        baseActivity.hideProgressDialog();
                        ((FeesReceiptSummaryActivity) activity).setFeeReceiptResponse(o.body());
                    }
                });
    }

    /**
     * Posts GetPendingFeesSummary and expects a UserFeeResponse, the same type getUserFees
     * returns, but delivers it to PendingFeesSummaryActivity instead.
     */
    public static void getPendingFeesSummary(GetPendingFeesSummary requsetObj, Activity activity) {
        Log.e(TAG, "getUserFees");
        final BaseActivity baseActivity = ((BaseActivity)activity);
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        // Like the other methods, the subscription is not kept, so nothing here can cancel the
        // request once it has started.
        RestTools.get().getPendingFeesSummary(requsetObj)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserFeeResponse>>() {

                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // A failure hides the dialog and hands PendingFeesSummaryActivity an empty
                        // response.
                        baseActivity.hideProgressDialog();
                        ((PendingFeesSummaryActivity) activity).setUserFeeResponse(new UserFeeResponse());
                    }

                    @Override
                    public void onNext(Response<UserFeeResponse> o) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + o.toString());
                        // As in the other methods, the dialog is hidden before the setter runs, so
                        // it is dismissed even if the setter throws.
                        baseActivity.hideProgressDialog();
                        ((PendingFeesSummaryActivity) activity).setUserFeeResponse(o.body());
                    }
                });
    }
}
