/*
 * Subclass of UserSmsListActivity that binds its view fields and analytics bean through the
 * AndroidAnnotations library and offers intent builders for launching it. onCreate makes this
 * instance's notifier current, registers itself as a listener and injects lgAnalyticsTools before
 * the parent onCreate runs, then restores the previous notifier and sets the layout. Every
 * setContentView overload then fires onViewChanged, which looks up each view by id and calls the
 * parent's init last, so init only runs once a content view exists and all fields are bound.
 */
package ins.learnerguru.in.activity.smslist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserSmsListActivity_
    extends UserSmsListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; the registration in init_ reaches it only because it is the
     * current notifier while init_ runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this instance's notifier and returns the one it replaced, so
        // the listener registration lands here; restoring the old one after super.onCreate leaves
        // other screens' notifiers as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout after super.onCreate is what triggers onViewChanged, so the parent's
        // init sees bound views and an injected analytics bean.
        setContentView(R.layout.activity_sms_list);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type decides T, so a wrong view class for an id
        // fails with ClassCastException at the assignment in onViewChanged, not here.
        return ((T) findViewById(id));
    }

    /**
     * Runs before super.onCreate, so lgAnalyticsTools is already set if the parent's onCreate uses
     * it.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent has installed the view; calling any setContentView again
        // rebinds every field and runs init again.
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

    public static UserSmsListActivity_ .IntentBuilder_ intent(Context context) {
        // The Fragment overloads below exist so startForResult can deliver the result to that
        // fragment instead of its activity.
        return new UserSmsListActivity_ .IntentBuilder_(context);
    }

    public static UserSmsListActivity_ .IntentBuilder_ intent(android.app.Fragment fragment) {
        return new UserSmsListActivity_ .IntentBuilder_(fragment);
    }

    public static UserSmsListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new UserSmsListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to the field's type; an id absent from the layout leaves its field
        // null.
        tablayout = ((TabLayout) hasViews.internalFindViewById(R.id.tablayout));
        smsList = ((RecyclerView) hasViews.internalFindViewById(R.id.smsList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        dateLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.changeDate));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        startDateTV = ((TextView) hasViews.internalFindViewById(R.id.dateText));
        radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.radioGroup));
        radioSucess = ((RadioButton) hasViews.internalFindViewById(R.id.radioSucess));
        radioFailure = ((RadioButton) hasViews.internalFindViewById(R.id.radioFailure));
        // Called last so init can rely on every field assigned above.
        init();
    }

    /**
     * Builds the launch intent and remembers which kind of fragment, if any, started it; at most
     * one of the two fragment fields is set.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<UserSmsListActivity_ .IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, UserSmsListActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // The fragment must already be attached, because its activity becomes the builder's
            // context.
            super(fragment.getActivity(), UserSmsListActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UserSmsListActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Result routing order: support fragment, then platform fragment, then the context as
            // an Activity; only the support-fragment call omits lastOptions.
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A plain Context cannot receive a result, so the activity is started
                        // normally and requestCode is dropped.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
