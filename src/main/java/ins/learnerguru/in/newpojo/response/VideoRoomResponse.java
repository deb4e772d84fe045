package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.VideoRoom;

import java.util.List;

/**
 * Envelope whose data is a list of VideoRoom.
 */
public class VideoRoomResponse extends LGResponse {

    private List<VideoRoom> data;

    public List<VideoRoom> getData() {
        return data;
    }
}
