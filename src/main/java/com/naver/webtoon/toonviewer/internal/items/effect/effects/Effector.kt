/*
 * Callbacks an Effect forwards to: onPending below threshold, onAnimate on start, onUpdate while
 * animating, onPause then onClear on finish, and onClear then onReset on reset. resourceLoader is
 * set by Effect.updateResourceLoader.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.effects

import com.naver.webtoon.toonviewer.internal.items.images.layer.LayerEffect
import com.naver.webtoon.toonviewer.resource.ResourceLoader

abstract class Effector {
    var resourceLoader: ResourceLoader? = null

    abstract fun onAnimate(layerEffectView: LayerEffect, scrollPercentage: Float)

    abstract fun onReset(layerEffectView: LayerEffect)

    abstract fun onPending(layerEffectView: LayerEffect, scrollPercentage: Float)

    abstract fun onPause(layerEffectView: LayerEffect)

    abstract fun onUpdate(layerEffectView: LayerEffect, scrollPercentage: Float)

    abstract fun onClear(layerEffectView: LayerEffect)

}
