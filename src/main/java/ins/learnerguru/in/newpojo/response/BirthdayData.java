/*
 * Groups a date, kept as a plain string with no parsing or format check, with a list of user
 * mappings. toString prints the date in single quotes and the list through the list's own
 * toString, so an unset list shows as userMappings=null.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.io.Serializable;
import java.util.List;

public class BirthdayData implements Serializable {

    private String date;
    private List<UserMapping> userMappings;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<UserMapping> getUserMappings() {
        return userMappings;
    }

    public void setUserMappings(List<UserMapping> userMappings) {
        this.userMappings = userMappings;
    }

    @Override
    public String toString() {
        return "BirthdayData{" +
                "date='" + date + '\'' +
                ", userMappings=" + userMappings +
                '}';
    }
}
