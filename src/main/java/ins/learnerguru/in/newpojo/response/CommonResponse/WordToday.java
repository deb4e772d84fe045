/*
 * Holds one word with its word type and definition, all as strings read through getters.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * Word of the day.
 */
public class WordToday implements Serializable {

    private String word;
    private String wordtype;
    private String definition;

    public String getWord() {
        return word;
    }

    public String getWordtype() {
        return wordtype;
    }

    public String getDefinition() {
        return definition;
    }
}
