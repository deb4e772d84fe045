/*
 * Concrete subclass that performs the wiring DiaryDeliveryStatusActivity's annotations describe.
 * Before super.onCreate it registers itself on its own OnViewChangedNotifier, obtains
 * AnalyticsTools, sets fullscreen and requests the no-title and action-bar-overlay window
 * features; it then restores the previous notifier and sets the layout. Any setContentView call
 * fires onViewChanged, which binds the eleven view fields and then calls init, so the delivery
 * status request only starts once the views exist.
 */
package ins.learnerguru.in.activity.diary;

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
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiaryDeliveryStatusActivity_ extends DiaryDeliveryStatusActivity
        implements HasViews, OnViewChangedListener {

  /**
   * Receives this activity's registration; notifyViewChanged on it is what leads to onViewChanged.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier swap is scoped to init_ and super.onCreate; restoring it afterwards keeps other
    // registrations off this instance.
    OnViewChangedNotifier previousNotifier =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here, through the override below, is the step that ends in init.
    setContentView(R.layout.activity_diary_delivery_status);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // T comes from the assigned field's type, so a mismatched view type fails at that assignment.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Assigned before super.onCreate so init can report analytics without further setup.
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Window features must be requested before any content is added, which is why these calls sit
    // in init_ ahead of setContentView.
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

  public static IntentBuilder_ intent(Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A missing id in activity_diary_delivery_status leaves the field null, which init's toolbar
    // setup or setResponse would then hit.
    toolBarTitle = hasViews.internalFindViewById(R.id.title);
    toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
    notDeliveredList = hasViews.internalFindViewById(R.id.notDeliveredList);
    notDeliveredText = hasViews.internalFindViewById(R.id.notDeliveredText);
    deliveredText = hasViews.internalFindViewById(R.id.deliveredText);
    deliveredList = hasViews.internalFindViewById(R.id.deliveredList);
    viewedText = hasViews.internalFindViewById(R.id.viewedText);
    viewedList = hasViews.internalFindViewById(R.id.viewedList);
    failure = hasViews.internalFindViewById(R.id.failure);
    noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
    noContent = hasViews.internalFindViewById(R.id.noContent);
    // Runs after all fields are assigned so init and the later response handling find their views.
    init();
  }

  /**
   * Targets DiaryDeliveryStatusActivity_, the class DetailedDiaryActivity starts with the
   * "LgDiaryEntity" extra.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment;
    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, DiaryDeliveryStatusActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), DiaryDeliveryStatusActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
      super(fragmentSupport.getActivity(), DiaryDeliveryStatusActivity_.class);
      this.fragmentSupport = fragmentSupport;
    }

    /**
     * A support fragment is preferred, then a platform fragment, then an Activity context; other
     * contexts use startActivity, so no result comes back.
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
