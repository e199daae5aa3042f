/*
 * Renders a VideoTimeBar into a bitmap after one progress update and samples pixel colours to
 * check that the played, buffered and unplayed stretches use their own colours in that order.
 */
package com.naver.ads.video.player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoProgressUpdate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoTimeBarTest {

    @Test
    fun bufferedAheadOfPlayedShowsBufferedColour() {
        val bar = VideoTimeBar(RuntimeEnvironment.getApplication())
        bar.setPlayedColor(Color.RED)
        bar.setBufferedColor(Color.GREEN)
        bar.setUnplayedColor(Color.BLUE)
        // Laying out directly at 100 by 10 gives the bar its width without a measure pass.
        bar.layout(0, 0, 100, 10)
        bar.update(VideoAdState.STATE_PLAYING, VideoProgressUpdate(25_000L, 50_000L, 100_000L), false)
        val bitmap = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)
        bar.draw(Canvas(bitmap))
        val y = 5
        // Columns 10, 40 and 80 fall before 25, between 25 and 50, and past 50 of the 100-pixel
        // width, matching the values 25 000, 50 000 and 100 000.
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), listOf(10, 40, 80).map { bitmap.getPixel(it, y) })
    }
}
