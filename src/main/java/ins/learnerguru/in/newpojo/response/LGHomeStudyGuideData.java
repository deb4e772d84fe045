/*
 * Collects five lists of available items: activities, worksheets, and three StudyGuide lists split
 * into documents, audios and videos. Each list has a plain getter and setter with no copying, and
 * toString prints all five.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Activities;
import ins.learnerguru.in.newpojo.response.CommonResponse.StudyGuide;
import ins.learnerguru.in.newpojo.response.CommonResponse.Worksheet;

import java.io.Serializable;
import java.util.List;

public class LGHomeStudyGuideData implements Serializable {

    /**
     * Each of the five lists defaults to null until its setter runs, so an absent category differs
     * from an empty one.
     */
    private java.util.List<Activities> available_activities;
    private java.util.List<Worksheet> available_worksheets;
    /**
     * The documents, audios and videos lists all share the StudyGuide element type, so the only
     * thing that sorts an entry into a media kind is which list it was put in.
     */
    private java.util.List<StudyGuide> available_documents;
    private java.util.List<StudyGuide> available_audios;
    private java.util.List<StudyGuide> available_videos;

    /**
     * Returns the stored reference itself, so changes made through the returned list alter this
     * object's contents.
     */
    public List<Activities> getAvailable_activities() {
        return available_activities;
    }

    public void setAvailable_activities(List<Activities> available_activities) {
        this.available_activities = available_activities;
    }

    public List<Worksheet> getAvailable_worksheets() {
        return available_worksheets;
    }

    public void setAvailable_worksheets(List<Worksheet> available_worksheets) {
        this.available_worksheets = available_worksheets;
    }

    /**
     * Callers should check for null here as with the other getters, since no default list is ever
     * created.
     */
    public List<StudyGuide> getAvailable_documents() {
        return available_documents;
    }

    public void setAvailable_documents(List<StudyGuide> available_documents) {
        this.available_documents = available_documents;
    }

    public List<StudyGuide> getAvailable_audios() {
        return available_audios;
    }

    public void setAvailable_audios(List<StudyGuide> available_audios) {
        this.available_audios = available_audios;
    }

    public List<StudyGuide> getAvailable_videos() {
        return available_videos;
    }

    public void setAvailable_videos(List<StudyGuide> available_videos) {
        this.available_videos = available_videos;
    }

    /**
     * Prints all five lists in declaration order, each one through the list's own toString, and
     * writes null for any list never set.
     */
    @Override
    public String toString() {
        return "LGHomeStudyGuideData{" +
                "available_activities=" + available_activities +
                ", available_worksheets=" + available_worksheets +
                ", available_documents=" + available_documents +
                ", available_audios=" + available_audios +
                ", available_videos=" + available_videos +
                '}';
    }
}
