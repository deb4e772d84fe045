/*
 * Concrete subclass that carries out the wiring described by the annotations on
 * DepartmentListActivity. During onCreate it registers itself with a view-change notifier, creates
 * the analytics bean and sets the fullscreen window flag, then sets the layout. Each
 * setContentView notifies the listeners, and onViewChanged then looks up every view by id and
 * calls init, so the department request starts from inside onCreate. IntentBuilder_ starts this
 * activity from a context, a platform fragment or a support fragment.
 */
package ins.learnerguru.in.activity.academics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

public final class DepartmentListActivity_
		extends DepartmentListActivity
		implements HasViews, OnViewChangedListener
{

	/**
	 * Notifier owned by this instance; it holds the listener registered in init_ and is the one
	 * fired by every setContentView override.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The instance notifier is swapped in so that the registration made in init_ lands on it.
		// The previous notifier is put back after super.onCreate, leaving any outer notifier as it
		// was.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set last, after the fullscreen flag, and this triggers onViewChanged and
		// therefore init.
		setContentView(ins.learnerguru.in.R.layout.activity_department_list);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
		// Applies the fullscreen flag before any content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Every overload notifies the listeners after the content changes, so the view fields are
	 * rebound and init runs again whenever the content is replaced.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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

	public static IntentBuilder_ intent(android.app.Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragmentSupport) {
		return new IntentBuilder_(fragmentSupport);
	}

	@Override
	public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
		toolBarTitle = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.title));
		toolbar = ((Toolbar) hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar));
		departmentList = ((RecyclerView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.departmentList));
		failure = ((RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure));
		noContentImage = ((ImageView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage));
		noContent = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent));
		init();
	}

	public static class IntentBuilder_
			extends ActivityIntentBuilder<IntentBuilder_>
	{

		/**
		 * At most one of these is set, depending on which constructor built the builder; the
		 * builder uses it in startForResult to choose how to launch.
		 */
		private android.app.Fragment fragment;
		private androidx.fragment.app.Fragment fragmentSupport;

		public IntentBuilder_(Context context) {
			super(context, DepartmentListActivity_.class);
		}

		public IntentBuilder_(android.app.Fragment fragment) {
			// Uses the fragment's host activity as the context, so the fragment must be attached
			// when the builder is made.
			super(fragment.getActivity(), DepartmentListActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), DepartmentListActivity_.class);
			fragmentSupport = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (fragmentSupport!= null) {
				fragmentSupport.startActivityForResult(intent, requestCode);
			} else {
				if (fragment!= null) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						context.startActivity(intent, lastOptions);
					}
				}
			}
			// The returned starter wraps the builder's context.
			return new PostActivityStarter(context);
		}

	}

}
