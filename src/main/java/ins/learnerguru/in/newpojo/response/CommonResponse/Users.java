/*
 * Holds one user profile as plain fields. Eight getters (address, birth date, email, first and
 * last name, password, phone, user name) return the stored value after it passes through
 * LGEncrytor.decryptAES, while their setters store the argument unchanged. The object therefore
 * keeps one form of those values and hands out another. All other accessors store and return
 * values directly, with no validation or link between related fields. toString reads the fields
 * rather than the getters, so it shows the stored form of the eight transformed fields and leaves
 * out the four authentication fields.
 */
package ins.learnerguru.in.newpojo.response.CommonResponse;

import ins.learnerguru.in.utils.LGEncrytor;

import java.io.Serializable;

/**
 * Java serialization writes fields, not getter results. A serialized instance therefore carries
 * the eight transformed fields in their stored form, exactly as the setters received them.
 */
public class Users implements Serializable {

    private int id;
    private int added_by;
    /**
     * Stored exactly as passed to setAddress. Reads go through getAddress, which applies
     * decryptAES to this value.
     */
    private String address;
    private String app_version;
    private String birth_date;
    private String country_code;
    private String date_created;
    private String date_modified;
    /**
     * Named as it stands. It is a plain string, separate from country_code, and nothing here keeps
     * the two consistent.
     */
    private String dail_code;
    private String email_id;
    /**
     * The verification status fields are ints stored with no range check. Nothing in this class
     * changes them when email_id or phone changes.
     */
    private int email_verified_status;
    private String f_name;
    private String gender;
    private int institute_id;
    private String l_name;
    /**
     * Degree and radian values are separate fields, and no setter derives one from the other. For
     * example, setLatitude(90.0) leaves latitude_rad at its default 0.0 unless setLatitude_rad is
     * also called.
     */
    private double latitude;
    private double latitude_rad;
    private String location;
    private double longitude;
    private double longitude_rad;
    private int marital_status;
    /**
     * Holds the value passed to setPassword, and getPassword returns it after decryptAES. toString
     * prints this stored value directly.
     */
    private String password;
    private String phone;
    private int phone_verified_status;
    private String profile_image;
    private String qualification;
    private String reg_no;
    private int user_category;
    private String user_name;
    private int user_status;
    private int user_type;
    private String display_name;
    private String admission_date;
    private String grade_start_date;
    private String voucher_code;
    /**
     * These three visibility flags are plain ints. The getters in this class ignore them, so
     * getEmail_id returns the email whether show_my_email is 0 or 1.
     */
    private int show_my_photo;
    private int show_my_email;
    private int show_my_contact_no;
    private String bus_boarding_point;
    private String adhar_no;
    private String religion;
    private String caste;
    private String father_occupation;
    private String secondary_phone_no;
    private String bus_no;
    private String mother_occupation;
    private String guardian_name;
    private String guardian_relationship;
    private String guardian_contact_no;
    private String mother_f_name;
    private String mother_l_name;
    private String blood_group;
    private String first_identification_mark;
    private String second_identification_mark;
    private String pin_code;
    private String qr_code;
    /**
     * An int flag stored without checks. This class never reads it and does not gate any getter on
     * it.
     */
    private int allow_login;
    private int rte;
    private String emis_no;
    private String category;
    private int is_van;
    private String date_of_joining;
    private String family_photo;

