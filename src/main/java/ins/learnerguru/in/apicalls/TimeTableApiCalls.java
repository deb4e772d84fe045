/*
 * Sends the timetable and substitute-staff requests through RestTools and hands each reply to the
 * screen that asked for it. Every method follows the same path: cast the caller to BaseActivity,
 * show a loading dialog, call RestTools.init() and then RestTools.get() to build the call, run it
 * on the io scheduler, and deliver its callbacks on the Android main thread. onNext and onError
 * both hide the dialog before passing a result on, so the screen can update its views straight
 * away. The caller must be both a BaseActivity and the screen class that the method casts to, or
 * the cast throws ClassCastException inside the callback.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.timetable.AddSubstituteTimetableActivity;
import ins.learnerguru.in.activity.timetable.StaffTimeTableActivity;
import ins.learnerguru.in.activity.timetable.SubstituteSummaryActivity;
import ins.learnerguru.in.activity.timetable.SubstitutesListActivity;
import ins.learnerguru.in.activity.timetable.TimeTableActivity;
import ins.learnerguru.in.newpojo.request.AddSubstituteStaff;
import ins.learnerguru.in.newpojo.request.GetAvailableStaff;
import ins.learnerguru.in.newpojo.request.GetSubstituteSummary;
import ins.learnerguru.in.newpojo.request.GetSubstitutes;
import ins.learnerguru.in.newpojo.request.GetTimetable;
import ins.learnerguru.in.newpojo.request.RemoveSubstituteStaff;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.SubstituteStaffResponse;
import ins.learnerguru.in.newpojo.response.SubstitutesResponse;
import ins.learnerguru.in.newpojo.response.TimetableResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimeTableApiCalls {


	/**
	 * Log tag, which is the fully qualified class name; every Log call in this class is gated on
	 * LogFlag.bLogOn.
	 */
	private static final String TAG = TimeTableApiCalls.class.getName();

	/**
	 * Loads a timetable for TimeTableActivity. On success it passes the response body, and on
	 * failure an empty TimetableResponse, so the screen gets a setResponse call in both outcomes.
	 */
	public static void getTimetable(GetTimetable getTimetable, Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		// The dialog is shown before the request starts and is hidden only in onNext or onError;
		// onCompleted leaves it alone.
		baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));

		// Keep init() ahead of get(); every method in this class uses this pair in this order.
		RestTools.init();

		// subscribeOn keeps the network call off the main thread, and observeOn moves the
		// callbacks back to it because they touch views and dialogs.
		RestTools.get().getTimetable(getTimetable)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<TimetableResponse>>() {
					@Override
					public void onCompleted() {
						if (LogFlag.bLogOn)
							Log.d(TAG, "In onCompleted()");
					}

					// Reached on transport failures such as a lost connection or a parse error. An
					// HTTP error status arrives through onNext instead, because the observable
					// emits the whole Retrofit Response.
					@Override
					public void onError(Throwable e) {

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.e(TAG, "In onError()" + e.toString());

						((TimeTableActivity) activity).setResponse(new TimetableResponse());
					}

					// body() is null when the server answers with a non-success status, and that
					// null is passed to setResponse unchanged.
					@Override
					public void onNext(Response<TimetableResponse> timetableResponseResponse) {
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, String.valueOf(timetableResponseResponse.body()));

						((TimeTableActivity) activity).setResponse(timetableResponseResponse.body());

					}
				});

	}


	/**
	 * Loads the timetable for StaffTimeTableActivity using the same getTimetable endpoint and
	 * request type as getTimetable; only the failure path differs.
	 */
	public static void getStaffTimetable(GetTimetable getTimetable, Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));

		RestTools.init();

		RestTools.get().getTimetable(getTimetable)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<TimetableResponse>>() {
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

						// On failure this closes the calling screen rather than giving it an empty
						// timetable.
						activity.finish();
					}

					@Override
					public void onNext(Response<TimetableResponse> staffTimeTableResponse) {
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, String.valueOf(staffTimeTableResponse.body()));

						((StaffTimeTableActivity) activity).setResponse(staffTimeTableResponse.body());

					}
				});

	}


	/**
	 * Fetches the staff who can act as substitutes and passes them to
	 * AddSubstituteTimetableActivity.setResponse; a failed request finishes that activity.
	 */
	public static void getAvailableStaff(GetAvailableStaff getAvailableStaff, Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));

		RestTools.init();

		RestTools.get().getAvailableStaff(getAvailableStaff)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<SubstituteStaffResponse>>() {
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

						activity.finish();
					}

					@Override
					public void onNext(Response<SubstituteStaffResponse> substituteStaffResponse) {
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, String.valueOf(substituteStaffResponse.body()));

						((AddSubstituteTimetableActivity) activity).setResponse(substituteStaffResponse.body());

					}
				});

	}


	/**
	 * Same flow and result handling as getTimetable, but the request goes to the getAdminTimetable
	 * endpoint; the result still lands in TimeTableActivity.
	 */
	public static void getAdminTimetable(GetTimetable getTimetable, Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));

		RestTools.init();

		RestTools.get().getAdminTimetable(getTimetable)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<TimetableResponse>>() {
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

						((TimeTableActivity) activity).setResponse(new TimetableResponse());
					}

					@Override
					public void onNext(Response<TimetableResponse> timetableResponseResponse) {
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, String.valueOf(timetableResponseResponse.body()));

						((TimeTableActivity) activity).setResponse(timetableResponseResponse.body());

					}
				});

	}


	/**
	 * Saves a substitute assignment and reports the outcome through setAddResponse on
	 * AddSubstituteTimetableActivity.
	 */
	public static void addSubstituteStaff(AddSubstituteStaff addSubstituteStaff, Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));

		RestTools.init();

		RestTools.get().addSubstituteStaff(addSubstituteStaff)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<LGResponse>>() {
					@Override
					public void onCompleted() {
						if (LogFlag.bLogOn)
							Log.d(TAG, "In onCompleted()");
					}

					// On failure the screen gets an empty response and reports it.
					@Override
					public void onError(Throwable e) {

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.e(TAG, "In onError()" + e.toString());
						((AddSubstituteTimetableActivity) activity).setAddResponse(new LGResponse());

					}

					@Override
					public void onNext(Response<LGResponse> lgResponseResponse) {
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, String.valueOf(lgResponseResponse.body()));

						((AddSubstituteTimetableActivity) activity).setAddResponse(lgResponseResponse.body());
					}
				});

	}

	/**
	 * Deletes a substitute assignment. The caller must be AddSubstituteTimetableActivity, and the
	 * outcome arrives through the same setAddResponse that addSubstituteStaff uses, so one handler
	 * receives both add and remove results.
	 */
	public static void removeSubstituteStaff(RemoveSubstituteStaff removeSubstituteStaff, Activity activity) {

		final BaseActivity baseActivity = (BaseActivity) activity;

		baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));

		RestTools.init();

		RestTools.get().deleteSubstituteStaff(removeSubstituteStaff)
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

						// Both outcomes reach setAddResponse: a new LGResponse on failure, and the
						// response body on success.
						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.e(TAG, "In onError()" + e.toString());
						((AddSubstituteTimetableActivity) activity).setAddResponse(new LGResponse());

					}

					@Override
					public void onNext(Response<LGResponse> lgResponseResponse) {
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, String.valueOf(lgResponseResponse.body()));

						((AddSubstituteTimetableActivity) activity).setAddResponse(lgResponseResponse.body());
					}
				});

	}

	/**
	 * Loads the substitutes list for SubstitutesListActivity; on failure an empty
	 * SubstitutesResponse is given instead.
	 */
	public static void getSubstitutes(GetSubstitutes getSubstitutes, Activity activity) {

		// When logging is on, the request's toString() runs first, so a null request throws here
		// before the dialog appears.
		if (LogFlag.bLogOn) Log.e(TAG, "In getSubstitutes() " + getSubstitutes.toString());

		final BaseActivity baseActivity = (BaseActivity) activity;
		baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));

		RestTools.init();

		RestTools.get().getSubstitutes(getSubstitutes)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<SubstitutesResponse>>() {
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

						((SubstitutesListActivity) activity).setResponse(new SubstitutesResponse());
					}

					@Override
					public void onNext(Response<SubstitutesResponse> substitutesResponse) {
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, String.valueOf(substitutesResponse.body()));

						((SubstitutesListActivity) activity).setResponse(substitutesResponse.body());
					}
				});


	}


	/**
	 * Loads the substitution summary into SubstituteSummaryActivity. The reply has the same
	 * SubstitutesResponse type as in getSubstitutes but comes from the getSubstituteSummary
	 * endpoint.
	 */
	public static void getSubstitutesSummary(GetSubstituteSummary getSubstitutes, Activity activity) {

		if (LogFlag.bLogOn) Log.e(TAG, "In getSubstitutes() " + getSubstitutes.toString());

		final BaseActivity baseActivity = (BaseActivity) activity;
		baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));

		RestTools.init();

		RestTools.get().getSubstituteSummary(getSubstitutes)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<SubstitutesResponse>>() {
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

						((SubstituteSummaryActivity) activity).setResponse(new SubstitutesResponse());
					}

					@Override
					public void onNext(Response<SubstitutesResponse> substitutesResponse) {
						if (LogFlag.bLogOn)
							Log.d(TAG, "onNext");

						baseActivity.hideProgressDialog();
						if (LogFlag.bLogOn)
							Log.d(TAG, String.valueOf(substitutesResponse.body()));

						((SubstituteSummaryActivity) activity).setResponse(substitutesResponse.body());
					}
				});


	}

}
