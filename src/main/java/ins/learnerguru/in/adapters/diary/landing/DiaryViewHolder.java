/*
 * Holds the views of one diary row, looked up once per inflated row so that each bind can reuse
 * them. The fields are package-private and are read directly by DiaryAdapter.
 */
package ins.learnerguru.in.adapters.diary.landing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;

class DiaryViewHolder extends RecyclerView.ViewHolder {

  //region ViewGroup's
  TextView title, userIconText, dateDay, dateMonthYear;
  LinearLayout childView,linearItemView;

  //endregion

  //region Local varibale
  ImageView userImg;
  //endregion

  public DiaryViewHolder(View view) {
    super(view);

    title = (TextView) view.findViewById(R.id.title);
    childView = (LinearLayout) view.findViewById(R.id.childView);
    // No cast is needed because findViewById infers its return type from the assignment.
    linearItemView= view.findViewById(R.id.linearItemView);
    userImg = (ImageView) view.findViewById(R.id.userImg);
    userIconText = (TextView) view.findViewById(R.id.userIconText);
    dateDay = (TextView) view.findViewById(R.id.dateDay);
    dateMonthYear = (TextView) view.findViewById(R.id.dateMonthYear);
  }
}
