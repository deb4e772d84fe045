/*
 * Binds the views of the contacts layout to the fields that ContactsFragment declares, then passes
 * control to its init method. In onCreate the fragment makes its own notifier the current one,
 * registers itself as a listener and puts the previous notifier back. onCreateView keeps the root
 * view, and onViewCreated fires the notifier. That calls back onViewChanged, which looks up each
 * field by id under the root. onDestroyView clears the root and every bound field, and the nested
 * builder creates instances that carry an arguments bundle.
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
 * Final and extending ContactsFragment, so each hook below wraps the superclass's own. Creating a
 * plain ContactsFragment would skip all of the binding done here.
 */
public final class ContactsFragment_
    extends ContactsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance and holds the listeners registered while it was the current
     * notifier during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root of the fragment's layout. It is null before onCreateView and again after onDestroyView,
     * and in those windows every lookup returns null.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this fragment's notifier current and returns the one that was
        // current before, so that one can be restored at the end of this method.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs while this notifier is current, so the registration inside init_ lands on it. The
        // analytics field is also set before super.onCreate, so the superclass can already use it
        // there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so that registrations made later elsewhere do not attach
        // to this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass wins; the contacts layout is inflated only as a
        // fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; the container only supplies layout parameters.
            contentView_ = inflater.inflate(R.layout.fragment_contacts, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first, while the fields still point at the old views.
        super.onDestroyView();
        // Dropping these references lets the old view hierarchy be released while the fragment
        // object lives on. Every field is bound again on the next onViewCreated.
        contentView_ = null;
        staffHomeListCard = null;
        studentHomeListCard = null;
        parentHomeListCard = null;
        staffHomeListHeader = null;
        studentHomeListHeader = null;
        parentHomeListHeader = null;
        parentListView = null;
        studentListView = null;
        staffListView = null;
        allParentListView = null;
        allStaffListView = null;
        allStudentListView = null;
        studentAbsenteesView = null;
        staffAbsenteesView = null;
        swipeRefreshLayout = null;
        staffList = null;
        parentList = null;
        studentList = null;
        staffError = null;
        studentError = null;
        parentError = null;
        monthText = null;
        dateText = null;
        dayText = null;
        scanQRView = null;
        myQRView = null;
        myVCardQRView = null;
        quickResponsesView = null;
        selectedPrime = null;
        primeView = null;
        substituteCardView = null;
        substituteTimetableList = null;
        substituteTimetableListHeader = null;
        substitutesError = null;
        showAllSubstitutes = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listeners registered in onCreate, which means this fragment
        // itself. Binding therefore happens only once the view exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ContactsFragment_ .FragmentBuilder_ builder() {
        return new ContactsFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is absent from the layout, so the superclass must allow
        // for null fields.
        staffHomeListCard = hasViews.internalFindViewById(R.id.staffHomeListCard);
        studentHomeListCard = hasViews.internalFindViewById(R.id.studentHomeListCard);
        parentHomeListCard = hasViews.internalFindViewById(R.id.parentHomeListCard);
        staffHomeListHeader = hasViews.internalFindViewById(R.id.staffHomeListHeader);
        studentHomeListHeader = hasViews.internalFindViewById(R.id.studentHomeListHeader);
        parentHomeListHeader = hasViews.internalFindViewById(R.id.parentHomeListHeader);
        parentListView = hasViews.internalFindViewById(R.id.parentListView);
        studentListView = hasViews.internalFindViewById(R.id.studentListView);
        staffListView = hasViews.internalFindViewById(R.id.staffListView);
        allParentListView = hasViews.internalFindViewById(R.id.allParentListView);
        allStaffListView = hasViews.internalFindViewById(R.id.allStaffListView);
        allStudentListView = hasViews.internalFindViewById(R.id.allStudentListView);
        studentAbsenteesView = hasViews.internalFindViewById(R.id.studentAbsenteesView);
        staffAbsenteesView = hasViews.internalFindViewById(R.id.staffAbsenteesView);
        swipeRefreshLayout = hasViews.internalFindViewById(R.id.swipeRefreshLayout);
        staffList = hasViews.internalFindViewById(R.id.staffList);
        parentList = hasViews.internalFindViewById(R.id.parentList);
        studentList = hasViews.internalFindViewById(R.id.studentList);
        staffError = hasViews.internalFindViewById(R.id.staffError);
        studentError = hasViews.internalFindViewById(R.id.studentError);
        parentError = hasViews.internalFindViewById(R.id.parentError);
        monthText = hasViews.internalFindViewById(R.id.monthText);
        dateText = hasViews.internalFindViewById(R.id.dateText);
        dayText = hasViews.internalFindViewById(R.id.dayText);
        scanQRView = hasViews.internalFindViewById(R.id.scanQRView);
        myQRView = hasViews.internalFindViewById(R.id.myQRView);
        myVCardQRView = hasViews.internalFindViewById(R.id.myVCardQRView);
        quickResponsesView = hasViews.internalFindViewById(R.id.quickResponsesView);
        selectedPrime = hasViews.internalFindViewById(R.id.selectedPrime);
        primeView = hasViews.internalFindViewById(R.id.primeView);
        substituteCardView = hasViews.internalFindViewById(R.id.substituteCardView);
        substituteTimetableList = hasViews.internalFindViewById(R.id.substituteTimetableList);
        substituteTimetableListHeader = hasViews.internalFindViewById(R.id.substituteTimetableListHeader);
        substitutesError = hasViews.internalFindViewById(R.id.substitutesError);
        showAllSubstitutes = hasViews.internalFindViewById(R.id.showAllSubstitutes);
        // init runs only after every field is bound, and runs again each time the view is
        // recreated.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ContactsFragment_ .FragmentBuilder_, ContactsFragment>
    {


        @Override
        public ContactsFragment build() {
            // Instantiates the subclass rather than ContactsFragment so the hooks above apply.
            // args is the bundle filled through the inherited builder methods.
            ContactsFragment_ fragment_ = new ContactsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
