/*
 * Holds seven read-only Boolean flags as one immutable value with data-class equality and copy;
 * this file reads none of them.
 */
package com.cymenix.android.compose.epubreader.core.webview

internal data class CancelReleaseDispatchContext(
    val shouldMarkRecentReleaseOnCancel: Boolean,
    val isBoundaryAtCancel: Boolean,
    val hasRecentMeaningfulOverScroll: Boolean,
    val hasStrongCancelVelocity: Boolean,
    val hasStrongOverscrollDelta: Boolean,
    val hasMediumOverscrollDelta: Boolean,
    val isOverscrollVelocitySource: Boolean,
)
