/*
 * Wraps the skills REST calls for screens. Each public static method casts the given Activity to
 * BaseActivity, shows a progress dialog, sends one RestTools request on the Rx io scheduler and
 * handles the reply on the Android main thread. Fetch methods hand the response body to one screen
 * type, matched by the simple name of the activity's runtime class, and give that screen an empty
 * response object on error. Add methods finish the activity when an LGResponse reports success and
 * show a toast otherwise. Calls share no state beyond TAG, and each hides its dialog in whichever
 * of onNext or onError fires.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.skills.AddSkillsActivity;
import ins.learnerguru.in.activity.skills.AddSkillsActivity_;
import ins.learnerguru.in.activity.skills.AddSkillsMasterActivity;
import ins.learnerguru.in.activity.skills.AddSkillsMasterActivity_;
import ins.learnerguru.in.activity.skills.AllSkillsListActivity;
import ins.learnerguru.in.activity.skills.AllSkillsListActivity_;
import ins.learnerguru.in.activity.skills.SkillSummaryActivity;
import ins.learnerguru.in.activity.skills.SkillSummaryActivity_;
import ins.learnerguru.in.activity.skills.SkillsListActivity;
import ins.learnerguru.in.activity.skills.SkillsListActivity_;
import ins.learnerguru.in.activity.skills.UserSkillsListActivity;
import ins.learnerguru.in.activity.skills.UserSkillsListActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddSkills;
import ins.learnerguru.in.newpojo.request.AddSkillsMaster;
import ins.learnerguru.in.newpojo.request.GetSkillSummary;
import ins.learnerguru.in.newpojo.request.GetSkills;
import ins.learnerguru.in.newpojo.request.GetUserSkills;
import ins.learnerguru.in.newpojo.response.GetSkillSummaryResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.SkillIconResponse;
import ins.learnerguru.in.newpojo.response.SkillsMasterResponse;
import ins.learnerguru.in.newpojo.response.SkillsResponse;
import ins.learnerguru.in.newpojo.response.UserSkillsResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SkillsApiCalls {

    /**
     * getName() gives the fully qualified class name, which tags every log line in this class.
     */
    private static final String TAG = SkillsApiCalls.class.getName();

    /**
     * Posts a new skills master entry and closes the calling screen once it is saved; otherwise the
     * user is told and the screen stays open.
     */
    public static void addSkillsMaster(AddSkillsMaster addSkillsMaster, Activity activity) {
        Log.e(TAG, "In addSkillsMaster()" + addSkillsMaster.toString());
        // The cast throws ClassCastException for any Activity that does not extend BaseActivity,
        // so every caller must pass one; the dialog shown next is hidden only inside onNext or
        // onError.
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        // RestTools.init() is called before RestTools.get() on every request, and each method in
        // this class keeps that order.
        RestTools.init();
        // subscribeOn(Schedulers.io()) runs the request off the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers the callbacks on the UI thread, where
        // hiding the dialog, showing a toast and calling finish() take place.
        RestTools.get().addSkillsMaster(addSkillsMaster)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    // onCompleted only logs, because onNext has already hidden the dialog before
                    // completion follows.
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure or a thrown exception ends here. The screen stays open
                        // and only the toast tells the user.
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // body() is null when Retrofit gets a non-2xx reply, so the null check
                        // sends that case to the same toast as isSuccess() returning false. Only a
                        // non-null body with isSuccess() true closes the activity.
                        if (response.body() != null && response.body().isSuccess()) {
                            activity.finish();
                        } else {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                        }

                    }
                });
    }


    /**
     * Fetches the skills master list for instituteId and passes it only to an AddSkillsActivity_
     * screen. From any other activity the dialog still appears and disappears, but the result is
     * dropped.
     */
    public static void getSkillsMaster(int instituteId, Activity activity) {
        Log.e(TAG, "getSkillsMaster" + instituteId);
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getSkillsMasterByInstitute(instituteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SkillsMasterResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // Simple names are compared, so the runtime class must be exactly
                        // AddSkillsActivity_; an instance whose class is AddSkillsActivity itself
                        // would not match. On error that screen receives a new, empty
                        // SkillsMasterResponse instead of null.
                        if (activity.getClass().getSimpleName().equals(AddSkillsActivity_.class.getSimpleName())) {
                            ((AddSkillsActivity) activity).setSkillsMasterResponse(new SkillsMasterResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<SkillsMasterResponse> skillsMasterResponse) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + skillsMasterResponse.toString());
                        baseActivity.hideProgressDialog();
                        // body() can be null for a non-2xx reply and is passed through unchecked.
                        // setSkillsMasterResponse can therefore see null here, but it always gets
                        // an object from onError.
                        if (activity.getClass().getSimpleName().equals(AddSkillsActivity_.class.getSimpleName())) {
                            ((AddSkillsActivity) activity).setSkillsMasterResponse(skillsMasterResponse.body());
                        }

                    }
                });
    }


    /**
     * Follows the same pattern as getSkillsMaster but calls getSkillsByInstitute, whose reply is
     * also a SkillsMasterResponse, and delivers to AllSkillsListActivity_.
     */
    public static void getSkillsByInstitute(int instituteId, Activity activity) {
        Log.e(TAG, "getSkillsByInstitute" + instituteId);
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getSkillsByInstitute(instituteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SkillsMasterResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // Called from an AllSkillsListActivity_, both simple names read
                        // AllSkillsListActivity_ and setResponse receives an empty
                        // SkillsMasterResponse. Called from an AddSkillsActivity_, nothing is
                        // delivered.
                        if (activity.getClass().getSimpleName().equals(AllSkillsListActivity_.class.getSimpleName())) {
                            ((AllSkillsListActivity) activity).setResponse(new SkillsMasterResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<SkillsMasterResponse> skillsMasterResponse) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + skillsMasterResponse.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AllSkillsListActivity_.class.getSimpleName())) {
                            // This log sits outside the LogFlag.bLogOn guard, and String.valueOf
                            // prints a null body as "null" instead of throwing.
                            Log.d(TAG,String.valueOf(skillsMasterResponse.body()));
                            ((AllSkillsListActivity) activity).setResponse(skillsMasterResponse.body());
                        }

                    }
                });
    }

    /**
     * Posts new skills and finishes the calling screen only once they are saved, just as
     * addSkillsMaster does.
     */
    public static void addSkills(AddSkills addSkills, Activity activity) {
        Log.e(TAG, "In addSkills()" + addSkills.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().addSkills(addSkills)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + response.toString());
                        baseActivity.hideProgressDialog();
                        // A null body also counts as a failure here, so a non-2xx reply never
                        // finishes the screen.
                        if (response.body() != null && response.body().isSuccess()) {
                            activity.finish();
                        } else {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                        }

                    }
                });
    }


    /**
     * Posts the GetSkills request object and hands the SkillsResponse body only to
     * SkillsListActivity_. Other callers just see the progress dialog come and go.
     */
    public static void getSkills(GetSkills skills, Activity activity) {
        Log.e(TAG, "getSkills" + skills.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getSkills(skills)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SkillsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // onError sends an empty SkillsResponse, so on failure the screen always
                        // gets an object, whereas onNext can pass a null body.
                        if (activity.getClass().getSimpleName().equals(SkillsListActivity_.class.getSimpleName())) {
                            ((SkillsListActivity) activity).setResponse(new SkillsResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<SkillsResponse> skillsResponse) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + skillsResponse.toString());
                        baseActivity.hideProgressDialog();

                        if (activity.getClass().getSimpleName().equals(SkillsListActivity_.class.getSimpleName())) {
                            ((SkillsListActivity) activity).setResponse(skillsResponse.body());
                        }

                    }
                });
    }
    /**
     * Posts the GetUserSkills request and delivers the UserSkillsResponse body only to
     * UserSkillsListActivity_, with an empty UserSkillsResponse on error.
     */
    public static void getUserSkills(GetUserSkills skills, Activity activity) {
        Log.e(TAG, "getUserSkills" + skills.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getUserSkills(skills)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserSkillsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(UserSkillsListActivity_.class.getSimpleName())) {
                            ((UserSkillsListActivity) activity).setResponse(new UserSkillsResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<UserSkillsResponse> skillsResponse) {
                        // This body log runs before the LogFlag check, so it is written even when
                        // bLogOn is off.
                        Log.d(TAG,String.valueOf(skillsResponse.body()));
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + skillsResponse.toString());
                        baseActivity.hideProgressDialog();

                        if (activity.getClass().getSimpleName().equals(UserSkillsListActivity_.class.getSimpleName())) {
                            ((UserSkillsListActivity) activity).setResponse(skillsResponse.body());
                        }

                    }
                });
    }


    /**
     * Posts GetSkillSummary to getSkillsSummary and delivers a GetSkillSummaryResponse only to
     * SkillSummaryActivity_.
     */
    public static void getSkillSUmmary(GetSkillSummary summary, Activity activity) {
        Log.e(TAG, "getUserSkills" + summary.toString());
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getSkillsSummary(summary)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GetSkillSummaryResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // On error SkillSummaryActivity_ receives a new GetSkillSummaryResponse.
                        // The class-name match is checked separately in each callback, so both
                        // paths drop the result for any other screen.
                        if (activity.getClass().getSimpleName().equals(SkillSummaryActivity_.class.getSimpleName())) {
                            ((SkillSummaryActivity) activity).setResponse(new GetSkillSummaryResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<GetSkillSummaryResponse> skillsInfoResponse) {
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + skillsInfoResponse.toString());
                        baseActivity.hideProgressDialog();

                        // On success the raw body is passed on, which can be null for a non-2xx
                        // reply.
                        if (activity.getClass().getSimpleName().equals(SkillSummaryActivity_.class.getSimpleName())) {
                            ((SkillSummaryActivity) activity).setResponse(skillsInfoResponse.body());
                        }

                    }
                });
    }

    /**
     * Loads the skill icons for the given skill category into AddSkillsMasterActivity_. On error
     * that screen gets an empty SkillIconResponse.
     */
    public static void getSkillIcons(int skillCategory, Activity activity) {
        Log.e(TAG, "getSkillIcons = " + skillCategory);
        BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getSkillIcons(skillCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SkillIconResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) Log.e(TAG, "In onError()" + e.toString());
                        baseActivity.hideProgressDialog();
                        // From AddSkillsMasterActivity_ this call can deliver two kinds of value:
                        // an empty SkillIconResponse here, or the possibly null body in onNext.
                        if (activity.getClass().getSimpleName().equals(AddSkillsMasterActivity_.class.getSimpleName())) {
                            ((AddSkillsMasterActivity) activity).setSkillIconResponse(new SkillIconResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<SkillIconResponse> skillsIconResponse) {
                        // This body log is not guarded by LogFlag.bLogOn, and String.valueOf keeps
                        // a null body from throwing.
                        Log.d(TAG, String.valueOf(skillsIconResponse.body()));
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) Log.d(TAG, "onNext" + skillsIconResponse.toString());
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(AddSkillsMasterActivity_.class.getSimpleName())) {
                            ((AddSkillsMasterActivity) activity).setSkillIconResponse(skillsIconResponse.body());
                        }

                    }
                });
    }

}
