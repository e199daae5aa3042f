package com.naver.series.domain.repository.cookie

import com.naver.series.domain.model.cookie.CookieChargeList

/**
 * 쿠키 관련 사용자 이력 정보를 관리하는 Repository 인터페이스입니다.
 * 쿠키 충전, 만료, 무료 쿠키 등의 내역을 조회합니다.
 */
interface CookieRepository {

    /**
     * 만료 예정 쿠키 목록을 조회합니다.
     * 
     * @param position 조회 시작 위치 (페이징용, 기본값: 0)
     * @param pageSize 한 페이지에 보여질 항목 수 (기본값: 25)
     * @param passType 패스 타입 필터 (기본값: null)
     */
    suspend fun getCookieExpireChargeList(
        position: Int = 0,
        pageSize: Int = 25,
        passType: String? = null
    ): CookieChargeList?

    /**
     * 사용자의 쿠키 충전 히스토리를 조회합니다.
     * 
     * @param position 조회 시작 위치 (페이징용, 기본값: 0)
     * @param pageSize 한 페이지에 보여질 항목 수 (기본값: 25)
     */
    suspend fun getCookieChargeList(
        position: Int = 0,
        pageSize: Int = 25
    ): CookieChargeList?

    /**
     * 사용자의 무료 쿠키 지급 히스토리를 조회합니다.
     * 
     * @param position 조회 시작 위치 (페이징용, 기본값: 0)
     * @param pageSize 한 페이지에 보여질 항목 수 (기본값: 25)
     */
    suspend fun getCookieFreeChargeList(
        position: Int = 0,
        pageSize: Int = 25
    ): CookieChargeList?
}
