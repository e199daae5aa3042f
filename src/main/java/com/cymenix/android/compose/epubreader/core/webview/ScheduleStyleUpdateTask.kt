/*
 * Applies a style config to the view through its bridge after waiting, and skips the call when
 * that config is already applied unless forced.
 */
package com.cymenix.android.compose.epubreader.core.webview

import com.cymenix.android.compose.epubreader.core.EPubStyleConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

internal class ScheduleStyleUpdateTask(
    private val immediate: Boolean,
    private val delayMillis: Long,
    private val view: EPubWebView,
    private val defaultConfig: EPubStyleConfig,
    private val force: Boolean,
    private val cfi: String,
) {
    suspend fun execute() {
        // An immediate task only yields to other coroutines, while any other task waits
        // delayMillis first.
        if (immediate) {
            yield()
        } else {
            delay(delayMillis)
        }

        // The pending config is read after the wait, and defaultConfig is used only when nothing
        // is pending.
        val target = view.getPendingStyleConfig() ?: defaultConfig
        // Without force, an equal config already applied means no bridge call is made.
        if (!force && view.getAppliedStyleConfig() == target) {
            return
        }

        // The applied config is recorded before the style is sent along with cfi.
        view.setAppliedStyleConfig(target)
        view.bridgeOf().applyStyle(target, cfi)
    }
}
