/*
 * Subclass of LandingActivity that carries out what its annotations declare: it requests full
 * screen and the two window features, sets activity_landing, binds the view fields and then calls
 * init. Binding runs through OnViewChangedNotifier: onCreate registers this activity with its own
 * notifier, and each setContentView overload fires it, so onViewChanged runs once the layout
 * exists. IntentBuilder_ builds the intent that starts this activity from a context, a platform
 * fragment or a support fragment.
 */
package ins.learnerguru.in.activity.landing;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ins.learnerguru.in.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LandingActivity_
        extends LandingActivity
        implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static notifier is swapped so that the registration in init_ attaches this activity to
    // its own notifier, then the previous one is put back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last fires the notifier, so views are bound and init runs only after the
    // parent onCreate has finished.
    setContentView(R.layout.activity_landing);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Flags and features are set before any content view, since window features must be requested
    // before content is added.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
  }

  @Override
  public void setContentView(int layoutResID) {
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

  public static IntentBuilder_ intent(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ intent(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  /**
   * Fields are filled from the layout before init runs so init can use them; an id absent from the
   * layout leaves its field null.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
    bottomNavigationView = (BottomNavigationView) hasViews.internalFindViewById(R.id.navigation);
    profileIcon = (ImageView) hasViews.internalFindViewById(R.id.profileIcon);
    profileImageText = (TextView) hasViews.internalFindViewById(R.id.profileImageText);
    profileLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout);
    notification_layout = (RelativeLayout) hasViews.internalFindViewById(R.id.notification_layout);
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;
    private androidx.fragment.app.Fragment supportFragment;

    public IntentBuilder_(Context context) {
      super(context, LandingActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), LandingActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), LandingActivity_.class);
      supportFragment = fragment;
    }

    /**
     * Starts from the most specific source available: support fragment, then platform fragment,
     * then an Activity context. A plain context cannot receive a result, so it only starts the
     * activity and the request code is ignored.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (supportFragment != null) {
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment != null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
