/*
 * A false value pauses all media through the bridge; a true value moves the renderer to its first
 * page only when isLastPageShowing is false, not when null.
 */
package com.cymenix.android.epubreader.internal.delegate

import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateCollector(private val impl: EPubReaderContentSettingDelegateImpl) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            impl.bridgeRepository.postPauseAllMedias()
        } else {
            if (impl.currentPageState?.isLastPageShowing == false) {
                impl.rendererRepository.moveFirstPage()
            }
        }
    }
}
