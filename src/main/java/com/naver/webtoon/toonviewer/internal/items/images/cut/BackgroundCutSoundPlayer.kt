/*
 * Passes a cut's scroll progress, context and resource loader to an optional sound helper for
 * playback, and can stop the helper's current sound.
 */
package com.naver.webtoon.toonviewer.internal.items.images.cut

import android.content.Context
import com.naver.webtoon.toonviewer.internal.items.effect.effects.BackgroundSoundPlayHelper
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.BackgroundSoundInfo
import com.naver.webtoon.toonviewer.resource.ResourceLoader

// cut 의 스크롤 진행도에 따라 배경 사운드를 재생하거나 정지하는 클래스
class BackgroundCutSoundPlayer(
    private val context: Context,
    private val soundInfo: BackgroundSoundInfo?,
    private val soundPlayHelper: BackgroundSoundPlayHelper?,
    private val resourceLoader: ResourceLoader?,
) {
    fun hasSoundInfo(): Boolean = soundInfo != null

    fun playAtProgress(percentagePastBaseLine: Float) {
        // Without sound info or a helper, playback does nothing, while stop still runs whenever a
        // helper exists.
        soundInfo ?: return
        soundPlayHelper ?: return

        soundPlayHelper.playSound(context, percentagePastBaseLine, soundInfo, resourceLoader)
    }

    fun stop() {
        soundPlayHelper?.stopCurrent()
    }
}
