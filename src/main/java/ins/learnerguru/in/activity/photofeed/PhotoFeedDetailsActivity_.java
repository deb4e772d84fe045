/*
 * Wires views and startup steps onto PhotoFeedDetailsActivity. It installs its own view-change
 * notifier around the parent's onCreate, injects the analytics helper, sets a window flag, and
 * requests the no-title and action-bar-overlay features. It then inflates the details layout, and
 * the resulting view-changed callback binds the back button, time, title and WebView before
 * calling init. Static intent factories return a builder that starts the screen from a context, a
 * platform fragment or a support fragment.
 */
package ins.learnerguru.in.activity.photofeed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoFeedDetailsActivity_
  extends PhotoFeedDetailsActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Collects the listeners registered during onCreate. Each setContentView fires it so fields are
   * bound after inflation.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is saved and restored after super.onCreate, so only registrations made
    // in this window go to this instance's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so the window features are requested, and the analytics field
    // set, before the parent creates anything.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflation triggers onViewChanged, which assigns the four view fields and then runs init, so
    // init always follows binding.
    setContentView(R.layout.activity_photofeed_details);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a view of the wrong type under an id surfaces as
    // ClassCastException where the field is assigned.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    // Passing the same value as flags and mask changes only that bit.
    getWindow().setFlags(1024, 1024);
    // Window features must be requested before any content view is set, which is why this happens
    // here rather than after setContentView.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
  }

  /**
   * All three overloads notify, so setting the content again rebinds the views and calls init
   * again, reloading the WebView.
   */
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static PhotoFeedDetailsActivity_.IntentBuilder_ intent(Context context) {
    return new PhotoFeedDetailsActivity_.IntentBuilder_(context);
  }

  public static PhotoFeedDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new PhotoFeedDetailsActivity_.IntentBuilder_(fragment);
  }

  public static PhotoFeedDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new PhotoFeedDetailsActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    backButton = hasViews.internalFindViewById(R.id.backButton);
    photofeedTime = hasViews.internalFindViewById(R.id.photofeedTime);
    photofeedTitle = hasViews.internalFindViewById(R.id.photofeedTitle);
    photofeedWebView = hasViews.internalFindViewById(R.id.photofeedVideo);
    // Runs last, after photofeedWebView and the text views are assigned, because init uses all of
    // them.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<PhotoFeedDetailsActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PhotoFeedDetailsActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PhotoFeedDetailsActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), PhotoFeedDetailsActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Tries the support fragment first, then the platform fragment, then an Activity context.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode,lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // Without an Activity there is nowhere to return a result, so requestCode is ignored
            // and a plain start is made.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
