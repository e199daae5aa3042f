package com.naver.series.feature.locker.favorite

import com.naver.series.data.model.common.ListOptions

/**
 * 콘텐츠 관리 - 찜한 시리즈/웹툰 필터, 정렬 UI 상태
 */
data class FavoriteContentsUiState(
    val serviceTypeFilter: ListOptions.SortTypeUiState = ListOptions.ServiceTypeOption.defaultSort,
    val sortOrder: ListOptions.SortTypeUiState = ListOptions.LockerFavoriteSort.defaultSort,
)
