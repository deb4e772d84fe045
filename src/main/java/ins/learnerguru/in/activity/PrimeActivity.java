/*
 * Screen that requests one grouped response from HomeApiCalls and shows up to four cards from it:
 * personalities, word of the day, thought of the day and observed-today items. init reports a
 * screen event, sets the toolbar, then starts the request. setPrimeGroupResponse routes each
 * non-empty list to its own setter and hides the card of each missing one. The list cards use
 * horizontal RecyclerViews, while the word and thought cards show only the first item of their
 * list.
 */
package ins.learnerguru.in.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.adapters.observedtoday.ObservedTodayAdapter;
import ins.learnerguru.in.adapters.personality.PersonalitiesAdapter;
import ins.learnerguru.in.apicalls.HomeApiCalls;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.ObservedToday;
import ins.learnerguru.in.newpojo.response.CommonResponse.Personality;
import ins.learnerguru.in.newpojo.response.CommonResponse.Thought;
import ins.learnerguru.in.newpojo.response.CommonResponse.WordToday;
import ins.learnerguru.in.newpojo.response.PrimeGroupResponse;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@EActivity(R.layout.activity_prime_details)
public class PrimeActivity extends BaseActivity {

    private static final String TAG = PrimeActivity.class.getName();

    @ViewById(R.id.profileIcon)
    ImageView profileIcon;

    @ViewById(R.id.personalitiesView)
    CardView personalitiesView;

    @ViewById(R.id.observedTodayHome)
    RecyclerView observedTodayHomeList;

    @ViewById(R.id.personalitiesHome)
    RecyclerView personalitiesHomeList;

    @ViewById(R.id.observedTodayView)
    CardView observedTodayView;

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.thoughtForDayImage)
    ImageView thoughtForDayImage;

    @ViewById(R.id.wordTodayImage)
    ImageView wordTodayImage;

    @ViewById(R.id.thoughtForDayAuthur)
    TextView thoughtForDayAuthur;

    @ViewById(R.id.thoughtForDayQuote)
    TextView thoughtForDayQuote;

    @ViewById(R.id.wordTodayWord)
    TextView wordTodayWord;

    @ViewById(R.id.wordTodayWordDefinition)
    TextView wordTodayWordDefinition;

    @ViewById(R.id.thoughtForDayView)
    CardView thoughtForDayView;

    @ViewById(R.id.wordTodayView)
    CardView wordTodayView;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @AfterViews
    public void init() {
        // Reports the screen under the localized home string before starting the request.
        lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.home));
        setToolbar();
        setClickListener();
        // Passes the current time in milliseconds and this activity to the request.
        HomeApiCalls.getPrimeGroup(System.currentTimeMillis(), this);
    }

    // A null response or null data changes nothing, so every card keeps its layout default
    // visibility. Otherwise each of the four lists is checked on its own: a null or empty list
    // hides its card and a non-empty one is shown by its setter, which sets the card to VISIBLE
    // itself.
    public void setPrimeGroupResponse(PrimeGroupResponse primeGroupResponse) {
        if(primeGroupResponse !=null && primeGroupResponse.getData() !=null ){
            if(primeGroupResponse.getData().getPersonlaity() !=null && !primeGroupResponse.getData().getPersonlaity().isEmpty() ){
                setPersonalitiesResponse(primeGroupResponse.getData().getPersonlaity());
            } else {
                personalitiesView.setVisibility(View.GONE);
            }
            if(primeGroupResponse.getData().getWord_today() !=null && !primeGroupResponse.getData().getWord_today().isEmpty() ){
                setWordTodayResponse(primeGroupResponse.getData().getWord_today());
            } else {
                wordTodayView.setVisibility(View.GONE);
            }
            if(primeGroupResponse.getData().getThought_of_day() !=null && !primeGroupResponse.getData().getThought_of_day().isEmpty() ){
                setThoughtResponse(primeGroupResponse.getData().getThought_of_day());
            } else {
                thoughtForDayView.setVisibility(View.GONE);
            }
            if(primeGroupResponse.getData().getObserved_today() !=null && !primeGroupResponse.getData().getObserved_today().isEmpty() ){
                setObservedTodayResponse(primeGroupResponse.getData().getObserved_today());
            } else {
                observedTodayView.setVisibility(View.GONE);
            }
        }
    }

    // Each call builds a new horizontal layout manager and adapter over the given list. Nested
    // scrolling is turned off so this RecyclerView does not pass scroll gestures to a
    // nested-scrolling parent.
    public void setObservedTodayResponse(List<ObservedToday> observedTodays) {
        observedTodayView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        observedTodayHomeList.setLayoutManager(linearLayoutManager);
        observedTodayHomeList.setNestedScrollingEnabled(false);
        ObservedTodayAdapter observedTodayAdapter= new ObservedTodayAdapter(this, observedTodays);
        observedTodayHomeList.setAdapter(observedTodayAdapter);
    }

    // Same horizontal setup as the observed-today list, using PersonalitiesAdapter.
    public void setPersonalitiesResponse(List<Personality> personaliies) {
        personalitiesView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        personalitiesHomeList.setLayoutManager(linearLayoutManager);
        personalitiesHomeList.setNestedScrollingEnabled(false);
        PersonalitiesAdapter personalitiesAdapter = new PersonalitiesAdapter(this, personaliies);
        personalitiesHomeList.setAdapter(personalitiesAdapter);
    }

    // Reads only element 0, which setPrimeGroupResponse has checked to exist. The word and its
    // type are each passed through fromHtml and joined as "word ( type)", so "serene" and "adj"
    // give "serene ( adj)".
    public void setWordTodayResponse(List<WordToday> wordTodays) {
        wordTodayView.setVisibility(View.VISIBLE);
        wordTodayWord.setText(LGTools.fromHtml(wordTodays.get(0).getWord())+" ( "+LGTools.fromHtml(wordTodays.get(0).getWordtype())+")");
        wordTodayWordDefinition.setText(LGTools.fromHtml(wordTodays.get(0).getDefinition()));
        // A tap opens the word-of-the-day details screen with the same first item under the
        // "WordTodayItem" key, but only when checkInternetStatus reports a connection; otherwise
        // the tap does nothing.
        wordTodayView.setOnClickListener(view -> {
            if (LGTools.checkInternetStatus()) {
                Intent intent = new Intent(this, WordTodayDetailsActivity_.class);
                intent.putExtra("WordTodayItem", wordTodays.get(0));
                startActivity(intent);
            } else {
                return;
            }
        });
    }

    // Uses only the first thought. "- " is prepended before fromHtml, so author "Seneca" is shown
    // as "- Seneca".
    public void setThoughtResponse(List<Thought> thoughts) {
        thoughtForDayView.setVisibility(View.VISIBLE);
        thoughtForDayQuote.setText(LGTools.fromHtml(thoughts.get(0).getQuote()));
        thoughtForDayAuthur.setText(LGTools.fromHtml("- "+thoughts.get(0).getAuthor()));
    }

    private void setClickListener() {
    }

    // Same toolbar setup as the other detail screens, with the fixed localized prime title in the
    // custom title view.
    private void setToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        toolBarTitle.setText(getResources().getString(R.string.prime));
    }

    // The up arrow logs an event with an empty label and then closes through onBackPressed, which
    // finishes without calling super.
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, "");
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
