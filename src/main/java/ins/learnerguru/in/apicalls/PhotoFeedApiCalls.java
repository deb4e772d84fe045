/*
 * Sends photo-feed requests through the RestTools client and hands each result back to the calling
 * screen. Every method builds or passes a request, calls RestTools.init() and then
 * RestTools.get(), runs the call on the io scheduler and receives its callbacks on the Android
 * main thread. The Activity argument is cast to a specific screen class inside the callbacks, so
 * callers must pass the matching screen type or a ClassCastException surfaces on the main thread.
 * On transport failure onError gives the screen a freshly constructed empty response instead of
 * null; on success onNext gives it the Retrofit body.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.MySchoolChannelActivity;
import ins.learnerguru.in.activity.photofeed.AddPhotofeedActivity;
import ins.learnerguru.in.activity.photofeed.PhotoFeedDayActivity;
import ins.learnerguru.in.activity.photofeed.PhotoFeedMonthActivity;
import ins.learnerguru.in.newpojo.request.photofeed.AddPhotoFeedRequest;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.PhotoFeedResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoFeedApiCalls {

    /**
     * The fully qualified class name, used as the log tag for every Log call, each gated by
     * LogFlag.bLogOn.
     */
    private static final String TAG = PhotoFeedApiCalls.class.getName();

    /**
     * Posts a new photo-feed entry and reports the result to AddPhotofeedActivity.setAddResponse.
     * The activity must be both a BaseActivity and an AddPhotofeedActivity.
     */
    public static void addPhotoFeed(AddPhotoFeedRequest request, Activity activity) {
        // Throws ClassCastException at once if the activity is not a BaseActivity, before any
        // dialog is shown.
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        // init() runs before every get(), so each call is made with whatever client state init()
        // sets up.
        RestTools.init();
        // subscribeOn keeps the network work off the main thread; observeOn lets the callbacks
        // touch the dialog and the screen.
        RestTools.get().addPhotoFeed(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // The dialog is hidden on both the failure and the success path, so it does not
                // stay open after either outcome.
                baseActivity.hideProgressDialog();
                ((AddPhotofeedActivity) activity).setAddResponse(new LGResponse());
            }

            @Override
            public void onNext(Response<LGResponse> addPhotoFeedResponseResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + addPhotoFeedResponseResponse.toString());
                baseActivity.hideProgressDialog();
                ((AddPhotofeedActivity) activity).setAddResponse(addPhotoFeedResponseResponse.body());

            }
        });
    }

    /**
     * Sends the file at the path photo as the multipart part "image", together with its bare file
     * name as a text part, to the given institute. No progress dialog is shown or hidden here.
     */
    public static void uploadPhotoFeedImage(final String photo, final Activity activity, final int instituteId) {
        // The bare name comes from the path, so "/storage/pics/a.jpg" gives "a.jpg" for the
        // form-data file name, the text part and both callbacks.
        final File file = new File(photo);
        // OkHttp streams the file when the body is written on the io thread, so a file that cannot
        // be read shows up in onError rather than here.
        RequestBody body = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part fileRequest = MultipartBody.Part.createFormData("image", file.getName(), body);
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        RestTools.init();
        RestTools.get().uploadPhotoFeed(fileRequest, fileName, instituteId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<LGResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");

            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                ((AddPhotofeedActivity) activity).setImageUploadResponse(new LGResponse(), file.getName());
            }

            @Override
            public void onNext(Response<LGResponse> resp) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "Success");
                ((AddPhotofeedActivity) activity).setImageUploadResponse(resp.body(), file.getName());
            }
        });
    }

    /**
     * Year-grouped feed for an institute, delivered to MySchoolChannelActivity. An empty
     * PhotoFeedResponse stands for failure, and a null body for an HTTP error status.
     */
    public static void getPhotoFeedByYear(int instituteId, int status, final Activity activity) {
        // Throws ClassCastException if the activity is not a BaseActivity; the
        // MySchoolChannelActivity cast happens only later, inside the callbacks.
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools.get().getPhotoFeedGroupByYear(instituteId, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<PhotoFeedResponse>>() {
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
                ((MySchoolChannelActivity) activity).setPhotoFeedResponse(new PhotoFeedResponse());
            }

            @Override
            public void onNext(Response<PhotoFeedResponse> groupByYearResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + groupByYearResponse.toString());
                baseActivity.hideProgressDialog();
                ((MySchoolChannelActivity) activity).setPhotoFeedResponse(groupByYearResponse.body());
            }
        });
    }

    /**
     * Month-level listing for one year of an institute. The year is a String, as in the path, and
     * the status is passed straight to getPhotoFeedGroupByMonth.
     */
    public static void getPhotoFeedByMonth(int instituteId, String year,int status, final Activity activity) {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools.get().getPhotoFeedGroupByMonth(instituteId, year,status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<PhotoFeedResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");

            }

            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                // Hidden before the result is handed over, matching the other methods.
                baseActivity.hideProgressDialog();
                ((PhotoFeedMonthActivity) activity).setPhotoFeedResponse(new PhotoFeedResponse());
            }

            @Override
            public void onNext(Response<PhotoFeedResponse> groupByMonthResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + groupByMonthResponse.toString());
                baseActivity.hideProgressDialog();
                ((PhotoFeedMonthActivity) activity).setPhotoFeedResponse(groupByMonthResponse.body());
            }
        });
    }

    /**
     * Fetches the day-level listing for one month of a year. year and month are passed as given,
     * without checks, and the result goes to PhotoFeedDayActivity through its method named
     * PhotoFeedDayActivity.
     */
    public static void getPhotoFeedByDay(int instituteId, String year, String month, int status, final Activity activity) {
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools.get().getPhotoFeedGroupByDay(instituteId, year, month, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<PhotoFeedResponse>>() {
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
                ((PhotoFeedDayActivity) activity).PhotoFeedDayActivity(new PhotoFeedResponse());
            }

            @Override
            public void onNext(Response<PhotoFeedResponse> groupByDayResponse) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + groupByDayResponse.toString());
                baseActivity.hideProgressDialog();
                ((PhotoFeedDayActivity) activity).PhotoFeedDayActivity(groupByDayResponse.body());
            }
        });
    }


}
