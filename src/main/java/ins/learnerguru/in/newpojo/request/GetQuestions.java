/*
 * Carries three integer selectors, subject, chapter and question_type, each stored as passed;
 * question_type is not range-checked here, and unset values stay 0.
 */
package ins.learnerguru.in.newpojo.request;

/** Body of POST inslg/question/get. */
public class GetQuestions {

    private int subject_id;
    private int chapter_id;
    private int question_type;

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }
}
