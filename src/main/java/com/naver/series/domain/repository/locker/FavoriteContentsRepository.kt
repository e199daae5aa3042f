package com.naver.series.domain.repository.locker

import androidx.paging.PagingSource

/**
 * 관심 콘텐츠 관리를 위한 Repository 인터페이스입니다.
 */
interface FavoriteContentsRepository {

    /**
     * 사용자의 관심 콘텐츠 목록을 페이징 처리하여 조회합니다.
     *
     * @param serviceType 서비스 타입
     * @param sortType 정렬 기준
     * @param pageSize 페이지 크기
     * @return 관심 콘텐츠 목록을 포함한 PagingSource
     */
    fun getPagingFavoriteContents(
        serviceType: String,
        sortType: String,
        pageSize: Int,
    ): PagingSource<*, *>

    /**
     * 관심 콘텐츠를 추가합니다.
     *
     * @param contentsNo 추가할 콘텐츠 번호
     * @param enableFavoritePush 관심 콘텐츠 알림 설정 여부
     */
    suspend fun addFavoriteContents(
        contentsNo: Int,
        enableFavoritePush: Boolean
    ): Any?
}
