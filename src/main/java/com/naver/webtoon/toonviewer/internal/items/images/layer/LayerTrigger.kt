/*
 * Adapts a layer's optional trigger info into a cut scroll listener, forwarding each scroll event
 * to a TriggerProcessor built once at construction.
 */
package com.naver.webtoon.toonviewer.internal.items.images.layer

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.EffectBaseInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.TriggerInfo
import com.naver.webtoon.toonviewer.internal.items.effect.view.TriggerProcessor
import com.naver.webtoon.toonviewer.internal.items.images.cut.CutEvents

internal class LayerTrigger(
    triggerInfo: TriggerInfo?,
    effectBaseInfo: EffectBaseInfo
) : CutEvents {
    /**
     * Null when there is no trigger info, which makes every onScroll call a no-op.
     */
    private val triggerProcessor = triggerInfo?.let {
        TriggerProcessor(effectBaseInfo, triggerInfo)
    }

    override fun onScroll(percentagePastBaseLine: Float, reverseScroll: Boolean) {
        triggerProcessor?.onScroll(percentagePastBaseLine, reverseScroll)
    }
}
