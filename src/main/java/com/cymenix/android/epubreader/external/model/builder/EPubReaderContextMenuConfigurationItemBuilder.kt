/*
 * Gathers one context menu item's name, optional feature and click handler, and turns them into an
 * internal item when build is called. The name defaults to an empty string, and feature and
 * onClick default to null.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.external.model.EPubReaderContextMenuEventMetaData
import com.cymenix.android.epubreader.external.model.EPubReaderContextMenuFeature
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderContextMenuConfigurationItem

open class EPubReaderContextMenuConfigurationItemBuilder {
    private var itemName = ""
    private var onClick: ((EPubReaderContextMenuEventMetaData) -> Unit)? = null
    private var feature: EPubReaderContextMenuFeature? = null

    internal fun build() =
        EPubReaderContextMenuConfigurationItem(
            name = itemName,
            onClick = onClick,
            feature = feature,
        )

    /**
     * The block is evaluated immediately, while onClick stores its block to run later with event
     * metadata.
     */
    fun feature(block: () -> EPubReaderContextMenuFeature) {
        feature = block()
    }

    fun name(block: () -> String) {
        itemName = block()
    }

    fun onClick(block: (EPubReaderContextMenuEventMetaData) -> Unit) {
        onClick = block
    }
}
