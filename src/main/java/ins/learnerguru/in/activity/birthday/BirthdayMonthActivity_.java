/*
 * Binds the month screen at runtime and builds intents that open it. During onCreate it
 * temporarily installs its own OnViewChangedNotifier, registers itself, obtains AnalyticsTools and
 * applies fullscreen flags. After restoring the earlier notifier, it sets the birthday layout.
 * Each setContentView overload then fires onViewChanged, which looks up the six views and only
 * afterwards calls init. IntentBuilder_ launches this subclass from a Context, a platform Fragment
 * or a support Fragment.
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

public final class BirthdayMonthActivity_ extends BirthdayMonthActivity implements HasViews, OnViewChangedListener {

  /**
   * Receives the listener registration made in init_ while it is the installed notifier; that
   * registration is only this activity.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    final Window window = getWindow();
    // Sets the fullscreen flag before super.onCreate runs and before content is attached.
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The displaced notifier is kept so it can be restored once super.onCreate returns. Meanwhile,
    // registerOnViewChangedListener in init_ targets this instance's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call leads to onViewChanged, so views are bound and the month request is sent before
    // onCreate returns.
    setContentView(ins.learnerguru.in.R.layout.activity_birthday_month);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // All three overloads notify, so replacing the content later rebinds the fields and calls init
    // again, issuing a fresh request.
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
    // The generic result is an unchecked cast. A view id not found in the layout leaves the
    // matching field null.
    return ((T) findViewById(id));
  }

  public static BirthdayMonthActivity_.IntentBuilder_ intent(Context context) {
    return new BirthdayMonthActivity_.IntentBuilder_(context);
  }

  public static BirthdayMonthActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new BirthdayMonthActivity_.IntentBuilder_(fragment);
  }

  public static BirthdayMonthActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new BirthdayMonthActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = ((Toolbar) hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar));
    toolBarTitle = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.title));
    birthdayListView = ((RecyclerView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.birthdayListView));
    failure = ((RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure));
    noContentImage = ((ImageView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage));
    noContent = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent));
    // Comes after every lookup, so init and setupToolbar use bound views.
    init();
  }

  /**
   * The screen reads no extras, so a bare intent is enough to open it.
   */
  public static class IntentBuilder_ extends ActivityIntentBuilder<BirthdayMonthActivity_.IntentBuilder_> {

    /**
     * Only one of these fields is non-null, chosen by the constructor.
     */
    private Fragment fragment_;

    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, BirthdayMonthActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), BirthdayMonthActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), BirthdayMonthActivity_.class);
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
      // Gives callers a starter tied to the same context for follow-up actions.
      return new PostActivityStarter(context);
    }

  }

}
