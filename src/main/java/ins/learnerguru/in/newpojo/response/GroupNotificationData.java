/*
 * Pairs one date string with the notifications listed under it; neither can be changed after
 * parsing.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.Notification;

import java.io.Serializable;
import java.util.List;

/**
 * Notifications of one date ("yyyy-MM-dd").
 */
public class GroupNotificationData implements Serializable {

    /**
     * Kept as the raw string, so the format in the class comment is not checked here.
     */
    private String date;
    private List<Notification> notification;

    public String getDate() {
        return date;
    }

    public List<Notification> getNotification() {
        return notification;
    }
}
