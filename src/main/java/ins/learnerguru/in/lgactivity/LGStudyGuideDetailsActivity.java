/*
 * Shows one study-guide item passed in by the launching intent, together with the places it is
 * already assigned. init runs once the views are bound. It reads the item into datum, fills the
 * detail views, labels the button and toolbar by content type, and wires the open and assign
 * buttons. onResume asks StudyGuideApiCalls for assignments of this item, and the answer comes
 * back through setAlreadyAssigned. setDeleteResponse repeats that request after a removal
 * succeeds. Every other method reads datum, so init must have set it first.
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
import ins.learnerguru.in.adapters.studyguide.AssignedStudyGuideAdapter;
import ins.learnerguru.in.apicalls.StudyGuideApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.LGContentType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.lgresponse.common.LGStudyGuide;
import ins.learnerguru.in.newpojo.request.GetStudyByReference;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyGuide;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.StudyGuideResponse;
import ins.learnerguru.in.utils.LGSupport;
import ins.learnerguru.in.utils.LGWebviewUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_lg_studyguide_details)
@Fullscreen
public class LGStudyGuideDetailsActivity extends BaseActivity {


    static final String TAG = LGStudyGuideDetailsActivity.class.getName();

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.notesText)
    WebView notesText;

    @ViewById(R.id.activityName)
    TextView activityName;
    @ViewById(R.id.notesCard)
    CardView notesCard;

    @ViewById(R.id.userImg)
    ImageView userImg;

    @ViewById(R.id.openContent)
    Button openContent;
    @ViewById(R.id.assignBtn)
    Button assignBtn;

    @ViewById(R.id.subjectName)
    TextView subjectName;
    @ViewById(R.id.chapterName)
    TextView chapterName;
    @ViewById(R.id.gradeName)
    TextView gradeName;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.alreadyAssignedList)
    RecyclerView alreadyAssignedList;
    @ViewById(R.id.alreadyAssignedCard)
    CardView alreadyAssignedCard;


    /**
     * Item shown on this screen, read from the "studyGuideItem" extra. The launching intent must
     * carry it, because init logs it and reads its fields straight away.
     */
    LGStudyGuide datum;

    @AfterViews
    public void init(){

        // Records that the details screen was opened, before any item data is read.
        lgAnalyticsTools.reportEvents(this,getString(R.string.pn_activities_details));

        datum = (LGStudyGuide) getIntent().getSerializableExtra("studyGuideItem");
        Log.d(TAG,datum.toString());
        setValue();

        // Any type id other than article, audio or video keeps the plain "Open" label. For
        // example, an AUDIO item gets the play_audio string.
        String openContentBtnText="Open";
        if (datum.getType_id()==LGContentType.ARTICLE.getCode()){
            openContentBtnText= getString(R.string.view_document);
        }else if (datum.getType_id()==LGContentType.AUDIO.getCode()){
            openContentBtnText = getString(R.string.play_audio);
        }else if (datum.getType_id() == LGContentType.VIDEO.getCode()) {
            openContentBtnText = getString(R.string.play_video);
        }

        setupToolbar();
        openContent.setText(openContentBtnText);
        // LGSupport receives only the type id and file URL and decides how to open the content, so
        // the label chosen above does not affect what happens on click.
        openContent.setOnClickListener(view -> LGSupport.setContentClickStudyGuide(datum.getType_id(), datum.getFile_url(), LGStudyGuideDetailsActivity.this));

        assignBtn.setOnClickListener(view -> {

            // With no connection the listener returns and does nothing further here.
            if (!LGTools.checkInternetStatus()) return;
            Intent intent = new Intent(LGStudyGuideDetailsActivity.this, AssignStudyValueActivity_.class);
            // The assignment screen receives the same item under the same "studyGuideItem" key,
            // plus a pageType of 3.
            intent.putExtra("studyGuideItem", datum);
            intent.putExtra("pageType", 3);
            startActivity(intent);

        });
    }


    /**
     * The action bar's own title is blanked so that only the custom toolBarTitle view shows text.
     * That text is a plural label for the content type, with "Study Guide" for any other type id.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        String text ="Study Guide";

        if (datum.getType_id()==LGContentType.ARTICLE.getCode()){
            text= "Documents";
        }else if (datum.getType_id()==LGContentType.AUDIO.getCode()){
            text= "Audios";
        }else if (datum.getType_id()==LGContentType.VIDEO.getCode()){
            text= "Videos";
        }
        toolBarTitle.setText(text);

        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    /**
     * Fills the detail views from datum. Subject, chapter and grade are each hidden when null. One
     * try/catch covers the whole body, so an exception only prints a stack trace, and any views
     * after the failing step keep their layout defaults.
     */
    private void setValue() {
        try {
            String activityTitle =datum.getTitle();
            activityName.setText(activityTitle);

            setImageFromUrl(datum.getImage_url(), userImg);

            if(datum.getSubject()==null){
                subjectName.setVisibility(View.GONE);
            }else {
                subjectName.setVisibility(View.VISIBLE);
                subjectName.setText(datum.getSubject().getTitle());
            }

            if(datum.getChapter()==null){
                chapterName.setVisibility(View.GONE);
            }else {
                chapterName.setVisibility(View.VISIBLE);
                chapterName.setText(datum.getChapter().getTitle());
            }

            if(datum.getGrade()==null){
                gradeName.setVisibility(View.GONE);
            }else {
                gradeName.setVisibility(View.VISIBLE);
                gradeName.setText(datum.getGrade().getTitle());
            }

            // A null or empty description hides the whole notes card. Otherwise the text is
            // rendered in the WebView through LGWebviewUtils.
            if (datum.getDescription() != null && !datum.getDescription().isEmpty()) {
                notesCard.setVisibility(View.VISIBLE);
                LGWebviewUtils.setWebViewText(notesText, datum.getDescription());
            } else {
                notesCard.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Result of a removal request. On success it shows a toast and refetches the assignment list,
     * so the removed entry disappears. A null or unsuccessful result only shows an error toast and
     * leaves the list as it is.
     */
    public void setDeleteResponse(LGResponse result) {

        if (result!=null && result.isSuccess()){
            LGTools.showToast(getString(R.string.removed_sucessfully));
            StudyGuideApiCalls.getReferenceStudyguide(getStudyByReference(),this);
        }else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }

    }


    /**
     * Shows the card and the list only when the response, its data and the list are all present
     * and the list is non-empty. Any of those being null or empty hides both views.
     */
    public void setAlreadyAssigned(StudyGuideResponse result) {
        if (result != null && result.getData() != null && !result.getData().isEmpty()) {
            {
                alreadyAssignedCard.setVisibility(View.VISIBLE);
                alreadyAssignedList.setVisibility(View.VISIBLE);
                setAdapter(result.getData());
            }
        } else {
            alreadyAssignedList.setVisibility(View.GONE);
            alreadyAssignedCard.setVisibility(View.GONE);
        }

    }

    /**
     * Each call builds a new layout manager and adapter, so a refetch replaces the previous list
     * rather than adding to it.
     */
    private void setAdapter(List<StudyGuide> data) {
        alreadyAssignedList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(LGStudyGuideDetailsActivity.this);
        alreadyAssignedList.setLayoutManager(layoutManager);
        AssignedStudyGuideAdapter adapter = new AssignedStudyGuideAdapter(LGStudyGuideDetailsActivity.this, data);
        alreadyAssignedList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so assignments made on the assignment screen show up on return.
        // datum is already set by this point, because init runs during creation.
        StudyGuideApiCalls.getReferenceStudyguide(getStudyByReference(),this);
    }


    /**
     * Uses the institute chosen elsewhere and held in LGConstants, so selectedInstituteData must
     * be non-null. datum's id is the reference id, and the status is EGeneralStatus.YES.
     */
    private GetStudyByReference getStudyByReference(){
        GetStudyByReference request = new GetStudyByReference();
        request.setInstitute_id(LGConstants.selectedInstituteData.getId());
        request.setReference_id(datum.getId());
        request.setStatus_id(EGeneralStatus.YES.getCode());
        return request;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home arrow logs an analytics event and then closes the screen through
        // onBackPressed.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this,getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity; nothing is returned to the caller.
        finish();
    }

}
