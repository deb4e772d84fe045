/*
 * Subclass of DiaryListActivity that carries out what its annotations ask for: it applies the
 * fullscreen flag and window features, creates the AnalyticsTools bean, looks up each @ViewById
 * view and then calls init. onCreate swaps in this instance's OnViewChangedNotifier, runs init_
 * and super.onCreate, restores the previous notifier and sets the layout. Each setContentView
 * override then notifies the listener, which ends in onViewChanged. The nested IntentBuilder_
 * starts this subclass from a Context or from either kind of Fragment.
 */
package ins.learnerguru.in.activity.diary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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

public final class DiaryListActivity_
  extends DiaryListActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap makes the listener registration inside init_ land on this instance's notifier.
    // Restoring the previous notifier afterwards leaves the shared static notifier as it was
    // before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate so that the window features are requested before any
    // content is attached, which Android requires.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last triggers onViewChanged, so the views are bound and init runs inside
    // onCreate, before onResume.
    setContentView(R.layout.activity_diary_list);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(android.view.View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static DiaryListActivity_.IntentBuilder_ intent(Context context) {
    return new DiaryListActivity_.IntentBuilder_(context);
  }

  public static DiaryListActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
    return new DiaryListActivity_.IntentBuilder_(fragment);
  }

  public static DiaryListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new DiaryListActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Every view is bound before init is called, because init and the methods it calls use
    // dateText, changeDate and the toolbar fields.
    toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
    toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
    diaryList = ((RecyclerView) hasViews.internalFindViewById(R.id.diaryList));
    failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
    noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
    noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
    changeDate = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
    dateText = ((TextView) hasViews.internalFindViewById(R.id.dateText));
    init();
  }

  /**
   * Holds at most one fragment, and that fragment decides how startForResult launches the screen.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<DiaryListActivity_.IntentBuilder_>
  {

    private android.app.Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, DiaryListActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      // The fragment's activity becomes the Context, so the fragment must already be attached when
      // the builder is created.
      super(fragment.getActivity(), DiaryListActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), DiaryListActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Launch targets are tried in order: the androidx fragment, the platform fragment, an
      // Activity context, and last a plain Context. In the plain Context case startActivity
      // returns no result and the request code is not used.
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
