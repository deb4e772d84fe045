/*
 * Subclass of LGStudyGuideDetailsActivity that carries out what its annotations declare: a
 * fullscreen window, the analytics bean, the layout, view binding and the init call. onCreate
 * makes this instance's OnViewChangedNotifier current while init_ registers the activity as a
 * listener, then puts the previous notifier back. The setContentView call after that fires
 * onViewChanged, which binds every view field and then calls init. IntentBuilder_ starts the
 * screen from a Context, a platform Fragment or an AndroidX Fragment.
 */
package ins.learnerguru.in.lgactivity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LGStudyGuideDetailsActivity_
    extends LGStudyGuideDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. A listener registered while it is current gets onViewChanged each
     * time setContentView notifies.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must come before init_, so that registerOnViewChangedListener attaches
        // to this instance. The previous notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating here triggers onViewChanged, so init runs inside onCreate and datum is set
        // before onResume builds its request.
        setContentView(R.layout.activity_lg_studyguide_details);
    }

    /**
     * HasViews lookup that onViewChanged uses to find each view by id in this activity's content.
     */
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the bean field before any view code runs, since init reports an analytics event
        // first.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The fullscreen flag is set before super.onCreate and before any content view exists.
        getWindow().setFlags((WindowManager.LayoutParams.FLAG_FULLSCREEN), (WindowManager.LayoutParams.FLAG_FULLSCREEN));
    }

    /**
     * Every setContentView overload notifies, so replacing the content rebinds all the fields and
     * runs init again.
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

    public static LGStudyGuideDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new LGStudyGuideDetailsActivity_.IntentBuilder_(context);
    }

    public static LGStudyGuideDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LGStudyGuideDetailsActivity_.IntentBuilder_(fragment);
    }

    public static LGStudyGuideDetailsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new LGStudyGuideDetailsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are assigned before init() is called, because init and setValue use them
        // straight away. An id missing from the layout leaves its field null.
        notesText = ((WebView) hasViews.internalFindViewById(R.id.notesText));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar));
        toolBarTitle = ((TextView) hasViews.internalFindViewById(R.id.title));
        activityName = ((TextView) hasViews.internalFindViewById(R.id.activityName));
        notesCard = ((CardView) hasViews.internalFindViewById(R.id.notesCard));
        userImg = ((ImageView) hasViews.internalFindViewById(R.id.userImg));
        openContent = ((Button) hasViews.internalFindViewById(R.id.openContent));
        assignBtn = ((Button) hasViews.internalFindViewById(R.id.assignBtn));
        subjectName = ((TextView) hasViews.internalFindViewById(R.id.subjectName));
        chapterName = ((TextView) hasViews.internalFindViewById(R.id.chapterName));
        gradeName = ((TextView) hasViews.internalFindViewById(R.id.gradeName));
        alreadyAssignedList = ((RecyclerView) hasViews.internalFindViewById(R.id.alreadyAssignedList));
        alreadyAssignedCard = ((CardView) hasViews.internalFindViewById(R.id.alreadyAssignedCard));
        init();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LGStudyGuideDetailsActivity_.IntentBuilder_>
    {

        /**
         * Only one of the two fragment fields is set, depending on which constructor was used.
         * Both stay null for the Context constructor.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LGStudyGuideDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // A fragment's host activity serves as the context for building the intent.
            super(fragment.getActivity(), LGStudyGuideDetailsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LGStudyGuideDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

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
