/*
 * Shows board entries as cards with a title, a relative modified time and an image. Tapping the
 * image opens a full-size photo popup of the posting user's profile image. Tapping the card opens
 * BoardDetailsActivity_ with the Board passed as an extra. Both taps return without effect when
 * LGTools.checkInternetStatus() reports no connection. Exceptions while binding a row are caught
 * and printed.
 */
package ins.learnerguru.in.adapters.board;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.board.BoardDetailsActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.Board;
import ins.learnerguru.in.utils.LGDateUtils;
import ins.learnerguru.in.utils.PhotoFullPopupWindow;

import java.util.List;

public class BoardAdapter extends RecyclerView.Adapter<BoardViewHolder> {
    private static final String TAG = BoardAdapter.class.getCanonicalName();

    private Activity activity;
    private List<Board> boardList;

    public BoardAdapter(Activity activity, List<Board> boardList) {
        this.activity = activity;
        this.boardList = boardList;
    }


    @NonNull
    @Override
    public BoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_board, parent, false);
        BoardViewHolder vh = new BoardViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final BoardViewHolder holder, int position) {
        try {

            Board board = boardList.get(position);
            // Shows date_modified as a time relative to now instead of a fixed date.
            holder.boardTime.setText(LGDateUtils.getRelativeTime(board.getDate_modified()));
            String profileUrl = board.getImage_url();
            holder.userName.setText(board.getTitle());
            // The row image comes from the board's own image_url, while the popup below uses the
            // board user's profile image.
            BaseActivity.setImageFromUrl(profileUrl, holder.userImg);

            // Listeners are reattached on every bind, and their lambdas capture this Board, so a
            // recycled holder always opens the item it currently shows.
            setClickListener(holder, boardList.get(position));


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setClickListener(final BoardViewHolder holder, Board board) {
        holder.userImg.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            String img = board.getUser().getProfile_image();
            // With no profile image there is nothing to enlarge, so the tap is ignored.
            if (img == null || img.isEmpty()) {
                return;
            }
            new PhotoFullPopupWindow(activity, R.layout.popup_photo_full, v, img, null);
        });


        holder.cardItem.setOnClickListener(v -> {
            if (!LGTools.checkInternetStatus()) {
                return;
            }
            Intent intent = new Intent(activity, BoardDetailsActivity_.class);
            // Board must be Serializable or Parcelable for putExtra to accept it; the details
            // screen reads it under the BoardItem key.
            intent.putExtra("BoardItem", board);
            activity.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // Guards against a null list, which would otherwise throw on size().
        return (boardList != null && !boardList.isEmpty()) ? boardList.size() : 0;
    }
}
