/*
 * Maps display font names to constants; an unmatched name falls back to NANUM_GOTHIC rather than
 * failing.
 */
package com.naver.series.viewer.novel

enum class FontFamilyType(val fontName: String) {

    BONE_COTHIC("본고딕"),
    NANUM_GOTHIC("나눔고딕"),
    NANUM_MYEONGJO("나눔명조"),
    MARU_BURI("마루부리");

    companion object {
        fun type(name: String): FontFamilyType {
            for (type in values()) {
                if (type.fontName == name) return type
            }
            return NANUM_GOTHIC
        }
    }
}
