/*
 * Immutable record of one bookmark, highlight or memo, located by a CFI string; every field except
 * type and cfi may be left null.
 */
package com.cymenix.android.epubreader.external.model

data class EPubReaderScrap(
    val type: Type,
    val text: String? = null,
    val cfi: String,
    val cfiType: CfiType? = null,
    val cfiDescText: String? = null,
    val nbooksUri: String? = null,
    val tocIndex: Int? = null,
) {
    enum class CfiType {
        TEXT,
        IMAGE,
    }

    enum class Type {
        BOOKMARK,
        HIGHLIGHT,
        MEMO,
    }
}
