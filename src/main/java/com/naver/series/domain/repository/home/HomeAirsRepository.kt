package com.naver.series.domain.repository.home

import com.naver.series.domain.model.recommend.ContentsChurn

/**
 * 홈 에어 스 컨텐츠 정보를 관리하는 Repository 인터페이스입니다.
 * 홈 관련 에어 스 컨텐츠와 추천 컨텐츠 데이터를 제공합니다.
 */
interface HomeAirsRepository {
    /**
     * 홈 화면의 에어 스 컨텐츠 목록을 가져옵니다.
     * 
     * @param selectType 선택 타입
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun getHomeAirsContents(selectType: ContentsChurn.SelectType, contentsNo: Int): Any?

    /**
     * 사용자가 선호하는 장르의 에어 스 컨텐츠를 가져옵니다.
     *
     * @param preferGenreType 선호 장르 타입
     */
    suspend fun getPreferGenreAirs(preferGenreType: String): Any?
}
