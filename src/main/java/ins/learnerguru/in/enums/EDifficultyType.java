/*
 * Difficulty levels coded 1 to 3, rising from EASY to HARD.
 */
package ins.learnerguru.in.enums;

public enum EDifficultyType {
    EASY(1), MEDIUM(2), HARD(3);
    private final int code;

    EDifficultyType(int code) {this.code = code;}

    public int getCode() {return code;}
}
