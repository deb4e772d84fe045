/*
 * Wraps the event-related REST calls: each static method calls RestTools.init() and then
 * RestTools.get(), runs the request on the RxJava io scheduler and handles the reply on the
 * Android main thread. Results go back to the caller by casting the passed Activity to the screen
 * type each method expects and calling a setter on it, so the caller's type decides whether the
 * call works. The list loaders toggle the progress_bar and mainLayout views in the caller's
 * layout. The add and update calls wrap the request in the BaseActivity progress dialog, and the
 * upload reads the institute from the static LGConstants.selectedInstituteData.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.InstituteDetailsActivity;
import ins.learnerguru.in.activity.InstituteDetailsActivity_;
import ins.learnerguru.in.activity.event.AddEventGalleryActivity;
import ins.learnerguru.in.activity.event.AddEventGalleryActivity_;
import ins.learnerguru.in.activity.event.EditEventActivity;
import ins.learnerguru.in.activity.event.EditEventActivity_;
import ins.learnerguru.in.activity.event.EventActivity;
import ins.learnerguru.in.activity.event.EventDayActivity;
import ins.learnerguru.in.activity.event.EventDetailsActivity;
import ins.learnerguru.in.activity.event.EventMonthActivity;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddEvent;
import ins.learnerguru.in.newpojo.request.UpdateEvent;
import ins.learnerguru.in.newpojo.response.EventResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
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

public class EventApiCalls {
    /**
     * Holds the fully qualified class name, since getName is used rather than getSimpleName; it
     * tags every log line written in this class.
     */
    private static final String TAG = EventApiCalls.class.getName();

    /**
     * Asks the server to disable the event with the given id for the given user and reports the
     * outcome to the calling screen. The activity must be an EventDetailsActivity, since both
     * callbacks cast to it.
     */
    public static void deleteEvent(int userId, int eventId, final Activity activity) {
        RestTools.init();
        // The request runs on the io scheduler and the observer on the main thread, so the
        // callbacks below can touch the cast activity's UI directly.
        RestTools.get()
                .disableEvent(userId, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Response<LGResponse>>() {
                            @Override
                            public void onCompleted() {
                                // Log output is written only while the global LogFlag.bLogOn
                                // switch is set; onCompleted does nothing else, as the reply
                                // itself is handled in onNext.
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "In onCompleted()");
                                }
                            }

                            // On failure the screen is still called back, with an empty LGResponse
                            // instead of null, so it can leave its waiting state.
                            @Override
                            public void onError(Throwable e) {
                                if (LogFlag.bLogOn) {
                                    Log.e(TAG, "In onError()" + e.toString());
                                }
                                ((EventDetailsActivity) activity).setDisableEventResponse(new LGResponse());
                            }

                            // body() is what Retrofit parsed from the reply; for a non-2xx status
                            // it is null, so setDisableEventResponse must cope with null as well
                            // as a parsed response.
                            @Override
                            public void onNext(Response<LGResponse> resultData) {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext");
                                }
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "Success");
                                }
                                ((EventDetailsActivity) activity).setDisableEventResponse(resultData.body());
                            }
                        });
    }

    /**
     * Deletes one gallery entry by its id; the reply is only logged, and nothing is passed back to
     * the screen on success or failure.
     */
    public static void deleteGallery(int galleryId, final Activity activity) {
        RestTools.init();
        RestTools.get()
                .deleteEventGallery(galleryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Response<LGResponse>>() {
                            @Override
                            public void onCompleted() {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "In onCompleted()");
                                }
                            }

                            // A failed delete is logged and otherwise dropped; the screen is not
                            // told.
                            @Override
                            public void onError(Throwable e) {
                                if (LogFlag.bLogOn) {
                                    Log.e(TAG, "In onError()" + e.toString());
                                }
                            }

                            @Override
                            public void onNext(Response<LGResponse> resultData) {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext");
                                }
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "Success");
                                }
                            }
                        });
    }

    /**
     * Uploads the file at path as a multipart request and, on a successful reply, tells the
     * AddEventGalleryActivity the file's name; errors while sending end in onError.
     */
    public static void uploadGallery(String path, final Activity activity) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        // Form field "file" carries the bytes under the file's own name; for path
        // /sdcard/pics/a.jpg, both this part and the text part below carry a.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody fileName = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        RestTools.init();
        // The institute id comes from the shared static LGConstants.selectedInstituteData, which
        // must be set before this call; if it is null, getId throws before any request is made.
        RestTools.get()
                .uploadEventGallery(body, fileName, LGConstants.selectedInstituteData.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Response<LGResponse>>() {
                            @Override
                            public void onCompleted() {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "In onCompleted()");
                                }
                            }

                            // A failed upload is only logged; the gallery screen is not told and
                            // adds nothing.
                            @Override
                            public void onError(Throwable e) {
                                if (LogFlag.bLogOn) {
                                    Log.e(TAG, "In onError()" + e.toString());
                                }
                            }

                            @Override
                            public void onNext(Response<LGResponse> resultData) {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext");
                                }
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "Success");
                                }
                                // Only a parsed body whose isSuccess is true adds the name to the
                                // screen; a null body from an error status is skipped, so a failed
                                // upload leaves the screen's gallery data as it was.
                                if (resultData.body() != null && resultData.body().isSuccess()) {
                                    ((AddEventGalleryActivity) activity).addGalleryData(file.getName());
                                }
                            }
                        });
    }

    /**
     * Loads an institute's events grouped by year for the given status and hands the reply to
     * either InstituteDetailsActivity or EventActivity.
     */
    public static void getEventByYear(int instituteId, int status, final Activity activity) {
        ProgressBar progressBar;
        NestedScrollView mainLayout;
        // Both views are looked up in the caller's layout; if it has no progress_bar or
        // mainLayout, findViewById returns null and the setVisibility calls throw.
        progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        mainLayout = (NestedScrollView) activity.findViewById(R.id.mainLayout);
        // While loading, the content is hidden behind the progress bar; onError and onNext both
        // reverse this, so the screen is not left blank after a reply or a failure.
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        RestTools.init();
        RestTools.get()
                .getEventGroupByYear(instituteId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Response<EventResponse>>() {
                            @Override
                            public void onCompleted() {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "In onCompleted()");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (LogFlag.bLogOn) {
                                    Log.e(TAG, "In onError()" + e.toString());
                                }
                                // On failure the receiver gets an empty EventResponse rather than
                                // nothing, unlike the month and day loaders, which only restore
                                // the views.
                                progressBar.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                // The receiver is picked by simple class name: a class named
                                // InstituteDetailsActivity_ is cast to InstituteDetailsActivity,
                                // so it must be a subtype of it; any other activity is cast to
                                // EventActivity and throws ClassCastException if it is not one.
                                if (activity.getClass().getSimpleName().equals(InstituteDetailsActivity_.class.getSimpleName())) {
                                    ((InstituteDetailsActivity) activity).setEventResponse(new EventResponse());
                                } else {
                                    ((EventActivity) activity).setEventResponse(new EventResponse());
                                }
                            }

                            @Override
                            public void onNext(Response<EventResponse> resultData) {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext");
                                }
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext" + resultData.toString());
                                }
                                progressBar.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                // Same dispatch as in onError, now with the parsed body, which may
                                // be null for a non-2xx reply.
                                if (activity.getClass().getSimpleName().equals(InstituteDetailsActivity_.class.getSimpleName())) {
                                    ((InstituteDetailsActivity) activity).setEventResponse(resultData.body());
                                } else {
                                    ((EventActivity) activity).setEventResponse(resultData.body());
                                }
                            }
                        });
    }

    /**
     * Loads events of one year for an institute, grouped by month. The activity must be a
     * BaseActivity and an EventMonthActivity and must contain the progress_bar and mainLayout
     * views.
     */
    public static void getEventByMonth(int instituteId, String year, int status, final Activity activity) {
        // This cast runs first, so a caller that is not a BaseActivity throws before any view is
        // changed or any request is sent.
        final BaseActivity baseActivity = (BaseActivity) activity;
        final ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        final NestedScrollView mainLayout = (NestedScrollView) activity.findViewById(R.id.mainLayout);
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        RestTools.init();
        RestTools.get()
                .getEventGroupByMonth(instituteId, year, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Response<EventResponse>>() {
                            @Override
                            public void onCompleted() {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "In onCompleted()");
                                }
                            }

                            // On failure the views are restored, but EventMonthActivity receives
                            // no response, so it keeps whatever it showed before.
                            @Override
                            public void onError(Throwable e) {
                                if (LogFlag.bLogOn) {
                                    Log.e(TAG, "In onError()" + e.toString());
                                }
                                progressBar.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<EventResponse> resultData) {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext");
                                }
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext" + resultData.toString());
                                }
                                // The views are restored before the result is delivered; body() is
                                // passed on unchanged and may be null for an error status.
                                progressBar.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                ((EventMonthActivity) activity).setEventResponse(resultData.body());
                            }
                        });
    }

    /**
     * Loads events of one month for an institute, grouped by day; the same layout and type rules
     * apply as in getEventByMonth, with EventDayActivity as the receiver.
     */
    public static void getEventByDay(int instituteId, String year, String month, int status, final Activity activity) {
        // As in getEventByMonth, the cast fails at once for a caller that is not a BaseActivity,
        // before the progress bar is shown.
        final BaseActivity baseActivity = (BaseActivity) activity;
        final ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
        final NestedScrollView mainLayout = (NestedScrollView) activity.findViewById(R.id.mainLayout);
        progressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        RestTools.init();
        RestTools.get()
                .getEventGroupByDay(instituteId, year, month, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Response<EventResponse>>() {
                            @Override
                            public void onCompleted() {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "In onCompleted()");
                                }
                            }

                            // On failure only the views are restored; EventDayActivity is not
                            // called, so its previous content stays.
                            @Override
                            public void onError(Throwable e) {
                                if (LogFlag.bLogOn) {
                                    Log.e(TAG, "In onError()" + e.toString());
                                }
                                progressBar.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Response<EventResponse> resultData) {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext");
                                }
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext" + resultData.toString());
                                }
                                // The views are restored first, then the possibly null body goes
                                // to EventDayActivity.
                                progressBar.setVisibility(View.GONE);
                                mainLayout.setVisibility(View.VISIBLE);
                                ((EventDayActivity) activity).setEventResponse(resultData.body());
                            }
                        });
    }

    /**
     * Posts a new event behind a modal progress dialog. The activity is finished only when the
     * event was saved; otherwise the user stays on the screen and is told it was not saved.
     */
    public static void addEvent(AddEvent addEvent, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        // The dialog shows the fetching text and is hidden in both onError and onNext, so a reply
        // of either kind frees the screen.
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get()
                .addEvent(addEvent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Response<LGResponse>>() {
                            @Override
                            public void onCompleted() {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "In onCompleted()");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (LogFlag.bLogOn) {
                                    Log.e(TAG, "In onError()" + e.toString());
                                }
                                baseActivity.hideProgressDialog();
                                // The form stays open so the entered data is kept.
                                LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                            }

                            @Override
                            public void onNext(Response<LGResponse> resultData) {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext");
                                }
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext" + resultData.toString());
                                }
                                // The screen closes only when the reply says the event was saved.
                                baseActivity.hideProgressDialog();
                                // A null body, which Retrofit gives for an error status, is
                                // treated like isSuccess being false: the toast shows and the
                                // activity stays open.
                                if (resultData.body() != null && resultData.body().isSuccess()) {
                                    activity.finish();
                                } else {
                                    LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                                }
                            }
                        });
    }

    /**
     * Sends changes to an existing event behind the progress dialog and passes the reply to the
     * screen that asked, EditEventActivity or AddEventGalleryActivity.
     */
    public static void updateEvent(UpdateEvent update, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get()
                .updateEvent(update)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Response<LGResponse>>() {
                            @Override
                            public void onCompleted() {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "In onCompleted()");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (LogFlag.bLogOn) {
                                    Log.e(TAG, "In onError()" + e.toString());
                                }
                                // The dialog is hidden before the dispatch, for every caller, so
                                // it does not stay up even when no receiver below matches.
                                baseActivity.hideProgressDialog();
                                // Receivers are matched by simple class name against
                                // EditEventActivity_ and AddEventGalleryActivity_ and then cast to
                                // the types without the underscore; any other caller gets no
                                // callback. On failure the matched screen gets an empty
                                // LGResponse.
                                if (activity.getClass().getSimpleName().equals(EditEventActivity_.class.getSimpleName())) {
                                    ((EditEventActivity) activity).setUpdateEventResponse(new LGResponse());
                                } else if (activity.getClass().getSimpleName().equals(AddEventGalleryActivity_.class.getSimpleName())) {
                                    ((AddEventGalleryActivity) activity).setUpdateEventResponse(new LGResponse());
                                }
                            }

                            @Override
                            public void onNext(Response<LGResponse> resultData) {
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext");
                                }
                                if (LogFlag.bLogOn) {
                                    Log.d(TAG, "onNext" + resultData.body());
                                }
                                baseActivity.hideProgressDialog();
                                // Same dispatch as in onError, with the parsed body, which may be
                                // null for an error status.
                                if (activity.getClass().getSimpleName().equals(EditEventActivity_.class.getSimpleName())) {
                                    ((EditEventActivity) activity).setUpdateEventResponse(resultData.body());
                                } else if (activity.getClass().getSimpleName().equals(AddEventGalleryActivity_.class.getSimpleName())) {
                                    ((AddEventGalleryActivity) activity).setUpdateEventResponse(resultData.body());
                                }
                            }
                        });
    }
}
