/*
 * Shows hourly attendance absentees grouped into sections, one per HourlyAttendanceAbsenteesData
 * entry. Each section has its subject, its grade and an optional division, followed by a
 * horizontal list of the absent users. Section rows are bound here, and each bind builds a fresh
 * nested RecyclerView setup whose users are rendered by UserLandingAdapter. The list is kept by
 * reference from the constructor.
 */
package ins.learnerguru.in.adapters.hourlyattendance.absentees;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.adapters.user.UserLandingAdapter;
import ins.learnerguru.in.enums.EGeneralStatus;
import ins.learnerguru.in.newpojo.response.HourlyAttendanceAbsenteesData;
import ins.learnerguru.in.utils.LGStringUtils;

import java.util.List;

public class HourlyAttendanceAbsenteesSectionAdapter extends RecyclerView.Adapter<HourlyAttendanceAbsenteesSectionAdapter.SectionViewHolder> {
    private Activity activity;
    private List<HourlyAttendanceAbsenteesData> sectionModelArrayList;


    public HourlyAttendanceAbsenteesSectionAdapter(Activity activity, List<HourlyAttendanceAbsenteesData> arrayList) {
        this.activity = activity;
        sectionModelArrayList = arrayList;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hourly_absentees_section_layout, parent, false);

        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        // No exception is caught in this bind, so each entry needs a non-null subject and grade,
        // or the bind throws.
        HourlyAttendanceAbsenteesData hourlyAttendanceAbsenteesData = sectionModelArrayList.get(position);
        BaseActivity.setImageFromUrl(hourlyAttendanceAbsenteesData.getSubject().getImage(), holder.subjectImage);
        holder.subjectName.setText(hourlyAttendanceAbsenteesData.getSubject().getName());
        holder.gradeName.setText(hourlyAttendanceAbsenteesData.getGrade().getName());

        // The division is shown only when it is present and the grade's show-division flag equals
        // the YES code; the else branch hides it again on a recycled row that had shown it.
        if (hourlyAttendanceAbsenteesData.getDivision() != null && hourlyAttendanceAbsenteesData.getGrade().getShow_division() == EGeneralStatus.YES.getCode()) {
            LGStringUtils.checkAndsetView(holder.divisionName,hourlyAttendanceAbsenteesData.getDivision().getDivision_name());
            holder.divisionName.setVisibility(View.VISIBLE);

        } else {
            holder.divisionName.setVisibility(View.GONE);
        }
        setChildLayoutView(holder, hourlyAttendanceAbsenteesData);
    }

    /**
     * Rebuilds the nested list on every bind with a new horizontal LinearLayoutManager and a new
     * UserLandingAdapter over the entry's users, so nothing from a recycled row's inner list
     * carries over.
     */
    private void setChildLayoutView(SectionViewHolder holder, HourlyAttendanceAbsenteesData hourlyAttendanceAbsenteesData) {
        // Disabling nested scrolling keeps the inner horizontal list out of the outer list's
        // nested scrolling, so vertical scrolling stays with the parent.
        holder.itemRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.itemRecyclerView.setLayoutManager(linearLayoutManager);
        // Clears any fling listener left on the recycled view before the new adapter is attached.
        holder.itemRecyclerView.setOnFlingListener(null);
        UserLandingAdapter absenteesAdapter = new UserLandingAdapter(activity, hourlyAttendanceAbsenteesData.getUsers());
        holder.itemRecyclerView.setAdapter(absenteesAdapter);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; an empty one gives no sections.
        return sectionModelArrayList.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView subjectName, gradeName, divisionName;
        private ImageView subjectImage;
        private RecyclerView itemRecyclerView;

        public SectionViewHolder(View view) {
            super(view);

            subjectName = view.findViewById(R.id.subjectName);
            subjectImage = view.findViewById(R.id.subjectImage);
            gradeName = view.findViewById(R.id.gradeName);
            divisionName = view.findViewById(R.id.divisionName);
            itemRecyclerView = view.findViewById(R.id.item_recycler_view);
        }
    }
}
