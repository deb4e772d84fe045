/*
 * Shows one learning activity handed over in the intent and lists the places it is already
 * assigned. init reads the LGActivity from the "activityItem" extra into datum and fills the
 * header, tags and note cards through setValue. It also wires one button that opens the activity's
 * content as an article and another that forwards the same object to the assign screen. Each
 * onResume sends a request built by getStudyByReference from datum's id, and the answer comes back
 * through setAlreadyAssigned. A successful removal reported to setDeleteResponse sends the same
 * request again. init runs during creation, so datum is set before onResume first reads it.
 */
package ins.learnerguru.in.lgactivity;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.AssignStudyValueActivity_;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.activities.AssignedActivitiesAdapter;
import ins.learnerguru.in.apicalls.ActivitiesApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.LGContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.lgresponse.common.LGActivity;
import ins.learnerguru.in.newpojo.request.GetStudyByReference;
import ins.learnerguru.in.newpojo.response.ActivitiesResponse;
import ins.learnerguru.in.newpojo.response.CommonResponse.Activities;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.utils.LGColourUtils;
import ins.learnerguru.in.utils.LGGetDefaultValues;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGWebviewUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

/**
 * Views and the analytics bean are bound only by the LGActivitiesDetailsActivity_ subclass, which
 * then calls init, so this screen must be started through that subclass.
 */
@EActivity(R.layout.activity_lg_activities_details)
@Fullscreen
public class LGActivitiesDetailsActivity extends BaseActivity {

