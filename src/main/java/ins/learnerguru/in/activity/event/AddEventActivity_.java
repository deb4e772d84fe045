/*
 * Handles the setup behind AddEventActivity's annotations. onCreate installs its own notifier,
 * registers itself as a view listener and creates the analytics helper. It also sets the
 * fullscreen window flag before the superclass onCreate runs. It restores the previous notifier
 * and then calls setContentView, and every setContentView call notifies onViewChanged. That method
 * looks up each view field by id and then calls init. IntentBuilder_ starts this activity from a
 * context, a framework fragment or a support fragment.
 */
package ins.learnerguru.in.activity.event;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddEventActivity_
  extends AddEventActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Notifier owned by this instance; every setContentView overload fires it so the views get bound
   * again.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration inside init_ goes to whichever notifier is current, so this one is swapped in
    // first and the previous one is put back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set after the notifier is restored. Its notification fills the view fields and
    // calls init, so init runs after the analytics helper from init_ is in place.
    setContentView(R.layout.activity_add_event);
  }

  /**
   * Unchecked cast. If a layout id points to a view of another type, the failure shows up as a
   * ClassCastException at the cast in onViewChanged.
   */
  @Override
  public<T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  /**
   * Each overload notifies after the superclass call, so any later setContentView binds the views
   * again and runs init again, including its analytics report.
   */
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

  public static AddEventActivity_.IntentBuilder_ intent(Context context) {
    return new AddEventActivity_.IntentBuilder_(context);
  }

  public static AddEventActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new AddEventActivity_.IntentBuilder_(fragment);
  }

  public static AddEventActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new AddEventActivity_.IntentBuilder_(supportFragment);
  }

  /**
   * All fields are assigned before init is called, because init and setClickListeners use them at
   * once.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
    toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
    eventTitle = ((TextInputLayout) hasViews.internalFindViewById(R.id.eventTitle));
    holderEventTitle = ((TextInputEditText) hasViews.internalFindViewById(R.id.holderEventTitle));
    eventDescription = ((TextInputLayout) hasViews.internalFindViewById(R.id.eventDescription));
    holderEventDescription = ((TextInputEditText) hasViews.internalFindViewById(R.id.holderEventDescription));
    eventStartDate = ((LinearLayout) hasViews.internalFindViewById(R.id.eventStartDate));
    holderEventStartDate = ((TextView) hasViews.internalFindViewById(R.id.holderEventStartDate));
    eventFromTime = ((LinearLayout) hasViews.internalFindViewById(R.id.eventFromTime));
    eventEndSetting = ((LinearLayout) hasViews.internalFindViewById(R.id.eventEndSetting));
    holderEventFromTime = ((TextView) hasViews.internalFindViewById(R.id.holderEventFromTime));
    sessionSetting = ((LinearLayout) hasViews.internalFindViewById(R.id.sessionSetting));
    eventEndDate = ((LinearLayout) hasViews.internalFindViewById(R.id.eventEndDate));
    holderEventEndDate = ((TextView) hasViews.internalFindViewById(R.id.holderEventEndDate));
    allDaySwitch = ((Switch) hasViews.internalFindViewById(R.id.allDaySwitch));
    sameDaySwitch = ((Switch) hasViews.internalFindViewById(R.id.sameDaySwitch));
    sessionSpinner = ((Spinner) hasViews.internalFindViewById(R.id.sessionSpinner));
    sessionTime = ((LinearLayout) hasViews.internalFindViewById(R.id.sessionTime));
    saveButton = ((Button) hasViews.internalFindViewById(R.id.saveButton));
    init();
  }

  /**
   * Remembers which kind of fragment it was built from so that results from startForResult go to
   * that fragment rather than its activity.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<AddEventActivity_.IntentBuilder_>
  {

    private android.app.Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, AddEventActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment fragment) {
      super(fragment.getActivity(), AddEventActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), AddEventActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Tries a support fragment first, then a framework fragment, then an Activity context. Any
     * other context can only use startActivity, so no result comes back.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
