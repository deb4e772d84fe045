/*
 * Concrete MySchoolChannelActivity that injects the analytics bean, inflates
 * activity_my_school_channel and binds the title, toolbar and tab layout before calling init. A
 * private OnViewChangedNotifier links layout changes to onViewChanged. IntentBuilder_ opens this
 * screen from a context, a platform fragment or an AndroidX fragment, with or without a result.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySchoolChannelActivity_ extends ins.learnerguru.in.activity.MySchoolChannelActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The activity's own notifier is current while init_ registers this activity as its listener,
    // and then the earlier notifier is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating here, after super.onCreate, binds the views and runs init, so the tabs and the
    // toolbar are set up within onCreate.
    setContentView(R.layout.activity_my_school_channel);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Only registers the listener and supplies the analytics bean, which must exist before init
   * reports its event.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload rebinds the fields and reruns init, so the layout must be set only once; a
    // second call would add the two tabs and the listener again.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view,
      ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static MySchoolChannelActivity_.IntentBuilder_ intent(Context context) {
    return new MySchoolChannelActivity_.IntentBuilder_(context);
  }

  public static MySchoolChannelActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new MySchoolChannelActivity_.IntentBuilder_(fragment);
  }

  public static MySchoolChannelActivity_.IntentBuilder_ intent(
      androidx.fragment.app.Fragment supportFragment) {
    return new MySchoolChannelActivity_.IntentBuilder_(supportFragment);
  }

  /**
   * Fields are filled before init because init reads tablayout and toolbar straight away.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
    tablayout = (TabLayout) hasViews.internalFindViewById(R.id.tablayout);
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<MySchoolChannelActivity_.IntentBuilder_> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, MySchoolChannelActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), MySchoolChannelActivity_.class);
      this.fragment = fragment;
    }

    /**
     * The fragment's activity is read here, so the fragment has to be attached when the builder is
     * made.
     */
    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), MySchoolChannelActivity_.class);
      fragmentSupport = fragment;
    }

    /**
     * Tries an AndroidX fragment first, then a platform fragment, then an Activity context. With a
     * plain Context the result request is lost and the activity starts normally.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport != null) {
        fragmentSupport.startActivityForResult(intent, requestCode);
      } else {
        if (fragment != null) {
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
