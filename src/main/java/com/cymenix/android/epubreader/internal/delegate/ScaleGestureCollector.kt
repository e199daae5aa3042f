/*
 * Flow collector for scale direction: SCALE_UP and SCALE_DOWN reach impl's optional gesture
 * listener as the matching public values, while BEGIN, END and any other event are dropped.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.model.EPubReaderGestureScaleChange
import com.cymenix.android.epubreader.internal.data.model.ScaleChangeEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ScaleGestureCollector(private val impl: EPubReaderContentSettingDelegateImpl) :
    FlowCollector<ScaleChangeEvent> {
    override suspend fun emit(value: ScaleChangeEvent) {
        // With no gesture listener set, both branches do nothing.
        when (value) {
            ScaleChangeEvent.SCALE_UP -> {
                impl.gestureScaleDetectListener?.onChange(EPubReaderGestureScaleChange.SCALE_UP)
            }

            ScaleChangeEvent.SCALE_DOWN -> {
                impl.gestureScaleDetectListener?.onChange(EPubReaderGestureScaleChange.SCALE_DOWN)
            }

            else -> {}
        }
    }
}
