/*
 * Shows the signed-in user's profile screen. init runs once the views are bound: it starts a
 * user-details request, points userMapping at the shared LGConstants.newActiveUser, then fills the
 * toolbar, the user's own card and the parent card, in that order, before wiring clicks. For
 * students, setVisibility reads the cached ParentStudentList response into
 * getParentStudentResponse, and the parent click cases later read its first entry. Each navigation
 * row opens another screen only when LGTools reports a connection. Logout clears the stored
 * session keys, resets the active user and moves to the login screen.
 */
package ins.learnerguru.in.activity.profile;

import android.content.Intent;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.LoginActivity_;
import ins.learnerguru.in.activity.ParentStudentActivity_;
import ins.learnerguru.in.activity.fees.FeesDetailsActivity_;
import ins.learnerguru.in.apicalls.UserApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.ParentStudentResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGStringUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@Fullscreen
@EActivity(R.layout.activity_personal_info)
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Cached parent list, read from shared preferences in setVisibility only for students; for
     * other user types it stays null, and the parent click cases index its first entry.
     */
    ParentStudentResponse getParentStudentResponse;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    @ViewById(R.id.feesView)
    RelativeLayout feesView;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.userName)
    TextView userName;
    @ViewById(R.id.userImg)
    ImageView userImg;
    @ViewById(R.id.houseImage)
    ImageView houseImage;
    @ViewById(R.id.parentuserImg)
    ImageView parentuserImg;
    @ViewById(R.id.parentNameLayout)
    RelativeLayout parentNameLayout;
    @ViewById(R.id.parentName)
    TextView parentName;

    @ViewById(R.id.parentLocationLayout)
    RelativeLayout parentLocationLayout;
    @ViewById(R.id.parentLocation)
    TextView parentLocation;

    @ViewById(R.id.parentNumberLayout)
    RelativeLayout parentNumberLayout;
    @ViewById(R.id.gradeText)
    TextView gradeText;
    @ViewById(R.id.parentPhone)
    TextView parentPhone;
    @ViewById(R.id.divisionText)
    TextView divisionText;
    @ViewById(R.id.departmentName)
    TextView departmentName;
    @ViewById(R.id.promoCode)
    TextView promoCode;
    @ViewById(R.id.classLayout)
    LinearLayout classLayout;
    @ViewById(R.id.userEmailLayout)
    RelativeLayout userEmailLayout;
    @ViewById(R.id.userEmail)
    TextView userEmail;
    @ViewById(R.id.parentMailLayout)
    RelativeLayout parentMailLayout;
    @ViewById(R.id.parentMail)
    TextView parentMail;
    @ViewById(R.id.userGenderLayout)
    RelativeLayout userGenderLayout;
    @ViewById(R.id.userGender)
    TextView userGender;
    @ViewById(R.id.userPhoneLayout)
    RelativeLayout userPhoneLayout;
    @ViewById(R.id.userPhone)
    TextView userPhone;
    @ViewById(R.id.userBloodGroupLayout)
    RelativeLayout userBloodGroupLayout;
    @ViewById(R.id.changeStudent)
    TextView changeStudent;
    @ViewById(R.id.userBloodGroup)
    TextView userBloodGroup;
    @ViewById(R.id.userAdharLayout)
    RelativeLayout userAdharLayout;
    @ViewById(R.id.userAdhar)
    TextView userAdhar;
    @ViewById(R.id.birthDateLayout)
    RelativeLayout birthDateLayout;
    @ViewById(R.id.birthDate)
    TextView birthDateTV;
    @ViewById(R.id.profileEditIcon)
    ImageView profileEditIcon;
    @ViewById(R.id.parentprofileEditIcon)
    ImageView parentprofileEditIcon;
    @ViewById(R.id.parentPasswordChange)
    ImageView parentPasswordChange;
    @ViewById(R.id.userAddressLayout)
    RelativeLayout userAddressLayout;
    @ViewById(R.id.userAddress)
    TextView userAddress;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Refers to the same object as LGConstants.newActiveUser once init runs; setUserDetails,
     * setupToolbar and the fees click all read from it.
     */
    UserMapping userMapping;
    @ViewById(R.id.changePasswordLayout)
    LinearLayout changePasswordLayout;
    @ViewById(R.id.logoutLayout)
    LinearLayout logoutLayout;
    @ViewById(R.id.parentDetails)
    CardView parentDetails;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @AfterViews
    public void init() {

        // Asks for the user's details by id; the rendering below reads newActiveUser as it stands
        // when these lines run.
        UserApiCalls.userDetails(LGConstants.newActiveUser.getUser_id(), PersonalInfoActivity.this);
        // Must come before setupToolbar and setUserDetails, which both dereference userMapping.
        userMapping = LGConstants.newActiveUser;

        lgAnalyticsTools.reportEvents(PersonalInfoActivity.this, getString(R.string.user));

        // Order matters: setVisibility fills getParentStudentResponse, which onClick relies on,
        // and listeners are attached only after every view has its content and visibility.
        setupToolbar();
        setUserDetails();
        setVisibility();
        clickListener();
    }

    /**
     * Fills the user's own card from userMapping. Rows that have a wrapper layout go through the
     * three-argument checkAndsetView, which also receives the row container. Any exception, such
     * as a null users object, is caught and printed, so every row after the failing line keeps its
     * layout default.
     */
    public void setUserDetails() {
        try {
            // A missing first or last name is left out rather than shown as "null".
            String userFName = LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name());
            String imageAddress = userMapping.getUsers().getProfile_image();
            // Starts empty so a user without a house keeps the house icon hidden below.
            String colorCode = "";
            if (userMapping.getHouses() != null) {
                colorCode = userMapping.getHouses().getColor_code();
            }

            String email = userMapping.getUsers().getEmail_id();
            String gender = userMapping.getUsers().getGender();
            String phone = userMapping.getUsers().getPhone();
            String BloodGroup = userMapping.getUsers().getBlood_group();
            String Adhar = userMapping.getUsers().getAdhar_no();
            String Address = userMapping.getUsers().getAddress();
            String birthDate = userMapping.getUsers().getBirth_date();
            String promocode = userMapping.getUsers().getVoucher_code();


            // user image and name
            setImageFromUrl(imageAddress, userImg);

            LGStringUtils.checkAndsetView(userName, userFName);

            // A valid voucher code is shown with a prefix, so ABC12 becomes "Promocode : ABC12";
            // otherwise the label is removed from the layout.
            if (LGValidationUtils.validateString(promocode)) {
                promoCode.setVisibility(View.VISIBLE);
                String promo = "Promocode : " + promocode;
                promoCode.setText(promo);
            } else {
                promoCode.setVisibility(View.GONE);
            }

            // students and parents show their department, others fall back to their designation
            if ((userMapping.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode() || userMapping.getUser_type_id() == EUserType.USER_TYPE_PARENT.getCode())
                    && userMapping.getDepartments() != null) {
                LGStringUtils.checkAndsetView(departmentName, userMapping.getDepartments().getName());
            } else {
                if (userMapping.getDesignations() != null) {
                    LGStringUtils.checkAndsetView(departmentName, userMapping.getDesignations().getDesignation());
                }
            }


            // Hidden first so it appears only after parseColor succeeds; a string parseColor
            // cannot read throws, the catch ends the method, and the icon and every later row stay
            // as they were.
            houseImage.setVisibility(View.GONE);
            if (colorCode != null && !colorCode.isEmpty()) {
                houseImage.setColorFilter(Color.parseColor(colorCode));
                houseImage.setVisibility(View.VISIBLE);
            }
            // The class row is made visible only here; with no grade it keeps whatever visibility
            // the layout gives it.
            if (userMapping.getGrades() != null) {
                classLayout.setVisibility(View.VISIBLE);
                LGStringUtils.checkAndsetView(gradeText, userMapping.getGrades().getName());
            }

            // The division is shown only when a grade exists and that grade allows it.
            if (userMapping.getDivisions() != null && userMapping.getGrades() != null && userMapping.getGrades().getShow_division() == EGeneralStatus.YES.getCode()) {
                LGStringUtils.checkAndsetView(divisionText, userMapping.getDivisions().getDivision_name());

            } else {
                divisionText.setVisibility(View.GONE);
            }

            LGStringUtils.checkAndsetView(userEmailLayout, userEmail, email);
            LGStringUtils.checkAndsetView(userGenderLayout, userGender, gender);
            LGStringUtils.checkAndsetView(userPhoneLayout, userPhone, phone);
            LGStringUtils.checkAndsetView(userBloodGroupLayout, userBloodGroup, BloodGroup);
            LGStringUtils.checkAndsetView(userAdharLayout, userAdhar, Adhar);
            LGStringUtils.checkAndsetView(userAddressLayout, userAddress, Address);


            // The stored date is converted from the pattern yyyy-MM-dd hh:mm:ss a to MMM dd,yyyy,
            // and the row is then forced visible whatever the helper did with it.
            if (birthDate != null && !birthDate.isEmpty()) {
                LGStringUtils.checkAndsetView(birthDateLayout, birthDateTV, LGDateUtils.getDateFormat(birthDate, "yyyy-MM-dd hh:mm:ss a", "MMM dd,yyyy"));
                birthDateLayout.setVisibility(View.VISIBLE);
            } else {
                birthDateLayout.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each navigation case checks the connection first and does nothing when offline; logout
        // runs without that check.
        switch (v.getId()) {
            case R.id.profileEditIcon:
                if (!LGTools.checkInternetStatus()) {

                } else {
                    Intent I = new Intent(PersonalInfoActivity.this, EditProfileImageActivity_.class);
                    I.putExtra("UserMappingItem", LGConstants.newActiveUser);
                    startActivity(I);
                }
                break;

            // The link sits in the parent card, which setVisibility shows only for a non-empty
            // parent list.
            case R.id.changeStudent:
                if (!LGTools.checkInternetStatus()) {

                } else {
                    Intent I = new Intent(PersonalInfoActivity.this, ParentStudentActivity_.class);
                    I.putExtra("parentUserId", getParentStudentResponse.getData().get(0).getParent().getUser_id());
                    startActivity(I);
                }

                break;
            case R.id.feesView:
                if (!LGTools.checkInternetStatus()) {

                } else {
                    Intent I = new Intent(PersonalInfoActivity.this, FeesDetailsActivity_.class);
                    // Passes the student's users object plus tabPosition 0 to the fees screen.
                    I.putExtra("userItem", userMapping.getUsers());
                    I.putExtra("tabPosition", 0);
                    startActivity(I);
                }


                break;
            case R.id.changePasswordLayout:
                if (!LGTools.checkInternetStatus()) {

                } else {
                    Intent I = new Intent(PersonalInfoActivity.this, ChangePasswordActivity_.class);
                    I.putExtra("UserMappingItem", LGConstants.newActiveUser);
                    startActivity(I);
                }

                break;

            // Both parent cases pass the first parent from the cached list, so the edit and
            // password screens act on the parent rather than on the signed-in student.
            case R.id.parentprofileEditIcon:
                if (!LGTools.checkInternetStatus()) {

                } else {
                    Intent I = new Intent(PersonalInfoActivity.this, EditProfileImageActivity_.class);
                    I.putExtra("UserMappingItem", getParentStudentResponse.getData().get(0).getParent());
                    startActivity(I);
                }
                break;

            case R.id.parentPasswordChange:
                if (!LGTools.checkInternetStatus()) {

                } else {
                    Intent I = new Intent(PersonalInfoActivity.this, ChangePasswordActivity_.class);
                    I.putExtra("UserMappingItem", getParentStudentResponse.getData().get(0).getParent());
                    startActivity(I);
                }
                break;

            case R.id.logoutLayout:
                onLogout();
                break;

        }
    }

    /**
     * Marks isLoggingIn false and then removes that key together with the other stored session
     * keys. newActiveUser is replaced with an empty UserMapping, so code reading it afterwards
     * gets no old user data. The login screen is then opened and this screen finished so back does
     * not return here.
     */
    public void onLogout() {
        LGSharedPreferences.saveBoolean("isLoggingIn", false);
        LGSharedPreferences.clear("isLoggingIn");
        LGSharedPreferences.clear("ActiveUser");
        LGSharedPreferences.clear("ParentStudentList");
        LGSharedPreferences.clear("SelectedDivisionValue");
        LGSharedPreferences.clear("SelectedUsersView");
        LGSharedPreferences.clear("deviceToken");
        LGSharedPreferences.clear("SelectedDepartmentValue");
        LGSharedPreferences.clear("SelectedGradeValue");
        LGSharedPreferences.clear("HomeStudyGuideGroup");
        LGConstants.newActiveUser = new UserMapping();
        goToSelectedScreen(PersonalInfoActivity.this, LoginActivity_.class);
        this.finish();
    }

    /**
     * Decides which sections the user type gets. Only students see the fees row; a student whose
     * cached parent list has at least one entry also sees the parent card, filled from entry zero,
     * while their own change-password row is hidden. Every other user type has both the fees row
     * and the parent card removed.
     */
    private void setVisibility() {

        profileEditIcon.setVisibility(LGValidationUtils.validateString(LGConstants.newActiveUser.getUsers().getProfile_image()) ? View.GONE : View.VISIBLE);

        if (LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
            // The ParentStudentList key is cleared by onLogout; the null and empty checks below
            // cover an absent or empty list by hiding the card.
            getParentStudentResponse = LGSharedPreferences.getResponsePreference(ParentStudentResponse.class, "ParentStudentList");
            feesView.setVisibility(View.VISIBLE);
            if (getParentStudentResponse != null && getParentStudentResponse.getData() != null && !getParentStudentResponse.getData().isEmpty()) {
                parentDetails.setVisibility(View.VISIBLE);
                changePasswordLayout.setVisibility(View.GONE);
                setParentInfo(getParentStudentResponse.getData().get(0).getParent());
            } else {
                parentDetails.setVisibility(View.GONE);
            }

        } else {
            feesView.setVisibility(View.GONE);
            parentDetails.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the parent card from the given mapping the same way setUserDetails fills the user
     * card, with first and last name joined and each row handled by the three-argument
     * checkAndsetView.
     */
    private void setParentInfo(UserMapping users) {
        String parentNameString = LGValidationUtils.joinName(users.getUsers().getF_name(), users.getUsers().getL_name());
        String image = users.getUsers().getProfile_image();
        String email = users.getUsers().getEmail_id();
        String address = users.getUsers().getAddress();
        String phone = users.getUsers().getPhone();
        parentprofileEditIcon.setVisibility(LGValidationUtils.validateString(image) ? View.GONE : View.VISIBLE);
        setImageFromUrl(image, parentuserImg);

        LGStringUtils.checkAndsetView(parentNameLayout, parentName, parentNameString);
        LGStringUtils.checkAndsetView(parentMailLayout, parentMail, email);
        LGStringUtils.checkAndsetView(parentNumberLayout, parentPhone, phone);
        LGStringUtils.checkAndsetView(parentLocationLayout, parentLocation, address);

    }

    /**
     * Every clickable view routes to onClick, which tells them apart by view id.
     */
    private void clickListener() {

        profileEditIcon.setOnClickListener(this);
        parentprofileEditIcon.setOnClickListener(this);
        changeStudent.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        parentPasswordChange.setOnClickListener(this);
        feesView.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; it is logged as a home-button event
        // and then treated like back.
        int i = item.getItemId();
        if (i == android.R.id.home) {
            lgAnalyticsTools.reportEvents(PersonalInfoActivity.this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The action bar's own title is blanked so only the custom title TextView shows the user's
     * name; it needs userMapping, so it runs after init assigns it.
     */
    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(LGValidationUtils.joinName(userMapping.getUsers().getF_name(), userMapping.getUsers().getL_name()));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    /**
     * Back closes this screen with finish alone, without the superclass behaviour.
     */
    @Override
    public void onBackPressed() {

        this.finish();
    }
}
