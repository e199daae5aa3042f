/*
 * Forwards each scroll update to the sound player, then stops its current sound when the cut has
 * no sound info.
 */
package com.naver.webtoon.toonviewer.internal.items.images.cut

import com.naver.webtoon.toonviewer.internal.util.isFalse

// CutSoundState 이벤트 : 스크롤되는 동안 이벤트 처리 담당
internal class CutSound(
    private val cutSoundPlayer: BackgroundCutSoundPlayer
) : CutEvents {

    override fun onScroll(percentagePastBaseLine: Float, reverseScroll: Boolean) {
        cutSoundPlayer.playAtProgress(percentagePastBaseLine)

        // Stopping happens only with progress inside 0..100: 50F stops, but 120F does not.
        if (0F <= percentagePastBaseLine && percentagePastBaseLine <= 100F) {
            if (cutSoundPlayer.hasSoundInfo().isFalse()) {
                cutSoundPlayer.stop()
            }
        }
    }
}
