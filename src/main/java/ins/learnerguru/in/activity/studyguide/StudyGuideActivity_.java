/*
 * Subclass of StudyGuideActivity that binds its annotated views and analytics bean through the
 * AndroidAnnotations library, applies full-screen window flags and offers intent builders for
 * launching it. onCreate makes this instance's notifier current while init_ registers the
 * listener, injects lgAnalyticsTools and sets the window flag, all before the parent onCreate.
 * After the notifier is restored, setting the layout fires onViewChanged, which finds the six
 * views and then calls init, so the request and toolbar setup always see bound views.
 */
package ins.learnerguru.in.activity.studyguide;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public final class StudyGuideActivity_
    extends StudyGuideActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Instance-owned notifier; it is current only during init_ and the parent onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored right after super.onCreate so the registration stays
        // tied to this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call, not the parent, triggers view binding and therefore the screen's init.
        setContentView(R.layout.activity_content_see_all);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a mismatched view class fails at the field assignment in
        // onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The full-screen flag is set before super.onCreate and before any content view is set.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies after the view is in place; a second call rebinds
        // the fields and reruns init, sending the request again.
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
     * The fragment overloads let startForResult return the result to the calling fragment.
     */
    public static StudyGuideActivity_ .IntentBuilder_ intent(Context context) {
        return new StudyGuideActivity_ .IntentBuilder_(context);
    }

    public static StudyGuideActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new StudyGuideActivity_ .IntentBuilder_(fragment);
    }

    public static StudyGuideActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StudyGuideActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id is cast to the field type; a missing id leaves that field null and init would
        // then fail on it.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        recycler_view = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        // Runs last so init sees every field assigned above.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StudyGuideActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, StudyGuideActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must be attached, since its activity is used as the context.
            super(fragment.getActivity(), StudyGuideActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StudyGuideActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then the context as an
            // Activity; a non-Activity context just starts the screen and requestCode is ignored.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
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
