/*
 * Declares scrap support: the context menu is configured and scrap commands are issued, each
 * through a receiver lambda applied to its own builder.
 */
package com.cymenix.android.epubreader.external.delegate

import com.cymenix.android.epubreader.external.model.builder.EPubReaderCommandScrapBuilder
import com.cymenix.android.epubreader.external.model.builder.EPubReaderContextMenuConfigurationBuilder

interface EPubReaderScrapDelegate {
    fun setContextMenuConfiguration(lambda: EPubReaderContextMenuConfigurationBuilder.() -> Unit)
    fun commandScrap(lambda: EPubReaderCommandScrapBuilder.() -> Unit)
}
