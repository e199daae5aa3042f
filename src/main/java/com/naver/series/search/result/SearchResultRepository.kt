package com.naver.series.search.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.search.model.SearchType

class SearchResultRepository {

    private val pageSize = 30

    /**
     * Each call builds a new factory and LiveData. Pages hold 30 items, loading starts 5 items
     * before the end, and without placeholders the list size equals the loaded items.
     */
    fun getSearchResult(searchQuery: String, serviceType: ServiceType, searchType: SearchType): PagedListResult<ContentsVO> {

        // PagedList 설정 클래스
        val pagedListConfig = PagedList.Config.Builder()
            .setInitialLoadSizeHint(pageSize) // 첫 로드시 몇개를 가져오는지
            .setPageSize(pageSize) // 페이지 사이즈
            .setPrefetchDistance(5) // 스크롤 땡길 때 몇개를 미리 가져오는지
            .setEnablePlaceholders(false)
            .build()

        //네트워크 요청 결과를 LiveData로 관찰할 수 있도록 도와주는 팩토리
        val dataSourceFactory = SearchResultDataSourceFactory(searchQuery, serviceType, searchType)

        //LiveData를 얻기 위한 빌더클래스
        val databuild : LiveData<PagedList<ContentsVO>> = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()

        // switchMap makes networkState follow whichever data source the factory created last, so
        // it keeps working after invalidation.
        return PagedListResult(pagedList = databuild, networkState = dataSourceFactory.dataSource.switchMap { it.networkState })
    }
}
