/*
 * Shows the faculty users mapped to one subject of one grade, sorted by name, or a no_user panel
 * in their place. init reads the SubjectGrade passed in the "subjectItem" intent extra, titles the
 * toolbar with the subject's name and sends a faculty listing request for that grade and subject.
 * setResponse picks between the failure panel and the list, and setAdapter sorts the users in
 * place before handing them to a UserAdapter. subjectGrade and adapter are public and are set only
 * by init and setAdapter.
 */
package ins.learnerguru.in.activity.academics;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserAdapter;
import ins.learnerguru.in.apicalls.CommonApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.SubjectGrade;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;
import ins.learnerguru.in.newpojo.response.UserResponse;
import ins.learnerguru.in.utils.LGSupport;

import java.util.Collections;
import java.util.Comparator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Besides fullscreen, the window asks for no title and an overlaying action bar.
 */
@EActivity(R.layout.activity_subject_faculty_list)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class SubjectFacultyActivity extends BaseActivity {

    static final String TAG = SubjectFacultyActivity.class.getName();

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.userList)
    RecyclerView userList;

    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    // Null until init reads it from the intent; setupToolbar and the request both depend on it.
    public SubjectGrade subjectGrade;

    // Replaced with a new UserAdapter on each setAdapter call.
    public UserAdapter adapter;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.user));
        // The extra must be a serialized SubjectGrade; if it is missing, the grade_id read in the
        // request below throws.
        this.subjectGrade = (SubjectGrade) getIntent().getSerializableExtra("subjectItem");
        setupToolbar();
        // The request is built from the grade id and subject id of the passed item, with this
        // activity as the last argument.
        CommonApiCalls.listingSubjectFaculty(subjectGrade.getGrade_id(), subjectGrade.getSubject_id(),
                this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    void setupToolbar() {
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        this.toolbar.setNavigationIcon(R.drawable.arrow_left);
        // The title needs getSubjects to be non-null on the passed item.
        this.toolBarTitle.setText(subjectGrade.getSubjects().getName());
    }


    public void setResponse(UserResponse user) {
        // This handler has no try, so an exception here, for example during sorting, is not
        // caught.
        if (user == null || user.getData() == null || user.getData().isEmpty()) {
            failure.setVisibility(View.VISIBLE);
            userList.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_user),
                    R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            userList.setVisibility(View.VISIBLE);
            setAdapter(user);
        }
    }

    // Sorting works on user.getData() itself, so the response's own list is reordered before the
    // adapter receives it.
    private void setAdapter(UserResponse user) {
        // Sort by lower-cased first name followed by last name.
        Collections.sort(user.getData(), new Comparator<UserMapping>() {
            @Override
            public int compare(UserMapping lhs, UserMapping rhs) {
                // A null or empty name becomes an empty string, and the parts are trimmed,
                // lower-cased and joined with no separator. For example, "Anne" with no last name
                // gives "anne" and "Ann Lee" gives "annlee"; at index 3 'e' comes before 'l', so
                // Anne sorts first. Each getUsers() must be non-null.
                String itemFName = (lhs.getUsers().getF_name() != null && !lhs.getUsers().getF_name().isEmpty()) ? lhs.getUsers().getF_name() : "";
                String itemLName = (lhs.getUsers().getL_name() != null && !lhs.getUsers().getL_name().isEmpty()) ? lhs.getUsers().getL_name() : "";
                String lhsFullName = itemFName.trim().toLowerCase() + itemLName.trim().toLowerCase();
                itemFName = (rhs.getUsers().getF_name() != null && !rhs.getUsers().getF_name().isEmpty()) ? rhs.getUsers().getF_name() : "";
                itemLName = (rhs.getUsers().getL_name() != null && !rhs.getUsers().getL_name().isEmpty()) ? rhs.getUsers().getL_name() : "";
                String rhsFullName = itemFName.trim().toLowerCase() + itemLName.trim().toLowerCase();
                return lhsFullName.compareTo(rhsFullName);
            }
        });
        // No orientation is set, so the LinearLayoutManager uses its vertical default, and no
        // divider is added.
        userList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        userList.setLayoutManager(linearLayoutManager);
        adapter = new UserAdapter(this, user.getData());
        userList.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            lgAnalyticsTools.reportEvents(this, getString(R.string.event_HomeButton));
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
