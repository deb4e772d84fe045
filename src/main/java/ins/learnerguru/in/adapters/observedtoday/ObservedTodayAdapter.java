/*
 * Shows ObservedToday items in a RecyclerView, one adapter_observed_today row per item, each with
 * its title and an image loaded from its URL. Tapping a row opens ObservedTodayDetailsActivity_
 * with the tapped item attached as an extra, but only when LGTools reports internet access.
 */
package ins.learnerguru.in.adapters.observedtoday;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.ObservedTodayDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.ObservedToday;

import java.util.List;

public class ObservedTodayAdapter extends RecyclerView.Adapter<ObservedTodayViewHolder> {

    private static final String TAG = ObservedTodayAdapter.class.getCanonicalName();

    private Activity activity;
    /**
     * Kept as passed in. A null or empty list gives zero rows.
     */
    private List<ObservedToday> observedTodays;

    public ObservedTodayAdapter(Activity activity, List<ObservedToday> observedTodays) {
        this.activity = activity;
        this.observedTodays = observedTodays;
    }

    @NonNull
    @Override
    public ObservedTodayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_observed_today, parent, false);
        return new ObservedTodayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ObservedTodayViewHolder holder, int position) {
        // Any exception while binding, such as a null entry in the list, is printed, and the row
        // keeps whatever was bound before it.
        try {
            ObservedToday observedToday = observedTodays.get(position);
            holder.eventTitle.setText(observedToday.getTitle());
            BaseActivity.setImageFromUrl(observedToday.getImage_url(),holder.eventImage);

            setClickListener(holder, observedToday);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(ObservedTodayViewHolder holder, ObservedToday observedToday) {
        // The listener is set again on every bind, so a recycled row always opens the item it
        // shows now.
        holder.eventItem.setOnClickListener(view -> {
            // With no internet the tap does nothing.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(this.activity, ObservedTodayDetailsActivity_.class);
            String str = "ObservedTodayItem";
            // The details screen must read the item back under the same "ObservedTodayItem" key.
            // putExtra accepts the item only as a Serializable or Parcelable.
            intent.putExtra(str, observedToday);
            this.activity.startActivity(intent);
            return;
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so the RecyclerView shows no rows.
        return observedTodays != null && !observedTodays.isEmpty() ? observedTodays.size() : 0;
    }
}
