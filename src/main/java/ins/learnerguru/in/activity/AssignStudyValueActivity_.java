/*
 * Wires AssignStudyValueActivity to its layout and view fields, and builds intents that launch it.
 * onCreate installs its own view-changed notifier while init_ runs, so the listener registration
 * there goes to that notifier; it then restores the previous notifier and sets the layout. Each
 * setContentView override fires the notifier, which calls onViewChanged to look up every view
 * field by id and then run the parent's init(). IntentBuilder_ starts the activity from a Context,
 * a platform Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AssignStudyValueActivity_
  extends AssignStudyValueActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this instance's notifier makes registerOnViewChangedListener in init_ attach to
    // onViewChangedNotifier_; restoring the old one afterwards leaves other notifiers untouched.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // init_ runs before super.onCreate, so the fullscreen flag and the analytics field are already
    // set when the parent's creation code runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout triggers the override below and so onViewChanged; views are therefore
    // bound only after super.onCreate has returned.
    setContentView(R.layout.activity_selected_study_value);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the field being assigned decides T, so a layout view of another type fails
    // with ClassCastException at the assignment.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every content change rebinds all view fields and reruns init(), so calling setContentView
    // more than once repeats the whole setup.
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

  public static AssignStudyValueActivity_.IntentBuilder_ intent(Context context) {
    return new AssignStudyValueActivity_.IntentBuilder_(context);
  }

  public static AssignStudyValueActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new AssignStudyValueActivity_.IntentBuilder_(fragment);
  }

  public static AssignStudyValueActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new AssignStudyValueActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // An id absent from the current layout leaves its field null; init() runs only after every
    // field has been assigned.
    toolBarTitle = hasViews.internalFindViewById(R.id.title);
    toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
    departmentSpinner = hasViews.internalFindViewById(R.id.departmentSpinner);
    gradeSpinner = hasViews.internalFindViewById(R.id.gradeSpinner);
    lgSubjectSpinner = hasViews.internalFindViewById(R.id.lgSubjectSpinner);
    lgChapterSpinner = hasViews.internalFindViewById(R.id.lgChapterSpinner);
    departmentView = hasViews.internalFindViewById(R.id.departmentView);
    gradeView = hasViews.internalFindViewById(R.id.gradeView);
    lgSubjectView = hasViews.internalFindViewById(R.id.lgSubjectView);
    lgChapterView = hasViews.internalFindViewById(R.id.lgChapterView);
    confirmButton = hasViews.internalFindViewById(R.id.confirmButton);
    selectedCardView = hasViews.internalFindViewById(R.id.selectedCardView);
    selectedItemTitle = hasViews.internalFindViewById(R.id.selectedItemTitle);
    selectedItemSubTitle = hasViews.internalFindViewById(R.id.selectedItemSubTitle);
    selectedItemImage = hasViews.internalFindViewById(R.id.selectedItemImage);
    helpText = hasViews.internalFindViewById(R.id.helpText);
    init();
  }

  /**
   * startForResult chooses, in order: the AndroidX fragment, the platform fragment, an Activity
   * context, and finally a plain context start.
   */
  public static class IntentBuilder_
      extends ActivityIntentBuilder<AssignStudyValueActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, AssignStudyValueActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), AssignStudyValueActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), AssignStudyValueActivity_.class);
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
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
          } else {
            // A non-Activity context cannot receive a result, so the request code is dropped and
            // the activity is simply started.
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
