/*
 * Lower-case text for each send scope, returned as a String by getCode. It adds OTHERS, which has
 * no counterpart in ESendType.
 */
package ins.learnerguru.in.enums;

public enum ESendTypeName {
   INSTITUTE("institute"),DEPARTMENT("department"),GRADE("grade"),DIVISION("division"),INDIVIDUAL("individual"),HOUSE("house"),OTHERS("others");
    private final String code;
    ESendTypeName(String code) { this.code = code; }
    public String getCode() { return code; }
}
