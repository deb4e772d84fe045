/*
 * Two calls for photo contest participants: one posts the participant's data, and one uploads the
 * participant's image as a multipart file. Both run on the io scheduler and report on the main
 * thread to AddPhotoContestParaticipantActivity, through setAddResponse and
 * setImageUploadResponse. On error, each passes a new empty LGResponse; on success, each passes
 * the raw body, which may be null on a non-2xx reply. Neither call shows a progress indicator, and
 * nothing here enforces an order between the two.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.activity.photocontest.AddPhotoContestParaticipantActivity;
import ins.learnerguru.in.newpojo.request.AddPhotoContestParticipants;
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

public class PhotoContestApiCalls {
    private static final String TAG = PhotoContestApiCalls.class.getName();

    /**
     * Posts the participant data and passes the reply to setAddResponse. The activity must be an
     * AddPhotoContestParaticipantActivity, or the cast in either callback throws.
     */
    public static void addPhotoContestParticipant(AddPhotoContestParticipants addPhotoContestParticipants, final Activity activity) {
        RestTools.init();

        RestTools.get().addPhotoContestParticipant(addPhotoContestParticipants)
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
                        ((AddPhotoContestParaticipantActivity) activity).setAddResponse(new LGResponse());
                    }

                    @Override
                    public void onNext(Response<LGResponse> lgResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + lgResponseResponse.toString());

                        ((AddPhotoContestParaticipantActivity) activity).setAddResponse(lgResponseResponse.body());
                    }
                });
    }

    /**
     * The file is final because both callbacks pass file.getName() along with the result, which
     * lets the screen tell which image the reply belongs to. The multipart shape matches the news
     * gallery upload: a "file" part under the file's name, plus a text/plain part with that same
     * name. The file's existence is not checked here.
     */
    public static void uploadPhotoContestParticipantImage(String filepath, final Activity activity, int instituteId, int photoContestId) {
        final File file = new File(filepath);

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

        RestTools.init();

        // The institute id and the contest id are sent in the upload path; no participant id is
        // sent with it.
        RestTools.get().uploadPhotoContestParticipantImage(body, fileNamePart, instituteId, photoContestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // Even a failed upload reports the file name, with an empty LGResponse, so the
                    // screen can match the failure to its image.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((AddPhotoContestParaticipantActivity) activity).setImageUploadResponse(new LGResponse(), file.getName());
                    }

                    // The body is passed unchecked and may be null on a non-2xx reply. The
                    // "Success" log line is written for any reply that reaches onNext, whatever
                    // the body says.
                    @Override
                    public void onNext(Response<LGResponse> lgResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "Success");
                        ((AddPhotoContestParaticipantActivity) activity).setImageUploadResponse(lgResponseResponse.body(), file.getName());
                    }
                });
    }

}
