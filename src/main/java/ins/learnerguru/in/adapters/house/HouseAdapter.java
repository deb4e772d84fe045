/*
 * Binds House records into RecyclerView rows showing an image, a title, an optional description
 * and two buttons. onCreateViewHolder inflates adapter_house into a HouseViewHolder, and
 * onBindViewHolder fills it. It shows the send button only when the current user has the house
 * message permission, and attaches handlers that capture that row's House. The details button
 * opens HouseDetailsActivity_ with the House as the "houseItem" extra. The send button first
 * writes shared state into LGConstants and a preference, then opens AddDiaryMsgActivity_.
 */
package ins.learnerguru.in.adapters.house;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.clubs.HouseDetailsActivity_;
import ins.learnerguru.in.activity.diary.AddDiaryMsgActivity_;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.enums.EPermissions;
import ins.learnerguru.in.enums.ESendTypeName;
import ins.learnerguru.in.enums.EUserType;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.House;
import ins.learnerguru.in.utils.LGPermissionUtils;
import ins.learnerguru.in.utils.LGSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class HouseAdapter extends RecyclerView.Adapter<HouseViewHolder> {
    private static final String TAG = HouseAdapter.class.getName();
    private Activity activity;
    private List<House> houseList;

    public HouseAdapter(Activity activity, List<House> houseList) {
        this.activity = activity;
        this.houseList = houseList;
    }

    @NonNull
    @Override
    public HouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_house, parent, false);
        return new HouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HouseViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so one bad item does not crash the
        // list, though the row may keep values from the item it showed before being recycled.
        try {
            House item = houseList.get(position);
            String houseTitle = item.getTitle();
            String houseDesc = item.getDescription();
            String imageUrl = item.getImage_url();
            BaseActivity.setImageFromUrl(imageUrl, holder.userImg);
            holder.houseTitle.setText(houseTitle);

            // Hide the description when it is missing or just repeats the title
            if (houseDesc == null || houseDesc.isEmpty() || houseDesc.equalsIgnoreCase("null") ||
                    LGTools.fromHtml(houseDesc).toString().equals(item.getTitle())) {
                // Visibility is set in both branches because rows are recycled: a row hidden for
                // one house must be shown again for the next. The "null" text check ignores case,
                // but the comparison with the title does not.
                holder.houseDescription.setVisibility(View.GONE);
            } else {
                holder.houseDescription.setVisibility(View.VISIBLE);
                holder.houseDescription.setText(LGTools.fromHtml(houseDesc));
            }

            setPermission(holder);
            setClickListener(holder, item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on every bind and reads LGConstants.newActiveUser at that moment, then sets the button
     * to VISIBLE or GONE.
     */
    private void setPermission(HouseViewHolder holder) {
        boolean hasPermission = LGPermissionUtils.getInstance().hasPermission(LGConstants.newActiveUser.getUser_id(), EPermissions.SEND_HOUSE_MESSAGE.getCode());
        if (hasPermission)
            holder.sendMsgBtn.setVisibility(View.VISIBLE);
        else
            holder.sendMsgBtn.setVisibility(View.GONE);
    }

    private void setClickListener(HouseViewHolder holder, House item) {
        holder.viewDetailsBtn.setOnClickListener(v -> {
            // With no connection the tap does nothing, and the same check guards the send button.
            if (!LGTools.checkInternetStatus())
                return;
            Intent intent = new Intent(activity, HouseDetailsActivity_.class);
            intent.putExtra("houseItem", item);
            activity.startActivity(intent);
        });

        holder.sendMsgBtn.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus())
                return;
            // The preference, diaryHouse, and addDiary's student-only user type list and display
            // message are all set before startActivity. So they already hold this house when the
            // next screen starts.
            LGSharedPreferences.saveString("SelectedUsersView", ESendTypeName.HOUSE.getCode());
            LGConstants.diaryHouse = item;
            ArrayList<Integer> allowUserType = new ArrayList<>();
            allowUserType.add(EUserType.USER_TYPE_STUDENT.getCode());
            LGConstants.addDiary.setUser_type_list(allowUserType);
            LGConstants.addDiary.setDisplayMessage(activity.getResources().getString(R.string.houses));
            Intent intent = new Intent(activity, AddDiaryMsgActivity_.class);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, otherwise the list size; for three houses it returns 3.
        return houseList != null && !houseList.isEmpty() ? houseList.size() : 0;
    }
}
