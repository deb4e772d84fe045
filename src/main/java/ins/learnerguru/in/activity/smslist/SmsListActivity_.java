/*
 * Subclass that wires SmsListActivity to its layout, views and analytics bean, and offers builders
 * for intents that start it. onCreate registers this activity with its own notifier and fetches
 * the bean before the layout exists. It then inflates the layout, and the notifier calls
 * onViewChanged. onViewChanged looks up every @ViewById field and then calls init, so init always
 * sees bound views.
 */
package ins.learnerguru.in.activity.smslist;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SmsListActivity_
    extends SmsListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The notifier is swapped in only around init_ and super.onCreate, so the registration lands
     * on this activity's notifier; the previous one is restored before the layout is set, and init
     * runs at the end of onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_sms_list);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * The analytics bean is obtained here, before any view exists, so init can use it right away.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    /**
     * All three overloads notify, so replacing the content again rebinds every field and runs init
     * again.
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

    /**
     * Builders start from a Context, a framework Fragment or a support Fragment; the fragment ones
     * remember the fragment so a result can be sent back to it.
     */
    public static SmsListActivity_ .IntentBuilder_ intent(Context context) {
        return new SmsListActivity_ .IntentBuilder_(context);
    }

    public static SmsListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new SmsListActivity_ .IntentBuilder_(fragment);
    }

    public static SmsListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new SmsListActivity_ .IntentBuilder_(supportFragment);
    }

    /**
     * Each field is looked up by its id in the current content; an id missing from the layout
     * leaves that field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        tablayout = hasViews.internalFindViewById(R.id.tablayout);
        smsList = hasViews.internalFindViewById(R.id.smsList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        dateLayout = hasViews.internalFindViewById(R.id.changeDate);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        startDateTV = hasViews.internalFindViewById(R.id.dateText);
        radioGroup = hasViews.internalFindViewById(R.id.radioGroup);
        radioSucess = hasViews.internalFindViewById(R.id.radioSucess);
        radioFailure = hasViews.internalFindViewById(R.id.radioFailure);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<SmsListActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, SmsListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), SmsListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), SmsListActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The support fragment is used first, then the framework fragment, then an Activity
         * context. Any other context just starts the activity with no request code, so no result
         * comes back.
         */
        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
