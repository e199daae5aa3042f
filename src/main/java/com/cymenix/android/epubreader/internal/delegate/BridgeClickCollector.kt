/*
 * Translates bridge click areas into public click values and forwards each one to impl's optional
 * click listener, doing nothing there when no listener is set.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.model.EPubReaderClick
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeClickDataVO
import kotlinx.coroutines.flow.FlowCollector

internal class BridgeClickCollector(private val impl: EPubReaderContentSettingDelegateImpl) :
    FlowCollector<BridgeClickDataVO> {
    override suspend fun emit(value: BridgeClickDataVO) {
        val click = when (value.area) {
            BridgeClickDataVO.Area.LEFT -> EPubReaderClick.LEFT
            BridgeClickDataVO.Area.CENTER -> EPubReaderClick.CENTER
            BridgeClickDataVO.Area.RIGHT -> EPubReaderClick.RIGHT
        }

        // A right click while impl.lastPage is true also asks the renderer for the next page, and
        // that request is made before the listener hears the click.
        if (click == EPubReaderClick.RIGHT && impl.lastPage) {
            impl.rendererRepository.moveNextPage()
        }

        impl.onClickListener?.onClick(click)
    }
}
