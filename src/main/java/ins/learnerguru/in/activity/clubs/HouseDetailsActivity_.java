/*
 * Subclass of HouseDetailsActivity that is the class actually started. It creates the analytics
 * bean, applies the window settings, binds every annotated view by id and then calls init. Control
 * runs onCreate, then setContentView, then notifyViewChanged, then onViewChanged, then init, so
 * init only runs after all view fields are assigned. The nested IntentBuilder_ builds an intent
 * for this class from a context or from either kind of fragment, and can launch it for a result.
 */
package ins.learnerguru.in.activity.clubs;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;
import ins.learnerguru.in.utils.MathJaxWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HouseDetailsActivity_
    extends HouseDetailsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one so that the listener registered in init_
        // is attached here; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Must follow super.onCreate, because inflating here fires onViewChanged and so init, and
        // the window features must already have been requested in init_.
        setContentView(R.layout.activity_house_details);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        {
            // Applies the full-screen flag and the two window features named on the superclass
            // annotations. Android requires these before any content view is set, which is why
            // init_ runs before super.onCreate and setContentView.
            getWindow().setFlags(1024, 1024);
            supportRequestWindowFeature(1);
            supportRequestWindowFeature(9);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView overloads notify after inflating, so replacing the content
        // rebinds the views and runs init again.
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
     * Used by onViewChanged to look up each view by id in this activity.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static HouseDetailsActivity_ .IntentBuilder_ intent(Context context) {
        return new HouseDetailsActivity_ .IntentBuilder_(context);
    }

    public static HouseDetailsActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new HouseDetailsActivity_ .IntentBuilder_(fragment);
    }

    public static HouseDetailsActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HouseDetailsActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id absent from activity_house_details leaves its field null, and each cast must match
        // the view type in that layout.
        houseBanner = ((ImageView) hasViews.internalFindViewById(R.id.houseBanner));
        houseImageBg = ((ImageView) hasViews.internalFindViewById(R.id.houseImageBg));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        houseTitle = ((TextView) hasViews.internalFindViewById(R.id.houseTitle));
        sendMsgBtn = ((Button) hasViews.internalFindViewById(R.id.sendMsgBtn));
        houseDescription = ((MathJaxWebView) hasViews.internalFindViewById(R.id.houseDescription));
        staffRepresentative = ((TextView) hasViews.internalFindViewById(R.id.staffRepresentative));
        studentRepresentative = ((TextView) hasViews.internalFindViewById(R.id.studentRepresentative));
        studentMember = ((TextView) hasViews.internalFindViewById(R.id.studentMember));
        staffRepresentativeList = ((RecyclerView) hasViews.internalFindViewById(R.id.staffRepresentativeList));
        studentRepresentativeList = ((RecyclerView) hasViews.internalFindViewById(R.id.studentRepresentativeList));
        studentMemeberList = ((RecyclerView) hasViews.internalFindViewById(R.id.studentMemeberList));
        // Called last so that init sees every bound view.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HouseDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HouseDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HouseDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HouseDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
