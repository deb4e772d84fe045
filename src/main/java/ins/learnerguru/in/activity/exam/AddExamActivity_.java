/*
 * Subclass of AddExamActivity that binds its views, injects the analytics bean and applies the
 * fullscreen flag, then triggers init. In onCreate it swaps in its own OnViewChangedNotifier while
 * init_ registers this activity as a listener, creates lgAnalyticsTools and sets FLAG_FULLSCREEN.
 * It restores the previous notifier after super.onCreate and then sets the layout. Every
 * setContentView override notifies the listener, so onViewChanged looks up each view field by id
 * and calls init. IntentBuilder_ starts this subclass from a Context, a platform Fragment or an
 * AndroidX Fragment.
 */
package ins.learnerguru.in.activity.exam;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class AddExamActivity_
    extends AddExamActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must surround init_ so that registerOnViewChangedListener attaches to this
        // activity's own notifier. Restoring the previous one afterwards leaves any outer notifier
        // as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after registration, because this call is what fires onViewChanged
        // and, through it, init.
        setContentView(R.layout.activity_add_exam);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so the type the caller expects must match the actual view for
        // that id.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Fullscreen is applied here, before the content view exists.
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

    public static AddExamActivity_.IntentBuilder_ intent(Context context) {
        return new AddExamActivity_.IntentBuilder_(context);
    }

    public static AddExamActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddExamActivity_.IntentBuilder_(fragment);
    }

    public static AddExamActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragmentSupport) {
        return new AddExamActivity_.IntentBuilder_(fragmentSupport);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view field is assigned from the new content before init uses them. Each later
        // setContentView call would repeat the lookups and run init again, which would re-attach
        // the listeners.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        examCategorySpinner = hasViews.internalFindViewById(R.id.examCategorySpinner);
        holderExamName = hasViews.internalFindViewById(R.id.holderExamName);
        examNameLayout = hasViews.internalFindViewById(R.id.examNameLayout);
        holderExamDescription = hasViews.internalFindViewById(R.id.holderExamDescription);
        examDescriptionLayout = hasViews.internalFindViewById(R.id.examDescriptionLayout);
        saveButton = hasViews.internalFindViewById(R.id.saveButton);
        radioGroup = hasViews.internalFindViewById(R.id.radioGroup);
        radioTimeBased = hasViews.internalFindViewById(R.id.radioTimeBased);
        radioSessionBased = hasViews.internalFindViewById(R.id.radioSessionBased);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddExamActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddExamActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment constructors use the fragment's host activity as the context and keep
            // the fragment, so a result is delivered back to it.
            super(fragment.getActivity(), AddExamActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddExamActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target is picked in a fixed order: AndroidX fragment first, then platform
            // fragment, then an Activity context. A non-Activity context falls back to a plain
            // startActivity, which cannot return a result.
            if (fragmentSupport_!= null) {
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
