/*
 * Supplies the concrete about-us fragment: it inflates fragment_institute_about_us, binds the four
 * annotated fields and then calls InstituteAboutUsFragment.init(). Its notifier links the steps:
 * onCreate registers this object as a listener, onCreateView stores the root view, and
 * onViewCreated notifies, which leads to onViewChanged. References are cleared in onDestroyView,
 * so any view access between that point and the next onViewCreated sees null.
 */
package ins.learnerguru.in.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstituteAboutUsFragment_ extends InstituteAboutUsFragment implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Registration goes to whichever notifier is current, so this swap must come before init_. The
    // old one is restored even though this fragment's own notifier is kept in a field for later.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // A lookup before the view exists, or after it is destroyed, yields null rather than throwing.
    return (contentView_ == null? null: (T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Used only when super.onCreateView returns null. The container serves solely for layout
      // parameters here.
      contentView_ = inflater.inflate(R.layout.fragment_institute_about_us, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    aboutUsText = null;
    failure = null;
    noContentImage = null;
    noContent = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super.onViewCreated, when contentView_ is already set, so every lookup in
    // onViewChanged can find its view.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Must be bound before init() runs, since init() calls setVisibility and setText on this view
    // without a null check.
    aboutUsText = (MathJaxWebView) hasViews.internalFindViewById(R.id.aboutUsText);
    failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
    noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
    noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
    init();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InstituteAboutUsFragment> {

    @Override
    public InstituteAboutUsFragment build() {
      InstituteAboutUsFragment_ fragment_ = new InstituteAboutUsFragment_();
      // The new fragment carries the arguments Bundle gathered by the inherited FragmentBuilder
      // setters.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
