/*
 * Wraps each exam and mark endpoint of the REST service in a static helper that runs the request
 * off the main thread and hands the result to the screen that called it, when that screen is one
 * the helper recognises. Each helper follows the same path: cast the caller to BaseActivity, call
 * RestTools.init() and then RestTools.get(), subscribe on the IO scheduler and observe on the
 * Android main thread. In onNext or onError each helper hides the progress dialog and calls a
 * setter on the concrete screen. Screens are told apart by comparing the caller's runtime simple
 * class name with that of an underscore-suffixed activity class. A failure reaches the screen as a
 * freshly constructed, empty response object rather than as an exception, and no state is kept
 * between calls apart from the log tag.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.exam.AddExamActivity;
import ins.learnerguru.in.activity.exam.AddExamActivity_;
import ins.learnerguru.in.activity.exam.AddExamSubjectActivity;
import ins.learnerguru.in.activity.exam.AddExamSubjectActivity_;
import ins.learnerguru.in.activity.exam.ExamActivity;
import ins.learnerguru.in.activity.exam.ExamActivity_;
import ins.learnerguru.in.activity.exam.ExamDetailsActivity;
import ins.learnerguru.in.activity.mark.MarkDetailsActivity;
import ins.learnerguru.in.activity.mark.StudentMarkListActivity;
import ins.learnerguru.in.activity.mark.StudentMarkListActivity_;
import ins.learnerguru.in.activity.mark.SubjectMarkListActivity;
import ins.learnerguru.in.activity.mark.SubjectMarkListActivity_;
import ins.learnerguru.in.newpojo.request.exam.AddExam;
import ins.learnerguru.in.newpojo.request.exam.AddExamSubject;
import ins.learnerguru.in.newpojo.request.exam.RemoveExamSubject;
import ins.learnerguru.in.newpojo.request.mark.GenerateMark;
import ins.learnerguru.in.newpojo.request.mark.UpdateMark;
import ins.learnerguru.in.newpojo.response.ExamGradeResponse;
import ins.learnerguru.in.newpojo.response.ExamResponse;
import ins.learnerguru.in.newpojo.response.ExamSubjectResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.MarkResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds only static helpers and is not instantiated in this code; each helper returns as soon as
 * it has subscribed, and its result arrives later on the main thread.
 */
public class ExamApiCalls {
    /**
     * Uses getName(), the fully qualified class name, as the tag for every log message below.
     */
    private static final String TAG = ExamApiCalls.class.getName();

