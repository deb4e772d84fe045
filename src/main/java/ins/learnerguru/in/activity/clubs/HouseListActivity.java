/*
 * Lists the houses of the currently selected institute and shows them in a vertical list with
 * dividers, or shows a no-data panel. init reports an analytics event, sets up the toolbar and
 * sends the request with this activity as the target. setHouseResponse then chooses between the
 * list and the failure view and hands the data to HouseAdapter. Both the home button and back
 * finish the screen.
 */
package ins.learnerguru.in.activity.clubs;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.house.HouseAdapter;
import ins.learnerguru.in.apicalls.ClubApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Departments;
import ins.learnerguru.in.newpojo.response.CommonResponse.House;
import ins.learnerguru.in.newpojo.response.HouseListResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_house_list)
@Fullscreen
public class HouseListActivity extends BaseActivity {

	@ViewById(R.id.title)
	TextView toolBarTitle;

	@ViewById(R.id.tabanim_toolbar)
	Toolbar toolbar;

	@ViewById(R.id.houseList)
	RecyclerView houseList;

	@ViewById(R.id.failure)
	RelativeLayout failure;

	@ViewById(R.id.noContentImage)
	ImageView noContentImage;

	@ViewById(R.id.noContent)
	TextView noContent;

	@ViewById(R.id.departmentDescription)
	TextView departmentDescription;

	@Bean
	AnalyticsTools lgAnalyticsTools;

	@ViewById(R.id.profileLayout)
	RelativeLayout profileLayout;

	@ViewById(R.id.appBarLayout)
	AppBarLayout appBarLayout;

	Departments departments;


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@AfterViews
	public void init() {
		lgAnalyticsTools.reportEvents(this, getString(R.string.houseText));
		setupToolbar();
		// The request carries only the selected institute id taken from LGConstants.
		ClubApiCalls.getHouses(LGConstants.selectedInstituteData.getId(), this);
	}

	/**
	 * A null response, null data or an empty list all show the failure panel with the no-data text
	 * and icon. Any exception while updating the views is caught and printed, leaving the views as
	 * they were.
	 */
	public void setHouseResponse(HouseListResponse response) {
		try {
			if (response == null || response.getData() == null || response.getData().isEmpty()) {
				houseList.setVisibility(View.GONE);
				failure.setVisibility(View.VISIBLE);
				LGSupport.setFailureValue(noContent,noContentImage,getResources().getString(R.string.no_data_found), R.drawable.security_icon,this);
			} else {
				houseList.setVisibility(View.VISIBLE);
				failure.setVisibility(View.GONE);
				setAdapter(response.getData());
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds a fresh layout manager, divider and adapter from the given list each time it is
	 * called.
	 */
	private void setAdapter(List<House> list) {

		houseList.setHasFixedSize(true);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		houseList.setLayoutManager(layoutManager);
		// The divider follows the manager's vertical orientation, so lines are drawn between rows.
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
		houseList.addItemDecoration(dividerItemDecoration);
		HouseAdapter newAdapter = new HouseAdapter(this, list);
		houseList.setAdapter(newAdapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();

		if (itemId == android.R.id.home) {
			// Reports the home-button event before closing.
			lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	void setupToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");

		toolbar.setNavigationIcon(R.drawable.arrow_left);

		toolBarTitle.setText(getString(R.string.pn_houses));
	}

	@Override
	public void onBackPressed() {
		// Finishes directly, without the superclass back handling.
		finish();
	}

}
