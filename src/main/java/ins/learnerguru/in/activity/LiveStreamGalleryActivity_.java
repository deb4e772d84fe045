/*
 * Concrete subclass that performs the annotation-declared setup of LiveStreamGalleryActivity. In
 * onCreate it registers itself with its own view notifier, injects the analytics bean and sets the
 * fullscreen flag, then applies the layout. Applying any content view calls onViewChanged, which
 * looks up the seven annotated views and then runs init, so init always sees bound views. Static
 * intent methods return IntentBuilder_, which starts this class from a context, a platform
 * fragment or an androidx fragment.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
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

public final class LiveStreamGalleryActivity_
  extends LiveStreamGalleryActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping the static notifier around init_ and super.onCreate makes the listener registration
    // land on this activity's notifier. The previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout comes last so that the fullscreen flag set in init_ is already on the window.
    setContentView(R.layout.activity_live_stream_gallery);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Lets the notifier find views through the HasViews interface by delegating to the activity.
    return findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    Window window_ = this.getWindow();
    window_.setFlags(LayoutParams.FLAG_FULLSCREEN,
        LayoutParams.FLAG_FULLSCREEN);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each of the three setContentView variants notifies, so replacing the content rebinds the
    // fields and runs init again, which rereads the intent and sets the list up anew.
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

  public static IntentBuilder_ intent(android.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
    toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
    galleryList = ((RecyclerView) hasViews.internalFindViewById(R.id.galleryList));
    failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
    noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
    noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
    liveStreamBtn = ((Button) hasViews.internalFindViewById(R.id.liveStreamBtn));
    // init runs only after every field above is assigned, because it touches the toolbar, list,
    // failure panel and button.
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<IntentBuilder_> {

    private androidx.fragment.app.Fragment fragmentSupport_;
    private Fragment fragment_;

    public IntentBuilder_(Context context) {
      super(context, LiveStreamGalleryActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The host activity serves as the context, and the fragment itself is kept for
      // startForResult.
      super(fragment.getActivity(), LiveStreamGalleryActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), LiveStreamGalleryActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Example: when built from an androidx fragment, the result returns to that fragment's
      // onActivityResult. When built from a Service context, the activity starts with no result at
      // all.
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
