/*
 * Lists the user roles with codes 1 through 10 and a display label for each. getDescriptiveName
 * resolves a stored role code to that label.
 */
package ins.learnerguru.in.enums;

public enum EUserType {
    USER_TYPE_ADMIN(1, "Super Administrator"),
    USER_TYPE_MANAGER(2,"Management"),
    USER_TYPE_PRINCIPAL(3,"Principal"),
    USER_TYPE_STAFF(4,"Staff"),
    USER_TYPE_ACCOUNTANT(5, "Accounts"),
    USER_TYPE_LIBRARIAN(6,"Library"),
    USER_TYPE_TRANSPORT_MANAGER(7,"Transport"),
    USER_TYPE_ASSISTANT(8,"Assistant"),
    USER_TYPE_PARENT(9,"Parent"),
    /**
     * The student role shares code 10 with EUserCategory.STUDENT.
     */
    USER_TYPE_STUDENT(10,"Student");

    private final int code;
    private final String name;

    EUserType(int code, String name) {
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
    * Walks all constants and returns the label on an exact code match, so 9 yields "Parent". Codes
    * outside 1 to 10 yield null.
    */
   public  static String getDescriptiveName(int value ) {
        for (EUserType eUserType : EUserType.values()) {
            if (value == eUserType.code) {
                return eUserType.getName();
            }
        }
     return null;
  }
}
