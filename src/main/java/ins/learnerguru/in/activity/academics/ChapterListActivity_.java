/*
 * Extends ChapterListActivity with the wiring its annotations describe. onCreate makes this
 * instance's notifier current, registers the activity as a view listener and injects the analytics
 * helper, lets the parent create, restores the previous notifier, then sets the chapter list
 * layout. Each setContentView overload notifies the listener, whose onViewChanged binds the eight
 * view fields by id and then calls init, so init runs only after the lookups. The nested builder
 * starts this class from a context or from either kind of fragment.
 */
package ins.learnerguru.in.activity.academics;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public final class ChapterListActivity_
    extends ChapterListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance and is filled by the registrations made while it is the current
     * notifier in onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, whose registration goes to whichever notifier is
        // current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last fires onViewChanged through the override below, which binds the
        // fields and runs init.
        setContentView(R.layout.activity_chapter_list);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // This is the lookup used by onViewChanged; findViewById returns null for an id missing
        // from the layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Applied before super.onCreate so the window is configured before any content exists.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views must exist before listeners run, hence super before notify; every call binds the
        // fields again and runs init again.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ChapterListActivity_.IntentBuilder_ intent(Context context) {
        return new ChapterListActivity_.IntentBuilder_(context);
    }

    public static ChapterListActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new ChapterListActivity_.IntentBuilder_(supportFragment);
    }

    public static ChapterListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new ChapterListActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are bound before init, which uses the description, toolbar and title views.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        chapterList = ((RecyclerView) hasViews.internalFindViewById(R.id.chapterList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        subjectDescription = ((TextView) hasViews.internalFindViewById(R.id.subjectDescription));
        profileLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChapterListActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ChapterListActivity_.class);
        }

        /**
         * Keeps the platform fragment so startForResult can deliver the result to it; the
         * fragment's host activity becomes the context.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ChapterListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChapterListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference is support fragment, platform fragment, then Activity context; a
            // plain Context has no result channel, so requestCode is dropped and the activity is
            // just started.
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
            return new PostActivityStarter(context);
        }

    }

}
