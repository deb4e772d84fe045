/*
 * Lists a user's qualification entries as tappable cards showing degree, year of completion and
 * major subject. It keeps the user mapping and the qualification list given at construction. Each
 * bind fills the three texts from one entry and sets a click listener on the card. When a
 * connection is available, that listener opens the qualification details screen, carrying the
 * mapping and the entry under fixed extra keys.
 */
package ins.learnerguru.in.adapters.biodata;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.biodata.QualificationDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Qualification;
import ins.learnerguru.in.newpojo.response.CommonResponse.UserMapping;

import java.util.List;

public class QualificationsAdapter extends RecyclerView.Adapter<QualificationsViewHolder> {

    private static final String TAG = QualificationsAdapter.class.getName();

    private Activity activity;
    private UserMapping userMapping;
    private List<Qualification> qualifications;

    public QualificationsAdapter(Activity activity, UserMapping userMapping, List<Qualification> qualifications) {
        this.activity = activity;
        this.qualifications = qualifications;
        this.userMapping = userMapping;
    }

    @NonNull
    @Override
    public QualificationsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_qualifications, viewGroup, false);
        return new QualificationsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QualificationsViewHolder holder, int position) {
        Qualification qualificationItem = this.qualifications.get(position);
        Log.d(TAG, qualificationItem.toString());
        // The listener is attached again on every bind, so a recycled card opens the qualification
        // now at its position rather than an earlier one.
        setClickListener(holder, userMapping, qualificationItem);

        holder.degree.setText(qualificationItem.getDegree());
        holder.year_of_completion.setText(qualificationItem.getYear_of_completion());
        holder.major_subject.setText(qualificationItem.getMajor_subject());
    }

    private void setClickListener(QualificationsViewHolder holder, UserMapping userMapping, Qualification qualificationItem) {
        holder.cardItem.setOnClickListener(view -> {
            // With no connection the tap does nothing.
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, QualificationDetailsActivity_.class);
            // The keys "UserMappingItem" and "QualificationItem" must match the keys the details
            // screen reads back, and both objects must be types an intent extra can carry.
            intent.putExtra("UserMappingItem", userMapping);
            intent.putExtra("QualificationItem", qualificationItem);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (qualifications != null && !qualifications.isEmpty()) ? qualifications.size() : 0;
    }
}
