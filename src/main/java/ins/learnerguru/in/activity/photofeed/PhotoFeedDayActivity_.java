/*
 * Wires views and startup steps onto PhotoFeedDayActivity. While the parent's onCreate runs, it
 * swaps in its own view-change notifier, then injects the analytics helper and sets window flags.
 * It then inflates the month photo feed layout, and the view-changed callback binds the toolbar,
 * list and empty-state views before calling init. Static intent factories return a builder that
 * starts this screen from a context, a platform fragment or a support fragment.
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

public final class PhotoFeedDayActivity_
  extends PhotoFeedDayActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Holds the listeners registered while this instance's notifier is installed. setContentView
   * fires it, so views are bound only after inflation.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was current, and it is put back right after
    // super.onCreate. Registrations made during this call therefore land only in this instance's
    // notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before super.onCreate so the analytics field and window flags are ready when the
    // parent's onCreate executes.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating here triggers onViewChanged, which assigns every view field and then calls init.
    // init therefore never runs before the views are bound.
    setContentView(R.layout.activity_photofeed_month);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the caller's target type decides T, so an id that points at a view of
    // another type fails with ClassCastException at the assignment.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    // The same value is passed as flags and mask, so only that bit is set and all other window
    // flags stay as they were.
    getWindow().setFlags(1024, 1024);
  }

  /**
   * Every setContentView overload notifies. Replacing the content again rebinds all views and runs
   * init once more.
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

  public static PhotoFeedDayActivity_.IntentBuilder_ intent(Context context) {
    return new PhotoFeedDayActivity_.IntentBuilder_(context);
  }

  public static PhotoFeedDayActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new PhotoFeedDayActivity_.IntentBuilder_(fragment);
  }

  public static PhotoFeedDayActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new PhotoFeedDayActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
    toolBarTitle = hasViews.internalFindViewById(R.id.title);
    photofeedListView = hasViews.internalFindViewById(R.id.photofeedListView);
    failure = hasViews.internalFindViewById(R.id.failure);
    noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
    noContent = hasViews.internalFindViewById(R.id.noContent);
    // Called last so init sees all six fields assigned.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<PhotoFeedDayActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, PhotoFeedDayActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), PhotoFeedDayActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), PhotoFeedDayActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Priority is support fragment, then platform fragment, then an Activity context.
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode,lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            // A non-Activity context cannot deliver a result, so the request code is dropped and
            // the screen is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
