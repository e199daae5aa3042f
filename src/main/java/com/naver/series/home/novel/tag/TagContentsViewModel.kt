/*
 * Loads paged tag contents for an optional genre, along with a tag list, header entries and
 * end-of-list and empty flags. Values set on trigger are copied into the inherited mediator, and
 * each mediator emission asks the repository for a new result using the trigger value, the genre,
 * and the current termination and sort filters. Every public stream switches to the newest result.
 * Dagger builds the view model with the genre supplied at creation, and provideFactory adapts that
 * to ViewModelProvider.
 */
package com.naver.series.home.novel.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.naver.series.data.home.TagContentsRepositoryImpl
import com.naver.series.data.home.model.TagContentsPagedListResult
import com.naver.series.data.model.common.ListOptions
import com.naver.series.home.common.FilterViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class TagContentsViewModel @AssistedInject constructor(
    @Assisted genreNo: Int?,
    repository: TagContentsRepositoryImpl
): FilterViewModel() {

    /**
     * Its value is passed to loadTagContents as the first argument on every rebuild.
     */
    val trigger = MutableLiveData<Int>()
    /**
     * Null filters fall back to false and to the Default sort, not the TagContents sort that init
     * sets.
     */
    private val results: LiveData<TagContentsPagedListResult> = mediatorData.map {
        repository.loadTagContents(
            trigger.value!!,
            genreNo,
            booleanLiveData.value ?: false,
            sortTypeLiveData.value ?: ListOptions.Default.defaultSort
        )
    }

    /**
     * Each stream follows only the newest result, so observers move to a rebuilt list
     * automatically.
     */
    val pagedList = results.switchMap { it.pagedList }
    val contentsList = results.switchMap { it.tagList }
    val endOfList = results.switchMap { it.endOfList }
    val empty = results.switchMap { it.isEmpty }
    val headerList = results.switchMap { it.integrationLogList }

    init {
        // Starts with the TagContents default sort instead of the Default sort used as the null
        // fallback above.
        sortTypeLiveData.value = ListOptions.TagContents.defaultSort
        // Each trigger value is forwarded into mediatorData, which makes results call the
        // repository again.
        mediatorData.addSource(trigger, fun(it: Int?) { forwardGenreNo(mediatorData, it) })
    }

    @AssistedFactory
    interface Factory {
        fun create(genreNo: Int?): TagContentsViewModel
    }

    companion object {

        /**
         * Wraps the assisted factory so ViewModelProvider can create the view model with a chosen
         * genreNo, ignoring the requested class.
         */
        fun provideFactory(
            assistedFactory: Factory,
            genreNo: Int?
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(genreNo) as T
                }
            }
        }

        /**
         * Uses setValue, so LiveData requires this to run on the main thread.
         */
        fun forwardGenreNo(data: MediatorLiveData<Any?>, integer: Int?) {
            data.value = integer
        }
    }
}
