/*
 * Fetches the question list for a GetQuestions request and passes the result to
 * QuestionListActivity.setResponse. It shows a progress dialog, runs the call on the io scheduler
 * and returns on the main thread. The activity must be both a BaseActivity and a
 * QuestionListActivity.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.question.QuestionListActivity;
import ins.learnerguru.in.newpojo.request.GetQuestions;
import ins.learnerguru.in.newpojo.response.QuestionResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionsApiCalls {
    private static final String TAG = QuestionsApiCalls.class.getName();

    public static void getQuestions(GetQuestions post, Activity activity) {
        BaseActivity baseActivity = (BaseActivity) activity;
        // The dialog text comes from R.string.fetching, while the photo-feed calls use
        // R.string.loading.
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        // init() runs before every get(), as in the photo-feed calls.
        RestTools.init();
        RestTools.get().getQuestions(post).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<QuestionResponse>>() {
            @Override
            public void onCompleted() {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "In onCompleted()");
            }

            // Failure hides the dialog and passes an empty response to the screen, which then
            // shows its failure panel.
            @Override
            public void onError(Throwable e) {
                if (LogFlag.bLogOn)
                    Log.e(TAG, "In onError()" + e.toString());
                baseActivity.hideProgressDialog();
                ((QuestionListActivity)activity).setResponse(new QuestionResponse());
            }

            @Override
            public void onNext(Response<QuestionResponse> response) {
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext");
                if (LogFlag.bLogOn)
                    Log.d(TAG, "onNext" + response.toString());
                baseActivity.hideProgressDialog();
                ((QuestionListActivity)activity).setResponse(response.body());
            }
        });
    }
}
