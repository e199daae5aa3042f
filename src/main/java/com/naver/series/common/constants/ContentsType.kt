/*
 * Tells single contents from bundles. of() matches the exact enum name and falls back to CONTENTS,
 * so "bundle" in lower case gives CONTENTS.
 */
package com.naver.series.common.constants

enum class ContentsType {
    CONTENTS, BUNDLE;

    companion object {
        fun of(name: String): ContentsType {
            values().forEach { if (it.name == name) return it }
            return CONTENTS
        }
    }
}
