/*
 * Turns renderer tap sections into actions. A left or right tap turns the page backward or forward
 * and then notifies the click listener. A center tap only notifies, and any other section is
 * ignored.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.external.model.EPubReaderClick
import com.cymenix.android.epubreader.internal.data.repository.RendererRepository.TapSection
import kotlinx.coroutines.flow.FlowCollector

internal class TapSectionCollector(
    private val impl: EPubReaderContentSettingDelegateImpl,
) : FlowCollector<TapSection> {
    override suspend fun emit(value: TapSection) {
        when (value) {
            // The page move is called before the listener is told of the click.
            TapSection.LEFT -> {
                impl.movePreviousPage()
                impl.onClickListener?.onClick(EPubReaderClick.LEFT)
            }

            TapSection.CENTER -> {
                impl.onClickListener?.onClick(EPubReaderClick.CENTER)
            }

            TapSection.RIGHT -> {
                impl.moveNextPage()
                impl.onClickListener?.onClick(EPubReaderClick.RIGHT)
            }

            else -> {}
        }
    }
}
