/*
 * Fetches a user's qualification list and experience list and delivers each to its list screen.
 * Each call opens a progress dialog using the fetching string, sends the request on the IO
 * scheduler and handles the result on the main thread. It closes the dialog in both onNext and
 * onError. Data is handed over only when the activity's runtime simple name matches the generated
 * class QualificationListActivity_ or ExperienceListActivity_. For any other activity the dialog
 * still closes, but no data is delivered.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.biodata.ExperienceListActivity;
import ins.learnerguru.in.activity.biodata.ExperienceListActivity_;
import ins.learnerguru.in.activity.biodata.QualificationListActivity;
import ins.learnerguru.in.activity.biodata.QualificationListActivity_;
import ins.learnerguru.in.newpojo.request.GetExperience;
import ins.learnerguru.in.newpojo.request.GetQualifications;
import ins.learnerguru.in.newpojo.response.ExperienceResponse;
import ins.learnerguru.in.newpojo.response.QualificationResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BioDataApiCalls {
    /**
     * Log tag holding the fully qualified class name.
     */
    private static final String TAG = BioDataApiCalls.class.getName();

    /**
     * Getting qualifications api call
     *
     * @param qualifications
     * @param activity
     */
    public static void getQualifications(GetQualifications qualifications, final Activity activity) {
        //Show progress dialog
        Log.e(TAG , "getAchievements" + qualifications.toString());
        // The cast comes before the dialog is shown, so a non-BaseActivity fails before any UI
        // change or request.
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));

        /**
         * getqualifications api
         */
        RestTools.init();
        // The dialog opened above stays up until one of the callbacks below hides it.
        RestTools.get().getQualifications(qualifications)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<QualificationResponse>>() {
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
                // Only a matching screen gets the empty QualificationResponse on failure, and
                // other activities get nothing.
                if (activity.getClass().getSimpleName().equals(QualificationListActivity_.class.getSimpleName()))
                    ((QualificationListActivity) activity).setResponse(new QualificationResponse());
            }

            @Override
            public void onNext(Response<QualificationResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());
                baseActivity.hideProgressDialog();
                // Logged without the LogFlag check. String.valueOf prints "null" when Retrofit
                // left the body empty for a non-2xx code.
                Log.d(TAG , "body" + String.valueOf(response.body()));
                // That same possibly null body is what setResponse receives.
                if (activity.getClass().getSimpleName().equals(QualificationListActivity_.class.getSimpleName()))
                    ((QualificationListActivity) activity).setResponse(response.body());
            }
        });

    }



/**
 * Getting experience api call
 *
 * @param getExperience
 * @param activity
 */
public static void getExperience(GetExperience getExperience, final Activity activity) {
    //Show progress dialog
    Log.e(TAG , "getAchievements" + getExperience.toString());
    final BaseActivity baseActivity = (BaseActivity) activity;
    // Same flow as getQualifications: the dialog opens here and both callbacks close it.
    baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));

    /**
     * getExperience api
     */
    RestTools.init();
    RestTools.get().getExperience(getExperience)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ExperienceResponse>>() {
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
            // On failure only a screen whose simple name matches ExperienceListActivity_ gets an
            // empty ExperienceResponse.
            if (activity.getClass().getSimpleName().equals(ExperienceListActivity_.class.getSimpleName()))
                ((ExperienceListActivity) activity).setResponse(new ExperienceResponse());
        }

        @Override
        public void onNext(Response<ExperienceResponse> response) {
            if (LogFlag.bLogOn)
                Log.d(TAG, "onNext");
            if (LogFlag.bLogOn)
                Log.d(TAG, "onNext" + response.toString());
            baseActivity.hideProgressDialog();
            Log.d(TAG , "body" + String.valueOf(response.body()));
            // The body may be null for a non-2xx code and is passed on unchanged.
            if (activity.getClass().getSimpleName().equals(ExperienceListActivity_.class.getSimpleName()))
                ((ExperienceListActivity) activity).setResponse(response.body());
        }
    });

}

}
