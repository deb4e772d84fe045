/*
 * Concrete subclass that carries out the wiring described by the annotations on
 * QuestionBankSubjectsActivity. During onCreate it registers itself as a view-change listener,
 * creates the analytics bean and sets the fullscreen flag, then sets the layout. Setting the
 * layout fires onViewChanged, which binds all eight view fields and calls init. Because of that
 * order, init's request is sent during onCreate, before the onResume request. IntentBuilder_
 * starts this activity from a context or a fragment, with or without a request code.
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

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionBankSubjectsActivity_
		extends QuestionBankSubjectsActivity
		implements HasViews, OnViewChangedListener
{

	/**
	 * Per-instance notifier; it collects the listener registered in init_ and is fired from each
	 * setContentView override.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The instance notifier is installed so that the registration in init_ attaches to it. The
		// prior notifier is restored once super.onCreate returns, so this swap does not affect any
		// outer notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set after super.onCreate and the fullscreen flag; this call leads to
		// onViewChanged, then init and the first subject request.
		setContentView(ins.learnerguru.in.R.layout.activity_question_bank_subjects);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
		// The fullscreen flag must be applied before content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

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

	/**
	 * Entry points that return a builder for starting this activity.
	 */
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
		subjectList = ((RecyclerView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.subjectList));
		failure = ((RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure));
		noContentImage = ((ImageView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage));
		noContent = ((TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent));
		profileLayout = ((RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.profileLayout));
		appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.appBarLayout));
		init();
	}

	public static class IntentBuilder_
			extends ActivityIntentBuilder<IntentBuilder_>
	{

		/**
		 * Only the field that matches the constructor used is set; startForResult checks them to
		 * decide who launches.
		 */
		private android.app.Fragment fragment;
		private androidx.fragment.app.Fragment fragmentSupport;

		public IntentBuilder_(Context context) {
			super(context, QuestionBankSubjectsActivity_.class);
		}

		public IntentBuilder_(android.app.Fragment fragment) {
			// Takes the context from the fragment's activity, so the fragment must already be
			// attached.
			super(fragment.getActivity(), QuestionBankSubjectsActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), QuestionBankSubjectsActivity_.class);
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
			// Returns a starter bound to the builder's context.
			return new PostActivityStarter(context);
		}

	}

}
