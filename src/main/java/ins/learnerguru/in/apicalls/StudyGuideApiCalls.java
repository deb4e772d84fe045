/*
 * Wraps the study guide REST calls. Each method sends one RestTools request on the Rx io scheduler
 * and handles the reply on the Android main thread, passing the response body straight to a fixed
 * screen type. The receiving activity is cast with no class check, so the caller must be the
 * AssignStudyValueActivity, StudyGuideActivity or LGStudyGuideDetailsActivity the method expects,
 * or a ClassCastException is thrown inside the callback. On error each screen gets a freshly built
 * empty response object. All methods except getContentListResponse show a progress dialog and hide
 * it in either callback.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.AssignStudyValueActivity;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.studyguide.StudyGuideActivity;
import ins.learnerguru.in.lgactivity.LGStudyGuideDetailsActivity;
import ins.learnerguru.in.newpojo.request.AddStudyGuide;
import ins.learnerguru.in.newpojo.request.DeleteStudy;
import ins.learnerguru.in.newpojo.request.GetActivities;
import ins.learnerguru.in.newpojo.request.GetStudyByReference;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.StudyGuideResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudyGuideApiCalls {

    /**
     * getName() gives the fully qualified class name, which is used as the tag for every log line
     * here.
     */
    private static final String TAG = StudyGuideApiCalls.class.getName();

    /**
     * Posts a study guide and passes the LGResponse body, or an empty LGResponse on error, to
     * AssignStudyValueActivity. Nothing here checks isSuccess(), so the screen decides what the
     * result means.
     */
    public static void addStudyGuide(AddStudyGuide addStudyGuide, Activity activity) {
        Log.e(TAG, "getActivities" + addStudyGuide.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();

        RestTools.get().addStudyGuide(addStudyGuide)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The unchecked cast comes after hideProgressDialog, so for a caller of
                        // another type the dialog is already hidden when the cast fails.
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        ((AssignStudyValueActivity) activity).setAddStudyGuideResponse(new LGResponse());
                    }

                    @Override
                    public void onNext(Response<LGResponse> contentResponse) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + contentResponse.toString());
                        baseActivity.hideProgressDialog();
                        ((AssignStudyValueActivity) activity).setAddStudyGuideResponse(contentResponse.body());
                    }
                });
    }

    /**
     * Loads the study guide list without a progress dialog and without the BaseActivity cast, so
     * the caller only needs to be a StudyGuideActivity. Neither callback has a dialog to hide.
     */
    public static void getContentListResponse(GetActivities getActivities, Activity activity) {

        RestTools.init();
        Log.d(StudyGuideApiCalls.TAG, getActivities.toString());
        RestTools.get().getStudyGuide(getActivities)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<StudyGuideResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((StudyGuideActivity) activity).setResponse(new StudyGuideResponse());
                    }

                    @Override
                    public void onNext(Response<StudyGuideResponse> contentResponse) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        // body() may be null for a non-2xx reply and goes to setResponse as it is;
                        // the empty StudyGuideResponse is used only in onError.
                        if (LogFlag.bLogOn) Log.d(TAG, String.valueOf(contentResponse.body()));
                        ((StudyGuideActivity) activity).setResponse(contentResponse.body());

                    }
                });
    }


    /**
     * Fetches study guides by reference and reports them through setAlreadyAssigned on
     * LGStudyGuideDetailsActivity, the same screen that deleteStudyGuide answers through
     * setDeleteResponse.
     */
    public static void getReferenceStudyguide(GetStudyByReference studyByReference, Activity activity) {
        Log.e(TAG, "getReferenceWorksheet" + studyByReference.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getReferenceStudyguide(studyByReference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<StudyGuideResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        ((LGStudyGuideDetailsActivity) activity).setAlreadyAssigned(new StudyGuideResponse());
                    }

                    @Override
                    public void onNext(Response<StudyGuideResponse> contentResponse) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + contentResponse.toString());
                        // The body is handed over unchecked, so setAlreadyAssigned can receive
                        // null on a non-2xx reply.
                        baseActivity.hideProgressDialog();
                        ((LGStudyGuideDetailsActivity) activity).setAlreadyAssigned(contentResponse.body());
                    }
                });
    }

    /**
     * Deletes a study guide and passes the LGResponse, or an empty one on error, to
     * setDeleteResponse. Any success check is left to the screen.
     */
    public static void deleteStudyGuide(DeleteStudy deleteStudy, Activity activity) {
        Log.e(TAG, "deleteStudyGuide" + deleteStudy.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().deleteStudyGuide(deleteStudy)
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
                        ((LGStudyGuideDetailsActivity) activity).setDeleteResponse(new LGResponse());
                    }

                    @Override
                    public void onNext(Response<LGResponse> contentResponse) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + contentResponse.toString());
                        // The dialog is hidden before the cast, just as in onError.
                        baseActivity.hideProgressDialog();
                        ((LGStudyGuideDetailsActivity) activity).setDeleteResponse(contentResponse.body());
                    }
                });
    }


}
