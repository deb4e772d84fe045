/*
 * Holds one quote and its author as two strings read through getters.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Thought of the day.
 */
public class Thought implements Serializable {

    private String quote;
    private String author;

    public String getQuote() {
        return quote;
    }

    public String getAuthor() {
        return author;
    }
}