    static final String TAG = LGActivitiesDetailsActivity.class.getName();
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.notesText)
    WebView notesText;
    @ViewById(R.id.resultNotesText)
    WebView resultNotesText;
    @ViewById(R.id.activityName)
    TextView activityName;
    @ViewById(R.id.notesCard)
    CardView notesCard;
    @ViewById(R.id.resultNotesCard)
    CardView resultNotesCard;
    @ViewById(R.id.difficultyType)
    TextView difficultyType;
    @ViewById(R.id.difficultyIcon)
    TextView difficultyIcon;
    @ViewById(R.id.userImg)
    ImageView userImg;
    @ViewById(R.id.subjectName)
    TextView subjectName;
    @ViewById(R.id.chapterName)
    TextView chapterName;
    @ViewById(R.id.gradeName)
    TextView gradeName;
    @ViewById(R.id.assignBtn)
    Button assignBtn;
    @ViewById(R.id.openContent)
    Button openContent;
    @ViewById(R.id.alreadyAssignedList)
    RecyclerView alreadyAssignedList;
    @ViewById(R.id.alreadyAssignedCard)
    CardView alreadyAssignedCard;
    /**
     * Set once in init and then shared: setValue renders it, the assign button forwards it, and
     * getStudyByReference takes its id as the reference id.
     */
    LGActivity datum;

    @AfterViews
    public void init() {
        // Reports a page-view event each time the views are bound, using the same string that
        // later titles the toolbar.
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_activities_details));
        setupToolbar();

        // Precondition: the caller puts a Serializable LGActivity under "activityItem"; the next
        // lines use it with no null check.
        datum = (LGActivity) getIntent().getSerializableExtra("activityItem");
        Log.d(TAG, datum.toString());
        setValue();

        // The label set here replaces whatever text the layout gives the button.
        openContent.setText(getString(R.string.view_document));

        // The content URL is always opened with the ARTICLE content type, whatever kind of
        // activity datum is.
        openContent.setOnClickListener(view -> LGSupport.setContentClickStudyGuide(LGContentType.ARTICLE.getCode(), datum.getContent_url(), LGActivitiesDetailsActivity.this));
        assignBtn.setOnClickListener(view -> {
            // With no connection the click does nothing more, so the assign screen never opens
            // offline.
            if (!LGTools.checkInternetStatus())
                return;
            Intent intent = new Intent(this, AssignStudyValueActivity_.class);
            intent.putExtra("activityItem", datum);
            // The assign screen receives the same activity object plus a page type of 1.
            intent.putExtra("pageType", 1);
            startActivity(intent);
        });
    }

    /**
     * The action bar's own title is blanked so only the custom title TextView shows text; enabling
     * home-as-up makes the arrow send android.R.id.home to onOptionsItemSelected.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_activities_details));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * Fills every detail view from datum. Subject, chapter and grade views are hidden when their
     * object is null. Note cards are hidden when the text is null or empty: "" hides the card,
     * while any non-empty text shows it and loads into the WebView. Any exception is only printed,
     * and it skips the steps after it, so later views keep their layout state.
     */
    private void setValue() {
        try {
            String name = datum.getTitle();
            activityName.setText(name);
            // The one difficulty type drives both the label text and the colour of the circular
            // icon beside it.
            LGGetDefaultValues.getDifficultyLevelText(datum.getDifficulty_type(), difficultyType);
            LGColourUtils.makeCircularColourText(difficultyIcon, LGSupport.getDifficultyTypeColor(datum.getDifficulty_type()));

            setImageFromUrl(datum.getImage_url(), userImg);

            // Visibility is set in both branches, so each view matches the current datum rather
            // than its layout default.
            if (datum.getSubject() == null) {
                subjectName.setVisibility(View.GONE);
            } else {
                subjectName.setVisibility(View.VISIBLE);
                subjectName.setText(datum.getSubject().getTitle());
            }

            if (datum.getChapter() == null) {
                chapterName.setVisibility(View.GONE);
            } else {
                chapterName.setVisibility(View.VISIBLE);
                chapterName.setText(datum.getChapter().getTitle());
            }

            if (datum.getGrade() == null) {
                gradeName.setVisibility(View.GONE);
            } else {
                gradeName.setVisibility(View.VISIBLE);
                gradeName.setText(datum.getGrade().getTitle());
            }

            if (datum.getNotes() != null && !datum.getNotes().isEmpty()) {
                notesCard.setVisibility(View.VISIBLE);
                LGWebviewUtils.setWebViewText(notesText, datum.getNotes());
            } else {
                notesCard.setVisibility(View.GONE);
            }

            if (datum.getResult_notes() != null && !datum.getResult_notes().isEmpty()) {
                resultNotesCard.setVisibility(View.VISIBLE);
                LGWebviewUtils.setWebViewText(resultNotesText, datum.getResult_notes());
            } else {
                resultNotesCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the result of removing an assignment. On success it shows a toast and asks for the
     * assigned list again, so the removed entry disappears. A null or unsuccessful response only
     * shows the failure toast and leaves the list as it was.
     */
    public void setDeleteResponse(LGResponse obj) {
        if (obj != null && obj.isSuccess()) {
            LGTools.showToast(getString(R.string.removed_sucessfully));
            ActivitiesApiCalls.getReferenceActivities(getStudyByReference(), this);
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    /**
     * A null response, null data or an empty list hides both the card and the list; any non-empty
     * list shows both and gets a fresh adapter.
     */
    public void setAlreadyAssigned(ActivitiesResponse response) {
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            alreadyAssignedCard.setVisibility(View.GONE);
            alreadyAssignedList.setVisibility(View.GONE);
        } else {
            alreadyAssignedCard.setVisibility(View.VISIBLE);
            alreadyAssignedList.setVisibility(View.VISIBLE);
            setAdapter(response.getData());
        }
    }

    /**
     * Builds a new layout manager and adapter on every call and replaces the previous ones rather
     * than updating them.
     */
    private void setAdapter(List<Activities> list) {
        alreadyAssignedList.setHasFixedSize(true);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this);
        alreadyAssignedList.setLayoutManager(verticalLayoutManager);
        AssignedActivitiesAdapter assignedActivitiesAdapter = new AssignedActivitiesAdapter(this, list);
        alreadyAssignedList.setAdapter(assignedActivitiesAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so coming back from the assign screen shows assignments made
        // there.
        ActivitiesApiCalls.getReferenceActivities(getStudyByReference(), this);
    }

    /**
     * Example: institute id 5 and datum id 42 give a request with institute 5, reference 42 and
     * the status code of EGeneralStatus.YES. It needs LGConstants.selectedInstituteData to be set
     * already.
     */
    private GetStudyByReference getStudyByReference() {
        GetStudyByReference request = new GetStudyByReference();
        request.setInstitute_id(LGConstants.selectedInstituteData.getId());
        request.setReference_id(datum.getId());
        request.setStatus_id(EGeneralStatus.YES.getCode());
        return request;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow logs its own event, then takes the same path as the back key.
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only finishes the screen; the base class's back handling is never called.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
