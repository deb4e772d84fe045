/*
 * Binds a list of Personality records to RecyclerView rows, showing each person's name and image
 * and opening a details screen when a row is tapped. onCreateViewHolder inflates the row layout,
 * onBindViewHolder fills the row from the list entry at that position and attaches its click
 * listener, and getItemCount gives the row count. The given activity is both the context for the
 * details Intent and the caller of startActivity. The constructor stores the list reference it is
 * given, so the adapter reads that same list on every bind.
 */
package ins.learnerguru.in.adapters.personality;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.PersonalityDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Personality;

import java.util.List;

public class PersonalitiesAdapter extends RecyclerView.Adapter<PersonalitiesViewHolder> {

    private static final String TAG = PersonalitiesAdapter.class.getName();

    private Activity activity;
    private List<Personality> personalities;

    public PersonalitiesAdapter(Activity activity, List<Personality> personalities) {
        this.activity = activity;
        this.personalities = personalities;
    }

    @NonNull
    @Override
    public PersonalitiesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_personality, parent, false);
        return new PersonalitiesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalitiesViewHolder holder, int position) {
        // Any exception thrown while reading the entry or filling the views is printed and
        // swallowed, so a failed bind leaves the row with whatever the recycled holder last
        // showed.
        try {
            Personality personality = personalities.get(position);
            holder.personName.setText(personality.getPerson_name());
            BaseActivity.setImageFromUrl(personality.getImage(), holder.personImage);
            setClickListener(holder, personality);

        } catch (Exception e) { e.printStackTrace(); }
    }

    private void setClickListener(PersonalitiesViewHolder holder, Personality personality) {
        // The lambda captures this row's personality, so each rebind of a recycled holder replaces
        // the listener with one for the new entry. When the connectivity check returns false the
        // tap does nothing. Otherwise the Personality is sent under the "PersonalityItem" extra,
        // so it must be Parcelable or Serializable.
        holder.personItem.setOnClickListener(view -> {
            if (!LGTools.checkInternetStatus()) return;
            Intent intent = new Intent(activity, PersonalityDetailsActivity_.class);
            intent.putExtra("PersonalityItem", personality);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so no bind is ever attempted against a null
        // list.
        return (personalities != null && !personalities.isEmpty()) ? personalities.size() : 0;
    }
}
