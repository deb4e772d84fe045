/*
 * Extends LgBoardDetailsActivity with view binding, injected tools and launch helpers. onCreate
 * makes its own OnViewChangedNotifier current while init_ registers the activity, obtains the
 * AnalyticsTools_ instance and requests full-screen and window features. It then restores the
 * prior notifier and sets activity_lg_board_details. The setContentView overrides fire
 * onViewChanged, which fills the four view fields and calls init(). IntentBuilder_ launches the
 * activity from a Context, a platform Fragment or a support Fragment, routing results back to
 * whichever of them built it.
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

public final class LgBoardDetailsActivity_ extends LgBoardDetailsActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapped in so listener registration inside init_ and super.onCreate lands on this
		// activity's notifier, then swapped back right after.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		// Runs before super.onCreate because window flags and features have to be set before any
		// content view is installed.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting content here is what triggers onViewChanged, and so init().
		setContentView(ins.learnerguru.in.R.layout.activity_lg_board_details);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The raw ids 1 and 9 are Window.FEATURE_NO_TITLE and Window.FEATURE_ACTION_BAR_OVERLAY,
		// matching the @WindowFeature list on the superclass.
		this.supportRequestWindowFeature(1);
		this.supportRequestWindowFeature(9);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Called after super attaches the view so the lookups find it; each later content change
		// rebinds the fields and reruns init().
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

	public static ins.learnerguru.in.activity.board.LgBoardDetailsActivity_.IntentBuilder_ intent(
			Context context) {
		return new ins.learnerguru.in.activity.board.LgBoardDetailsActivity_.IntentBuilder_(
				context);
	}

	public static ins.learnerguru.in.activity.board.LgBoardDetailsActivity_.IntentBuilder_ intent(
			Fragment fragment) {
		return new ins.learnerguru.in.activity.board.LgBoardDetailsActivity_.IntentBuilder_(
				fragment);
	}

	public static ins.learnerguru.in.activity.board.LgBoardDetailsActivity_.IntentBuilder_ intent(
			androidx.fragment.app.Fragment supportFragment) {
		return new ins.learnerguru.in.activity.board.LgBoardDetailsActivity_.IntentBuilder_(
				supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		backButton = (ImageView) hasViews
				.internalFindViewById(ins.learnerguru.in.R.id.backButton);
		boardText = (TextView) hasViews
				.internalFindViewById(ins.learnerguru.in.R.id.boardText);
		boardTitle = (TextView) hasViews
				.internalFindViewById(ins.learnerguru.in.R.id.boardTitle);
		boardWebView = (WebView) hasViews
				.internalFindViewById(ins.learnerguru.in.R.id.boardVideo);
		// init() reads the intent and uses these views, so it must come after all four are
		// assigned.
		init();
	}

	public static class IntentBuilder_ extends
			ActivityIntentBuilder<LgBoardDetailsActivity_.IntentBuilder_> {

		/**
		 * The matching constructor sets at most one of the two fragment fields; neither is set
		 * when the builder is made from a Context.
		 */
		private Fragment fragment_;

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
			super(context, LgBoardDetailsActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), LgBoardDetailsActivity_.class);
			fragment_ = fragment;
		}

		public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
			super(fragment.getActivity(), LgBoardDetailsActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// Support fragment takes priority, then platform fragment, then an Activity context;
			// options are passed on every path.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
			} else {
				if (fragment_ != null) {
					fragment_.startActivityForResult(intent, requestCode,
							lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context),
								intent, requestCode, lastOptions);
					} else {
						// With a non-activity context no result can come back, so the activity is
						// only started and requestCode is unused.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}
	}
}
