/*
 * The concrete subclass that is actually launched. It wires the analytics bean, binds every
 * annotated view and starts init once the layout exists. In onCreate it installs its own view
 * notifier while init_ registers this instance and super.onCreate runs, then restores the previous
 * notifier and sets the layout. Each setContentView override fires the notifier, which calls
 * onViewChanged to look up views and run init. IntentBuilder_ starts this screen from a Context, a
 * platform Fragment or an androidx Fragment.
 */
package ins.learnerguru.in.activity.diary;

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
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddDiaryMsgActivity_
    extends AddDiaryMsgActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap means the registration in init_ lands on this instance's notifier. Restoring
        // the previous one afterwards stops later registrations from reaching it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs last so lgAnalyticsTools is already assigned. Setting the layout triggers
        // onViewChanged, and init reports an analytics event through that field.
        setContentView(R.layout.activity_add_diary_msg);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The same value is passed as flag and mask, which switches that window flag on before any
        // content is set, matching the @Fullscreen annotation.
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

    public static IntentBuilder_ intent(Context context) {
        return new AddDiaryMsgActivity_.IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new AddDiaryMsgActivity_.IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddDiaryMsgActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field must be looked up before init runs, because init uses toolbar, toolBarTitle,
        // selectedText, sendButton and sendSmsSwitch straight away.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        message_field = hasViews.internalFindViewById(R.id.message_field);
        sendButton = hasViews.internalFindViewById(R.id.sendButton);
        sendSmsLayout = hasViews.internalFindViewById(R.id.sendSmsLayout);
        sendSmsSwitch = hasViews.internalFindViewById(R.id.sendSmsSwitch);
        usernameText = hasViews.internalFindViewById(R.id.usernameText);
        selectedText = hasViews.internalFindViewById(R.id.selectedText);
        init();
    }

    /**
     * Keeps the fragment it was built from, so startForResult can deliver the result to that
     * fragment instead of its activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddDiaryMsgActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddDiaryMsgActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddDiaryMsgActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddDiaryMsgActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the androidx fragment first, then the platform fragment, then an Activity
            // context. A plain non-Activity context cannot receive a result, so it starts the
            // screen normally and requestCode is not used.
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
            return new PostActivityStarter(context);
        }

    }

}
