/*
 * Enumerates the novel viewer's selectable font families, each pairing a display name, a font face
 * and a font file path, with lookup by display name.
 */
package com.naver.series.domain.viewer.model

/**
 * path is a var, so changing it on a constant affects every user of that constant.
 */
enum class NovelViewerFontFamilyType(val fontName: String, val fontFace: String, var path: String? = null) {
    BONE_GOTHIC("본고딕", "Gothic A1", "spoqa_han_sans_regular.ttf"),
    NANUM_GOTHIC("나눔고딕", "Nanum Gothic", "nanum_gothic.ttf"),
    NANUM_MYEONGJO("나눔명조", "Nanum Myeongjo", "nanum_myeongjo.ttf"),
    MARU_BURI("마루부리", "Maru Buri", "maru_buri.ttf");

    companion object {
        /**
         * Compares fontName, not the enum name, in declaration order; "NANUM_GOTHIC" therefore
         * returns null.
         */
        fun type(name: String): NovelViewerFontFamilyType? = NovelViewerFontFamilyType.values().let { familyList ->
            for (familyItem in familyList) {
                if (familyItem.fontName == name) {
                    return@let familyItem
                }
            }
            return@let null
        }
    }
}
