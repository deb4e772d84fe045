/*
 * Fetches notifications for a user and a parent user and hands them to NotificationActivity.
 * BaseActivity's progress dialog is shown while the request runs. The request runs on the io
 * scheduler and the callbacks on the main thread. Each callback first hides the dialog, then calls
 * setResponse: an empty GetNotificationResponse on error, or the raw body on success.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.notification.NotificationActivity;
import ins.learnerguru.in.newpojo.response.GetNotificationResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationApiCalls {

    private static final String TAG = NotificationApiCalls.class.getName();


    /**
     * date is forwarded unchanged as a long to the API, so callers choose its unit and
     * starting point.
     */
    public static void getNotification(int userId, int parentUserId, long date, final Activity activity) {
        // The activity must be both a BaseActivity, for the dialog, and a NotificationActivity,
        // for the result; otherwise a cast throws ClassCastException.
        final BaseActivity baseActivity = ((BaseActivity) activity);
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();


        RestTools.get().getNotification(userId, parentUserId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetNotificationResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // The dialog is hidden before the screen is updated, so a failed fetch
                        // never leaves it showing.
                        baseActivity.hideProgressDialog();
                        ((NotificationActivity) activity).setResponse(new GetNotificationResponse());
                    }

                    @Override
                    public void onNext(Response<GetNotificationResponse> getNotificationResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + getNotificationResponseResponse.toString());
                        // The body is passed without a null check, so a non-2xx reply reaches
                        // NotificationActivity as null rather than as an empty object.
                        baseActivity.hideProgressDialog();
                        ((NotificationActivity) activity).setResponse(getNotificationResponseResponse.body());
                    }
                });
    }
}
