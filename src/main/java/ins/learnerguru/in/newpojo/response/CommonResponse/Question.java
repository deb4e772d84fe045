/*
 * Holds the text of one question bank entry, with no id.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Question bank entry.
 */
public class Question implements Serializable {

    private String question;

    public String getQuestion() {
        return question;
    }
}
