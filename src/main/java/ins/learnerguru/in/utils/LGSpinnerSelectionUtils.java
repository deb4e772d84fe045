/*
 * Fills spinners from lists of classes, grades, divisions, users or subject grades and sends the
 * chosen element back to the hosting activity. Each method builds one label per list element, with
 * an empty label for a null element, so spinner positions line up with list indexes. The selection
 * listener reads the selected position, fetches that element and hands it to a setter on the
 * activity. Four of the five methods call the setter only when the activity's runtime class has
 * the simple name of the generated underscore subclass and otherwise ignore the selection, while
 * the data-class method casts without checking.
 */
package ins.learnerguru.in.utils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import ins.learnerguru.in.activity.exam.AddExamSubjectActivity;
import ins.learnerguru.in.activity.exam.AddExamSubjectActivity_;
import ins.learnerguru.in.activity.liveroom.LiveRoomListActivity;
import ins.learnerguru.in.activity.photocontest.AddPhotoContestParaticipantActivity;
import ins.learnerguru.in.activity.photocontest.AddPhotoContestParaticipantActivity_;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.DataClass;

import java.util.ArrayList;
import java.util.List;

public class LGSpinnerSelectionUtils {
    /**
     * The activity must be a LiveRoomListActivity, because the selection listener casts it
     * unconditionally and would throw ClassCastException otherwise.
     */
    public static void getSelectedDataClass(Spinner dataClassSpinner, Activity activity, List<DataClass> list) {
        List<String> spinnerArray = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            spinnerArray.add(list.get(i) == null ? "" : list.get(i).getName());
        }

        // simple_spinner_item draws the closed spinner, and the drop-down resource set next draws
        // the rows of the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        dataClassSpinner.setAdapter(adapter);
        // Android also reports the spinner's initial selection once the adapter is set and laid
        // out, so the activity may receive the first element without any user action.
        dataClassSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The index comes from the spinner rather than the position argument. It matches
                // list because labels were added in list order, and a null element is passed on as
                // null.
                DataClass dataClass = list.get(dataClassSpinner.getSelectedItemPosition());
                ((LiveRoomListActivity) activity).setDataClassSelectionResult(dataClass);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public static void getSelectedGrade(Spinner gradeSpinner, Activity activity, List<Grades> list) {
        List<String> spinnerArray = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            spinnerArray.add(list.get(i) == null ? "" : list.get(i).getName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        gradeSpinner.setAdapter(adapter);
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Grades grades = list.get(gradeSpinner.getSelectedItemPosition());
                // Only an activity whose class has the simple name of the generated
                // AddPhotoContestParaticipantActivity_ gets the grade, cast to its parent type.
                if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName()))
                    ((AddPhotoContestParaticipantActivity) activity).setGradeSelectionResult(grades);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public static void getSelectedDivision(Spinner divisionSpinner, Activity activity, List<Divisions> list) {
        List<String> spinnerArray = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            // Divisions are labelled with getDivision_name rather than getName.
            spinnerArray.add(list.get(i) == null ? "" : list.get(i).getDivision_name());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        divisionSpinner.setAdapter(adapter);
        divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Divisions divisions = list.get(divisionSpinner.getSelectedItemPosition());
                // In any other activity the selected division is dropped without notice.
                if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName()))
                    ((AddPhotoContestParaticipantActivity) activity).setDivisionSelectionResult(divisions);



            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public static void getSelectedUser(Spinner userSpinner, Activity activity, List<UserMapping> list) {
        List<String> spinnerArray = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            // Users are labelled through LGValidationUtils.joinName. An element with no users
            // object gets an empty label but keeps its position.
            spinnerArray.add(list.get(i) == null ? "" : list.get(i).getUsers() == null ? "" : LGValidationUtils.joinName(list.get(i).getUsers().getF_name(), list.get(i).getUsers().getL_name()));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        userSpinner.setAdapter(adapter);
        userSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                UserMapping usersMapping = list.get(userSpinner.getSelectedItemPosition());
                if (activity.getClass().getSimpleName().equals(AddPhotoContestParaticipantActivity_.class.getSimpleName()))
                    ((AddPhotoContestParaticipantActivity) activity).setUserSelectionResult(usersMapping);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public static void getSelectedSubject(Spinner subjectSpinner, Activity activity, List<SubjectGrade> list) {
        List<String> spinnerArray = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            // A non-null element must have a non-null getSubjects(), since its name is read
            // without a check.
            spinnerArray.add(list.get(i) == null ? "" : list.get(i).getSubjects().getName());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.notifyDataSetChanged();
        subjectSpinner.setAdapter(adapter);
        subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SubjectGrade subjectGrade = list.get(subjectSpinner.getSelectedItemPosition());
                // This setter targets AddExamSubjectActivity, matched by the simple name of its
                // generated subclass.
                if (activity.getClass().getSimpleName().equals(AddExamSubjectActivity_.class.getSimpleName()))
                    ((AddExamSubjectActivity) activity).setSubjectGrade(subjectGrade);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }
}
