/*
 * Loads institute and grade data for several screens and routes each result by the caller's type.
 * Each method runs the request on Schedulers.io() and observes it on the main thread, so the
 * callbacks can update views directly. The target screen is picked by comparing the activity's
 * simple class name with a fixed class, and a caller that does not match is cast to a default
 * screen type. Failures give the screen a new empty response object, while HTTP error statuses
 * come through onNext, where body() is null. None of these methods shows or hides a progress
 * dialog.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.activity.GradeDetailsActivity;
import ins.learnerguru.in.activity.InstituteDetailsActivity;
import ins.learnerguru.in.activity.InstituteDetailsActivity_;
import ins.learnerguru.in.activity.SplashActivity;
import ins.learnerguru.in.activity.WelcomeActivity;
import ins.learnerguru.in.activity.WelcomeActivity_;
import ins.learnerguru.in.activity.photocontest.AddPhotoContestParaticipantActivity;
import ins.learnerguru.in.activity.photocontest.AddPhotoContestParaticipantActivity_;
import ins.learnerguru.in.newpojo.response.GradeDatailsResponse;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.newpojo.response.InstituteResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InsCommonApiCalls {
    /**
     * Log tag is the canonical class name, used only when LogFlag.bLogOn is set.
     */
    private static final String TAG = InsCommonApiCalls.class.getCanonicalName();

    /**
     * Fetches one institute by id. The response goes to InstituteDetailsActivity when the caller's
     * simple name matches InstituteDetailsActivity_. Otherwise it goes to SplashActivity, unless
     * the name matches WelcomeActivity_, which takes neither path.
     */
    public static void getInstituteDetails(int id, final Activity activity) {
        RestTools.init();
        RestTools.get().getInstituteDetails(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<InstituteResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // A caller outside the two named screens falls to the else branch and must be a
                // SplashActivity, or the cast throws ClassCastException.
                if (activity.getClass().getSimpleName().equals(InstituteDetailsActivity_.class.getSimpleName())) {
                    ((InstituteDetailsActivity) activity).setInstituteResponse(new InstituteResponse());
                } else if (activity.getClass().getSimpleName().equals(WelcomeActivity_.class.getSimpleName())) {
                    WelcomeActivity welcomeActivity = (WelcomeActivity) activity;
                } else {
                    ((SplashActivity) activity).setInstituteResponse(new InstituteResponse());
                }
            }

            @Override
            public void onNext(final Response<InstituteResponse> instituteResponseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                // Same three-way dispatch as onError, but with the real body, which is null for a
                // non-2xx status.
                if (activity.getClass().getSimpleName().equals(InstituteDetailsActivity_.class.getSimpleName())) {
                    ((InstituteDetailsActivity) activity).setInstituteResponse(instituteResponseResponse.body());
                } else if (activity.getClass().getSimpleName().equals(WelcomeActivity_.class.getSimpleName())) {
                    WelcomeActivity welcomeActivity = (WelcomeActivity) activity;
                } else {
                    ((SplashActivity) activity).setInstituteResponse(instituteResponseResponse.body());

                }

            }
        });
    }

    /**
     * Get Grade By Institute.
     *
     * @param id       the instituteId id
     * @param activity the activity
     */
    public static void getGradeByInstituteId(int id, final Activity activity) {
        RestTools.init();
        // The institute id is passed straight through. The grades go to the photo-contest
        // participant screen when its name matches, and otherwise to InstituteDetailsActivity.
        RestTools.get().getGradesByInstitute(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<GradeResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // On failure the participant screen or the InstituteDetailsActivity caller is told.
                if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName())) {
                    ((AddPhotoContestParaticipantActivity) activity).setGradeResponse(new GradeResponse());
                } else {
                    ((InstituteDetailsActivity) activity).setGradeResponse(new GradeResponse());
                }

            }

            @Override
            public void onNext(final Response<GradeResponse> gradeResponseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                // String.valueOf turns a null body into the text null for the log line.
                if (LogFlag.bLogOn)
                    Log.d(TAG, String.valueOf(gradeResponseResponse.body()));
                // A caller that is neither the participant screen nor an InstituteDetailsActivity
                // fails on the cast in the else branch.
                if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName())) {
                    ((AddPhotoContestParaticipantActivity) activity).setGradeResponse(gradeResponseResponse.body());
                } else {
                    ((InstituteDetailsActivity) activity).setGradeResponse(gradeResponseResponse.body());
                }
            }
        });
    }

    /**
     * Grade Details
     *
     * @param id       the gradeId id
     * @param activity the activity
     */
    public static void getGradeDetails(int id, final Activity activity) {
        RestTools.init();
        // Grade details go only to GradeDetailsActivity, with no name check, so every caller must
        // be of that type.
        RestTools.get().getGradeDetails(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Observer<Response<GradeDatailsResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            // On failure the screen receives an empty response.
            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((GradeDetailsActivity) activity).setGradeDetailsResponse(new GradeDatailsResponse());
            }

            @Override
            public void onNext(final Response<GradeDatailsResponse> gradeDatailsResponseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, String.valueOf(gradeDatailsResponseResponse.body()));
                ((GradeDetailsActivity) activity).setGradeDetailsResponse(gradeDatailsResponseResponse.body());
            }
        });
    }
}
