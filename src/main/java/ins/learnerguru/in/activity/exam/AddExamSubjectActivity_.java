/*
 * Subclass of AddExamSubjectActivity that does the view and bean wiring its annotations ask for
 * and offers an intent builder to open the screen. onCreate registers itself as a view listener,
 * injects AnalyticsTools and sets window flags before super.onCreate, then inflates the layout.
 * Each setContentView override notifies the listener, so onViewChanged copies every view into the
 * parent's fields and only then calls init. Other screens open it through the static intent
 * methods, from a Context or from either kind of fragment.
 */
package ins.learnerguru.in.activity.exam;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddExamSubjectActivity_
    extends AddExamSubjectActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance only, so the listener registered in init_ is notified about this
     * activity's views alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is made current during init_ and super.onCreate so that
        // registerOnViewChangedListener attaches to it; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate fires onViewChanged, so the parent's init runs with every
        // view field bound.
        setContentView(R.layout.activity_add_exam_subject);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before the layout is set because init reports an analytics event straight away.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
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

    public static AddExamSubjectActivity_.IntentBuilder_ intent(Context context) {
        return new AddExamSubjectActivity_.IntentBuilder_(context);
    }

    public static AddExamSubjectActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AddExamSubjectActivity_.IntentBuilder_(fragment);
    }

    public static AddExamSubjectActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddExamSubjectActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Each id must exist in activity_add_exam_subject; findViewById returns null for one that does
     * not, leaving that field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        subjectSpinner = hasViews.internalFindViewById(R.id.subjectSpinner);
        dateOfExam = hasViews.internalFindViewById(R.id.dateOfExam);
        startTimeLayout = hasViews.internalFindViewById(R.id.startTimeLayout);
        startTime = hasViews.internalFindViewById(R.id.startTime);
        endTimeLayout = hasViews.internalFindViewById(R.id.endTimeLayout);
        endTime = hasViews.internalFindViewById(R.id.endTime);
        passMark = hasViews.internalFindViewById(R.id.passMark);
        maxMark = hasViews.internalFindViewById(R.id.maxMark);
        passMarkLayout = hasViews.internalFindViewById(R.id.passMarkLayout);
        maxMarkLayout = hasViews.internalFindViewById(R.id.maxMarkLayout);
        saveButton = hasViews.internalFindViewById(R.id.saveButton);
        radioGroup = hasViews.internalFindViewById(R.id.radioGroup);
        radioTimeBased = hasViews.internalFindViewById(R.id.radioTimeBased);
        radioSessionBased = hasViews.internalFindViewById(R.id.radioSessionBased);
        radioIsMarkBased = hasViews.internalFindViewById(R.id.radioIsMarkBased);
        radioMarkBased = hasViews.internalFindViewById(R.id.radioMarkBased);
        radioGradeBased = hasViews.internalFindViewById(R.id.radioGradeBased);
        // Called last, since init reads many of the fields assigned above.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddExamSubjectActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddExamSubjectActivity_.class);
        }

        /**
         * Uses the fragment's activity as the context and keeps the fragment so a result comes
         * back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddExamSubjectActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddExamSubjectActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
