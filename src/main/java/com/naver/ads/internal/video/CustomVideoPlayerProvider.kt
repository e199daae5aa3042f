package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.video.player.VideoCacheManager
import com.naver.ads.video.player.VideoPlayer
import com.naver.ads.video.player.provider.VideoPlayerProvider

/**
 * Provides [CustomVideoPlayer]. Registered in META-INF/services; being internal, it comes after any
 * provider an app adds.
 */
internal class CustomVideoPlayerProvider : VideoPlayerProvider {

    override val priority: Int = 0

    override val name: String = "custom"

    override fun create(context: Context): VideoPlayer = CustomVideoPlayer(context)

    override fun getCacheManager(): VideoCacheManager = NoCacheManager

    /** The platform player streams without a disk cache, so there is no size to apply. */
    private object NoCacheManager : VideoCacheManager {
        override fun setCacheSizeMb(cacheSizeMb: Int) = Unit
    }
}
