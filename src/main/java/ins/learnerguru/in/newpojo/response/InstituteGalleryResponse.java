package ins.learnerguru.in.newpojo.response;

import ins.learnerguru.in.newpojo.response.CommonResponse.InsGallery;

import java.util.List;

/**
 * Envelope whose data is a list of InsGallery.
 */
public class InstituteGalleryResponse extends LGResponse {

    private List<InsGallery> data;

    public List<InsGallery> getData() {
        return data;
    }
}
