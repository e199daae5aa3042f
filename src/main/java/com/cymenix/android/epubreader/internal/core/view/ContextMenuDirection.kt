package com.cymenix.android.epubreader.internal.core.view

/**
 * Where the context menu sits relative to the selection: below it, above it, or over its middle.
 * ContextMenuView draws its anchor on top for BOTTOM and CENTER, at the bottom for TOP.
 */
internal enum class ContextMenuDirection {
    TOP,
    BOTTOM,
    CENTER,
}
