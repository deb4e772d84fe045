/*
 * Wires views and startup steps onto PhotoFeedMonthActivity. It installs a private view-change
 * notifier while the parent's onCreate runs, injects the analytics helper, and sets a window flag.
 * It then inflates the month layout, whose view-changed callback binds the toolbar, title, list
 * and empty-state views and then calls init, which starts the month request. Static intent
 * factories return a builder that can start the screen from a context, a platform fragment or a
 * support fragment.
 */
package ins.learnerguru.in.activity.photofeed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PhotoFeedMonthActivity_
  extends PhotoFeedMonthActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Receives the listener registered during onCreate. It is fired from every setContentView
   * overload, so binding follows inflation.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier current before this call is restored after super.onCreate. Registrations
    // outside this window do not reach this instance.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Done before super.onCreate so lgAnalyticsTools is non-null by the time init reports its
    // first event.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflation here leads to onViewChanged and then init. The month API call is therefore issued
    // only once the list and failure views exist.
    setContentView(R.layout.activity_photofeed_month);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // The result is cast to whatever the assignment expects, so a mismatched view type fails with
    // ClassCastException at that field.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    // Identical flags and mask values mean only this bit is turned on.
    getWindow().setFlags(1024, 1024);
  }

  /**
   * Setting content again through any overload rebinds views and calls init again, which repeats
   * the analytics event and the API request.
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

  public static PhotoFeedMonthActivity_.IntentBuilder_ intent(Context context) {
    return new PhotoFeedMonthActivity_.IntentBuilder_(context);
  }

  public static PhotoFeedMonthActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new PhotoFeedMonthActivity_.IntentBuilder_(fragment);
  }

  public static PhotoFeedMonthActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new PhotoFeedMonthActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
    toolBarTitle = hasViews.internalFindViewById(R.id.title);
    photofeedListView = hasViews.internalFindViewById(R.id.photofeedListView);
    failure = hasViews.internalFindViewById(R.id.failure);
    noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
    noContent = hasViews.internalFindViewById(R.id.noContent);
    // Called after all six fields are set, since init, setupToolbar and setPhotoFeedResponse use
    // them.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<PhotoFeedMonthActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PhotoFeedMonthActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PhotoFeedMonthActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), PhotoFeedMonthActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Order of preference is support fragment, platform fragment, then Activity context.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode,lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // Any other context gets a plain start with no result, and the request code is not
            // used.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
