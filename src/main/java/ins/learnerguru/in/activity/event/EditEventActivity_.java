/*
 * Extends the event editing screen so its layout is set and its views are bound without manual
 * lookups. onCreate makes this instance's OnViewChangedNotifier the current one, registers the
 * activity as its listener and fetches the analytics helper, then restores the previous notifier
 * and sets the layout. Every setContentView overload fires the notifier, which calls onViewChanged
 * to fill the inherited view fields and then runs init(). The static intent methods return an
 * IntentBuilder_ that opens this screen from a Context, a platform Fragment or an AndroidX
 * Fragment.
 */
package ins.learnerguru.in.activity.event;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditEventActivity_
        extends EditEventActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in init_. Each setContentView overload fires it, so any later
     * content change binds the fields again and runs init() again.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier as the current static one and returns
        // the old one. That is why the registration inside init_ lands here. The old one is put
        // back once the superclass onCreate has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. The override below fires onViewChanged, so the view
        // fields are filled and init() is called only once this layout exists.
        setContentView(R.layout.activity_add_event);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast whose type comes from the field being assigned. If the view's type does
        // not match that field, the ClassCastException appears at the assignment. An id absent
        // from the layout gives null.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The same value is passed as flags and mask, so only that window bit is switched on. This
        // happens before any layout is set.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static EditEventActivity_.IntentBuilder_ intent(Context context) {
        return new EditEventActivity_.IntentBuilder_(context);
    }

    public static EditEventActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EditEventActivity_.IntentBuilder_(fragment);
    }

    public static EditEventActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new EditEventActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup expects R.layout.activity_add_event to contain the id. init() is called last
        // so it sees every bound field.
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        eventTitle = hasViews.internalFindViewById(R.id.eventTitle);
        holderEventTitle = hasViews.internalFindViewById(R.id.holderEventTitle);
        eventDescription = hasViews.internalFindViewById(R.id.eventDescription);
        holderEventDescription = hasViews.internalFindViewById(R.id.holderEventDescription);
        eventStartDate = hasViews.internalFindViewById(R.id.eventStartDate);
        holderEventStartDate = hasViews.internalFindViewById(R.id.holderEventStartDate);
        eventEndDate = hasViews.internalFindViewById(R.id.eventEndDate);
        holderEventEndDate = hasViews.internalFindViewById(R.id.holderEventEndDate);
        saveButton = hasViews.internalFindViewById(R.id.saveButton);
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<EditEventActivity_.IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EditEventActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity becomes the Context, and the fragment is kept so it can
            // start the activity itself.
            super(fragment.getActivity(), EditEventActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), EditEventActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is checked first.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    // With neither fragment set, an Activity context starts the screen for a
                    // result. Any other Context, such as an application context, falls back to
                    // startActivity, so requestCode is not used and no result comes back.
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
