/*
 * Pairs each font with its display name and a file path; path is var, shared app-wide.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerFontFamilyType(
        val fontName: String,
        var path: String? = null
) {
    BONE_GOTHIC("본고딕", "spoqa_han_sans_regular.ttf"),
    NANUM_GOTHIC("나눔고딕", "nanum_gothic.ttf"),
    NANUM_MYEONGJO("나눔명조", "nanum_myeongjo.ttf"),
    MARU_BURI("마루부리", "maru_buri.ttf")
}
