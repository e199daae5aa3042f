/*
 * Wraps a single flag, which stays false unless enable is called, into a continue viewing mode
 * value when built.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.external.model.EPubReaderContinueViewingMode

class EPubReaderContinueViewingModeBuilder {
    private var enabled: Boolean = false

    internal fun build() =
        EPubReaderContinueViewingMode(
            enable = enabled,
        )

    fun enable(block: () -> Boolean) {
        enabled = block()
    }
}
