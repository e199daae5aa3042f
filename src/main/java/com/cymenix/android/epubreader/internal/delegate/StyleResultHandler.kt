/*
 * Handles the bridge result of posting a style. On success it may send the renderer back to the
 * first page, then calls the style's onSuccess. On failure it logs to both loggers and passes the
 * message, or a default, to onFail.
 */
package com.cymenix.android.epubreader.internal.delegate

import com.cymenix.android.epubreader.internal.data.model.BridgeResult
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle

internal class StyleResultHandler(
    private val impl: EPubReaderContentSettingDelegateImpl,
    private val style: EPubReaderStyle,
) : (BridgeResult) -> Unit {
    override fun invoke(result: BridgeResult) {
        when (result) {
            is BridgeResult.Success<*> -> {
                // Only a first showing rate strictly between 0 and 1, such as 0.5, moves to the
                // first page.
                impl.currentPageState?.pageShowingRate?.getOrNull(0)
                    ?.takeIf { it > 0.0F && it < 1.0F }
                    ?.let { impl.rendererRepository.moveFirstPage() }

                style.onSuccess?.invoke()
            }

            is BridgeResult.Fail -> {
                impl.nelo2Logger.e(result.exception.message ?: "postStyle Unknown Error")
                impl.logger.e(IllegalStateException(result.exception.message ?: "postStyle Unknown Error"))
                style.onFail?.invoke(result.exception.message ?: "Load Fail")
            }
        }
    }
}
