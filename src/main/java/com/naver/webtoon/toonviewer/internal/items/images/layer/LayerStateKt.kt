/*
 * Wraps a Layer in a new LayerState through an extension function.
 */
package com.naver.webtoon.toonviewer.internal.items.images.layer

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Layer

internal fun Layer.toLayerState(): LayerState {
    return LayerState(this)
}
