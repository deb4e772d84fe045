/*
 * Subclass that carries out what AddBoardTextActivity's annotations declare: fullscreen and window
 * features, the AnalyticsTools bean, the two view bindings and the call to init. onCreate
 * registers this activity as a view-changed listener while its own notifier is installed. It then
 * sets the layout, which fires onViewChanged to look up the views and run init. IntentBuilder_
 * starts the activity from a Context, a framework Fragment or an androidx Fragment.
 */
package ins.learnerguru.in.activity.board;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddBoardTextActivity_ extends AddBoardTextActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity. Every setContentView overload fires it, so the views are
     * bound again and init runs again after any layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap routes registrations made in init_ and super.onCreate to this activity's
        // notifier. The previous notifier is restored before the layout is set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so the notify in setContentView runs onViewChanged only after
        // setup is complete.
        setContentView(ins.learnerguru.in.R.layout.activity_add_board_text);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Android requires window features to be requested before setContentView, which is why
        // they are requested here in init_.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
        supportRequestWindowFeature((Window.FEATURE_NO_TITLE));
        supportRequestWindowFeature((Window.FEATURE_ACTION_BAR_OVERLAY));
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

    public static AddBoardTextActivity_ .IntentBuilder_ intent(Context context) {
        return new AddBoardTextActivity_ .IntentBuilder_(context);
    }

    public static AddBoardTextActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AddBoardTextActivity_ .IntentBuilder_(fragment);
    }

    public static AddBoardTextActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new AddBoardTextActivity_ .IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        boardEditText = ((TextInputEditText) hasViews.internalFindViewById(ins.learnerguru.in.R.id.boardEditText));
        addBoard = ((FloatingActionButton) hasViews.internalFindViewById(ins.learnerguru.in.R.id.addBoard));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AddBoardTextActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, by whichever constructor was used.
         */
        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddBoardTextActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), AddBoardTextActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddBoardTextActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A result goes back to the androidx fragment first, then the framework fragment, then an
         * Activity context. With any other Context there is no caller to receive a result, so the
         * activity is started normally and requestCode is dropped.
         */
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
