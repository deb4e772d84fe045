/*
 * Maps the article, audio and video content kinds to the codes 1, 2 and 3.
 */
package ins.learnerguru.in.enums;

public enum LGContentType {
    ARTICLE(1),
    AUDIO(2),
    VIDEO(3);
    private final int code;

    LGContentType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
