/*
 * Checks under Robolectric that calling setEnable(true) and then setEnable(false) leaves the view
 * not clickable, so the off call clears what the earlier on call set.
 */
package com.cymenix.android.epubreader.internal.core.view.webview

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EPubReaderInterceptClickViewTest {

    @Test
    fun setEnableFalseStopsTakingTaps() {
        val view = EPubReaderInterceptClickView(RuntimeEnvironment.getApplication())
        view.setEnable(true)
        view.setEnable(false)
        assertFalse(view.isClickable)
    }
}
