/*
 * Extends the achievements list screen to set up its window, bind its views and build launch
 * intents. On creation it makes its own view-change notifier current. It then registers itself,
 * gets the analytics helper and requests fullscreen with no title and an overlaid action bar.
 * After that it runs the parent's onCreate, restores the previous notifier and sets the layout.
 * Each setContentView variant tells the notifier, whose callback, onViewChanged, looks up every
 * view field by id and then runs init(). The nested builder starts the screen from a context, a
 * platform fragment or a support fragment.
 */
package ins.learnerguru.in.activity.achievements;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AchievementsListActivity_ extends AchievementsListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during creation; each setContentView override fires it, so
     * the view fields are looked up again whenever the content is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registration in init_ land here rather
        // than on whatever notifier was current; putting the previous one back afterwards leaves
        // that one as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the window features requested in init_, since Android rejects feature
        // requests once content is set; setting the layout fires onViewChanged and so init().
        setContentView(R.layout.activity_achievements_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier find views through the activity's own lookup.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Must run while this activity's notifier is current, which onCreate arranges before
        // calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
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

    public static AchievementsListActivity_ .IntentBuilder_ intent(Context context) {
        return new AchievementsListActivity_ .IntentBuilder_(context);
    }

    public static AchievementsListActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new AchievementsListActivity_ .IntentBuilder_(fragment);
    }

    public static AchievementsListActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AchievementsListActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is assigned before init() runs, so init can use the views; an id absent from
        // the layout leaves its field null.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        classLayout = hasViews.internalFindViewById(R.id.classLayout);
        houseImage = hasViews.internalFindViewById(R.id.houseImage);
        userImage = hasViews.internalFindViewById(R.id.userImage);
        userName = hasViews.internalFindViewById(R.id.userName);
        gradeText = hasViews.internalFindViewById(R.id.gradeText);
        divisionText = hasViews.internalFindViewById(R.id.divisionText);
        departmentName = hasViews.internalFindViewById(R.id.departmentName);
        userBloodGroupLayout = hasViews.internalFindViewById(R.id.userBloodGroupLayout);
        userBloodGroup = hasViews.internalFindViewById(R.id.userBloodGroup);
        userGenderImage = hasViews.internalFindViewById(R.id.userGenderImage);
        achievementsList = hasViews.internalFindViewById(R.id.achievementsList);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        addAchievements = hasViews.internalFindViewById(R.id.addAchievements);
        init();
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<AchievementsListActivity_ .IntentBuilder_> {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AchievementsListActivity_ .class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so that a
            // result returns to it.
            super(fragment.getActivity(), AchievementsListActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AchievementsListActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference is support fragment, then platform fragment, then an Activity
            // context; any other context starts the screen without a result, so requestCode is
            // dropped.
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
