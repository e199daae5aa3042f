/*
 * Exposes a theme's contents as a paged list that reloads whenever the inherited filter options
 * emit. Each emission calls the repository for a new result, and switchMap points the list and the
 * end flag at the newest one. Dagger assisted injection supplies the theme number when the view
 * model is created.
 */
package com.naver.series.home.novel.theme

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.FilterViewModel
import com.naver.series.home.common.ListOptions
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ThemeContentsViewModel @AssistedInject constructor(
    @Assisted themeNo: Int,
    repository: ThemeContentsRepository
) : FilterViewModel() {

    /**
     * Reads the current termination and sort values at each emission. A null termination falls
     * back to false, and a null sort falls back to the general default sort.
     */
    private val repoResult = options.map {
        repository.loadThemeContentsList(
            themeNo = themeNo,
            termination = termination.value ?: false,
            sortType = sortType.value ?: ListOptions.Default.defaultSort,
        )
    }

    private val pagedList = repoResult.switchMap {
        it.pagedList
    }

    val endOfList = repoResult.switchMap {
        it.endOfList
    }

    val contentsList: LiveData<PagedList<Contents>>
        get() = pagedList

    init {
        // Starts the sort at the theme list default instead of the general fallback used in
        // repoResult.
        sortType.value = ListOptions.ThemeContents.defaultSort
    }

    @AssistedFactory
    interface Factory {
        fun create(
            themeNo: Int
        ): ThemeContentsViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            themeNo: Int
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(themeNo) as T
            }
        }

    }
}
