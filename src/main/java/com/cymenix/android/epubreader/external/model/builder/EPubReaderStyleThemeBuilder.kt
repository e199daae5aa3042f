/*
 * Builds an EPubReaderStyle.Theme from color strings and a force-apply flag, each with a default
 * when its setter is never called. Colors are kept as plain strings and are not parsed or
 * validated here. Each setter overwrites its field, and build passes the current values through
 * unchanged.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

class EPubReaderStyleThemeBuilder {
    companion object

    /**
     * Default colors are hex strings; replacements are stored exactly as given, in any format.
     */
    private var backgroundColor: String = "#ffffff"
    private var foregroundColor: String = "#212121"
    private var forceApplyFlag: Boolean = true
    private var contextMenuColorValue: String = "#2c2c2c"
    private var contextMenuTextColorValue: String = "#ffffff"
    private var contextMenuDividerColorValue: String = "#ffffff"

    // region: Setters
    fun background(lambda: () -> String) {
        backgroundColor = lambda.invoke()
    }

    fun foreground(lambda: () -> String) {
        foregroundColor = lambda.invoke()
    }

    fun forceApply(lambda: () -> Boolean) {
        forceApplyFlag = lambda.invoke()
    }

    fun contextMenuColor(lambda: () -> String) {
        contextMenuColorValue = lambda.invoke()
    }

    fun contextMenuTextColor(lambda: () -> String) {
        contextMenuTextColorValue = lambda.invoke()
    }

    fun contextMenuDividerColor(lambda: () -> String) {
        contextMenuDividerColorValue = lambda.invoke()
    }
    // endregion

    // region: Build
    internal fun build(): EPubReaderStyle.Theme {
        // Positional order is background, force flag, foreground, then the three context-menu
        // colors. This differs from the field order, so swapping arguments would still compile.
        return EPubReaderStyle.Theme(
            backgroundColor,
            forceApplyFlag,
            foregroundColor,
            contextMenuColorValue,
            contextMenuTextColorValue,
            contextMenuDividerColorValue,
        )
    }
    // endregion
}
