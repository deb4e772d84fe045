// Stand-in for the YouTube Android Player API's YouTubePlayer (not served by any registry here):
// plays nothing, records the video it was asked to load.
package com.google.android.youtube.player;

public class YouTubePlayer {
    private String videoId;

    public interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    public void loadVideo(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
