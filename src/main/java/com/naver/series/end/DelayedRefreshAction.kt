/*
 * Reloads the fragment's volumes half a second after invocation, in a coroutine cancelled with the
 * fragment's lifecycle.
 */
package com.naver.series.end

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedRefreshAction(private val fragment: NormalContentsEndFragment) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            delay(500)
            fragment.reloadVolumes()
        }
    }
}
