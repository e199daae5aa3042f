package com.naver.ads.video.player.provider

import com.naver.ads.NasLogger

/**
 * An iterator implementation that provides fail-safe behavior when obtaining the next element.
 * The fail-safe behavior ensures that exceptions thrown during the retrieval of the next element are caught and logged,
 * returning null instead of throwing the exception.
 *
 * @param T The type of elements iterated by this iterator.
 * @param unsafe An unsafe iterator to be wrapped by fail-safe behavior.
 *
 * @constructor Creates a new FailSafeIterator instance with the provided unsafe iterator.
 */
internal class FailSafeIterator<T>(
    unsafe: Iterator<T>
) : Iterator<T?> {

    private val source = unsafe

    /**
     * This call is not guarded, so failures from the source's hasNext still propagate.
     */
    override fun hasNext(): Boolean {
        return source.hasNext()
    }

    /**
     * A failure to produce an element is logged and yields null, so iteration can go on to later
     * elements. Callers must filter out the nulls.
     */
    override fun next(): T? {
        return runCatching { source.next() }
            .onFailure {
                NasLogger.w(
                    "VideoPlayerProvider",
                    "failed to create provider. error=%s",
                    it
                )
            }
            .getOrNull()
    }

}
