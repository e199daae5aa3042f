/*
 * States an Effect records as scrolling moves it through its lifecycle.
 */
package com.naver.webtoon.toonviewer.internal.items.effect

enum class EffectStatus {
    NONE,
    PENDING,
    ANIMATING,
    PAUSED

}
