/*
 * Accumulates context menu items in call order, each built from its own item builder, and builds a
 * configuration that is enabled only when at least one item was added.
 */
package com.cymenix.android.epubreader.external.model.builder

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderContextMenuConfiguration
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderContextMenuConfigurationItem

class EPubReaderContextMenuConfigurationBuilder {
    private val items = ArrayList<EPubReaderContextMenuConfigurationItem>()

    fun addMenu(block: EPubReaderContextMenuConfigurationItemBuilder.() -> Unit) {
        items.add(EPubReaderContextMenuConfigurationItemBuilder().apply(block).build())
    }

    internal fun build() =
        EPubReaderContextMenuConfiguration(
            enable = items.size > 0,
            list = items,
        )
}
