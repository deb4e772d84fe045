/*
 * Fetches a YouTube playlist for MySchoolChannelActivity and passes the result to its
 * setYoutubeResponse on the main thread. The client is prepared with initYoutubeApi() rather than
 * init() before get() is used. A progress dialog covers the request, and the subscription is tied
 * to the activity's lifetime through unsubscribeOnDestroy.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.MySchoolChannelActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.response.youtube.YoutubeResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YoutubeApiCalls {

    /**
     * Not final: each call resets it to the calling activity's simple name, so the callback logs
     * use whichever screen called last.
     */
    private static String TAG;

    public static void getYoutubeVideo( String playlistId,final Activity baseActivity){

        BaseActivity baseActivity1 = (BaseActivity) baseActivity;
        TAG = baseActivity.getClass().getSimpleName();
        baseActivity1.showProgressDialog("Fetching Videos...");
        RestTools.initYoutubeApi();
        // Asks for at most 50 items, passing the playlist id and the key from LGConstants.
        final Subscription subscription = RestTools.get().getYoutubePlayList(50,playlistId, LGConstants.youtube_key)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<YoutubeResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure closes the dialog and passes an empty YoutubeResponse, so the
                        // screen handles both outcomes through one setter.
                        BaseActivity baseActivity1 = (BaseActivity) baseActivity;
                        baseActivity1.hideProgressDialog();
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((MySchoolChannelActivity)baseActivity).setYoutubeResponse(new YoutubeResponse());
                    }

                    @Override
                    public void onNext(Response<YoutubeResponse> response) {
                        // These success logs use fixed tags rather than TAG, and the body passed
                        // on below may be null for a non-2xx status.
                        if (LogFlag.bLogOn) Log.d("apiUrl---->", "onNext" + response.toString());
                        BaseActivity baseActivity1 = (BaseActivity) baseActivity;
                        baseActivity1.hideProgressDialog();
                        if (LogFlag.bLogOn) Log.d("response.body()---->", "" + response.body());
                        ((MySchoolChannelActivity)baseActivity).setYoutubeResponse(response.body());

                    }
                });

        // The request is dropped when the screen that asked for it is destroyed.
        baseActivity1.unsubscribeOnDestroy(subscription);

    }

}
