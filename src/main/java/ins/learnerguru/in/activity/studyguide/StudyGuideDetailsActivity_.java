/*
 * Subclass of StudyGuideDetailsActivity that wires AndroidAnnotations behaviour into the activity
 * lifecycle. onCreate installs this instance's view-change notifier, injects the analytics helper
 * and sets a window flag, then runs the parent's onCreate and sets the study-guide layout. Each
 * setContentView overload then fires onViewChanged, which looks up ten views into inherited fields
 * and calls the parent's init. The static intent methods return IntentBuilder_, which launches
 * this activity from a Context, a platform Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.activity.studyguide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudyGuideDetailsActivity_ extends StudyGuideDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; every setContentView overload fires it, so onViewChanged runs only
     * once a layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is swapped in before init_ so that registerOnViewChangedListener attaches
        // this activity to its own notifier; whatever notifier was current before is restored
        // right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged, and through it init, runs only after
        // super.onCreate has finished and the analytics helper is already injected.
        setContentView(R.layout.activity_studyguide_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged resolve ids against this activity's own content view.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // setFlags takes a value and a mask, so passing 1024 for both turns on only that bit and
        // leaves the other window flags as they were.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after super.setContentView so the views exist before
        // onViewChanged looks them up; the other two overloads keep the same order.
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

    public static StudyGuideDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new StudyGuideDetailsActivity_ .IntentBuilder_(context);
    }

    public static StudyGuideDetailsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new StudyGuideDetailsActivity_ .IntentBuilder_(fragment);
    }

    public static StudyGuideDetailsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new StudyGuideDetailsActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type, so an id bound to a different widget type fails
        // here, and an id missing from the layout leaves its field null.
        notesText = ((WebView) hasViews.internalFindViewById(R.id.notesText));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        studyguideName = ((TextView) hasViews.internalFindViewById(R.id.studyguideName));
        notesCard = ((CardView) hasViews.internalFindViewById(R.id.notesCard));
        userImg = ((ImageView) hasViews.internalFindViewById(R.id.userImg));
        openContent = ((Button) hasViews.internalFindViewById(R.id.openContent));
        subjectName = ((TextView) hasViews.internalFindViewById(R.id.subjectName));
        chapterName = ((TextView) hasViews.internalFindViewById(R.id.chapterName));
        gradeName = ((TextView) hasViews.internalFindViewById(R.id.gradeName));
        // init is called only after every field above is assigned, so it may use any of them.
        init();
    }

    /**
     * Builder whose constructor records what it was started from; startForResult uses that record
     * to decide who receives the result.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<StudyGuideDetailsActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, StudyGuideDetailsActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, because its host activity becomes the context that
            // the intent is built against.
            super(fragment.getActivity(), StudyGuideDetailsActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StudyGuideDetailsActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The AndroidX fragment takes precedence over the platform fragment, which takes
            // precedence over the context. Only a context that is an Activity can receive a
            // result; any other context starts the intent plainly, and requestCode is dropped.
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
