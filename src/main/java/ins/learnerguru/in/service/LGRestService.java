/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation. Each method builds one request from its annotation path: @Path arguments fill
 * the braces, @Body objects are serialized by the instance's converter, and @Part values are sent
 * as multipart form parts. Each method returns an RxJava 1 Observable of a Retrofit Response, so
 * nothing is sent until subscription. A non-2xx reply arrives through onNext with isSuccessful()
 * false, while transport or parsing failures reach onError. Relative paths resolve under the base
 * URL's path; the two paths that start with a slash resolve from the host root.
 */
package ins.learnerguru.in.service;

import ins.learnerguru.in.newpojo.lgresponse.LGActivityResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGChapterResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGGradeResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGStudyGuideResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGSubjectResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGWorksheetResponse;
import ins.learnerguru.in.newpojo.request.AddAcademicCalender;
import ins.learnerguru.in.newpojo.request.AddAccountPayment;
import ins.learnerguru.in.newpojo.request.AddAccountReceipt;
import ins.learnerguru.in.newpojo.request.AddAchievements;
import ins.learnerguru.in.newpojo.request.AddActivities;
import ins.learnerguru.in.newpojo.request.AddAssignment;
import ins.learnerguru.in.newpojo.request.AddAttendance;
import ins.learnerguru.in.newpojo.request.AddDailyHappening;
import ins.learnerguru.in.newpojo.request.AddDiary;
import ins.learnerguru.in.newpojo.request.AddEvent;
import ins.learnerguru.in.newpojo.request.AddHourlyAttendance;
import ins.learnerguru.in.newpojo.request.AddNews;
import ins.learnerguru.in.newpojo.request.AddPhotoContestParticipants;
import ins.learnerguru.in.newpojo.request.AddShiftAttendance;
import ins.learnerguru.in.newpojo.request.AddSkills;
import ins.learnerguru.in.newpojo.request.AddSkillsMaster;
import ins.learnerguru.in.newpojo.request.AddStaffAttendance;
import ins.learnerguru.in.newpojo.request.AddStudyGuide;
import ins.learnerguru.in.newpojo.request.AddSubstituteStaff;
import ins.learnerguru.in.newpojo.request.AddWorksheet;
import ins.learnerguru.in.newpojo.request.ChangePasswordRequest;
import ins.learnerguru.in.newpojo.request.DeleteStudy;
import ins.learnerguru.in.newpojo.request.GetAbsenteesSummary;
import ins.learnerguru.in.newpojo.request.GetAccountPayment;
import ins.learnerguru.in.newpojo.request.GetAccountReceipt;
import ins.learnerguru.in.newpojo.request.GetAchievements;
import ins.learnerguru.in.newpojo.request.GetAchievementsSummary;
import ins.learnerguru.in.newpojo.request.GetActivities;
import ins.learnerguru.in.newpojo.request.GetAdminAssignment;
import ins.learnerguru.in.newpojo.request.GetAdminDiary;
import ins.learnerguru.in.newpojo.request.GetAssignment;
import ins.learnerguru.in.newpojo.request.GetAttendance;
import ins.learnerguru.in.newpojo.request.GetAttendanceStaffUser;
import ins.learnerguru.in.newpojo.request.GetAttendanceSummary;
import ins.learnerguru.in.newpojo.request.GetAttendanceUser;
import ins.learnerguru.in.newpojo.request.GetAvailableStaff;
import ins.learnerguru.in.newpojo.request.GetDailyActivity;
import ins.learnerguru.in.newpojo.request.GetDiary;
import ins.learnerguru.in.newpojo.request.GetExperience;
import ins.learnerguru.in.newpojo.request.GetFeesReceiptSummary;
import ins.learnerguru.in.newpojo.request.GetHomeRecent;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendance;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendanceSummary;
import ins.learnerguru.in.newpojo.request.GetHourlyAttendanceUser;
import ins.learnerguru.in.newpojo.request.GetHouseMember;
import ins.learnerguru.in.newpojo.request.GetLiveRoom;
import ins.learnerguru.in.newpojo.request.GetPendingAttendance;
import ins.learnerguru.in.newpojo.request.GetPendingFeesSummary;
import ins.learnerguru.in.newpojo.request.GetQRUser;
import ins.learnerguru.in.newpojo.request.GetQualifications;
import ins.learnerguru.in.newpojo.request.GetQuestions;
import ins.learnerguru.in.newpojo.request.GetShiftAttendance;
import ins.learnerguru.in.newpojo.request.GetShiftAttendanceSummary;
import ins.learnerguru.in.newpojo.request.GetShiftAttendanceUser;
import ins.learnerguru.in.newpojo.request.GetShiftPendingAttendance;
import ins.learnerguru.in.newpojo.request.GetSkillSummary;
import ins.learnerguru.in.newpojo.request.GetSkills;
import ins.learnerguru.in.newpojo.request.GetSmsList;
import ins.learnerguru.in.newpojo.request.GetStaffAttendance;
import ins.learnerguru.in.newpojo.request.GetStudyByReference;
import ins.learnerguru.in.newpojo.request.GetSubstituteSummary;
import ins.learnerguru.in.newpojo.request.GetSubstitutes;
import ins.learnerguru.in.newpojo.request.GetTimetable;
import ins.learnerguru.in.newpojo.request.GetUser;
import ins.learnerguru.in.newpojo.request.GetUserSkills;
import ins.learnerguru.in.newpojo.request.GetUserSmsList;
import ins.learnerguru.in.newpojo.request.LoginRequest;
import ins.learnerguru.in.newpojo.request.NotifyHoliday;
import ins.learnerguru.in.newpojo.request.RemoveSubstituteStaff;
import ins.learnerguru.in.newpojo.request.ReplyDiary;
import ins.learnerguru.in.newpojo.request.RequestPassword;
import ins.learnerguru.in.newpojo.request.UpdateDailyHappening;
import ins.learnerguru.in.newpojo.request.UpdateEvent;
import ins.learnerguru.in.newpojo.request.UpdateNews;
import ins.learnerguru.in.newpojo.request.UpdateProfileImage;
import ins.learnerguru.in.newpojo.request.UserHourlyAttendance;
import ins.learnerguru.in.newpojo.request.board.AddBoard;
import ins.learnerguru.in.newpojo.request.board.EditBoard;
import ins.learnerguru.in.newpojo.request.board.GetBoard;
import ins.learnerguru.in.newpojo.request.exam.AddExam;
import ins.learnerguru.in.newpojo.request.exam.AddExamSubject;
import ins.learnerguru.in.newpojo.request.exam.RemoveExamSubject;
import ins.learnerguru.in.newpojo.request.mark.GenerateMark;
import ins.learnerguru.in.newpojo.request.mark.UpdateMark;
import ins.learnerguru.in.newpojo.request.photofeed.AddPhotoFeedRequest;
import ins.learnerguru.in.newpojo.response.AcademicYearResponse;
import ins.learnerguru.in.newpojo.response.AccountPaymentResponse;
import ins.learnerguru.in.newpojo.response.AccountReceiptResponse;
import ins.learnerguru.in.newpojo.response.AccountRegisterResponse;
import ins.learnerguru.in.newpojo.response.AccountTypeResponse;
import ins.learnerguru.in.newpojo.response.AchievementsResponse;
import ins.learnerguru.in.newpojo.response.AchievementsSummaryResponse;
import ins.learnerguru.in.newpojo.response.ActivitiesResponse;
import ins.learnerguru.in.newpojo.response.AssignmentResponse;
import ins.learnerguru.in.newpojo.response.AttendanceResponse;
import ins.learnerguru.in.newpojo.response.AttendanceTimetableResponse;
import ins.learnerguru.in.newpojo.response.BirthdayResponse;
import ins.learnerguru.in.newpojo.response.BoardResponse;
import ins.learnerguru.in.newpojo.response.BoardingPointsListResponse;
import ins.learnerguru.in.newpojo.response.BusRouteResponse;
import ins.learnerguru.in.newpojo.response.BusUsersResponse;
import ins.learnerguru.in.newpojo.response.CalendarResponse;
import ins.learnerguru.in.newpojo.response.ChapterResponse;
import ins.learnerguru.in.newpojo.response.ClubListResponse;
import ins.learnerguru.in.newpojo.response.ClubMemberResponse;
import ins.learnerguru.in.newpojo.response.DailyActivityResponse;
import ins.learnerguru.in.newpojo.response.DailyHappeningIconResponse;
import ins.learnerguru.in.newpojo.response.DailyHappeningResponse;
import ins.learnerguru.in.newpojo.response.DepartmentResponse;
import ins.learnerguru.in.newpojo.response.DiaryDetailsResponse;
import ins.learnerguru.in.newpojo.response.DiaryResponse;
import ins.learnerguru.in.newpojo.response.DivisionResponse;
import ins.learnerguru.in.newpojo.response.EventResponse;
import ins.learnerguru.in.newpojo.response.ExamGradeResponse;
import ins.learnerguru.in.newpojo.response.ExamResponse;
import ins.learnerguru.in.newpojo.response.ExamSubjectResponse;
import ins.learnerguru.in.newpojo.response.ExperienceResponse;
import ins.learnerguru.in.newpojo.response.FeeReceiptResponse;
import ins.learnerguru.in.newpojo.response.FeeResponse;
import ins.learnerguru.in.newpojo.response.GetAttendanceResponse;
import ins.learnerguru.in.newpojo.response.GetDeliveryStatusResponse;
import ins.learnerguru.in.newpojo.response.GetHourlyAttendanceResponse;
import ins.learnerguru.in.newpojo.response.GetNotificationResponse;
import ins.learnerguru.in.newpojo.response.GetSkillSummaryResponse;
import ins.learnerguru.in.newpojo.response.GradeDatailsResponse;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.newpojo.response.HomeAcademicsResponse;
import ins.learnerguru.in.newpojo.response.HomeAccountsResponse;
import ins.learnerguru.in.newpojo.response.HomeContactsResponse;
import ins.learnerguru.in.newpojo.response.HomeRecentResponse;
import ins.learnerguru.in.newpojo.response.HourlyAttendanceAbsenteesResponse;
import ins.learnerguru.in.newpojo.response.HourlyAttendanceSummaryResponse;
import ins.learnerguru.in.newpojo.response.HourlyPendingAttendanceResponse;
import ins.learnerguru.in.newpojo.response.HouseListResponse;
import ins.learnerguru.in.newpojo.response.HouseMemberResponse;
import ins.learnerguru.in.newpojo.response.InstituteGalleryResponse;
import ins.learnerguru.in.newpojo.response.InstituteResponse;
import ins.learnerguru.in.newpojo.response.LGHomeStudyGuideResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.LgSupportVideoResponse;
import ins.learnerguru.in.newpojo.response.LiveRoomResponse;
import ins.learnerguru.in.newpojo.response.MarkResponse;
import ins.learnerguru.in.newpojo.response.NewsResponse;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.newpojo.response.PendingAttendanceResponse;
import ins.learnerguru.in.newpojo.response.PhotoFeedResponse;
import ins.learnerguru.in.newpojo.response.PrimeGroupResponse;
import ins.learnerguru.in.newpojo.response.QualificationResponse;
import ins.learnerguru.in.newpojo.response.QuestionResponse;
import ins.learnerguru.in.newpojo.response.ShiftAbsenteesResponse;
import ins.learnerguru.in.newpojo.response.ShiftAttendanceResponse;
import ins.learnerguru.in.newpojo.response.SkillIconResponse;
import ins.learnerguru.in.newpojo.response.SkillsMasterResponse;
import ins.learnerguru.in.newpojo.response.SkillsResponse;
import ins.learnerguru.in.newpojo.response.SmsListResponse;
import ins.learnerguru.in.newpojo.response.StaffAttendanceGroupResponse;
import ins.learnerguru.in.newpojo.response.StudyGuideResponse;
import ins.learnerguru.in.newpojo.response.SubjectGradeResponse;
import ins.learnerguru.in.newpojo.response.SubstituteStaffResponse;
import ins.learnerguru.in.newpojo.response.SubstitutesResponse;
import ins.learnerguru.in.newpojo.response.TimetableResponse;
import ins.learnerguru.in.newpojo.response.UserFeeResponse;
import ins.learnerguru.in.newpojo.response.UserGroupByDesiginationResponse;
import ins.learnerguru.in.newpojo.response.UserHourlyAttendanceResponse;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.newpojo.response.UserSkillsResponse;
import ins.learnerguru.in.newpojo.response.VideoRoomResponse;
import ins.learnerguru.in.newpojo.response.WorksheetResponse;
import ins.learnerguru.in.newpojo.response.youtube.YoutubeResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Obtain an instance from Retrofit.create with an adapter for rx.Observable registered; without
 * one, Retrofit throws when a method is first invoked. Each subscription to a returned Observable
 * issues a fresh HTTP request, so resubscribing or retrying repeats a POST or PUT on the server.
 * The interface holds no state and imposes no call order. The YouTube playlist method also uses a
 * relative path, so it only reaches that API from an instance whose base URL serves it.
 */
