package ins.learnerguru.in.activity.dailyhappenings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddDailyHappeningsActivity_ extends AddDailyHappeningsActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that its listener registration lands on this
        // instance's notifier. The previous notifier is put back afterwards so other components
        // keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating last means views are bound, and init() runs, only after super.onCreate has
        // finished.
        setContentView(R.layout.activity_add_daily_happening);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain findViewById lookup, returning null for an id missing from the inflated layout.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The analytics bean is set here, before the layout is inflated, because init() reports an
        // event as soon as the views are bound.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change re-runs onViewChanged, which rebinds all views and calls init()
        // again, including the icon request.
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

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is read from the freshly set content. init() is called last because it uses
        // these views straight away.
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        dailyHappeningTitle = hasViews.internalFindViewById(R.id.dailyHappeningTitle);
        holderDailyHappeningTitle = hasViews.internalFindViewById(R.id.holderDailyHappeningTitle);
        dailyHappeningDescription = hasViews.internalFindViewById(R.id.dailyHappeningDescription);
        holderDailyHappeningDescription = hasViews.internalFindViewById(R.id.holderDailyHappeningDescription);
        dailyHappeningFromTime = hasViews.internalFindViewById(R.id.dailyHappeningFromTime);
        holderDailyHappeningFromTime = hasViews.internalFindViewById(R.id.holderDailyHappeningFromTime);
        sessionSpinner = hasViews.internalFindViewById(R.id.sessionSpinner);
        sessionTime = hasViews.internalFindViewById(R.id.sessionTime);
        saveButton = hasViews.internalFindViewById(R.id.saveButton);
        dailyHappeningicon = hasViews.internalFindViewById(R.id.dailyHappeningicon);
        dailyHappeningIconList = hasViews.internalFindViewById(R.id.dailyHappeningIconList);
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddDailyHappeningsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddDailyHappeningsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddDailyHappeningsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_ != null) {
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
