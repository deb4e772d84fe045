/*
 * Collects an entry for the contest passed in the launching intent and submits it in two network
 * steps. For a logged-in student, the referring grade, division and user come from the shared
 * session values. For anyone else, the grade, division and user spinners are filled in a chain
 * where each API response callback starts the next listing call. Picking a file comes back through
 * onActivityResult, which stores its path. Pressing register checks the form and uploads the file.
 * The upload callback appends the returned name to a base URL and posts the participant record.
 * grades, divisions, userMapping, picturePath and profileUrl must all be set before addBoard runs.
 */
package ins.learnerguru.in.activity.photocontest;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;

import ins.learnerguru.in.BuildConfig;
import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.apicalls.InsCommonApiCalls;
import ins.learnerguru.in.apicalls.PhotoContestApiCalls;
import ins.learnerguru.in.constants.AppPermissionConstant;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EContentType;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EStatus;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.request.AddPhotoContestParticipants;
import ins.learnerguru.in.newpojo.request.GetUser;
import ins.learnerguru.in.newpojo.response.CommonResponse.Divisions;
import ins.learnerguru.in.newpojo.response.CommonResponse.Grades;
import ins.learnerguru.in.newpojo.response.CommonResponse.PhotoContest;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.DivisionResponse;
import ins.learnerguru.in.newpojo.response.GradeResponse;
import ins.learnerguru.in.newpojo.response.LGResponse;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.FilePath;
import ins.learnerguru.in.utils.LGDeviceUtils;
import ins.learnerguru.in.utils.LGImageUtils;
import ins.learnerguru.in.utils.LGIntentUtils;
import ins.learnerguru.in.utils.LGSpinnerSelectionUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The layout, full-screen mode and window features declared here are applied by the subclass
 * before views are bound.
 */
