/*
 * Extends BoardDetailsActivity with view binding, injected tools and launch helpers. onCreate
 * makes this instance's OnViewChangedNotifier current while init_ registers the activity as
 * listener, fetches the AnalyticsTools_ instance and requests full-screen window setup. It then
 * restores the previous notifier and sets the activity_board_details layout. Every setContentView
 * overload fires onViewChanged, which assigns seven superclass view fields by id and then calls
 * init(). IntentBuilder_ starts this class from a Context, a platform Fragment or a support
 * Fragment.
 */
package ins.learnerguru.in.activity.board;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoardDetailsActivity_ extends BoardDetailsActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Making this notifier current during init_ and super.onCreate is what lets
    // registerOnViewChangedListener attach to this instance.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Must precede super.onCreate and the layout, since window features cannot be requested once
    // content exists.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the previous notifier is back; the overridden setContentView then triggers
    // onViewChanged, so the views are bound only from here.
    setContentView(ins.learnerguru.in.R.layout.activity_board_details);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: gives null for an id missing from the layout, and a mismatched view type
    // fails where the caller assigns the result.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    supportRequestWindowFeature(1);
    supportRequestWindowFeature(9);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after super has attached the layout lets the lookups succeed; setting content
    // again rebinds the fields and reruns init().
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

  public static BoardDetailsActivity_.IntentBuilder_ intent(Context context) {
    return new BoardDetailsActivity_.IntentBuilder_(context);
  }

  public static BoardDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new BoardDetailsActivity_.IntentBuilder_(fragment);
  }

  public static BoardDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new BoardDetailsActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    backButton = (ImageView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.backButton);
    userImg = (ImageView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.userImg);
    userName = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.userName);
    boardTime = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.boardTime);
    boardText = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.boardText);
    boardTitle = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.boardTitle);
    boardWebView = (WebView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.boardVideo);
    // Runs once all seven fields are assigned, so init() can rely on them.
    init();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<BoardDetailsActivity_.IntentBuilder_> {

    /**
     * Set only by the matching constructor; both fragment fields stay null when the builder is
     * made from a Context.
     */
    private Fragment fragment;

    private androidx.fragment.app.Fragment fragmentSupport;

    public IntentBuilder_(Context context) {
      super(context, BoardDetailsActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), BoardDetailsActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), BoardDetailsActivity_.class);
      fragmentSupport = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Results go to the support fragment first, then the platform fragment, then the context if
      // it is an Activity.
      if (fragmentSupport != null) {
        fragmentSupport.startActivityForResult(intent, requestCode);
      } else {
        if (fragment != null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent,
                requestCode, lastOptions);
          } else {
            // A plain Context cannot receive a result, so requestCode is ignored here.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
