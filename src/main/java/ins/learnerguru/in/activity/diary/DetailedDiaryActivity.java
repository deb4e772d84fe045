/*
 * Shows the messages of one diary thread and lets the current user reply to it. init reads the
 * Diary passed under "LgDiaryEntity", asks DiaryApiCalls for the thread's messages by index value
 * and marks the diary viewed by id, passing this activity along with each request. The public
 * setDetailDiaryResponse stores a thread response in detailDiaryResponse, which setDiaryAdapter
 * and setReplyMsgRequest read later, so a reply built before any response arrives carries diary id
 * 0. Users holding VIEW_ALL_DIARY also see a button that opens the delivery status screen for the
 * same diary.
 */
package ins.learnerguru.in.activity.diary;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.diary.DiaryDetailsAdapter;
import ins.learnerguru.in.apicalls.DiaryApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.newpojo.request.ReplyDiary;
import ins.learnerguru.in.newpojo.response.CommonResponse.Diary;
import ins.learnerguru.in.newpojo.response.DiaryDetailsResponse;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_detail_diary)
@Fullscreen
public class DetailedDiaryActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = DetailedDiaryActivity.class.getName();
    /**
     * Replaced by a fresh adapter each time setDiaryAdapter runs, so it always reflects the latest
     * detailDiaryResponse.
     */
    DiaryDetailsAdapter diaryListAdapter;
    @ViewById(R.id.title)
    TextView toolBarTitle;
    @ViewById(R.id.diaryListView)
    RecyclerView diaryListView;
    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;
    @ViewById(R.id.sendButton)
    Button sendButton;
    @ViewById(R.id.message_field)
    EditText message_field;
    @Bean
    AnalyticsTools lgAnalyticsTools;
    /**
     * Read from the intent in init and dereferenced right away, so the extra must be present; it
     * is also forwarded unchanged to the delivery status screen.
     */
    Diary lgDiaryEntity;
    @ViewById(R.id.viewDeliveryStatus)
    ImageView viewDeliveryStatus;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    /**
     * Null until setDetailDiaryResponse runs, which is why setReplyMsgRequest checks it before
     * use.
     */
    DiaryDetailsResponse detailDiaryResponse;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Runs after the view fields are bound; the toolbar is set up first, then the diary is read,
     * because both API calls and the later reply depend on lgDiaryEntity.
     */
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.pn_Diary_details));

        setupToolbar();

        lgDiaryEntity = (Diary) getIntent().getSerializableExtra("LgDiaryEntity");
        Log.d(TAG, lgDiaryEntity.toString());
        // The message fetch is keyed by index_value, while the viewed call below uses the numeric
        // id.
        DiaryApiCalls.getDiaryDetailedMsgs(lgDiaryEntity.getIndex_value(), LGConstants.newActiveUser.getUser_id(), LGConstants.newActiveUser.getUser_type_id(), this);
        DiaryApiCalls.viewDiary(lgDiaryEntity.getId(), LGConstants.newActiveUser.getUser_id(), this);
        setClickListeners();

        // The delivery status button is hidden by default only through this check, so every user
        // without the permission gets GONE here.
        if (LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.VIEW_ALL_DIARY.getCode())) {
            viewDeliveryStatus.setVisibility(View.VISIBLE);
        } else {
            viewDeliveryStatus.setVisibility(View.GONE);
        }
    }

    private void setClickListeners() {

        sendButton.setOnClickListener(this);
        viewDeliveryStatus.setOnClickListener(this);

    }

    /**
     * Once hidden, the reply controls come back only when setDetailDiaryResponse receives
     * non-empty data.
     */
    public void setAlreadySendStatus() {

        message_field.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
    }

    /**
     * Builds a new layout manager and adapter on each call, discarding the previous ones.
     */
    public void setDiaryAdapter() {
        diaryListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        diaryListView.setLayoutManager(linearLayoutManager);
        diaryListAdapter = new DiaryDetailsAdapter(this, detailDiaryResponse);
        diaryListView.setAdapter(diaryListAdapter);
    }

    void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolBarTitle.setText(getResources().getString(R.string.pn_Diary_details));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Hides the reply controls when the current user is not among the diary's recipients
    private void check(List<Diary> data) {
        // Compares each message's to_users id against the active user's getUsers id (not
        // getUser_id); with recipients 5 and 9 and a current id of 7, contains fails and the reply
        // controls are hidden.
        List<Integer> checkArray = new ArrayList<>();

        for (Diary l : data) {
            checkArray.add(l.getTo_users().getId());
        }
        if (checkArray.isEmpty()) return;
        if (!checkArray.contains(LGConstants.newActiveUser.getUsers().getId())) {
            setAlreadySendStatus();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is reported to analytics and then handled like the back key,
        // which just finishes.
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getString(R.string.home));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendButton:
                // Sends only when checkValue accepts the field; the reply's outcome is not handled
                // here.
                if (LGValidationUtils.checkValue(message_field))
                    DiaryApiCalls.replyDiaryMsg(setReplyMsgRequest(), this);
                break;
            case R.id.viewDeliveryStatus:
                // Passes the same Diary under the same key that DiaryDeliveryStatusActivity reads
                // in its init.
                Intent intent = new Intent(DetailedDiaryActivity.this, DiaryDeliveryStatusActivity_.class);
                intent.putExtra("LgDiaryEntity", lgDiaryEntity);
                startActivity(intent);
                break;
        }

    }

    private ReplyDiary setReplyMsgRequest() {
        ReplyDiary request = new ReplyDiary();
        // Takes the diary id from the first loaded message, falling back to 0 when there is no
        // response, the data is null or empty, or its first element is null.
        request.setDiary_id((detailDiaryResponse != null && detailDiaryResponse.getData() != null &&
                detailDiaryResponse.getData().size() != 0 && detailDiaryResponse.getData().get(0) != null) ? detailDiaryResponse.getData().get(0).getId() : 0);
        request.setReply_content_type(0);
        request.setReply_content("");
        request.setMessage(message_field.getText().toString());
        // The pattern uses a 12-hour hour with an AM/PM marker.
        request.setDate_created(LGDateUtils.formatDatePicker(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss a"));
        request.setUser_id((LGConstants.newActiveUser == null) ? 0 : LGConstants.newActiveUser.getUser_id());
        request.setParent_id(0);
        Log.d(TAG, request.toString());
        return request;
    }

    /**
     * Re-fetches the thread with the same arguments as init, so a newly sent reply shows up once
     * the list is rebuilt.
     */
    public void setReplyDiaryResponse() {
        DiaryApiCalls.getDiaryDetailedMsgs(lgDiaryEntity.getIndex_value(), LGConstants.newActiveUser.getUser_id(), LGConstants.newActiveUser.getUser_type_id(), this);

    }

    /**
     * Reply controls are made visible before check runs, so an earlier hide is undone and then
     * reapplied only if the user is still not a recipient; a null or empty response shows the
     * failure panel and hides both list and reply controls.
     */
    public void setDetailDiaryResponse(DiaryDetailsResponse Response) {
        detailDiaryResponse = Response;

        if (detailDiaryResponse != null && detailDiaryResponse.getData() != null &&
                !detailDiaryResponse.getData().isEmpty()) {
            message_field.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            check(Response.getData());
            failure.setVisibility(View.GONE);
            diaryListView.setVisibility(View.VISIBLE);
            setDiaryAdapter();
        } else {
            failure.setVisibility(View.VISIBLE);
            diaryListView.setVisibility(View.GONE);
            setAlreadySendStatus();
        }
    }
}
