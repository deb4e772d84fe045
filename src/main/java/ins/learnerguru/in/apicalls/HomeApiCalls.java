/*
 * Static helpers that request data from the REST service and hand the result back to the activity
 * or fragment that asked for it. Every method follows the same path. It returns silently when
 * LGTools reports no connection, and in most methods it then shows a progress dialog on the
 * caller. It then calls RestTools.init(), builds an RxJava Observable from RestTools.get(), runs
 * the request on the io scheduler and receives its callbacks on the Android main thread. An
 * anonymous Observer hides the dialog in onNext or onError and passes the Retrofit response body
 * to a setter on the captured caller.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.InstituteGalleryActivity;
import ins.learnerguru.in.activity.PrimeActivity;
import ins.learnerguru.in.activity.SupportVideoActivity;
import ins.learnerguru.in.activity.SupportVideoActivity_;
import ins.learnerguru.in.activity.account.AccountPageActivity;
import ins.learnerguru.in.activity.account.AccountPageActivity_;
import ins.learnerguru.in.activity.home.HomeActivity;
import ins.learnerguru.in.activity.landing.TransportLandingActivity;
import ins.learnerguru.in.activity.smslist.SmsListActivity;
import ins.learnerguru.in.activity.smslist.UserSmsListActivity;
import ins.learnerguru.in.fragments.landing.AcademicsFragment;
import ins.learnerguru.in.fragments.landing.ContactsFragment;
import ins.learnerguru.in.fragments.landing.ContactsFragment_;
import ins.learnerguru.in.fragments.landing.HomeFragment;
import ins.learnerguru.in.fragments.landing.StudyFragment;
import ins.learnerguru.in.fragments.landing.StudyFragment_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.request.GetSmsList;
import ins.learnerguru.in.newpojo.request.GetUserSmsList;
import ins.learnerguru.in.newpojo.response.HomeAcademicsResponse;
import ins.learnerguru.in.newpojo.response.HomeAccountsResponse;
import ins.learnerguru.in.newpojo.response.HomeContactsResponse;
import ins.learnerguru.in.newpojo.response.HomeRecentResponse;
import ins.learnerguru.in.newpojo.response.InstituteGalleryResponse;
import ins.learnerguru.in.newpojo.response.LGHomeStudyGuideResponse;
import ins.learnerguru.in.newpojo.response.LgSupportVideoResponse;
import ins.learnerguru.in.newpojo.response.PrimeGroupResponse;
import ins.learnerguru.in.newpojo.response.SmsListResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeApiCalls {
    /**
     * Log tag built from the fully qualified class name; every log call below is also gated by
     * LogFlag.bLogOn, so nothing is written when that flag is false.
     */
    private static final String TAG = HomeApiCalls.class.getName();

    /**
     * Fetches the common recent feed for HomeActivity. With no connection the method returns
     * before any dialog is shown, so the activity gets no callback at all and keeps whatever it
     * already displays.
     */
    public static void getCommonRecent( GetHomeRecent mGetHomeRecent, final HomeActivity homeActivity){
        if (!LGTools.checkInternetStatus())
            return;
        // The dialog shown here is hidden in both onNext and onError, so it does not stay on
        // screen when the request fails.
        homeActivity.showProgressDialog(homeActivity.getResources().getString(R.string.fetching));
        // RestTools.init() runs before RestTools.get() on every request, here and in each method
        // below.
        RestTools.init();
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings every callback back onto it, where the
        // dialog and setter calls below must run.
        RestTools.get().getCommonRecent(mGetHomeRecent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HomeRecentResponse>>() {
                    // On success onCompleted follows onNext and only logs.
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because the result is wrapped in a Retrofit Response, onError is reached
                        // for transport failures such as a dropped connection, not for HTTP error
                        // statuses, which still arrive in onNext. The activity is not told of the
                        // failure; only the dialog is hidden.
                        homeActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }


                    @Override
                    public void onNext(Response<HomeRecentResponse> response) {
                        homeActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        // Retrofit's body() is null for a non-2xx status, so this null check only
                        // guards the log line.
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        // The body is passed on unchecked, so setCommonRecentResponse receives
                        // null when the server answered with an HTTP error status.
                        homeActivity.setCommonRecentResponse(response.body());
                    }
                });
    }

    /**
     * Same flow as getCommonRecent against the getHomeRecent endpoint, using the fragment's own
     * dialog methods. getActivity() is dereferenced to read the string resource, so the fragment
     * must be attached, or a NullPointerException is thrown before the request starts.
     */
    public static void getHomeRecent(GetHomeRecent mGetHomeRecent, final HomeFragment homeFragment){
        if (!LGTools.checkInternetStatus())
            return;
        homeFragment.showFragmentProgressDialog(homeFragment.getActivity().getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getHomeRecent(mGetHomeRecent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HomeRecentResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        homeFragment.hideFragmentProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }


                    @Override
                    public void onNext(Response<HomeRecentResponse> response) {
                        homeFragment.hideFragmentProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext ");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext " + response.body().toString());
                        }
                        // Unlike the contacts and study fetches, the result reaches this fragment
                        // with no check of its runtime class.
                        homeFragment.setHomeRecentResponse(response.body());
                    }
                });
    }

    /**
     * Overload for TransportLandingActivity that sends the same getHomeRecent request as the
     * fragment version and differs only in using the activity's dialog methods and setter; Java
     * picks the overload from the static type of the second argument.
     */
    public static void getHomeRecent(GetHomeRecent mGetHomeRecent, final TransportLandingActivity activity){
        if (!LGTools.checkInternetStatus())
            return;
        activity.showProgressDialog(activity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getHomeRecent(mGetHomeRecent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HomeRecentResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }


                    @Override
                    public void onNext(Response<HomeRecentResponse> response) {
                        activity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext ");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext " + response.body().toString());
                        }
                        // As in the other recent feeds, a null body from an HTTP error status
                        // reaches setHomeRecentResponse unchanged.
                        activity.setHomeRecentResponse(response.body());
                    }
                });
    }

    /**
     * Fetches contacts through getHomeContacts, taking the same GetHomeRecent request type as the
     * recent feeds but producing a HomeContactsResponse.
     */
    public static void getContactsRecent(GetHomeRecent mGetHomeRecent, final ContactsFragment contactsFragment){
        if (!LGTools.checkInternetStatus())
            return;
        contactsFragment.showFragmentProgressDialog(contactsFragment.getActivity().getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getHomeContacts(mGetHomeRecent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HomeContactsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        contactsFragment.hideFragmentProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }


                    @Override
                    public void onNext(Response<HomeContactsResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        contactsFragment.hideFragmentProgressDialog();
                        // Data is delivered only when the runtime class's simple name equals that
                        // of ContactsFragment_; a plain ContactsFragment or any other subclass has
                        // its dialog hidden but never receives the body. Comparing simple names
                        // rather than classes means a class with that simple name in another
                        // package would also pass.
                        if(contactsFragment.getClass().getSimpleName().equals(ContactsFragment_.class.getSimpleName())){
                            contactsFragment.setHomeRecentResponse(response.body());
                        }
                    }
                });
    }

    /**
     * Fetches the study guide through getHomeStudy, producing an LGHomeStudyGuideResponse; like
     * the other fragment methods it needs the fragment attached to an activity.
     */
    public static void getStudyRecent(GetHomeRecent mGetHomeRecent, final StudyFragment studyFragment){
        if (!LGTools.checkInternetStatus())
            return;
        studyFragment.showFragmentProgressDialog(studyFragment.getActivity().getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getHomeStudy(mGetHomeRecent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGHomeStudyGuideResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        studyFragment.hideFragmentProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }


                    @Override
                    public void onNext(Response<LGHomeStudyGuideResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        studyFragment.hideFragmentProgressDialog();
                        // Same runtime-class gate as the contacts fetch, checked against
                        // StudyFragment_; any other class gets only its dialog hidden.
                        if(studyFragment.getClass().getSimpleName().equals(StudyFragment_.class.getSimpleName())){
                            studyFragment.setHomeStudyResponse(response.body());
                        }
                    }
                });
    }

    /**
     * Fetches academics through getHomeAcademics; the fragment receives the body without any
     * runtime-class check, including a null body on an HTTP error status.
     */
    public static void getAcademicsRecent(GetHomeRecent mGetHomeRecent, final AcademicsFragment academicsFragment){
        if (!LGTools.checkInternetStatus())
            return;
        academicsFragment.showFragmentProgressDialog(academicsFragment.getActivity().getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getHomeAcademics(mGetHomeRecent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HomeAcademicsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        academicsFragment.hideFragmentProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }


                    @Override
                    public void onNext(Response<HomeAcademicsResponse> response) {
                        academicsFragment.hideFragmentProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        academicsFragment.setHomeRecentResponse(response.body());
                    }
                });
    }

    /**
     * Takes a plain Activity but casts it to BaseActivity at once for the dialog methods, so an
     * activity not extending BaseActivity throws ClassCastException before the request is sent.
     * The cast comes after the connectivity check, so with no connection even a wrong type returns
     * quietly.
     */
    public static void getAccountsRecent(GetHomeRecent mGetHomeRecent, final Activity activity){
        if (!LGTools.checkInternetStatus())
            return;
        final BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getHomeAccounts(mGetHomeRecent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HomeAccountsResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }


                    @Override
                    public void onNext(Response<HomeAccountsResponse> response) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        // The setter runs only when the activity's simple class name matches
                        // AccountPageActivity_, and the cast to AccountPageActivity relies on a
                        // class with that name extending it.
                        if(activity.getClass().getSimpleName().equals(AccountPageActivity_.class.getSimpleName())){
                            ((AccountPageActivity)activity).setAccountsRecentResponse(response.body());
                        }
                    }
                });
    }
    /**
     * Fetches support videos with no request argument; the BaseActivity cast carries the same
     * precondition as in getAccountsRecent.
     */
    public static void getLgSupportVideo( final Activity activity){
        if (!LGTools.checkInternetStatus())
            return;
        final BaseActivity baseActivity = (BaseActivity)activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));
        RestTools.init();
        RestTools.get().getLgSupportVideo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LgSupportVideoResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden first, so it is gone even if the setter call below
                        // throws.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // On failure a SupportVideoActivity_ still receives a newly constructed,
                        // empty LgSupportVideoResponse, so its setter runs on both outcomes; the
                        // same name check as in onNext decides whether anything is delivered.
                        if(activity.getClass().getSimpleName().equals(SupportVideoActivity_.class.getSimpleName()))
                        ((SupportVideoActivity)activity).setVideoResponse(new LgSupportVideoResponse());
                    }


                    @Override
                    public void onNext(Response<LgSupportVideoResponse> response) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        // A null body from an HTTP error status is passed through unchanged,
                        // unlike onError, which always builds a new response object.
                        if(activity.getClass().getSimpleName().equals(SupportVideoActivity_.class.getSimpleName()))
                            ((SupportVideoActivity)activity).setVideoResponse(response.body());
                    }
                });
    }

    /**
     * No progress dialog is shown by this method, but one is hidden when the response or an error
     * arrives.
     */
    public static void getPrimeGroup(long publishingDate , final Activity activity){
        // The activity must be a BaseActivity for the cast below and a PrimeActivity for the
        // unchecked casts in both callbacks; a wrong second type only fails when a callback runs
        // on the main thread.
        if (!LGTools.checkInternetStatus())
            return;
        final BaseActivity baseActivity = (BaseActivity)activity;
        RestTools.init();
        RestTools.get().primeGroup(publishingDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<PrimeGroupResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // On failure the dialog is hidden and the caller is handed an empty response.
                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((PrimeActivity)activity).setPrimeGroupResponse(new PrimeGroupResponse());
                    }

                    @Override
                    public void onNext(Response<PrimeGroupResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        // setPrimeGroupResponse receives null here when the HTTP status is an
                        // error, whereas onError gives it a new empty PrimeGroupResponse, so the
                        // activity must handle both shapes.
                        baseActivity.hideProgressDialog();
                    ((PrimeActivity)activity).setPrimeGroupResponse(response.body());
                    }
                });
    }
    /**
     * Fetches the gallery for instituteId through getInstituteGallary. The activity is cast to
     * BaseActivity here and to InstituteGalleryActivity in the callbacks with no runtime-class
     * check, so it must be both.
     */
    public static void getInstituteGallery( int instituteId      , final Activity activity){
        if (!LGTools.checkInternetStatus())
            return;
        final BaseActivity baseActivity = (BaseActivity)activity;
        RestTools.init();
        RestTools.get().getInstituteGallary(instituteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<InstituteGalleryResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // On failure the dialog is hidden and the activity is handed an empty
                    // response.
                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((InstituteGalleryActivity)activity).setResponse(new InstituteGalleryResponse());
                    }

                    @Override
                    public void onNext(Response<InstituteGalleryResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        // A null body on an HTTP error status reaches setResponse as null, while a
                        // transport failure gives it a new empty InstituteGalleryResponse.
                        baseActivity.hideProgressDialog();
                        ((InstituteGalleryActivity)activity).setResponse(response.body());
                    }
                });
    }

    /**
     * Fetches the SMS summary list through getSmsListSummary. It shows no dialog itself, and the
     * callbacks cast the activity to SmsListActivity without checking.
     */
    public static void getSmsList(GetSmsList mGetSmsList, final Activity activity){
        if (!LGTools.checkInternetStatus())
            return;
        final BaseActivity baseActivity = (BaseActivity)activity;

        RestTools.init();
        RestTools.get().getSmsListSummary(mGetSmsList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SmsListResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // On failure the dialog is hidden and the activity is handed an empty
                    // response.
                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((SmsListActivity)activity).setSmsListResponse(new SmsListResponse());
                    }

                    @Override
                    public void onNext(Response<SmsListResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        // Both callbacks end in setSmsListResponse, so the activity is updated on
                        // every outcome except the early no-connection return, where nothing is
                        // called.
                        baseActivity.hideProgressDialog();
                        ((SmsListActivity)activity).setSmsListResponse(response.body());
                    }
                });
    }

    /**
     * Same flow as getSmsList but through getUserSmsList with a GetUserSmsList request; the result
     * type is again SmsListResponse, and the activity must be a UserSmsListActivity as well as a
     * BaseActivity.
     */
    public static void getUserSmsList(GetUserSmsList mGetSmsList, final Activity activity){
        if (!LGTools.checkInternetStatus())
            return;

        final BaseActivity baseActivity = (BaseActivity)activity;
        RestTools.init();
        RestTools.get().getUserSmsList(mGetSmsList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<SmsListResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // On failure the dialog is hidden and the activity is handed an empty
                    // response.
                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((UserSmsListActivity)activity).setSmsListResponse(new SmsListResponse());
                    }

                    @Override
                    public void onNext(Response<SmsListResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn) {
                            if(response.body()!=null)
                                Log.d(TAG, "onNext" + response.body().toString());
                        }
                        // A null body from an HTTP error status is forwarded as it is; only
                        // onError hands the activity a new, empty SmsListResponse.
                        baseActivity.hideProgressDialog();
                        ((UserSmsListActivity)activity).setSmsListResponse(response.body());
                    }
                });
    }
}
