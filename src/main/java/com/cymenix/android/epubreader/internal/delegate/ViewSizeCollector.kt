/*
 * Calls impl.setStyle with an empty block on every view size emission; the emitted size itself is
 * not read.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderViewSize
import kotlinx.coroutines.flow.FlowCollector

internal class ViewSizeCollector(private val impl: EPubReaderContentSettingDelegateImpl) :
    FlowCollector<EPubReaderViewSize> {
    override suspend fun emit(value: EPubReaderViewSize) {
        impl.setStyle {}
    }
}
