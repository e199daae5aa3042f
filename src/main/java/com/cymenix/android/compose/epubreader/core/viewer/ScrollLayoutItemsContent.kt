/*
 * Renders the trailing items of the scroll layout by passing the lazy item scope and the last
 * index to the caller's scrollBuildViewerEnd callback.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cymenix.android.compose.epubreader.EPubViewerCallbacks

private class ScrollLayoutItemsContent(
    private val callbacks: EPubViewerCallbacks,
) {
    @Composable
    fun LazyItemScope.renderItems(lastIndex: Int) {
        callbacks.scrollBuildViewerEnd.invoke(this, lastIndex)
    }
}
