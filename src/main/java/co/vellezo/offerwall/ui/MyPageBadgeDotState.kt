/*
 * Holds one shared badge count, starting at 0, that collectors observe as a read-only StateFlow.
 */
package co.vellezo.offerwall.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal object MyPageBadgeDotState {

    private val count = MutableStateFlow(0)
    val state: StateFlow<Int> = count.asStateFlow()

    /**
     * Replaces the current value; setting the same number again does not notify collectors.
     */
    fun setCount(size: Int) {
        count.value = size
    }
}
