/*
 * Concrete activity that runs NewsDetailsActivity with its fields filled in. onCreate injects the
 * analytics bean, sets the fullscreen flag, requests the no-title and action-bar-overlay window
 * features, and inflates activity_news_details. Each setContentView call notifies a private
 * notifier, whose onViewChanged callback binds all seventeen view fields and then calls init.
 * IntentBuilder_ starts this class from a Context, a platform Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.activity.news;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsDetailsActivity_ extends NewsDetailsActivity implements HasViews, OnViewChangedListener {
    /**
     * Notifier owned by this instance. onViewChanged reaches only the listeners registered while
     * it was current.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // It is made current before init_ so the listener registration targets it, and the
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here fires onViewChanged, so every view is bound and init has run before
        // onCreate returns. The "NewsItem" extra must therefore already be on the intent.
        setContentView(R.layout.activity_news_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when an id is missing from the layout, and the casts in onViewChanged then
        // store that null.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before any content view exists, which is why this runs
        // ahead of super.onCreate and setContentView; requesting them later fails at runtime.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three overloads notify after the content is set. Replacing the content view
        // therefore rebinds every field and reruns init, which rereads the intent and installs
        // fresh click listeners.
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

    public static NewsDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new NewsDetailsActivity_.IntentBuilder_(context);
    }

    public static NewsDetailsActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new NewsDetailsActivity_.IntentBuilder_(supportFragment);
    }

    public static NewsDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new NewsDetailsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Binding comes first because init uses the toolbar, the title, the gallery list and the
        // action layouts straight away.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        newsBanner = (ImageView) hasViews.internalFindViewById(R.id.newsBanner);
        newsName = (TextView) hasViews.internalFindViewById(R.id.newsName);
        newsDateLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.newsDateLayout);
        newsDate = (TextView) hasViews.internalFindViewById(R.id.newsDate);
        mainLayout = (NestedScrollView) hasViews.internalFindViewById(R.id.mainLayout);
        newsDescriptionDetails = (CardView) hasViews.internalFindViewById(R.id.newsDescriptionDetails);
        newsDescription = (MathJaxWebView) hasViews.internalFindViewById(R.id.newsDescription);
        newsGalleryListView = (RecyclerView) hasViews.internalFindViewById(R.id.newsGalleryListView);
        galleryDetails = (CardView) hasViews.internalFindViewById(R.id.galleryDetails);
        disableNews = (LinearLayout) hasViews.internalFindViewById(R.id.disableNews);
        editNews = (LinearLayout) hasViews.internalFindViewById(R.id.editNews);
        addGallery = (LinearLayout) hasViews.internalFindViewById(R.id.addGallery);
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, NewsDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, because its activity serves as the launch context.
            super(fragment.getActivity(), NewsDetailsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), NewsDetailsActivity_.class);
            this.fragmentSupport = fragment;
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Tries the AndroidX fragment first (without lastOptions), then the platform fragment,
            // then an Activity context through ActivityCompat. A non-Activity context gets a plain
            // start that ignores requestCode, so no result is returned.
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
            // A PostActivityStarter is returned on the same context so the caller can chain
            // further calls after the start.
            return new PostActivityStarter(context);
        }
    }
}
