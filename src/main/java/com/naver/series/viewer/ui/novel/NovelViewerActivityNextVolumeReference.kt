/*
 * Calls the receiver's goToNextVolume and passes its Boolean result straight back.
 */
package com.naver.series.viewer.ui.novel

internal class NovelViewerActivityNextVolumeReference(val receiver: NovelViewerActivity) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return receiver.goToNextVolume()
    }
}
