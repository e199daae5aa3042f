/*
 * Converts a list of domain CreatorType values into the model-package CreatorType of the same
 * name, one to one, keeping the list's order and size.
 */
package com.naver.webtoon.comment.presenter

import com.naver.webtoon.comment.domain.entity.CreatorType

/**
 * 도메인 계층의 [CreatorType] 목록을 `model` 패키지의 타입으로 변환한다.
 */
fun List<CreatorType>.toModelCreatorTypes(): List<com.naver.webtoon.comment.model.CreatorType> = map {
    // The when has no else branch, so it must cover every domain value; any new domain constant
    // needs its own mapping here.
    when (it) {
        CreatorType.KW_WEBTOON -> com.naver.webtoon.comment.model.CreatorType.KW_WEBTOON
        CreatorType.KW_BEST_CHALLENGE -> com.naver.webtoon.comment.model.CreatorType.KW_BEST_CHALLENGE
        CreatorType.KW_CHALLENGE -> com.naver.webtoon.comment.model.CreatorType.KW_CHALLENGE
        CreatorType.KW_CUTS -> com.naver.webtoon.comment.model.CreatorType.KW_CUTS
        CreatorType.GW_WEBTOON -> com.naver.webtoon.comment.model.CreatorType.GW_WEBTOON
    }
}
