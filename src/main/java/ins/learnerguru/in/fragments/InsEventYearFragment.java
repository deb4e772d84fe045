/*
 * Lists the selected institute's events in a RecyclerView. Once views are bound, init checks
 * connectivity and asks EventApiCalls for events by year for the selected institute, passing the
 * host activity. The answer is rendered by setEventResponse, which shows either the event list or
 * a "no event" panel.
 */
package ins.learnerguru.in.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.adapters.event.EventSectionAdapter;
import ins.learnerguru.in.apicalls.EventApiCalls;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.EventResponse;
import ins.learnerguru.in.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_event)
public class InsEventYearFragment extends Fragment {
    private static final String TAG = InsEventYearFragment.class.getName();
    @ViewById(R.id.eventListView)
    RecyclerView eventListView;
    @ViewById(R.id.failure)
    RelativeLayout failure;
    @ViewById(R.id.noContentImage)
    ImageView noContentImage;
    @ViewById(R.id.noContent)
    TextView noContent;
    Activity activity;

    @AfterViews
    public void init() {
        // Stored so the adapter, layout manager and failure helper have a context later.
        activity = getActivity();
        // When offline it returns before any request, so nothing is fetched and the views keep
        // their layout defaults.
        if (!LGTools.checkInternetStatus()) {
            return;
        }
        // The institute id comes from the shared LGConstants.selectedInstituteData, which must be
        // set before this runs.
        EventApiCalls.getEventByYear(LGConstants.selectedInstituteData.getId(), EGeneralStatus.YES.getCode(), activity);
    }

    public void setEventResponse(EventResponse eventResponse) {
        // A null response, a response not marked successful, null data or an empty list all take
        // the failure branch.
        if (eventResponse == null || !eventResponse.isSuccess() || eventResponse.getData() == null ||eventResponse.getData().size() == 0) {
            failure.setVisibility(View.VISIBLE);
            eventListView.setVisibility(View.GONE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_event_available), R.drawable.security_icon, activity);
            return;
        }
        // Unlike the other fragments, this method has no try/catch, so calling it after
        // onDestroyView has cleared the views throws.
        eventListView.setVisibility(View.VISIBLE);
        failure.setVisibility(View.GONE);

        eventListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        eventListView.setLayoutManager(layoutManager);
        // A fresh adapter and layout manager are attached on every response, replacing the earlier
        // ones.
        EventSectionAdapter adapter = new EventSectionAdapter(activity, eventResponse.getData(), 0);
        eventListView.setAdapter(adapter);
    }
}
