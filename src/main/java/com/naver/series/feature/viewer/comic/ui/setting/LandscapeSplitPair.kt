/*
 * Pairs the split-pages setting with the slide flag, in that order.
 */
package com.naver.series.feature.viewer.comic.ui.setting

internal suspend fun landscapeSplitPair(splitPages: Boolean, isSlide: Boolean): Pair<Boolean, Boolean> =
    Pair<Boolean, Boolean>(splitPages, isSlide)
