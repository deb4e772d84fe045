package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Question;

import java.util.List;

/**
 * Envelope whose data is a list of Question.
 */
public class QuestionResponse extends LGResponse {

    private List<Question> data;

    public List<Question> getData() {
        return data;
    }
}
