/*
 * Fetches LG catalogue data (grades, subjects and chapters, then worksheets, activities and study
 * guides under a chapter) from the REST service and passes each parsed result to the calling
 * screen. Every method follows one pattern: cast the caller to BaseActivity, show a progress
 * dialog, call RestTools.initLG() and then RestTools.get(), run the request on the io scheduler
 * and deliver callbacks on the Android main thread. On success the response body goes to a setter
 * on a specific activity type. On failure that setter gets a newly constructed empty response
 * object instead, so the screen hears back on both paths. The class holds no state beyond its log
 * tag.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.lgactivity.LGActivitiesShowAllActivity;
import ins.learnerguru.in.lgactivity.LGSelectedStudyValueActivity;
import ins.learnerguru.in.lgactivity.LGStudyGuideShowAllActivity;
import ins.learnerguru.in.lgactivity.LGWorksheetShowAllActivity;
import ins.learnerguru.in.newpojo.lgresponse.LGActivityResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGChapterResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGGradeResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGStudyGuideResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGSubjectResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGWorksheetResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Static helpers only. The Activity passed in must extend BaseActivity for the dialog and must
 * also be the screen type cast to in its callbacks.
 */
public class LGApiCalls {
    /**
     * getName() gives the fully qualified name, so log lines are tagged
     * "ins.learnerguru.in.apicalls.LGApiCalls" rather than the simple class name.
     */
    private static final String TAG = LGApiCalls.class.getName();

    //GRADE

    public static void getGrade(int id, final Activity activity) {
        // If the Activity does not extend BaseActivity, this cast throws before any request is
        // made. The variable is final so the anonymous Observer below can use it when the reply
        // arrives.
        final BaseActivity baseActivity = (BaseActivity) activity;
        // The dialog is dismissed only in onError or onNext, never in onCompleted, so any new path
        // that ends the request must hide it too.
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        // RestTools.initLG() runs on every call, right before RestTools.get(). The live-room calls
        // use RestTools.init() at the same point instead.
        RestTools.initLG();
        // subscribeOn(Schedulers.io()) keeps the network work off the UI thread.
        // observeOn(mainThread()) runs all three callbacks on the main thread, where the dialog
        // and the activity setters are touched.
        RestTools.get().getLGGrade(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGGradeResponse>>() {
            @Override
            public void onCompleted() {
                // Nothing happens here because onNext has already hidden the dialog and delivered
                // the result.
                if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                // Any failure hides the dialog first, then hands the screen a blank
                // LGGradeResponse rather than null.
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                ((LGSelectedStudyValueActivity) activity).setGradeResponse(new LGGradeResponse());
            }

            @Override
            public void onNext(Response<LGGradeResponse> response) {
                if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                // onNext fires for any HTTP status. For a non-2xx reply Retrofit's body() is null,
                // so the setter can receive null here, unlike the onError path, which always
                // passes an empty object.
                baseActivity.hideProgressDialog();
                ((LGSelectedStudyValueActivity) activity).setGradeResponse(response.body());
            }
        });
    }


    /**
     * This method works like getGrade, sending serverId and gradeId to getLGSubject in that order.
     * The result goes to setSubjectResponse on the same LGSelectedStudyValueActivity, which takes
     * grade, subject and chapter results through three separate setters.
     */
    public static void getSubject(int serverId, int gradeId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.initLG();
        RestTools.get().getLGSubject(serverId, gradeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGSubjectResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                ((LGSelectedStudyValueActivity) activity).setSubjectResponse(new LGSubjectResponse());
            }

            @Override
            public void onNext(Response<LGSubjectResponse> response) {
                if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                baseActivity.hideProgressDialog();
                ((LGSelectedStudyValueActivity) activity).setSubjectResponse(response.body());
            }
        });
    }

    /**
     * This has the same flow as getGrade. The three ids are passed to getLGChapter in the order
     * server, grade, subject.
     */
    public static void getChapter(int serverId, int gradeId, int subjectId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.initLG();
        RestTools.get().getLGChapter(serverId, gradeId, subjectId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGChapterResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                ((LGSelectedStudyValueActivity) activity).setChapterResponse(new LGChapterResponse());
            }

            @Override
            public void onNext(Response<LGChapterResponse> response) {
                if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                baseActivity.hideProgressDialog();
                ((LGSelectedStudyValueActivity) activity).setChapterResponse(response.body());
            }
        });
    }


    /**
     * Unlike the three study-value calls, the worksheet, activity and study-guide fetches each
     * report to their own list screen through a setter named setResponse. The caller here must be
     * an LGWorksheetShowAllActivity. The four ids are sent to getLGWorksheet in the order
     * declared.
     */
    public static void getWorksheet(int serverId, int gradeId, int subjectId, int chapterId,
                                    final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.initLG();
        RestTools.get().getLGWorksheet(serverId, gradeId, subjectId, chapterId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGWorksheetResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen gets a fresh LGWorksheetResponse whose fields were never
                // filled from a reply, so it must cope with default values.
                baseActivity.hideProgressDialog();
                if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                ((LGWorksheetShowAllActivity) activity).setResponse(new LGWorksheetResponse());
            }

            @Override
            public void onNext(Response<LGWorksheetResponse> response) {
                if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                // The same null-body rule as getGrade applies: a non-2xx reply reaches setResponse
                // as null.
                baseActivity.hideProgressDialog();
                ((LGWorksheetShowAllActivity) activity).setResponse(response.body());
            }
        });
    }


    /**
     * This method mirrors getWorksheet with the same four ids, but it calls getLGActivities and
     * needs an LGActivitiesShowAllActivity as the caller.
     */
    public static void getActivity(int serverId, int gradeId, int subjectId, int chapterId,
                                   final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.initLG();
        RestTools.get().getLGActivities(serverId, gradeId, subjectId, chapterId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGActivityResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This keeps the same rule as the other methods: on error the dialog is
                        // hidden and an empty LGActivityResponse is passed, not null.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((LGActivitiesShowAllActivity) activity).setResponse(new LGActivityResponse());
                    }

                    @Override
                    public void onNext(Response<LGActivityResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        ((LGActivitiesShowAllActivity) activity).setResponse(response.body());
                    }
                });
    }


    /**
     * The caller must be a LGStudyGuideShowAllActivity. The four ids and the content type are
     * forwarded to getLGStudyGuide in the order they are declared here.
     */
    public static void getStudyGuide(int serverId, int gradeId, int subjectId, int chapterId, int contentType,
                                     final Activity activity) {
        // The BaseActivity cast here and the LGStudyGuideShowAllActivity cast in the callbacks
        // both apply to the same object, so both types must hold.
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.initLG();
        // Of all the requests in this class, only this one sends a value besides ids: contentType
        // is the fifth argument.
        RestTools.get().getLGStudyGuide(serverId, gradeId, subjectId, chapterId, contentType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGStudyGuideResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path passes a fresh LGStudyGuideResponse, which keeps the
                        // "empty object, not null" contract that the other five methods also
                        // follow.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((LGStudyGuideShowAllActivity) activity).setResponse(new LGStudyGuideResponse());
                    }

                    @Override
                    public void onNext(Response<LGStudyGuideResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        ((LGStudyGuideShowAllActivity) activity).setResponse(response.body());
                    }
                });
    }

}
