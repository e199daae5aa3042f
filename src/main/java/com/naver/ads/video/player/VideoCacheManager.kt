/*
 * Exposes cache-size setting; the instance comes from the first VideoPlayerProvider and may be
 * null.
 */
package com.naver.ads.video.player

import com.naver.ads.video.player.provider.VideoPlayerProvider

interface VideoCacheManager {

    fun setCacheSizeMb(cacheSizeMb: Int)

    companion object {
        @JvmStatic
        val instance: VideoCacheManager?
            get() = VideoPlayerProvider.first.getCacheManager()
    }

}
