/*
 * Gives InstituteDetailsFragment its concrete form: it inflates fragment_institute_details and
 * binds twenty-two view fields by id before calling the parent's init(). Four lifecycle steps must
 * run in order. onCreate registers this object as a listener on its own OnViewChangedNotifier, and
 * onCreateView keeps the root view. onViewCreated then notifies, which runs onViewChanged for the
 * bindings and init(), and onDestroyView clears everything bound. Since init() starts the details
 * request and draws at once, every field used by setValues and checkClick must already be set when
 * onViewChanged calls it.
 */
package ins.learnerguru.in.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InstituteDetailsFragment_ extends InstituteDetailsFragment implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping in this fragment's notifier makes init_ register with it rather than with another
    // notifier. The earlier notifier is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // After onDestroyView, contentView_ is null, so lookups return null instead of searching a
    // detached hierarchy.
    return (contentView_ == null? null: (T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Used as a fallback when the superclass creates no view. Passing false leaves attaching the
      // view to the fragment manager.
      contentView_ = inflater.inflate(R.layout.fragment_institute_details, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Every bound reference is cleared together with the root. A later setInstituteResponse call
    // on this fragment before a new view exists would therefore meet null views, and the parent's
    // try blocks would catch the resulting exception.
    contentView_ = null;
    insBanner = null;
    logoLayout = null;
    insLogo = null;
    insLogoText = null;
    insName = null;
    insDetails = null;
    homePageView = null;
    locationLayout = null;
    insAddress = null;
    mailLayout = null;
    insEmail = null;
    phoneLayout = null;
    insPhone = null;
    twitterLayout = null;
    insTwitter = null;
    fbLayout = null;
    insFb = null;
    webLayout = null;
    insWeb = null;
    maplayout = null;
    videoLayout = null;
    insVideo = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Fires after the root has been stored and the superclass has run, which is what gives the
    // lookups in onViewChanged a hierarchy to search.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each lookup is cast to the field's type. An id missing from the layout gives null, and a
    // view of another type throws ClassCastException right here.
    insBanner = (ImageView) hasViews.internalFindViewById(R.id.insBanner);
    logoLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.logoLayout);
    insLogo = (ImageView) hasViews.internalFindViewById(R.id.insLogo);
    insLogoText = (TextView) hasViews.internalFindViewById(R.id.insLogoText);
    insName = (TextView) hasViews.internalFindViewById(R.id.insName);
    insDetails = (LinearLayout) hasViews.internalFindViewById(R.id.insDetails);
    homePageView = (MathJaxWebView) hasViews.internalFindViewById(R.id.homePageView);
    locationLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.locationLayout);
    insAddress = (TextView) hasViews.internalFindViewById(R.id.insAddress);
    mailLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.mailLayout);
    insEmail = (TextView) hasViews.internalFindViewById(R.id.insEmail);
    phoneLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.phoneLayout);
    insPhone = (TextView) hasViews.internalFindViewById(R.id.insPhone);
    twitterLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.twitterLayout);
    insTwitter = (TextView) hasViews.internalFindViewById(R.id.insTwitter);
    fbLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.fbLayout);
    insFb = (TextView) hasViews.internalFindViewById(R.id.insFb);
    webLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.webLayout);
    insWeb = (TextView) hasViews.internalFindViewById(R.id.insWeb);
    maplayout = (RelativeLayout) hasViews.internalFindViewById(R.id.maplayout);
    videoLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.videoLayout);
    insVideo = (ImageView) hasViews.internalFindViewById(R.id.insVideo);
    // Called last, because setValues and checkClick use most of these views without null checks.
    init();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InstituteDetailsFragment> {

    @Override
    public InstituteDetailsFragment build() {
      InstituteDetailsFragment_ fragment_ = new InstituteDetailsFragment_();
      // The builder's collected arguments Bundle becomes this fragment's arguments before it is
      // returned.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
