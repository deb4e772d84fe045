/*
 * Lists the user categories with numeric codes and display labels. getDescriptiveName maps a
 * stored code back to its label.
 */
package ins.learnerguru.in.enums;

public enum EUserCategory {
  ADMIN(1, "Admin"),
  CORRESPONDENT(2,"Correspondent"),
  PRINCIPAL(3,"Principal"),
  TEACHING_STAFF(4,"Teaching Staff"),
  NON_TEACHING_STAFF(5,"Non Teaching Staff"),
  /**
   * Codes jump from 5 to 10, so 6 through 9 match no category here.
   */
  STUDENT(10,"Student");

   private final int code;
   private final String name;

    EUserCategory(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the label of the first constant whose code equals the value, e.g. 4 gives "Teaching
     * Staff". Any unmatched code, including 7, returns null.
     */
    public  static String getDescriptiveName(int value ) {
       for (EUserCategory eUserCategory : EUserCategory.values()) {
          if (value == eUserCategory.code) {
             return eUserCategory.getName();
          }
       }
       return null;
    }
}
