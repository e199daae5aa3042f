/*
 * Enumerates five creator kinds, held as lists by creator and user entities.
 */
package com.naver.webtoon.comment.domain.entity

enum class CreatorType {
    KW_WEBTOON,
    KW_BEST_CHALLENGE,
    KW_CHALLENGE,
    KW_CUTS,
    GW_WEBTOON;
}
