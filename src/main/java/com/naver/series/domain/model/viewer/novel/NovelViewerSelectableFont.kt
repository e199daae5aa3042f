/*
 * Closed set of selectable fonts whose names reuse NovelViewerFontFamilyType names, but whose
 * paths are repeated literals; name is private, so callers can read only path.
 */
package com.naver.series.domain.model.viewer.novel

sealed class NovelViewerSelectableFont(
        private val name: String,
        val path: String
) {

    data object BoneGothic : NovelViewerSelectableFont(NovelViewerFontFamilyType.BONE_GOTHIC.fontName, "spoqa_han_sans_regular.ttf")

    data object NanumGothic : NovelViewerSelectableFont(NovelViewerFontFamilyType.NANUM_GOTHIC.fontName, "nanum_gothic.ttf")

    data object NanumMyeongjo : NovelViewerSelectableFont(NovelViewerFontFamilyType.NANUM_MYEONGJO.fontName, "nanum_myeongjo.ttf")

    data object MaruBuri : NovelViewerSelectableFont(NovelViewerFontFamilyType.MARU_BURI.fontName, "maru_buri.ttf")
}
