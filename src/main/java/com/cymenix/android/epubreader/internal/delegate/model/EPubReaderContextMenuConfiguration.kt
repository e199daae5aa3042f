/*
 * Holds whether the context menu is enabled, plus its list of items.
 */
package com.cymenix.android.epubreader.internal.delegate.model

internal data class EPubReaderContextMenuConfiguration(
    val enable: Boolean,
    val list: List<EPubReaderContextMenuConfigurationItem>
)
