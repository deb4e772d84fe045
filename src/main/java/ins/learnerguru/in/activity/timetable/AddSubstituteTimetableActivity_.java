/*
 * Subclass of AddSubstituteTimetableActivity that applies its annotations. onCreate swaps in this
 * instance's view-change notifier, injects the analytics helper, requests full-screen mode and the
 * no-title and overlay window features, runs the parent's onCreate, restores the previous notifier
 * and sets the staff-list layout. Setting the layout fires onViewChanged, which binds all
 * seventeen views and then calls init; init reads the intent extras and starts the staff request.
 * IntentBuilder_ launches the activity from a Context or from either kind of Fragment, and routes
 * any result back to whichever one started it.
 */
package ins.learnerguru.in.activity.timetable;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddSubstituteTimetableActivity_ extends AddSubstituteTimetableActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; every setContentView overload fires it so that the views are bound as
     * soon as a layout is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be current while init_ runs, so this activity registers with its own
        // notifier rather than another's; the old notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only here, after the window features were requested, because Android
        // rejects feature requests made after content has been added.
        setContentView(R.layout.activity_available_staff_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Value and mask are both 1024, so only that flag bit is set and the other window flags
        // are untouched.
        getWindow().setFlags(1024, 1024);
        // Both features are requested before super.onCreate and before any content view exists,
        // which is the order window features require.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views are looked up only after super.setContentView has inflated them; each overload
        // notifies in the same order.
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

    public static AddSubstituteTimetableActivity_ .IntentBuilder_ intent(Context context) {
        return new AddSubstituteTimetableActivity_ .IntentBuilder_(context);
    }

    public static AddSubstituteTimetableActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AddSubstituteTimetableActivity_ .IntentBuilder_(fragment);
    }

    public static AddSubstituteTimetableActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AddSubstituteTimetableActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves its field null, and a widget of another type makes
        // the cast fail.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        assignedStaffText = ((TextView) hasViews.internalFindViewById(R.id.assignedStaffText));
        assignedStaff = ((RecyclerView) hasViews.internalFindViewById(R.id.assignedStaff));
        availableStaffText = ((TextView) hasViews.internalFindViewById(R.id.availableStaffText));
        availableStaff = ((RecyclerView) hasViews.internalFindViewById(R.id.availableStaff));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        userImg = ((ImageView) hasViews.internalFindViewById(R.id.userImg));
        subjectName = ((TextView) hasViews.internalFindViewById(R.id.subjectName));
        userIconText = ((TextView) hasViews.internalFindViewById(R.id.userIconText));
        subjectTime = ((TextView) hasViews.internalFindViewById(R.id.subjectTime));
        subjectStaff = ((TextView) hasViews.internalFindViewById(R.id.subjectStaff));
        member_img_layout = ((RelativeLayout) hasViews.internalFindViewById(R.id.member_img_layout));
        substituteTimetable = ((Button) hasViews.internalFindViewById(R.id.substituteTimetable));
        // init runs last because setTimetableValue, setupToolbar and setResponse use the header,
        // toolbar and list fields bound above.
        init();
    }

    /**
     * Builder whose constructor records what started it; startForResult uses that record to choose
     * who receives the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddSubstituteTimetableActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddSubstituteTimetableActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment has to be attached, because its host activity supplies the context for
            // the intent.
            super(fragment.getActivity(), AddSubstituteTimetableActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddSubstituteTimetableActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Results are routed to the AndroidX fragment first, then the platform fragment, then
            // an Activity context. A context that is not an Activity only starts the screen, so no
            // result comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
