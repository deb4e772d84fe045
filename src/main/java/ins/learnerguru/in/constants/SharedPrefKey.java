/*
 * Key strings for saved settings. The string value, not the field name, is the key, so changing a
 * value cuts code off from data saved under the old string.
 */
package ins.learnerguru.in.constants;

public class SharedPrefKey {
    public static final String activeUser = "ActiveUser";
    public static final String homeStudyGuideGroup = "HomeStudyGuideGroup";
    public static final String selectedInstituteValue = "SelectedInstituteValue";
    public static final String selectedDepartmentValue = "SelectedDepartmentValue";
    public static final String selectedGradeValue = "SelectedGradeValue";
    public static final String selectedDivisionValue = "SelectedDivisionValue";
    /**
     * The stored key is "isLoggingIn", not the field name, so values saved under it must be read
     * back through this constant.
     */
    public static final String isLoggedIn="isLoggingIn";
    public static final String deviceTokenKey="deviceToken";
    public static final String welcomeNote="welcomeNote";
    public static final String landingPopupImage="LandingPopupImage";
    public static final String parentStudentList="ParentStudentList";
    public static final String selectedUsersView="SelectedUsersView";
}
