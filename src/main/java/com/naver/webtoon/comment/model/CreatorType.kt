package com.naver.webtoon.comment.model

/** The kinds of creator a comment writer can be, as the SDK's screens tell them apart. */
enum class CreatorType {
    KW_WEBTOON,
    KW_BEST_CHALLENGE,
    KW_CHALLENGE,
    KW_CUTS,
    GW_WEBTOON,
}
