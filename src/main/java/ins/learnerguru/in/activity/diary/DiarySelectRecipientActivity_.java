/*
 * Wires the recipient-selection screen to its layout and provides a way to launch it. onCreate
 * installs this instance's view-change notifier, and init_ registers the activity with it and
 * fetches the analytics helper. It then restores the previous notifier and sets the layout. Each
 * setContentView overload fires the notifier, whose callback onViewChanged looks up the toolbar,
 * title and recipient-group layouts and then calls init(). The static intent methods return a
 * builder that starts this activity from a Context or from either kind of Fragment.
 */
package ins.learnerguru.in.activity.diary;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiarySelectRecipientActivity_
    extends DiarySelectRecipientActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; every setContentView overload fires it, so onViewChanged runs again
     * after each layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so the registration inside init_
        // attaches to it. The previous notifier is restored right after super.onCreate, so code
        // outside this call sees no change.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last so the views exist when the notifier fires; that callback binds
        // the fields and calls init().
        setContentView(R.layout.activity_diary_selection);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by onViewChanged to resolve ids against the current content view; it yields null
        // for an id the layout lacks.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Passing the same value as both flag and mask turns that one window bit on and leaves
        // every other bit as it was.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notifier fires after the super call so the new layout's views can already be found.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Only builds the intent; nothing starts until a start method is called on the returned
     * builder.
     */
    public static DiarySelectRecipientActivity_.IntentBuilder_ intent(Context context) {
        return new DiarySelectRecipientActivity_.IntentBuilder_(context);
    }

    public static DiarySelectRecipientActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new DiarySelectRecipientActivity_.IntentBuilder_(fragment);
    }

    public static DiarySelectRecipientActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new DiarySelectRecipientActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is reassigned from the current layout on every content change. A missing id
        // leaves the field null, and a view of a different type throws ClassCastException at the
        // cast.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        entireSchoolLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.entireSchoolLayout);
        allStaffLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.allStaffLayout);
        allStudentLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.allStudentLayout);
        allAccountantLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.allAccountantLayout);
        allPricipalLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.allPricipalLayout);
        allMangerLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.allMangerLayout);
        chooseStaffLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.chooseStaffLayout);
        chooseStudentLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.chooseStudentLayout);
        // Called only after every field above has been assigned, so init() can rely on them.
        init();
    }

    /**
     * Holds an intent aimed at this class and records which fragment, if any, launched it, so that
     * fragment receives the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<DiarySelectRecipientActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, DiarySelectRecipientActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context comes from fragment.getActivity(), so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), DiarySelectRecipientActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), DiarySelectRecipientActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment first, then the framework fragment, then an Activity
            // context. A plain Context cannot receive results, so the last branch falls back to
            // startActivity and the request code is dropped.
            androidx.fragment.app.Fragment fragmentSupport_ = this.fragmentSupport_;
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // Wraps the same context, so the caller can chain further steps after the start.
            return new PostActivityStarter(context);
        }

    }

}
