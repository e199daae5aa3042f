/*
 * Suspend function object that relays only BEGIN and END scale events to impl's optional gesture
 * listener as the matching public values; every other event is ignored, and nothing happens while
 * no listener is set.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.model.EPubReaderGestureScaleChange
import com.cymenix.android.epubreader.internal.data.model.ScaleChangeEvent

internal class ScaleEventHandler(private val impl: EPubReaderContentSettingDelegateImpl) :
    suspend (ScaleChangeEvent) -> Unit {
    override suspend fun invoke(event: ScaleChangeEvent) {
        when (event) {
            ScaleChangeEvent.BEGIN -> {
                impl.gestureScaleDetectListener?.onChange(EPubReaderGestureScaleChange.BEGIN)
            }

            ScaleChangeEvent.END -> {
                impl.gestureScaleDetectListener?.onChange(EPubReaderGestureScaleChange.END)
            }

            else -> {}
        }
    }
}
