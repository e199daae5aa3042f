/*
 * Supplies paged comic home content for one category and reloads whenever sort order, completion
 * filter or sub-genre changes. The category is given at runtime through an assisted-injected
 * factory, while the repository is injected. Each trigger emission produces a new repository
 * result, and the exposed LiveData switch to that result's paged list, network state and sub-menu.
 */
package com.naver.series.home.comic

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.FilterContentsViewModel
import com.naver.series.home.common.ListOptions
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem
import com.naver.series.repository.remote.model.NetworkState

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ComicContentsViewModel constructor(
    val comicCategory: ComicCategory, repository: ComicRepository
) : FilterContentsViewModel() {

    /**
     * Builder.create binds the category; create then ignores modelClass and always returns this
     * view model type.
     */
    class Factory @AssistedInject constructor(
        @Assisted val comicCategory: ComicCategory,
        private val repository: ComicRepository
    ) : ViewModelProvider.Factory {

        @AssistedFactory
        interface Builder {
            fun create(comicCategory: ComicCategory): Factory
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ComicContentsViewModel(comicCategory, repository) as T
        }
    }

    override val serviceType = ServiceType.COMIC

    override val showCompletionFilterNewRedDot = true

    /**
     * Runs before dataTrigger is declared, so the trigger starts from these defaults. New arrivals
     * get their own default sort, and every other category gets the webtoon-home default.
     */
    init {
        sortType.value = if (comicCategory == ComicCategory.NEW) {
            ListOptions.NewArrival.defaultSort
        } else {
            ListOptions.WebtoonHome.defaultSort
        }

        // 0 means no genre filter: the query below turns 0 into null.
        subGenreNo.value = 0
    }

    private val dataTrigger = PreparedDataTrigger.sources(sortType, completionFilter, subGenreNo)

    override fun getPreparedDataTrigger(): PreparedDataTrigger = dataTrigger

    /**
     * Reads the current filter values at emission time. The completion filter is sent only when it
     * is shown for this category, and a null sort falls back to the default sort.
     */
    private val pagedListResult = dataTrigger.map {
        repository.getComicHomeData(
            comicCategory = comicCategory,
            genreNo = subGenreNo.value?.takeIf { it != 0 },
            completionOnly = completionFilter.value?.takeIf { isVisibleCompletionFilter },
            sortType = sortType.value ?: ListOptions.Default.defaultSort,
        )
    }

    override val homePagedList: LiveData<PagedList<ContentsHomeItem>> = pagedListResult.switchMap { it.pagedList }
    override val networkState: LiveData<NetworkState> = pagedListResult.switchMap { it.networkState }
    override val subMenuData: LiveData<Pair<Int, ContentsHomeItem.GenreList>> = pagedListResult.switchMap { it.subMenu }

    /**
     * Hidden for the TERMINATION and WEBTOON categories, so those queries never pass a completion
     * filter.
     */
    override val isVisibleCompletionFilter =
        comicCategory != ComicCategory.TERMINATION && comicCategory != ComicCategory.WEBTOON

    override val isWebtoonCategory = comicCategory == ComicCategory.WEBTOON
}
