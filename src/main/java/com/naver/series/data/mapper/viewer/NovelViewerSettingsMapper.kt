/*
 * Converts the novel viewer's selected-settings enums to and from their core counterparts, with
 * one extension function per enum and direction. Each when is an expression over an enum and so
 * must be exhaustive. Adding a constant to an enum therefore breaks compilation of the function
 * that switches on it until a branch is added. Every pair maps same-named constants both ways, so
 * a round trip returns the original value.
 */
package com.naver.series.data.mapper.viewer

import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerPageEffect
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerPromptModeStyle
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerTouchSection
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerViewerType
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings

/**
 * NONE, SLIDE and CURL map by name. toPageEffect below is the inverse.
 */
fun NovelViewerSelectedSettings.PageEffect.toCorePageEffect() = when (this) {
    NovelViewerSelectedSettings.PageEffect.NONE -> CoreNovelViewerPageEffect.NONE
    NovelViewerSelectedSettings.PageEffect.SLIDE -> CoreNovelViewerPageEffect.SLIDE
    NovelViewerSelectedSettings.PageEffect.CURL -> CoreNovelViewerPageEffect.CURL
}

/**
 * Both sections, HORIZONTAL and VERTICAL, map by name. toTouchSection reverses this.
 */
fun NovelViewerSelectedSettings.TouchSection.toCoreTouchSection() = when (this) {
    NovelViewerSelectedSettings.TouchSection.HORIZONTAL -> CoreNovelViewerTouchSection.HORIZONTAL
    NovelViewerSelectedSettings.TouchSection.VERTICAL -> CoreNovelViewerTouchSection.VERTICAL
}

/**
 * SCROLL and PAGE map to the same-named core constants. toViewerType reverses this.
 */
fun NovelViewerSelectedSettings.ViewerType.toCoreViewerType() = when (this) {
    NovelViewerSelectedSettings.ViewerType.SCROLL -> CoreNovelViewerViewerType.SCROLL
    NovelViewerSelectedSettings.ViewerType.PAGE -> CoreNovelViewerViewerType.PAGE
}

/**
 * BACKGROUND and UNDERLINE map by name. toPromptModeStyle reverses this.
 */
fun NovelViewerSelectedSettings.PromptModeStyle.toCorePromptModeStyle() = when (this) {
    NovelViewerSelectedSettings.PromptModeStyle.BACKGROUND -> CoreNovelViewerPromptModeStyle.BACKGROUND
    NovelViewerSelectedSettings.PromptModeStyle.UNDERLINE -> CoreNovelViewerPromptModeStyle.UNDERLINE
}

/**
 * Inverse of toCorePageEffect, so for example SLIDE goes to core SLIDE and back to SLIDE.
 */
fun CoreNovelViewerPageEffect.toPageEffect() = when (this) {
    CoreNovelViewerPageEffect.NONE -> NovelViewerSelectedSettings.PageEffect.NONE
    CoreNovelViewerPageEffect.SLIDE -> NovelViewerSelectedSettings.PageEffect.SLIDE
    CoreNovelViewerPageEffect.CURL -> NovelViewerSelectedSettings.PageEffect.CURL
}

fun CoreNovelViewerTouchSection.toTouchSection() = when (this) {
    CoreNovelViewerTouchSection.HORIZONTAL -> NovelViewerSelectedSettings.TouchSection.HORIZONTAL
    CoreNovelViewerTouchSection.VERTICAL -> NovelViewerSelectedSettings.TouchSection.VERTICAL
}

fun CoreNovelViewerViewerType.toViewerType() = when (this) {
    CoreNovelViewerViewerType.SCROLL -> NovelViewerSelectedSettings.ViewerType.SCROLL
    CoreNovelViewerViewerType.PAGE -> NovelViewerSelectedSettings.ViewerType.PAGE
}

/**
 * Inverse of toCorePromptModeStyle. It completes the four round-trip pairs.
 */
fun CoreNovelViewerPromptModeStyle.toPromptModeStyle() = when (this) {
    CoreNovelViewerPromptModeStyle.BACKGROUND -> NovelViewerSelectedSettings.PromptModeStyle.BACKGROUND
    CoreNovelViewerPromptModeStyle.UNDERLINE -> NovelViewerSelectedSettings.PromptModeStyle.UNDERLINE
}
