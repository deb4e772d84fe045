/*
 * Institute kinds, coded 1 for SCHOOL and 2 for COLLEGE.
 */
package ins.learnerguru.in.enums;

public enum EInstituteType {
    SCHOOL(1),COLLEGE(2);

    private final int code;

    EInstituteType(int code) {this.code = code;}

    public int getCode() {return code;}
}
