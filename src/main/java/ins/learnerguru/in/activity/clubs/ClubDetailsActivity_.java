/*
 * Subclass of ClubDetailsActivity that does the wiring its annotations ask for. Before the
 * superclass onCreate it sets the analytics bean, the fullscreen flag and the no-title and overlay
 * window features. It then sets the layout. Setting content fires this activity's notifier, whose
 * callback onViewChanged looks up every annotated view by id and only then calls init.
 * IntentBuilder_ starts this class from a Context, a platform Fragment or a support Fragment.
 */
package ins.learnerguru.in.activity.clubs;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

public final class ClubDetailsActivity_
    extends ClubDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this activity. Listeners registered in init_ land here because onCreate installs
     * this notifier as the current one first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes registerOnViewChangedListener in init_ attach
        // to it. The previous notifier is restored after super.onCreate, so other components keep
        // theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate and before setContentView, because window features must be
        // requested before any content is added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here goes through the override below, which binds the views and then runs
        // init.
        setContentView(R.layout.activity_club_details);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The generic return type lets onViewChanged assign each result to a typed field without a
        // cast.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
    }

    /**
     * All three overloads notify after setting content. Any later content change therefore rebinds
     * the fields and runs init again.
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

    public static ClubDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new ClubDetailsActivity_.IntentBuilder_(context);
    }

    public static ClubDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ClubDetailsActivity_.IntentBuilder_(fragment);
    }

    public static ClubDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ClubDetailsActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Every field is assigned before init is called, since init, setToolbar and setClubData write
     * into these views. An id absent from the layout leaves its field null.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        clubBanner = hasViews.internalFindViewById(R.id.clubBanner);
        clubBannerBg = hasViews.internalFindViewById(R.id.clubBannerBg);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        clubTitle = hasViews.internalFindViewById(R.id.clubTitle);
        clubDescription = hasViews.internalFindViewById(R.id.clubDescription);
        staffRepresentative = hasViews.internalFindViewById(R.id.staffRepresentative);
        studentRepresentative = hasViews.internalFindViewById(R.id.studentRepresentative);
        studentMember = hasViews.internalFindViewById(R.id.studentMember);
        staffRepresentativeList = hasViews.internalFindViewById(R.id.staffRepresentativeList);
        studentRepresentativeList = hasViews.internalFindViewById(R.id.studentRepresentativeList);
        studentMemeberList = hasViews.internalFindViewById(R.id.studentMemeberList);
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<ClubDetailsActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ClubDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // the builder is created.
            super(fragment.getActivity(), ClubDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ClubDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Picks the launcher from what the builder was made with. A support fragment is tried
         * first, then a platform fragment, so the result returns to that fragment. Otherwise an
         * Activity context starts it for a result, and any other context can only start it
         * plainly, dropping the request code.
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
