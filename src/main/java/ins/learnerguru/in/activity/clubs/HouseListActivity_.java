/*
 * Subclass of HouseListActivity used at launch. It creates the analytics bean, sets the
 * full-screen flag, then binds the annotated views by id and calls init once the layout is set.
 * Control runs onCreate, then setContentView, then notifyViewChanged, then onViewChanged, then
 * init, so the house request in init only starts after every view field is assigned.
 * IntentBuilder_ builds an intent for this class and starts it from a context or from either
 * fragment type.
 */
package ins.learnerguru.in.activity.clubs;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HouseListActivity_
    extends HouseListActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current so that init_ registers the listener with it; the
        // earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, and through it init and its network
        // request.
        setContentView(R.layout.activity_house_list);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        {
            // Sets the full-screen flag from the superclass annotation before any content exists;
            // unlike the details screen, no window features are requested.
            getWindow().setFlags(1024, 1024);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after inflating, so replacing the content rebinds the views and
        // runs init again.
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

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static HouseListActivity_ .IntentBuilder_ intent(Context context) {
        return new HouseListActivity_ .IntentBuilder_(context);
    }

    public static HouseListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new HouseListActivity_ .IntentBuilder_(fragment);
    }

    public static HouseListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HouseListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields stay null for ids absent from activity_house_list, and each cast must match the
        // view type in that layout.
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        houseList = ((RecyclerView) hasViews.internalFindViewById(R.id.houseList));
        failure = ((RelativeLayout) hasViews.internalFindViewById(R.id.failure));
        noContentImage = ((ImageView) hasViews.internalFindViewById(R.id.noContentImage));
        noContent = ((TextView) hasViews.internalFindViewById(R.id.noContent));
        departmentDescription = ((TextView) hasViews.internalFindViewById(R.id.departmentDescription));
        profileLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout));
        appBarLayout = ((AppBarLayout) hasViews.internalFindViewById(R.id.appBarLayout));
        // Called last so that init can use every bound view.
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<HouseListActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HouseListActivity_.class);
        }

        /**
         * The framework fragment's activity becomes the context, and the fragment is kept so a
         * result can be delivered back to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), HouseListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HouseListActivity_.class);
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
