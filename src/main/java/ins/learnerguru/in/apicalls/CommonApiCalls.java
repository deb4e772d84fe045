/*
 * Wraps the app's REST calls for password requests, the institute hierarchy lists (departments,
 * grades, divisions, subjects, chapters, subject faculty), user lists and attendance rosters, and
 * hands each result back to the screen that asked for it. Each static method casts the given
 * activity to BaseActivity and calls RestTools.init() before RestTools.get(). It then subscribes
 * to an Rx observable that runs the request on the io scheduler and delivers callbacks on the
 * Android main thread, showing a progress dialog for most callers. The callbacks hide the dialog,
 * then compare the caller's simple class name to choose which setter receives the body, or a new
 * empty response object on error. For IntermediateActivity_ and LandingActivity_, the department,
 * grade and division calls instead store the first returned item in static LGConstants fields and
 * in LGSharedPreferences, which other code can read later.
 */
package ins.learnerguru.in.apicalls;

import android.app.Activity;
import android.util.Log;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.AssignStudyValueActivity;
import ins.learnerguru.in.activity.AssignStudyValueActivity_;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.ChangeSelectedValueActivity;
import ins.learnerguru.in.activity.ChangeSelectedValueActivity_;
import ins.learnerguru.in.activity.IntermediateActivity;
import ins.learnerguru.in.activity.IntermediateActivity_;
import ins.learnerguru.in.activity.SelectedStudyValueActivity;
import ins.learnerguru.in.activity.SelectedStudyValueActivity_;
import ins.learnerguru.in.activity.academics.ChapterListActivity;
import ins.learnerguru.in.activity.academics.ChapterListActivity_;
import ins.learnerguru.in.activity.academics.CourseListActivity;
import ins.learnerguru.in.activity.academics.CourseListActivity_;
import ins.learnerguru.in.activity.academics.DepartmentListActivity;
import ins.learnerguru.in.activity.academics.DepartmentListActivity_;
import ins.learnerguru.in.activity.academics.QuestionBankSubjectsActivity;
import ins.learnerguru.in.activity.academics.QuestionBankSubjectsActivity_;
import ins.learnerguru.in.activity.academics.SubjectFacultyActivity;
import ins.learnerguru.in.activity.academics.SubjectFacultyActivity_;
import ins.learnerguru.in.activity.academics.SubjectListActivity;
import ins.learnerguru.in.activity.academics.SubjectListActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseCourseActivity;
import ins.learnerguru.in.activity.assignment.AssignmentChooseCourseActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDepartmentActivity;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDepartmentActivity_;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDivisionActivity;
import ins.learnerguru.in.activity.assignment.AssignmentChooseDivisionActivity_;
import ins.learnerguru.in.activity.attendance.AddAttendanceActivity;
import ins.learnerguru.in.activity.diary.ChooseCourseActivity;
import ins.learnerguru.in.activity.diary.ChooseCourseActivity_;
import ins.learnerguru.in.activity.diary.ChooseDepartmentActivity;
import ins.learnerguru.in.activity.diary.ChooseDepartmentActivity_;
import ins.learnerguru.in.activity.diary.ChooseDivisionActivity;
import ins.learnerguru.in.activity.diary.ChooseDivisionActivity_;
import ins.learnerguru.in.activity.exam.AddExamSubjectActivity;
import ins.learnerguru.in.activity.exam.AddExamSubjectActivity_;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSubjectsActivity;
import ins.learnerguru.in.activity.hourlyattendance.HourlyAttendanceSubjectsActivity_;
import ins.learnerguru.in.activity.landing.LandingActivity_;
import ins.learnerguru.in.activity.liveroom.LiveRoomListActivity;
import ins.learnerguru.in.activity.liveroom.LiveRoomListActivity_;
import ins.learnerguru.in.activity.photocontest.AddPhotoContestParaticipantActivity;
import ins.learnerguru.in.activity.photocontest.AddPhotoContestParaticipantActivity_;
import ins.learnerguru.in.activity.profile.RequestPasswordActivity;
import ins.learnerguru.in.activity.profile.RequestPasswordActivity_;
import ins.learnerguru.in.activity.shiftattendance.AddShiftAttendanceActivity;
import ins.learnerguru.in.activity.shiftattendance.StaffAddAttendanceGroupActivity;
import ins.learnerguru.in.activity.user.AllUserListActivity;
import ins.learnerguru.in.activity.user.AllUserListActivity_;
import ins.learnerguru.in.activity.user.AllUserListByDesiginationActivity;
import ins.learnerguru.in.activity.user.ParentListActivity;
import ins.learnerguru.in.activity.user.StaffListActivity;
import ins.learnerguru.in.activity.user.StaffListActivity_;
import ins.learnerguru.in.activity.user.StudentListActivity;
import ins.learnerguru.in.activity.user.StudentListActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.newpojo.request.GetAttendanceStaffUser;
import ins.learnerguru.in.newpojo.request.GetAttendanceUser;
import ins.learnerguru.in.newpojo.request.GetShiftAttendanceUser;
import ins.learnerguru.in.newpojo.request.GetUser;
import ins.learnerguru.in.newpojo.request.RequestPassword;
import ins.learnerguru.in.newpojo.response.ChapterResponse;
import ins.learnerguru.in.newpojo.response.DepartmentResponse;
import ins.learnerguru.in.newpojo.response.DivisionResponse;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.newpojo.response.UserGroupByDesiginationResponse;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.service.RestTools;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * CommonApiCalls Class to send common api requests.
 */
public class CommonApiCalls {
    /**
     * Built from getName(), so the tag is the fully qualified class name rather than the simple
     * name. Every Log call in this class uses it as the tag, including the unconditional
     * Log.d(TAG, TAG) lines.
     */
    private static final String TAG = CommonApiCalls.class.getName();

