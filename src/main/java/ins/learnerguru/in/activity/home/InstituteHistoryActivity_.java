/*
 * Binds InstituteHistoryActivity to AndroidAnnotations at run time. onCreate makes this instance's
 * notifier current, registers itself, looks up the analytics helper and requests window flags and
 * features. It then sets the activity_ins_details layout. Every setContentView overload fires the
 * notifier, whose onViewChanged callback finds six views by id, stores them in inherited fields
 * and calls init(). The nested IntentBuilder_ builds an intent for this activity from a Context or
 * either kind of Fragment and launches it for a result.
 */
package ins.learnerguru.in.activity.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstituteHistoryActivity_
  extends InstituteHistoryActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Each activity has its own notifier. It is the current one only while init_ and super.onCreate
   * run, so the registration in init_ lands here.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier hands back the notifier that was current before. It is put back once
    // super.onCreate returns, so the shared slot is left as it was found.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called after the window setup in init_, because Android requires window features to be
    // requested before content is added.
    setContentView(R.layout.activity_ins_details);
  }

  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    getWindow().setFlags(1024, 1024);
    supportRequestWindowFeature(1);
    supportRequestWindowFeature(9);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every content change re-binds all view fields and re-runs init(), so two setContentView
    // calls mean init() runs twice.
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

  public static InstituteHistoryActivity_ .IntentBuilder_ intent(Context context) {
    return new InstituteHistoryActivity_ .IntentBuilder_(context);
  }

  public static InstituteHistoryActivity_ .IntentBuilder_ intent(Fragment fragment) {
    return new InstituteHistoryActivity_ .IntentBuilder_(fragment);
  }

  public static InstituteHistoryActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new InstituteHistoryActivity_ .IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // findViewById gives null for an id that is absent from the layout, and the cast throws
    // ClassCastException if the view has another type.
    toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
    toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
    webview = ((MathJaxWebView) hasViews.internalFindViewById(R.id.webview));
    ins_image = ((ImageView) hasViews.internalFindViewById(R.id.ins_image));
    noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
    noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
    // init() is called only after all six fields are assigned, so it may use any of them.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<InstituteHistoryActivity_ .IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, InstituteHistoryActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), InstituteHistoryActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), InstituteHistoryActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The launch path is tried in order: support fragment, then platform fragment, then an
      // Activity context. For example, a builder made from an Application context falls to the
      // last branch, which starts the activity without the request code, so no result comes back.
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
