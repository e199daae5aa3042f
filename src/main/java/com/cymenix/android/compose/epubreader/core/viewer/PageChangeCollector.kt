/*
 * Collects page numbers and, for any page above zero, resets the viewer scale to 1, passing the
 * inverse of the selection flag, and then clears that flag if it was set.
 */
package com.cymenix.android.compose.epubreader.core.viewer

import androidx.compose.runtime.MutableState
import com.cymenix.android.compose.epubreader.EPubViewerState
import kotlinx.coroutines.flow.FlowCollector

internal class PageChangeCollector(
  private val viewerState: EPubViewerState,
  private val selectionActiveFlag: MutableState<Boolean>,
) : FlowCollector<Int> {

  suspend fun onPageChanged(page: Int) {
    if (page > 0) {
      viewerState.setScale(1f, !isSelectionActive(selectionActiveFlag))
      if (isSelectionActive(selectionActiveFlag)) selectionActiveFlag.setSelectionActive(false)
    }
  }

  override suspend fun emit(value: Int) = onPageChanged(value)
}
