/*
 * Subclass that binds the views and injects the analytics bean that ChooseLedgerActivity declares,
 * and provides a builder for launching it. onCreate installs this instance's notifier, injects
 * lgAnalyticsTools, runs the parent onCreate, restores the previous notifier and sets the layout.
 * Each setContentView override then notifies, which reaches onViewChanged, where every view field
 * is looked up before init() is called. IntentBuilder_ chooses how to launch the screen from a
 * context, a framework fragment or a support fragment.
 */
package ins.learnerguru.in.activity.account;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseLedgerActivity_
    extends ChooseLedgerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it receives the listener registered while it is installed during
     * onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Each factory returns a builder bound to the caller, and the builder later decides which
     * object starts the activity.
     */
    public static ChooseLedgerActivity_.IntentBuilder_ intent(Context context) {
        return new ChooseLedgerActivity_.IntentBuilder_(context);
    }

    public static ChooseLedgerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ChooseLedgerActivity_.IntentBuilder_(fragment);
    }

    public static ChooseLedgerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ChooseLedgerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes this activity register on its own notifier during init_ and the parent
        // onCreate; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the setContentView override then fires
        // onViewChanged, which runs init.
        setContentView(ins.learnerguru.in.R.layout.activity_choose_ledger);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change rebinds all view fields and runs init again, including its register
        // request.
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Injected before the parent onCreate and the layout, so the field is set by the time init
        // reports its event.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        ledgerList = (RecyclerView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.ledgerList);
        failure = (RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.failure);
        accountHeadSpinner = (Spinner) hasViews.internalFindViewById(ins.learnerguru.in.R.id.accountHeadSpinner);
        noContentImage = (ImageView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.noContent);
        toolBarTitle = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar);
        radioGroup = (RadioGroup) hasViews.internalFindViewById(ins.learnerguru.in.R.id.radioGroup);
        // init runs only after every field above is assigned, because it uses toolbar,
        // toolBarTitle and radioGroup straight away.
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain lookup in the activity's content; an id missing from the layout leaves that field
        // null.
        return findViewById(id);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ChooseLedgerActivity_.IntentBuilder_>
    {

        /**
         * At most one of these two fields is set, depending on the constructor used.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ChooseLedgerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context for building the intent.
            super(fragment.getActivity(), ChooseLedgerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ChooseLedgerActivity_.class);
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
