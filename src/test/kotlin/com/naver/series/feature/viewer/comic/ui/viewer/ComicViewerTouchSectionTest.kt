/*
 * Checks how ComicViewerGestureListener maps a confirmed single tap on a 900 by 900 viewer to a
 * GestureDirection, depending on the viewer type and the chosen touch section. The tap helper
 * builds a new listener for each call. Its callback records the direction, width and height are
 * fixed at 900, and the vertical-section flag comes from isVerticalTouchSection.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.view.MotionEvent
import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.model.viewer.comic.ComicViewerTouchSection
import com.naver.series.feature.viewer.comic.ui.widget.ComicViewerGestureListener
import com.naver.series.feature.viewer.comic.ui.widget.GestureDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: the chosen touch section decides which taps on a 900x900 viewer turn pages. */
@RunWith(RobolectricTestRunner::class)
class ComicViewerTouchSectionTest {

    /**
     * Returns the direction reported for one tap at x, y. The !! fails the test if the listener
     * reports no direction.
     */
    private fun tap(type: ComicViewerType, section: ComicViewerTouchSection, x: Float, y: Float): GestureDirection {
        var direction: GestureDirection? = null
        val listener = ComicViewerGestureListener({ direction = it; true }, { 900f }, { 900f }, { isVerticalTouchSection(type, section) })
        // Only onSingleTapConfirmed is called, with an ACTION_UP event at the given point.
        listener.onSingleTapConfirmed(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, x, y, 0))
        return direction!!
    }

    @Test
    fun pagesTurnOnTheSidesOfTheChosenSection() {
        // With the horizontal section on a slide viewer, a tap at x 100 and mid-height is the left
        // edge. A tap near the top at mid-width is the center.
        assertEquals(GestureDirection.PAGE_EDGE_LEFT, tap(ComicViewerType.SLIDE, ComicViewerTouchSection.HORIZONTAL, 100f, 450f))
        assertEquals(GestureDirection.PAGE_EDGE_CENTER, tap(ComicViewerType.SLIDE, ComicViewerTouchSection.HORIZONTAL, 450f, 100f))
        // The vertical section swaps this: the tap near the top at mid-width is the top edge, and
        // the tap on the left at mid-height is the center.
        assertEquals(GestureDirection.PAGE_EDGE_TOP, tap(ComicViewerType.SLIDE, ComicViewerTouchSection.VERTICAL, 450f, 100f))
        assertEquals(GestureDirection.PAGE_EDGE_CENTER, tap(ComicViewerType.SLIDE, ComicViewerTouchSection.VERTICAL, 100f, 450f))
        // On a scroll viewer, the same HORIZONTAL setting gives PAGE_EDGE_BOTTOM for a tap at
        // mid-width and y 800. That is a vertical edge, unlike the left and right edges of the
        // slide viewer's horizontal case.
        assertEquals(GestureDirection.PAGE_EDGE_BOTTOM, tap(ComicViewerType.SCROLL, ComicViewerTouchSection.HORIZONTAL, 450f, 800f))
    }
}
