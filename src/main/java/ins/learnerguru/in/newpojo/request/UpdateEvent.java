/*
 * Holds the edited fields of one event keyed by event_id, plus its gallery as a list of
 * EventGallery items; every setter simply assigns, so nothing here checks the dates or the list.
 */
package ins.learnerguru.in.newpojo.request;

import ins.learnerguru.in.newpojo.response.CommonResponse.EventGallery;

import java.util.List;

/** Body of PUT inslg/event/update; gallery items with id 0 are new. */
public class UpdateEvent {

    private int event_id;
    private int user_id;
    private String title;
    private String description;
    private String start_date;
    private String end_date;
    /**
     * The list is stored by reference, so changes the caller makes to it after setContent_list
     * show up here; if unset, it is null.
     */
    private List<EventGallery> content_list;

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setContent_list(List<EventGallery> content_list) {
        this.content_list = content_list;
    }
}
