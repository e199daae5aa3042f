package com.naver.webtoon.toonviewer.internal.items.effect.view

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.EffectBaseInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.TriggerInfo
import com.naver.webtoon.toonviewer.internal.util.isFalse

/**
 * Fires a trigger's event once when a forward scroll takes the percent above zero, and re-arms it
 * when the percent drops below zero; a percent of exactly 0 neither fires nor re-arms.
 */
internal class TriggerProcessor(
    private val effectBaseInfo: EffectBaseInfo,
    private val trigger: TriggerInfo
) {

    private var lastPercent: Float = 0F

    fun onScroll(percent: Float, reverseScroll: Boolean) {
        // A reverse scroll never fires, even while the trigger is armed.
        if (percent > 0f && trigger.triggred.isFalse() and reverseScroll.isFalse()) {
            effectBaseInfo.effectEvents?.onTriggered(trigger.triggerId, trigger.offsetPosition)
            trigger.triggred = true
        }

        if (percent < 0f) {
            trigger.triggred = false
        }

        lastPercent = percent
    }
}
