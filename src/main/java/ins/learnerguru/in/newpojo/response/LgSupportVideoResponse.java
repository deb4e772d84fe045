package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.LgSupportVideo;

import java.util.List;

/**
 * Envelope whose data is a list of LgSupportVideo.
 */
public class LgSupportVideoResponse extends LGResponse {

    private List<LgSupportVideo> data;

    public List<LgSupportVideo> getData() {
        return data;
    }
}
