/*
 * Tells apart the three kinds of shortcut: a plain shortcut, a genre or a tag.
 */
package com.naver.series.domain.model.search

enum class ShortCutType {
    SHORTCUT, GENRE, TAG
}
