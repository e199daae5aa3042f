package com.naver.ads.video.player

import com.naver.ads.video.VideoProgressUpdate

/**
 * Provides the progress of the content video, for ads placed inside it.
 */
public fun interface ContentProgressProvider {
    public fun getContentProgress(): VideoProgressUpdate
}
