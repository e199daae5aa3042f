/*
 * Converts a response's volume order type with VolumeOrderConverter and passes the result to
 * liveData.q when invoked. A null response or null contents skips the call, so liveData is left
 * untouched.
 */
package com.naver.series.end

import androidx.lifecycle.h0_2
import com.naver.series.end.model.EndContentsResponse
import order.VolumeOrderConverter

class VolumeOrderObserver(private val liveData: h0_2<VolumeOrderConverter>) : Function1<EndContentsResponse?, Unit> {

    fun applyVolumeOrderType(endContentsResponse: EndContentsResponse?) {
        endContentsResponse?.contents?.let {
            liveData.q(VolumeOrderConverter.convert(it.volumeOrderType))
        }
    }

    override fun invoke(p1: EndContentsResponse?) {
        applyVolumeOrderType(p1)
    }
}
