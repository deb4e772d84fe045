/*
 * Gender values that each carry display text such as "Male", which toString returns.
 */
package ins.learnerguru.in.enums;

public enum EGender {
    MALE("Male"),FEMALE("Female"),OTHER("Other");

    private final String name;

    EGender(String name) { this.name = name; }

    /**
     * Exact, case-sensitive match on the display text: null gives false, and "male" does not match
     * MALE.
     */
    public boolean equalsName(String otherName) {
        return otherName != null && name.equals(otherName);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