public interface LGRestService {

    //////////////////////////////////////////////////////////////////////
    /*****
     * Login  with LG
     *****/
    @POST("inslg/user/login")
    Observable<Response<UserResponse>> userlogin(@Body LoginRequest request);


    //////////////////////////////////////////////////////////////////////
    /*****
     * LG changepassword  with LG
     *****/
    @PUT("inslg/admin/changepassword")
    Observable<Response<LGResponse>> changePassword(@Body ChangePasswordRequest request);


    /**
     * Path arguments are inserted by placeholder name, and the name must match the braces exactly
     * (gradeId here, gradeid elsewhere), or Retrofit rejects the method. For example,
     * getDivision(3, 1) requests inslg/division/getbygrade/3/1, with both ints written as plain
     * digits.
     */
    @GET("inslg/division/getbygrade/{gradeId}/{status}")
    Observable<Response<DivisionResponse>> getDivision(@Path("gradeId") int gradeid, @Path("status") int status);

    /**
     * Takes the same grade and status pair as getDivision but parses the reply into
     * SubjectGradeResponse. The next method narrows the same lookup by adding a division id
     * segment.
     */
    @GET("inslg/subjectgrademapping/get/{gradeId}/{status}")
    Observable<Response<SubjectGradeResponse>> getSubjectGradeMapping(@Path("gradeId") int gradeId, @Path("status") int status);

    @GET("inslg/subjectgrademapping/getbygradeanddivision/{gradeid}/{divisionid}/{status}")
    Observable<Response<SubjectGradeResponse>> getSubjectGradeMappingByGradeAndDivision(@Path("gradeid") int gradeId, @Path("divisionid") int divisionId, @Path("status") int status);


    /**
     * Grade comes before subject in the path. Because both are plain ints, swapping the arguments
     * still compiles and requests a different grade and subject pair.
     */
    @GET("inslg/chapter/{gradeId}/{subjectid}/{status}")
    Observable<Response<ChapterResponse>> getChapter(@Path("gradeId") int gradeId, @Path("subjectid") int subjectId, @Path("status") int status);

    //////////////////////////////////////////////////////////////////////
    /*****
     * User  with LG
     *****/
    @GET("inslg/user/get/{userId}")
    Observable<Response<UserResponse>> getUserDetails(@Path("userId") int userId);

    /**
     * This is a PUT with a GetUser body on inslg/user/get, a separate route from the GET above
     * that appends a user id. How null fields in the body are written depends on the converter the
     * Retrofit instance uses.
     */
    @PUT("inslg/user/get")
    Observable<Response<UserResponse>> getUsers(@Body GetUser request);

    /**
     * Takes the same GetUser body as getUsers and differs only by the trailing parent segment, so
     * one request object can feed both lists.
     */
    @PUT("inslg/user/get/parent")
    Observable<Response<UserResponse>> getParentUsers(@Body GetUser request);

    /**
     * Sends a GetUser body again, but with POST rather than PUT, and parses the reply into
     * UserGroupByDesiginationResponse instead of UserResponse.
     */
    @POST("inslg/user/groupby/category/get")
    Observable<Response<UserGroupByDesiginationResponse>> getUserGroupByDesigination(@Body GetUser request);

