/*
 * Lets the user pick a grade, then a subject within that grade, then a chapter within that
 * subject, and then opens a content list for the chosen set. Each level is a spinner filled by a
 * public set...Response method from a response list. Choosing a grade requests subjects for that
 * grade id, and choosing a subject requests chapters for both ids, all through LGApiCalls with
 * this activity passed along. The three selected* fields hold the current choices. The confirm
 * button checks all three, copies them into LGConstants and uses the pageId extra to choose the
 * next screen.
 */
package ins.learnerguru.in.lgactivity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.LGApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.lgresponse.LGChapterResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGGradeResponse;
import ins.learnerguru.in.newpojo.lgresponse.LGSubjectResponse;
import ins.learnerguru.in.newpojo.lgresponse.common.LGChapter;
import ins.learnerguru.in.newpojo.lgresponse.common.LGGrade;
import ins.learnerguru.in.newpojo.lgresponse.common.LGSubject;
import ins.learnerguru.in.utils.LGSelectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_selected_study_value)
public class LGSelectedStudyValueActivity extends BaseActivity implements View.OnClickListener {

    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.gradeSpinner)
    Spinner gradeSpinner;
    @ViewById(R.id.lgSubjectSpinner)
    Spinner lgSubjectSpinner;
    @ViewById(R.id.lgChapterSpinner)
    Spinner lgChapterSpinner;

    @ViewById(R.id.departmentView)
    LinearLayout departmentView;
    @ViewById(R.id.gradeView)
    LinearLayout gradeView;
    @ViewById(R.id.lgSubjectView)
    LinearLayout lgSubjectView;
    @ViewById(R.id.lgChapterView)
    LinearLayout lgChapterView;
    @ViewById(R.id.confirmButton)
    Button confirmButton;
    @ViewById(R.id.helpText)
    TextView helpText;

    @Bean
    AnalyticsTools lgAnalyticsTools;


    /**
     * Current choices, each taken from a response list at the spinner's position; null means not
     * chosen yet. The grade listener clears the subject and the subject listener clears the
     * chapter, and checkSelection blocks confirmation while any of them is null.
     */
    LGGrade selectedGrade = null;
    LGSubject selectedSubjectGrade = null;
    LGChapter selectedChapter = null;

    /**
     * Decides which screen follows confirmation and is read from the pageId intent extra in init.
     * The value 0 is also the default when the extra is missing, and it matches no screen in
     * moveToNextPage.
     */
    int pageId = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs only after the annotated views are bound, so every view field is usable here.
     */
    @AfterViews
    public void init() {

        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_choose));
        pageId = getIntent().getIntExtra("pageId", 0);

        setupToolbar();
        helpText.setText(LGTools.fromHtml(getString(R.string.select_learneguru_help_text)));

        // Only grade, subject and chapter are chosen on this screen, so the department row is
        // never shown.
        departmentView.setVisibility(View.GONE);
        // The grade request is the start of the cascade and the only request made here without a
        // user choice.
        LGApiCalls.getGrade(LGConstants.selectedLGServerId, this);


        confirmButton.setOnClickListener(this);

    }


    /**
     * The title goes in the custom toolBarTitle view, so the action bar's own title is blanked.
     * Home-as-up is off, but the toolbar still gets a navigation icon.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_choose));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    /**
     * The home item reports an analytics event and then closes the screen through onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes directly, so the back key and the home item both end this screen without setting
     * any result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Everything from grades down is first hidden and the noGrade message shown, so a null
     * response, null data or an empty list leaves only that message. Otherwise the grade row comes
     * back with one entry per grade in response order. The subject and chapter rows stay hidden
     * until a subject response arrives.
     */
    public void setGradeResponse(final LGGradeResponse gradeResponse) {

        TextView noGrade = (TextView) findViewById(R.id.noGrade);
        TextView selectGrade = (TextView) findViewById(R.id.selectGrade);
        noGrade.setVisibility(View.VISIBLE);
        gradeSpinner.setVisibility(View.GONE);
        selectGrade.setVisibility(View.GONE);
        gradeView.setVisibility(View.GONE);
        lgSubjectView.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);

        if (gradeResponse == null || gradeResponse.getData() == null || gradeResponse.getData().size() == 0) {

        } else {

            noGrade.setVisibility(View.GONE);
            gradeSpinner.setVisibility(View.VISIBLE);
            selectGrade.setVisibility(View.VISIBLE);
            gradeView.setVisibility(View.VISIBLE);

            final List<String> menuItems = new ArrayList<>();
            final List<Integer> menuItemIds = new ArrayList<>();
            for (int i = 0; i < gradeResponse.getData().size(); i++) {
                // A null entry still takes a slot, shown with an empty title, so spinner positions
                // stay equal to indices into gradeResponse.getData(), which the listener relies
                // on.
                menuItems.add(gradeResponse.getData().get(i) == null ? "" : gradeResponse.getData().get(i).getTitle());
                menuItemIds.add(gradeResponse.getData().get(i) == null ? 0 : gradeResponse.getData().get(i).getId());
            }
            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, menuItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapter.notifyDataSetChanged();
            gradeSpinner.setAdapter(adapter);
            // A Spinner reports its initial selection once it has an adapter, so the first grade
            // gets selected and its subjects requested without a tap.
            gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int position, long id) {

                    // The old subject no longer applies, so it is cleared before subjects for the
                    // new grade id are requested. For example, with grades [A, B], picking
                    // position 1 stores B and asks for B's subjects.
                    selectedGrade = gradeResponse.getData().get(gradeSpinner.getSelectedItemPosition());
                    selectedSubjectGrade = null;
                    if (selectedGrade == null) {
                        return;
                    }
                    LGApiCalls.getSubject(LGConstants.selectedLGServerId, selectedGrade.getId(), LGSelectedStudyValueActivity.this);

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        }
    }


    /**
     * Works like the grade level one step down: the subject and chapter rows are hidden and
     * noSubject is shown. The subject spinner returns only when the list has items.
     */
    public void setSubjectResponse(final LGSubjectResponse subjectGradeResponse) {

        TextView noSubject = (TextView) findViewById(R.id.noSubject);
        TextView selectSubject = (TextView) findViewById(R.id.selectSubject);
        noSubject.setVisibility(View.VISIBLE);
        lgSubjectSpinner.setVisibility(View.GONE);
        selectSubject.setVisibility(View.GONE);
        lgSubjectView.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);


        if (subjectGradeResponse == null || subjectGradeResponse.getData() == null || subjectGradeResponse.getData().size() == 0) {

        } else {

            noSubject.setVisibility(View.GONE);
            lgSubjectSpinner.setVisibility(View.VISIBLE);
            selectSubject.setVisibility(View.VISIBLE);
            lgSubjectView.setVisibility(View.VISIBLE);

            final List<String> menuItems = new ArrayList<>();
            final List<Integer> menuItemIds = new ArrayList<>();
            for (int i = 0; i < subjectGradeResponse.getData().size(); i++) {

                // As with grades, null entries stay in place as blank titles, so the spinner
                // position indexes subjectGradeResponse.getData() directly.
                menuItems.add(subjectGradeResponse.getData().get(i) == null ? "" : subjectGradeResponse.getData().get(i).getTitle());
                menuItemIds.add(subjectGradeResponse.getData().get(i) == null ? 0 : subjectGradeResponse.getData().get(i).getId());

            }

            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, menuItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapter.notifyDataSetChanged();
            lgSubjectSpinner.setAdapter(adapter);
            lgSubjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int position, long id) {
                    selectedSubjectGrade = subjectGradeResponse.getData().get(lgSubjectSpinner.getSelectedItemPosition());
                    // a chapter picked for the previous subject no longer applies
                    selectedChapter = null;
                    if (selectedGrade == null || selectedSubjectGrade == null) {
                        return;
                    }
                    // This request needs both ids. Subjects are requested only from the grade
                    // listener after it sets selectedGrade.
                    LGApiCalls.getChapter(LGConstants.selectedLGServerId, selectedGrade.getId(), selectedSubjectGrade.getId(), LGSelectedStudyValueActivity.this);

                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        }
    }


    /**
     * This is the last level: it hides the chapter row and shows noChapter, then fills the chapter
     * spinner when the list has items. Nothing further is requested, so choosing a chapter only
     * records it.
     */
    public void setChapterResponse(final LGChapterResponse chapterResponse) {

        TextView noChapter = (TextView) findViewById(R.id.noChapter);
        TextView selectChapter = (TextView) findViewById(R.id.selectChapter);
        noChapter.setVisibility(View.VISIBLE);
        lgChapterSpinner.setVisibility(View.GONE);
        lgChapterView.setVisibility(View.GONE);
        selectChapter.setVisibility(View.GONE);

        if (chapterResponse == null || chapterResponse.getData() == null || chapterResponse.getData().size() == 0) {

        } else {
            noChapter.setVisibility(View.GONE);
            lgChapterView.setVisibility(View.VISIBLE);
            lgChapterSpinner.setVisibility(View.VISIBLE);
            selectChapter.setVisibility(View.VISIBLE);
            final List<String> menuItems = new ArrayList<>();
            final List<Integer> menuItemIds = new ArrayList<>();
            for (int i = 0; i < chapterResponse.getData().size(); i++) {

                menuItems.add(chapterResponse.getData().get(i) == null ? "" : chapterResponse.getData().get(i).getTitle());
                menuItemIds.add(chapterResponse.getData().get(i) == null ? 0 : chapterResponse.getData().get(i).getSubject_id());
            }

            ArrayAdapter<String> adapter;
            adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, menuItems);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapter.notifyDataSetChanged();
            lgChapterSpinner.setAdapter(adapter);
            lgChapterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,
                                           int position, long id) {

                    // The stored chapter object is what confirmation later copies into
                    // LGConstants.
                    selectedChapter = chapterResponse.getData().get(lgChapterSpinner.getSelectedItemPosition());
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        }
    }

    /**
     * The checks run in a fixed order. Without a connection a dialog is shown and nothing is
     * saved. Next, all three choices must be present. Only then are they published to LGConstants
     * and the next screen opened.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:

                if (!LGTools.checkInternetStatus()) {
                    // Returning here leaves whatever choices LGConstants already held untouched.
                    LGSelectionUtils.alertNoNetwork(LGSelectedStudyValueActivity.this, "Internet not available, Do you want to continue with previous selection").show();
                    return;
                }

                if (!checkSelection()) {
                    return;
                }
                // These fields are written only after checkSelection passes, so this screen never
                // stores a null in them.
                LGConstants.selectedLGGradeData = selectedGrade;
                LGConstants.selectedLGSubjectData = selectedSubjectGrade;
                LGConstants.selectedLGChapterData = selectedChapter;

                moveToNextPage();
                break;
        }
    }

    /**
     * Pages 1 and 2 go through goToSelectedScreen. Pages 3, 4 and 5 all open
     * LGStudyGuideShowAllActivity_ and differ only in the contentPageId extra; for example, pageId
     * 4 sends 20. Any other value, including 0, opens nothing, and this screen stays.
     */
    private void moveToNextPage() {
        Intent intent;
        switch (pageId) {
            case 0:
                break;
            case 1:
                goToSelectedScreen(this, LGActivitiesShowAllActivity_.class);
                break;
            case 2:
                goToSelectedScreen(this, LGWorksheetShowAllActivity_.class);
                break;
            case 3:
                intent = new Intent(this, LGStudyGuideShowAllActivity_.class);
                intent.putExtra("contentPageId", 10);
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(this, LGStudyGuideShowAllActivity_.class);
                intent.putExtra("contentPageId", 20);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(this, LGStudyGuideShowAllActivity_.class);
                intent.putExtra("contentPageId", 30);
                startActivity(intent);
                break;
        }
    }


    /**
     * The checks run top-down and stop at the first gap, so the toast names the highest missing
     * level. With a grade chosen but no subject, the user sees the subject message even if no
     * chapter is set either.
     */
    private boolean checkSelection() {
        if (selectedGrade == null) {
            LGTools.showToast("Please Select Valid Grade");
            return false;
        }

        if (selectedSubjectGrade == null) {
            LGTools.showToast("Please Select Valid Subject");
            return false;
        }


        if (selectedChapter == null) {
            LGTools.showToast("Please Select Valid Chapter");
            return false;
        }

        return true;
    }

}
