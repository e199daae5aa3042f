/*
 * Maps an alignment name to its text-align and word-wrap string values.
 */
package com.naver.series.novel

enum class TextAlignType(val align: String, val wordWrap: String) {
    LEFT("left", "keep-all"),
    JUSTIFY("justify", "break-all");

    companion object {
        /**
         * valueOf is case-sensitive, so "JUSTIFY" matches, while "justify" or null falls back to
         * LEFT.
         */
        fun getType(type: String?): TextAlignType {
            if (null == type) {
                return LEFT
            }
            return try {
                valueOf(type)
            } catch (exception: Exception) {
                LEFT
            }
        }
    }
}
