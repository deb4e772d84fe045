/*
 * Shows a loading animation while working out the signed-in user's department, grade and division,
 * then hands off to the next page once all three are known. Each value comes first from saved
 * preferences and then from the active user's mapping. The results are stored in the static
 * LGConstants fields that other code reads. Missing levels are requested in order, department
 * before grade before division, because each request needs the id of the level above. The screen
 * finishes itself only when all three are set.
 */
package ins.learnerguru.in.activity;

import android.app.Activity;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ins.learnerguru.in.R;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.utils.LGNewLoginCheckUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Runs full screen with no title bar. The back key is ignored, so the only finish call in this
 * class is the one in setSelectedValue.
 */
@Fullscreen
@EActivity(R.layout.activity_landing_intermediate)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class IntermediateActivity extends BaseActivity {
    private static final String TAG = IntermediateActivity.class.getName();
    @ViewById(R.id.loadingImage)
    ImageView loadingImage;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.home));
        setSelectedValue(this);
    }

    /**
     * Resolves the selected department, grade and division, fetching missing ones,
     * and moves on once all three are known.
     *
     * @param activity instance of Activity.
     */
    public void setSelectedValue(Activity activity) {
        Glide.with(activity).load(R.drawable.intermediate_loading).into(loadingImage);

        // Precondition: LGConstants.newActiveUser is set before this screen starts, since its user
        // type, mapping and institute are read directly.
        UserMapping userMapping = LGConstants.newActiveUser;

        Departments department = LGSharedPreferences.getResponsePreference(Departments.class, "SelectedDepartmentValue");
        if (department == null) {
            // For non-students with nothing saved, department stays null, so the check below
            // requests the department list.
            if (userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode())
                department = userMapping.getDepartments();

        }

        Divisions division = LGSharedPreferences.getResponsePreference(Divisions.class, "SelectedDivisionValue");

        if (division == null)
            division = userMapping.getDivisions();

        Grades grades = LGSharedPreferences.getResponsePreference(Grades.class, "SelectedGradeValue");

        if (grades == null)
            grades = userMapping.getGrades();

        LGConstants.selectedDepartmentData = department;
        // A missing department, or one whose is_curriculum flag equals the NO code, triggers a
        // department listing for the user's institute. A non-curriculum department still stays
        // selected for the checks below.
        if (LGConstants.selectedDepartmentData == null || LGConstants.selectedDepartmentData.getIs_curriculum() == EGeneralStatus.NO.getCode()) {
            CommonApiCalls.listingDepartment(userMapping.getInstitutes().getId(), EGeneralStatus.YES.getCode(), LGConstants.newActiveUser.getUser_type_id(),activity);
        }

        LGConstants.selectedGradeData = grades;
        // Grade is requested only when a department is known, because the request needs its id;
        // with no department nothing is requested at this level.
        if (LGConstants.selectedGradeData == null) {
            if (LGConstants.selectedDepartmentData != null)
                CommonApiCalls.listingGrade(LGConstants.selectedDepartmentData.getId(), EStatus.ENABLED.getCode(),activity);
        }

        LGConstants.selectedDivisionData = division;

        if (LGConstants.selectedDivisionData == null) {
            if (LGConstants.selectedGradeData != null)
                CommonApiCalls.listingDivision(LGConstants.selectedGradeData.getId(), EStatus.ENABLED.getCode(),activity);
        }

        // Example: a student with no saved values, whose mapping holds a curriculum department and
        // a grade but no division, gets one division request and stays here. With all three
        // present it moves on and finishes.
        if (LGConstants.selectedDivisionData != null && LGConstants.selectedGradeData != null && LGConstants.selectedDepartmentData != null) {
            LGNewLoginCheckUtils.checkAndMoveToPage(LGConstants.newActiveUser.getUser_type_id(), activity);
            activity.finish();
        }

    }
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
