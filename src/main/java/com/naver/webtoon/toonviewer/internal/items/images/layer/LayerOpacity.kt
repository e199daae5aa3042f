/*
 * Picks a layer's opacity from the keyframe, effect and default values.
 */
package com.naver.webtoon.toonviewer.internal.items.images.layer

data class LayerOpacity(
    private val defaultOpacity: Float,
    var keyframeOpacity: Float? = null,
    var effectOpacity: Float? = null
) {
    fun getOpacity(): Float {
        val effectOpacity = effectOpacity
        val keyframeOpacity = keyframeOpacity
        // when both are set, the lower one wins
        if (effectOpacity != null && keyframeOpacity != null) {
            if (effectOpacity < keyframeOpacity) return effectOpacity
        }
        // For example, effect 0.3 and keyframe 0.8 give 0.3; effect 0.9 and keyframe 0.8 give 0.8;
        // with neither set, the default is used.
        return keyframeOpacity ?: effectOpacity ?: defaultOpacity
    }
}