    /**
     * Api calling for Request Password.
     * @param requestPassword Object of Request Password.
     * @param activity Activity from which Api is calling.
     */
    public static void requestPassword(RequestPassword requestPassword,final Activity activity) {
        // The cast runs before anything else, so a caller that is not a BaseActivity gets a
        // ClassCastException before any request is sent. Unlike the listing methods below, this
        // call shows no progress dialog, so the screen stays usable while the request is in
        // flight.
        final BaseActivity baseActivity = (BaseActivity) activity;

        // Logs outside the LogFlag.bLogOn check that guards the callback logs, so this line is
        // written even when logging is switched off, and its message is just the tag.
        Log.d(TAG, TAG);

        // Calling the Web Services
        RestTools.init();
        // subscribeOn(Schedulers.io()) moves the network call off the UI thread, and
        // observeOn(AndroidSchedulers.mainThread()) brings every callback back to it, which is why
        // the callbacks may call activity setters directly. Because the observable emits
        // Retrofit's Response wrapper, a non-success HTTP status still arrives in onNext, with a
        // null body. onError is reached only when no response object is produced at all, such as a
        // lost connection.
        RestTools.get().requestPassword(requestPassword).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<LGResponse>>() {
                    // Per the Rx contract, onCompleted runs after a successful onNext and never
                    // after onError. It only logs, so all result handling lives in onNext and
                    // onError.
                    @Override
                    public void onCompleted() {
                        // LogFlag.bLogOn gates every log line inside the callbacks of this class.
                        // Turning it off silences them all, leaving only the two unconditional
                        // Log.d(TAG, TAG) calls.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is folded into the message with toString(), so only its
                        // class and message are logged, not the stack trace.
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // Screens are matched by simple name against the generated class whose
                        // name ends in an underscore. For example, an instance of
                        // RequestPasswordActivity_ yields "RequestPasswordActivity_" and matches,
                        // while a plain RequestPasswordActivity instance yields
                        // "RequestPasswordActivity" and is skipped. On failure the matched screen
                        // still gets a callback, with a new empty LGResponse. Any other caller
                        // gets nothing.
                        if (activity.getClass().getSimpleName().equals(RequestPasswordActivity_.class.getSimpleName())) {
                            ((RequestPasswordActivity) activity).setRequestPasswordResponse(new LGResponse());
                        }
                    }

                    // Retrofit's call observable emits a single Response per request, so this runs
                    // once for a successful exchange and is then followed by onCompleted.
                    @Override
                    public void onNext(Response<LGResponse> lgResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        // String.valueOf turns a null body into the text "null" instead of
                        // throwing, so this log line is safe to reach on an error status.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(lgResponseResponse.body()));

                        // The body is passed through as is. When the server answered with a
                        // non-success status it is null, and RequestPasswordActivity receives null
                        // here, not an empty LGResponse.
                        if (activity.getClass().getSimpleName().equals(RequestPasswordActivity_.class.getSimpleName())) {
                            ((RequestPasswordActivity) activity).setRequestPasswordResponse(lgResponseResponse.body());
                        }
                    }
                });
    }

    /**
     * Api calling for Listing of Departments.
     *
     * @param instituteId  Institute Id of the particular Institute.
     * @param status       Status of the Departments to list.
     * @param userTypeId   User Type Id of the particular User Type.
     * @param activity     Activity from which Api is calling.
     */
    public static void listingDepartment(int instituteId, int status, int userTypeId,
                                         final Activity activity) {
        // Lists an institute's departments filtered by status and user type. Six list and chooser
        // screens receive the DepartmentResponse itself. IntermediateActivity_ and
        // LandingActivity_ instead take the first department as the current selection.
        final BaseActivity baseActivity = (BaseActivity) activity;

        // This unconditional log exists only here and in requestPassword. The other listing
        // methods have no equivalent line before their request.
        Log.d(TAG, TAG);

        // init() is repeated on every call in this class, so RestTools.get() in the next step
        // always follows an init made in the same method.
        RestTools.init();
        // IntermediateActivity_ calls this without a dialog, yet both callbacks call
        // hideProgressDialog for every caller, so for that screen the hide runs with no dialog
        // shown by this method. The text is the literal "loading", not the R.string.loading
        // resource the user-list methods use, so it does not follow the app's string resources.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");

        // Calling web service
        RestTools.get().getDepartment(instituteId, status, userTypeId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<DepartmentResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // Because of observeOn, this runs on the main thread, so hiding the dialog and
                    // calling setters here need no extra thread switch.
                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // The dialog is hidden before dispatch, so it is already gone even if one
                        // of the setters below throws.
                        baseActivity.hideProgressDialog();

                        // Each of the six department screens receives a new empty
                        // DepartmentResponse rather than null, so they take the same setter path
                        // as on success. IntermediateActivity_ and LandingActivity_ are not in
                        // this chain. On error they get nothing, and any previously stored
                        // selected department stays in LGConstants and the preferences.
                        if (activity.getClass().getSimpleName().equals(DepartmentListActivity_.class.getSimpleName())) {
                            ((DepartmentListActivity) activity).setDepartmentResponse(new DepartmentResponse());
                        } else if (activity.getClass().getSimpleName().equals(ChooseDepartmentActivity_.class.getSimpleName())) {
                            ((ChooseDepartmentActivity) activity).setDepartmentResponse(new DepartmentResponse());
                        } else if (activity.getClass().getSimpleName().equals(AssignmentChooseDepartmentActivity_.class.getSimpleName())) {
                            ((AssignmentChooseDepartmentActivity) activity).setDepartmentResponse(new DepartmentResponse());
                        } else if (activity.getClass().getSimpleName().equals(ChangeSelectedValueActivity_.class.getSimpleName())) {
                            ((ChangeSelectedValueActivity) activity).setDepartmentResponse(new DepartmentResponse());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setDepartmentResponse(new DepartmentResponse());
                        } else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setDepartmentResponse(new DepartmentResponse());
                        }

                    }

                    @Override
                    public void onNext(Response<DepartmentResponse> departmentResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        // Logs the parsed body, or "null" when the status was not a success.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(departmentResponseResponse.body()));

                        // Hidden before the branch chain, for the same reason as in onError: the
                        // dialog is cleared whatever the setters do.
                        baseActivity.hideProgressDialog();

                        // Setting data to adapter
                        if (activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {
                            // Only the first department becomes the default. With data [A, B, C],
                            // A is stored. A null body, null data or an empty list skips both the
                            // store and the setSelectedValue call, so IntermediateActivity_ is not
                            // notified at all in that case.
                            if (departmentResponseResponse.body() != null && departmentResponseResponse.body().getData() != null
                                    && !departmentResponseResponse.body().getData().isEmpty()) {
                                // selectedDepartmentData is a static field, so this write replaces
                                // the value seen by any other code that reads LGConstants, not
                                // just this screen.
                                LGConstants.selectedDepartmentData = departmentResponseResponse.body().getData().get(0);
                                // Persists the same object under the key
                                // "SelectedDepartmentValue", so the choice outlives the in-memory
                                // static field. The grade and division methods use the matching
                                // keys "SelectedGradeValue" and "SelectedDivisionValue".
                                LGSharedPreferences.setResponsePreference(LGConstants.selectedDepartmentData, "SelectedDepartmentValue");
                                ((IntermediateActivity) activity).setSelectedValue(activity);
                            }
                        } else if (activity.getClass().getSimpleName().equals(LandingActivity_.class.getSimpleName())) {
                            // LandingActivity_ gets the same first-item default as
                            // IntermediateActivity_, with the same null and empty checks, but no
                            // setSelectedValue callback, so no method on the landing screen is
                            // called here.
                            if (departmentResponseResponse.body() != null && departmentResponseResponse.body().getData() != null
                                    && !departmentResponseResponse.body().getData().isEmpty()) {
                                LGConstants.selectedDepartmentData = departmentResponseResponse.body().getData().get(0);
                                LGSharedPreferences.setResponsePreference(LGConstants.selectedDepartmentData, "SelectedDepartmentValue");
                            }
                        } else if (activity.getClass().getSimpleName().equals(DepartmentListActivity_.class.getSimpleName())) {
                            ((DepartmentListActivity) activity).setDepartmentResponse(departmentResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AssignmentChooseDepartmentActivity_.class.getSimpleName())) {
                            ((AssignmentChooseDepartmentActivity) activity).setDepartmentResponse(departmentResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(ChooseDepartmentActivity_.class.getSimpleName())) {
                            ((ChooseDepartmentActivity) activity).setDepartmentResponse(departmentResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(ChangeSelectedValueActivity_.class.getSimpleName())) {
                            ((ChangeSelectedValueActivity) activity).setDepartmentResponse(departmentResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setDepartmentResponse(departmentResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setDepartmentResponse(departmentResponseResponse.body());
                        }
                    }
                });
    }

    /**
     * Api calling for Listing the Grades.
     *
     * @param departmentId Department Id of the particular Department.
     * @param status       Status of the Grades to list.
     * @param activity     Activity from which Api is calling.
     */
    public static void listingGrade(int departmentId, int status,
                                    final Activity activity) {
        // Lists a department's grades with the same structure as listingDepartment. The three
        // course screens receive the result through setCourseResponse.
        // ChangeSelectedValueActivity, SelectedStudyValueActivity and AssignStudyValueActivity
        // receive it through setGradeResponse.
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();

        // As in listingDepartment, the "loading" dialog is skipped only for IntermediateActivity_.
        // Both callbacks still call hideProgressDialog for every caller.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");

        // Calling web service
        RestTools.get().getGrade(departmentId, status).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<GradeResponse>>() {
                    @Override
                    public void onCompleted() {
                        // Logging only. Any change that must run after every outcome belongs in
                        // both onNext and onError, because onCompleted does not run after an
                        // error.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // After the dialog is hidden, the three course screens and three selection
                        // screens each receive a new empty GradeResponse. IntermediateActivity_
                        // and LandingActivity_ are not handled on error, so their stored grade is
                        // left unchanged.
                        baseActivity.hideProgressDialog();

                        // Setting data to adapter
                        if (activity.getClass().getSimpleName().equals(CourseListActivity_.class.getSimpleName())) {
                            ((CourseListActivity) activity).setCourseResponse(new GradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(ChooseCourseActivity_.class.getSimpleName())) {
                            ((ChooseCourseActivity) activity).setCourseResponse(new GradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(AssignmentChooseCourseActivity_.class.getSimpleName())) {
                            ((AssignmentChooseCourseActivity) activity).setCourseResponse(new GradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(ChangeSelectedValueActivity_.class.getSimpleName())) {
                            ((ChangeSelectedValueActivity) activity).setGradeResponse(new GradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setGradeResponse(new GradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setGradeResponse(new GradeResponse());
                        }

                    }

                    @Override
                    public void onNext(Response<GradeResponse> courseResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // Here the dialog is hidden before the body is logged, the reverse of
                        // listingDepartment. The order has no effect on what the screens receive.
                        baseActivity.hideProgressDialog();

                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(courseResponseResponse.body()));

                        // Setting data to adapter
                        if (activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {
                            // The first grade becomes the default. It is stored in
                            // LGConstants.selectedGradeData, persisted under "SelectedGradeValue",
                            // and then IntermediateActivity_.setSelectedValue is called. A null
                            // body or an empty list does nothing, so the screen is not called
                            // back.
                            if (courseResponseResponse.body() != null && courseResponseResponse.body().getData() != null
                                    && !courseResponseResponse.body().getData().isEmpty()) {
                                LGConstants.selectedGradeData = courseResponseResponse.body().getData().get(0);
                                LGSharedPreferences.setResponsePreference(LGConstants.selectedGradeData, "SelectedGradeValue");
                                ((IntermediateActivity) activity).setSelectedValue(activity);
                            }
                        } else if (activity.getClass().getSimpleName().equals(LandingActivity_.class.getSimpleName())
                                || activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {
                            // For LandingActivity_, the first grade is stored and persisted
                            // exactly as above, but no screen method is called. A body with an
                            // empty data list leaves the previous grade in place.
                            if (courseResponseResponse.body() != null && courseResponseResponse.body().getData() != null
                                    && !courseResponseResponse.body().getData().isEmpty()) {
                                LGConstants.selectedGradeData = courseResponseResponse.body().getData().get(0);
                                LGSharedPreferences.setResponsePreference(LGConstants.selectedGradeData, "SelectedGradeValue");
                            }
                        } else if (activity.getClass().getSimpleName().equals(CourseListActivity_.class.getSimpleName())) {
                            ((CourseListActivity) activity).setCourseResponse(courseResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(ChooseCourseActivity_.class.getSimpleName())) {
                            ((ChooseCourseActivity) activity).setCourseResponse(courseResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AssignmentChooseCourseActivity_.class.getSimpleName())) {
                            ((AssignmentChooseCourseActivity) activity).setCourseResponse(courseResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(ChangeSelectedValueActivity_.class.getSimpleName())) {
                            ((ChangeSelectedValueActivity) activity).setGradeResponse(courseResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setGradeResponse(courseResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setGradeResponse(courseResponseResponse.body());
                        }
                    }
                });
    }


    /**
     * Api calling for Listing the Divisions.
     *
     * @param gradeId    Grade Id of the particular Grade.
     * @param status     Status of the Divisions to list.
     * @param activity   Activity from which Api is calling.
     */
    public static void listingDivision(int gradeId, int status,
                                       final Activity activity) {
        // Lists a grade's divisions. The two division choosers, ChangeSelectedValueActivity and
        // AddPhotoContestParaticipantActivity receive the DivisionResponse. IntermediateActivity_
        // and LandingActivity_ take the first division as the default.
        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();

        // The same dialog rule as the other hierarchy methods applies: no dialog for
        // IntermediateActivity_, and hideProgressDialog is still called in both callbacks.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");

        // Calling web service
        RestTools.get().getDivision(gradeId, status).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<DivisionResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged only when LogFlag.bLogOn is set, and the message is
                        // the throwable's toString().
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // Hiding comes first so the dialog does not stay on screen whichever
                        // branch below runs, including when none matches.
                        baseActivity.hideProgressDialog();
                        // The chooser screens and these two screens get an empty DivisionResponse
                        // on failure.
                        if (activity.getClass().getSimpleName().equals(ChangeSelectedValueActivity_.class.getSimpleName())) {
                            ((ChangeSelectedValueActivity) activity).setDivisionResponse(new DivisionResponse());
                        } else if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName())) {
                            ((AddPhotoContestParaticipantActivity) activity).setDivisionResponse(new DivisionResponse());
                        } else if (activity.getClass().getSimpleName().equals(ChooseDivisionActivity_.class.getSimpleName())) {
                            ((ChooseDivisionActivity) activity).setDivisionResponse(new DivisionResponse());
                        } else if (activity.getClass().getSimpleName().equals(AssignmentChooseDivisionActivity_.class.getSimpleName())) {
                            ((AssignmentChooseDivisionActivity) activity).setDivisionResponse(new DivisionResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<DivisionResponse> divisionResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // Dialog removal happens before any branch, so callers that match no
                        // branch, such as a screen not listed here, still see the dialog go away.
                        baseActivity.hideProgressDialog();

                        // String.valueOf makes this log safe when body() is null on a non-success
                        // status.
                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(divisionResponseResponse.body()));

                        // Setting data to adapter
                        if (activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {
                            // With divisions [D1, D2], D1 becomes
                            // LGConstants.selectedDivisionData, is saved under
                            // "SelectedDivisionValue", and
                            // IntermediateActivity_.setSelectedValue(activity) is then called. A
                            // null body or empty list skips all three steps.
                            if (divisionResponseResponse.body() != null && divisionResponseResponse.body().getData() != null
                                    && !divisionResponseResponse.body().getData().isEmpty()) {
                                // The static field is written before the preference, so
                                // setSelectedValue, called afterwards, sees both the field and the
                                // persisted value already updated.
                                LGConstants.selectedDivisionData = divisionResponseResponse.body().getData().get(0);
                                LGSharedPreferences.setResponsePreference(LGConstants.selectedDivisionData, "SelectedDivisionValue");
                                ((IntermediateActivity) activity).setSelectedValue(activity);
                            }
                        } else if (activity.getClass().getSimpleName().equals(LandingActivity_.class.getSimpleName()) || activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName())) {
                            // LandingActivity_ only updates the stored default division. No method
                            // of that screen is called, and a null or empty result leaves the
                            // previous division in place.
                            if (divisionResponseResponse.body() != null && divisionResponseResponse.body().getData() != null
                                    && !divisionResponseResponse.body().getData().isEmpty()) {
                                LGConstants.selectedDivisionData = divisionResponseResponse.body().getData().get(0);
                                LGSharedPreferences.setResponsePreference(LGConstants.selectedDivisionData, "SelectedDivisionValue");
                            }
                        } else if (activity.getClass().getSimpleName().equals(ChooseDivisionActivity_.class.getSimpleName())) {
                            ((ChooseDivisionActivity) activity).setDivisionResponse(divisionResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AssignmentChooseDivisionActivity_.class.getSimpleName())) {
                            ((AssignmentChooseDivisionActivity) activity).setDivisionResponse(divisionResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(ChangeSelectedValueActivity_.class.getSimpleName())) {
                            ((ChangeSelectedValueActivity) activity).setDivisionResponse(divisionResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName())) {
                            ((AddPhotoContestParaticipantActivity) activity).setDivisionResponse(divisionResponseResponse.body());
                        }
                    }
                });
    }

    /**
     * Web service calling for getting users list.
     *
     * @param getUser  Object of GetUser.
     * @param activity Activity from which service is calling.
     */
    public static void listingUsers(GetUser getUser, final Activity activity) {
        // Fetches users matching the GetUser filter. This and the following user and attendance
        // methods show the dialog for every caller, with text from the R.string.loading resource,
        // and show it before RestTools.init() rather than after.
        final BaseActivity baseActivity = (BaseActivity) activity;
        // getResources().getString resolves the loading text for the device's current
        // configuration, unlike the fixed "loading" literal used by the hierarchy methods.
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getUsers(getUser).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the dialog is hidden before the error is logged, the reverse of the
                        // hierarchy methods. Either way it is cleared before any screen setter
                        // runs.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // Four named screens receive a new empty UserResponse.
                        // AddPhotoContestParaticipantActivity takes it through setUserResponse
                        // rather than setResponse.
                        if (activity.getClass().getSimpleName().equals(AllUserListActivity_.class.getSimpleName())) {
                            ((AllUserListActivity) activity).setResponse(new UserResponse());
                        } else if (activity.getClass().getSimpleName().equals(StudentListActivity_.class.getSimpleName())) {
                            ((StudentListActivity) activity).setResponse(new UserResponse());
                        } else if (activity.getClass().getSimpleName().equals(StaffListActivity_.class.getSimpleName())) {
                            ((StaffListActivity) activity).setResponse(new UserResponse());
                        } else if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName())) {
                            ((AddPhotoContestParaticipantActivity) activity).setUserResponse(new UserResponse());
                        } else {
                            // Any caller not named above falls through to
                            // LGSelectionUtils.setStudentListAdapter. This method therefore also
                            // serves screens that are not named here, and they get a non-null
                            // empty response on failure.
                            LGSelectionUtils.setStudentListAdapter(activity, new UserResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<UserResponse> userResponse) {

                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // Hidden before dispatch, so the dialog is gone even for callers that go
                        // to the generic adapter branch.
                        baseActivity.hideProgressDialog();

                        // onNext tests the four named screens in a different order from onError.
                        // Since each simple name is distinct, at most one branch can match, and
                        // the order does not change which one runs.
                        if (activity.getClass().getSimpleName().equals(StudentListActivity_.class.getSimpleName())) {
                            ((StudentListActivity) activity).setResponse(userResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(StaffListActivity_.class.getSimpleName())) {
                            ((StaffListActivity) activity).setResponse(userResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AllUserListActivity_.class.getSimpleName())) {
                            ((AllUserListActivity) activity).setResponse(userResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName())) {
                            ((AddPhotoContestParaticipantActivity) activity).setUserResponse(userResponse.body());
                        } else {

                            // The body is handed to the helper unchanged, so for a non-success
                            // HTTP status it receives null here rather than the empty UserResponse
                            // used on error.
                            LGSelectionUtils.setStudentListAdapter(activity, userResponse.body());
                        }
                    }
                });
    }


    /**
     * Web service calling for getting user list by Designation.
     *
     * @param getUser  Object of GetUser.
     * @param activity Activity from which service is calling.
     */
    public static void getUserGroupByDesigination(GetUser getUser, final Activity activity) {
        // Fetches users grouped by designation. Both callbacks cast to
        // AllUserListByDesiginationActivity without a name check. Calling this from any other
        // activity therefore ends in a ClassCastException on the main thread once the request
        // finishes, after the dialog has already been hidden.
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getUserGroupByDesigination(getUser).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserGroupByDesiginationResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because the dialog is hidden before the cast below, a ClassCastException
                        // there still leaves no dialog on screen.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        ((AllUserListByDesiginationActivity) activity).setResponse(new UserGroupByDesiginationResponse());
                    }

                    @Override
                    public void onNext(Response<UserGroupByDesiginationResponse> userGroupByDesiginationResponseResponse) {

                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // On success the screen receives body(), which is null for a non-success
                        // status, while the error path above passes a new empty
                        // UserGroupByDesiginationResponse.
                        baseActivity.hideProgressDialog();
                        ((AllUserListByDesiginationActivity) activity).setResponse(userGroupByDesiginationResponseResponse.body());
                    }
                });
    }


    /**
     * Web service calling for getting parent list.
     *
     * @param getUser  Object of GetUser.
     * @param activity Activity from which service is calling.
     */
    public static void listingParent(GetUser getUser, final Activity activity) {
        // Lists parent users for the GetUser filter. AllUserListActivity_ is matched by simple
        // name, and every other caller is cast to ParentListActivity. The activity must therefore
        // be one of those two, or the callback throws ClassCastException.
        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getParentUsers(getUser).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        // Only this error log is gated by LogFlag.bLogOn. The dialog has already
                        // been hidden on the line above, whatever the flag is.
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        // The same two-way split is used on error, with new empty UserResponse
                        // objects, so both screens get a non-null response when the request fails.
                        if (activity.getClass().getSimpleName().equals(AllUserListActivity_.class.getSimpleName())) {
                            ((AllUserListActivity) activity).setResponse(new UserResponse());
                        } else {
                            ((ParentListActivity) activity).setResponse(new UserResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<UserResponse> userResponse) {

                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // Hidden before the two-way split, so the dialog is cleared even if the
                        // ParentListActivity cast below throws.
                        baseActivity.hideProgressDialog();

                        // AllUserListActivity_ is given the body that was returned.
                        if (activity.getClass().getSimpleName().equals(AllUserListActivity_.class.getSimpleName())) {
                            ((AllUserListActivity) activity).setResponse(userResponse.body());
                        } else {
                            ((ParentListActivity) activity).setResponse(userResponse.body());
                        }

                    }
                });
    }

    /**
     * Web service calling for getting Staff list.
     *
     * @param getAttendanceStaffUser  Object of GetAttendanceStaffUser.
     * @param activity Activity from which service is calling.
     */
    public static void listingAttenanceStaff(GetAttendanceStaffUser getAttendanceStaffUser, final Activity activity) {
        // Loads the staff roster for attendance. Both outcomes go to
        // LGSelectionUtils.setStudentListAdapter whatever the calling screen, so there is no
        // simple-name dispatch in this method.
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getAttenanceStaff(getAttendanceStaffUser).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is cleared before the adapter helper is given an empty
                        // UserResponse, so a failure shows an empty list rather than a stuck
                        // dialog.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // A new empty UserResponse is passed rather than null, so the helper gets
                        // a real object on failure, unlike onNext, which can pass a null body.
                        LGSelectionUtils.setStudentListAdapter(activity, new UserResponse());
                    }

                    @Override
                    public void onNext(Response<UserResponse> userResponse) {

                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // Hidden first, then the adapter helper runs with body(), which may be
                        // null when the server returned an error status.
                        baseActivity.hideProgressDialog();

                        // The adapter is filled with the returned body.
                        LGSelectionUtils.setStudentListAdapter(activity, userResponse.body());

                    }
                });
    }

    /**
     * Web service calling for getting Staff list grouped by designation.
     *
     * @param getAttendanceStaffUser  Object of GetAttendanceStaffUser.
     * @param activity Activity from which service is calling.
     */
    public static void listingAttenanceStaffGroup(GetAttendanceStaffUser getAttendanceStaffUser, final Activity activity) {
        // Sends the same GetAttendanceStaffUser request type as listingAttenanceStaff, but to
        // groupAttendanceStaffUser, and receives designation groups. These are delivered only to
        // StaffAddAttendanceGroupActivity, through an unconditional cast.
        // listingShiftAttenanceStaff below differs only in calling groupShiftAttendanceStaffUser.
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().groupAttendanceStaffUser(getAttendanceStaffUser).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserGroupByDesiginationResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the group screen receives a new empty
                        // UserGroupByDesiginationResponse after the dialog is hidden. A caller
                        // that is not a StaffAddAttendanceGroupActivity fails the cast with a
                        // ClassCastException.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((StaffAddAttendanceGroupActivity) activity).setResponse(new UserGroupByDesiginationResponse());
                    }

                    @Override
                    public void onNext(Response<UserGroupByDesiginationResponse> userResponse) {

                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // The body goes to the same setter as the empty error response, so
                        // StaffAddAttendanceGroupActivity must accept both an empty object and
                        // null.
                        baseActivity.hideProgressDialog();

                        ((StaffAddAttendanceGroupActivity) activity).setResponse(userResponse.body());
                    }
                });
    }

    /**
     * Web service calling for getting students list.
     *
     * @param getAttendanceUser  Object of GetAttendanceUser.
     * @param activity Activity from which service is calling.
     */
    public static void listingAttenanceUsers(GetAttendanceUser getAttendanceUser, final Activity activity) {
        // Loads the student roster for marking attendance. Both callbacks cast to
        // AddAttendanceActivity without a name check, so this must be called from that screen or
        // the callback throws ClassCastException.
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getAttenanceUser(getAttendanceUser).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This onError has no log call at all, unlike the other methods, so a
                        // failure of this request is not logged even when LogFlag.bLogOn is set.
                        // The screen gets a new empty UserResponse.
                        baseActivity.hideProgressDialog();
                        ((AddAttendanceActivity) activity).setStudentResponse(new UserResponse());
                    }

                    @Override
                    public void onNext(Response<UserResponse> userResponse) {

                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // Hidden before the cast and setter, so the dialog is removed on every
                        // successful response, including one with a null body.
                        baseActivity.hideProgressDialog();

                        ((AddAttendanceActivity) activity).setStudentResponse(userResponse.body());
                    }
                });
    }

    /**
     * Web service calling for getting students list.
     *
     * @param getShiftAttendanceUser  Object of GetShiftAttendanceUser.
     * @param activity Activity from which service is calling.
     */
    public static void listingShiftAttenanceUsers(GetShiftAttendanceUser getShiftAttendanceUser, final Activity activity) {
        // The shift-attendance counterpart of listingAttenanceUsers. It sends a
        // GetShiftAttendanceUser to getShiftAttendanceUser and, in both callbacks, unconditionally
        // casts the caller to AddShiftAttendanceActivity.
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().getShiftAttendanceUser(getShiftAttendanceUser).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike listingAttenanceUsers, this error path logs the throwable before
                        // handing AddShiftAttendanceActivity a new empty UserResponse.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((AddShiftAttendanceActivity) activity).setStudentResponse(new UserResponse());
                    }

                    @Override
                    public void onNext(Response<UserResponse> userResponse) {

                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // The screen receives body() through the same setStudentResponse used for
                        // the empty error response, so it must accept an empty object and a null
                        // body alike.
                        baseActivity.hideProgressDialog();

                        ((AddShiftAttendanceActivity) activity).setStudentResponse(userResponse.body());
                    }
                });
    }

    /**
     * Web service calling for getting Staff list grouped by designation.
     *
     * @param getAttendanceStaffUser  Object of GetAttendanceStaffUser.
     * @param activity Activity from which service is calling.
     */
    public static void listingShiftAttenanceStaff(GetAttendanceStaffUser getAttendanceStaffUser, final Activity activity) {
        // The shift counterpart of listingAttenanceStaffGroup. It uses the same request and
        // response types and the same unconditional StaffAddAttendanceGroupActivity cast, but
        // calls the groupShiftAttendanceStaffUser endpoint.
        final BaseActivity baseActivity = (BaseActivity) activity;

        baseActivity.showProgressDialog(activity.getResources().getString(R.string.loading));
        RestTools.init();
        RestTools.get().groupShiftAttendanceStaffUser(getAttendanceStaffUser).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserGroupByDesiginationResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error handling matches listingAttenanceStaffGroup: hide the dialog,
                        // log if enabled, then give the group screen an empty
                        // UserGroupByDesiginationResponse.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((StaffAddAttendanceGroupActivity) activity).setResponse(new UserGroupByDesiginationResponse());
                    }

                    @Override
                    public void onNext(Response<UserGroupByDesiginationResponse> userResponse) {

                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // As in listingAttenanceStaffGroup, the group screen gets body() directly,
                        // with no null check on this side.
                        baseActivity.hideProgressDialog();

                        ((StaffAddAttendanceGroupActivity) activity).setResponse(userResponse.body());
                    }
                });
    }

    /**
     * Api calling for Listing the Subjects.
     *
     * @param gradeId      Grade Id of the particular Grade.
     * @param status       Status of the Subjects to list.
     * @param activity     Activity from which Api is calling.
     */
    public static void listingSubjectGrade(int gradeId, int status,
                                           final Activity activity) {
        // This overload asks for every subject mapping of the grade. The overload that also
        // takes divisionId narrows the request to one division.
        final BaseActivity baseActivity = (BaseActivity) activity;
        // The dialog below is skipped for IntermediateActivity_, and that screen is not among the
        // receivers either. A call from it therefore gets neither a dialog nor a result from this
        // method.
        RestTools.init();

        // The fixed "loading" text is used here, as in the other hierarchy methods, rather than
        // the R.string.loading resource.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");

        // Calling web service
        RestTools.get().getSubjectGradeMapping(gradeId, status).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<SubjectGradeResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // Hiding before dispatch keeps the dialog from staying visible for callers
                        // that match none of the seven branches below.
                        baseActivity.hideProgressDialog();
                        // Every subject screen gets an empty SubjectGradeResponse on failure.
                        // LiveRoomListActivity_ is matched here, but the overload that takes
                        // divisionId does not match it.
                        if (activity.getClass().getSimpleName().equals(SubjectListActivity_.class.getSimpleName())) {
                            ((SubjectListActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(QuestionBankSubjectsActivity_.class.getSimpleName())) {
                            ((QuestionBankSubjectsActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(HourlyAttendanceSubjectsActivity_.class.getSimpleName())) {
                            ((HourlyAttendanceSubjectsActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        }
                        else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        }
                        else if (activity.getClass().getSimpleName().equals(AddExamSubjectActivity_.class.getSimpleName())) {
                            ((AddExamSubjectActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        }else if (activity.getClass().getSimpleName().equals(LiveRoomListActivity_.class.getSimpleName())) {
                            ((LiveRoomListActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<SubjectGradeResponse> subjectGradeResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // As in listingGrade, the dialog is hidden before the body is logged. A
                        // matched screen then receives the body, which may be null for a
                        // non-success status.
                        baseActivity.hideProgressDialog();
                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(subjectGradeResponseResponse.body()));

                        // The same seven screens as in onError receive the body through
                        // setSubjectResponse. Every screen that can get a result here also gets an
                        // empty SubjectGradeResponse on failure, rather than no callback.
                        if (activity.getClass().getSimpleName().equals(SubjectListActivity_.class.getSimpleName())) {
                            ((SubjectListActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(QuestionBankSubjectsActivity_.class.getSimpleName())) {
                            ((QuestionBankSubjectsActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(HourlyAttendanceSubjectsActivity_.class.getSimpleName())) {
                            ((HourlyAttendanceSubjectsActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        }
                        else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        }
                        else if (activity.getClass().getSimpleName().equals(AddExamSubjectActivity_.class.getSimpleName())) {
                            ((AddExamSubjectActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        }
                        else if (activity.getClass().getSimpleName().equals(LiveRoomListActivity_.class.getSimpleName())) {
                            ((LiveRoomListActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        }
                    }
                });
    }


    /**
     * Api calling for Listing the Subjects.
     *
     * @param gradeId      Grade Id of the particular Grade.
     * @param divisionId   Division Id of the particular Division.
     * @param status       Status of the Subjects to list.
     * @param activity     Activity from which Api is calling.
     */
    public static void listingSubjectGrade(int gradeId, int divisionId, int status,
                                           final Activity activity) {
        // This overload adds divisionId and calls the endpoint that filters by grade and division.
        // Callers that need all subjects of the grade should use the overload without it.
        final BaseActivity baseActivity = (BaseActivity) activity;
        // Apart from the endpoint and the extra divisionId argument, dialog handling and dispatch
        // mirror the grade-only overload for the six screens both of them name.
        RestTools.init();

        // IntermediateActivity_ gets no dialog here and, as in the other overload, is not among
        // the receivers, so it is not called back.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");

        // Calling web service
        RestTools.get().getSubjectGradeMappingByGradeAndDivision(gradeId, divisionId, status).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<SubjectGradeResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // Hidden before the six-way dispatch, so an unlisted caller such as
                        // LiveRoomListActivity_ still has its dialog cleared on failure, even
                        // though it gets no empty response.
                        baseActivity.hideProgressDialog();
                        // A new empty SubjectGradeResponse per matched screen keeps the failure
                        // path on the same setter as success, with a non-null argument.
                        if (activity.getClass().getSimpleName().equals(SubjectListActivity_.class.getSimpleName())) {
                            ((SubjectListActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(QuestionBankSubjectsActivity_.class.getSimpleName())) {
                            ((QuestionBankSubjectsActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(HourlyAttendanceSubjectsActivity_.class.getSimpleName())) {
                            ((HourlyAttendanceSubjectsActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        }
                        else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        }
                        else if (activity.getClass().getSimpleName().equals(AddExamSubjectActivity_.class.getSimpleName())) {
                            ((AddExamSubjectActivity) activity).setSubjectResponse(new SubjectGradeResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<SubjectGradeResponse> subjectGradeResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // The dialog is cleared before logging and dispatch. Callers outside the
                        // six names below see the dialog vanish with no data delivered.
                        baseActivity.hideProgressDialog();

                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(subjectGradeResponseResponse.body()));


                        // Dispatch here covers six screens, in the same order as onError. A body
                        // that is null on a non-success status reaches the matched screen
                        // unchanged.
                        if (activity.getClass().getSimpleName().equals(SubjectListActivity_.class.getSimpleName())) {
                            ((SubjectListActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(QuestionBankSubjectsActivity_.class.getSimpleName())) {
                            ((QuestionBankSubjectsActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(HourlyAttendanceSubjectsActivity_.class.getSimpleName())) {
                            ((HourlyAttendanceSubjectsActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        }
                        else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        }
                        else if (activity.getClass().getSimpleName().equals(AddExamSubjectActivity_.class.getSimpleName())) {
                            ((AddExamSubjectActivity) activity).setSubjectResponse(subjectGradeResponseResponse.body());
                        }
                    }
                });
    }

    /**
     * Api calling for Listing Chapters.
     *
     * @param gradeId            Grade Id of the particular Grade.
     * @param subjectId          Subject Id of the particular Subject.
     * @param status             Status of the Chapters to list.
     * @param activity           Activity from which Api is calling.
     */
    public static void listingChapter(int gradeId, int subjectId, int status,
                                      final Activity activity) {
        // subjectId is the subject's own id, as callers pass it, not a subject-to-grade mapping.
        final BaseActivity baseActivity = (BaseActivity) activity;
        // Lists chapters for a subject within a grade. The result goes to ChapterListActivity_,
        // SelectedStudyValueActivity_ or AssignStudyValueActivity_ through setChapterResponse.
        RestTools.init();
        // The dialog is skipped for IntermediateActivity_, which is not a receiver of this method,
        // so that caller gets neither a dialog nor a result.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");

        // Calling web service
        RestTools.get().getChapter(gradeId, subjectId, status).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<ChapterResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // On failure only SelectedStudyValueActivity_ and
                        // AssignStudyValueActivity_ get an empty ChapterResponse.
                        // ChapterListActivity_ is matched only in onNext, so on error it sees just
                        // the dialog disappear.
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setChapterResponse(new ChapterResponse());
                        }
                        else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setChapterResponse(new ChapterResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<ChapterResponse> chapterResponseResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // Hidden before the body is logged and dispatched, consistent with the
                        // other hierarchy methods.
                        baseActivity.hideProgressDialog();

                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(chapterResponseResponse.body()));

                        // Three screens are checked here, one more than in onError. Each matched
                        // screen receives body(), which is null for a non-success status.
                        if (activity.getClass().getSimpleName().equals(ChapterListActivity_.class.getSimpleName())) {
                            ((ChapterListActivity) activity).setChapterResponse(chapterResponseResponse.body());
                        } else if (activity.getClass().getSimpleName().equals(SelectedStudyValueActivity_.class.getSimpleName())) {
                            ((SelectedStudyValueActivity) activity).setChapterResponse(chapterResponseResponse.body());
                        }
                        else if (activity.getClass().getSimpleName().equals(AssignStudyValueActivity_.class.getSimpleName())) {
                            ((AssignStudyValueActivity) activity).setChapterResponse(chapterResponseResponse.body());
                        }
                    }
                });
    }

    /**
     * Api calling for Listing Faculty by Grade and Subject.
     *
     * @param gradeId            Grade Id of the particular Grade.
     * @param subjectId          Subject Id of the particular Subject.
     * @param activity           Activity from which Api is calling.
     */
    public static void listingSubjectFaculty(int gradeId, int subjectId,
                                             final Activity activity) {
        // Lists the faculty for a subject in a grade. The result arrives as a UserResponse and is
        // delivered only to SubjectFacultyActivity_. Any other caller sees the dialog shown and
        // hidden but receives no data.
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();
        // The dialog is skipped for IntermediateActivity_ as in the other hierarchy methods. Since
        // that screen is not a receiver here, it gets no callback either.
        if (!activity.getClass().getSimpleName().equals(IntermediateActivity_.class.getSimpleName()))
            baseActivity.showProgressDialog("loading");

        // Calling web service
        RestTools.get().getSubjectFaculty(gradeId, subjectId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());

                        // This error path hides the progress dialog and hands
                        // SubjectFacultyActivity_ an empty UserResponse.
                        baseActivity.hideProgressDialog();
                        if (activity.getClass().getSimpleName().equals(SubjectFacultyActivity_.class.getSimpleName())) {
                            ((SubjectFacultyActivity) activity).setResponse(new UserResponse());
                        }
                    }

                    @Override
                    public void onNext(Response<UserResponse> userResponse) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");

                        // The dialog is cleared before the body is logged and before the single
                        // name check, so it is removed even when the caller is not
                        // SubjectFacultyActivity_.
                        baseActivity.hideProgressDialog();

                        if (LogFlag.bLogOn)
                            Log.d(TAG, String.valueOf(userResponse.body()));

                        // SubjectFacultyActivity_ receives body() through the same setResponse
                        // used for the empty error response, so a null body on a non-success
                        // status reaches it unchanged.
                        if (activity.getClass().getSimpleName().equals(SubjectFacultyActivity_.class.getSimpleName())) {
                            ((SubjectFacultyActivity) activity).setResponse(userResponse.body());
                        }
                    }
                });
    }
}
