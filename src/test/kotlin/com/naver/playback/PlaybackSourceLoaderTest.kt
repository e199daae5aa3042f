/*
 * Checks that a PlaybackSourceLoader load which is canceled while loadPlaybackSource is running
 * reports nothing to its listener. An anonymous loader blocks on latches, so the test can cancel
 * it mid-run and then let it return.
 */
package com.naver.playback

import com.naver.playback.exception.PlaybackException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlaybackSourceLoaderTest {

    /** A load canceled while it runs delivers nothing, even when it then succeeds. */
    @Test
    fun loadCanceledWhileRunningDeliversNothing() {
        // running signals that loadPlaybackSource has started. release holds the load until cancel
        // has been called. finished signals that the load has returned.
        val running = CountDownLatch(1)
        val release = CountDownLatch(1)
        val finished = CountDownLatch(1)
        val loader = object : PlaybackSourceLoader() {
            override fun loadPlaybackSource(): PlaybackSource? {
                running.countDown()
                release.await(5, TimeUnit.SECONDS)
                finished.countDown()
                return null
            }

            override fun isOnlyAvailableOnline() = false
        }
        val delivered = mutableListOf<String>()
        loader.prepareAsync(object : PlaybackSourceLoader.OnTrackLoadListener {
            override fun onLoadComplete(playbackSource: PlaybackSource?) { delivered += "complete" }
            override fun onLoadError(playbackError: PlaybackException?) { delivered += "error" }
        })
        running.await(5, TimeUnit.SECONDS)
        // Because the test waited on running first, cancel lands while the load is inside
        // loadPlaybackSource, not before it starts.
        loader.cancel()
        release.countDown()
        finished.await(5, TimeUnit.SECONDS)
        // finished only shows that loadPlaybackSource returned. The pause gives any delivery made
        // after that return time to reach the listener. The listener records both callbacks, so
        // either the complete path or the error path would fail the test.
        Thread.sleep(200)
        assertEquals(emptyList<String>(), delivered)
    }
}
