/*
 * Wraps the REST calls for daily happenings: listing them by institute, disabling one, loading
 * icons, loading daily activities, adding and updating. Each static method calls RestTools.init(),
 * builds its request from RestTools.get(), runs it on the io scheduler and gets its callbacks on
 * the Android main thread. Results go to a setter on the calling screen, which is cast to the
 * concrete activity or fragment class the method expects. On failure, most methods pass a new
 * empty response object to that same setter so the screen still gets a callback; adding shows a
 * toast instead.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.dailyhappenings.AddDailyHappeningsActivity;
import ins.learnerguru.in.activity.dailyhappenings.AddDailyHappeningsActivity_;
import ins.learnerguru.in.activity.dailyhappenings.DailyHappeningActivity;
import ins.learnerguru.in.activity.dailyhappenings.DailyHappeningDetailsActivity;
import ins.learnerguru.in.activity.dailyhappenings.EditDailyHappeningActivity;
import ins.learnerguru.in.activity.dailyhappenings.EditDailyHappeningActivity_;
import ins.learnerguru.in.fragments.calender.DailyActivityFragment;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddDailyHappening;
import ins.learnerguru.in.newpojo.request.GetDailyActivity;
import ins.learnerguru.in.newpojo.request.UpdateDailyHappening;
import ins.learnerguru.in.newpojo.response.DailyActivityResponse;
import ins.learnerguru.in.newpojo.response.DailyHappeningIconResponse;
import ins.learnerguru.in.newpojo.response.DailyHappeningResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DailyHappeningApiCalls {

    /**
     * getName gives the fully qualified class name, so every log line here is tagged with it.
     */
    private static final String TAG = DailyHappeningApiCalls.class.getName();
    /**
     * @param instituteId
     * @param status
     * @param activity
     * calls the daily happenings by institute api
     */
    public static void getDailyHappenings(int instituteId, int status, final Activity activity) {
        // Both views are looked up in the calling activity's layout, so that layout must hold
        // these two ids or the setVisibility calls below throw a NullPointerException.
        final ProgressBar progress_bar = activity.findViewById(R.id.progress_bar);
        final NestedScrollView mainLayout = activity.findViewById(R.id.mainLayout);
        // The content stays hidden behind the spinner until onNext or onError swaps the two back.
        progress_bar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        // Every method here calls init before get, each time it makes a request.
        RestTools.init();
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch views and activity state.
        RestTools.get().getDailyHappeningByInstitute(instituteId, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<DailyHappeningResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn)  Log.e(TAG, "In onError()" + e.toString());
                        // The views are restored on error too, so a failed request does not leave
                        // the screen stuck on the spinner.
                        progress_bar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((DailyHappeningActivity) activity).setDailyHappeningResponse(new DailyHappeningResponse());
                    }

                    @Override
                    public void onNext(Response<DailyHappeningResponse> response) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn)  Log.d(TAG, "onNext" + response.toString());
                        // Retrofit's body() is null when the HTTP status is not successful, so
                        // setDailyHappeningResponse can receive null here but an empty object from
                        // onError.
                        progress_bar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((DailyHappeningActivity) activity).setDailyHappeningResponse(response.body());

                    }
                });
    }

    /**
     * @param userId
     * @param happeningId
     * @param activity
     * calls the disable daily happening api
     */
    public static void deleteDailyHappening(int userId, int happeningId, final Activity activity) {

        RestTools.init();
        // Deleting goes through the disable endpoint with the user and happening ids, and it shows
        // no progress UI while the request runs.
        RestTools.get().disableDailyHappening(userId, happeningId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure an empty LGResponse is sent, so the details screen sees a
                        // result object rather than nothing.
                        if(LogFlag.bLogOn)  Log.e(TAG, "In onError()" + e.toString());
                        ((DailyHappeningDetailsActivity) activity).setDisableDailyHappeningResponse(new LGResponse());
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if(LogFlag.bLogOn)  Log.d(TAG, "onNext");
                        // This line logs the tag string itself, not the response.
                        if(LogFlag.bLogOn) Log.d(TAG, TAG);
                        ((DailyHappeningDetailsActivity) activity).setDisableDailyHappeningResponse(response.body());

                    }
                });
    }


    /**
     * @param activity
     * fetches the daily happening icons for the add or edit screen
     */
    public static void getDailyHappeningIcons(final Activity activity) {

        RestTools.init();
        // Only the add and edit screens are handled below; any other activity passed in starts the
        // request but never hears back.
        RestTools.get().getDailyHappeningsIcon().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<DailyHappeningIconResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        // The match compares the runtime class's simple name with
                        // EditDailyHappeningActivity_ or AddDailyHappeningsActivity_, so a screen
                        // of any other class, including one whose name lacks the underscore, gets
                        // no callback.
                        if (activity.getClass().getSimpleName().equals(EditDailyHappeningActivity_.class.getSimpleName()))
                            ((EditDailyHappeningActivity) activity).setDailyHappeningsIconResponse(new DailyHappeningIconResponse());
                        else if (activity.getClass().getSimpleName().equals(AddDailyHappeningsActivity_.class.getSimpleName()))
                            ((AddDailyHappeningsActivity) activity).setDailyHappeningsIconResponse(new DailyHappeningIconResponse());

                    }

                    @Override
                    public void onNext(Response<DailyHappeningIconResponse> daProgressIconResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + daProgressIconResponse.toString());
                        // The same simple-name test as in onError picks the setter, and the body
                        // may be null for an unsuccessful HTTP status.
                        if (activity.getClass().getSimpleName().equals(EditDailyHappeningActivity_.class.getSimpleName()))
                            ((EditDailyHappeningActivity) activity).setDailyHappeningsIconResponse(daProgressIconResponse.body());
                        else if (activity.getClass().getSimpleName().equals(AddDailyHappeningsActivity_.class.getSimpleName()))
                            ((AddDailyHappeningsActivity) activity).setDailyHappeningsIconResponse(daProgressIconResponse.body());

                    }
                });
    }

    /**
     * @param getDailyActivity
     * @param dailyActionsFragment
     * fetches the daily activities and hands them to the fragment
     */

    public static void getDailyActivities(final GetDailyActivity getDailyActivity, final DailyActivityFragment dailyActionsFragment) {

        RestTools.init();
        // The whole GetDailyActivity object is passed as the request, and the result goes to the
        // fragment rather than to an activity.
        RestTools.get().getDailyActivity(getDailyActivity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<DailyActivityResponse>>() {
            @Override
            public void onCompleted() {

                if(LogFlag.bLogOn) Log.d(TAG,"In onCompleted()");

            }

            @Override
            public void onError(Throwable e) {

                // On failure an empty response is passed to the fragment's setResponse, so it is
                // always told the request ended.
                if(LogFlag.bLogOn) Log.e(TAG,"In onError()"+e.toString());
                dailyActionsFragment.setResponse(new DailyActivityResponse());

            }

            @Override
            public void onNext(Response<DailyActivityResponse> dailyActionsResponseResponse) {

                if(LogFlag.bLogOn) Log.d(TAG,"onNext");
                if(LogFlag.bLogOn) Log.d(TAG,"onNext"+dailyActionsResponseResponse.toString());
                // Here the fragment receives body() as is, which can be null when the HTTP status
                // is not successful, unlike the non-null object sent from onError.
                dailyActionsFragment.setResponse(dailyActionsResponseResponse.body());

            }
        });
    }

    /**
     * @param addDailyHappening
     * @param activity
     * It call the api to add daily happening
     */
    public static void addDailyHappening(AddDailyHappening addDailyHappening, final Activity activity) {

        // The cast throws ClassCastException unless the caller extends BaseActivity, and it
        // happens before any request is sent.
        final BaseActivity baseActivity = ((BaseActivity) activity);
        // The dialog is shown before subscribing; both onError and onNext hide it, so each outcome
        // closes it.
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));

        RestTools.init();
        RestTools.get().addDailyHappening(addDailyHappening).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the dialog is hidden and the screen stays open with a
                        // message, so the entry is kept.
                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        // The progress dialog is hidden before the toast, so the message is not
                        // shown under a dialog that is still open.
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        // The dialog is hidden before finish so it is not left attached to a
                        // closing window. An unsuccessful reply keeps the screen open with a
                        // message, as onError does.
                        baseActivity.hideProgressDialog();
                        // The null check covers a non-2xx reply, where Retrofit gives a null body.
                        // For example, an HTTP 500 goes to the else branch and shows the toast,
                        // while a 200 whose isSuccess() is false also stays on screen.
                        if (response.body() != null && response.body().isSuccess()) {
                            // Only a reply whose isSuccess() is true closes the add screen.
                            activity.finish();
                        } else {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                        }

                    }
                });
    }


    /**
     * @param updateDailyHappening
     * @param activity
     * It calls the api to update daily happening
     */
    public static void updateDailyHappening(UpdateDailyHappening updateDailyHappening, final Activity activity) {

        // The same BaseActivity cast as in addDailyHappening, done before the request is sent.
        final BaseActivity baseActivity = ((BaseActivity) activity);
        // The dialog opened here is hidden in both callbacks before the class check, so it closes
        // for any caller, even one that gets no result.
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));

        RestTools.init();
        RestTools.get().updateDailyHappening(updateDailyHappening).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {

                        if(LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        // This path shows no toast; what to tell the user is left to
                        // EditDailyHappeningActivity through the empty LGResponse.
                        baseActivity.hideProgressDialog();
                        // The simple-name test limits the result to EditDailyHappeningActivity_,
                        // so any other caller only sees the dialog close.
                        if (activity.getClass().getSimpleName().equals
                                (EditDailyHappeningActivity_.class.getSimpleName()))
                        ((EditDailyHappeningActivity) activity)
                                .setUpdateDailyHappeningsResponse(new LGResponse());

                    }

                    @Override
                    public void onNext(Response<LGResponse> lgResponseResponse) {
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if(LogFlag.bLogOn) Log.d(TAG, "onNext" + lgResponseResponse.toString());
                        // On success the dialog is hidden first, before the result is delivered.
                        baseActivity.hideProgressDialog();
                        // The body is handed over without checking success or null, so the edit
                        // screen must handle both a failed flag and a null body.
                        if (activity.getClass().getSimpleName().equals
                                (EditDailyHappeningActivity_.class.getSimpleName()))
                        ((EditDailyHappeningActivity) activity)
                                .setUpdateDailyHappeningsResponse(lgResponseResponse.body());

                    }
                });
    }

}