    /**
     * Posts a GetQRUser body. The reply shares the UserResponse type with the login and user
     * lookups above, so the same parsing code can read it.
     */
    @POST("inslg/user/qr/get")
    Observable<Response<UserResponse>> getQRUserDetails(@Body GetQRUser request);


    //////////////////////////////////////////////////////////////////////
    /*****
     * LG Study -Worksheet  with LG
     *****/

    @POST("inslg/worksheet/get")
    Observable<Response<WorksheetResponse>> getWorksheet(@Body GetActivities request);

    /**
     * The worksheet, activity and study guide groups share one shape: a get taking GetActivities,
     * a reference get taking GetStudyByReference, an add, and a PUT delete taking DeleteStudy.
     */
    @POST("inslg/worksheet/reference/get")
    Observable<Response<WorksheetResponse>> getReferenceWorksheet(@Body GetStudyByReference request);

    /**
     * The add calls return only the generic LGResponse, so success is read from the Response
     * status and that body, not from a returned worksheet.
     */
    @POST("inslg/worksheet/add")
    Observable<Response<LGResponse>> addWorksheet(@Body AddWorksheet request);

    /**
     * Deletion is sent as a PUT carrying a DeleteStudy body, not as an HTTP DELETE. The same
     * request type serves deleteActivity and deleteStudyGuide.
     */
    @PUT("inslg/worksheet/delete")
    Observable<Response<LGResponse>> deleteWorksheet(@Body DeleteStudy request);


    //////////////////////////////////////////////////////////////////////
    /*****
     * LG Study -Activities  with LG
     *****/
    @POST("inslg/activities/get")
    Observable<Response<ActivitiesResponse>> getActivities(@Body GetActivities request);

    /**
     * Mirrors getReferenceWorksheet for activities: same GetStudyByReference body, but the reply
     * is parsed as ActivitiesResponse.
     */
    @POST("inslg/activities/reference/get")
    Observable<Response<ActivitiesResponse>> getReferenceActivities(@Body GetStudyByReference request);

    /**
     * Returns only LGResponse, like the other add calls in this interface.
     */
    @POST("inslg/activities/add")
    Observable<Response<LGResponse>> addActivities(@Body AddActivities request);

    /**
     * A PUT-based delete taking the same DeleteStudy body type as the worksheet and study guide
     * deletes.
     */
    @PUT("inslg/activities/delete")
    Observable<Response<LGResponse>> deleteActivity(@Body DeleteStudy request);

    //////////////////////////////////////////////////////////////////////
    /*****
     * LG Study -Studyguide  with LG
     *****/

    @POST("inslg/studyguide/get")
    Observable<Response<StudyGuideResponse>> getStudyGuide(@Body GetActivities request);

    /**
     * The reference lookup for study guides uses the shared GetStudyByReference body and parses
     * into StudyGuideResponse.
     */
    @POST("inslg/studyguide/reference/get")
    Observable<Response<StudyGuideResponse>> getReferenceStudyguide(@Body GetStudyByReference request);

    /**
     * Posts an AddStudyGuide body; the result is the generic LGResponse.
     */
    @POST("inslg/studyguide/add")
    Observable<Response<LGResponse>> addStudyGuide(@Body AddStudyGuide request);

    /**
     * Deletes by PUT with a DeleteStudy body, matching the other two study deletes.
     */
    @PUT("inslg/studyguide/delete")
    Observable<Response<LGResponse>> deleteStudyGuide(@Body DeleteStudy request);

    //////////////////////////////////////////////////////////////////////
    /*****
     * LG Question
     *****/

    @POST("inslg/question/get")
    Observable<Response<QuestionResponse>> getQuestions(@Body GetQuestions request);


    //////////////////////////////////////////////////////////////////////
    /*****
     * LG Achievement
     *****/

    @POST("inslg/achievement/get")
    Observable<Response<AchievementsResponse>> getAchievements(@Body GetAchievements request);

    /**
     * The same inslg/achievement/summary path is also posted by getSkillsSummary, with a
     * GetSkillSummary body. Each reply is parsed into the response type of the method that was
     * invoked, so the two methods read one route through different models.
     */
    @POST("inslg/achievement/summary")
    Observable<Response<AchievementsSummaryResponse>> getAchievementsSummary(@Body GetAchievementsSummary request);

    /**
     * Posts an AddAchievements body and returns the generic LGResponse.
     */
    @POST("inslg/achievement/add")
    Observable<Response<LGResponse>> addAchievements(@Body AddAchievements request);


    //////////Experience/////////////

    @POST("inslg/experience/get")
    Observable<Response<ExperienceResponse>> getExperience(@Body GetExperience request);


    //////////Qualification/////////////

    @POST("inslg/qualification/get")
    Observable<Response<QualificationResponse>> getQualifications(@Body GetQualifications request);

    //////////LiveRomm/////////////

    @POST("inslg/liveroom/get")
    Observable<Response<LiveRoomResponse>> getLiveRoom(@Body GetLiveRoom request);


    //////////VideoRomm/////////////

    @POST("inslg/videoroom/get")
    Observable<Response<VideoRoomResponse>> getVideoRoom(@Body GetLiveRoom request);

    //////////LgSupportVideo/////////////
    @GET("inslg/supportvideos/get")
    Observable<Response<LgSupportVideoResponse>> getLgSupportVideo();

    //////////Calendar/////////////////

    @POST("inslg/academiccalendar/add")
    Observable<Response<LGResponse>> addAcademicCalender(@Body AddAcademicCalender request);

    /**
     * calendarDate is a long written as decimal digits, so (7, 1234567890123) gives
     * inslg/academiccalendar/get/week/7/1234567890123. The interface does not fix that number's
     * unit.
     */
    @GET("inslg/academiccalendar/get/week/{instituteId}/{calendarDate}")
    Observable<Response<CalendarResponse>> getCalendar(@Path("instituteId") int instituteId, @Path("calendarDate") long calendarDate);
    /**
     * Posts a NotifyHoliday body. It shares the academiccalendar prefix with the two calls above
     * but is an independent request.
     */
    @POST("inslg/academiccalendar/notify/holiday")
    Observable<Response<LGResponse>> notifyHoliday(@Body NotifyHoliday request);

    ///////////AcademicYear//////////////

    @GET("inslg/academicyear/list/{instituteid}")
    Observable<Response<AcademicYearResponse>> getAcademicYear(@Path("instituteid") int instituteId);

    /////////Subject-Faculty-MApping///////////////
    @GET("inslg/subjectfacultymapping/getSubjectFacultyMappingByUser/{gradeid}/{subjectid}")
    Observable<Response<UserResponse>> getSubjectFaculty(@Path("gradeid") int gradeid,@Path("subjectid") int subjectid);


    /////////Student-Parent-MApping///////////////
    @GET("inslg/parentstudentmapping/getparent/{studentUserId}")
    Observable<Response<UserResponse>> getParentByStudentId(@Path("studentUserId") int studentUserId);

    /**
     * The reverse of getParentByStudentId: takes the parent's user id and parses into
     * ParentStudentResponse rather than UserResponse.
     */
    @GET("inslg/parentstudentmapping/getstudent/{parentUserId}")
    Observable<Response<ParentStudentResponse>> getStudentByParentId(@Path("parentUserId") int parentUserId);


    /////////Birthday///////////////
    @GET("inslg/birthday/get/group/day/{instituteid}/{month}/{status}")
    Observable<Response<BirthdayResponse>> getBirthdayGroupByDay(@Path("instituteid") int instituteid, @Path("month") String month, @Path("status") int status);

    /**
     * In the by-day variant above, month is a String, and Retrofit percent-encodes String path
     * values. A space or slash in it becomes %20 or %2F rather than an extra segment. This
     * month-grouped form drops that argument.
     */
    @GET("inslg/birthday/get/group/month/{instituteid}/{status}")
    Observable<Response<BirthdayResponse>> getBirthdayGroupByMonth(@Path("instituteid") int instituteid, @Path("status") int status);

