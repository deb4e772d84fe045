/*
 * Holds four lists, of Personality, WordToday, ObservedToday and Thought entries, with plain
 * getters and setters and a toString. This class does not implement Serializable, so Java
 * serialization of an instance, or of any serializable object that holds one in a field, throws
 * NotSerializableException.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.ObservedToday;
import ins.learnerguru.in.newpojo.response.CommonResponse.Personality;
import ins.learnerguru.in.newpojo.response.CommonResponse.Thought;
import ins.learnerguru.in.newpojo.response.CommonResponse.WordToday;

import java.util.List;

public class PrimeGroupData {

    /**
     * The field is named personlaity, and its getter, setter and the toString label follow that
     * same spelling, so renaming any of them means renaming all four together.
     */
    private java.util.List<Personality> personlaity;
    private java.util.List<WordToday> word_today;
    private java.util.List<ObservedToday> observed_today;
    private java.util.List<Thought> thought_of_day;

    /**
     * Returns the stored reference, which is null until set.
     */
    public List<Personality> getPersonlaity() {
        return personlaity;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setPersonlaity(List<Personality> personlaity) {
        this.personlaity = personlaity;
    }

    public List<WordToday> getWord_today() {
        return word_today;
    }

    public void setWord_today(List<WordToday> word_today) {
        this.word_today = word_today;
    }

    public List<ObservedToday> getObserved_today() {
        return observed_today;
    }

    public void setObserved_today(List<ObservedToday> observed_today) {
        this.observed_today = observed_today;
    }

    public List<Thought> getThought_of_day() {
        return thought_of_day;
    }

    public void setThought_of_day(List<Thought> thought_of_day) {
        this.thought_of_day = thought_of_day;
    }

    /**
     * Prints the four lists in declaration order, using the personlaity label exactly as the field
     * is spelled.
     */
    @Override
    public String toString() {
        return "PrimeGroupData{" +
                "personlaity=" + personlaity +
                ", word_today=" + word_today +
                ", observed_today=" + observed_today +
                ", thought_of_day=" + thought_of_day +
                '}';
    }
}
