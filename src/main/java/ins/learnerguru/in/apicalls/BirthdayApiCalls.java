/*
 * Fetches birthday lists grouped by month or by day and hands the body to the matching birthday
 * screen. Each call looks up a ProgressBar with id progress_bar and a NestedScrollView with id
 * mainLayout in the activity's layout. It shows the bar and hides the content while the request
 * runs. Both callbacks put the visibility back, but only onNext delivers data.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.birthday.BirthdayDayActivity;
import ins.learnerguru.in.activity.birthday.BirthdayMonthActivity;
import ins.learnerguru.in.newpojo.response.BirthdayResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BirthdayApiCalls {
    /**
     * Log tag holding the fully qualified class name.
     */
    private static final String TAG = BirthdayApiCalls.class.getName();

    /**
     * Hitting get birthday api by month
     *
     * @param instituteId
     * @param status
     * @param activity
     */
    public static void getBirthdayByMonth(int instituteId , final int status ,  final Activity activity) {

        BaseActivity baseActivity = (BaseActivity) activity;
        // findViewById returns null when the layout lacks these ids, and the setVisibility calls
        // just below would then throw, so the calling screen must contain both views.
        final ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        final NestedScrollView mainLayout = (NestedScrollView) activity.findViewById(R.id.mainLayout);
        progressBar.setVisibility(View.VISIBLE);
        // The content stays GONE until a callback runs, which keeps stale rows hidden while
        // loading.
        mainLayout.setVisibility(View.GONE);

        RestTools.init();
        // Sends the institute id and status to the month-grouped endpoint.
        RestTools.get().getBirthdayGroupByMonth(instituteId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<BirthdayResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");

            }

            @Override
            public void onError(Throwable e) {

                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // On failure the views are restored but the screen gets no call, so it keeps
                // whatever it showed before.
                progressBar.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(Response<BirthdayResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());

                // The views are restored before the data arrives. The body can be null for non-2xx
                // codes and is passed to BirthdayMonthActivity as is.
                progressBar.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);

                ((BirthdayMonthActivity)activity).setBirthdayResponse(response.body());

            }
        });

    }

    /**
     * Hitting get birthday api by day
     *
     * @param instituteId
     * @param month
     * @param status
     * @param activity
     */
    public static void getBirthdayByDay(int instituteId , String month , final int status ,  final Activity activity) {

        BaseActivity baseActivity = (BaseActivity) activity;
        final ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        final NestedScrollView mainLayout = (NestedScrollView) activity.findViewById(R.id.mainLayout);
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        RestTools.init();
        // The month string is sent exactly as given, with no parsing or validation here.
        RestTools.get().getBirthdayGroupByDay(instituteId , month, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<BirthdayResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");

            }

            @Override
            public void onError(Throwable e) {

                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // The failure path restores the views only, the same as in getBirthdayByMonth.
                progressBar.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(Response<BirthdayResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());

                // The views are restored, and the body, null on non-2xx codes, goes to
                // BirthdayDayActivity.
                progressBar.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);

                ((BirthdayDayActivity)activity).setBirthdayResponse(response.body());

            }
        });

    }

}
