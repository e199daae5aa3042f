package com.naver.ads.video.player.provider

import android.content.Context
import com.naver.ads.video.player.VideoCacheManager
import com.naver.ads.video.player.VideoPlayer
import java.util.Comparator
import java.util.ServiceLoader
import java.util.TreeSet

/**
 * Interface representing a provider for creating instances of {@link VideoPlayer}.
 * Implementations of this interface provide a convenient way to obtain {@link VideoPlayer}
 * objects and manage video playback operations.
 *
 * @suppress
 */
public interface VideoPlayerProvider : Comparable<VideoPlayerProvider> {

    companion object {
        /**
         * Non-internal providers (sort key -1) come before internal ones (1), and each group is
         * ordered by ascending priority. The TreeSet treats a compare result of 0 as a duplicate.
         * Two providers in the same group with equal priority therefore keep only the first one
         * loaded.
         */
        private val comparator: Comparator<VideoPlayerProvider> =
            compareBy<VideoPlayerProvider> { it.sortKey() }.thenBy { it.priority }

        /**
         * Providers are loaded once, when the companion is initialised, and are not reloaded
         * afterwards.
         */
        private val _providers: TreeSet<VideoPlayerProvider> = loadProviders()

        @JvmStatic
        val providers: Set<VideoPlayerProvider>
            get() = _providers

        /**
         * This throws NoSuchElementException when no provider was loaded.
         */
        @JvmStatic
        val first: VideoPlayerProvider
            get() = _providers.first()

        /**
         * Any provider that fails to load is logged and skipped rather than aborting the whole
         * lookup.
         */
        fun loadProviders(): TreeSet<VideoPlayerProvider> {
            val loader = ServiceLoader.load(VideoPlayerProvider::class.java)
            return FailSafeIterator(loader.iterator())
                .asSequence()
                .filterNotNull()
                .toCollection(TreeSet())
        }

        @JvmStatic
        fun <T : VideoPlayerProvider> getTypeOf(clx: Class<out T>): T? {
            // Returns the lowest-ordered provider of the given type, or null when there is none.
            return providers.filterIsInstance(clx).firstOrNull()
        }
    }

    /**
     * Priority of the engine
     */
    val priority: Int

    val name: String

    /**
     * Compares this provider to another provider.
     * Providers outside the internal package come before internal ones,
     * and providers in the same group are ordered by ascending priority.
     *
     * @param other The other provider to compare with.
     * @return A negative integer if this provider is considered to come before the other provider,
     *         zero if they are considered equal in terms of sorting, or a positive integer if
     *         this provider is considered to come after the other provider.
     */
    override fun compareTo(other: VideoPlayerProvider): Int {
        return comparator.compare(this, other)
    }

    /**
     * Creates an instance of {@link VideoPlayer} using the provided {@link Context}.
     * Internal usage only.
     *
     * @param context The {@link Context} required for creating the video player instance.
     * @return A new instance of {@link VideoPlayer}.
     *
     */
    fun create(context: Context): VideoPlayer

    /**
     * Provides the cache management functionality for storing and retrieving video content.
     * Internal usage only.
     *
     * @return An instance of {@link VideoCacheManager} for managing video caching operations.
     *
     */
    fun getCacheManager(): VideoCacheManager

}
