/*
 * Viewer font choices, each with a display name, a font face and a font file path, which can be
 * reassigned at runtime because it is a var.
 */
package com.naver.series.viewer.data.model

enum class FontFamilyType(val fontName: String, val fontFace: String, var path: String? = null) {
    BONE_GOTHIC("본고딕", "Gothic A1", "spoqa_han_sans_regular.ttf"),
    NANUM_GOTHIC("나눔고딕", "Nanum Gothic", "nanum_gothic.ttf"),
    NANUM_MYEONGJO("나눔명조", "Nanum Myeongjo", "nanum_myeongjo.ttf"),
    MARU_BURI("마루부리", "Maru Buri", "maru_buri.ttf");

    companion object {
        /**
         * Linear search by display name, returning null when no constant matches.
         */
        fun type(name: String): FontFamilyType? {
            values().forEach {
                if (it.fontName == name)
                    return it
            }
            return null
        }
    }
}
