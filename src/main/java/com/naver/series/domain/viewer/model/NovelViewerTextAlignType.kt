/*
 * Maps each alignment to an align string and a word-wrap string, and parses a stored name back to
 * an entry.
 */
package com.naver.series.domain.viewer.model

enum class NovelViewerTextAlignType(val align: String, val wordWrap: String) {
    LEFT("left", "keep-all"),
    JUSTIFY("justify", "break-all");

    companion object {
        /**
         * Case-sensitive on the constant name: null, "left" or "CENTER" all give LEFT.
         */
        fun getType(type: String?): NovelViewerTextAlignType {
            return type?.let {
                kotlin.runCatching {
                    NovelViewerTextAlignType.valueOf(type)
                }.getOrDefault(LEFT)
            } ?: LEFT
        }
    }
}
