/*
 * Shows a list of VideoRoom entries as cards, each with an image, a heading and the room title,
 * and opens the video player activity when a card is tapped. onCreateViewHolder inflates the row
 * layout into a VideoRoomViewHolder. onBindViewHolder fills that holder from the list entry at the
 * given position and attaches a click listener. A tap passes the entry's video URL to the player
 * under the "web_url" extra.
 */
package ins.learnerguru.in.adapters.videoroom;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.activity.BaseActivity;
import ins.learnerguru.in.activity.YoutubeVideoPlayerActivity_;
import ins.learnerguru.in.libraries.tools.LGTools;
import ins.learnerguru.in.newpojo.response.CommonResponse.VideoRoom;
import ins.learnerguru.in.utils.LGValidationUtils;

import java.util.List;

public class VideoRoomAdapter extends RecyclerView.Adapter<VideoRoomViewHolder> {
    private static final String TAG = VideoRoomAdapter.class.getName();
    private Activity activity;
    /**
     * Kept as the same list object passed to the constructor. getItemCount reports 0 when it is
     * null or empty, so no row is bound in that case.
     */
    private List<VideoRoom> videoRoomList;

    public VideoRoomAdapter(Activity activity, List<VideoRoom> videoRoomList) {
        this.activity = activity;
        this.videoRoomList = videoRoomList;
    }

    @NonNull
    @Override
    public VideoRoomViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_room, parent, false);
        return new VideoRoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoRoomViewHolder holder, final int position) {
        // An exception while binding is printed and the rest of the binding is skipped. The row
        // may then keep the text, image or listener from the entry it showed before.
        try {
            VideoRoom videoRoom = videoRoomList.get(position);
            // The heading and the image use the same order: subject first, then grade, then
            // department. An entry with a grade but no subject shows the grade's name and
            // image_url. With none of the three, both stay empty strings.
            String subjectName = "";
            if(videoRoom.getSubjects() !=null ) {
                subjectName = videoRoom.getSubjects().getName();
            }
            else if ( videoRoom.getGrades() !=null ) {
                subjectName = videoRoom.getGrades().getName();
            }
            else if( videoRoom.getDepartments() !=null ) {
                subjectName = videoRoom.getDepartments().getName();
            }
            String image = "";
            if(videoRoom.getSubjects() !=null ) {
                image = videoRoom.getSubjects().getImage();
            }
            else if ( videoRoom.getGrades() !=null ) {
                image = videoRoom.getGrades().getImage_url();
            }
            else if( videoRoom.getDepartments() !=null ) {
                image = videoRoom.getDepartments().getDepartment_image();
            }
            BaseActivity.setImageFromUrl(image, holder.subjectImage);
            holder.subjectTitle.setText(LGValidationUtils.checkNullEmpty(subjectName));
            holder.subjectTopic.setText(LGValidationUtils.checkNullEmpty(videoRoom.getTitle()));
            setClickListener(holder, videoRoom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setClickListener(final VideoRoomViewHolder holder, final VideoRoom videoRoom) {
        holder.liveRoomItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No intent is started when the connectivity check fails.
                if(!LGTools.checkInternetStatus()) return;
                Intent intent = new Intent(activity, YoutubeVideoPlayerActivity_.class);
                intent.putExtra("web_url", videoRoom.getVideo_url());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoRoomList != null && !videoRoomList.isEmpty() ? videoRoomList.size() : 0;
    }
}
