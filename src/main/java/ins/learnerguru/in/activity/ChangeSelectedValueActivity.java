/*
 * Lets the user pick a department, grade and division through three cascading spinners and saves
 * them as the current selection. init() requests the department list with this activity as
 * receiver. The public set...Response methods fill each spinner, and each spinner's selection
 * requests the next level's list. Each step clears the choices below it, so a stale grade or
 * division never survives a change higher up. Leaving through back or confirm stores all three
 * choices in LGConstants and shared preferences, but only when checkSelection finds none missing.
 */
package ins.learnerguru.in.activity;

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
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.SelectionView;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.DepartmentResponse;
import ins.learnerguru.in.newpojo.response.DivisionResponse;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.change_selected_value_activity)
@Fullscreen
public class ChangeSelectedValueActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These hold the current choices. A change at a higher level resets the lower ones to null,
     * and checkSelection reads all three.
     */
    Departments selectedDepartment = null;
    Grades selectedGrade = null;
    Divisions selectedDivision = null;
    /**
     * Supplies the visibility values for the three rows; init() copies it from
     * LGConstants.selectionView.
     */
    SelectionView selectionView;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.departmentSpinner)
    Spinner departmentSpinner;

    @ViewById(R.id.gradeSpinner)
    Spinner gradeSpinner;

    @ViewById(R.id.lgDivisionSpinner)
    Spinner lgDivisionSpinner;

    @ViewById(R.id.departmentView)
    LinearLayout departmentView;

    @ViewById(R.id.gradeView)
    LinearLayout gradeView;

    @ViewById(R.id.lgDivisionView)
    LinearLayout lgDivisionView;

    @ViewById(R.id.confirmButton)
    Button confirmButton;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    private void setVisibilityOfViews() {
        // Each getter's value goes straight to setVisibility, so it must be a View visibility
        // constant.
        departmentView.setVisibility(selectionView.getDepartmentView());
        gradeView.setVisibility(selectionView.getGradeView());
        lgDivisionView.setVisibility(selectionView.getLgDivisionView());
    }

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_choose_value));
        setupToolbar();
        // Must be assigned before setVisibilityOfViews, which dereferences it.
        selectionView = LGConstants.selectionView;

        CommonApiCalls.listingDepartment(LGConstants.newActiveUser.getInstitute_id(), EGeneralStatus.YES.getCode(), LGConstants.newActiveUser.getUser_type_id(), this);
        setVisibilityOfViews();
        confirmButton.setOnClickListener(this);
    }


    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The action bar title is blanked, so only the custom toolBarTitle TextView shows text.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.pn_choose_value));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // When offline, back neither saves nor finishes here; it only shows the alert.
        if (!LGTools.checkInternetStatus()) {
            LGSelectionUtils.alertNoNetwork(this, "Internet not available, Do you want to continue with previous selection").show();
        } else {
            // Saving and finishing happen only when all three choices are set; otherwise
            // checkSelection shows a toast and the screen stays open.
            if (checkSelection()) {
                LGConstants.selectedDepartmentData = selectedDepartment;
                LGConstants.selectedGradeData = selectedGrade;
                LGConstants.selectedDivisionData = selectedDivision;
                // The choices are also written to shared preferences, under keys that mirror the
                // LGConstants fields.
                LGSharedPreferences.setResponsePreference(LGConstants.selectedDepartmentData, "SelectedDepartmentValue");
                LGSharedPreferences.setResponsePreference(LGConstants.selectedGradeData, "SelectedGradeValue");
                LGSharedPreferences.setResponsePreference(LGConstants.selectedDivisionData, "SelectedDivisionValue");
                finish();
            }
        }

    }

    public void setDepartmentResponse(final DepartmentResponse departmentResponse) {
        // These locals are fresh lookups by id and shadow the injected fields of the same name.
        Spinner departmentSpinner = (Spinner) findViewById(R.id.departmentSpinner);
        LinearLayout gradeView = (LinearLayout) findViewById(R.id.gradeView);
        LinearLayout departmentView = (LinearLayout) findViewById(R.id.departmentView);
        TextView noDepartment = (TextView) findViewById(R.id.noDepartment);
        TextView selectDepartment = (TextView) findViewById(R.id.selectDepartment);

        // The handler starts from the "no department" state; the spinner and the grade row appear
        // only if the response has at least one entry.
        noDepartment.setVisibility(View.VISIBLE);
        departmentSpinner.setVisibility(View.GONE);
        selectDepartment.setVisibility(View.GONE);
        gradeView.setVisibility(View.GONE);
        departmentView.setVisibility(View.GONE);

        if (departmentResponse == null || departmentResponse.getData() == null) {
            return;
        } else {
            // An empty list keeps the "no department" message and leaves both rows hidden.
            if(departmentResponse.getData().size() == 0){
                return;
            }
            noDepartment.setVisibility(View.GONE);
            departmentSpinner.setVisibility(View.VISIBLE);
            selectDepartment.setVisibility(View.VISIBLE);
            gradeView.setVisibility(View.VISIBLE);
            departmentView.setVisibility(View.VISIBLE);
        }

        List<String> departmentName = new ArrayList<String>();
        List<Integer> departmentID = new ArrayList<Integer>();
        // Departments shown in the spinner, in spinner order
        final List<Departments> curriculumDepartments = new ArrayList<Departments>();

        String departmentDefaultName = null;
        int departmentDefaultID = 0;
        for (int i = 0; i < departmentResponse.getData().size(); i++) {
            // Only departments whose is_curriculum equals the YES code enter the spinner, and
            // curriculumDepartments stays index-aligned with departmentName. Example: data [A
            // curriculum, B not, C curriculum] gives spinner items A and C, so position 1 maps to
            // C, not B.
            if(departmentResponse.getData().get(i).getIs_curriculum() == EGeneralStatus.YES.getCode()) {
                if (departmentResponse.getData().get(i) == null) {
                    departmentDefaultName = "";
                } else {
                    departmentDefaultName = departmentResponse.getData().get(i).getName();
                }
                departmentName.add(departmentDefaultName);

                if (departmentResponse.getData().get(i) == null) {
                    departmentDefaultID = 0;
                } else {
                    departmentDefaultID = departmentResponse.getData().get(i).getId();
                }
                departmentID.add(departmentDefaultID);
                curriculumDepartments.add(departmentResponse.getData().get(i));
            }
        }



        ArrayAdapter<String> departmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, departmentName);
        departmentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        departmentAdapter.notifyDataSetChanged();
        departmentSpinner.setAdapter(departmentAdapter);
        departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Indexes curriculumDepartments rather than the raw response, because the
                // filtering shifts positions. A spinner reports its initial position 0 once laid
                // out, so the first department is selected, and its grades requested, without a
                // tap.
                selectedDepartment = curriculumDepartments.get(departmentSpinner.getSelectedItemPosition());
                // Clearing grade and division makes the user pick them again after a department
                // change.
                selectedDivision = null;
                selectedGrade = null;
                CommonApiCalls.listingGrade(selectedDepartment.getId(), EStatus.ENABLED.getCode(), ChangeSelectedValueActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void setGradeResponse(final GradeResponse gradeResponse) {
        Spinner gradeSpinner = (Spinner) findViewById(R.id.gradeSpinner);
        LinearLayout lgDivisionView = (LinearLayout) findViewById(R.id.lgDivisionView);
        TextView noGrade = (TextView) findViewById(R.id.noGrade);
        TextView selectGrade = (TextView) findViewById(R.id.selectGrade);

        // Same hidden-until-non-empty pattern as for departments; the division row stays hidden
        // while there are no grades.
        noGrade.setVisibility(View.VISIBLE);
        gradeSpinner.setVisibility(View.GONE);
        selectGrade.setVisibility(View.GONE);
        lgDivisionView.setVisibility(View.GONE);

        if (gradeResponse == null || gradeResponse.getData() == null) {
            return;
        } else {
            if(gradeResponse.getData().size() == 0){
                return;
            }
            noGrade.setVisibility(View.GONE);
            gradeSpinner.setVisibility(View.VISIBLE);
            selectGrade.setVisibility(View.VISIBLE);
            lgDivisionView.setVisibility(View.VISIBLE);
        }


        List<String> gradeName = new ArrayList<String>();
        List<Integer> gradeID = new ArrayList<Integer>();

        String gradeDefaultName = null;
        int gradeDefaultID = 0;

        // Grades are listed unfiltered, so a spinner position equals its index in
        // gradeResponse.getData().
        for (int i = 0; i < gradeResponse.getData().size(); i++) {
            if (gradeResponse.getData().get(i) == null) {
                gradeDefaultName = "";
            } else {
                gradeDefaultName = gradeResponse.getData().get(i).getName();
            }
            gradeName.add(gradeDefaultName);

            if (gradeResponse.getData().get(i) == null) {
                gradeDefaultID = 0;
            } else {
                gradeDefaultID = gradeResponse.getData().get(i).getId();
            }
            gradeID.add(gradeDefaultID);
        }

        ArrayAdapter<String> gradeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gradeName);
        gradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gradeAdapter.notifyDataSetChanged();
        gradeSpinner.setAdapter(gradeAdapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reading the raw list directly is valid because no filtering was applied.
                selectedGrade = gradeResponse.getData().get(gradeSpinner.getSelectedItemPosition());
                selectedDivision = null;
                if (selectedGrade == null) {
                    return;
                }
                // Clearing the division means checkSelection fails until the division handler or
                // the user sets one again.
                CommonApiCalls.listingDivision(selectedGrade.getId(), EStatus.ENABLED.getCode(), ChangeSelectedValueActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    public void setDivisionResponse(final DivisionResponse divisionResponse) {
        // A response that arrives after the grade was cleared belongs to an earlier grade.
        if (selectedGrade == null) {
            return;
        }
        Spinner lgDivisionSpinner = (Spinner) findViewById(R.id.lgDivisionSpinner);
        TextView noDivision = (TextView) findViewById(R.id.noDivision);
        TextView selectDivision = (TextView) findViewById(R.id.selectDivision);

        noDivision.setVisibility(View.VISIBLE);
        lgDivisionSpinner.setVisibility(View.GONE);
        selectDivision.setVisibility(View.GONE);


        // Unlike the other two handlers, this one also requires isSuccess(); a failed response
        // keeps the "no division" message.
        if (divisionResponse == null || !divisionResponse.isSuccess() || divisionResponse.getData() == null) {
            return;
        } else {
            if(divisionResponse.getData().size() == 0){
                return;
            }
            noDivision.setVisibility(View.GONE);
            lgDivisionSpinner.setVisibility(View.VISIBLE);
            selectDivision.setVisibility(View.VISIBLE);
        }


        List<String> divisionName = new ArrayList<String>();
        List<Integer> divisionID = new ArrayList<Integer>();

        String divisionDefaultName = null;
        int divisionDefaultID = 0;

        for (int i = 0; i < divisionResponse.getData().size(); i++) {
            if (divisionResponse.getData().get(i) == null) {
                divisionDefaultName = "";
            } else {
                divisionDefaultName = divisionResponse.getData().get(i).getDivision_name();
            }
            divisionName.add(divisionDefaultName);

            if (divisionResponse.getData().get(i) == null) {
                divisionDefaultID = 0;
            } else {
                divisionDefaultID = divisionResponse.getData().get(i).getId();
            }
            divisionID.add(divisionDefaultID);
        }

        ArrayAdapter<String> divisionoAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, divisionName);
        divisionoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        divisionoAdapter.notifyDataSetChanged();
        lgDivisionSpinner.setAdapter(divisionoAdapter);
        // Grades without divisions get the default division picked automatically
        if (selectedGrade.getShow_division() == EGeneralStatus.YES.getCode()) {
            // When show_division is YES, the row is shown so the user chooses a division.
            // Otherwise the division is picked automatically and the row hidden, so checkSelection
            // can still pass.
            lgDivisionView.setVisibility(View.VISIBLE);
        } else {
            // This runs right after setAdapter, so the position is the adapter's first item, index
            // 0.
            selectedDivision = divisionResponse.getData().get(lgDivisionSpinner.getSelectedItemPosition());
            lgDivisionView.setVisibility(View.GONE);
        }

        lgDivisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Divisions are unfiltered, so the spinner position indexes the response data
                // directly.
                selectedDivision = divisionResponse.getData().get(lgDivisionSpinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                // When offline, confirm does nothing at all, whereas back shows an alert.
                if (!LGTools.checkInternetStatus()) {
                    return;
                } else {
                    onBackPressed();
                }
                break;

        }
    }

    private boolean checkSelection() {
        // Checks run top-down, so the toast names the highest missing level. Example: with a
        // department but no grade or division, only "Please Select Valid Grade" appears.
        if (selectedDepartment == null) {
            LGTools.showToast("Please Select Valid Department");
            return false;
        } else {
            if (selectedGrade == null) {
                LGTools.showToast("Please Select Valid Grade");
                return false;
            } else {
                if (selectedDivision == null) {
                    LGTools.showToast("Please Select Valid Division");
                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