    /////////Institute///////////////////
    @GET("inslg/institute/get/{instituteid}")
    Observable<Response<InstituteResponse>> getInstituteDetails(@Path("instituteid") int instituteid);

    /////////Department///////////////////
    @GET("inslg/department/getbyinstitute/{instituteId}/{statusId}/{userTypeId}")
    Observable<Response<DepartmentResponse>> getDepartment(@Path("instituteId") int instituteId, @Path("statusId") int statusId, @Path("userTypeId") int userTypeId);


    /////////Grade///////////////

    @GET("inslg/grade/get/{departmentId}/{statusId}")
    Observable<Response<GradeResponse>> getGrade(@Path("departmentId") int departmentId, @Path("statusId") int statusId);


    /**
     * Shares the inslg/grade/get prefix with getGrade, which sends department and status. The two
     * routes differ only in segment count, so this one must receive exactly one id.
     */
    @GET("inslg/grade/get/{instituteid}")
    Observable<Response<GradeResponse>> getGradesByInstitute(@Path("instituteid") int instituteid);

    /**
     * The grade id is the only path value; the reply type is GradeDatailsResponse, spelled as
     * declared.
     */
    @GET("inslg/grade/gradedetails/{gradeid}")
    Observable<Response<GradeDatailsResponse>> getGradeDetails(@Path("gradeid") int gradeId);


    //////////////////////////////////////////////////////////////////////
    /*****
     * LG- Forgot password  with LG
     *****/
    @PUT("inslg/admin/forgotpassword")
    Observable<Response<LGResponse>> requestPassword(@Body RequestPassword request);

    //////////////////////////////////////////////////////////////////////
    // Homescreen
    //////////////////////////////////////////////////////////////////////
    /*****
     * LG HomeStudy  with LG
     *****/
    @POST("inslg/home/study")
    Observable<Response<LGHomeStudyGuideResponse>> getHomeStudy(@Body GetHomeRecent request);

    /*****
     * LG HomeRecent  with LG
     *****/

    @POST("inslg/home/recent")
    Observable<Response<HomeRecentResponse>> getHomeRecent(@Body GetHomeRecent request);

    /*****
     * LG HomeAcademics  with LG
     *****/

    @POST("inslg/home/academics")
    Observable<Response<HomeAcademicsResponse>> getHomeAcademics(@Body GetHomeRecent request);

    /*****
     * LG HomeAccounts  with LG
     *****/
    @POST("inslg/home/accounts")
    Observable<Response<HomeAccountsResponse>> getHomeAccounts(@Body GetHomeRecent request);

    /*****
     * LG HomeContacts  with LG
     *****/
    @POST("inslg/home/contacts")
    Observable<Response<HomeContactsResponse>> getHomeContacts(@Body GetHomeRecent request);

    /*****
     * LG DailyActivity  with LG
     *****/
    @POST("/inslg/dailyhappenings/dailyactivity")
    Observable<Response<DailyActivityResponse>> getDailyActivity(@Body GetDailyActivity request);

    /*****
     * LG CommonHome  with LG
     *****/
    @POST("inslg/home/common")
    Observable<Response<HomeRecentResponse>> getCommonRecent(@Body GetHomeRecent request);

    /*****
     * LG notification  with LG
     *****/
    @GET("inslg/notification/get/{userId}/{parentuserid}/{date}")
    Observable<Response<GetNotificationResponse>> getNotification(@Path("userId") int userId, @Path("parentuserid") int parentuserid, @Path("date") long date);


    /////////////////////////////////////////////////////////////////////
    /////// Youtube API
    ////////////////////////////////////////////////////////////////////
    @GET("youtube/v3/playlistItems?part=snippet")
    Observable<Response<YoutubeResponse>> getYoutubePlayList(@Query("maxResults") int mResult, @Query("playlistId") String mPlaylist, @Query("key") String mKey);

    //////////////////////////////////////////////////////////////////////
    // LearnerGuru
    //////////////////////////////////////////////////////////////////////
    /*****
     * LG grade  with LG
     *****/

    @GET("insgrade/get/all/{serverid}")
    Observable<Response<LGGradeResponse>> getLGGrade(@Path("serverid") int serverid);

    /*****
     * LG subject  with LG
     *****/

    @GET("inssubject/get/all/{serverid}/{gradeid}")
    Observable<Response<LGSubjectResponse>> getLGSubject(@Path("serverid") int serverid, @Path("gradeid") int gradeId);

    /*****
     * LG Chapter  with LG
     *****/

    @GET("inschapter/get/all/{serverid}/{gradeid}/{subjectid}")
    Observable<Response<LGChapterResponse>> getLGChapter(@Path("serverid") int serverId, @Path("gradeid") int gradeId, @Path("subjectid") int subjectId);

    /*****
     * LG StudyGuide  with LG
     *****/

    @GET("studyguide/get/all/{serverid}/{gradeid}/{subjectid}/{chapterid}/{contenttype}")
    Observable<Response<LGStudyGuideResponse>> getLGStudyGuide(@Path("serverid") int serverId, @Path("gradeid") int gradeId, @Path("subjectid") int subjectId, @Path("chapterid") int chapterId, @Path("contenttype") int contenttype);

    /*****
     * LG Activities  with LG
     *****/

    @GET("activities/get/{serverid}/{gradeid}/{subjectid}/{chapterid}")
    Observable<Response<LGActivityResponse>> getLGActivities(@Path("serverid") int serverId, @Path("gradeid") int gradeId, @Path("subjectid") int subjectId, @Path("chapterid") int chapterId);

    /*****
     * LG Worksheet  with LG
     *****/

    @GET("worksheets/get/{serverid}/{gradeid}/{subjectid}/{chapterid}")
    Observable<Response<LGWorksheetResponse>> getLGWorksheet(@Path("serverid") int serverId, @Path("gradeid") int gradeId, @Path("subjectid") int subjectId, @Path("chapterid") int chapterId);

    // Diary

    @POST("inslg/diary/add")
    Observable<Response<LGResponse>> addDiaryMsg(@Body AddDiary request);

    /**
     * The diary reads differ by path segment and request type: this one and the user variant take
     * GetDiary, the admin variant takes GetAdminDiary, and all three parse into DiaryResponse.
     */
    @POST("inslg/diary/get")
    Observable<Response<DiaryResponse>> getDiary(@Body GetDiary request);

    /**
     * Takes GetAdminDiary rather than GetDiary, so the admin list needs its own request object.
     */
    @POST("inslg/diary/admin/get")
    Observable<Response<DiaryResponse>> getAdminDiary(@Body GetAdminDiary request);

    /**
     * Reuses the GetDiary type from getDiary; the user segment selects the server route.
     */
    @POST("inslg/diary/user/get")
    Observable<Response<DiaryResponse>> getUserDiary(@Body GetDiary request);

    /**
     * A reply is sent as a PUT with a ReplyDiary body and yields only LGResponse.
     */
    @PUT("inslg/diary/reply")
    Observable<Response<LGResponse>> replyDiary(@Body ReplyDiary request);

    @PUT("inslg/diary/view/{diaryid}/{userid}")
    Observable<Response<LGResponse>> viewDiary(@Path("diaryid") int diaryId, @Path("userid") int userid);

    /**
     * indexValue is a String, so it is percent-encoded before insertion. GetDeliveryStatusResponse
     * is shared with the assignment delivery status call.
     */
    @GET("inslg/diary/get/deliverystatus/{indexValue}")
    Observable<Response<GetDeliveryStatusResponse>> getDiaryDeliveryStatus(@Path("indexValue") String indexValue);

    /**
     * Takes the same String indexValue as the delivery status call, followed by the user id and
     * user type id, in that order in the path.
     */
    @GET("inslg/diary/history/get/{indexValue}/{userId}/{usertypeid}")
    Observable<Response<DiaryDetailsResponse>> getDiaryHistory(@Path("indexValue") String indexValue, @Path("userId") int userId,@Path("usertypeid") int usertypeid);


    // Assignment

    @POST("inslg/assignment/get")
    Observable<Response<AssignmentResponse>> getAssignment(@Body GetAssignment request);

