package com.google.android.gms.cast;

/**
 * Stand-in for Play services' MediaInfo: a media item for the receiver to load, named by its
 * content id, with its metadata. As the real builder does, build() refuses an item without a
 * content type or stream type.
 */
public final class MediaInfo {
    /** A stream the receiver buffers, such as a song file. */
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private final MediaMetadata metadata;

    private MediaInfo(String contentId, MediaMetadata metadata) {
        this.contentId = contentId;
        this.metadata = metadata;
    }

    public String getContentId() {
        return contentId;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    /** Stand-in for MediaInfo.Builder. */
    public static final class Builder {
        private final String contentId;
        private String contentType;
        private int streamType = -1;
        private MediaMetadata metadata;

        public Builder(String contentId) {
            if (contentId == null || contentId.isEmpty()) {
                throw new IllegalArgumentException("content ID cannot be null or empty");
            }
            this.contentId = contentId;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            if (contentType == null || contentType.isEmpty()) {
                throw new IllegalArgumentException("content type cannot be null or empty");
            }
            if (streamType == -1) {
                throw new IllegalArgumentException("a valid stream type must be specified");
            }
            return new MediaInfo(contentId, metadata);
        }
    }
}
