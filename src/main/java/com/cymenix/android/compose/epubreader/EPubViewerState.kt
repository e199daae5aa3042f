package com.cymenix.android.compose.epubreader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * contentUrl only seeds first creation; restored state or later calls ignore changed values.
 */
@Composable
fun rememberEPubViewerState(
    contentUrl: String? = null,
): EPubViewerState = rememberSaveable(
    saver = EPubViewerState.Saver
) { createEPubViewerState(contentUrl) }

private fun createEPubViewerState(
    contentUrl: String?,
) = EPubViewerState(contentUrl)
