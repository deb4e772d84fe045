/*
 * Plays one YouTube video full screen. init logs an analytics event and starts initializing the
 * player view with the key from LGConstants, with this activity as the listener. On success the
 * video id is taken from the intent link and loaded. On failure the result is shown as a toast and
 * the activity closes.
 */
package ins.learnerguru.in.activity;

import android.net.Uri;
import android.view.Window;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import ins.learnerguru.in.R;
import ins.learnerguru.in.constants.LGConstants;
import ins.learnerguru.in.libraries.tools.AnalyticsTools;
import ins.learnerguru.in.libraries.tools.LGTools;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Plays, full screen, the YouTube video of a video room; VideoRoomAdapter passes its link in the
 * "web_url" extra.
 */
@EActivity(R.layout.activity_youtube_video_player)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class YoutubeVideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    // Both fields are filled before init runs, since init is the @AfterViews hook.
    @ViewById(R.id.youtubeview)
    YouTubePlayerView youTubePlayerView;
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.play_video));
        youTubePlayerView.initialize(LGConstants.youtube_key, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player goes on with the video it already has.
        if (!wasRestored) {
            player.loadVideo(getVideoId(getIntent().getStringExtra("web_url")));
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // With no player to show, the activity closes after the message.
        LGTools.showToast(result.toString());
        finish();
    }

    // Takes a watch?v= link, a youtu.be/ or embed/ link, or a bare video id.
    static String getVideoId(String url) {
        // Null in gives null out; trim drops stray spaces before parsing.
        if (url == null) return null;
        Uri uri = Uri.parse(url.trim());
        // Opaque URIs skip the query lookup, which Uri does not support on them. Example: a watch
        // link whose query holds v=abc12 yields abc12. A short link ending in /abc12 has no v, so
        // its last path segment abc12 is taken. A bare abc12 parses as a relative path whose one
        // segment is itself.
        String id = uri.isHierarchical() ? uri.getQueryParameter("v") : null;
        return id != null ? id : uri.getLastPathSegment();
    }
}
