/*
 * Derives a publisher's creator types from its extras: only enabled entries whose upper-cased key
 * is one of three grade keys are used, and each value picks a CreatorType.
 */
package com.naver.webtoon.comment.data.mapper

import com.naver.webtoon.comment.data.remote.post.response.CreatorExtra
import com.naver.webtoon.comment.domain.entity.CreatorType

fun List<CreatorExtra>.toCreatorType(): List<CreatorType> {
    val creatorKey = setOf(
        "KN_CREATOR_GRADE",
        "KW_CREATOR_GRADE",
        "KW_STUDIO_CREATOR_GRADE"
    )
    // Unlike the keys, values are matched case-sensitively, and any unlisted value is dropped.
    return filter { it.enabled && it.key.uppercase() in creatorKey }
        .mapNotNull { creatorType ->
            when (creatorType.value) {
                "CHALLENGE" -> CreatorType.KW_CHALLENGE
                "CUTS" -> CreatorType.KW_CUTS
                "WEBTOON" -> CreatorType.KW_WEBTOON
                "BEST_CHALLENGE" -> CreatorType.KW_BEST_CHALLENGE
                else -> null
            }
        }
}
