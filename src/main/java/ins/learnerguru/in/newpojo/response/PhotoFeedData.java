/*
 * Pairs a date string with a list of PhotoFeed entries, using plain accessors and a toString.
 */
package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoFeed;

import java.io.Serializable;
import java.util.List;

public class PhotoFeedData implements Serializable {

    /**
     * Kept as a raw String; no parsing or format check takes place here.
     */
    private String date;
    private java.util.List<PhotoFeed> photoFeed;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PhotoFeed> getPhotoFeed() {
        return photoFeed;
    }

    public void setPhotoFeed(List<PhotoFeed> photoFeed) {
        this.photoFeed = photoFeed;
    }

    /**
     * Wraps the date in single quotes, so an unset date prints as 'null', and the list prints
     * through its own toString.
     */
    @Override
    public String toString() {
        return "PhotoFeedData{" +
                "date='" + date + '\'' +
                ", photoFeed=" + photoFeed +
                '}';
    }
}
