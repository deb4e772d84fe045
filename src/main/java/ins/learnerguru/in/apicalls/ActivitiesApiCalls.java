/*
 * Sends four activity-related requests to the REST service through RestTools and routes each
 * result back to the screen that asked for it. Every method casts the passed Activity to
 * BaseActivity and shows a progress dialog. It then calls RestTools.init() before RestTools.get(),
 * and subscribes with the network work on the io scheduler and the callbacks on the Android main
 * thread, so the callbacks can touch views. onNext and onError both hide the dialog and then hand
 * a response to a specific Activity subclass. The caller must be that subclass, or the cast inside
 * the callback throws. On failure the screen gets a freshly constructed, empty response, so it
 * hears about failures as well as successes.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.AssignStudyValueActivity;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.activities.ActivitiesActivity;
import ins.learnerguru.in.lgactivity.LGActivitiesDetailsActivity;
import ins.learnerguru.in.newpojo.request.AddActivities;
import ins.learnerguru.in.newpojo.request.DeleteStudy;
import ins.learnerguru.in.newpojo.request.GetActivities;
import ins.learnerguru.in.newpojo.request.GetStudyByReference;
import ins.learnerguru.in.newpojo.response.ActivitiesResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivitiesApiCalls {

    private static final String TAG = ActivitiesApiCalls.class.getName();

    /**
     * Posts the new activities and reports the outcome to AssignStudyValueActivity through
     * setAddActivityResponse, so the caller must be both a BaseActivity and an
     * AssignStudyValueActivity.
     */
    public static void addActivities(AddActivities activities, Activity activity) {
        // Logged at error level whether or not LogFlag.bLogOn is set, unlike the callback logs
        // below; a null request throws here before any dialog is shown.
        Log.e(TAG, "getActivities" + activities.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        // get() is used only after init(), the order each method in this class keeps.
        RestTools.init();
        // Because the Observable emits Response wrappers, HTTP error statuses arrive in onNext
        // rather than onError; onError covers failures such as a lost connection or an unreadable
        // body.
        RestTools.get().addActivities(activities).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {

            @Override
            public void onCompleted() {
                // Only logs; the dialog is dismissed in onNext or onError, not here.
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // The dialog is hidden before the screen is notified, and a new, empty LGResponse
                // is passed so the screen still learns of the failure.
                baseActivity.hideProgressDialog();

                ((AssignStudyValueActivity) activity).setAddActivityResponse(new LGResponse());
            }

            @Override
            public void onNext(Response<LGResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());
                // response.body() is null when the server returns a non-success status, so
                // setAddActivityResponse receives null in that case.
                baseActivity.hideProgressDialog();
                ((AssignStudyValueActivity) activity).setAddActivityResponse(response.body());
            }
        });
    }

    /**
     * Fetches the activity list for the GetActivities filter and delivers it to
     * ActivitiesActivity.setResponse; the caller must be an ActivitiesActivity.
     */
    public static void getActivities(GetActivities activities, Activity activity) {
        Log.e(TAG, "getActivities" + activities.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getActivities(activities).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ActivitiesResponse>>() {

            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // As in addActivities, a failure yields an empty ActivitiesResponse rather than
                // null.
                baseActivity.hideProgressDialog();

                ((ActivitiesActivity) activity).setResponse(new ActivitiesResponse());
            }

            @Override
            public void onNext(Response<ActivitiesResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());
                baseActivity.hideProgressDialog();
                ((ActivitiesActivity) activity).setResponse(response.body());
            }
        });
    }

    /**
     * Requests the activities already tied to a study reference and passes them to
     * LGActivitiesDetailsActivity.setAlreadyAssigned, the same screen that deleteActivities
     * reports to.
     */
    public static void getReferenceActivities(GetStudyByReference activities, Activity activity) {
        Log.e(TAG, "getReferenceActivities" + activities.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getReferenceActivities(activities).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<ActivitiesResponse>>() {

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

                ((LGActivitiesDetailsActivity) activity).setAlreadyAssigned(new ActivitiesResponse());
            }

            @Override
            public void onNext(Response<ActivitiesResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());
                // body() may be null on a non-success status, and setAlreadyAssigned receives it
                // unchanged.
                baseActivity.hideProgressDialog();
                ((LGActivitiesDetailsActivity) activity).setAlreadyAssigned(response.body());
            }
        });
    }


    /**
     * Deletes through the deleteActivity endpoint and reports through setDeleteResponse; the
     * dialog shows the same fetching text used for the reads.
     */
    public static void deleteActivities(DeleteStudy delete, Activity activity) {
        Log.e(TAG, "deleteActivities" + delete.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().deleteActivity(delete).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {

            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // An empty LGResponse reaches setDeleteResponse when the call fails.
                baseActivity.hideProgressDialog();

                ((LGActivitiesDetailsActivity) activity).setDeleteResponse(new LGResponse());
            }

            @Override
            public void onNext(Response<LGResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());
                baseActivity.hideProgressDialog();
                ((LGActivitiesDetailsActivity) activity).setDeleteResponse(response.body());
            }
        });
    }
}
