/*
 * Shows, for one diary, which users it has not been delivered to, delivered to and viewed by. init
 * reads the Diary from the "LgDiaryEntity" extra, sets up the toolbar and requests delivery status
 * by the diary's index value through DiaryApiCalls, passing this activity. setResponse takes the
 * status response and fills up to three RecyclerViews, each paired with a heading, from its
 * not_delivered, delivered and viewed UserMapping lists; a null response or null data shows the
 * failure panel instead.
 */
package ins.learnerguru.in.activity.diary;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.DiaryApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.GetDeliveryStatusResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_diary_delivery_status)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class DiaryDeliveryStatusActivity extends BaseActivity {

    final static String TAG = DiaryDeliveryStatusActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.notDeliveredList)
    RecyclerView notDeliveredList;

    @ViewById(R.id.notDeliveredText)
    TextView notDeliveredText;

    @ViewById(R.id.deliveredText)
    TextView deliveredText;

    @ViewById(R.id.deliveredList)
    RecyclerView deliveredList;

    @ViewById(R.id.viewedText)
    TextView viewedText;

    @ViewById(R.id.viewedList)
    RecyclerView viewedList;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    // Taken from the intent in init; must be present because callUserApi dereferences it
    // immediately.
    Diary lgDiaryEntity;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;


    // setupToolbar runs before callUserApi so the toolbar is ready whatever the request does.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.diary));
        lgDiaryEntity = (Diary) getIntent().getSerializableExtra("LgDiaryEntity");
        setupToolbar();
        callUserApi();
    }

    private void callUserApi() {
        Log.d(TAG, lgDiaryEntity.getIndex_value());
        DiaryApiCalls.getDeliveryStatus(lgDiaryEntity.getIndex_value(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // The action bar title is blanked so only the custom title TextView shows text.
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getString(R.string.diary));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    // Each of the three sections is shown or hidden on its own: with not_delivered empty, three
    // delivered users and one viewer, the first heading and list are GONE and the other two are
    // VISIBLE.
    public void setResponse(GetDeliveryStatusResponse response) {
        // In this branch the three sections are left untouched, so they keep whatever visibility
        // the layout gives them.
        if ((response == null) || (response.getData() == null)) {
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage,
                    getResources().getString(R.string.no_user), R.drawable.security_icon, this);
        } else {
            // The failure panel is hidden even when all three lists turn out empty, leaving the
            // screen with no sections.
            failure.setVisibility(View.GONE);

            if ((response.getData().getNot_delivered() == null) || (response.getData().getNot_delivered().isEmpty())) {
                notDeliveredList.setVisibility(View.GONE);
                notDeliveredText.setVisibility(View.GONE);
            } else {
                notDeliveredList.setVisibility(View.VISIBLE);
                notDeliveredText.setVisibility(View.VISIBLE);
                setUserAdapter(response.getData().getNot_delivered(), notDeliveredList);
            }
            if ((response.getData().getDelivered() == null) || (response.getData().getDelivered().isEmpty())) {
                deliveredList.setVisibility(View.GONE);
                deliveredText.setVisibility(View.GONE);
            } else {
                deliveredList.setVisibility(View.VISIBLE);
                deliveredText.setVisibility(View.VISIBLE);
                setUserAdapter(response.getData().getDelivered(), deliveredList);
            }
            if ((response.getData().getViewed() == null) || (response.getData().getViewed().isEmpty())) {
                viewedList.setVisibility(View.GONE);
                viewedText.setVisibility(View.GONE);
            } else {
                viewedList.setVisibility(View.VISIBLE);
                viewedText.setVisibility(View.VISIBLE);
                setUserAdapter(response.getData().getViewed(), viewedList);
            }
        }
    }

    // Each list gets its own layout manager and a new UserAdapter over the given list; a
    // RecyclerView cannot share one layout manager with another.
    private void setUserAdapter(List<UserMapping> data, RecyclerView view) {
        view.setHasFixedSize(true);
        view.setLayoutManager(new LinearLayoutManager(this));
        UserAdapter listAdapter = new UserAdapter(this, data);
        view.setAdapter(listAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up arrow is reported under its own event name and then handled like the back
                // key, which simply finishes.
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
