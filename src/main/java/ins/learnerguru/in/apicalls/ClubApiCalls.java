/*
 * Loads the club tab's house list, house members, club list and club members through RestTools and
 * hands each result to the screen that asked for it. Every call initialises RestTools, runs the
 * request on the io scheduler and delivers the callbacks on the main thread. Three of the four
 * calls show a "loading" progress dialog first, unless the caller's simple class name is
 * IntermediateActivity_, and hide it when the request ends either way. getHouseMembers never
 * touches the dialog. On failure each screen is given a newly built empty response object in place
 * of the Retrofit body.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.clubs.ClubDetailsActivity;
import ins.learnerguru.in.activity.clubs.ClubListActivity;
import ins.learnerguru.in.activity.clubs.HouseDetailsActivity;
import ins.learnerguru.in.activity.clubs.HouseListActivity;
import ins.learnerguru.in.newpojo.request.GetHouseMember;
import ins.learnerguru.in.newpojo.response.ClubListResponse;
import ins.learnerguru.in.newpojo.response.ClubMemberResponse;
import ins.learnerguru.in.newpojo.response.HouseListResponse;
import ins.learnerguru.in.newpojo.response.HouseMemberResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubApiCalls {

    /**
     * Log tag for all messages here; every log call is gated on LogFlag.bLogOn.
     */
    private static final String TAG = ClubApiCalls.class.getName();

    /**
     * Api call for houses in club tab
     *
     * @param schoolId school id
     * @param activity calling activity
     */
    public static void getHouses(int schoolId, final Activity activity) {
        // Cast before anything else, so a caller that is not a BaseActivity throws before the
        // dialog or request.
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();
        // The dialog is skipped only when the simple name equals "IntermediateActivity_"; a
        // HouseListActivity caller, for example, shows "loading" before the request starts.
        // hideProgressDialog is still called later in both cases.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");
        // schoolId is passed unchanged to houseList.
        Observable<Response<HouseListResponse>> response = RestTools.get().houseList(schoolId);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HouseListResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden first, then a new empty HouseListResponse is sent,
                        // so the list screen gets a non-null object on failure.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((HouseListActivity) activity).setHouseResponse(new HouseListResponse());
                    }

                    @Override
                    public void onNext(Response<HouseListResponse> responseResponse) {
                        // The reply goes to the caller cast as HouseListActivity; Retrofit's
                        // body() is null for a non-2xx status, so setHouseResponse may receive
                        // null.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + responseResponse.toString());

                        ((HouseListActivity) activity).setHouseResponse(responseResponse.body());

                    }
                });
    }

    /**
     * Api call for house detailed page
     *
     * @param request  {@link GetHouseMember}
     * @param activity calling activity
     */
    public static void getHouseMembers(GetHouseMember request, final Activity activity) {

        // There is no BaseActivity cast and no dialog here; the request object is sent as is, and
        // both outcomes go to HouseDetailsActivity.
        RestTools.init();
        Observable<Response<HouseMemberResponse>> response = RestTools.get().getHouseMember(request);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<HouseMemberResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure sends a new empty HouseMemberResponse, so the details screen
                        // still gets a call.
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((HouseDetailsActivity) activity).setUserResponse(new HouseMemberResponse());
                    }

                    @Override
                    public void onNext(Response<HouseMemberResponse> responseResponse) {
                        // On success setUserResponse gets body(), which can be null when the HTTP
                        // status is not successful.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + responseResponse.toString());

                        ((HouseDetailsActivity) activity).setUserResponse(responseResponse.body());

                    }
                });
    }

    /**
     * Api call for all clubs in club tab
     *
     * @param schoolId school id
     * @param status   club status
     * @param activity calling activity
     */
    public static void getClubs(int schoolId, int status, final Activity activity) {

        // Same pattern as getHouses, with the result sent to ClubListActivity in both callbacks.
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();

        // Only an IntermediateActivity_ caller, matched by simple class name, skips the "loading"
        // dialog.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");
        // schoolId and status are passed together to clubList.
        Observable<Response<ClubListResponse>> response = RestTools.get().clubList(schoolId, status);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ClubListResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure hides the dialog and sends a new empty ClubListResponse.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((ClubListActivity) activity).setClubResponse(new ClubListResponse());

                    }

                    @Override
                    public void onNext(Response<ClubListResponse> responseResponse) {
                        // The body, which can be null on a non-2xx status, goes to setClubResponse
                        // after the dialog is hidden.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + responseResponse.toString());

                        ((ClubListActivity) activity).setClubResponse(responseResponse.body());

                    }
                });
    }

    /**
     * Api call for club detailed page
     *
     * @param clubId   club id
     * @param status   member status
     * @param activity calling activity
     */
    public static void getClubMembers(int clubId, int status, final Activity activity) {

        // Same pattern again, with the result sent to ClubDetailsActivity.
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();

        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");
        // clubId and status go unchanged to getClubMember.
        Observable<Response<ClubMemberResponse>> response = RestTools.get().getClubMember(clubId, status);

        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ClubMemberResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure hides the dialog and sends a new empty ClubMemberResponse.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((ClubDetailsActivity) activity).setClubMemberResponse(new ClubMemberResponse());
                    }

                    @Override
                    public void onNext(Response<ClubMemberResponse> responseResponse) {
                        // The dialog is hidden before the possibly null body reaches
                        // setClubMemberResponse.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext" + responseResponse.toString());

                        ((ClubDetailsActivity) activity).setClubMemberResponse(responseResponse.body());

                    }
                });
    }
}
