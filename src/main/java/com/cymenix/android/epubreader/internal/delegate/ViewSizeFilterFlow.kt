/*
 * Flow wrapper that, on each collect, runs the upstream size flow through ViewSizeFilterCollector,
 * so downstream collectors only see sizes with non-zero width and height.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderViewSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewSizeFilterFlow(private val flow: Flow<EPubReaderViewSize>) :
    Flow<EPubReaderViewSize> {
    override suspend fun collect(collector: FlowCollector<EPubReaderViewSize>) {
        flow.collect(ViewSizeFilterCollector(collector))
    }
}
