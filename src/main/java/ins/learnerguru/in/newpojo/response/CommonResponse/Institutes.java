/*
 * Carries one institute's profile as mutable data: identity and contact text, branding and media
 * links, map coordinates, counters and integer settings, plus a nested gallery list, a permission
 * object and a pages object. Each field is reached only through its own getter and setter, and no
 * setter reads or changes any other field. Related values, such as degrees and radians or a ticket
 * count and the tickets it counts, therefore stay consistent only if whoever fills the object sets
 * both. Because the class implements Serializable, the nested InsGallery, InstitutePermission and
 * InstitutePages values must be serializable too before a populated instance can be written.
 * toString renders the whole tree, nested objects included.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before such a change will
 * fail to deserialize afterwards.
 */
public class Institutes implements Serializable {

    /**
     * Primitive int fields like this one start at 0 when never set, so a 0 cannot be told apart
     * from a missing value. The boxed Double fields further down start at null instead.
     */
    private int id;
    /**
     * The setter stores the value as given with no range check, and the same holds for each int
     * field in the class.
     */
    private int current_academic_year_status;
    /**
     * Dates are kept as raw strings and never parsed here, so any ordering or arithmetic on them
     * needs the caller to parse them first.
     */
    private String date_created;
    private String date_modified;
    private String ins_address;
    private String ins_code;
    private String ins_contact_number;
    private String ins_email_id;
    private String logo_url;
    private String ins_name;
    /**
     * This pair is declared here, but its accessors sit further down and toString prints it after
     * twitter_url, so output order does not follow declaration order.
     */
    private int auto_sms_absent;
    private int auto_sms_diary;
    private String ins_website_url;

    /**
     * Category and type are bare int codes; this class attaches no name or meaning to any value.
     */
    private int institute_category;
    private int institute_type;
    /**
     * Both ticket counts are stored numbers, not derived from any collection in this object, and
     * setting one leaves the other unchanged.
     */
    private int pending_ticket_count;
    private int resolved_ticket_count;
    private int status_id;
    private String time_zone;
    /**
     * Kept as an int rather than a boolean, so any value, not only 0 or 1, can be stored and
     * returned.
     */
    private int verified;
    private int division_count;
    private String banner_url;
    private String institute_short_name;
    private String play_store_url;
    private String video_url;
    private int sms_count;
    private int show_placement;
    /**
     * These four are boxed Double, so unlike the int fields they can be null, and auto-unboxing a
     * null one into a double throws NullPointerException. The radian pair is not derived from the
     * degree pair: setting latitude to 45.0 leaves latitude_rad as it was, and the matching 45.0 *
     * PI / 180 ≈ 0.7854 has to be set separately.
     */
    private Double latitude, longitude, latitude_rad, longitude_rad;
    /**
     * Two fields share one declaration but each has its own getter and setter pair.
     */
    private String fb_url, twitter_url;
    private int show_fees;
    private String secondary_logo_url;
    private String sms_suffix;
    private String banner_redirect_url;
    private String redirect_home_to_banner_url;
    /**
     * Stored with no trimming or validation, like sms_suffix above it; no formatting of amounts or
     * messages happens in this class.
     */
    private String currency_symbol;
    private String poster_url;

    /**
     * The mobile and YouTube strings have no default and stay null until set, as does each String
     * field here.
     */
    private String mobile_banner_url;
    private String mobile_title;
    private String mobile_subtitle;
    private String youtube_playlist_id;
    private String youtube_channel_link;


    /**
     * The explicit null matches the default for a reference field. Readers of the gallery must
     * therefore handle null as well as an empty list.
     */
    private List<InsGallery> institute_image = null;
    /**
     * Permissions and pages are single nested objects rather than lists, and both stay null until
     * their setters are called.
     */
    private InstitutePermission institute_permission;
    private InstitutePages institute_page;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCurrent_academic_year_status() {
        return current_academic_year_status;
    }

