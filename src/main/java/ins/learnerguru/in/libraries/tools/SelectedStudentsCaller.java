/*
 * A callback that receives a SparseBooleanArray of selected items together with a list of
 * UserMapping entries.
 */
package ins.learnerguru.in.libraries.tools;

import android.util.SparseBooleanArray;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.util.List;

public interface SelectedStudentsCaller {

    public void SelectedStudents(SparseBooleanArray mSelectedItems, List<UserMapping> userMappingList);
}
