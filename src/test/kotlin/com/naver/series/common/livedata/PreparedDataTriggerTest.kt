/*
 * Checks that a PreparedDataTrigger built over one LiveData fires once when first observed, and
 * that force() called from a background thread fires it again.
 */
package com.naver.series.common.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PreparedDataTriggerTest {
    @Test
    fun forceFromABackgroundThreadFiresOnTheMainThread() {
        val trigger = PreparedDataTrigger.sources(MutableLiveData(1))
        var fired = 0
        trigger.observeForever { fired++ }
        assertEquals(1, fired)
        // get() waits until force() has finished on the worker. Idling the main looper then runs
        // whatever force() posted there before the count is checked.
        Executors.newSingleThreadExecutor().submit { trigger.force() }.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fired)
    }
}
