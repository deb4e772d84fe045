/*
 * Static helpers that send news requests through RestTools and pass each result back to the screen
 * that asked for it. Every method calls RestTools.init() and then RestTools.get(), runs the
 * request on the io scheduler and observes it on the Android main thread, so the observer
 * callbacks can touch views directly. A result reaches its screen by casting the passed Activity
 * to one specific screen class and calling a setter on it, so a caller of another type fails with
 * ClassCastException. The year, month and day loads show a progress bar and hide the main layout
 * until a result arrives, while add and update use BaseActivity's progress dialog. On error,
 * several callbacks pass a freshly built empty response object rather than null.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.news.AddNewsGalleryActivity;
import ins.learnerguru.in.activity.news.AddNewsGalleryActivity_;
import ins.learnerguru.in.activity.news.EditNewsActivity;
import ins.learnerguru.in.activity.news.EditNewsActivity_;
import ins.learnerguru.in.activity.news.NewsActivity;
import ins.learnerguru.in.activity.news.NewsDayActivity;
import ins.learnerguru.in.activity.news.NewsDetailsActivity;
import ins.learnerguru.in.activity.news.NewsMonthActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddNews;
import ins.learnerguru.in.newpojo.request.UpdateNews;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.NewsResponse;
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

public class NewsApiCalls {

    /**
     * Uses the fully qualified class name as the log tag. Every log line in this class, gated or
     * not, carries this tag.
     */
    private static final String TAG = NewsApiCalls.class.getName();

    /**
     * Asks the disableNews endpoint to disable one news item for a user, and hands the outcome to
     * NewsDetailsActivity.setDisableNewsResponse. On error that screen still gets a callback, with
     * a new empty LGResponse, so it is told of both outcomes. No progress indicator is shown for
     * this call.
     */
    public static void deleteNews(int userId, int newsId, final Activity activity) {
        RestTools.init();
        RestTools.get().disableNews(userId, newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((NewsDetailsActivity) activity).setDisableNewsResponse(new LGResponse());
                    }

                    // response.body() is passed without a null check. A non-2xx reply therefore
                    // reaches the screen as null, not as the empty object used on the error path.
                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, TAG);
                        ((NewsDetailsActivity) activity).setDisableNewsResponse(response.body());
                    }
                });

    }

    /**
     * Uploads one local file as a multipart request. The file goes in a part named "file" under
     * its own name, and a second text/plain part repeats that name. The institute id comes from
     * LGConstants.selectedInstituteData, which must be set before this call because getId() is
     * called on it directly. This method does not check that the file exists.
     */
    public static void uploadGallery(String filepath, final Activity activity) {
        File file = new File(filepath);

        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("*/*"),
                        file
                );

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // add another part within the multipart request
        RequestBody fileNamePart =
                RequestBody.create(
                        MediaType.parse("text/plain"),
                        file.getName()
                );

        // The cast happens before the request is sent. A caller that is not an
        // AddNewsGalleryActivity therefore fails here, before anything reaches the server.
        AddNewsGalleryActivity galleryActivity = (AddNewsGalleryActivity) activity;
        // Unlike the other log calls, this one is not gated by LogFlag.bLogOn, so the file name is
        // always logged.
        Log.d(TAG, file.getName());

        RestTools.init();

        RestTools.get().uploadNewsGallery(body, fileNamePart, LGConstants.selectedInstituteData.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // A failed upload is only logged; the picture is listed only once it is stored.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }

                    // The reply is checked for both a body and isSuccess(), because the body is
                    // null on a non-2xx reply.
                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, TAG);
                        // Only a success adds the local file name to the gallery, not any name
                        // returned by the server. For example, a 200 reply whose body has
                        // isSuccess false adds nothing and shows nothing to the user.
                        if (response.body() != null && response.body().isSuccess()) {
                            galleryActivity.addGalleryData(file.getName());
                        }
                    }
                });

    }

    /**
     * Deletes one gallery entry by its id. Neither the reply nor an error is passed back to any
     * screen; both appear only in the log when LogFlag.bLogOn is set.
     */
    public static void deleteGallery(int galleryId, final Activity activity) {
        RestTools.init();

        RestTools.get().deleteNewsGallery(galleryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, TAG);
                    }
                });

    }


    /**
     * Loads news grouped by year for an institute and status, and hands the result to
     * NewsActivity. The activity must contain a ProgressBar with id progress_bar and a
     * NestedScrollView with id mainLayout. If either is missing, findViewById returns null and the
     * setVisibility calls below throw before any request is sent. The content stays hidden until
     * one of the callbacks restores it.
     */
    public static void getNewsByYear(int instituteId, int status, final Activity activity) {
        final ProgressBar progressBar = (ProgressBar) (activity.findViewById(R.id.progress_bar));
        final NestedScrollView mainLayout = (NestedScrollView) (activity.findViewById(R.id.mainLayout));
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        RestTools.init();
        RestTools.get().getNewsGroupByYear(instituteId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NewsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // Visibility is restored before the screen gets its empty NewsResponse, so
                        // a failed load leaves the content visible rather than hidden behind the
                        // progress bar.
                        progressBar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((NewsActivity) activity).setNewsResponse(new NewsResponse());
                    }

                    @Override
                    public void onNext(Response<NewsResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + response.toString());
                        // The body is passed without a null check. A non-2xx reply therefore
                        // reaches NewsActivity as null, unlike the error path's empty object.
                        progressBar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((NewsActivity) activity).setNewsResponse(response.body());
                    }
                });
    }


    /**
     * Same flow as getNewsByYear, but filtered to one year, given as a String, with results going
     * to NewsMonthActivity. The activity must also be a BaseActivity because of the cast below,
     * and it needs the same progress_bar and mainLayout views.
     */
    public static void getNewsByMonth(int instituteId, String year, int status, final Activity activity) {
        final BaseActivity baseActivity = ((BaseActivity) activity);
        final ProgressBar progressBar = (ProgressBar) (activity.findViewById(R.id.progress_bar));
        final NestedScrollView mainLayout = (NestedScrollView) (activity.findViewById(R.id.mainLayout));
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        RestTools.init();
        RestTools.get().getNewsGroupByMonth(instituteId, year, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NewsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // As in the yearly view, an error restores visibility and NewsMonthActivity
                    // gets an empty response object.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        progressBar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((NewsMonthActivity) activity).setNewsResponse(new NewsResponse());
                    }

                    @Override
                    public void onNext(Response<NewsResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + response.toString());
                        // As in the yearly view, the body goes to the screen unchecked and may be
                        // null on a non-2xx reply.
                        progressBar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((NewsMonthActivity) activity).setNewsResponse(response.body());
                    }
                });
    }

    /**
     * Same flow as getNewsByMonth, narrowed to one month of one year, both Strings, with results
     * going to NewsDayActivity. The same cast and view-id requirements apply.
     */
    public static void getNewsByDay(int instituteId, String year, String month, int status, final Activity activity) {
        final BaseActivity baseActivity = ((BaseActivity) activity);
        final ProgressBar progressBar = (ProgressBar) (activity.findViewById(R.id.progress_bar));
        final NestedScrollView mainLayout = (NestedScrollView) (activity.findViewById(R.id.mainLayout));
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        RestTools.init();
        // The arguments follow the path order (instituteId, year, month, status), which adds month
        // before status compared with getNewsByMonth, so callers must match this signature exactly.
        RestTools.get().getNewsGroupByDay(instituteId, year, month, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<NewsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // As in the monthly view, NewsDayActivity gets an empty response object on
                    // error.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        progressBar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((NewsDayActivity) activity).setNewsResponse(new NewsResponse());
                    }

                    @Override
                    public void onNext(Response<NewsResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + response.toString());
                        // The body goes to NewsDayActivity unchecked and may be null on a non-2xx
                        // reply.
                        progressBar.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                        ((NewsDayActivity) activity).setNewsResponse(response.body());
                    }
                });
    }

    /**
     * Posts a new news item while BaseActivity's progress dialog shows the fetching string. The
     * dialog is hidden in both onError and onNext, so it never stays up once a result arrives.
     */
    public static void addNews(AddNews addNewsData, final Activity activity) {
        final BaseActivity baseActivity = ((BaseActivity) activity);
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();

        RestTools.get().addNews(addNewsData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // The screen closes only on success; a failed add is reported to the user and
                    // the screen stays open.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // Both a missing body (non-2xx reply) and a body with isSuccess false fall
                        // to the toast. Only a body with isSuccess true calls activity.finish().
                        if (response.body() != null && response.body().isSuccess()) {
                            activity.finish();
                        } else {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                        }
                    }
                });

    }

    /**
     * Sends an edited news item with the progress dialog shown, then routes the reply by comparing
     * the simple name of the activity's runtime class with the names of EditNewsActivity_ and
     * AddNewsGalleryActivity_. For example, a runtime class named EditNewsActivity_ matches the
     * first branch and is cast to EditNewsActivity. Any other class name matches neither branch,
     * so that screen only sees the dialog hidden and gets no response.
     */
    public static void updateNews(UpdateNews updateNewsData, final Activity activity) {
        final BaseActivity baseActivity = ((BaseActivity) activity);
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().updateNews(updateNewsData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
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
                        // On error, the matching screen gets a new empty LGResponse rather than
                        // null.
                        if (activity.getClass().getSimpleName().equals(EditNewsActivity_.class.getSimpleName())) {
                            ((EditNewsActivity) activity).setUpdateNewsResponse(new LGResponse());
                        } else if (activity.getClass().getSimpleName().equals(AddNewsGalleryActivity_.class.getSimpleName())) {
                            ((AddNewsGalleryActivity) activity).setUpdateNewsResponse(new LGResponse());
                        }

                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + response.body());
                        // The dialog is hidden before routing, so it closes even when no branch
                        // matches.
                        baseActivity.hideProgressDialog();
                        // Here the body is passed unchecked, so either screen may receive null on
                        // a non-2xx reply.
                        if (activity.getClass().getSimpleName().equals(EditNewsActivity_.class.getSimpleName())) {
                            ((EditNewsActivity) activity).setUpdateNewsResponse(response.body());
                        } else if (activity.getClass().getSimpleName().equals(AddNewsGalleryActivity_.class.getSimpleName())) {
                            ((AddNewsGalleryActivity) activity).setUpdateNewsResponse(response.body());
                        }
                    }
                });
    }

}
