package ins.learnerguru.in.enums;

/**
 * Codes follow the content_type numbering in the comment below.
 */
public enum EContentType {
    /*
    content_type=1 Image
    content_type=2 Video
    content_type=3 Pdf
    content_type=4 Word
    content_type=5 Audio

    * */
    IMAGE(1), VIDEO(2), PDF(3), WORD(4), AUDIO(5);

    private final int code;

    EContentType(int code) {this.code = code;}

    public int getCode() {return code;}
}
