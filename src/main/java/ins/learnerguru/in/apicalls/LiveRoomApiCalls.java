/*
 * Requests the live-room list and the video-room list from the REST service with a GetLiveRoom
 * request object and passes the results to LiveRoomListActivity. Both methods cast the caller to
 * BaseActivity, show a progress dialog, call RestTools.init() and then RestTools.get(), run on the
 * io scheduler and call back on the main thread. Results are delivered only when the caller's
 * simple class name matches LiveRoomListActivity_. For any other caller the dialog is still hidden
 * but the result is dropped.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.liveroom.LiveRoomListActivity;
import ins.learnerguru.in.activity.liveroom.LiveRoomListActivity_;
import ins.learnerguru.in.newpojo.request.GetLiveRoom;
import ins.learnerguru.in.newpojo.response.LiveRoomResponse;
import ins.learnerguru.in.newpojo.response.VideoRoomResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveRoomApiCalls {
    private static final String TAG = LiveRoomApiCalls.class.getName();


    public static void getLiveRoomList(GetLiveRoom getLiveRoom, final Activity activity) {
        // This line logs at error level without the LogFlag.bLogOn check, so it, like the body log
        // in onNext, is written whatever that flag holds.
        Log.e(TAG, "GetLiveRoom" + getLiveRoom);
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        // This uses RestTools.init(), not the initLG() that the LG calls use.
        RestTools.init();
        RestTools.get().getLiveRoom(getLiveRoom).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LiveRoomResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                baseActivity.hideProgressDialog();
                // The match is a string comparison of simple names. An instance of
                // LiveRoomListActivity_ passes, but an instance of exactly LiveRoomListActivity
                // does not, since "LiveRoomListActivity" differs from "LiveRoomListActivity_". The
                // cast to LiveRoomListActivity happens only after a match.
                if (activity.getClass().getSimpleName().equals(LiveRoomListActivity_.class.getSimpleName())) {
                    ((LiveRoomListActivity) activity).setLiveResponse(new LiveRoomResponse());
                }
            }

            @Override
            public void onNext(Response<LiveRoomResponse> response) {
                if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                baseActivity.hideProgressDialog();
                // body() is null for a non-2xx reply, so setLiveResponse can receive null here,
                // whereas onError always passes a new LiveRoomResponse.
                Log.d(TAG, "body" + response.body());
                if (activity.getClass().getSimpleName().equals(LiveRoomListActivity_.class.getSimpleName())) {
                    ((LiveRoomListActivity) activity).setLiveResponse(response.body());
                }
            }
        });
    }


    /**
     * This method follows the same flow as getLiveRoomList with the same GetLiveRoom argument, but
     * it calls getVideoRoom and reports through setVideoResponse. One LiveRoomListActivity can
     * therefore hold both lists from separate requests.
     */
    public static void getVideoRoomList(GetLiveRoom getLiveRoom, final Activity activity) {
        Log.e(TAG, "GetLiveRoom" + getLiveRoom);
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getVideoRoom(getLiveRoom).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<VideoRoomResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                baseActivity.hideProgressDialog();
                // This uses the same name check as above: a caller that does not match gets no
                // setter call at all, only the hidden dialog.
                if (activity.getClass().getSimpleName().equals(LiveRoomListActivity_.class.getSimpleName())) {
                    ((LiveRoomListActivity) activity).setVideoResponse(new VideoRoomResponse());
                }
            }

            @Override
            public void onNext(Response<VideoRoomResponse> response) {
                if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                baseActivity.hideProgressDialog();
                Log.d(TAG, "body" + response.body());
                if (activity.getClass().getSimpleName().equals(LiveRoomListActivity_.class.getSimpleName())) {
                    ((LiveRoomListActivity) activity).setVideoResponse(response.body());
                }
            }
        });

    }
}
