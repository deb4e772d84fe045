/*
 * Shows one house passed in by the launching intent: its title, description and banner, and then
 * three member groups (staff representatives, student representatives and student members). The
 * member groups are filled from a request built from the app-wide current department, grade,
 * institute and division. init runs once the views are bound and reads the house first, because
 * the toolbar, the header and the request all use it. The member reply comes back through
 * setUserResponse, which sorts each group and binds it to its RecyclerView. The active user's
 * permissions decide whether the send-message button shows and whether members are fetched at all,
 * and onResume repeats that check.
 */
package ins.learnerguru.in.activity.clubs;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.diary.AddDiaryMsgActivity_;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.ClubApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.GetHouseMember;
import ins.learnerguru.in.newpojo.response.CommonResponse.House;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.HouseMemberResponse;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSelectionUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;
import ins.learnerguru.in.utils.LGValidationUtils;
import ins.learnerguru.in.utils.MathJaxWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_house_details)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class HouseDetailsActivity extends BaseActivity {

	@ViewById(R.id.houseBanner)
	ImageView houseBanner;

	@ViewById(R.id.houseImageBg)
	ImageView houseImageBg;

	@ViewById(R.id.title)
	TextView toolBarTitle;

	@ViewById(R.id.tabanim_toolbar)
	Toolbar toolbar;

	@ViewById(R.id.houseTitle)
	TextView houseTitle;

	@ViewById(R.id.sendMsgBtn)
	Button sendMsgBtn;

	@ViewById(R.id.houseDescription)
	MathJaxWebView houseDescription;

	@ViewById(R.id.staffRepresentative)
	TextView staffRepresentative;

	@ViewById(R.id.studentRepresentative)
	TextView studentRepresentative;

	@ViewById(R.id.studentMember)
	TextView studentMember;

	@ViewById(R.id.staffRepresentativeList)
	RecyclerView staffRepresentativeList;

	@ViewById(R.id.studentRepresentativeList)
	RecyclerView studentRepresentativeList;

	@ViewById(R.id.studentMemeberList)
	RecyclerView studentMemeberList;

	@Bean
	AnalyticsTools lgAnalyticsTools;

	// Set once in init from the intent extra, then read by setToolbar, setHouseData,
	// setHouseMemebers and the send-button listener; all of them assume it is non-null.
	House house;
	private static final String TAG = HouseDetailsActivity.class.getName();

	@AfterViews
	public void init() {
		// Precondition: the launching intent carries a serializable House under "houseItem", and
		// every later step in init reads it.
		house = (House) getIntent().getSerializableExtra("houseItem");
		// Called before the member request below, which reads the selected department, grade,
		// institute and division from LGConstants.
		LGSelectionUtils.setSelectedValue(this);
		setToolbar();
		setHouseData(house);
		setPermission();
		sendMsgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Only the student user type is put in the list, so the diary message is aimed at
				// students.
				ArrayList<Integer> userTypeList = new ArrayList<Integer>();
				userTypeList.add(EUserType.USER_TYPE_STUDENT.getCode());
				// This preference and the static LGConstants fields are written before
				// startActivity, so they already hold this house and the current selection when
				// the diary screen is created.
				LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.HOUSE.getCode());
				LGConstants.diaryDepartment = LGConstants.selectedDepartmentData;
				LGConstants.diaryGrade = LGConstants.selectedGradeData;
				LGConstants.diaryDivision = LGConstants.selectedDivisionData;
				LGConstants.diaryHouse = house;
				LGConstants.addDiary.setUser_type_list(userTypeList);
				LGConstants.addDiary.setDisplayMessage(getString(R.string.houses));
				Intent addDiary = new Intent(HouseDetailsActivity.this, AddDiaryMsgActivity_.class);
				startActivity(addDiary);
		}
		});
	}

	// Checks both permissions against the active user's id through LGPermissionUtils; it is called
	// from init and again from every onResume.
	private void setPermission() {
		LGPermissionUtils permissionUtils = LGPermissionUtils.getInstance();
		boolean sendMessagePermission = permissionUtils.hasPermission(
				LGConstants.newActiveUser.getUser_id(),
				EPermissions.SEND_HOUSE_MESSAGE.getCode()
		);
		// GONE rather than INVISIBLE, so the button takes no layout space when the send permission
		// is missing.
		sendMsgBtn.setVisibility(sendMessagePermission ? View.VISIBLE : View.GONE);

		boolean getHouseMemebersPermission = permissionUtils.hasPermission(
				LGConstants.newActiveUser.getUser_id(),
				EPermissions.VIEW_HOUSE_STUDENTS.getCode()
		);

		// Members are fetched only with the view permission, and fetched anew each time the screen
		// resumes.
		if (getHouseMemebersPermission) {
			callUserApi();
		}
	}

	// Reads the house from its parameter, not the field. The description view is hidden when
	// validateString rejects the text, and the banner is loaded from the house's image URL through
	// the inherited setImageFromUrl.
	public void setHouseData(House house) {
		houseTitle.setText(house.getTitle());
		if (LGValidationUtils.validateString(house.getDescription())) {
			houseDescription.setText(house.getDescription());
			houseDescription.setVisibility(View.VISIBLE);
		}
		else {
			houseDescription.setVisibility(View.GONE);
		}
		setImageFromUrl(house.getImage_url(),houseBanner);
	}

	private void callUserApi() {
		setHouseMemebers();
	}

	private void setHouseMemebers() {
		// Each id comes from the current LGConstants selection and from the house, and the status
		// is fixed to EGeneralStatus.YES. The request is then passed, together with this activity,
		// to ClubApiCalls.getHouseMembers.
		GetHouseMember getHouseMember = new GetHouseMember();
		getHouseMember.setDepartment_id(LGConstants.selectedDepartmentData.getId());
		getHouseMember.setGrade_id(LGConstants.selectedGradeData.getId());
		getHouseMember.setInstitute_id(LGConstants.selectedInstituteData.getId());
		getHouseMember.setDivision_id(LGConstants.selectedDivisionData.getId());
		getHouseMember.setHouse_id(house.getId());
		getHouseMember.setStatus_id(EGeneralStatus.YES.getCode());
		Log.d(TAG, getHouseMember.toString());
		ClubApiCalls.getHouseMembers(getHouseMember, HouseDetailsActivity.this);
	}

	// Each of the three groups shows its header and list together only when the group is non-null
	// and non-empty; otherwise both are GONE. A null response or null data changes nothing, so the
	// views keep their earlier state.
	public void setUserResponse(HouseMemberResponse houseMemberResponse) {
		if (houseMemberResponse != null && houseMemberResponse.getData() != null) {
			if (houseMemberResponse.getData().getStaff_representative() != null && !houseMemberResponse.getData().getStaff_representative().isEmpty()) {
				staffRepresentativeList.setVisibility(View.VISIBLE);
				staffRepresentative.setVisibility(View.VISIBLE);
				setAdapter(houseMemberResponse.getData().getStaff_representative(), staffRepresentativeList);
			}

			else {
				staffRepresentative.setVisibility(View.GONE);
				staffRepresentativeList.setVisibility(View.GONE);
			}
			if (houseMemberResponse.getData().getRepresentative() != null && !houseMemberResponse.getData().getRepresentative().isEmpty()) {
				studentRepresentativeList.setVisibility(View.VISIBLE);
				studentRepresentative.setVisibility(View.VISIBLE);
				setAdapter(houseMemberResponse.getData().getRepresentative(), studentRepresentativeList);
			}

			else {
				studentRepresentative.setVisibility(View.GONE);
				studentRepresentativeList.setVisibility(View.GONE);
			}

			if (houseMemberResponse.getData().getMember() != null && !houseMemberResponse.getData().getMember().isEmpty()) {
				studentMemeberList.setVisibility(View.VISIBLE);
				studentMember.setVisibility(View.VISIBLE);
				setAdapter(houseMemberResponse.getData().getMember(), studentMemeberList);
			}

			else {
				studentMemeberList.setVisibility(View.GONE);
				studentMember.setVisibility(View.GONE);
			}
		}
	}

	// Sorts the given list in place, so the caller's list is reordered. It then binds the list
	// with a vertical LinearLayoutManager and a new UserAdapter, which replaces any adapter set by
	// an earlier reply.
	private void setAdapter(List<UserMapping> usersList, RecyclerView recyclerView) {
		// Sort by first name then last name, each part trimmed and lower-cased
		Collections.sort(usersList, (userMapping1, userMapping2) -> {
			String user1Name, user2Name;
			// A missing or empty first or last name counts as "", and the two parts are joined
			// with no space between them. Example: "Ann"+"Lee" gives "annlee" and "Anne"+"E" gives
			// "annee"; at index 3 'e' comes before 'l', so Anne E sorts first.
			user1Name= (userMapping1.getUsers().getF_name() != null && !userMapping1.getUsers().getF_name().isEmpty()? userMapping1.getUsers().getF_name():"").trim().toLowerCase()+(userMapping1.getUsers().getL_name() != null && !userMapping1.getUsers().getL_name().isEmpty()? userMapping1.getUsers().getL_name():"").trim().toLowerCase();
			user2Name= (userMapping2.getUsers().getF_name() !=null && !userMapping2.getUsers().getF_name().isEmpty()? userMapping2.getUsers().getF_name():"").trim().toLowerCase()+(userMapping2.getUsers().getL_name() != null && !userMapping2.getUsers().getL_name().isEmpty()? userMapping2.getUsers().getL_name():"").trim().toLowerCase();
			return user1Name.compareTo(user2Name);
		});
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		UserAdapter newAdapter = new UserAdapter(this, usersList);
		recyclerView.setAdapter(newAdapter);
	}


	private void setToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		toolbar.setNavigationIcon(R.drawable.arrow_left);
		// The house title goes into the custom title view, and the action bar's own title is
		// blanked just above so it does not show twice.
		toolBarTitle.setText(house.getTitle());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();

		if (itemId == android.R.id.home) {
			// Reports an event with an empty name before leaving.
			lgAnalyticsTools.reportEvents(this, "");
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Finishes directly instead of calling super, so back always closes this screen.
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		LGSelectionUtils.setSelectedValue(this);
		setPermission();
	}

}
