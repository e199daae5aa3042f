/*
 * Checks that a new DynamicAutoPlayBehavior accepts a callback and then removes it. There is no
 * assertion, so the test passes as long as both calls complete without throwing.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.internal.GfpNativeVideoOptions.DynamicAutoPlayBehavior
import com.naver.gfpsdk.internal.GfpNativeVideoOptions.ResolvedAutoPlayBehavior
import org.junit.Test

class GfpNativeVideoOptionsTest {

    /** A new dynamic behavior takes a callback and drops it again. */
    @Test
    fun dynamicAutoPlayBehaviorAddsAndRemovesCallbacks() {
        val behavior = DynamicAutoPlayBehavior()
        val callback = object : DynamicAutoPlayBehavior.OnChangeAutoPlayBehaviorCallback {
            override fun onChangeAutoPlayBehavior(old: ResolvedAutoPlayBehavior, new: ResolvedAutoPlayBehavior) {}
        }
        behavior.addCallback(callback)
        behavior.removeCallback(callback)
    }
}
