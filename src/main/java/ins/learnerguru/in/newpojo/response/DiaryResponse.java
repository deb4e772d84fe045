package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;

import java.util.List;

/**
 * Envelope whose data is a list of Diary.
 */
public class DiaryResponse extends LGResponse {

    private List<Diary> data;

    public List<Diary> getData() {
        return data;
    }
}
