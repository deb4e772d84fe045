/*
 * Concrete LoginActivity that injects the analytics bean, applies the full-screen and no-title
 * window settings, inflates activity_ins_login, binds the annotated view fields and then runs
 * init. onCreate does the window work before super.onCreate and sets the layout afterwards. Each
 * setContentView overload notifies onViewChanged, which looks up every view by id before calling
 * init. IntentBuilder_ builds the intent that opens this activity from a context, a platform
 * fragment or an AndroidX fragment.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends ins.learnerguru.in.activity.LoginActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Holds this activity as its listener; the setContentView overloads fire it, so the views are
   * bound after each layout change.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is made current during init_ so the registration there goes to it; the
    // previous notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last triggers onViewChanged, so init runs only once all fields are bound.
    setContentView(R.layout.activity_ins_login);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    // Applies the window flag the @Fullscreen annotation asks for, and requests the features
    // before super.onCreate and before any layout is set, since Android accepts feature requests
    // only before content is added.
    getWindow().setFlags(1024, 1024);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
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

  public static LoginActivity_.IntentBuilder_ intent(Context context) {
    return new LoginActivity_.IntentBuilder_(context);
  }

  public static LoginActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new LoginActivity_.IntentBuilder_(fragment);
  }

  public static LoginActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment
      ) {
    return new LoginActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // A view id missing from the layout leaves its field null, and init dereferences most of these
    // fields.
    inputEditUsername = (TextInputEditText) hasViews.internalFindViewById(R.id.holder_username);
    inputEditPassword = (TextInputEditText) hasViews.internalFindViewById(R.id.holder_password);
    loginButton = (ImageView) hasViews.internalFindViewById(R.id.loginButton);
    passwordRequestButton = (ImageView) hasViews.internalFindViewById(R.id.passwordRequestButton);
    homeButton = (ImageView) hasViews.internalFindViewById(R.id.homeButton);
    insLogo = (ImageView) hasViews.internalFindViewById(R.id.insLogo);
    myLoginView = (ImageView) hasViews.internalFindViewById(R.id.myLoginView);
    pageBGView = (ImageView) hasViews.internalFindViewById(R.id.pageBGView);
    insName = (TextView) hasViews.internalFindViewById(R.id.insName);
    insAddress = (TextView) hasViews.internalFindViewById(R.id.insAddress);
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<LoginActivity_.IntentBuilder_> {

    private Fragment fragment;

    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, LoginActivity_.class);
    }

    /**
     * fragment.getActivity() is read here at construction, so the fragment must already be
     * attached.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), LoginActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), LoginActivity_.class);
      fragmentSupport = fragment;
    }

    /**
     * Picks the launcher in this order: AndroidX fragment, platform fragment, then an Activity
     * context. A plain Context cannot receive a result, so it just starts the activity and the
     * request code is dropped.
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
