package com.naver.ads.video.player

import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoProgressUpdate

/**
 * A view updated with the state and progress of the playing video ad.
 */
public interface Updatable {
    public fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean)
}
