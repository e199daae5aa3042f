/*
 * Relays one layer's cut lifecycle and scroll events to each of its effects. It passes itself
 * along, so an effect can read layerState and send changes through updateLayer back to
 * LayerEvents. Entering and exiting a cut both pause the effects, loading rebinds and resets them,
 * and release finishes them.
 */
package com.naver.webtoon.toonviewer.internal.items.images.layer

import com.naver.webtoon.toonviewer.internal.items.effect.effects.Effect
import com.naver.webtoon.toonviewer.internal.items.images.cut.CutEvents
import com.naver.webtoon.toonviewer.internal.items.images.cut.CutSetting

class LayerEffect(
    val layerEvent: LayerEvents,
    val cutSetting: CutSetting,
    private val effectList: List<Effect>
) : CutEvents {
    internal val layerState: LayerState
        get() = layerEvent.layerState

    fun updateLayer(layerUpdate: (LayerState) -> Unit = {}) {
        layerEvent.updateLayer(layerUpdate)
    }

    override fun onCutEnter() {
        effectList.forEach {
            it.pause(this)
        }
    }

    override fun onCutLoad() {
        effectList.forEach {
            // Each load hands the effect the cut's current loader before reset, and toonSetting is
            // assigned only after reset has run.
            it.updateResourceLoader(cutSetting.resourceLoader)
            it.reset(this)
            it.toonSetting = cutSetting.toonSetting
        }
    }

    override fun onCutExit() {
        effectList.forEach {
            it.pause(this)
        }
    }

    override fun onCutRelease() {
        effectList.forEach {
            it.finish(this)
        }
    }

    override fun onScroll(percentagePastBaseLine: Float, reverseScroll: Boolean) {
        effectList.forEach {
            it.onScroll(this, percentagePastBaseLine, reverseScroll)
        }
    }
}
