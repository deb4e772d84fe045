/*
 * Two platforms, where toString returns the stored text rather than relying on the default.
 */
package ins.learnerguru.in.enums;

public enum EDevicePlatform {
    ANDROID("ANDROID"),IOS("IOS");

    private final String name;

    EDevicePlatform(String s) {this.name = s;}

    @Override
    public String toString() {return this.name;}

}
