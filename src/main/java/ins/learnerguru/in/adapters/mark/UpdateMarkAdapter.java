/*
 * Lists each user's mark for an exam and lets the user edit it through a dialog. onBindViewHolder
 * shows the user's photo, name and a summary line, and wires the row's update button to
 * showAlertDialog. For grade exams the dialog shows a spinner built by getExamCategorySpinner from
 * examGradeResponse; for scored exams it shows a mark box. The spinner listener stores the picked
 * grade in the shared selectedExamGrade field, which the OK handler reads. On OK the handler
 * checks the inputs and works out pass status, updateMark builds the request, and
 * ExamApiCalls.updateMark sends it.
 */
package ins.learnerguru.in.adapters.mark;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.ExamApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.mark.UpdateMark;
import ins.learnerguru.in.newpojo.response.CommonResponse.ExamGrade;
import ins.learnerguru.in.newpojo.response.CommonResponse.Mark;
import ins.learnerguru.in.newpojo.response.CommonResponse.Users;
import ins.learnerguru.in.newpojo.response.ExamGradeResponse;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateMarkAdapter extends RecyclerView.Adapter<UpdateMarkViewHolder> {

    private static final String TAG = UpdateMarkAdapter.class.getName();

    private List<Mark> markList;
    private Activity activity;
    /**
     * Grade options for grade exams. If this is null or empty, the spinner never gets entries, so
     * a grade exam cannot get past the Choose Grade check.
     */
    private ExamGradeResponse examGradeResponse;

    /**
     * Set only by the spinner listener and read by the OK handler. Nothing clears it, so it keeps
     * the last grade picked in any dialog of this adapter.
     */
    ExamGrade selectedExamGrade;

    public UpdateMarkAdapter(Activity activity, List<Mark> markList, ExamGradeResponse examGradeResponse) {
        this.activity = activity;
        this.markList = markList;
        this.examGradeResponse = examGradeResponse;
    }

    @NonNull
    @Override
    public UpdateMarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_update_mark, parent, false);
        return new UpdateMarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpdateMarkViewHolder holder, int position) {
        try {

            Mark mark = markList.get(position);
            // True when is_grade matches YES's code; it makes the summary show the grade instead
            // of obtained/max.
            Boolean isGradeExam = mark.getIs_grade() == EGeneralStatus.YES.getCode();
            Users users = mark.getUsers();

            BaseActivity.setImageFromUrl(users.getProfile_image(), holder.userImage);

            LGStringUtils.checkAndsetView(holder.userName, LGValidationUtils.joinName(users.getF_name(), users.getL_name()));

            // An absent mark gives just Absent. Otherwise the summary is the grade or
            // obtained/max, then the double-bar separator, and Pass or Fail is appended below. For
            // example, a scored mark of 40 out of 50 reads as those numbers with a slash, the
            // separator, then Pass or Fail.
            String details = mark.getIs_absent() == EGeneralStatus.YES.getCode() ? "Absent" : isGradeExam ? LGValidationUtils.checkNullEmpty(mark.getExam_grade()) + "  ||  " : String.valueOf(mark.getObtained_mark()) + "/" + String.valueOf(mark.getMax_mark()) + "  ||  ";

            // Absent rows get no pass/fail suffix.
            if (mark.getIs_absent() != EGeneralStatus.YES.getCode()) {
                if (mark.getIs_pass() == EGeneralStatus.YES.getCode()) {
                    details += "Pass";
                } else {
                    details += "Fail";
                }
            }

            LGStringUtils.checkAndsetView(holder.markDetails, details);

            // The listener captures this row's mark, so the dialog always edits the mark currently
            // bound to the row.
            setClickListener(holder, mark);
        } catch (Exception e) {
            // A bind failure, such as a mark with null Users, is printed and leaves the row partly
            // filled.
            e.printStackTrace();
        }
    }

    private void setClickListener(UpdateMarkViewHolder holder, Mark mark) {

        holder.updateBtn.setOnClickListener(view -> {

            if(!LGTools.checkInternetStatus()) {
                return;
            }

            showAlertDialog(mark);
        });
    }

    private void showAlertDialog(Mark mark) {

        if(!LGTools.checkInternetStatus()) {
            return;
        }

        LayoutInflater inflater = activity.getLayoutInflater();

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        View alertView = inflater.inflate(R.layout.dialog_update_mark, null);

        EditText markEditText = alertView.findViewById(R.id.markEditText);
        CheckBox isAbsentCheckBox = alertView.findViewById(R.id.isAbsentCheckBox);
        Spinner examGradeSpinner = alertView.findViewById(R.id.examGradeSpinner);


        boolean isGradeExam = mark.getIs_grade() == EGeneralStatus.YES.getCode();

        if (isGradeExam) {
            examGradeSpinner.setVisibility(View.VISIBLE);
            markEditText.setVisibility(View.GONE);

            // The hidden mark box is set to 0 so that the later parse of its text, which
            // updateMark does for every exam, gets a number for grade exams.
            markEditText.setText(String.valueOf(0));

            if (examGradeResponse != null && examGradeResponse.getData() != null && !examGradeResponse.getData().isEmpty()) {
                getExamCategorySpinner(examGradeSpinner, activity, examGradeResponse.getData());
            }

        } else {
            examGradeSpinner.setVisibility(View.GONE);
            markEditText.setVisibility(View.VISIBLE);
        }

        // Checking absent disables both inputs and forces the mark to 0. Unchecking enables them
        // again and restores the mark's stored obtained value, dropping anything typed before.
        isAbsentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    markEditText.setEnabled(false);
                    markEditText.setText(String.valueOf(0));

                    examGradeSpinner.setEnabled(false);

                } else {
                    markEditText.setEnabled(true);
                    markEditText.setText(String.valueOf(mark.getObtained_mark()));

                    examGradeSpinner.setEnabled(true);
                }
            }
        });

        alertDialogBuilder.setTitle("Update mark for " + mark.getUsers().getF_name())
                .setView(alertView)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Only scored exams compare the typed mark with max_mark; a mark
                                // equal to the maximum is accepted. A larger mark shows a toast
                                // and returns without sending, and the dialog still closes because
                                // AlertDialog buttons dismiss it.
                                if (!isGradeExam) {

                                    Float grade;
                                    try {
                                        grade = Float.parseFloat(markEditText.getText().toString());
                                    } catch (NumberFormatException e) {
                                        LGTools.showToast("Enter a valid mark");
                                        return;
                                    }

                                    if (grade > mark.getMax_mark()) {
                                        LGTools.showToast("Mark must be less than maximum mark");
                                        return;
                                    }
                                }

                                // A grade exam needs a picked grade. A picked entry with a null
                                // grade stores null here and hits this toast.
                                if (isGradeExam && selectedExamGrade == null) {
                                    LGTools.showToast("Choose Grade");
                                    return;
                                }

                                // Absent is sent as 1 or 0 from the checkbox; its listener has
                                // already forced the mark to 0.
                                int isAbsent = isAbsentCheckBox.isChecked() ? EGeneralStatus.YES.getCode() : EGeneralStatus.NO.getCode();

                                // The grade comes from selectedExamGrade whenever it is set, for
                                // scored exams too; otherwise it is null.
                                String grade = selectedExamGrade == null ? null : selectedExamGrade.getGrade();

                                int isPass = EGeneralStatus.NO.getCode();

                                // Grade exams take pass status from the picked grade's is_pass.
                                // Scored exams pass when the mark reaches min_mark, so with a
                                // minimum of 35 a mark of 34.5 gives 0 and 35 gives 1; an absent
                                // student's 0 does not pass, even with a minimum of 0.
                                if (isGradeExam) {
                                    isPass = selectedExamGrade == null ? EGeneralStatus.NO.getCode() : selectedExamGrade.getIs_pass();
                                } else {

                                    if (isAbsent == EGeneralStatus.NO.getCode() && Float.parseFloat(markEditText.getText().toString()) >= mark.getMin_mark()) {
                                        isPass = EGeneralStatus.YES.getCode();
                                    }
                                }

                                Log.d("MARK", mark.toString());

                                // updateMark parses the mark text again; for grade exams that text
                                // is the 0 set when the dialog opened.
                                UpdateMark updateMark = updateMark(mark, markEditText.getText().toString(), isAbsent, isPass, grade);
                                ExamApiCalls.updateMark(updateMark, activity);
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

        // create an alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds labels in the same order as examGradeList, so a spinner position indexes straight
     * into that list. A null entry gets an empty label but keeps its slot, so picking it stores
     * null.
     */
    public void getExamCategorySpinner(Spinner spinner, Activity activity, final List<ExamGrade> examGradeList) {

        // A null or empty list leaves the spinner without an adapter.
        if (examGradeList == null || examGradeList.size() == 0) {
            return;
        }

        List<String> list = new ArrayList<String>();
        for (int i = 0; i < examGradeList.size(); i++) {

            list.add(examGradeList.get(i) == null ? "" : examGradeList.get(i).getGrade());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.notifyDataSetChanged();

        spinner.setAdapter(dataAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Stores the entry at the selected position in the shared field that the OK
                // handler reads.
                selectedExamGrade = examGradeList.get(spinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Copies the exam, exam subject and mark ids from the edited mark, plus the parsed mark text
     * and the computed flags, into a new request. user_id comes from LGConstants.newActiveUser,
     * not from the mark's Users.
     */
    private UpdateMark updateMark(Mark mark, String obtainedMark, int isAbsent, int isPass, String grade) {

        UpdateMark updateMark = new UpdateMark();

        updateMark.setExam_id(mark.getExam_id());
        updateMark.setExam_subject_id(mark.getExam_subject_id());
        updateMark.setUser_id(LGConstants.newActiveUser.getUser_id());
        updateMark.setMark_id(mark.getId());
        // Float.parseFloat throws NumberFormatException for text that is not a number, such as an
        // empty box.
        updateMark.setObtained_mark(Float.parseFloat(obtainedMark));
        updateMark.setIs_absent(isAbsent);
        updateMark.setIs_pass(isPass);
        updateMark.setExam_grade(grade);

        Log.d(TAG, updateMark.toString());

        return updateMark;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return markList != null && !markList.isEmpty() ? markList.size() : 0;
    }

}
