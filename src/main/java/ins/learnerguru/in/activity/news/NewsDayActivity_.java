/*
 * Concrete activity that runs NewsDayActivity with its fields filled in. During onCreate it
 * injects the analytics bean, sets the fullscreen window flag and inflates activity_news_month.
 * Every setContentView call fires a private notifier, whose onViewChanged callback binds each view
 * field and then runs init. The static intent methods return an IntentBuilder_ that starts this
 * class from a Context, a platform Fragment or an AndroidX Fragment. The activity has to be
 * launched as NewsDayActivity_, not as the base class, or none of the fields are filled.
 */
package ins.learnerguru.in.activity.news;

import android.app.Activity;
import android.app.Fragment;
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

public final class NewsDayActivity_ extends NewsDayActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance. Only listeners registered while it is the current notifier
     * receive the view-changed call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is made current first, so the registration inside init_ lands
        // on it. The previous notifier is restored once super.onCreate returns, so creation of
        // another activity does not inherit it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here triggers onViewChanged, so view binding and init run inside
        // onCreate, after the base class's onCreate has finished.
        setContentView(R.layout.activity_news_month);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The fullscreen flag is set before super.onCreate and before any content view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies only after the content is set. Replacing the content view
        // therefore rebinds all fields and runs init again, which sends another day request.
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

    public static NewsDayActivity_.IntentBuilder_ intent(Context context) {
        return new NewsDayActivity_.IntentBuilder_(context);
    }

    public static NewsDayActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new NewsDayActivity_.IntentBuilder_(supportFragment);
    }

    public static NewsDayActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new NewsDayActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is assigned before init is called, because init and setupToolbar use the
        // toolbar, the title and the list views straight away.
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        newsListView = (RecyclerView) hasViews.internalFindViewById(R.id.newsListView);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, NewsDayActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The platform fragment's host activity serves as the context, so the fragment must be
            // attached when the builder is created.
            super(fragment.getActivity(), NewsDayActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NewsDayActivity_.class);
            this.fragmentSupport = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Launch order: the AndroidX fragment first (lastOptions is not passed on this
            // branch), then the platform fragment, then the context. A result returns to whichever
            // fragment started the activity. From a non-Activity context, requestCode is dropped
            // and a plain start is made, so no result comes back.
            androidx.fragment.app.Fragment fragment = fragmentSupport;
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            return new PostActivityStarter(context);
        }
    }
}
