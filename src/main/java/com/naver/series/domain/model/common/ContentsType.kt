/*
 * Two content kinds, parsed from their names.
 */
package com.naver.series.domain.model.common

enum class ContentsType {
    /**
     * 컨텐츠 타입 개별
     */
    CONTENTS,

    /**
     * 컨텐츠 타입 번들
     */
    BUNDLE;

    companion object {
        fun fromName(name: String): ContentsType {
            // Exact, case-sensitive name match; any other string, including empty, falls back to
            // CONTENTS.
            return ContentsType.values().firstOrNull { it.name == name } ?: CONTENTS
        }
    }
}
