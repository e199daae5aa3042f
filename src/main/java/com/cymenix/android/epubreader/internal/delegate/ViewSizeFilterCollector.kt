/*
 * Wraps a collector and passes on only sizes whose width and height are both non-zero, so
 * zero-sized values never reach it.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderViewSize
import kotlinx.coroutines.flow.FlowCollector

internal class ViewSizeFilterCollector(private val collector: FlowCollector<EPubReaderViewSize>) :
    FlowCollector<EPubReaderViewSize> {
    override suspend fun emit(value: EPubReaderViewSize) {
        if (value.heightPx != 0 && value.widthPx != 0) {
            collector.emit(value)
        }
    }
}
