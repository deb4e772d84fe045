/*
 * Launchable subclass that wires MyVCardQRActivity to its layout. Before the base onCreate, it
 * registers itself as the view listener on its own notifier, assigns the analytics instance and
 * sets fullscreen. Afterwards it loads activity_vcard_qr. Every setContentView overload tells the
 * notifier, which calls onViewChanged to look up the four views and run init. IntentBuilder_
 * creates intents aimed at this subclass and starts them from a fragment or a context.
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

public final class MyVCardQRActivity_
    extends MyVCardQRActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this activity's notifier in just for init_ and the base onCreate, so the
        // registration inside init_ targets it. It then puts back whatever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after the base onCreate, so init, reached through onViewChanged,
        // finds the analytics bean and the window flag already in place.
        setContentView(R.layout.activity_vcard_qr);
    }

    /**
     * Lets onViewChanged resolve views through the HasViews interface.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Applies the fullscreen behaviour declared on the parent class before any layout is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Because each overload notifies, replacing the content view later rebinds the fields and
        // runs init again, and with it the analytics event and the image load.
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

    public static MyVCardQRActivity_ .IntentBuilder_ intent(Context context) {
        return new MyVCardQRActivity_ .IntentBuilder_(context);
    }

    public static MyVCardQRActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new MyVCardQRActivity_ .IntentBuilder_(fragment);
    }

    public static MyVCardQRActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new MyVCardQRActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // init depends on toolbar, title and goBack resolving to views, since it touches them
        // outside its try block.
        toolbarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        myQRImage = hasViews.internalFindViewById(R.id.myQRImage);
        goBack = hasViews.internalFindViewById(R.id.goBack);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MyVCardQRActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MyVCardQRActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // at this point.
            super(fragment .getActivity(), MyVCardQRActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), MyVCardQRActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Starts from the support fragment first, then the framework fragment, then an
            // Activity context with the stored options. A plain context uses startActivity, which
            // loses the request code.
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