    /**
     * Posts an AddExam request. The result goes to AddExamActivity.setAddExamResponse only when
     * the caller's runtime class is named AddExamActivity_; from any other screen the dialog is
     * hidden and the result is dropped.
     */
    public static void addExam(AddExam request, final Activity activity) {
        // The caller must extend BaseActivity, otherwise this cast throws ClassCastException
        // before the dialog opens or any request is made.
        final BaseActivity baseActivity = (BaseActivity) activity;

        // The dialog opened here is closed in onNext or onError; onCompleted only logs.
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        // init() is called before every get() in this class, so each request obtains the service
        // only after RestTools has been initialised.
        RestTools.init();
        // subscribeOn(io) runs the HTTP call on RxJava's IO pool, and observeOn(mainThread) moves
        // every callback to the Android main thread, which the dialog calls need. The Subscription
        // returned by subscribe is not stored, so nothing here cancels the call once it has
        // started.
        RestTools
                .get()
                .addExam(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {

                    // Terminal callback after an emission. The dialog and the result were already
                    // handled in onNext, so it has nothing to do.
                    @Override
                    public void onCompleted() {
                        // Logging is gated by LogFlag.bLogOn, so with the flag off this callback
                        // does nothing at all.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");


                    }

                    // Receives transport and conversion failures, for example no network or a body
                    // the converter cannot read. The screen then gets a newly constructed
                    // LGResponse with no server data, so it has to treat an unpopulated response
                    // as a failure.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // Compares simple names rather than using instanceof. An activity whose
                        // class is AddExamActivity_ yields "AddExamActivity_" and matches, while a
                        // plain AddExamActivity yields "AddExamActivity" and does not, so only the
                        // underscore class receives the result.
                        if (activity.getClass().getSimpleName().equals(AddExamActivity_.class.getSimpleName())) {
                            ((AddExamActivity) activity).setAddExamResponse(new LGResponse());
                        }


                    }

                    // Because the stream carries a Response wrapper, HTTP error statuses arrive
                    // here rather than in onError. For those Retrofit's body() is null, so
                    // setAddExamResponse can receive null as well as a parsed LGResponse.
                    @Override
                    public void onNext(Response<LGResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        // The dialog is hidden before the setter runs, so the screen's handling of
                        // the result starts with the dialog already dismissed.
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AddExamActivity_.class.getSimpleName())) {
                            ((AddExamActivity) activity).setAddExamResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Same flow as addExam for an AddExamSubject request. The result reaches
     * AddExamSubjectActivity.setAddExamSubjectResponse only when the caller's class is named
     * AddExamSubjectActivity_.
     */
    public static void addExamSubject(AddExamSubject request, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .addExamSubject(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {

                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");


                    }

                    // On failure the screen receives an empty LGResponse of the same type it gets
                    // on success, so one setter handles both outcomes.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AddExamSubjectActivity_.class.getSimpleName())) {
                            ((AddExamSubjectActivity) activity).setAddExamSubjectResponse(new LGResponse());
                        }


                    }

                    // As in addExam, a non-2xx reply reaches this method with a null body, and
                    // that null is passed to the setter unchanged.
                    @Override
                    public void onNext(Response<LGResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AddExamSubjectActivity_.class.getSimpleName())) {
                            ((AddExamSubjectActivity) activity).setAddExamSubjectResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Fetches exams filtered by grade, division and status, passing the three ints to the service
     * in that order; for example getExam(3, 2, 1, a) requests grade 3, division 2 and status 1.
     * Results go to a StudentMarkListActivity_ or an ExamActivity_ screen, and any other caller
     * only has its dialog hidden.
     */
    public static void getExam(int gradeId,int divisionId ,int status, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .getExam(gradeId,divisionId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ExamResponse>>() {

                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");


                    }

                    // The matching screen gets a new, empty ExamResponse, and the else-if makes
                    // sure at most one setter runs.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // StudentMarkListActivity_ is tested first. A class has only one simple
                        // name, so swapping the two tests would not change which branch runs.
                        if (activity.getClass().getSimpleName().equals(StudentMarkListActivity_.class.getSimpleName())) {
                            ((StudentMarkListActivity) activity).setExamResponse(new ExamResponse());
                        }  else if(activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())){
                            ((ExamActivity) activity).setExamResponse(new ExamResponse());
                        }


                    }

                    @Override
                    public void onNext(Response<ExamResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        // The same two-screen dispatch as onError applies, so both screens receive
                        // identical data for the same grade, division and status.
                        if (activity.getClass().getSimpleName().equals(StudentMarkListActivity_.class.getSimpleName())) {
                            ((StudentMarkListActivity) activity).setExamResponse(res.body());
                        }  else if(activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())){
                            ((ExamActivity) activity).setExamResponse(res.body());
                        }


                    }

                });
    }


    /**
     * Loads the subjects of one exam. There is no class-name check here: both callbacks cast the
     * caller straight to ExamDetailsActivity, so this helper may only be called from that screen,
     * or the cast throws on the main thread when the result arrives.
     */
    public static void getExamSubject(int examId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .getExamSubject(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ExamSubjectResponse>>() {

                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");


                    }

                    // The cast runs on failure too, so the ExamDetailsActivity precondition holds
                    // for errors as well as replies.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        ((ExamDetailsActivity) activity).setExamSubjectResponse(new ExamSubjectResponse());


                    }

                    @Override
                    public void onNext(Response<ExamSubjectResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        // The dialog is hidden first, then the body, possibly null, is passed on
                        // without any check.
                        baseActivity.hideProgressDialog();
                        ((ExamDetailsActivity) activity).setExamSubjectResponse(res.body());


                    }

                });
    }


    /**
     * Removes a subject from an exam. Like getExamSubject it always casts the caller to
     * ExamDetailsActivity, here delivering through setRemoveExamSubject, so that screen receives
     * subject lists and removal replies through separate setters.
     */
    public static void deleteExamSubject(RemoveExamSubject request, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .deleteExamSubject(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {

                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");


                    }

                    // An empty LGResponse passed to setRemoveExamSubject signals that the removal
                    // request failed.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        ((ExamDetailsActivity) activity).setRemoveExamSubject(new LGResponse());


                    }

                    @Override
                    public void onNext(Response<LGResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        ((ExamDetailsActivity) activity).setRemoveExamSubject(res.body());


                    }

                });
    }

    /**
     * Fetches marks for one exam and subject. It opens no progress dialog itself but hides one in
     * both callbacks, so a dialog the caller showed before this call is closed when the result
     * arrives.
     */
    public static void getMarks(int examId ,int subjectId,final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        RestTools
                .get()
                .getMarks(examId,subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MarkResponse>>() {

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
                        // Two-way branch: a StudentMarkListActivity_ caller gets setResponse, and
                        // every other caller is cast to MarkDetailsActivity. This helper may
                        // therefore only be called from those two screens.
                        if (activity.getClass().getSimpleName().equals(StudentMarkListActivity_.class.getSimpleName())) {
                            ((StudentMarkListActivity) activity).setResponse(new MarkResponse());
                        }else {
                            ((MarkDetailsActivity) activity).setMarkResponse(new MarkResponse());
                        }


                    }

                    // The MarkResponse body, or null for an HTTP error status, goes to the same
                    // screen that onError would choose.
                    @Override
                    public void onNext(Response<MarkResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(StudentMarkListActivity_.class.getSimpleName())) {
                            ((StudentMarkListActivity) activity).setResponse(res.body());
                        }else {
                            ((MarkDetailsActivity) activity).setMarkResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Loads the exam grades for an academic session. Like getMarks it opens no dialog but hides
     * one on completion, and results reach only SubjectMarkListActivity_ through
     * setExamGradeResponse; other callers get nothing.
     */
    public static void getExamGrades(int academicSessionId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        RestTools
                .get()
                .getExamGrade(academicSessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ExamGradeResponse>>() {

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
                        // Only a SubjectMarkListActivity_ caller is told of the failure, by
                        // receiving an empty ExamGradeResponse.
                        if (activity.getClass().getSimpleName().equals(SubjectMarkListActivity_.class.getSimpleName())) {
                            ((SubjectMarkListActivity)activity).setExamGradeResponse(new ExamGradeResponse());
                        }


                    }

                    @Override
                    public void onNext(Response<ExamGradeResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(SubjectMarkListActivity_.class.getSimpleName())) {
                            ((SubjectMarkListActivity)activity).setExamGradeResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Sends a GenerateMark request and gets back a MarkResponse, the same type getMarks returns.
     * Here it goes to SubjectMarkListActivity.setResponse, so that screen receives generated marks
     * through setResponse and grades through setExamGradeResponse.
     */
    public static void generateMark(GenerateMark request, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .generateMark(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<MarkResponse>>() {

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
                        // On failure a SubjectMarkListActivity_ caller gets an empty MarkResponse
                        // through the same setResponse used for success.
                        if (activity.getClass().getSimpleName().equals(SubjectMarkListActivity_.class.getSimpleName())) {
                            ((SubjectMarkListActivity) activity).setResponse(new MarkResponse());
                        }


                    }

                    @Override
                    public void onNext(Response<MarkResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(SubjectMarkListActivity_.class.getSimpleName())) {
                            ((SubjectMarkListActivity) activity).setResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Sends an UpdateMark request whose reply is a plain LGResponse. The reply is delivered to
     * SubjectMarkListActivity.setUpdateMarkResponse, separately from setResponse, so update
     * replies and mark lists arrive through different setters.
     */
    public static void updateMark(UpdateMark request, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .updateMark(request)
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
                        // An empty LGResponse reports failure through the same setter used for the
                        // server's reply.
                        if (activity.getClass().getSimpleName().equals(SubjectMarkListActivity_.class.getSimpleName())) {
                            ((SubjectMarkListActivity) activity).setUpdateMarkResponse(new LGResponse());
                        }


                    }

                    @Override
                    public void onNext(Response<LGResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(SubjectMarkListActivity_.class.getSimpleName())) {
                            ((SubjectMarkListActivity) activity).setUpdateMarkResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Calls the service's setLiveExam endpoint for one exam id. This helper and setCompleted,
     * setResultPublished and setCancel all deliver a plain LGResponse to
     * ExamActivity.setUpdateResponse, so the callback does not say which of the four replied, and
     * the screen must track which one it requested.
     */
    public static void setLive(int examId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .setLiveExam(examId)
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
                        // A failure reaches only an ExamActivity_ caller, as an empty LGResponse.
                        if (activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())) {
                            ((ExamActivity) activity).setUpdateResponse(new LGResponse());
                        }


                    }

                    @Override
                    public void onNext(Response<LGResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())) {
                            ((ExamActivity) activity).setUpdateResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Same flow as setLive, calling setCompletedExam for the given exam id, with the reply
     * delivered through the shared ExamActivity.setUpdateResponse.
     */
    public static void setCompleted(int examId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .setCompletedExam(examId)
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
                        // Uses the same empty-LGResponse failure signal as setLive, through the
                        // shared setter.
                        if (activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())) {
                            ((ExamActivity) activity).setUpdateResponse(new LGResponse());
                        }


                    }

                    @Override
                    public void onNext(Response<LGResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())) {
                            ((ExamActivity) activity).setUpdateResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Calls setResultPublishedExam for one exam id, with the same dialog handling and
     * ExamActivity_ delivery as setLive.
     */
    public static void setResultPublished(int examId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .setResultPublishedExam(examId)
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
                        // A failure here is indistinguishable from one in the other three status
                        // helpers, since each passes an empty LGResponse to setUpdateResponse.
                        if (activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())) {
                            ((ExamActivity) activity).setUpdateResponse(new LGResponse());
                        }


                    }

                    @Override
                    public void onNext(Response<LGResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())) {
                            ((ExamActivity) activity).setUpdateResponse(res.body());
                        }


                    }

                });
    }

    /**
     * Calls setCancelledExam for one exam id. As with the other three status helpers, an
     * ExamActivity_ caller receives the LGResponse, and from any other screen the dialog is hidden
     * and the reply is discarded.
     */
    public static void setCancel(int examId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getString(R.string.loading));
        RestTools.init();
        RestTools
                .get()
                .setCancelledExam(examId)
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
                        if (activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())) {
                            ((ExamActivity) activity).setUpdateResponse(new LGResponse());
                        }


                    }

                    @Override
                    public void onNext(Response<LGResponse> res) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + res.toString());
                        baseActivity.hideProgressDialog();
                        // A null body from an HTTP error status is forwarded unchanged, so
                        // setUpdateResponse has to accept both null and a parsed reply.
                        if (activity.getClass().getSimpleName().equals(ExamActivity_.class.getSimpleName())) {
                            ((ExamActivity) activity).setUpdateResponse(res.body());
                        }


                    }

                });
    }


}
