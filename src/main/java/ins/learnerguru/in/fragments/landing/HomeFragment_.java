/*
 * Wires the home screen layout into the many view fields that HomeFragment declares, then calls
 * its init method once they are all set. The lifecycle hooks share one per-instance notifier and
 * the root view. onCreate registers this fragment with the notifier, onCreateView stores the root,
 * and onViewCreated triggers onViewChanged, which looks up each field by id under that root.
 * onDestroyView releases the root and every field. The order of calls is onCreate, onCreateView,
 * onViewCreated, onViewChanged, init. Later view rebuilds repeat only the last four steps.
 * Instances are meant to come from builder(), which attaches the arguments bundle.
 */
package ins.learnerguru.in.fragments.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of HomeFragment that supplies view binding around the superclass's lifecycle methods.
 * Final, so nothing can reorder these hooks further down the hierarchy.
 */
public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Its only listener comes from init_ during onCreate, and it fires once
     * per onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view that internalFindViewById searches. A null value marks the periods before
     * onCreateView and after onDestroyView.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this fragment's notifier in as the current one and remembers the old one.
        // registerOnViewChangedListener always targets whichever notifier is current, so this swap
        // must come first.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registers the listener and sets lgAnalyticsTools from the hosting activity before the
        // superclass's onCreate runs, so the superclass already sees the analytics field there.
        init_(savedInstanceState);
        // Anything registered while the superclass runs also lands on this fragment's notifier,
        // because it is still current at this point.
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current on entry. Other objects created afterwards then
        // register with their own notifier rather than this fragment's.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches only under this fragment's root, never the whole activity. With no root it
        // returns null instead of throwing.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is kept as the root, and the home layout is inflated
        // only when it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Passing the container with attachToRoot false gives the view correct layout
            // parameters without adding it twice; the fragment manager attaches it.
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Called before the fields are cleared so that the superclass's teardown can still reach
        // its views.
        super.onDestroyView();
        // Nulling the root makes internalFindViewById return null until the next onCreateView. The
        // field clears that follow stop the fragment from holding a detached hierarchy while it
        // stays alive, for example on the back stack.
        contentView_ = null;
        // The cleared fields are the same ones onViewChanged sets. A field added to one list needs
        // the matching line in the other, or it keeps an old view alive.
        plainLayout = null;
        contentLayout = null;
        liveRoomLayout = null;
        toolBarTitle = null;
        toolbar = null;
        profileIcon = null;
        profileImage = null;
        staffQuickActions = null;
        substituteCardView = null;
        insHomeImage = null;
        insBirthdayImage = null;
        insBirthdayBanner = null;
        insBirthdayText = null;
        insBirthdateText = null;
        insGalleryImage = null;
        profileImageText = null;
        profileNameText = null;
        profileIconText = null;
        profileSubNameText = null;
        profileLayout = null;
        eventHomeList = null;
        eventHomeListHeader = null;
        dailyHappeningCardView = null;
        dailyHappeningHomeList = null;
        dailyHappeningHomeListHeader = null;
        newsHomeList = null;
        newsHomeListHeader = null;
        staffAttendance = null;
        todayActionView = null;
        quickActionsView = null;
        addSubstitutesView = null;
        myCalendarView = null;
        calenderView = null;
        studentAttendance = null;
        assignmentCard = null;
        pendingAttendance = null;
        diaryCardView = null;
        myTodaysAttendance = null;
        myAttendanceList = null;
        showAllTimetable = null;
        birthdayActionsView = null;
        smsListView = null;
        addDiaryView = null;
        addAssignmentView = null;
        addAttendanceView = null;
        addStaffAttendanceView = null;
        addEventView = null;
        addDailyHappeningView = null;
        addNewsView = null;
        eventCardView = null;
        newsCardView = null;
        birthdayListHeader = null;
        studentAttendanceSummary = null;
        diaryList = null;
        diaryListHeader = null;
        assignmentList = null;
        assignmentListHeader = null;
        timetableListHeader = null;
        substituteTimetableList = null;
        profileView = null;
        swipeRefreshLayout = null;
        updateApplication = null;
        showAllMessages = null;
        showAllEvents = null;
        showAllSubstitutes = null;
        showAllNews = null;
        showAllAssignments = null;
        showAllBirthdays = null;
        timetableListView = null;
        examCardView = null;
        examListView = null;
        examError = null;
        showAllExam = null;
        examResultCardView = null;
        examResultListView = null;
        examResultError = null;
        showAllExamResult = null;
        holidayText = null;
        attendanceIcon = null;
        timeTableError = null;
        assignmentError = null;
        diaryError = null;
        substitutesError = null;
        newsError = null;
        eventError = null;
        staffError = null;
        studentError = null;
        parentError = null;
        dailyHappeningError = null;
        birthdayUserListView = null;
        birthdayError = null;
        showAllDailyHappening = null;
        monthText = null;
        dateText = null;
        dayText = null;
        myAttendnceView = null;
        attendanceDate = null;
        myAttendanceStatus = null;
        studentAbsenteesView = null;
        staffAbsenteesView = null;
        timetableCardView = null;
        landingHourlyAttendanceList = null;
        attendanceView = null;
        shiftAttendnaceLayout = null;
        shiftAttendanceDate = null;
        fnView = null;
        lgBoardLayout = null;
        lgBoardText = null;
        anView = null;
        photoContestLayout = null;
        photoContestImage = null;
        photoContestTitle = null;
        photoContestDescription = null;
        selectedAccounts = null;
        youtubeLive = null;
        liveTitle = null;
        liveDate = null;
        liveImage = null;
        liveStreamLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers this fragment as a listener of the current notifier, which onCreate has set to
        // this fragment's own. This happens once per instance, yet the listener fires on every
        // later view creation.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Looks up the analytics helper through its getInstance_ factory, using the hosting
        // activity from getActivity().
        lgAnalyticsTools = AnalyticsTools_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass's onViewCreated runs before binding, so at that point its view fields
        // still hold their previous values, which are null on the first creation.
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source, which binds the fields
        // from the root stored in onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Preferred way to create this fragment, for example HomeFragment_.builder().build(), because
     * it yields this subclass with the arguments attached.
     */
    public static HomeFragment_ .FragmentBuilder_ builder() {
        return new HomeFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every assignment goes through internalFindViewById, so ids missing from the home layout
        // leave their fields null rather than failing.
        plainLayout = hasViews.internalFindViewById(R.id.plainLayout);
        contentLayout = hasViews.internalFindViewById(R.id.contentLayout);
        liveRoomLayout = hasViews.internalFindViewById(R.id.liveRoomLayout);
        // Here the field name differs from the id. toolBarTitle is bound to the view with id
        // title, and the next line binds toolbar to tabanim_toolbar.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        profileIcon = hasViews.internalFindViewById(R.id.profileIcon);
        profileImage = hasViews.internalFindViewById(R.id.profileImage);
        staffQuickActions = hasViews.internalFindViewById(R.id.staffQuickActions);
        substituteCardView = hasViews.internalFindViewById(R.id.substituteCardView);
        insHomeImage = hasViews.internalFindViewById(R.id.insHomeImage);
        insBirthdayImage = hasViews.internalFindViewById(R.id.insBirthdayImage);
        insBirthdayBanner = hasViews.internalFindViewById(R.id.insBirthdayBanner);
        insBirthdayText = hasViews.internalFindViewById(R.id.insBirthdayText);
        insBirthdateText = hasViews.internalFindViewById(R.id.insBirthdateText);
        insGalleryImage = hasViews.internalFindViewById(R.id.insGalleryImage);
        profileImageText = hasViews.internalFindViewById(R.id.profileImageText);
        profileNameText = hasViews.internalFindViewById(R.id.profileNameText);
        profileIconText = hasViews.internalFindViewById(R.id.profileIconText);
        profileSubNameText = hasViews.internalFindViewById(R.id.profileSubNameText);
        profileLayout = hasViews.internalFindViewById(R.id.profileLayout);
        eventHomeList = hasViews.internalFindViewById(R.id.eventHomeList);
        eventHomeListHeader = hasViews.internalFindViewById(R.id.eventHomeListHeader);
        dailyHappeningCardView = hasViews.internalFindViewById(R.id.dailyHappeningCardView);
        dailyHappeningHomeList = hasViews.internalFindViewById(R.id.dailyHappeningHomeList);
        dailyHappeningHomeListHeader = hasViews.internalFindViewById(R.id.dailyHappeningHomeListHeader);
        newsHomeList = hasViews.internalFindViewById(R.id.newsHomeList);
        newsHomeListHeader = hasViews.internalFindViewById(R.id.newsHomeListHeader);
        staffAttendance = hasViews.internalFindViewById(R.id.staffAttendance);
        todayActionView = hasViews.internalFindViewById(R.id.todayActionView);
        quickActionsView = hasViews.internalFindViewById(R.id.quickActionsView);
        addSubstitutesView = hasViews.internalFindViewById(R.id.addSubstitutesView);
        myCalendarView = hasViews.internalFindViewById(R.id.myCalendarView);
        calenderView = hasViews.internalFindViewById(R.id.calenderView);
        studentAttendance = hasViews.internalFindViewById(R.id.studentAttendance);
        assignmentCard = hasViews.internalFindViewById(R.id.assignmentCard);
        pendingAttendance = hasViews.internalFindViewById(R.id.pendingAttendance);
        diaryCardView = hasViews.internalFindViewById(R.id.diaryCardView);
        myTodaysAttendance = hasViews.internalFindViewById(R.id.myTodaysAttendance);
        myAttendanceList = hasViews.internalFindViewById(R.id.myAttendanceList);
        showAllTimetable = hasViews.internalFindViewById(R.id.showAllTimetable);
        birthdayActionsView = hasViews.internalFindViewById(R.id.birthdayActionsView);
        smsListView = hasViews.internalFindViewById(R.id.smsListView);
        addDiaryView = hasViews.internalFindViewById(R.id.addDiaryView);
        addAssignmentView = hasViews.internalFindViewById(R.id.addAssignmentView);
        addAttendanceView = hasViews.internalFindViewById(R.id.addAttendanceView);
        addStaffAttendanceView = hasViews.internalFindViewById(R.id.addStaffAttendanceView);
        addEventView = hasViews.internalFindViewById(R.id.addEventView);
        addDailyHappeningView = hasViews.internalFindViewById(R.id.addDailyHappeningView);
        addNewsView = hasViews.internalFindViewById(R.id.addNewsView);
        eventCardView = hasViews.internalFindViewById(R.id.eventCardView);
        newsCardView = hasViews.internalFindViewById(R.id.newsCardView);
        birthdayListHeader = hasViews.internalFindViewById(R.id.birthdayListHeader);
        studentAttendanceSummary = hasViews.internalFindViewById(R.id.studentAttendanceSummary);
        diaryList = hasViews.internalFindViewById(R.id.diaryList);
        diaryListHeader = hasViews.internalFindViewById(R.id.diaryListHeader);
        assignmentList = hasViews.internalFindViewById(R.id.assignmentList);
        assignmentListHeader = hasViews.internalFindViewById(R.id.assignmentListHeader);
        timetableListHeader = hasViews.internalFindViewById(R.id.timetableListHeader);
        substituteTimetableList = hasViews.internalFindViewById(R.id.substituteTimetableList);
        profileView = hasViews.internalFindViewById(R.id.profileView);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipeRefreshLayout);
        updateApplication = hasViews.internalFindViewById(R.id.updateApplication);
        showAllMessages = hasViews.internalFindViewById(R.id.showAllMessages);
        showAllEvents = hasViews.internalFindViewById(R.id.showAllEvents);
        showAllSubstitutes = hasViews.internalFindViewById(R.id.showAllSubstitutes);
        showAllNews = hasViews.internalFindViewById(R.id.showAllNews);
        showAllAssignments = hasViews.internalFindViewById(R.id.showAllAssignments);
        showAllBirthdays = hasViews.internalFindViewById(R.id.showAllBirthdays);
        timetableListView = hasViews.internalFindViewById(R.id.timetableListView);
        examCardView = hasViews.internalFindViewById(R.id.examCardView);
        examListView = hasViews.internalFindViewById(R.id.examListView);
        examError = hasViews.internalFindViewById(R.id.examError);
        showAllExam = hasViews.internalFindViewById(R.id.showAllExam);
        examResultCardView = hasViews.internalFindViewById(R.id.examResultCardView);
        examResultListView = hasViews.internalFindViewById(R.id.examResultListView);
        examResultError = hasViews.internalFindViewById(R.id.examResultError);
        showAllExamResult = hasViews.internalFindViewById(R.id.showAllExamResult);
        holidayText = hasViews.internalFindViewById(R.id.holidayText);
        attendanceIcon = hasViews.internalFindViewById(R.id.attendanceIcon);
        timeTableError = hasViews.internalFindViewById(R.id.timeTableError);
        assignmentError = hasViews.internalFindViewById(R.id.assignmentError);
        diaryError = hasViews.internalFindViewById(R.id.diaryError);
        substitutesError = hasViews.internalFindViewById(R.id.substitutesError);
        newsError = hasViews.internalFindViewById(R.id.newsError);
        eventError = hasViews.internalFindViewById(R.id.eventError);
        staffError = hasViews.internalFindViewById(R.id.staffError);
        studentError = hasViews.internalFindViewById(R.id.studentError);
        parentError = hasViews.internalFindViewById(R.id.parentError);
        dailyHappeningError = hasViews.internalFindViewById(R.id.dailyHappeningError);
        birthdayUserListView = hasViews.internalFindViewById(R.id.birthdayUserListView);
        birthdayError = hasViews.internalFindViewById(R.id.birthdayError);
        showAllDailyHappening = hasViews.internalFindViewById(R.id.showAllDailyHappening);
        monthText = hasViews.internalFindViewById(R.id.monthText);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        dayText = hasViews.internalFindViewById(R.id.dayText);
        myAttendnceView = hasViews.internalFindViewById(R.id.myAttendnceView);
        attendanceDate = hasViews.internalFindViewById(R.id.attendanceDate);
        myAttendanceStatus = hasViews.internalFindViewById(R.id.myAttendanceStatus);
        studentAbsenteesView = hasViews.internalFindViewById(R.id.studentAbsenteesView);
        staffAbsenteesView = hasViews.internalFindViewById(R.id.staffAbsenteesView);
        timetableCardView = hasViews.internalFindViewById(R.id.timetableCardView);
        landingHourlyAttendanceList = hasViews.internalFindViewById(R.id.landingHourlyAttendanceList);
        attendanceView = hasViews.internalFindViewById(R.id.attendanceView);
        shiftAttendnaceLayout = hasViews.internalFindViewById(R.id.shiftAttendnaceLayout);
        shiftAttendanceDate = hasViews.internalFindViewById(R.id.shiftAttendanceDate);
        fnView = hasViews.internalFindViewById(R.id.fnView);
        lgBoardLayout = hasViews.internalFindViewById(R.id.lgBoardLayout);
        lgBoardText = hasViews.internalFindViewById(R.id.lgBoardText);
        anView = hasViews.internalFindViewById(R.id.anView);
        photoContestLayout = hasViews.internalFindViewById(R.id.photoContestLayout);
        photoContestImage = hasViews.internalFindViewById(R.id.photoContestImage);
        photoContestTitle = hasViews.internalFindViewById(R.id.photoContestTitle);
        photoContestDescription = hasViews.internalFindViewById(R.id.photoContestDescription);
        selectedAccounts = hasViews.internalFindViewById(R.id.selectedAccounts);
        youtubeLive = hasViews.internalFindViewById(R.id.youtubeLive);
        liveTitle = hasViews.internalFindViewById(R.id.liveTitle);
        liveDate = hasViews.internalFindViewById(R.id.liveDate);
        liveImage = hasViews.internalFindViewById(R.id.liveImage);
        liveStreamLayout = hasViews.internalFindViewById(R.id.liveStreamLayout);
        // Runs after the last field is assigned, so init can use any bound view. It repeats each
        // time the view is rebuilt while onCreate does not, so any one-time setup in init runs
        // again.
        init();
    }

    /**
     * Extends FragmentBuilder typed with itself and HomeFragment, so the inherited setters chain
     * and build returns the base type.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<HomeFragment_ .FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            // Creates the subclass, since only it carries the binding and notifier hooks above.
            HomeFragment_ fragment_ = new HomeFragment_();
            // Hands over the builder's args bundle. The framework keeps fragment arguments across
            // recreation, so the values reach later instances too.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
