/*
 * Wraps the worksheet REST calls: assigning a worksheet, listing those already assigned to a
 * reference, deleting one, and fetching the worksheet list. Every method shows a progress dialog
 * with the fetching string, calls RestTools.init() before RestTools.get(), runs the request on the
 * io scheduler and handles the result on the main thread. Both callbacks hide the dialog and then
 * call a single setter on one specific screen, passing the response body on success and a new,
 * empty response object on failure. The activity must be a BaseActivity and also that screen, or
 * the casts throw. No subscription is kept.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.AssignStudyValueActivity;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.worksheet.WorksheetActivity;
import ins.learnerguru.in.lgactivity.LGWorksheetDetailsActivity;
import ins.learnerguru.in.newpojo.request.AddWorksheet;
import ins.learnerguru.in.newpojo.request.DeleteStudy;
import ins.learnerguru.in.newpojo.request.GetActivities;
import ins.learnerguru.in.newpojo.request.GetStudyByReference;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.WorksheetResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WorksheetApiCalls {


    /**
     * Log tag. The request logs in addWorksheet, getReferenceWorksheet and deleteWorksheet call
     * Log.e directly, so they are written even when LogFlag.bLogOn is off.
     */
    private static final String TAG = WorksheetApiCalls.class.getName();

    /**
     * Sends the worksheet assignment and passes the result to the assigning screen.
     *
     */
    public static void addWorksheet(AddWorksheet addWorksheet, final Activity activity) {

        Log.e(TAG,"getActivities"+addWorksheet.toString());

        final BaseActivity baseActivity = (BaseActivity) activity;
        // The dialog is shown before the request starts and is hidden in onError or onNext;
        // onCompleted leaves it alone.
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().addWorksheet(addWorksheet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    // A failure is delivered as an empty LGResponse, so AssignStudyValueActivity
                    // handles both outcomes through setAddWorksheetResponse.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        ((AssignStudyValueActivity) activity).setAddWorksheetResponse(new LGResponse());
                    }

                    // Retrofit's response.body() is null for a non-2xx status, so the setter can
                    // receive null here as well.
                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        ((AssignStudyValueActivity) activity).setAddWorksheetResponse(response.body());
                    }
                });
    }


    /**
     * Fetches the worksheets already assigned for the given reference.
     *
     */
    public static void getReferenceWorksheet(GetStudyByReference getStudyByReference, final Activity activity) {

        Log.e(TAG,"getReferenceWorksheet"+getStudyByReference.toString());

        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getReferenceWorksheet(getStudyByReference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<WorksheetResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        // Errors reach setAlreadyAssigned as an empty WorksheetResponse, the same
                        // setter the success path uses.
                        baseActivity.hideProgressDialog();
                        ((LGWorksheetDetailsActivity) activity).setAlreadyAssigned(new WorksheetResponse());
                    }

                    @Override
                    public void onNext(Response<WorksheetResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        ((LGWorksheetDetailsActivity) activity).setAlreadyAssigned(response.body());
                    }
                });
    }

    /**
     * Deletes the worksheet described by deleteStudy and reports to
     * LGWorksheetDetailsActivity.setDeleteResponse, the same screen that receives
     * getReferenceWorksheet's results. An empty LGResponse is passed on failure.
     */
    public static void deleteWorksheet(DeleteStudy deleteStudy, final Activity activity) {

        Log.e(TAG,"deleteWorksheet"+deleteStudy.toString());

        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().deleteWorksheet(deleteStudy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        ((LGWorksheetDetailsActivity) activity).setDeleteResponse(new LGResponse());
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        // The body goes over unchecked, so setDeleteResponse may get null from a
                        // non-2xx status.
                        baseActivity.hideProgressDialog();
                        ((LGWorksheetDetailsActivity) activity).setDeleteResponse(response.body());
                    }
                });
    }

    /**
     * Fetches the worksheets and passes them to the worksheet screen.
     */
    public static void getWorksheet(GetActivities getActivities, final Activity activity) {

        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getWorksheet(getActivities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<WorksheetResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    // WorksheetActivity.setResponse receives an empty WorksheetResponse on failure
                    // and the raw body, possibly null, on success.
                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((WorksheetActivity) activity).setResponse(new WorksheetResponse());
                    }

                    @Override
                    public void onNext(Response<WorksheetResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        ((WorksheetActivity) activity).setResponse(response.body());
                    }
                });
    }

}
