/*
 * Subclass of QRScannerActivity that binds its scanner view and offers builders for launching it.
 * onCreate makes this instance's OnViewChangedNotifier current while init_ registers the activity
 * as a listener and the parent onCreate runs, then restores the earlier notifier and applies the
 * qr_scanner layout. Each setContentView override notifies listeners, and onViewChanged then looks
 * up mScannerView. The static intent methods return an IntentBuilder_ tied to a Context, a
 * platform Fragment or a support Fragment, and startForResult picks which of them launches the
 * screen.
 */
package ins.learnerguru.in.activity.quickresponsecode;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import ins.learnerguru.in.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QRScannerActivity_
    extends QRScannerActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current; the listener registered in init_
        // lands on onViewChangedNotifier_ only because it is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the earlier notifier back means registrations made after this point by other
        // components are not sent to this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate, and the override below then fires
        // onViewChanged, so mScannerView is assigned only once the layout exists.
        setContentView(R.layout.qr_scanner);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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

    public static QRScannerActivity_.IntentBuilder_ intent(Context context) {
        return new QRScannerActivity_.IntentBuilder_(context);
    }

    public static QRScannerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new QRScannerActivity_.IntentBuilder_(fragment);
    }

    public static QRScannerActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new QRScannerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The view with this id must be a ZXingScannerView or the cast throws; if the layout lacks
        // the id, the field is set to null.
        mScannerView = ((ZXingScannerView) hasViews.internalFindViewById(R.id.mScannerView));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<QRScannerActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, QRScannerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity serves as the context, so the fragment should be
            // attached when the builder is made.
            super(fragment.getActivity(), QRScannerActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), QRScannerActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launch precedence is support fragment, then platform fragment, then an Activity
            // context; only these three paths pass requestCode.
            if (fragmentSupport_!= null) {
                // This call passes lastOptions on the support fragment
                // path.
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive a result, so
                        // requestCode is dropped and the screen is started plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
