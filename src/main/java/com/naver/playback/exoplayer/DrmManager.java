/*
 * Bundles an ExoPlayer DrmSessionManager with an optional callback for playback errors; both are
 * stored as given and never replaced.
 */
package com.naver.playback.exoplayer;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public class DrmManager {

    private final DrmSessionManager drmSessionManager;
    private final PlaybackErrorCallback playbackErrorCallback;

    public interface PlaybackErrorCallback {
        void onPlaybackError(Exception e);
    }

    public DrmManager(DrmSessionManager drmSessionManager, PlaybackErrorCallback playbackErrorCallback) {
        this.drmSessionManager = drmSessionManager;
        this.playbackErrorCallback = playbackErrorCallback;
    }

    public DrmSessionManager getDrmSessionManager() {
        return drmSessionManager;
    }

    /**
     * Forwards the error to the callback when one was supplied; with a null callback the error is
     * silently dropped.
     */
    public void onPlaybackError(Exception e) {
        if (playbackErrorCallback != null) {
            playbackErrorCallback.onPlaybackError(e);
        }
    }
}
