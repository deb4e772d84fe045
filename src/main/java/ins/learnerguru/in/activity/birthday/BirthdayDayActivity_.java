/*
 * Binds the day screen at runtime and builds intents that launch it. onCreate installs this
 * instance's OnViewChangedNotifier, registers the activity with it, obtains the AnalyticsTools
 * instance and sets fullscreen flags. It then restores the prior notifier and sets the birthday
 * layout. Every setContentView overload notifies the registered listener, so onViewChanged looks
 * up the six views by id and only then calls init. IntentBuilder_ starts this subclass from a
 * Context, a platform Fragment or a support Fragment.
 */
package ins.learnerguru.in.activity.birthday;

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

import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BirthdayDayActivity_ extends BirthdayDayActivity implements HasViews, OnViewChangedListener {

  /**
   * Holds the listeners registered while this notifier is installed during onCreate; here that is
   * only the activity itself.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    final Window window = getWindow();
    // Fullscreen is applied to the window before super.onCreate and before any content view is
    // set.
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier it displaced. This lets the static registration inside
    // init_ land on this activity's notifier, and the previous one is put back right after
    // super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers onViewChanged. View binding, the birthday request and toolbar
    // setup therefore all happen inside onCreate.
    setContentView(ins.learnerguru.in.R.layout.activity_birthday_month);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every overload notifies the listener, so setting content again rebinds the views and runs
    // init a second time, which sends another request.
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
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast of findViewById. An id that is absent from the layout yields null for that
    // field.
    return ((T) findViewById(id));
  }

  public static BirthdayDayActivity_.IntentBuilder_ intent(Context context) {
    return new BirthdayDayActivity_.IntentBuilder_(context);
  }

  public static BirthdayDayActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new BirthdayDayActivity_.IntentBuilder_(fragment);
  }

  public static BirthdayDayActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new BirthdayDayActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = ((Toolbar) hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar));
    toolBarTitle = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.title));
    birthdayListView = ((RecyclerView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.birthdayListView));
    failure = ((RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure));
    noContentImage = ((ImageView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage));
    noContent = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent));
    // Runs last, so that init and setupToolbar see bound views.
    init();
  }

  /**
   * The intent it builds must carry the BirthdayData extra that init reads.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<BirthdayDayActivity_.IntentBuilder_> {

    /**
     * At most one of these two fields is set, depending on which constructor was used.
     */
    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, BirthdayDayActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), BirthdayDayActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), BirthdayDayActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }

        }
      }
      // Returned so callers can chain post-start actions on the same context.
      return new PostActivityStarter(context);
    }

  }

}
