/*
 * Subclass that is actually launched and that binds the views of MyQRActivity. onCreate sets the
 * analytics instance and the fullscreen window flag before the base onCreate, then loads the
 * layout. Every setContentView overload then notifies this activity's OnViewChangedNotifier, whose
 * callback onViewChanged looks up the five views and calls init. The nested IntentBuilder_ builds
 * intents that target this subclass and picks how to start them.
 */
package ins.learnerguru.in.activity.quickresponsecode;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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

public final class MyQRActivity_
    extends MyQRActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's notifier is installed only around init_ and super.onCreate, so the
        // listener registration in init_ lands on it. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Loading the layout last means the analytics bean and the window flag are already set
        // when onViewChanged binds the views and init runs.
        setContentView(R.layout.activity_my_qr);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must be set before init, whose first step reports an event through this field.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after every content change means that calling setContentView again re-binds
        // all fields and runs init once more.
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

    public static MyQRActivity_ .IntentBuilder_ intent(Context context) {
        return new MyQRActivity_ .IntentBuilder_(context);
    }

    public static MyQRActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyQRActivity_ .IntentBuilder_(fragment);
    }

    public static MyQRActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MyQRActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The fields are filled before init is called. init expects toolbar, title and goBack to
        // exist in the layout, since it uses them outside its try block.
        toolbarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        myQRImage = hasViews.internalFindViewById(R.id.myQRImage);
        goBack = hasViews.internalFindViewById(R.id.goBack);
        help_for_qr=hasViews.internalFindViewById(R.id.help_for_qr);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyQRActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, chosen by the constructor. Both stay null when the builder
         * is made from a Context.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyQRActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, so the fragment must be attached when
            // the builder is made.
            super(fragment .getActivity(), MyQRActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MyQRActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, then framework fragment, then an Activity context
            // through ActivityCompat. Any other context falls back to startActivity, which drops
            // the request code, so no result comes back.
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
