package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.LiveRoom;

import java.util.List;

/**
 * Envelope whose data is a list of LiveRoom.
 */
public class LiveRoomResponse extends LGResponse {

    private List<LiveRoom> data;

    public List<LiveRoom> getData() {
        return data;
    }
}
