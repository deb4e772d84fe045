/*
 * Wires StudentMarkListActivity into the AndroidAnnotations runtime. onCreate sets up the
 * analytics instance and the window options, then setContentView fires the view-changed notifier,
 * whose callback binds every view field and finally calls init. The nested IntentBuilder_ starts
 * the activity from a Context, a platform Fragment or a support Fragment. The order of calls in
 * onCreate matters: window features must be requested before content is set, and init needs the
 * bound views.
 */
package ins.learnerguru.in.activity.mark;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StudentMarkListActivity_ extends StudentMarkListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so the listener
        // registered in init_ lands on this instance's notifier; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers onViewChanged, so view binding and init happen only
        // after super.onCreate has finished.
        setContentView(R.layout.activity_student_mark_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Registers this activity for view-change callbacks, obtains the analytics instance, and
     * applies the window flag and features. These steps must come before any setContentView,
     * because window features cannot be requested once content exists.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    /**
     * Each setContentView variant notifies after the content is set, so any later layout change
     * rebinds the view fields and runs init again.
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

    public static StudentMarkListActivity_ .IntentBuilder_ intent(Context context) {
        return new StudentMarkListActivity_ .IntentBuilder_(context);
    }

    public static StudentMarkListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new StudentMarkListActivity_ .IntentBuilder_(fragment);
    }

    public static StudentMarkListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new StudentMarkListActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Looks up every view by id; init is called only after all the fields are assigned, because
     * setupToolbar and the profile card use them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        examSpinner = ((Spinner) hasViews.internalFindViewById(R.id.examSpinner));
        markList = ((RecyclerView) hasViews.internalFindViewById(R.id.markList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        totalMarks = ((TextView) hasViews.internalFindViewById(R.id.totalMarks));
        chart = ((BarChart) hasViews.internalFindViewById(R.id.chart));
        markMainView = ((LinearLayout) hasViews.internalFindViewById(R.id.markMainView));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<StudentMarkListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        /**
         * The Context constructor leaves both fragment fields null, so startForResult decides by
         * the type of the context.
         */
        public IntentBuilder_(Context context) {
            super(context, StudentMarkListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), StudentMarkListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), StudentMarkListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher in a fixed order: support Fragment, then platform Fragment, then an
         * Activity context. A plain Context cannot receive a result, so it falls back to
         * startActivity and the request code is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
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
