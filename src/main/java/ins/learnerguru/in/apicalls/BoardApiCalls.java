/*
 * Sends the board requests (fetch, image upload, edit, enable/disable and add) through RestTools
 * and routes each reply back to the activity that asked. Every method calls RestTools.init()
 * before RestTools.get(), runs the request on the io scheduler and delivers the callbacks on the
 * Android main thread, so the activity setters run on the UI thread. On success the Retrofit body
 * goes to a setter on the calling activity. In all methods but getBoard, a failure sends a newly
 * built empty response through the same setter. Every method except uploadBoardImage hides the
 * BaseActivity progress dialog when the request ends.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.board.AddBoardImageActivity;
import ins.learnerguru.in.activity.board.AddBoardImageActivity_;
import ins.learnerguru.in.activity.board.AddBoardTextActivity;
import ins.learnerguru.in.activity.board.AddBoardTextActivity_;
import ins.learnerguru.in.activity.board.BoardDetailsActivity;
import ins.learnerguru.in.activity.board.BoardDetailsActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity;
import ins.learnerguru.in.newpojo.request.board.AddBoard;
import ins.learnerguru.in.newpojo.request.board.EditBoard;
import ins.learnerguru.in.newpojo.request.board.GetBoard;
import ins.learnerguru.in.newpojo.response.BoardResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BoardApiCalls {

    /**
     * Log tag for every message here; each log call is also gated on LogFlag.bLogOn, so nothing is
     * written while that flag is off.
     */
    private static final String TAG = BoardApiCalls.class.getName();

    /**
     * Api call for getting board messages
     *
     * @param request  {@link GetBoard}
     * @param activity calling activity
     */
    public static void getBoard(GetBoard request, final Activity activity) {

        // The caller must be a BaseActivity, or this cast throws before any request is made; it is
        // final so the anonymous observer can hide the dialog later. This method only hides the
        // dialog and never shows it.
        final BaseActivity baseActivity = (BaseActivity) activity;

        // init() is called ahead of get() on every request.
        RestTools.init();
        Observable<Response<BoardResponse>> response = RestTools.get().getBoard(request);

        // Nothing is sent until subscribe; the network work runs on Schedulers.io(), and observeOn
        // moves the callbacks below to the main thread.
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<BoardResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // A failed getBoard only hides the dialog and logs; LandingActivity receives
                    // nothing, unlike the other calls here, which send an empty response.
                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }

                    @Override
                    public void onNext(Response<BoardResponse> boardResponseResponse) {
                        // The result is cast to LandingActivity, so getBoard must be called from
                        // that activity. Retrofit's body() is null for a non-2xx status, so
                        // setBoardResponse can be handed null.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + boardResponseResponse.toString());

                        ((LandingActivity) activity).setBoardResponse(boardResponseResponse.body());

                    }
                });
    }

    /**
     * Api call for uploading a board image
     *
     * @param filePath    image file path
     * @param activity    calling activity
     * @param instituteId institute id
     */
    public static void uploadBoardImage(String filePath, Activity activity, int instituteId) {
        // Final so the observer can send the file's name back with the result.
        final File file = new File(filePath);

        RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
        // The part is named "file" and uses the file's own name as its filename; for a path
        // /sdcard/a.jpg the filename sent is a.jpg.
        MultipartBody.Part imgPart =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // The same name is also sent as a separate plain-text body next to the part.
        RequestBody imgName = RequestBody.create(MediaType.parse("text/plain"), file.getName());

        RestTools.init();
        // instituteId is passed straight through as the third argument.
        Observable<Response<LGResponse>> response = RestTools.get().uploadBoardFile(imgPart, imgName, instituteId);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // The upload never touches the progress dialog. A failure reports a new empty
                    // LGResponse, together with the file name, to AddBoardImageActivity, so the
                    // caller must be that activity.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((AddBoardImageActivity) activity).setImageUploadResponse(new LGResponse(), file.getName());
                    }

                    @Override
                    public void onNext(Response<LGResponse> responseResponse) {
                        // body() may be null for an unsuccessful HTTP status, so the activity can
                        // get null here but never from onError.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "Success");


                        ((AddBoardImageActivity) activity).setImageUploadResponse(responseResponse.body(), file.getName());

                    }
                });
    }

    /**
     * Api call for edit board message
     *
     * @param request  {@link EditBoard}
     * @param activity calling activity
     */
    public static void editBoard(EditBoard request, final Activity activity) {

        // Cast up front, so a caller that is not a BaseActivity throws before the request is sent.
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        Observable<Response<LGResponse>> response = RestTools.get().editBoard(request);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden before the class check, so every caller loses its
                        // dialog, but only a BoardDetailsActivity_ instance gets the empty
                        // LGResponse.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // The check compares simple class names, so any other activity gets no
                        // callback. For example, a caller whose class is BoardDetailsActivity has
                        // the simple name "BoardDetailsActivity", which differs from
                        // "BoardDetailsActivity_", and is skipped.
                        if (activity.getClass().getSimpleName().equals(BoardDetailsActivity_.class.getSimpleName())) {
                            ((BoardDetailsActivity) activity).setEditBoardResponse(new LGResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<LGResponse> responseResponse) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + responseResponse.toString());

                        // Same simple-name gate as onError; the body, which can be null on a
                        // non-2xx status, goes to setEditBoardResponse.
                        if (activity.getClass().getSimpleName().equals(BoardDetailsActivity_.class.getSimpleName())) {
                            ((BoardDetailsActivity) activity).setEditBoardResponse(responseResponse.body());
                        }

                    }
                });
    }

    /**
     * Api call for disable/enable board message
     *
     * @param id       board id
     * @param status   board status
     * @param activity calling activity
     */
    public static void disableBoard(int id, int status, final Activity activity) {

        // Same shape as editBoard: id and status go straight to the service, and only a
        // BoardDetailsActivity_ caller hears the result.
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        Observable<Response<LGResponse>> response = RestTools.get().disableBoard(id, status);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // After the dialog is hidden, failure reports an empty LGResponse through
                        // setDisableBoardResponse.
                        if (activity.getClass().getSimpleName().equals(BoardDetailsActivity_.class.getSimpleName())) {
                            ((BoardDetailsActivity) activity).setDisableBoardResponse(new LGResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<LGResponse> responseResponse) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + responseResponse.toString());

                        // On success the body, which can be null, goes to setDisableBoardResponse
                        // under the same class-name gate.
                        if (activity.getClass().getSimpleName().equals(BoardDetailsActivity_.class.getSimpleName())) {
                            ((BoardDetailsActivity) activity).setDisableBoardResponse(responseResponse.body());
                        }

                    }
                });
    }

    /**
     * Api call for add board message
     *
     * @param request  {@link AddBoard}
     * @param activity calling activity
     */
    public static void addBoard(AddBoard request, final Activity activity) {

        // addBoard serves two screens, which are told apart by the caller's simple class name in
        // both callbacks.
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        Observable<Response<LGResponse>> response = RestTools.get().addBoard(request);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // The text activity is checked first, then the image one; a caller
                        // matching neither only has its dialog hidden. Both screens receive an
                        // empty LGResponse on failure.
                        if (activity.getClass().getSimpleName().equals(AddBoardTextActivity_.class.getSimpleName())) {
                            ((AddBoardTextActivity) activity).setAddResponse(new LGResponse());
                        } else if (activity.getClass().getSimpleName().equals(AddBoardImageActivity_.class.getSimpleName())) {
                            ((AddBoardImageActivity) activity).setAddResponse(new LGResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<LGResponse> responseResponse) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + responseResponse.toString());

                        // Same two-way dispatch for a reply; the body may be null when the HTTP
                        // status is not successful.
                        if (activity.getClass().getSimpleName().equals(AddBoardTextActivity_.class.getSimpleName())) {
                            ((AddBoardTextActivity) activity).setAddResponse(responseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AddBoardImageActivity_.class.getSimpleName())) {
                            ((AddBoardImageActivity) activity).setAddResponse(responseResponse.body());
                        }
                    }
                });
    }
}
