/*
 * Binds the gallery screen's views onto the InsGalleryFragment fields and then runs its init(),
 * using an OnViewChangedNotifier to order the work across the fragment lifecycle. onCreate
 * registers this fragment as a listener on its own notifier, onCreateView keeps the root in
 * contentView_, and onViewCreated fires the notifier so onViewChanged looks up each view by id
 * before init() starts. onDestroyView drops the root and the bound views so they are found again
 * for the next view.
 */
package ins.learnerguru.in.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InsGalleryFragment_ extends InsGalleryFragment implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This instance's notifier becomes the current one so that the registration in init_ lands on
    // it. The previous notifier is put back afterwards so any outer one stays current.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Gives null before onCreateView and after onDestroyView. The cast is unchecked, so a view of
    // the wrong type only fails with ClassCastException at the assignment in onViewChanged.
    return (contentView_ == null? null: (T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      // Inflates fragment_ins_gallery only when the superclass supplies no view. attachToRoot is
      // false because the fragment manager adds the returned view to the container itself.
      contentView_ = inflater.inflate(R.layout.fragment_ins_gallery, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    contentView_ = null;
    galleyList = null;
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
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    galleyList = (RecyclerView) hasViews.internalFindViewById(R.id.galleyList);
    failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
    noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
    noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
    // Runs only after all four fields are assigned, so init() can rely on them being non-null
    // whenever their ids exist in the layout.
    init();
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, InsGalleryFragment> {

    @Override
    public InsGalleryFragment build() {
      InsGalleryFragment_ fragment_ = new InsGalleryFragment_();
      // args is the Bundle collected by the inherited builder methods. It reaches the fragment as
      // its arguments.
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
