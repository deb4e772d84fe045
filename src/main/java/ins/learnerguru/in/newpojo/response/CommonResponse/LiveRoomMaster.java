/*
 * Describes one kind of live room: name, description, registration and usage instructions, a base
 * URL, an image URL and an Android package id. The class holds these as eight getter and setter
 * pairs plus a toString. LiveRoom refers to it both by live_room_master_id and by a nested
 * instance of this class, and the two are not kept in step. No field depends on another.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

public class LiveRoomMaster implements Serializable {

    private int id;
    private String name;
    private String description;
    private String procedure_to_register;
    private String procedure_to_use;
    /**
     * Stored as given; this class never joins it with a room id and never checks that it is a
     * well-formed URL.
     */
    private String live_base_url;
    private String image_url;
    /**
     * Plain text with no format check.
     */
    private String android_package_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProcedure_to_register() {
        return procedure_to_register;
    }

    public void setProcedure_to_register(String procedure_to_register) {
        this.procedure_to_register = procedure_to_register;
    }

    public String getProcedure_to_use() {
        return procedure_to_use;
    }

    public void setProcedure_to_use(String procedure_to_use) {
        this.procedure_to_use = procedure_to_use;
    }

    public String getLive_base_url() {
        return live_base_url;
    }

    public void setLive_base_url(String live_base_url) {
        this.live_base_url = live_base_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAndroid_package_id() {
        return android_package_id;
    }

    public void setAndroid_package_id(String android_package_id) {
        this.android_package_id = android_package_id;
    }

    @Override
    public String toString() {
        // Long procedure texts are printed in full between single quotes, with no escaping of
        // quotes or line breaks inside them.
        return "LiveRoomMaster{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", procedure_to_register='" + procedure_to_register + '\'' +
                ", procedure_to_use='" + procedure_to_use + '\'' +
                ", live_base_url='" + live_base_url + '\'' +
                ", image_url='" + image_url + '\'' +
                ", android_package_id='" + android_package_id + '\'' +
                '}';
    }
}
