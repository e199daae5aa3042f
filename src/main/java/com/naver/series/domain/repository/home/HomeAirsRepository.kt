package com.naver.series.domain.repository.home

import com.naver.series.domain.model.common.DestinyInfo
import com.naver.series.domain.model.home.ContentsChurnParticipate
import com.naver.series.domain.model.recommend.ContentsChurn

/**
 * 홈 에어 스 컨텐츠 정보를 관리하는 Repository 인터페이스입니다.
 * 홈 관련 에어 스 컨텐츠와 추천 컨텐츠 데이터를 제공합니다.
 */
interface HomeAirsRepository {
    suspend fun participateContentsChurn(selectType: ContentsChurn.SelectType, contentsNo: Int): ContentsChurnParticipate

    suspend fun participateDestiny(preferGenreType: String?): DestinyInfo
}
