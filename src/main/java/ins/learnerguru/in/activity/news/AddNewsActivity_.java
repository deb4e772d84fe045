/*
 * Subclass that adds startup wiring and launch helpers to AddNewsActivity. onCreate registers this
 * instance on its own view-change notifier, obtains the analytics helper, requests full screen and
 * then inflates the add-news layout. Each setContentView overload fires the notifier, and
 * onViewChanged fills the nine view fields before calling the parent's init(). IntentBuilder_
 * launches the screen from a Context or from either kind of Fragment.
 */
package ins.learnerguru.in.activity.news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddNewsActivity_
    extends AddNewsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets init_ so that its registerOnViewChangedListener call lands on
        // this instance's notifier. Restoring the previous notifier keeps registrations from other
        // components separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so the base activity is fully created before the views are
        // inflated and bound.
        setContentView(R.layout.activity_add_news);
    }

    public static AddNewsActivity_.IntentBuilder_ intent(Context context) {
        return new AddNewsActivity_.IntentBuilder_(context);
    }

    public static AddNewsActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddNewsActivity_.IntentBuilder_(fragment);
    }

    public static AddNewsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddNewsActivity_.IntentBuilder_(supportFragment);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must be set before setContentView, because the init() reached through onViewChanged
        // reports an analytics event through this field.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Without this notification onViewChanged never runs, which leaves the view fields null
        // and init() uncalled.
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

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        newsTitle = hasViews.internalFindViewById(R.id.newsTitle);
        holderNewsTitle = hasViews.internalFindViewById(R.id.holderNewsTitle);
        newsDescription = hasViews.internalFindViewById(R.id.newsDescription);
        holderNewsDescription = hasViews.internalFindViewById(R.id.holderNewsDescription);
        newsPublishingDate = hasViews.internalFindViewById(R.id.newsPublishingDate);
        holderNewsPublishingDate = hasViews.internalFindViewById(R.id.holderNewsPublishingDate);
        saveButton = hasViews.internalFindViewById(R.id.saveButton);
        // Called after all nine lookups because init() immediately uses the toolbar, the title
        // views, the date row and the save button.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddNewsActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, AddNewsActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // fragment.getActivity() becomes the builder's context, so the fragment must be
            // attached when the builder is created.
            super(fragment.getActivity(), AddNewsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddNewsActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order: support fragment, then framework fragment, then an Activity context.
            // Any other context gets plain startActivity, with no result.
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