@EActivity(R.layout.activity_add_photo_contest_participants)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AddPhotoContestParaticipantActivity extends BaseActivity implements View.OnClickListener {
    // Tag for the debug logs of the request bodies built in addBoard and getUser.
    private static final String TAG = AddPhotoContestParaticipantActivity.class.getName();
    @ViewById(R.id.contestImageHint)
    TextView contestImageHint;
    @ViewById(R.id.contestImage)
    ImageView contestImage;
    // picturePath holds the local path of the chosen file and stays null until a pick succeeds;
    // register refuses to submit while it is empty. profileUrl holds the base folder set at
    // register time, which the upload callback then completes with the returned name.
    String picturePath, profileUrl;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.helpLayout)
    TextView helpLayout;
    @ViewById(R.id.registerBtn)
    Button registerBtn;
    @ViewById(R.id.selectGradeSpinner)
    Spinner selectGradeSpinner;
    @ViewById(R.id.selectDivisionSpinner)
    Spinner selectDivisionSpinner;
    @ViewById(R.id.selectStudentSpinner)
    Spinner selectStudentSpinner;
    @ViewById(R.id.selectGradeLayout)
    LinearLayout selectGradeLayout;
    @ViewById(R.id.selectDivisionLayout)
    LinearLayout selectDivisionLayout;
    @ViewById(R.id.selectStudentLayout)
    LinearLayout selectStudentLayout;
    @ViewById(R.id.contestentName)
    TextInputEditText contestentName;
    @ViewById(R.id.contestentPhone)
    TextInputEditText contestentPhone;

    @ViewById(R.id.radioGroup)
    RadioGroup radioGroup;

    // Referring grade, taken from the session for students or from the grade spinner for others.
    // addBoard and the division and user listing calls read its id.
    Grades grades;
    @ViewById(R.id.radioTimeBased)
    RadioButton radioTimeBased;
    @ViewById(R.id.radioSessionBased)
    RadioButton radioSessionBased;
    Divisions divisions;
    // 0 means students, 1 means staff roles; it defaults to 0 until the radio group changes it,
    // and getUser branches on it.
    private int selectedUserType;
    // Contest from the intent extra "PhotoContestItem". It is dereferenced throughout with no null
    // check, so it must always be supplied.
    PhotoContest datum;
    // Referring user: the active session user for students, otherwise the spinner pick reported to
    // setUserSelectionResult.
    UserMapping userMapping;

    @AfterViews
    public void init() {
        // Read before anything else because setupToolbar, the hint text and the help link all use
        // it.
        datum = (PhotoContest) getIntent().getSerializableExtra("PhotoContestItem");
        onclickbuttonMethod();
        // A null active user falls into the else branch and gets the full grade, division and user
        // selection flow.
        if (LGConstants.newActiveUser!=null&&LGConstants.newActiveUser.getUser_type_id() == EUserType.USER_TYPE_STUDENT.getCode()) {
            setValue();
            selectGradeLayout.setVisibility(View.GONE);
            selectDivisionLayout.setVisibility(View.GONE);
            selectStudentLayout.setVisibility(View.GONE);
        } else {
            selectGradeLayout.setVisibility(View.VISIBLE);
            selectDivisionLayout.setVisibility(View.VISIBLE);
            selectStudentLayout.setVisibility(View.VISIBLE);
            // Starts the selection chain; the grade list arrives in setGradeResponse.
            InsCommonApiCalls.getGradeByInstituteId((LGConstants.selectedInstituteData.getId()), this);
        }

        contestImage.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        helpLayout.setOnClickListener(this);

        setupToolbar();
        // Only the audio type picks the audio hint; image and any other type fall back to the
        // image hint.
        contestImageHint.setText(getString(datum.getContest_type() == EContentType.IMAGE.getCode() ? R.string.add_contest_image : datum.getContest_type() == EContentType.AUDIO.getCode() ? R.string.add_contest_audio :
                R.string.add_contest_image));


        // The help link is shown only when validateString accepts the contest's help URL.
        helpLayout.setVisibility(LGValidationUtils.validateString(datum.getHelp_url()) ? View.VISIBLE : View.GONE);

    }

    // Copies the session selections so addBoard can read grades, divisions and userMapping without
    // any spinner being shown.
    private void setValue() {
        grades = LGConstants.selectedGradeData;
        divisions = LGConstants.selectedDivisionData;
        userMapping = LGConstants.newActiveUser;

    }

    public void onclickbuttonMethod() {

        // Each change of the radio group re-runs a listing call, so switching back and forth
        // refetches the data.
        radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            View radioButton = radioGroup.findViewById(checkedId);

            // The case is chosen by the child position, not the id, so reordering the group's
            // children in the layout changes which branch runs.
            int index = radioGroup.indexOfChild(radioButton);
            switch (index) {
                case 0: // first button
                    selectedUserType = 0;
                    selectGradeLayout.setVisibility(View.VISIBLE);
                    selectDivisionLayout.setVisibility(View.VISIBLE);
                    InsCommonApiCalls.getGradeByInstituteId((LGConstants.selectedInstituteData.getId()), this);
                    break;
                case 1: // secondbutton
                    selectedUserType = 1;
                    selectGradeLayout.setVisibility(View.GONE);
                    selectDivisionLayout.setVisibility(View.GONE);
                    // Staff are listed with 0 for both grade and division, and the grade and
                    // division rows are hidden.
                    CommonApiCalls.listingUsers(getUser(0, 0), this);
                    break;

            }
        });


    }

    // The title goes into the custom TextView, and the action bar's own title is cleared so it is
    // not shown twice.
    void setupToolbar() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(datum.getTitle());
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    // The home arrow logs an analytics event and then closes the screen; returning true marks the
    // item handled.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    // Builds the participant request from the shared fields; userMapping, grades and divisions
    // must be non-null here. The score always starts at 0.0, and the name and phone are sent as
    // typed.
    private AddPhotoContestParticipants addBoard() {

        AddPhotoContestParticipants bodyParam = new AddPhotoContestParticipants();
        bodyParam.setImage_url(profileUrl);
        bodyParam.setInstitute_id(LGConstants.selectedInstituteData.getId());
        bodyParam.setPhoto_contest_id(datum.getId());

        bodyParam.setReferer_user_id(userMapping.getUser_id());
        bodyParam.setReferer_grade_id(selectedUserType == 1 ? 0 : grades.getId());
        bodyParam.setReferer_division_id(selectedUserType == 1 ? 0 : divisions.getId());

        bodyParam.setScore(0.0F);
        bodyParam.setContest_type(datum.getContest_type());
        bodyParam.setDevice_id(LGDeviceUtils.getDeviceUUID(this));
        bodyParam.setName((contestentName.getText().toString()));
        bodyParam.setMobile_no((contestentPhone.getText().toString()));

        Log.d(TAG, bodyParam.toString());

        return bodyParam;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //get image path after returning from gallery intent
        if (resultCode == RESULT_OK) {

            // Read only on RESULT_OK; a cancelled pick leaves the earlier picturePath unchanged.
            Uri selectedImageURI = data.getData();

            // Stored for both request codes, so either an image or an audio pick satisfies the
            // register check.
            picturePath = FilePath.getPath(getApplicationContext(), selectedImageURI);

            // A gallery pick is handled as an image: it is decoded, rotation-corrected and passed
            // through getResizedBitmap with 400 before being previewed.
            if (requestCode == LGIntentUtils.GALLERY_REQUEST) {
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                //Pass picture path
                Bitmap rotatedBitmap = LGImageUtils.checkImageRotation(picturePath, bitmap);
                rotatedBitmap = LGImageUtils.getResizedBitmap(rotatedBitmap, 400);
                Log.w("path image gallery..", picturePath + "");
                contestImage.setImageBitmap(rotatedBitmap);
                contestImageHint.setVisibility(View.GONE);

            } else if (requestCode == LGIntentUtils.AUDIO_REQUEST) {
                // An audio pick is handled as audio; with no preview available, a music icon
                // stands in and the hint is hidden.
                Log.w("path audio gallery..", picturePath + "");

                //Set Audio Drawable here

                Glide.with(this).load(R.drawable.ic_music)
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_music))
                        .into(contestImage);
                contestImageHint.setVisibility(View.GONE);


            }

        }
    }


    // The upload callback closes the dialog opened at register. On success it opens a second
    // dialog for the add call, which setAddResponse closes.
    public void setImageUploadResponse(LGResponse lgResponse, String url) {
        hideProgressDialog();
        if (lgResponse != null && lgResponse.isSuccess()) {
            showProgressDialog(getString(R.string.please_wait));


            // Relies on onClick having set the base folder, for example base ".../participant/"
            // plus "abc.jpg" from the upload.
            profileUrl = profileUrl + url;
            PhotoContestApiCalls.addPhotoContestParticipant(addBoard(), this);

        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }


    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.contestImage: {
                if (!LGTools.checkInternetStatus()) {
                    break;
                }
                // Contest types other than image or audio open no picker.
                if (datum.getContest_type() == EContentType.IMAGE.getCode()) {
                    LGIntentUtils.galleryImage(this);
                } else if (datum.getContest_type() == EContentType.AUDIO.getCode()) {
                    LGIntentUtils.selectAudio(this);
                }
            }
            break;
            case R.id.helpLayout: {
                if (!LGTools.checkInternetStatus()) {
                    break;
                }
                LGIntentUtils.openUrlInBrowser(this, datum.getHelp_url());
            }
            break;
            case R.id.registerBtn: {

                if (!LGTools.checkInternetStatus()) {
                    break;
                }
                // Without phone-state permission, the press only asks for it with DEVICE_PERMISSION
                // and ends. The user must press register again after granting.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE},
                            AppPermissionConstant.DEVICE_PERMISSION);
                    break;
                }
                if (contestentName.getText() == null || contestentName.getText().toString().isEmpty()) {
                    LGTools.showToast("Name cant be empty");
                    break;
                }
                if (contestentPhone.getText() == null || contestentPhone.getText().toString().isEmpty()) {
                    LGTools.showToast("Mobile number cant be empty");
                    break;
                }
                // Only a minimum length is enforced: "98765" is rejected, but any text of 10 or
                // more characters passes.
                if (contestentPhone.getText().toString().length() < 10) {
                    LGTools.showToast("Enter Valid Mobile Number");
                    break;
                }

                // The message names the contest type, for example "Image not choosen" or "File not
                // choosen" for other types.
                if (picturePath == null || picturePath.isEmpty()) {
                    LGTools.showToast((datum.getContest_type() == EContentType.IMAGE.getCode() ? "Image" : datum.getContest_type() == EContentType.AUDIO.getCode() ? "Audio" : "File")
                            + " not choosen");
                    break;
                }


                // This dialog stays open until setImageUploadResponse hides it.
                showProgressDialog(getString(R.string.please_wait));
                PhotoContestApiCalls.uploadPhotoContestParticipantImage(this.picturePath, this,
                        LGConstants.selectedInstituteData.getId(), datum.getId());
                // Base folder built from the institute id and contest id; the upload callback
                // appends the stored file name.
                profileUrl = BuildConfig.CONTENT_BASE_URL + LGConstants.selectedInstituteData.getId() + "/photocontest/" + datum.getId() + "/participant/";

            }
            break;
        }
    }

    // On success the screen closes. On failure the server description is shown, or a generic
    // message when there is no response.
    public void setAddResponse(LGResponse lgResponse) {
        hideProgressDialog();
        if (lgResponse != null && lgResponse.isSuccess()) {
            LGTools.showToast(getString(R.string.added_sucessfully));
            finish();
        } else {
            LGTools.showToast(lgResponse != null ? lgResponse.getDescription() : getString(R.string.unable_proceed));
        }
    }


    // An empty or missing grade list closes the screen, because no referring grade could be
    // chosen.
    public void setGradeResponse(GradeResponse gradeResponse) {

        if (gradeResponse != null && gradeResponse.getData() != null && !gradeResponse.getData().isEmpty()) {
            LGSpinnerSelectionUtils.getSelectedGrade(selectGradeSpinner, this, gradeResponse.getData());

        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        }

    }

    public void setDivisionResponse(DivisionResponse divisionResponse) {

        if (divisionResponse != null && divisionResponse.getData() != null && !divisionResponse.getData().isEmpty()) {

            // If the grade shows divisions, the user picks one. Otherwise the first division is
            // used silently and users are listed at once.
            if (grades.getShow_division() == EGeneralStatus.YES.getCode()) {
                selectDivisionLayout.setVisibility(View.VISIBLE);
                LGSpinnerSelectionUtils.getSelectedDivision(selectDivisionSpinner, this, divisionResponse.getData());
            } else {
                divisions = divisionResponse.getData().get(0);
                selectDivisionLayout.setVisibility(View.GONE);
                CommonApiCalls.listingUsers(getUser(grades.getId(), divisions.getId()), this);

            }
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        }
    }

    public void setUserResponse(UserResponse userResponse) {
        if (userResponse != null && userResponse.getData() != null && !userResponse.getData().isEmpty()) {

            LGSpinnerSelectionUtils.getSelectedUser(selectStudentSpinner, this, userResponse.getData());

        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        }
    }


    // Stores the chosen grade and requests its enabled divisions, which arrive in
    // setDivisionResponse. A null result closes the screen.
    public void setGradeSelectionResult(Grades result) {

        if (result == null) {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        } else {
            grades = result;
            selectDivisionLayout.setVisibility((grades.getShow_division() == EGeneralStatus.YES.getCode()) ? View.VISIBLE : View.GONE);
            CommonApiCalls.listingDivision(grades.getId(), EStatus.ENABLED.getCode(), this);

        }
    }

    // Stores the division and lists users filtered by the current grade and this division.
    public void setDivisionSelectionResult(Divisions divisions) {

        if (divisions == null) {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        } else {
            this.divisions = divisions;
            CommonApiCalls.listingUsers(getUser(grades.getId(), this.divisions.getId()), this);

        }
    }


    // With selectedUserType 0 only the student type is requested; otherwise seven staff-role type
    // codes are sent. Only users whose status equals the YES code are asked for.
    private GetUser getUser(int gradeId, int divisionId) {
        GetUser getUser = new GetUser();
        List<Integer> userTypeIds = new ArrayList<>();
        if (selectedUserType == 0) {
            userTypeIds.add(EUserType.USER_TYPE_STUDENT.getCode());
        } else {
            userTypeIds.add(EUserType.USER_TYPE_MANAGER.getCode());
            userTypeIds.add(EUserType.USER_TYPE_PRINCIPAL.getCode());
            userTypeIds.add(EUserType.USER_TYPE_STAFF.getCode());
            userTypeIds.add(EUserType.USER_TYPE_ACCOUNTANT.getCode());
            userTypeIds.add(EUserType.USER_TYPE_LIBRARIAN.getCode());
            userTypeIds.add(EUserType.USER_TYPE_TRANSPORT_MANAGER.getCode());
            userTypeIds.add(EUserType.USER_TYPE_ASSISTANT.getCode());
        }


        getUser.setInstitute_id(LGConstants.selectedInstituteData.getId());
        getUser.setGrade_id(gradeId);
        getUser.setDivision_id(divisionId);
        getUser.setUser_status(EGeneralStatus.YES.getCode());
        getUser.setUser_type_id(userTypeIds);
        Log.d(TAG, getUser.toString());
        return getUser;
    }

    // A null pick closes the screen; otherwise this user becomes the referer sent by addBoard.
    public void setUserSelectionResult(UserMapping userMapping) {

        if (userMapping == null) {
            LGTools.showToast(getString(R.string.unable_proceed));
            finish();
        } else {
            this.userMapping = userMapping;
        }
    }

    // Back always closes immediately, discarding the entered name, phone and chosen file.
    @Override
    public void onBackPressed() {

        finish();
    }
}