    /**
     * These four authentication fields are plain strings with no transformation. toString omits
     * them, so they never appear in its output.
     */
    private String web_authentication_code;
    private String android_authentication_code;
    private String web_authentication_expired_time;
    private String android_authentication_expired_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAdded_by() {
        return added_by;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public String getAddress() {
        // Calls decryptAES on every read and caches nothing, so the result is whatever that method
        // returns for the stored string. Copying a user with other.setAddress(getAddress()) stores
        // the already-decrypted text, and a later getAddress on the copy would apply decryptAES to
        // it a second time.
        return LGEncrytor.decryptAES(address);
    }

    /**
     * Stores the argument as given, without encrypting it. Callers must pass the form that
     * getAddress expects to feed into decryptAES.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getBirth_date() {
        // Applies decryptAES to the stored birth date. The result stays a String and is not parsed
        // as a date.
        return LGEncrytor.decryptAES(birth_date);
    }

    /**
     * Stores the argument unchanged. It is the counterpart of the decrypting getter above, so a
     * value read back through getBirth_date and set again is then decrypted twice.
     */
    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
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

    public String getDail_code() {
        return dail_code;
    }

    public void setDail_code(String dail_code) {
        this.dail_code = dail_code;
    }

    public String getEmail_id() {
        // Applies decryptAES to the stored email on each call. This is unaffected by show_my_email
        // or email_verified_status.
        return LGEncrytor.decryptAES(email_id);
    }

    /**
     * Stores the given string as is. The same stored-versus-returned asymmetry as the other
     * decrypting fields applies.
     */
    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public int getEmail_verified_status() {
        return email_verified_status;
    }

    public void setEmail_verified_status(int email_verified_status) {
        this.email_verified_status = email_verified_status;
    }

    public String getF_name() {
        // Returns the first name after decryptAES. By contrast, display_name, mother_f_name and
        // mother_l_name are returned exactly as stored.
        return LGEncrytor.decryptAES(f_name);
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getGender() {
        // Gender is returned exactly as stored, with no transformation or value check.
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public String getL_name() {
        // Returns the last name after decryptAES, with the same one-way asymmetry between setter
        // and getter as f_name.
        return LGEncrytor.decryptAES(l_name);
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLatitude_rad() {
        return latitude_rad;
    }

    public void setLatitude_rad(double latitude_rad) {
        this.latitude_rad = latitude_rad;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude_rad() {
        return longitude_rad;
    }

    public void setLongitude_rad(double longitude_rad) {
        this.longitude_rad = longitude_rad;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public String getPassword() {
        // Returns the result of decryptAES on the stored password. Every call to this getter runs
        // the decryption, and toString prints the stored form instead.
        return LGEncrytor.decryptAES(password);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        // Returns the phone after decryptAES. Unlike this field, secondary_phone_no and
        // guardian_contact_no are returned unchanged.
        return LGEncrytor.decryptAES(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPhone_verified_status() {
        return phone_verified_status;
    }

    public void setPhone_verified_status(int phone_verified_status) {
        this.phone_verified_status = phone_verified_status;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getReg_no() {
        return reg_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public int getUser_category() {
        return user_category;
    }

    public void setUser_category(int user_category) {
        this.user_category = user_category;
    }

    public String getUser_name() {
        // Returns the user name after decryptAES. The setter stores its argument unchanged, so
        // user_name follows the same rule as the other seven transformed fields.
        return LGEncrytor.decryptAES(user_name);
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getAdmission_date() {
        return admission_date;
    }

    public void setAdmission_date(String admission_date) {
        this.admission_date = admission_date;
    }

    public String getGrade_start_date() {
        return grade_start_date;
    }

    public void setGrade_start_date(String grade_start_date) {
        this.grade_start_date = grade_start_date;
    }

    public String getVoucher_code() {
        return voucher_code;
    }

    public void setVoucher_code(String voucher_code) {
        this.voucher_code = voucher_code;
    }

    public int getShow_my_photo() {
        return show_my_photo;
    }

    public void setShow_my_photo(int show_my_photo) {
        this.show_my_photo = show_my_photo;
    }

    public int getShow_my_email() {
        return show_my_email;
    }

    public void setShow_my_email(int show_my_email) {
        this.show_my_email = show_my_email;
    }

    public int getShow_my_contact_no() {
        return show_my_contact_no;
    }

    public void setShow_my_contact_no(int show_my_contact_no) {
        this.show_my_contact_no = show_my_contact_no;
    }

    public String getBus_boarding_point() {
        return bus_boarding_point;
    }

    public void setBus_boarding_point(String bus_boarding_point) {
        this.bus_boarding_point = bus_boarding_point;
    }

    /**
     * Returned as stored, with no transformation or format check, unlike the eight decrypting
     * getters.
     */
    public String getAdhar_no() {
        return adhar_no;
    }

    public void setAdhar_no(String adhar_no) {
        this.adhar_no = adhar_no;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getFather_occupation() {
        return father_occupation;
    }

    public void setFather_occupation(String father_occupation) {
        this.father_occupation = father_occupation;
    }

    public String getSecondary_phone_no() {
        // Returned as stored with no transformation, even though the primary phone getter
        // decrypts.
        return secondary_phone_no;
    }

    public void setSecondary_phone_no(String secondary_phone_no) {
        this.secondary_phone_no = secondary_phone_no;
    }

    public String getBus_no() {
        return bus_no;
    }

    public void setBus_no(String bus_no) {
        this.bus_no = bus_no;
    }

    public String getMother_occupation() {
        return mother_occupation;
    }

    public void setMother_occupation(String mother_occupation) {
        this.mother_occupation = mother_occupation;
    }

    public String getGuardian_name() {
        return guardian_name;
    }

    public void setGuardian_name(String guardian_name) {
        this.guardian_name = guardian_name;
    }

    public String getGuardian_relationship() {
        return guardian_relationship;
    }

    public void setGuardian_relationship(String guardian_relationship) {
        this.guardian_relationship = guardian_relationship;
    }

    public String getGuardian_contact_no() {
        return guardian_contact_no;
    }

    public void setGuardian_contact_no(String guardian_contact_no) {
        this.guardian_contact_no = guardian_contact_no;
    }

    public String getMother_f_name() {
        // Returned as stored. Only the user's own f_name and l_name go through decryptAES.
        return mother_f_name;
    }

    public void setMother_f_name(String mother_f_name) {
        this.mother_f_name = mother_f_name;
    }

    public String getMother_l_name() {
        return mother_l_name;
    }

    public void setMother_l_name(String mother_l_name) {
        this.mother_l_name = mother_l_name;
    }

    public String getBlood_group() {
        return blood_group;
    }

    public void setBlood_group(String blood_group) {
        this.blood_group = blood_group;
    }

    public String getFirst_identification_mark() {
        return first_identification_mark;
    }

    public void setFirst_identification_mark(String first_identification_mark) {
        this.first_identification_mark = first_identification_mark;
    }

    public String getSecond_identification_mark() {
        return second_identification_mark;
    }

    public void setSecond_identification_mark(String second_identification_mark) {
        this.second_identification_mark = second_identification_mark;
    }

    public String getPin_code() {
        return pin_code;
    }

    public void setPin_code(String pin_code) {
        this.pin_code = pin_code;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public int getAllow_login() {
        return allow_login;
    }

    public void setAllow_login(int allow_login) {
        this.allow_login = allow_login;
    }

    public int getRte() {
        return rte;
    }

    public void setRte(int rte) {
        this.rte = rte;
    }

    public String getEmis_no() {
        return emis_no;
    }

    public void setEmis_no(String emis_no) {
        this.emis_no = emis_no;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getIs_van() {
        return is_van;
    }

    public void setIs_van(int is_van) {
        this.is_van = is_van;
    }

    public String getDate_of_joining() {
        return date_of_joining;
    }

    public void setDate_of_joining(String date_of_joining) {
        this.date_of_joining = date_of_joining;
    }

    public String getFamily_photo() {
        return family_photo;
    }

    public void setFamily_photo(String family_photo) {
        this.family_photo = family_photo;
    }

    public String getWeb_authentication_code() {
        // These four authentication getters return their fields unchanged. The expiry values are
        // Strings that this class never compares with a clock.
        return web_authentication_code;
    }

    public void setWeb_authentication_code(String web_authentication_code) {
        this.web_authentication_code = web_authentication_code;
    }

    public String getAndroid_authentication_code() {
        return android_authentication_code;
    }

    public void setAndroid_authentication_code(String android_authentication_code) {
        this.android_authentication_code = android_authentication_code;
    }

    public String getWeb_authentication_expired_time() {
        return web_authentication_expired_time;
    }

    public void setWeb_authentication_expired_time(String web_authentication_expired_time) {
        this.web_authentication_expired_time = web_authentication_expired_time;
    }

    public String getAndroid_authentication_expired_time() {
        return android_authentication_expired_time;
    }

    public void setAndroid_authentication_expired_time(String android_authentication_expired_time) {
        this.android_authentication_expired_time = android_authentication_expired_time;
    }

    @Override
    public String toString() {
        // Builds the text straight from the fields, so the eight decrypting fields appear as
        // stored and not as their getters return them. The four authentication fields are not
        // listed. With only id 7 set, the output begins "Users{id=7, added_by=0, address='null'".
        // A null String prints as null inside the quotes.
        return "Users{" +
                "id=" + id +
                ", added_by=" + added_by +
                ", address='" + address + '\'' +
                ", app_version='" + app_version + '\'' +
                ", birth_date='" + birth_date + '\'' +
                ", country_code='" + country_code + '\'' +
                ", date_created='" + date_created + '\'' +
                ", date_modified='" + date_modified + '\'' +
                ", dail_code='" + dail_code + '\'' +
                ", email_id='" + email_id + '\'' +
                ", email_verified_status=" + email_verified_status +
                ", f_name='" + f_name + '\'' +
                ", gender='" + gender + '\'' +
                ", institute_id=" + institute_id +
                ", l_name='" + l_name + '\'' +
                ", latitude=" + latitude +
                ", latitude_rad=" + latitude_rad +
                ", location='" + location + '\'' +
                ", longitude=" + longitude +
                ", longitude_rad=" + longitude_rad +
                ", marital_status=" + marital_status +
                ", password='" + password + '\'' +
                ", phone='" + phone + '\'' +
                ", phone_verified_status=" + phone_verified_status +
                ", profile_image='" + profile_image + '\'' +
                ", qualification='" + qualification + '\'' +
                ", reg_no='" + reg_no + '\'' +
                ", user_category=" + user_category +
                ", user_name='" + user_name + '\'' +
                ", user_status=" + user_status +
                ", user_type=" + user_type +
                ", display_name='" + display_name + '\'' +
                ", admission_date='" + admission_date + '\'' +
                ", grade_start_date='" + grade_start_date + '\'' +
                ", voucher_code='" + voucher_code + '\'' +
                ", show_my_photo=" + show_my_photo +
                ", show_my_email=" + show_my_email +
                ", show_my_contact_no=" + show_my_contact_no +
                ", bus_boarding_point='" + bus_boarding_point + '\'' +
                ", adhar_no='" + adhar_no + '\'' +
                ", religion='" + religion + '\'' +
                ", caste='" + caste + '\'' +
                ", father_occupation='" + father_occupation + '\'' +
                ", secondary_phone_no='" + secondary_phone_no + '\'' +
                ", bus_no='" + bus_no + '\'' +
                ", mother_occupation='" + mother_occupation + '\'' +
                ", guardian_name='" + guardian_name + '\'' +
                ", guardian_relationship='" + guardian_relationship + '\'' +
                ", guardian_contact_no='" + guardian_contact_no + '\'' +
                ", mother_f_name='" + mother_f_name + '\'' +
                ", mother_l_name='" + mother_l_name + '\'' +
                ", blood_group='" + blood_group + '\'' +
                ", first_identification_mark='" + first_identification_mark + '\'' +
                ", second_identification_mark='" + second_identification_mark + '\'' +
                ", pin_code='" + pin_code + '\'' +
                ", qr_code='" + qr_code + '\'' +
                ", allow_login=" + allow_login +
                ", rte=" + rte +
                ", emis_no='" + emis_no + '\'' +
                ", category='" + category + '\'' +
                ", is_van=" + is_van +
                ", date_of_joining='" + date_of_joining + '\'' +
                ", family_photo='" + family_photo + '\'' +
                '}';
    }
}
