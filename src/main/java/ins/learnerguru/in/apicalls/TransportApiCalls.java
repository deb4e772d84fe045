/*
 * Requests transport data for a school (bus routes, boarding points, bus users and boarding users)
 * and passes each reply to the screen that asked for it. Each method casts the caller to
 * BaseActivity, calls RestTools.init(), and shows a loading dialog unless the caller is
 * IntermediateActivity_. It then runs the call on the io scheduler with callbacks on the main
 * thread. Success hands on the response body, and failure hands on a freshly built empty response
 * object. Only getBusRoutes keeps its Subscription and registers it with unsubscribeOnDestroy.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.transport.BoadingUsersActivity;
import ins.learnerguru.in.activity.transport.BoardingPointsActivity;
import ins.learnerguru.in.activity.transport.BusRouteActivity;
import ins.learnerguru.in.activity.transport.BusUsersActivity;
import ins.learnerguru.in.newpojo.response.BoardingPointsListResponse;
import ins.learnerguru.in.newpojo.response.BusRouteResponse;
import ins.learnerguru.in.newpojo.response.BusUsersResponse;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransportApiCalls {

	/**
	 * Log tag, which is the fully qualified class name; it is used only when LogFlag.bLogOn is
	 * set.
	 */
	private static final String TAG = TransportApiCalls.class.getName();


	/**
	 * Loads the routes for schoolId into BusRouteActivity.setBusRouteResponse. The caller must be
	 * that class for the callbacks' cast to succeed, even when the dialog is skipped.
	 */
	public static void getBusRoutes(int schoolId, final Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		RestTools.init();


		// Classes are compared by simple name, so the dialog is skipped for IntermediateActivity_
		// and shown for every other caller. The label is the literal "loading", not a string
		// resource.
		if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {

			baseActivity.showProgressDialog("loading");
		}

		// The Subscription returned by subscribe() is kept so that it can be registered after the
		// chain is built.
		final Subscription subscription = RestTools.get().getBusRoutes(schoolId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<BusRouteResponse>>() {
					@Override
					public void onCompleted() {
						if (LogFlag.bLogOn)
							Log.d(TAG, "In onCompleted()");
					}

					@Override
					public void onError(Throwable e) {

						// hideProgressDialog runs here even when the caller was
						// IntermediateActivity_ and no dialog was shown.
						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.e(TAG, "In onError()" + e.toString());

						((BusRouteActivity) activity).setBusRouteResponse(new BusRouteResponse());


					}

					@Override
					public void onNext(Response<BusRouteResponse> busRouteResponseResponse) {
						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext" + busRouteResponseResponse.toString());

						((BusRouteActivity) activity).setBusRouteResponse(busRouteResponseResponse.body());

					}
				});
		// The request is dropped when the screen that asked for it is destroyed.
		baseActivity.unsubscribeOnDestroy(subscription);

	}

	/**
	 * Loads the boarding points of one route, identified by schoolId and busRouteID, into
	 * BoardingPointsActivity.
	 */
	public static void getBoardingPoints(int schoolId, int busRouteID, final Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		RestTools.init();


		if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {
			baseActivity.showProgressDialog("loading");
		}


		// Uses the same io and main-thread scheduling as getBusRoutes; onNext hides the dialog
		// before logging and then passes the body on.
		RestTools.get().getBoardingPoints(schoolId, busRouteID)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<BoardingPointsListResponse>>() {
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

						((BoardingPointsActivity) activity).setBoardingPointsResponse(new BoardingPointsListResponse());

					}

					@Override
					public void onNext(Response<BoardingPointsListResponse> boardingPointsListResponse) {
						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext" + boardingPointsListResponse.toString());

						((BoardingPointsActivity) activity).setBoardingPointsResponse(boardingPointsListResponse.body());

					}
				});

	}


	/**
	 * Loads the bus users of a school and passes them to BusUsersActivity through its
	 * setBoardingPointsResponse method, with an empty BusUsersResponse on failure.
	 */
	public static void getBusUsers(int schoolId, final Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		RestTools.init();


		if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {
			baseActivity.showProgressDialog("loading");
		}


		RestTools.get().getBusUsers(schoolId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<BusUsersResponse>>() {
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

						((BusUsersActivity) activity).setBoardingPointsResponse(new BusUsersResponse());

					}

					@Override
					public void onNext(Response<BusUsersResponse> busUsersResponse) {
						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext" + busUsersResponse.toString());

						((BusUsersActivity) activity).setBoardingPointsResponse(busUsersResponse.body());

					}
				});

	}

	/**
	 * Loads boarding users through RestTools.get().getBoardingUser and passes the UserResponse to
	 * BoadingUsersActivity.setBoardingPointsResponse; a failure gives a new empty UserResponse.
	 */
	public static void getBoardingUsers(int schoolId, final Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		RestTools.init();


		if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {
			baseActivity.showProgressDialog("loading");
		}


		RestTools.get().getBoardingUser(schoolId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<UserResponse>>() {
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

						((BoadingUsersActivity) activity).setBoardingPointsResponse(new UserResponse());

					}

					@Override
					public void onNext(Response<UserResponse> userResponse) {
						// As in the other methods, body() is null for a non-success HTTP status
						// and is handed on as it is.
						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext" + userResponse.toString());

						((BoadingUsersActivity) activity).setBoardingPointsResponse(userResponse.body());

					}
				});

	}
}
