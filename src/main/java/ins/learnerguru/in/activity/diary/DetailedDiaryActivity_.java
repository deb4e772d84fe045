/*
 * Concrete subclass that performs the wiring DetailedDiaryActivity's annotations describe.
 * onCreate puts its own OnViewChangedNotifier in place while init_ registers this activity and
 * looks up AnalyticsTools, then sets the layout; each setContentView override fires the notifier,
 * and onViewChanged binds every view field by id before calling init. The static intent methods
 * return an IntentBuilder_ aimed at this class, which is also the class the diary list must start.
 */
package ins.learnerguru.in.activity.diary;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailedDiaryActivity_ extends DetailedDiaryActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds this activity's registration, made in init_; it is fired after every setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier so registerOnViewChangedListener in
        // init_ lands on onViewChangedNotifier_; the previous one is restored after super.onCreate
        // so later registrations elsewhere do not attach here.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout goes through the override below, which triggers onViewChanged and
        // therefore init; init must not run before this point because every view field is still
        // null.
        setContentView(R.layout.activity_detail_diary);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: T is inferred from the field being assigned, so a layout view of a
        // different type fails with ClassCastException at that assignment.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Filled before super.onCreate so init can report analytics as soon as views are bound.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The fullscreen flag is set before any content is added to the window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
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


    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from activity_detail_diary leaves its field null, and init would then
        // fail on the first use.
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        diaryListView = hasViews.internalFindViewById(R.id.diaryListView);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        message_field = hasViews.internalFindViewById(R.id.message_field);
        sendButton = hasViews.internalFindViewById(R.id.sendButton);
        viewDeliveryStatus = hasViews.internalFindViewById(R.id.viewDeliveryStatus);
        failure = hasViews.internalFindViewById(R.id.failure);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        // Called last so init sees every field bound.
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, DetailedDiaryActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), DetailedDiaryActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragmentSupport) {
            super(fragmentSupport.getActivity(), DetailedDiaryActivity_.class);
            this.fragmentSupport = fragmentSupport;
        }

        /**
         * Chooses the launcher in order: support fragment (without options), platform fragment,
         * hosting Activity, and finally a plain startActivity for a non-Activity context, where no
         * result can be returned.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport != null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