    /**
     * Assignment reads follow the diary pattern: a general get, an admin get with its own
     * GetAdminAssignment type, and a user get that reuses GetAssignment.
     */
    @POST("inslg/assignment/admin/get")
    Observable<Response<AssignmentResponse>> getAdminAssignment(@Body GetAdminAssignment request);

    /**
     * Reuses the GetAssignment body from getAssignment; only the user segment differs.
     */
    @POST("inslg/assignment/user/get")
    Observable<Response<AssignmentResponse>> getUserAssignment(@Body GetAssignment request);

    /**
     * Posts an AddAssignment body and returns LGResponse.
     */
    @POST("inslg/assignment/add")
    Observable<Response<LGResponse>> addAssignment(@Body AddAssignment request);

    /**
     * Records a view with the assignment and user ids in the path and an empty PUT body; (8, 4)
     * gives inslg/assignment/view/8/4.
     */
    @PUT("inslg/assignment/view/{assignmentid}/{userid}")
    Observable<Response<LGResponse>> viewAssignment(@Path("assignmentid") int assignmentId, @Path("userid") int userId);

    /**
     * Same form as the diary delivery status call: a percent-encoded String index and a
     * GetDeliveryStatusResponse reply.
     */
    @GET("inslg/assignment/get/deliverystatus/{indexValue}")
    Observable<Response<GetDeliveryStatusResponse>> getAssignmentDeliveryStatus(@Path("indexValue") String indexValue);


    //////////////////////////////////////////////////////////////////////
    /*****
     * LG Timetable  with LG
     *****/
    @POST("inslg/timetable/get")
    Observable<Response<TimetableResponse>> getTimetable(@Body GetTimetable getTimetable);

    /**
     * Uses the same GetTimetable body as getTimetable; only the admin segment differs.
     */
    @POST("inslg/timetable/admin/get")
    Observable<Response<TimetableResponse>> getAdminTimetable(@Body GetTimetable getTimetable);


    // Photo

    @GET("inslg/photofeed/get/group/day/{instituteid}/{year}/{month}/{status}")
    Observable<Response<PhotoFeedResponse>> getPhotoFeedGroupByDay(@Path("instituteid") int instituteid, @Path("year") String year, @Path("month") String month, @Path("status") int status);

    /**
     * Photo feed, event and news reads each come in day, month and year groupings. Year and month
     * are Strings and get percent-encoded; institute and status are ints. This month form takes
     * institute, year and status.
     */
    @GET("inslg/photofeed/get/group/month/{instituteid}/{year}/{status}")
    Observable<Response<PhotoFeedResponse>> getPhotoFeedGroupByMonth(@Path("instituteid") int instituteid, @Path("year") String year, @Path("status") int status);

    /**
     * The year grouping needs only the institute id and status.
     */
    @GET("inslg/photofeed/get/group/year/{instituteid}/{status}")
    Observable<Response<PhotoFeedResponse>> getPhotoFeedGroupByYear(@Path("instituteid") int instituteid, @Path("status") int status);

    /**
     * fileImage1 is added as a prebuilt part that carries its own name and filename.
     * descriptionImage1 becomes a form field named image. The event, news, board and profile
     * uploads name that field file, so field names are not interchangeable between routes.
     */
    @Multipart
    @POST("inslg/photofeed/upload/{instituteid}")
    Observable<Response<LGResponse>> uploadPhotoFeed(@Part MultipartBody.Part fileImage1, @Part("image") RequestBody descriptionImage1, @Path("instituteid") int instituteid);

    /**
     * A separate request from the multipart upload above. Nothing in this interface links the two,
     * so any ordering between them rests with the caller.
     */
    @POST("inslg/photofeed/add")
    Observable<Response<LGResponse>> addPhotoFeed(@Body AddPhotoFeedRequest request);

    // Daily Happening

    @GET("inslg/dailyhappenings/get/{instituteid}/{status}")
    Observable<Response<DailyHappeningResponse>> getDailyHappeningByInstitute(@Path("instituteid") int instituteid, @Path("status") int status);

    /**
     * Adds from an AddDailyHappening body; the list itself is read by the GET above using
     * institute and status.
     */
    @POST("inslg/dailyhappenings/add")
    Observable<Response<LGResponse>> addDailyHappening(@Body AddDailyHappening request);

    /**
     * The acting user id comes before the daily happening id. With no body, Retrofit sends an
     * empty PUT body.
     */
    @PUT("inslg/dailyhappenings/disabledailyhappening/{userid}/{dailyhappeningid}")
    Observable<Response<LGResponse>> disableDailyHappening(@Path("userid") int userid, @Path("dailyhappeningid") int dailyhappeningid);

    /**
     * Sends the full UpdateDailyHappening body by PUT, independent of the disable call above.
     */
    @PUT("inslg/dailyhappenings/update")
    Observable<Response<LGResponse>> updateDailyHappening(@Body UpdateDailyHappening request);

    // Daily Happening Icon
    @GET("inslg/dailyhappeningsicon/getall")
    Observable<Response<DailyHappeningIconResponse>> getDailyHappeningsIcon();


    // Event

    @POST("inslg/event/add")
    Observable<Response<LGResponse>> addEvent(@Body AddEvent request);

    // Event Gallery

    @Multipart
    @POST("inslg/eventgallery/uploadEventGallery/{instituteid}")
    Observable<Response<LGResponse>> uploadEventGallery(@Part MultipartBody.Part fileImage1, @Part("file") RequestBody descriptionImage1, @Path("instituteid") int instituteid);

    // Event Disable

    @PUT("inslg/event/disableevent/{userid}/{eventid}")
    Observable<Response<LGResponse>> disableEvent(@Path("userid") int userid, @Path("eventid") int eventid);

    /**
     * Update and disable are distinct calls. disableEvent carries ids in the path with an empty
     * body, while this one sends an UpdateEvent body.
     */
    @PUT("inslg/event/update")
    Observable<Response<LGResponse>> updateEvent(@Body UpdateEvent request);

    // Delete Event Gallery

    @DELETE("inslg/eventgallery/delete/{eventgalleryid}")
    Observable<Response<LGResponse>> deleteEventGallery(@Path("eventgalleryid") int eventgalleryid);


    // Event

    @GET("inslg/event/get/group/day/{instituteid}/{year}/{month}/{status}")
    Observable<Response<EventResponse>> getEventGroupByDay(@Path("instituteid") int instituteid, @Path("year") String year, @Path("month") String month, @Path("status") int status);

    /**
     * Month grouping for events: (institute, year, status), with year percent-encoded as a String.
     */
    @GET("inslg/event/get/group/month/{instituteid}/{year}/{status}")
    Observable<Response<EventResponse>> getEventGroupByMonth(@Path("instituteid") int instituteid, @Path("year") String year, @Path("status") int status);

    /**
     * Year grouping for events takes only the institute id and status.
     */
    @GET("inslg/event/get/group/year/{instituteid}/{status}")
    Observable<Response<EventResponse>> getEventGroupByYear(@Path("instituteid") int instituteid, @Path("status") int status);


    // News

    @GET("inslg/news/get/group/day/{instituteid}/{year}/{month}/{status}")
    Observable<Response<NewsResponse>> getNewsGroupByDay(@Path("instituteid") int instituteid, @Path("year") String year, @Path("month") String month, @Path("status") int status);

    /**
     * Month grouping for news follows the event form, with its reply parsed into NewsResponse.
     */
    @GET("inslg/news/get/group/month/{instituteid}/{year}/{status}")
    Observable<Response<NewsResponse>> getNewsGroupByMonth(@Path("instituteid") int instituteid, @Path("year") String year, @Path("status") int status);

    /**
     * Year grouping for news needs only the institute id and status.
     */
    @GET("inslg/news/get/group/year/{instituteid}/{status}")
    Observable<Response<NewsResponse>> getNewsGroupByYear(@Path("instituteid") int instituteid, @Path("status") int status);

    // News Gallery

    @Multipart
    @POST("inslg/newsgallery/uploadNewsGallery/{instituteid}")
    Observable<Response<LGResponse>> uploadNewsGallery(@Part MultipartBody.Part fileImage1, @Part("file") RequestBody descriptionImage1, @Path("instituteid") int instituteid);

