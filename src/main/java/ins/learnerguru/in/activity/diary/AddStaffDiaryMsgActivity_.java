/*
 * Concrete AddStaffDiaryMsgActivity that the intent builders launch. It applies full-screen flags,
 * obtains the analytics bean, binds every annotated view by id and then calls init. onCreate
 * installs its own OnViewChangedNotifier around super.onCreate, so the listener registered in
 * init_ lands there, then restores the previous notifier and sets the layout. Each setContentView
 * override fires the notifier, which calls onViewChanged to bind the views and run init.
 * IntentBuilder_ starts the activity from a context, a platform fragment or an AndroidX fragment.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

public final class AddStaffDiaryMsgActivity_ extends AddStaffDiaryMsgActivity implements HasViews, OnViewChangedListener {


    /**
     * Per-instance notifier that collects the listeners registered while this activity is being
     * created.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaced, which is put back once super.onCreate
        // has run.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored; the override below still fires this instance's
        // notifier, so init runs inside onCreate, before onResume.
        setContentView(ins.learnerguru.in.R.layout.activity_add_diary_msg);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Obtained before any view is bound, because init reports an analytics event immediately.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // The full-screen flag is set before super.onCreate and before the content view is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Every setContentView overload notifies listeners, so setting content again would rebind the
     * fields and run init once more.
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

    public static AddStaffDiaryMsgActivity_.IntentBuilder_ intent(Context context) {
        return new AddStaffDiaryMsgActivity_.IntentBuilder_(context);
    }

    public static AddStaffDiaryMsgActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new AddStaffDiaryMsgActivity_.IntentBuilder_(fragment);
    }

    public static AddStaffDiaryMsgActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new AddStaffDiaryMsgActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolBarTitle = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(ins.learnerguru.in.R.id.tabanim_toolbar);
        message_field = (EditText) hasViews.internalFindViewById(ins.learnerguru.in.R.id.message_field);
        sendButton = (Button) hasViews.internalFindViewById(ins.learnerguru.in.R.id.sendButton);
        selectedDepartment = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.selectedDepartment);
        selectedGrade = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.selectedGrade);
        selectedDivision = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.selectedDivision);
        changeSelection = (TextView) hasViews.internalFindViewById(ins.learnerguru.in.R.id.changeSelection);
        individualView = (LinearLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.individualView);
        departmentView = (RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.departmentView);
        gradeView = (RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.gradeView);
        lgDivisionView = (RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.lgDivisionView);
        sendSmsLayout = (RelativeLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.sendSmsLayout);
        sendSmsSwitch = (Switch) hasViews.internalFindViewById(ins.learnerguru.in.R.id.sendSmsSwitch);
        selectedValue = (LinearLayout) hasViews.internalFindViewById(ins.learnerguru.in.R.id.selectedValue);
        init();
    }

    /**
     * Holds at most one of the two fragment kinds, and startForResult uses whichever one is set.
     */
    public static class IntentBuilder_ extends ActivityIntentBuilder<
                AddStaffDiaryMsgActivity_.IntentBuilder_> {

        private android.app.Fragment fragment;

        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AddStaffDiaryMsgActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), AddStaffDiaryMsgActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), AddStaffDiaryMsgActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode, lastOptions);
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
            // Returned so the caller can chain work after the launch, using the builder's context.
            return new PostActivityStarter(context);
        }

    }

}
