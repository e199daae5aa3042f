/*
 * Four font families keyed by Korean display names; findByFontName needs an exact match and
 * otherwise returns null.
 */
package com.naver.series.core.viewer.novel.setting.model

enum class CoreNovelViewerFontFamilyType(val fontName: String) {
    BONE_GOTHIC("본고딕"),
    NANUM_GOTHIC("나눔고딕"),
    NANUM_MYEONGJO("나눔명조"),
    MARU_BURI("마루부리");

    companion object {
        fun findByFontName(name: String): CoreNovelViewerFontFamilyType? {
            return entries.find { it.fontName == name }
        }
    }
}
