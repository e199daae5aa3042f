/*
 * Describes one context menu entry by its name, a click handler that takes event metadata, and a
 * feature; the handler and feature may each be null.
 */
package com.cymenix.android.epubreader.internal.delegate.model

import com.cymenix.android.epubreader.external.model.EPubReaderContextMenuEventMetaData
import com.cymenix.android.epubreader.external.model.EPubReaderContextMenuFeature

internal data class EPubReaderContextMenuConfigurationItem(
    val name: String,
    val onClick: ((EPubReaderContextMenuEventMetaData) -> Unit)?,
    val feature: EPubReaderContextMenuFeature?
)
