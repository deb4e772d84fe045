/*
 * Holds one institute's page content as two int keys and thirteen String fields: five page texts,
 * two person images, two person messages, mission, vision, and creation and modification dates.
 * Each field is read and written through a plain getter and setter that store and return the value
 * unchanged, with no validation or conversion. Because every field is an int or a String, the
 * whole object can go through standard Java serialization. toString joins all fields into one line
 * in declaration order.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and copies serialized before the change
 * then fail to read.
 */
public class InstitutePages implements Serializable {

    /**
     * Both ints default to 0 when never set, so a getter returning 0 cannot tell an unset key from
     * a real 0.
     */
    private int id;
    private int institute_id;
    private String home_page;
    private String about_us;
    private String facilities;
    private String history_page;
    private String rules_page;
    /**
     * Dates are kept as raw Strings. Their format is neither parsed nor checked here, so a caller
     * that compares or sorts them must parse them itself. They stay null until set.
     */
    private String date_created;
    private String date_modified;
    /**
     * The image fields hold whatever String they are given. This class never loads, resolves or
     * checks them.
     */
    private String first_person_image;
    private String second_person_image;
    private String first_person_message;
    private String second_person_message;
    private String mission;
    private String vision;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getInstitute_id()
    {
        return institute_id;
    }

    public void setInstitute_id(int institute_id)
    {
        this.institute_id = institute_id;
    }

    public String getHome_page()
    {
        return home_page;
    }

    public void setHome_page(String home_page)
    {
        this.home_page = home_page;
    }

    public String getAbout_us()
    {
        return about_us;
    }

    public void setAbout_us(String about_us)
    {
        this.about_us = about_us;
    }

    public String getFacilities()
    {
        return facilities;
    }

    public void setFacilities(String facilities)
    {
        this.facilities = facilities;
    }

    public String getHistory_page()
    {
        return history_page;
    }

    public void setHistory_page(String history_page)
    {
        this.history_page = history_page;
    }

    public String getRules_page()
    {
        return rules_page;
    }

    public void setRules_page(String rules_page)
    {
        this.rules_page = rules_page;
    }

    public String getDate_created()
    {
        return date_created;
    }

    public void setDate_created(String date_created)
    {
        this.date_created = date_created;
    }

    public String getDate_modified()
    {
        return date_modified;
    }

    public void setDate_modified(String date_modified)
    {
        this.date_modified = date_modified;
    }

    public String getFirst_person_image()
    {
        return first_person_image;
    }

    public void setFirst_person_image(String first_person_image)
    {
        this.first_person_image = first_person_image;
    }

    public String getSecond_person_image()
    {
        return second_person_image;
    }

    public void setSecond_person_image(String second_person_image)
    {
        this.second_person_image = second_person_image;
    }

    public String getFirst_person_message()
    {
        return first_person_message;
    }

    public void setFirst_person_message(String first_person_message)
    {
        this.first_person_message = first_person_message;
    }

    public String getSecond_person_message()
    {
        return second_person_message;
    }

    public void setSecond_person_message(String second_person_message)
    {
        this.second_person_message = second_person_message;
    }

    public String getMission()
    {
        return mission;
    }

    public void setMission(String mission)
    {
        this.mission = mission;
    }

    public String getVision()
    {
        return vision;
    }

    public void setVision(String vision)
    {
        this.vision = vision;
    }

    @Override
    public String toString()
    {
        // String fields are wrapped in single quotes and ints are printed bare. A null String
        // still gets quotes, so an unset vision prints as vision='null', which looks the same as
        // the literal text "null". Page texts are included in full, so the output grows with the
        // content.
        return "InstitutePages{" +
                "id=" + id +
                ", institute_id=" + institute_id +
                ", home_page='" + home_page + '\'' +
                ", about_us='" + about_us + '\'' +
                ", facilities='" + facilities + '\'' +
                ", history_page='" + history_page + '\'' +
                ", rules_page='" + rules_page + '\'' +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", first_person_image='" + first_person_image + '\'' +
                ", second_person_image='" + second_person_image + '\'' +
                ", first_person_message='" + first_person_message + '\'' +
                ", second_person_message='" + second_person_message + '\'' +
                ", mission='" + mission + '\'' +
                ", vision='" + vision + '\'' +
                '}';
    }
}