    // DELETE NEWS GALLERY

    @DELETE("inslg/newsgallery/delete/{newsgalleryid}")
    Observable<Response<LGResponse>> deleteNewsGallery(@Path("newsgalleryid") int newsgalleryid);

    // ADD NEWS

    @POST("inslg/news/add")
    Observable<Response<LGResponse>> addNews(@Body AddNews request);

    // DISABLE NEWS

    @PUT("inslg/news/disablenews/{userid}/{newsid}")
    Observable<Response<LGResponse>> disableNews(@Path("userid") int userid, @Path("newsid") int newsid);

    /**
     * Follows the updateEvent pattern, sending an UpdateNews body by PUT.
     */
    @PUT("inslg/news/update")
    Observable<Response<LGResponse>> updateNews(@Body UpdateNews request);


    // Account

    // AccountPayment
    @POST("inslg/payment/get")
    Observable<Response<AccountPaymentResponse>> getAccountPayment(@Body GetAccountPayment request);

    // AccountReceipt
    @POST("inslg/receipt/get")
    Observable<Response<AccountReceiptResponse>> getAccountReceipt(@Body GetAccountReceipt request);

    // AccountRegister
    @GET("inslg/accountregister/get/{instituteid}")
    Observable<Response<AccountRegisterResponse>> getAccountRegisterByInstitute(@Path("instituteid") int instituteid);

    // AccountType
    @GET("inslg/accounttype/get/{accountRegisterId}/{type}")
    Observable<Response<AccountTypeResponse>> getAccountType(@Path("accountRegisterId") int accountRegisterId, @Path("type") int type);

    // AccountPaymentByType
    @POST("inslg/payment/getbytype")
    Observable<Response<AccountPaymentResponse>> getAccountPaymentByType(@Body GetAccountPayment request);

    // AccountReceiptByType
    @POST("inslg/receipt/getbytype")
    Observable<Response<AccountReceiptResponse>> getAccountReceiptByType(@Body GetAccountReceipt request);

    // AddAccountPayment
    @POST("inslg/payment/add")
    Observable<Response<LGResponse>> addAccountPayment(@Body AddAccountPayment request);

    // AddAccountReceipt
    @POST("inslg/receipt/add")
    Observable<Response<LGResponse>> addAccountReceipt(@Body AddAccountReceipt request);

    // Board

    @POST("inslg/board/add")
    Observable<Response<LGResponse>> addBoard(@Body AddBoard request);

    /**
     * Board reads post a GetBoard body and parse into BoardResponse; adds and edits return only
     * LGResponse.
     */
    @POST("inslg/board/get")
    Observable<Response<BoardResponse>> getBoard(@Body GetBoard request);

    /**
     * An edit is a PUT with an EditBoard body, whereas addBoard above uses POST.
     */
    @PUT("inslg/board/update")
    Observable<Response<LGResponse>> editBoard(@Body EditBoard request);

    /**
     * The board upload sends its extra form field under the name file and takes the institute id
     * in the path.
     */
    @Multipart
    @POST("inslg/board/upload/{instituteid}")
    Observable<Response<LGResponse>> uploadBoardFile(@Part MultipartBody.Part fileImage1, @Part("file") RequestBody descriptionImage1, @Path("instituteid") int instituteid);

    /**
     * addedBy precedes boardId, so (2, 9) targets inslg/board/disable/2/9. No body is declared, so
     * Retrofit attaches an empty one to the PUT.
     */
    @PUT("inslg/board/disable/{addedby}/{boardid}")
    Observable<Response<LGResponse>> disableBoard(@Path("addedby") int addedBy, @Path("boardid") int boardId);


    // Profile image
    @PUT("inslg/user/update/profileimage")
    Observable<Response<LGResponse>> updateProfileImage(@Body UpdateProfileImage request);

    /**
     * Takes the institute id and then the user type id in the path. This upload and
     * updateProfileImage above are independent requests with different bodies.
     */
    @Multipart
    @POST("inslg/user/profileimage/upload/{instituteid}/{usertypeid}")
    Observable<Response<LGResponse>> uploadProfileImage(@Part MultipartBody.Part fileImage1, @Part("file") RequestBody descriptionImage1, @Path("instituteid") int instituteid, @Path("usertypeid") int usertypeid);

    // Exam

    @GET("inslg/exam/get/{gradeid}/{divisionid}/{status}")
    Observable<Response<ExamResponse>> getExam(@Path("gradeid") int gradeid, @Path("divisionid") int divisionid, @Path("status") int status);

    /**
     * The four exam state calls each PUT to a different set/ suffix, carrying only the exam id and
     * an empty body. The target state is chosen by which method is called, not by an argument.
     */
    @PUT("inslg/exam/set/cancel/{examid}")
    Observable<Response<LGResponse>> setCancelledExam(@Path("examid") int examid);

    /**
     * Same form as setCancelledExam, ending in completed.
     */
    @PUT("inslg/exam/set/completed/{examid}")
    Observable<Response<LGResponse>> setCompletedExam(@Path("examid") int examid);

    /**
     * Same form, ending in live.
     */
    @PUT("inslg/exam/set/live/{examid}")
    Observable<Response<LGResponse>> setLiveExam(@Path("examid") int examid);

    /**
     * Same form, ending in published.
     */
    @PUT("inslg/exam/set/published/{examid}")
    Observable<Response<LGResponse>> setResultPublishedExam(@Path("examid") int examid);

    /**
     * Creates an exam from an AddExam body; later state changes go through the set calls above by
     * exam id.
     */
    @POST("inslg/exam/add")
    Observable<Response<LGResponse>> addExam(@Body AddExam request);


    // MOdel Exam Grade

    @GET("inslg/examgrade/get/{instituteId}")
    Observable<Response<ExamGradeResponse>> getExamGrade(@Path("instituteId") int instituteid);

    // Exam Subject
    @GET("inslg/examsubject/get/{examid}")
    Observable<Response<ExamSubjectResponse>> getExamSubject(@Path("examid") int examid);


    /**
     * Subject membership changes use POST in both directions: additem with AddExamSubject and
     * removeitem with RemoveExamSubject.
     */
    @POST("inslg/examsubject/additem")
    Observable<Response<LGResponse>> addExamSubject(@Body AddExamSubject request);

    /**
     * Removal is a POST to removeitem, not an HTTP DELETE, and it takes a RemoveExamSubject body.
     */
    @POST("inslg/examsubject/removeitem")
    Observable<Response<LGResponse>> deleteExamSubject(@Body RemoveExamSubject request);


    // Mark
    @GET("inslg/mark/get/{userid}/{examid}")
    Observable<Response<MarkResponse>> getMarks(@Path("userid") int userid, @Path("examid") int examid);


    /**
     * The reply is only LGResponse, so to see stored values after an update, read them again
     * through getMarks.
     */
    @PUT("inslg/mark/update")
    Observable<Response<LGResponse>> updateMark(@Body UpdateMark request);

    /**
     * Unlike updateMark, this call posts a GenerateMark body and parses the reply as MarkResponse.
     */
    @POST("inslg/mark/generate")
    Observable<Response<MarkResponse>> generateMark(@Body GenerateMark request);


    // Attendance

    @POST("inslg/attendance/user/summary")
    Observable<Response<AttendanceResponse>> getAttendanceByUserId(@Body GetAttendanceSummary request);

    /**
     * The institute absentee summary is parsed into UserResponse, not AttendanceResponse, so it is
     * read through the user model.
     */
    @POST("inslg/attendance/institute/summary")
    Observable<Response<UserResponse>> getAbsenteesSummary(@Body GetAbsenteesSummary request);

    /**
     * getAttenanceStaff and getAttenanceUser keep their spelling as declared. Both return
     * UserResponse, but they take different request types.
     */
    @POST("inslg/attendance/get/staff")
    Observable<Response<UserResponse>> getAttenanceStaff(@Body GetAttendanceStaffUser request);


