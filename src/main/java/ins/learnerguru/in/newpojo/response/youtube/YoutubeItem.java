/*
 * Mirrors only the path inside a playlist item that leads to a title, a default thumbnail URL and
 * a video id; Gson skips any other keys. The nested classes are static, so Gson can build them
 * without an outer instance.
 */
package ins.learnerguru.in.newpojo.response.youtube;

import com.google.gson.annotations.SerializedName;

/**
 * One playlist item: snippet.title, snippet.thumbnails.default.url and snippet.resourceId.videoId.
 */
public class YoutubeItem {

    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Snippet {
        private String title;
        private Thumbnails thumbnails;
        private ResourceId resourceId;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    public static class Thumbnails {
        // "default" is a Java keyword, so the key is named here.
        @SerializedName("default")
        private Thumbnail defaultThumbnail;

        /**
         * Callers reach the URL through getUrl on this result; any level may be null if its key is
         * absent.
         */
        public Thumbnail getDefault() {
            return defaultThumbnail;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ResourceId {
        /**
         * Sits under resourceId, not at the item's top level, so reading it goes through snippet
         * and then resourceId.
         */
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}
