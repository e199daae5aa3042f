package com.naver.ads.video.player

import com.naver.ads.video.VideoProgressUpdate

/**
 * Provides the progress of the current video ad.
 */
public interface AdProgressProvider {
    public val adProgress: VideoProgressUpdate
}