    /**
     * Posts a GetAttendanceUser body to the get/user route.
     */
    @POST("inslg/attendance/get/user")
    Observable<Response<UserResponse>> getAttenanceUser(@Body GetAttendanceUser request);


    /**
     * Student daily attendance takes GetAttendance, while the staff variant below takes
     * GetStaffAttendance. Both parse into GetAttendanceResponse.
     */
    @POST("inslg/attendance/daily/get")
    Observable<Response<GetAttendanceResponse>> getAttendance(@Body GetAttendance request);

    /**
     * Staff daily attendance posts GetStaffAttendance to the daily/staff route.
     */
    @POST("inslg/attendance/daily/staff")
    Observable<Response<GetAttendanceResponse>> getAttendanceStaff(@Body GetStaffAttendance request);


    /**
     * Groups by designation using the same GetAttendanceStaffUser body as getAttenanceStaff,
     * parsing into UserGroupByDesiginationResponse.
     */
    @POST("inslg/attendance/groupuser/get/staff")
    Observable<Response<UserGroupByDesiginationResponse>> groupAttendanceStaffUser(@Body GetAttendanceStaffUser request);


    /**
     * Takes GetStaffAttendance like getAttendanceStaff but returns the grouped
     * StaffAttendanceGroupResponse.
     */
    @POST("inslg/attendance/groupuser/daily/staff")
    Observable<Response<StaffAttendanceGroupResponse>> groupAttendanceStaffUserList(@Body GetStaffAttendance request);


    /**
     * Posts GetPendingAttendance. The hourly pending call below sends the same request type to a
     * different route with a different reply model.
     */
    @POST("inslg/attendance/pending")
    Observable<Response<PendingAttendanceResponse>> getPendingAttendance(@Body GetPendingAttendance request);

    /**
     * Student and staff additions use separate endpoints with separate body types.
     */
    @POST("inslg/attendance/add")
    Observable<Response<LGResponse>> addAttendance(@Body AddAttendance request);

    /**
     * Posts AddStaffAttendance. The same type is reused for the shift staff add.
     */
    @POST("inslg/attendance/staff/add")
    Observable<Response<LGResponse>> addStaffAttendance(@Body AddStaffAttendance request);

    /**
     * Sets one record's status through the path: (15, 2) gives inslg/attendance/update/15/2 with
     * an empty PUT body. The shift variant has the same form under shiftattendance.
     */
    @PUT("inslg/attendance/update/{attendanceId}/{status}")
    Observable<Response<LGResponse>> updateAttendance(@Path("attendanceId") int attendanceId, @Path("status") int status);

    // User Fees

    @GET("inslg/userfee/get/{userid}/{status}")
    Observable<Response<UserFeeResponse>> getUserFees(@Path("userid") int userid, @Path("status") int status);

    /**
     * Posts a body yet parses into the same UserFeeResponse as the per-user GET above.
     */
    @POST("inslg/userfee/pendingfeesummary")
    Observable<Response<UserFeeResponse>> getPendingFeesSummary(@Body GetPendingFeesSummary request);


    // FEES TYPE

    @GET("/inslg/feetype/getfeebygrade/{gradeid}")
    Observable<Response<FeeResponse>> getFeesType(@Path("gradeid") int gradeid);


    // Fees Receipt

    @GET("inslg/feereceipt/getfeesreceipt/all/{userid}")
    Observable<Response<FeeReceiptResponse>> getFeesReceipt(@Path("userid") int userid);

    /**
     * Shares FeeReceiptResponse with the per-user receipt list, but sends a GetFeesReceiptSummary
     * body.
     */
    @POST("inslg/feereceipt/getfeesummary")
    Observable<Response<FeeReceiptResponse>> feesReceiptSummary(@Body GetFeesReceiptSummary request);


    // Shift Attendance


    @POST("inslg/shiftattendance/user/summary")
    Observable<Response<ShiftAttendanceResponse>> getShiftAttendnaceUser(@Body GetShiftAttendanceSummary request);


    /**
     * Shift attendance mirrors the daily attendance routes under shiftattendance.
     * getShiftAttendnaceUser above and this getShiftAttendanceUser differ in spelling and hit
     * user/summary and get/user, with different bodies and replies.
     */
    @POST("inslg/shiftattendance/get/user")
    Observable<Response<UserResponse>> getShiftAttendanceUser(@Body GetShiftAttendanceUser request);


    /**
     * Reuses PendingAttendanceResponse from the daily pending call, with a
     * GetShiftPendingAttendance body.
     */
    @POST("inslg/shiftattendance/pending")
    Observable<Response<PendingAttendanceResponse>> getShiftPendingAttendance(@Body GetShiftPendingAttendance request);


    /**
     * Posts an AddShiftAttendance body and returns LGResponse.
     */
    @POST("inslg/shiftattendance/add")
    Observable<Response<LGResponse>> addShiftAttendance(@Body AddShiftAttendance request);


    /**
     * The daily shift read parses into the same GetAttendanceResponse as the daily attendance
     * calls.
     */
    @POST("inslg/shiftattendance/daily/get")
    Observable<Response<GetAttendanceResponse>> getShiftAttendance(@Body GetShiftAttendance request);


    /**
     * Takes the same GetAbsenteesSummary body as getAbsenteesSummary but parses into
     * ShiftAbsenteesResponse rather than UserResponse.
     */
    @POST("inslg/shiftattendance/institute/summary")
    Observable<Response<ShiftAbsenteesResponse>> getShiftAbsenteesSummary(@Body GetAbsenteesSummary request);

    /**
     * The shift counterpart of groupAttendanceStaffUser, with the same body and response types.
     */
    @POST("inslg/shiftattendance/groupuser/get/staff")
    Observable<Response<UserGroupByDesiginationResponse>> groupShiftAttendanceStaffUser(@Body GetAttendanceStaffUser request);


    /**
     * The shift counterpart of groupAttendanceStaffUserList, returning
     * StaffAttendanceGroupResponse.
     */
    @POST("inslg/shiftattendance/groupuser/daily/staff")
    Observable<Response<StaffAttendanceGroupResponse>> groupShiftAttendanceStaffUserList(@Body GetStaffAttendance request);


    /**
     * Uses the same AddStaffAttendance body type as addStaffAttendance, sent to the
     * shiftattendance route.
     */
    @POST("inslg/shiftattendance/staff/add")
    Observable<Response<LGResponse>> addStaffShiftAttendance(@Body AddStaffAttendance request);


    /**
     * Same path form as updateAttendance, under shiftattendance, with an empty PUT body.
     */
    @PUT("inslg/shiftattendance/update/{attendanceId}/{status}")
    Observable<Response<LGResponse>> updateShiftAttendance(@Path("attendanceId") int attendanceId, @Path("status") int status);


    // Hourly Attendance
    @POST("inslg/hourlyattendance/daily/get")
    Observable<Response<GetHourlyAttendanceResponse>> getHourlyAttendance(@Body GetHourlyAttendance request);

    /**
     * Posts the same GetPendingAttendance type as getPendingAttendance but parses into
     * HourlyPendingAttendanceResponse.
     */
    @POST("inslg/hourlyattendance/pending")
    Observable<Response<HourlyPendingAttendanceResponse>> getHourlyPendingAttendance(@Body GetPendingAttendance request);

    /**
     * Posts an AddHourlyAttendance body and returns LGResponse.
     */
    @POST("inslg/hourlyattendance/add")
    Observable<Response<LGResponse>> addHourlyAttendance(@Body AddHourlyAttendance request);

    /**
     * Hourly attendance users come back as UserResponse, like the daily and shift user lists.
     */
    @POST("inslg/hourlyattendance/get/user")
    Observable<Response<UserResponse>> getHourlyAttendanceUser(@Body GetHourlyAttendanceUser request);

    /**
     * The placeholders are attendanceid and attendancestatus, unlike the daily and shift update
     * calls; (20, 1) gives inslg/hourlyattendance/update/20/1.
     */
    @PUT("inslg/hourlyattendance/update/{attendanceid}/{attendancestatus}")
    Observable<Response<LGResponse>> updateHourlyAttendance(@Path("attendanceid") int attendanceid, @Path("attendancestatus") int attendancestatus);


