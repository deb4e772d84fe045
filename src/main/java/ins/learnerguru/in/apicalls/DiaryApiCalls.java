/*
 * Static helpers wrap the diary REST endpoints so that each runs one RxJava request off the main
 * thread and hands the result to the calling screen. Every helper follows the same sequence: it
 * returns silently when offline, casts the Activity to BaseActivity, often shows a loading dialog,
 * calls RestTools.init() and then RestTools.get(), and subscribes on the io scheduler while
 * observing on the main thread. Most observers hide the dialog and pass the response body to a
 * setter on a specific activity class. On error they pass a freshly constructed empty response
 * object instead. Apart from the log tag, no state is kept between calls.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.diary.AddDiaryMsgActivity;
import ins.learnerguru.in.activity.diary.AddDiaryMsgActivity_;
import ins.learnerguru.in.activity.diary.DetailedDiaryActivity;
import ins.learnerguru.in.activity.diary.DiaryDeliveryStatusActivity;
import ins.learnerguru.in.activity.diary.DiaryListActivity;
import ins.learnerguru.in.activity.diary.UserDiaryListActivity;
import ins.learnerguru.in.activity.diary.UserDiaryListActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddDiary;
import ins.learnerguru.in.newpojo.request.GetAdminDiary;
import ins.learnerguru.in.newpojo.request.GetDiary;
import ins.learnerguru.in.newpojo.request.ReplyDiary;
import ins.learnerguru.in.newpojo.response.DiaryDetailsResponse;
import ins.learnerguru.in.newpojo.response.DiaryResponse;
import ins.learnerguru.in.newpojo.response.GetDeliveryStatusResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.service.RestTools;

import static ins.learnerguru.in.utils.LogFlag.bLogOn;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiaryApiCalls {
    /**
     * getName() yields the fully qualified class name, so log lines carry the package prefix
     * rather than the short class name.
     */
    private static final String TAG = DiaryApiCalls.class.getName();

    /**
     * Fetches delivery status for one admin diary. No progress dialog is shown; on error the
     * DiaryDeliveryStatusActivity caller receives an empty GetDeliveryStatusResponse.
     */
    public static void getDeliveryStatus(String adminDiaryId, final Activity activity){

        // When offline, the method returns before any dialog or request, so the activity gets no
        // callback at all and must not wait for one.
        if(!LGTools.checkInternetStatus()){
            return;
        }

        // This cast runs before the request is built, so a caller that is not a BaseActivity fails
        // with ClassCastException before anything is sent.
        final BaseActivity baseActivity = (BaseActivity)activity;
        // Every helper here calls init() immediately before get(), and new endpoints should keep
        // that order.
        RestTools.init();
        // subscribeOn(io) keeps the network call off the UI thread. observeOn(mainThread) lets the
        // callbacks below touch views and dialogs directly.
        RestTools.get().getDiaryDeliveryStatus(adminDiaryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetDeliveryStatusResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(bLogOn){Log.d(TAG, "In onCompleted()");}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With a Response<T> wrapper, Retrofit delivers HTTP error statuses to
                        // onNext. onError sees only failures such as I/O errors or body conversion
                        // errors, and the screen then receives an empty GetDeliveryStatusResponse.
                        if(bLogOn)Log.e(TAG, "In onError()" + e.toString());
                        ((DiaryDeliveryStatusActivity)activity).setResponse(new GetDeliveryStatusResponse());
                    }

                    @Override
                    public void onNext(Response<GetDeliveryStatusResponse> getDeliveryStatusResponseResponse) {
                        if(bLogOn)Log.d(TAG, "onNext");
                        // A non-2xx response has a null body, which setResponse receives.
                        if(bLogOn)Log.d(TAG, String.valueOf(getDeliveryStatusResponseResponse.body()));
                        ((DiaryDeliveryStatusActivity)activity).setResponse(getDeliveryStatusResponseResponse.body());
                    }
                });

    }

    /**
     * The result is only logged: no dialog is shown and the activity is never told whether the
     * view was recorded, so callers get no feedback from this call.
     */
    public static void viewDiary(int diaryId, int userId, final Activity activity){
        if(!LGTools.checkInternetStatus()){
            return;
        }

        final BaseActivity baseActivity = (BaseActivity)activity;
        RestTools.init();
        RestTools.get().viewDiary(diaryId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(bLogOn){Log.d(TAG, "In onCompleted()");}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here is logged, when logging is on, and otherwise ignored.
                        if(bLogOn)Log.e(TAG, "In onError()" + e.toString());
                    }

                    @Override
                    public void onNext(Response<LGResponse> lgResponseResponse) {
                        if(bLogOn)Log.d(TAG, "onNext");
                        if(bLogOn)Log.d(TAG, String.valueOf(lgResponseResponse.body()));
                    }
                });
    }

    public static void getDiary(GetDiary getDiary, final Activity activity){

        if(!LGTools.checkInternetStatus()){
            return;
        }

        final BaseActivity baseActivity = (BaseActivity)activity;
        // The dialog opens only after the connectivity check passes. Each path that reaches
        // onError or onNext below must hide it, since onCompleted does not.
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getDiary(getDiary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<DiaryResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(bLogOn){Log.d(TAG, "In onCompleted()");}
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden first, so the screen is unblocked even if the cast
                        // below throws.
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.e(TAG, "In onError()" + e.toString());
                        // Routing compares simple class names. An activity whose simple name
                        // equals UserDiaryListActivity_ is cast to UserDiaryListActivity, and any
                        // other activity is cast to DiaryListActivity, which throws
                        // ClassCastException if it isn't one.
                        if(activity.getClass().getSimpleName().equals(UserDiaryListActivity_.class.getSimpleName()))
                            ((UserDiaryListActivity)activity).setResponse(new DiaryResponse());
                        else
                            ((DiaryListActivity)activity).setResponse(new DiaryResponse());
                    }

                    @Override
                    public void onNext(Response<DiaryResponse> diaryResponse) {
                        if(bLogOn)Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        // body() is null when Retrofit gets a non-2xx status, so setResponse
                        // receives null and the activity must cope with it.
                        if(bLogOn)Log.d(TAG, String.valueOf(diaryResponse.body()));
                        // The routing matches onError, so one screen receives both the success
                        // body and the empty fallback.
                        if(activity.getClass().getSimpleName().equals(UserDiaryListActivity_.class.getSimpleName()))
                            ((UserDiaryListActivity)activity).setResponse(diaryResponse.body());
                        else
                            ((DiaryListActivity)activity).setResponse(diaryResponse.body());

                    }
                });
    }
    /**
     * This behaves like getDiary, including the routing by simple class name, but it calls the
     * getUserDiary endpoint with the same GetDiary request type.
     */
    public static void getUserDiary(GetDiary getDiary, final Activity activity){

        if(!LGTools.checkInternetStatus()){
            return;
        }

        final BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        // The request object is passed straight to the endpoint. Nothing here checks or fills its
        // fields.
        RestTools.get().getUserDiary(getDiary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<DiaryResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(bLogOn){Log.d(TAG, "In onCompleted()");}
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.e(TAG, "In onError()" + e.toString());
                        if(activity.getClass().getSimpleName().equals(UserDiaryListActivity_.class.getSimpleName()))
                            ((UserDiaryListActivity)activity).setResponse(new DiaryResponse());
                        else
                            ((DiaryListActivity)activity).setResponse(new DiaryResponse());
                    }

                    @Override
                    public void onNext(Response<DiaryResponse> diaryResponse) {
                        if(bLogOn)Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.d(TAG, String.valueOf(diaryResponse.body()));
                        // When the name does not match, the other branch casts to
                        // DiaryListActivity, so only those two screens can call this method.
                        if(activity.getClass().getSimpleName().equals(UserDiaryListActivity_.class.getSimpleName()))
                            ((UserDiaryListActivity)activity).setResponse(diaryResponse.body());
                        else
                            ((DiaryListActivity)activity).setResponse(diaryResponse.body());

                    }
                });
    }

    /**
     * Unlike getDiary, there is no name check here: the caller must be a DiaryListActivity in both
     * callbacks.
     */
    public static void getAdminDiary(GetAdminDiary getAdminDiary, final Activity activity){

        if(!LGTools.checkInternetStatus()){
            return;
        }
        final BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getAdminDiary(getAdminDiary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<DiaryResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(bLogOn){Log.d(TAG, "In onCompleted()");}
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.e(TAG, "In onError()" + e.toString());
                        ((DiaryListActivity)activity).setResponse(new DiaryResponse());

                    }

                    @Override
                    public void onNext(Response<DiaryResponse> diaryResponse) {
                        if(bLogOn)Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.d(TAG, String.valueOf(diaryResponse.body()));
                        ((DiaryListActivity)activity).setResponse(diaryResponse.body());

                    }
                });
    }

    /**
     * The response goes to the screen only when its simple class name is AddDiaryMsgActivity_.
     * From any other activity the dialog is hidden and the result dropped silently.
     */
    public static void addDiary(AddDiary addDiary, final Activity activity){
        if(!LGTools.checkInternetStatus()){
            return;
        }
        final BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        // The REST method is named addDiaryMsg while this helper is addDiary. Search for both
        // names when tracing the endpoint.
        RestTools.get().addDiaryMsg(addDiary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(bLogOn){Log.d(TAG, "In onCompleted()");}
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.e(TAG, "In onError()" + e.toString());
                        // On failure, the add screen receives a new LGResponse rather than null,
                        // so its setter sees a non-null object either way.
                        if(activity.getClass().getSimpleName().equals(AddDiaryMsgActivity_.class.getSimpleName()))
                            ((AddDiaryMsgActivity)activity).setAddDiaryResponse(new LGResponse());
                    }

                    @Override
                    public void onNext(Response<LGResponse> lgResponse) {
                        if(bLogOn)Log.d(TAG, "onNext");
                        // The dialog is hidden before the name check, so it closes even when the
                        // result is dropped.
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.d(TAG, String.valueOf(lgResponse.body()));
                        // The same name test as in onError: both callbacks must agree, or the add
                        // screen would hear about only one outcome.
                        if(activity.getClass().getSimpleName().equals(AddDiaryMsgActivity_.class.getSimpleName()))
                            ((AddDiaryMsgActivity)activity).setAddDiaryResponse(lgResponse.body());

                    }
                });
    }

    /**
     * Loads the diary history for the given index value, user id and user type id, which are
     * passed to the server unchanged. The caller must be a DetailedDiaryActivity.
     */
    public static void getDiaryDetailedMsgs(String indexValue, int userId, int userTypeId, final Activity activity){
        // The javadoc's contract holds only after this check; offline callers get neither a dialog
        // nor a setDetailDiaryResponse call.
        if(!LGTools.checkInternetStatus()){
            return;
        }

        final BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        // indexValue, userId and userTypeId go to getDiaryHistory in that order, so swapping the
        // two int arguments compiles but sends the wrong ids.
        RestTools.get().getDiaryHistory(indexValue, userId, userTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<DiaryDetailsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(bLogOn){Log.d(TAG, "In onCompleted()");}
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.e(TAG, "In onError()" + e.toString());
                        ((DetailedDiaryActivity)activity).setDetailDiaryResponse(new DiaryDetailsResponse());
                    }

                    @Override
                    public void onNext(Response<DiaryDetailsResponse> diaryDetailsResponse) {
                        if(bLogOn)Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.d(TAG, String.valueOf(diaryDetailsResponse.body()));
                        ((DetailedDiaryActivity)activity).setDetailDiaryResponse(diaryDetailsResponse.body());
                    }
                });
    }

    /**
     * The reply screen is notified with a no-argument setter, so it learns only that the call
     * finished, not whether the reply was accepted.
     */
    public static void replyDiaryMsg(ReplyDiary replyDiary, final Activity activity){

        if(!LGTools.checkInternetStatus()){
            return;
        }

        final BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        // The reply request object is sent as given. The body of the server's answer is read only
        // for logging.
        RestTools.get().replyDiary(replyDiary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if(bLogOn){Log.d(TAG, "In onCompleted()");}
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if(bLogOn)Log.e(TAG, "In onError()" + e.toString());
                        ((DetailedDiaryActivity)activity).setReplyDiaryResponse();
                    }

                    @Override
                    public void onNext(Response<LGResponse> lgResponseResponse) {
                        if(bLogOn)Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        // The body, which is null on a non-2xx status, is logged here and then
                        // discarded.
                        if(bLogOn)Log.d(TAG, String.valueOf(lgResponseResponse.body()));
                        ((DetailedDiaryActivity)activity).setReplyDiaryResponse();
                    }
                });
    }
}
