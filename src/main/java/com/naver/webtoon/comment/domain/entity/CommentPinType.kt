/*
 * Pin categories a comment can show, decoded from raw pin type strings.
 */
package com.naver.webtoon.comment.domain.entity

enum class CommentPinType {
    BEST,
    NEW_BEST,
    PICK,
    NONE,
    ;

    companion object {
        /**
         * Several raw types share one category: "page_top" upper-cases to PAGE_TOP and gives BEST,
         * while null or unknown text gives NONE.
         */
        fun fromPinType(pinType: String?) =
            when (pinType?.uppercase()) {
                "TOPIC_TOP" -> BEST
                "PAGE_RECENT_TOP" -> NEW_BEST
                "POST_CATEGORY_TOP" -> BEST
                "POST_PIN" -> PICK
                "PAGE_PIN" -> PICK
                "PAGE_TOP" -> BEST
                "POST_CATEGORY_RECENT_TOP" -> NEW_BEST
                else -> NONE
            }
    }
}
