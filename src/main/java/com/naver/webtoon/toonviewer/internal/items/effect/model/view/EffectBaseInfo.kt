/*
 * Groups a render line position, optional background images and optional effect events.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.view

import com.naver.webtoon.toonviewer.items.effect.model.EffectEvents

data class EffectBaseInfo (
        val renderLine: Float,
        val background: BackgroundImage?,
        val effectEvents: EffectEvents?
)
