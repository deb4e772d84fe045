/*
 * Fetches the academic year for an id through the REST client and hands the result to whichever of
 * three summary screens asked for it. The call shows a progress dialog, runs the request on the IO
 * scheduler and receives results on the Android main thread. There the dialog is hidden and the
 * response body is passed to the screen's setAcademicYearResponse. On error the screen receives a
 * new, empty AcademicYearResponse instead, so it still gets a value. The subscription is handed to
 * the calling activity so it ends with that screen.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.achievements.AchievementsSummaryActivity;
import ins.learnerguru.in.activity.achievements.AchievementsSummaryActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSummaryActivity;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSummaryActivity_;
import ins.learnerguru.in.activity.skills.SkillSummaryActivity;
import ins.learnerguru.in.activity.skills.SkillSummaryActivity_;
import ins.learnerguru.in.newpojo.response.AcademicYearResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AcademicYearApiCalls {
    private static final String TAG = AcademicYearApiCalls.class.getCanonicalName();

    /**
     * Precondition: activity must be a BaseActivity, or the cast below throws ClassCastException.
     * The id is passed unchanged to the request.
     */
    public static void getAcademicYear(int id, final Activity activity) {
        Log.e(TAG, "getAcademicYear" + id);
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        // The client is initialised on each call, before RestTools.get() is used.
        RestTools.init();
        // subscribeOn moves the network work off the main thread. observeOn brings the callbacks
        // back to it, which showing and hiding the dialog and updating the screens require.
        final Subscription subscription = RestTools.get().getAcademicYear(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AcademicYearResponse>>() {
                    // Completion only logs. The dialog is hidden in onNext or onError instead.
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
                        // The runtime activity's simple name is compared with the
                        // underscore-suffixed class's name, then cast to the class without the
                        // suffix. An activity matching none of the three gets no result, though
                        // its dialog is still hidden.
                        if (activity.getClass().getSimpleName().equals(AchievementsSummaryActivity_.class.getSimpleName())) {
                            AchievementsSummaryActivity summaryActivity = (AchievementsSummaryActivity) activity;
                            // An empty AcademicYearResponse is passed so the screen still receives
                            // an object after a failure.
                            summaryActivity.setAcademicYearResponse(new AcademicYearResponse());
                        } else if (activity.getClass().getSimpleName().equals(HourlyAttendanceSummaryActivity_.class.getSimpleName())) {
                            HourlyAttendanceSummaryActivity summaryActivity = (HourlyAttendanceSummaryActivity) activity;
                            summaryActivity.setAcademicYearResponse(new AcademicYearResponse());
                        } else if (activity.getClass().getSimpleName().equals(SkillSummaryActivity_.class.getSimpleName())) {
                            SkillSummaryActivity summaryActivity = (SkillSummaryActivity) activity;
                            summaryActivity.setAcademicYearResponse(new AcademicYearResponse());
                        }

                    }

                    @Override
                    public void onNext(Response<AcademicYearResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + response.toString());

                        // The dialog is hidden before dispatch on every onNext, whatever the HTTP
                        // status.
                        baseActivity.hideProgressDialog();
                        Log.d(TAG, "body" + response.body());

                        // For a non-2xx status, Retrofit's body() is null, so a screen can receive
                        // null here rather than the empty object onError supplies.
                        if (activity.getClass().getSimpleName().equals(AchievementsSummaryActivity_.class.getSimpleName())) {
                            AchievementsSummaryActivity summaryActivity = (AchievementsSummaryActivity) activity;
                            summaryActivity.setAcademicYearResponse(response.body());
                        } else if (activity.getClass().getSimpleName().equals(HourlyAttendanceSummaryActivity_.class.getSimpleName())) {
                            HourlyAttendanceSummaryActivity summaryActivity = (HourlyAttendanceSummaryActivity) activity;
                            summaryActivity.setAcademicYearResponse(response.body());
                        } else if (activity.getClass().getSimpleName().equals(SkillSummaryActivity_.class.getSimpleName())) {
                            SkillSummaryActivity summaryActivity = (SkillSummaryActivity) activity;
                            summaryActivity.setAcademicYearResponse(response.body());
                        }

                    }
                });
        // The request is dropped when the screen that asked for it is destroyed.
        baseActivity.unsubscribeOnDestroy(subscription);
    }
}
