/*
 * Groups user mappings into three lists, not delivered, delivered and viewed, so a caller can
 * count or show each group. The class neither derives one list from another nor stops a user from
 * sitting in two of them. It stores by reference whatever lists the setters receive.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class GetDeliveryStatusData implements Serializable {

    private List<UserMapping> not_delivered;
    private List<UserMapping> delivered;
    private List<UserMapping> viewed;

    public List<UserMapping> getNot_delivered() {
        return not_delivered;
    }

    public void setNot_delivered(List<UserMapping> not_delivered) {
        this.not_delivered = not_delivered;
    }

    public List<UserMapping> getDelivered() {
        return delivered;
    }

    public void setDelivered(List<UserMapping> delivered) {
        this.delivered = delivered;
    }

    public List<UserMapping> getViewed() {
        return viewed;
    }

    public void setViewed(List<UserMapping> viewed) {
        this.viewed = viewed;
    }

    @Override
    public String toString() {
        return "GetDeliveryStatusData{" +
                "not_delivered=" + not_delivered +
                ", delivered=" + delivered +
                ", viewed=" + viewed +
                '}';
    }
}
