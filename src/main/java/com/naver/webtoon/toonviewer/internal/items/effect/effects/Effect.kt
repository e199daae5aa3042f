/*
 * Turns each scroll percentage into calls on an Effector and records the resulting EffectStatus.
 * onScroll picks one path: below threshold it goes to pending, while ANIMATING it goes to update,
 * and otherwise to animate. finish and reset both leave the status NONE. When a subclass supplies
 * no effector, these methods only change the status.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects

import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.items.effect.EffectStatus
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.internal.resource.ResourceDownloadChecker
import com.naver.webtoon.toonviewer.resource.ResourceLoader

open class Effect : ResourceDownloadChecker {
    var toonSetting: ToonSetting? = null
    /**
     * Starts at 0 and this class never sets it, so only a negative percentage, such as -5, counts
     * as below threshold.
     */
    var threshold = 0
        private set
    private var resourceLoader: ResourceLoader? = null
    var cutSizeInfo: CutSizeInfo? = null
        private set
    var reverseScroll = false
        private set

    /** Plays the effect on the layer; each kind of effect supplies its own. */
    protected open val effector: Effector? = null

    var status: EffectStatus? = null
        private set

    open fun pending(layerEffect: LayerEffect, scrollPercentage: Float) {
        // The guard fires onPending once per entry below threshold, not on every scroll.
        if (status != EffectStatus.PENDING) {
            effector?.onPending(layerEffect, scrollPercentage)
            status = EffectStatus.PENDING
        }
    }

    open fun animate(layerEffect: LayerEffect, scrollPercentage: Float) {
        effector?.onAnimate(layerEffect, scrollPercentage)
        status = EffectStatus.ANIMATING
    }

    open fun pause(layerEffect: LayerEffect) {
        effector?.onPause(layerEffect)
        status = EffectStatus.PAUSED
    }

    open fun update(layerEffect: LayerEffect, scrollPercentage: Float) {
        effector?.onUpdate(layerEffect, scrollPercentage)
    }

    open fun finish(layerEffect: LayerEffect) {
        // Pausing first makes the effector see onPause before onClear; the status then ends at
        // NONE, not PAUSED.
        pause(layerEffect)
        effector?.onClear(layerEffect)
        status = EffectStatus.NONE
    }

    fun onScroll(layerEffect: LayerEffect, scrollPercentage: Float, isScrollingDown: Boolean) {
        // Stores the isScrollingDown flag of the latest scroll before dispatching.
        this.reverseScroll = isScrollingDown

        if (scrollPercentage < threshold) {
            pending(layerEffect, scrollPercentage)
        } else if (status == EffectStatus.ANIMATING) {
            update(layerEffect, scrollPercentage)
        } else {
            animate(layerEffect, scrollPercentage)
        }
    }

    fun reset(layerEffect: LayerEffect) {
        effector?.onClear(layerEffect)
        effector?.onReset(layerEffect)
        status = EffectStatus.NONE
    }

    fun updateResourceLoader(resourceLoader: ResourceLoader?) {
        // Kept here and also pushed to the current effector so it can load resources.
        this.resourceLoader = resourceLoader
        effector?.resourceLoader = resourceLoader
    }
}
