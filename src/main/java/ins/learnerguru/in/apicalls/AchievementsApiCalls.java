/*
 * Submits achievements and loads achievement lists and summaries, following the same sequence as
 * AccountApiCalls: cast the caller to BaseActivity, show a progress dialog, call RestTools.init()
 * and then get(), run the request on the io scheduler and handle it on the main thread. The add
 * call finishes the calling screen on any reply. The two reads match the caller by simple class
 * name and pass it either the response body or a newly built empty response.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.achievements.AchievementsListActivity;
import ins.learnerguru.in.activity.achievements.AchievementsListActivity_;
import ins.learnerguru.in.activity.achievements.AchievementsSummaryActivity;
import ins.learnerguru.in.activity.achievements.AchievementsSummaryActivity_;
import ins.learnerguru.in.activity.skills.SkillsListActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddAchievements;
import ins.learnerguru.in.newpojo.request.GetAchievements;
import ins.learnerguru.in.newpojo.request.GetAchievementsSummary;
import ins.learnerguru.in.newpojo.response.AchievementsResponse;
import ins.learnerguru.in.newpojo.response.AchievementsSummaryResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.service.RestTools;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

public class AchievementsApiCalls {
    /**
     * getName() gives the fully qualified class name for log lines.
     */
    private static final String TAG = AchievementsApiCalls.class.getName();

    /**
     * Once a reply arrives the activity is finished, on any HTTP status alike. On network failure
     * the screen stays open and shows a message. The LGResponse body is never read.
     */
    public static void addAchievements(final AddAchievements addAchievements, Activity activity) {
        // The request's toString is logged at error level on every call, regardless of bLogOn.
        Log.e(TAG, "In addSkills()" + addAchievements.toString());
        // The cast throws ClassCastException before the dialog is shown if the caller is not a
        // BaseActivity.
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        // Callbacks are moved to the main thread, so hiding the dialog, showing the toast and
        // calling finish() all run on the UI thread.
        RestTools.get().addAchievements(addAchievements)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // The toast is the only failure signal, and the screen stays open with its
                        // input in place.
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // onNext also receives HTTP error statuses, so finish() runs on those
                        // replies too.
                        activity.finish();
                    }
                });
    }

    /**
     * Loads the achievements that match the request into AchievementsListActivity_ through
     * setResponse. Any other caller only sees the dialog shown and hidden.
     */
    public static void getAchievements(final GetAchievements getAchievements, Activity activity) {
        Log.e(TAG, "getAchievements" + getAchievements.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getAchievements(getAchievements)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AchievementsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // On failure an empty AchievementsResponse is sent so the list screen
                        // still gets its setResponse call.
                        if (activity.getClass().getSimpleName().equals(AchievementsListActivity_.class.getSimpleName()))
                            ((AchievementsListActivity) activity).setResponse(new AchievementsResponse());
                    }

                    @Override
                    public void onNext(Response<AchievementsResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // This debug line runs regardless of bLogOn. On a non-successful status
                        // the body is null, so setResponse can receive null.
                        Log.d(TAG, "body" + response.body());
                        if (activity.getClass().getSimpleName().equals(AchievementsListActivity_.class.getSimpleName()))
                            ((AchievementsListActivity) activity).setResponse(response.body());
                    }
                });
    }

    /**
     * Only AchievementsSummaryActivity_ receives the result. On failure it gets a new, empty
     * AchievementsSummaryResponse instead of no callback.
     */
    public static void getAchievementsSummary(final GetAchievementsSummary getAchievementsSummary, Activity activity) {
        Log.e(TAG, "getAchievements" + getAchievementsSummary.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(((BaseActivity) activity).getResources().getString(R.string.fetching));
        RestTools.init();
        // Both reads here subscribe without keeping the subscription, so each reply is delivered
        // to the Activity object passed in.
        RestTools.get().getAchievementsSummary(getAchievementsSummary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AchievementsSummaryResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AchievementsSummaryActivity_.class.getSimpleName()))
                            ((AchievementsSummaryActivity) activity).setResponse(new AchievementsSummaryResponse());
                    }

                    @Override
                    public void onNext(Response<AchievementsSummaryResponse> response) {
                        if (bLogOn) Log.d(TAG, "onNext");
                        if (bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // This line logs the body regardless of bLogOn. The body is null when the
                        // HTTP status is not successful, and setResponse receives that null.
                        Log.d(TAG, "body" + response.body());
                        if (activity.getClass().getSimpleName().equals(AchievementsSummaryActivity_.class.getSimpleName()))
                            ((AchievementsSummaryActivity) activity).setResponse(response.body());
                    }
                });
    }
}