    /**
     * Both hourly timetable reads take the GetTimetable body used by getTimetable but return
     * AttendanceTimetableResponse.
     */
    @POST("inslg/hourlyattendance/timetable/get")
    Observable<Response<AttendanceTimetableResponse>> getAttendanceTimetable(@Body GetTimetable request);

    /**
     * The admin path is timetable/adminget, a single segment, unlike the timetable/admin/get used
     * by getAdminTimetable.
     */
    @POST("inslg/hourlyattendance/timetable/adminget")
    Observable<Response<AttendanceTimetableResponse>> getAdminAttendanceTimetable(@Body GetTimetable request);

    /**
     * The subject-wise summary posts GetHourlyAttendanceSummary and parses into
     * HourlyAttendanceSummaryResponse.
     */
    @POST("inslg/hourlyattendance/subjectwise/summary")
    Observable<Response<HourlyAttendanceSummaryResponse>> getHourlyAttendanceSummary(@Body GetHourlyAttendanceSummary request);

    /**
     * UserHourlyAttendance is the body both here and for the absentee grouping below; each call
     * has its own response type.
     */
    @POST("inslg/hourlyattendance/student")
    Observable<Response<UserHourlyAttendanceResponse>> getUserHourlyAttendance(@Body UserHourlyAttendance request);

    /**
     * Reuses the UserHourlyAttendance body and parses into HourlyAttendanceAbsenteesResponse.
     */
    @POST("inslg/hourlyattendance/institute/absentees/group")
    Observable<Response<HourlyAttendanceAbsenteesResponse>> getUserHourlyAttendanceAbsentees(@Body UserHourlyAttendance request);

    // House

    @POST("inslg/house/get/group")
    Observable<Response<HouseMemberResponse>> getHouseMember(@Body GetHouseMember request);

    // Subsitute

    @POST("inslg/substitutetimetable/summary")
    Observable<Response<SubstitutesResponse>> getSubstituteSummary(@Body GetSubstituteSummary request);

    /**
     * The list and the summary both parse into SubstitutesResponse but take different request
     * types.
     */
    @POST("inslg/substitutetimetable/mobilelist")
    Observable<Response<SubstitutesResponse>> getSubstitutes(@Body GetSubstitutes request);

    /**
     * Posts an AddSubstituteStaff body and returns LGResponse.
     */
    @POST("inslg/substitutetimetable/add")
    Observable<Response<LGResponse>> addSubstituteStaff(@Body AddSubstituteStaff request);

    /**
     * Removal is a PUT with a RemoveSubstituteStaff body, not an HTTP DELETE.
     */
    @PUT("inslg/substitutetimetable/delete")
    Observable<Response<LGResponse>> deleteSubstituteStaff(@Body RemoveSubstituteStaff request);

    /**
     * Returns free staff as SubstituteStaffResponse, from a GetAvailableStaff body.
     */
    @POST("inslg/substitutetimetable/get/free/staff")
    Observable<Response<SubstituteStaffResponse>> getAvailableStaff(@Body GetAvailableStaff request);

    // Bus

    @GET("inslg/busroute/get/{instituteid}")
    Observable<Response<BusRouteResponse>> getBusRoutes(@Path("instituteid") long instituteid);

    /**
     * instituteid is a long here and in getBusRoutes, while busrouteid stays an int; both are
     * written as plain digits.
     */
    @GET("inslg/busboardingpoint/get/{instituteid}/{busrouteid}")
    Observable<Response<BoardingPointsListResponse>> getBoardingPoints(@Path("instituteid") long instituteid, @Path("busrouteid") int busrouteid);

    /**
     * Students at one boarding point come back as UserResponse.
     */
    @GET("inslg/bususers/getstudent/{boardingpointid}")
    Observable<Response<UserResponse>> getBoardingUser(@Path("boardingpointid") int boardingpointid);

    /**
     * Route users are read by bus route id and parsed into BusUsersResponse.
     */
    @GET("inslg/bususers/get/{busrouteid}")
    Observable<Response<BusUsersResponse>> getBusUsers(@Path("busrouteid") int busrouteid);


    // Student Achievement Report

    @POST("inslg/achievement/summary")
    Observable<Response<GetSkillSummaryResponse>> getSkillsSummary(@Body GetSkillSummary request);


    /**
     * Skill master data is reachable from two routes, skill/get/skillmaster here and
     * skillmaster/get below, and both parse into SkillsMasterResponse.
     */
    @GET("inslg/skill/get/skillmaster/{instituteid}")
    Observable<Response<SkillsMasterResponse>> getSkillsByInstitute(@Path("instituteid") int instituteid);


    /**
     * Posts a GetSkills body and parses into SkillsResponse.
     */
    @POST("inslg/skill/get")
    Observable<Response<SkillsResponse>> getSkills(@Body GetSkills skills);


    /**
     * Posts a GetUserSkills body and parses into UserSkillsResponse.
     */
    @POST("inslg/skill/get/user")
    Observable<Response<UserSkillsResponse>> getUserSkills(@Body GetUserSkills userSkills);

    /**
     * Posts an AddSkills body and returns LGResponse.
     */
    @POST("inslg/skill/add")
    Observable<Response<LGResponse>> addSkills(@Body AddSkills skills);


    /**
     * The second route to skill master data, keyed by institute id.
     */
    @GET("inslg/skillmaster/get/{instituteid}")
    Observable<Response<SkillsMasterResponse>> getSkillsMasterByInstitute(@Path("instituteid") int instituteid);

    /**
     * Posts an AddSkillsMaster body and returns LGResponse.
     */
    @POST("inslg/skillmaster/add")
    Observable<Response<LGResponse>> addSkillsMaster(@Body AddSkillsMaster skillsMaster);

    /**
     * chosenSkillCategory is an int path value, so getSkillIcons(3) requests
     * inslg/skillicon/getall/3.
     */
    @GET("inslg/skillicon/getall/{chosenSkillCategory}")
    Observable<Response<SkillIconResponse>> getSkillIcons(@Path("chosenSkillCategory") int chosenSkillCategory);


    // Institute-Gallary
    @GET("inslg/instituteimage/get/{instituteid}")
    Observable<Response<InstituteGalleryResponse>> getInstituteGallary(@Path("instituteid") int instituteid);

    // Photo-Contest
    @POST("inslg/photocontestparticipant/add")
    Observable<Response<LGResponse>> addPhotoContestParticipant(@Body AddPhotoContestParticipants participant);

    /**
     * Names its form field image, as the photo feed upload does, and takes the institute id and
     * then the contest id in the path.
     */
    @Multipart
    @POST("inslg/photocontestparticipant/upload/{instituteid}/{photocontestid}")
    Observable<Response<LGResponse>> uploadPhotoContestParticipantImage(@Part MultipartBody.Part photoFile, @Part("image") RequestBody descriptionImage1, @Path("instituteid") int instituteid, @Path("photocontestid") int photocontestid);


    // Get-Sms
    @POST("inslg/sms/searchlist/user")
    Observable<Response<SmsListResponse>> getUserSmsList(@Body GetUserSmsList getUserSmsList);

    /**
     * The sent list takes GetSmsList, while the user search list above takes GetUserSmsList; both
     * parse into SmsListResponse.
     */
    @POST("inslg/sms/sentlist")
    Observable<Response<SmsListResponse>> getSmsListSummary(@Body GetSmsList getSmsList);


    // Club members
    @GET("inslg/clubmember/get/group/{clubid}/{status}")
    Observable<Response<ClubMemberResponse>> getClubMember(@Path("clubid") int clubid, @Path("status") int status);

    // Club list
    @GET("inslg/club/get/{instituteid}/{status}")
    Observable<Response<ClubListResponse>> clubList(@Path("instituteid") long instituteid, @Path("status") int status);

    // House list
    @GET("inslg/house/get/houselist/{instituteid}")
    Observable<Response<HouseListResponse>> houseList(@Path("instituteid") long instituteid);

    //Prime Home
    @GET("inslg/home/prime/{publishingdate}")
    Observable<Response<PrimeGroupResponse>> primeGroup(@Path("publishingdate") long publishingdate);

}
