/*
 * Wraps the user-related REST calls (profile image update and upload, password change, parent and
 * student lookups, login, user details and QR lookup) as static, fire-and-forget methods. Each
 * method calls RestTools.init() before RestTools.get(), runs the request on RxJava's io scheduler
 * and receives callbacks on the Android main thread, so the handlers can touch the screen
 * directly. Results go back by casting the passed Activity to one particular screen and calling
 * its setter, and most failures arrive at that same setter as a fresh, empty response object.
 * Login and user details also write the signed-in user into the shared LGConstants.newActiveUser
 * and into LGSharedPreferences under "ActiveUser".
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.ParentStudentActivity;
import ins.learnerguru.in.activity.ParentStudentActivity_;
import ins.learnerguru.in.activity.WelcomeActivity_;
import ins.learnerguru.in.activity.profile.ChangePasswordActivity;
import ins.learnerguru.in.activity.profile.EditProfileImageActivity;
import ins.learnerguru.in.activity.quickresponsecode.QRScannerActivity;
import ins.learnerguru.in.activity.user.UserDetailsActivity;
import ins.learnerguru.in.activity.user.UserDetailsActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.ChangePasswordRequest;
import ins.learnerguru.in.newpojo.request.GetQRUser;
import ins.learnerguru.in.newpojo.request.LoginRequest;
import ins.learnerguru.in.newpojo.request.UpdateProfileImage;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LogFlag;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserApiCalls {

    /**
     * Logging tag; every log call in this class is guarded by LogFlag.bLogOn, so nothing is
     * written when that flag is off.
     */
    private static final String TAG = UserApiCalls.class.getName();

    /**
     * Sends the profile-image update and passes the result to
     * EditProfileImageActivity.setImageUpdateResponse, so the activity must be that screen or the
     * cast in the callback throws. No progress dialog is shown or hidden here, and the
     * subscription is not stored anywhere.
     */
    public static void updateProfileImage(UpdateProfileImage updateProfileImage, final Activity activity) {
        RestTools.init();
        RestTools.get().updateProfileImage(updateProfileImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    // A failure is reported as a new, empty LGResponse rather than null, so the
                    // screen handles both outcomes through one setter.
                    @Override
                    public void onError(Throwable e) {
                        ((EditProfileImageActivity) activity).setImageUpdateResponse(new LGResponse());
                    }

                    // Retrofit's response.body() is null for a non-2xx status, so the setter can
                    // still receive null on this path.
                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        ((EditProfileImageActivity) activity).setImageUpdateResponse(response.body());
                    }
                });
    }

    /**
     * Uploads the image at the filesystem path imageFile as multipart form data, together with its
     * file name, instituteId and userTypeId. The path is not checked here, and OkHttp reads the
     * file only when the request body is written. Both callbacks report to
     * EditProfileImageActivity along with file.getName(), so the screen gets the name whatever the
     * outcome.
     */
    public static void uploadProfileImage(String imageFile, final Activity activity, int instituteId,int userTypeId) {
        File file = new File(imageFile);

        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);

        // MultipartBody.Part is used to send also the actual file name
        final MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        // The file name also travels as its own text/plain part, separate from the name in the
        // "image" part's disposition header.
        RequestBody fileNamePart = RequestBody.create(MediaType.parse("text/plain"), file.getName());
        RestTools.init();
        RestTools.get().uploadProfileImage(body,fileNamePart,instituteId,userTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    // On error the screen gets an empty LGResponse plus the file name, the same
                    // setter the success path uses.
                    @Override
                    public void onError(Throwable e) {


                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()"+e.toString());
                        ((EditProfileImageActivity) activity).setImageUploadResponse(new LGResponse(), file.getName());

                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "Success");
                        ((EditProfileImageActivity) activity).setImageUploadResponse(response.body(), file.getName());

                    }
                });
    }


    /**
     * Submits a password change for ChangePasswordActivity. The cast to BaseActivity happens
     * before the request starts, so an activity of another type fails at once rather than in a
     * callback. The progress dialog that both callbacks hide is not shown by this method.
     */
    public static void changePassword(ChangePasswordRequest changePasswordRequest, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        // The subscription goes into the shared static LGConstants.subscription, so a later
        // changePassword, getStudentByParent or getParentByStudent call overwrites this reference.
        LGConstants.subscription = RestTools.get().changePassword(changePasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");


                    }

                    @Override
                    public void onError(Throwable e) {

                        // The dialog is hidden before the screen is notified, so it closes even if
                        // the screen's setter throws.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        ((ChangePasswordActivity) activity).setChangePasswordResponse(new LGResponse());

                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        ((ChangePasswordActivity) activity).setChangePasswordResponse(response.body());

                    }
                });
    }

    /**
     * Looks up the students linked to parentId and routes the result by the activity's runtime
     * class: UserDetailsActivity_ gets setStudentDetails and ParentStudentActivity_ gets
     * setResponse. The match compares getSimpleName() strings, so it depends on the exact runtime
     * class and not on inheritance. The subscription replaces LGConstants.subscription.
     */
    public static void getStudentByParent(int parentId, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();
        LGConstants.subscription = RestTools.get().getStudentByParentId(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ParentStudentResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        // On error, any activity that is not UserDetailsActivity_ is treated as a
                        // ParentStudentActivity and given an empty ParentStudentResponse.
                        if (activity.getClass().getSimpleName().equals(UserDetailsActivity_.class.getSimpleName())) {
                            ((UserDetailsActivity) activity).setStudentDetails(new ParentStudentResponse());
                        } else {
                            ((ParentStudentActivity) activity).setResponse(new ParentStudentResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<ParentStudentResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // On success, an activity whose name matches neither class receives
                        // nothing, and only the dialog is hidden.
                        if (activity.getClass().getSimpleName().equals(UserDetailsActivity_.class.getSimpleName())) {
                            ((UserDetailsActivity) activity).setStudentDetails(response.body());
                        } else if (activity.getClass().getSimpleName().equals(ParentStudentActivity_.class.getSimpleName())) {
                            ((ParentStudentActivity) activity).setResponse(response.body());
                        }
                    }
                });
    }


    /**
     * Fetches the parent of studentId and delivers it only to UserDetailsActivity_. For any other
     * activity both callbacks only log. No progress dialog is touched, and the subscription
     * replaces LGConstants.subscription.
     */
    public static void getParentByStudent(int studentId, final Activity activity) {
        RestTools.init();
        LGConstants.subscription = RestTools.get().getParentByStudentId(studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        if (activity.getClass().getSimpleName().equals(UserDetailsActivity_.class.getSimpleName())) {
                            ((UserDetailsActivity) activity).setParentDetails(new UserResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<UserResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (activity.getClass().getSimpleName().equals(UserDetailsActivity_.class.getSimpleName())) {
                            ((UserDetailsActivity) activity).setParentDetails(response.body());
                        }
                    }
                });
    }

    /**
     * Logs in with loginRequest and moves on through newAllowNextPage only when the body reports
     * success with at least one user mapping. A null body from a non-2xx status, isSuccess()
     * false, or null or empty data all show the login_error toast instead, and a transport failure
     * does the same through onError. Either way the dialog is hidden first.
     */
    public static void newUserLogin(LoginRequest loginRequest, final Activity activity) {

        if (LogFlag.bLogOn) Log.e(TAG, "loginRequest=======" + loginRequest.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();
        RestTools.get().userlogin(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.login_error));
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                    }

                    @Override
                    public void onNext(Response<UserResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        if (response.body() != null && response.body().isSuccess() && response.body().getData() != null && !response.body().getData().isEmpty()) {
                            if (LogFlag.bLogOn) Log.d(TAG, TAG);
                            if (LogFlag.bLogOn)
                                Log.d(TAG, response.body().getData().toString());
                            // Only the first mapping is used. The enclosing condition already
                            // guarantees non-null data, so get(0) is always reached here; a null
                            // first element still makes newAllowNextPage return at once.
                            newAllowNextPage(baseActivity, response.body() != null && response.body().getData() != null ? response.body().getData().get(0) : null);
                        } else {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.login_error));
                        }
                    }
                });
    }

    /**
     * Stores the signed-in mapping and opens the next screen. The checks run in order: a user
     * whose is_already_login equals EGeneralStatus.NO's code goes to WelcomeActivity_ whatever
     * their type. Otherwise a parent opens ParentStudentActivity_ with their user id as
     * "parentUserId", and everyone else goes to IntermediateActivity_. A null mapping does nothing
     * and leaves newActiveUser unchanged.
     */
    private static void newAllowNextPage(BaseActivity activity, UserMapping response) {
        if (response == null)
            return;
        // This is set before branching, so every path, including the parent one, sees the new user
        // in LGConstants.newActiveUser.
        LGConstants.newActiveUser = response;

        if (response.getIs_already_login() == EGeneralStatus.NO.getCode()) {
            LGNewLoginCheckUtils.checkAndAddValues(response);
            activity.goToSelectedScreen(activity, WelcomeActivity_.class);
        } else if (response.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode()) {
            // The parent path neither runs checkAndAddValues nor saves the user to preferences,
            // and it starts the activity directly rather than through goToSelectedScreen.
            Intent parentActivity = new Intent(activity, ParentStudentActivity_.class);
            parentActivity.putExtra("parentUserId", response.getUser_id());
            activity.startActivity(parentActivity);
        } else {
            LGNewLoginCheckUtils.checkAndAddValues(response);
            activity.goToSelectedScreen(activity, IntermediateActivity_.class);
            // Only this last path sets isLoggingIn and persists the user under "ActiveUser". The
            // save reads the newActiveUser field set at the top, so that assignment must stay
            // before it.
            LGSharedPreferences.saveBoolean("isLoggingIn",true);
            LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser, "ActiveUser");
        }
    }

    /**
     * Refreshes the signed-in user from the server. On success the first mapping replaces
     * LGConstants.newActiveUser, goes through checkAndAddValues and is saved under "ActiveUser".
     * Unlike newUserLogin, this checks only that data is non-empty and not isSuccess(). Errors are
     * only logged, with no dialog, toast or navigation.
     */
    public static void userDetails(int userId, final Activity activity) {

        if (LogFlag.bLogOn) Log.e(TAG, "userId=======" + userId);
        RestTools.init();
        RestTools.get().getUserDetails(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                    }

                    @Override
                    public void onNext(Response<UserResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, TAG);
                        if (response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {

                            // A null body or empty list skips this block, leaving the stored user
                            // as it was.
                            LGConstants.newActiveUser = response.body().getData().get(0);
                            LGNewLoginCheckUtils.checkAndAddValues(response.body().getData().get(0));
                            LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser, "ActiveUser");
                        }
                    }
                });
    }

    /**
     * The activity must be a QRScannerActivity; on error it receives a null response, which lets it
     * scan again.
     */
    public static void getQRUserDetails(GetQRUser getQRUser, final Activity activity) {
        final BaseActivity baseActivity = (BaseActivity) activity;
        if (LogFlag.bLogOn) Log.e(TAG, "userId=======" + getQRUser.toString());
        RestTools.init();
        RestTools.get().getQRUserDetails(getQRUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        ((QRScannerActivity) activity).setUserResponse(null);
                    }

                    // The dialog is hidden before the scanner is notified, and the body is passed
                    // as is, so a non-2xx status also reaches setUserResponse as null.
                    @Override
                    public void onNext(Response<UserResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        ((QRScannerActivity) activity).setUserResponse(response.body());
                    }
                });
    }
}
