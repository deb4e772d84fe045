/*
 * Subclass that wires the activity at runtime. In onCreate it routes view-change registration to
 * its own notifier and injects the analytics bean and window settings before the parent onCreate.
 * It then sets the layout, and every setContentView overload notifies listeners. That triggers
 * onViewChanged, which looks up each view by id and only then calls init. A nested builder starts
 * the activity from a Context, a platform Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.activity.photocontest;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddPhotoContestParaticipantActivity_ extends AddPhotoContestParaticipantActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; only views set through this activity's setContentView reach its
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the listener registration done in init_ attaches
        // here; the previous one is restored once onCreate of the parent returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, so views and init become available only
        // from this point.
        setContentView(R.layout.activity_add_photo_contest_participants);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Window flags and features are requested before any content view is set, because features
        // cannot be requested afterward.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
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

    public static AddPhotoContestParaticipantActivity_.IntentBuilder_ intent(Context context) {
        return new AddPhotoContestParaticipantActivity_.IntentBuilder_(context);
    }

    public static AddPhotoContestParaticipantActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddPhotoContestParaticipantActivity_.IntentBuilder_(fragment);
    }

    public static AddPhotoContestParaticipantActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddPhotoContestParaticipantActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view field is assigned before init runs, since init and setupToolbar use them
        // directly.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        helpLayout = hasViews.internalFindViewById(R.id.helpLayout);
        selectGradeSpinner = hasViews.internalFindViewById(R.id.selectGradeSpinner);
        selectDivisionSpinner = hasViews.internalFindViewById(R.id.selectDivisionSpinner);
        selectStudentSpinner = hasViews.internalFindViewById(R.id.selectStudentSpinner);
        selectGradeLayout = hasViews.internalFindViewById(R.id.selectGradeLayout);
        selectDivisionLayout = hasViews.internalFindViewById(R.id.selectDivisionLayout);
        selectStudentLayout = hasViews.internalFindViewById(R.id.selectStudentLayout);
        contestentName = hasViews.internalFindViewById(R.id.contestentName);
        contestentPhone = hasViews.internalFindViewById(R.id.contestentPhone);
        contestImageHint = hasViews.internalFindViewById(R.id.contestImageHint);
        contestImage = hasViews.internalFindViewById(R.id.contestImage);
        registerBtn = hasViews.internalFindViewById(R.id.registerBtn);
        radioGroup = hasViews.internalFindViewById(R.id.radioGroup);
        radioTimeBased = hasViews.internalFindViewById(R.id.radioTimeBased);
        radioSessionBased = hasViews.internalFindViewById(R.id.radioSessionBased);
        // Runs last, after every field is bound.
        init();
    }

    /**
     * Holds an optional fragment so that startForResult delivers the result to the fragment rather
     * than its host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddPhotoContestParaticipantActivity_.IntentBuilder_> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, AddPhotoContestParaticipantActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddPhotoContestParaticipantActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddPhotoContestParaticipantActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes priority, then a platform fragment, then an Activity
            // context. A non-Activity context can only call startActivity, so no result comes
            // back. The support-fragment path drops lastOptions.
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
            return new PostActivityStarter(context);
        }

    }

}