    public void setCurrent_academic_year_status(int current_academic_year_status) {
        this.current_academic_year_status = current_academic_year_status;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_modified() {
        return date_modified;
    }

    public void setDate_modified(String date_modified) {
        this.date_modified = date_modified;
    }

    public String getIns_address() {
        return ins_address;
    }

    public void setIns_address(String ins_address) {
        this.ins_address = ins_address;
    }

    public String getIns_code() {
        return ins_code;
    }

    public void setIns_code(String ins_code) {
        this.ins_code = ins_code;
    }

    public String getIns_contact_number() {
        return ins_contact_number;
    }

    public void setIns_contact_number(String ins_contact_number) {
        this.ins_contact_number = ins_contact_number;
    }

    public String getIns_email_id() {
        return ins_email_id;
    }

    public void setIns_email_id(String ins_email_id) {
        this.ins_email_id = ins_email_id;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getIns_name() {
        return ins_name;
    }

    public void setIns_name(String ins_name) {
        this.ins_name = ins_name;
    }

    public String getIns_website_url() {
        return ins_website_url;
    }

    public void setIns_website_url(String ins_website_url) {
        this.ins_website_url = ins_website_url;
    }

    public int getInstitute_category() {
        return institute_category;
    }

    public void setInstitute_category(int institute_category) {
        this.institute_category = institute_category;
    }

    public int getInstitute_type() {
        return institute_type;
    }

    public void setInstitute_type(int institute_type) {
        this.institute_type = institute_type;
    }

    public int getPending_ticket_count() {
        return pending_ticket_count;
    }

    public void setPending_ticket_count(int pending_ticket_count) {
        this.pending_ticket_count = pending_ticket_count;
    }

    public int getResolved_ticket_count() {
        return resolved_ticket_count;
    }

    public void setResolved_ticket_count(int resolved_ticket_count) {
        this.resolved_ticket_count = resolved_ticket_count;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getDivision_count() {
        return division_count;
    }

    public void setDivision_count(int division_count) {
        this.division_count = division_count;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getInstitute_short_name() {
        return institute_short_name;
    }

    public void setInstitute_short_name(String institute_short_name) {
        this.institute_short_name = institute_short_name;
    }

    public String getPlay_store_url() {
        return play_store_url;
    }

    public void setPlay_store_url(String play_store_url) {
        this.play_store_url = play_store_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getSms_count() {
        return sms_count;
    }

    public void setSms_count(int sms_count) {
        this.sms_count = sms_count;
    }

    public int getShow_placement() {
        return show_placement;
    }

    public void setShow_placement(int show_placement) {
        this.show_placement = show_placement;
    }

    /**
     * Returns the boxed value, which is null when never set. Comparing two such values with ==
     * compares references, not numbers, so use equals or unbox after a null check.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Read independently of getLatitude; nothing in this class recomputes it when the degree value
     * changes.
     */
    public Double getLatitude_rad() {
        return latitude_rad;
    }

    public void setLatitude_rad(Double latitude_rad) {
        this.latitude_rad = latitude_rad;
    }

    public Double getLongitude_rad() {
        return longitude_rad;
    }

    public void setLongitude_rad(Double longitude_rad) {
        this.longitude_rad = longitude_rad;
    }

    public String getFb_url() {
        return fb_url;
    }

    public void setFb_url(String fb_url) {
        this.fb_url = fb_url;
    }

    public String getTwitter_url() {
        return twitter_url;
    }

    public void setTwitter_url(String twitter_url) {
        this.twitter_url = twitter_url;
    }

    public int getAuto_sms_absent() {
        return auto_sms_absent;
    }

    public void setAuto_sms_absent(int auto_sms_absent) {
        this.auto_sms_absent = auto_sms_absent;
    }

    public int getAuto_sms_diary() {
        return auto_sms_diary;
    }

    public void setAuto_sms_diary(int auto_sms_diary) {
        this.auto_sms_diary = auto_sms_diary;
    }

    public int getShow_fees() {
        return show_fees;
    }

    public void setShow_fees(int show_fees) {
        this.show_fees = show_fees;
    }

    public String getSecondary_logo_url() {
        return secondary_logo_url;
    }

    public void setSecondary_logo_url(String secondary_logo_url) {
        this.secondary_logo_url = secondary_logo_url;
    }

    public String getSms_suffix() {
        return sms_suffix;
    }

    public void setSms_suffix(String sms_suffix) {
        this.sms_suffix = sms_suffix;
    }

    public String getBanner_redirect_url() {
        return banner_redirect_url;
    }

    public void setBanner_redirect_url(String banner_redirect_url) {
        this.banner_redirect_url = banner_redirect_url;
    }

    public String getRedirect_home_to_banner_url() {
        return redirect_home_to_banner_url;
    }

    public void setRedirect_home_to_banner_url(String redirect_home_to_banner_url) {
        this.redirect_home_to_banner_url = redirect_home_to_banner_url;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public String getMobile_banner_url() {
        return mobile_banner_url;
    }

    public void setMobile_banner_url(String mobile_banner_url) {
        this.mobile_banner_url = mobile_banner_url;
    }

    public String getMobile_title() {
        return mobile_title;
    }

    public void setMobile_title(String mobile_title) {
        this.mobile_title = mobile_title;
    }

    public String getMobile_subtitle() {
        return mobile_subtitle;
    }

    public void setMobile_subtitle(String mobile_subtitle) {
        this.mobile_subtitle = mobile_subtitle;
    }

    public String getYoutube_playlist_id() {
        return youtube_playlist_id;
    }

    public void setYoutube_playlist_id(String youtube_playlist_id) {
        this.youtube_playlist_id = youtube_playlist_id;
    }

    public String getYoutube_channel_link() {
        return youtube_channel_link;
    }

    public void setYoutube_channel_link(String youtube_channel_link) {
        this.youtube_channel_link = youtube_channel_link;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this
     * institute's gallery.
     */
    public List<InsGallery> getInstitute_image() {
        return institute_image;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * stay visible through getInstitute_image.
     */
    public void setInstitute_image(List<InsGallery> institute_image) {
        this.institute_image = institute_image;
    }

    public InstitutePermission getInstitute_permission() {
        return institute_permission;
    }

    public void setInstitute_permission(InstitutePermission institute_permission) {
        this.institute_permission = institute_permission;
    }

    public InstitutePages getInstitute_page() {
        return institute_page;
    }

    public void setInstitute_page(InstitutePages institute_page) {
        this.institute_page = institute_page;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation. A null String field prints as 'null' inside its quotes
        // and a null nested object prints as bare null; for example, id 5 with no name gives
        // Institutes{id=5, ..., ins_name='null', ...}. Each gallery item and nested object adds
        // its own toString, so the output grows with the gallery size, and quotes inside values
        // are not escaped.
        return "Institutes{" +
                "id=" + id +
                ", current_academic_year_status=" + current_academic_year_status +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", ins_address='" + ins_address + '\'' +
                ", ins_code='" + ins_code + '\'' +
                ", ins_contact_number='" + ins_contact_number + '\'' +
                ", ins_email_id='" + ins_email_id + '\'' +
                ", logo_url='" + logo_url + '\'' +
                ", ins_name='" + ins_name + '\'' +
                ", ins_website_url='" + ins_website_url + '\'' +
                ", institute_category=" + institute_category +
                ", institute_type=" + institute_type +
                ", pending_ticket_count=" + pending_ticket_count +
                ", resolved_ticket_count=" + resolved_ticket_count +
                ", status_id=" + status_id +
                ", time_zone='" + time_zone + '\'' +
                ", verified=" + verified +
                ", division_count=" + division_count +
                ", banner_url='" + banner_url + '\'' +
                ", institute_short_name='" + institute_short_name + '\'' +
                ", play_store_url='" + play_store_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", sms_count=" + sms_count +
                ", show_placement=" + show_placement +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", latitude_rad=" + latitude_rad +
                ", longitude_rad=" + longitude_rad +
                ", fb_url='" + fb_url + '\'' +
                ", twitter_url='" + twitter_url + '\'' +
                ", auto_sms_absent=" + auto_sms_absent +
                ", auto_sms_diary=" + auto_sms_diary +
                ", show_fees=" + show_fees +
                ", secondary_logo_url='" + secondary_logo_url + '\'' +
                ", sms_suffix='" + sms_suffix + '\'' +
                ", banner_redirect_url='" + banner_redirect_url + '\'' +
                ", redirect_home_to_banner_url='" + redirect_home_to_banner_url + '\'' +
                ", currency_symbol='" + currency_symbol + '\'' +
                ", poster_url='" + poster_url + '\'' +
                ", mobile_banner_url='" + mobile_banner_url + '\'' +
                ", mobile_title='" + mobile_title + '\'' +
                ", mobile_subtitle='" + mobile_subtitle + '\'' +
                ", youtube_playlist_id='" + youtube_playlist_id + '\'' +
                ", youtube_channel_link='" + youtube_channel_link + '\'' +
                ", institute_image=" + institute_image +
                ", institute_permission=" + institute_permission +
                ", institute_page=" + institute_page +
                '}';
    }
}
