/*
 * Shows the details of one worksheet passed in the intent extra "worksheetItem" and lets the user
 * open its document or assign it. The views are bound before init runs. init reads the worksheet
 * into datum, fills the views through setValue and wires the two buttons. The same datum field is
 * read by the button handlers and by getStudyByReference. Each onResume sends a reference query
 * for this worksheet. setAlreadyAssigned shows or hides the list of existing assignments from a
 * WorksheetResponse, and setDeleteResponse sends the same query again after a successful removal.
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
import ins.learnerguru.in.adapters.worksheet.AssignedWorksheetAdapter;
import ins.learnerguru.in.apicalls.WorksheetApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.LGContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.lgresponse.common.LGWorksheet;
import ins.learnerguru.in.newpojo.request.GetStudyByReference;
import ins.learnerguru.in.newpojo.response.CommonResponse.Worksheet;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.WorksheetResponse;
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

@EActivity(R.layout.activity_lg_worksheet_details)
@Fullscreen
public class LGWorksheetDetailsActivity extends BaseActivity {
    /**
     * Log tag built from the fully qualified class name.
     */
    static final String TAG = LGWorksheetDetailsActivity.class.getName();
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.activityName)
    TextView activityName;
    @ViewById(R.id.notesText)
    WebView notesText;
    @ViewById(R.id.userImg)
    ImageView userImg;
    @ViewById(R.id.difficultyIcon)
    TextView difficultyIcon;
    @ViewById(R.id.difficultyType)
    TextView difficultyType;
    @ViewById(R.id.userIconText)
    TextView userIconText;
    @ViewById(R.id.subjectName)
    TextView subjectName;
    @ViewById(R.id.chapterName)
    TextView chapterName;
    @ViewById(R.id.assignBtn)
    Button assignBtn;
    @ViewById(R.id.openContent)
    Button openContent;
    @ViewById(R.id.alreadyAssignedList)
    RecyclerView alreadyAssignedList;
    @ViewById(R.id.notesCard)
    CardView notesCard;
    @ViewById(R.id.alreadyAssignedCard)
    CardView alreadyAssignedCard;
    /**
     * Worksheet read from the intent in init. Its id keys the reference query, its content_url
     * feeds the open button, and the whole object is forwarded when assigning.
     */
    LGWorksheet datum;


    /**
     * Runs once the annotated view fields have been assigned, so every view used below is already
     * set.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_worksheet_details));
        setupToolbar();
        // getSerializableExtra returns null when the extra is absent; the cast expects the sender
        // to have stored an LGWorksheet.
        datum = (LGWorksheet) getIntent().getSerializableExtra("worksheetItem");
        Log.d(TAG, datum.toString());
        // Only the view filling in setValue depends on this check.
        if (datum != null) {
            setValue();
        }

        openContent.setText(getString(R.string.view_document));

        // Opens the worksheet's content_url with the ARTICLE content type code, using LGSupport's
        // study guide click handling.
        openContent.setOnClickListener(view -> {
            LGSupport.setContentClickStudyGuide(LGContentType.ARTICLE.getCode(), datum.getContent_url(), this);
        });

        // When checkInternetStatus returns false, this listener starts nothing. Otherwise it
        // passes the same worksheet on with pageType 2.
        assignBtn.setOnClickListener(view -> {
            if (LGTools.checkInternetStatus()) {
                Intent intent = new Intent(this, AssignStudyValueActivity_.class);
                intent.putExtra("worksheetItem", datum);
                intent.putExtra("pageType", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * The action bar title is set to an empty string so that only the custom toolBarTitle view
     * shows text. Enabling home-as-up produces the android.R.id.home item handled in
     * onOptionsItemSelected.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_worksheet_details));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * All steps share one try block, so an exception in any step leaves the later views unfilled
     * and is only printed. For example, a failure while loading the image skips the subject,
     * chapter and notes views.
     */
    private void setValue() {
        try {
            String activityStr = datum.getTitle();
            activityName.setText(activityStr);

            LGGetDefaultValues.getDifficultyLevelText(datum.getDifficulty_type(), difficultyType);
            LGColourUtils.makeCircularColourText(difficultyIcon, LGSupport.getDifficultyTypeColor(datum.getDifficulty_type()));

            setImageFromUrl(datum.getImage_url(), userImg);

            // A missing subject or chapter hides its view entirely rather than showing blank text.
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

            // Both null and empty notes hide the whole notes card; only non-empty notes are
            // rendered into the WebView.
            if (datum.getNotes() != null && !datum.getNotes().isEmpty()) {
                notesCard.setVisibility(View.VISIBLE);
                LGWebviewUtils.setWebViewText(notesText, datum.getNotes());
            } else {
                notesCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the reference query is sent again so that the assigned list reflects the removal.
     * A null or unsuccessful response only shows the failure toast.
     */
    public void setDeleteResponse(LGResponse response) {
        if (response != null && response.isSuccess()) {
            LGTools.showToast(getString(R.string.removed_sucessfully));
            WorksheetApiCalls.getReferenceWorksheet(getStudyByReference(), this);
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    /**
     * The list and its card are toggled together. A null response, null data or an empty list all
     * hide both.
     */
    public void setAlreadyAssigned(WorksheetResponse response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            alreadyAssignedList.setVisibility(View.VISIBLE);
            alreadyAssignedCard.setVisibility(View.VISIBLE);
            setAdapter(response.getData());
        } else {
            alreadyAssignedList.setVisibility(View.GONE);
            alreadyAssignedCard.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, replacing whatever the list showed
     * before.
     */
    private void setAdapter(List<Worksheet> data) {
        alreadyAssignedList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        alreadyAssignedList.setLayoutManager(linearLayoutManager);
        AssignedWorksheetAdapter lgWorksheetAdapter = new AssignedWorksheetAdapter(this, data);
        alreadyAssignedList.setAdapter(lgWorksheetAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        WorksheetApiCalls.getReferenceWorksheet(getStudyByReference(), this);
    }

    /**
     * Combines the globally selected institute's id, this worksheet's id as the reference id, and
     * the YES status code.
     */
    private GetStudyByReference getStudyByReference() {
        GetStudyByReference getStudyByReference = new GetStudyByReference();
        getStudyByReference.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getStudyByReference.setReference_id(datum.getId());
        getStudyByReference.setStatus_id(EGeneralStatus.YES.getCode());
        return getStudyByReference;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
