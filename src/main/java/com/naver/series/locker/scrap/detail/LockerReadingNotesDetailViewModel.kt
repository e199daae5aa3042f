/*
 * Holds the reading-notes detail screen's query inputs and the notes they load. loadContents sets
 * the contents number, the filters and the current user id, and setSortOption sets the order. A
 * change to either makes the merged source query the repository again. That result's contents and
 * login LiveData are then exposed through switchMap. It also passes rating-prompt reads and time
 * updates through to their use cases.
 */
package com.naver.series.locker.scrap.detail

import com.naver.series.domain.model.login.LoginState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import b1.w0_2
import contentsfilter.ContentsFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import livedata.LiveDataMerger
import com.naver.series.domain.member.ListenLoginStateUseCase
import memo.MemoScrap
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import sort.ScrapSortOptions

@HiltViewModel
open class LockerReadingNotesDetailViewModel @Inject constructor(
    private val repository: LockerReadingNotesRepository,
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase
) : ViewModel() {

    private val infoStateMutable = MutableLiveData<Params>()
    val info: LiveData<Params> = infoStateMutable

    private val sortOptionMutable = MutableLiveData<ScrapSortOptions.Option>(ScrapSortOptions.DetailSort.defaultOption())
    val sortOption: LiveData<ScrapSortOptions.Option> = sortOptionMutable

    /**
     * The flow is collected eagerly with null as its start value, so loadContents can read the
     * user id synchronously.
     */
    private val loginState: StateFlow<LoginState?> =
        listenLoginStateUseCase(Unit).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Reloads whenever either the params or the sort option changes
    private val _uiState: LiveData<ScrapInfo> = LiveDataMerger.merge(info, sortOption).map {
        // The block reads both current values instead of the merged emission, so whichever side
        // fired, the query uses the latest params and sort together.
        val params = infoStateMutable.value
        val sortOption = sortOptionMutable.value ?: ScrapSortOptions.DetailSort.defaultOption()
        // Before loadContents runs, params is null, so the query gets an empty user id, contents
        // number 0 and no filters.
        repository.getReadingNotes(
            uid = params?.userId.orEmpty(),
            contentsNo = params?.contentsNo ?: 0,
            sortOption = sortOption,
            filterOptions = params?.filterOption.orEmpty()
        )
    }

    val scrapContents: LiveData<w0_2<MemoScrap>> = _uiState.switchMap { it.contents() }
    val isLoggedIn: LiveData<Boolean> = _uiState.switchMap { it.loggedIn() }

    private val title: LiveData<String?> = scrapContents.map {
        it.firstOrNull()?.title
    }

    /**
     * This property has no backing field, so each read calls the use case again.
     */
    val induceRatingProperties: InduceRatingProperties
        get() = getInduceRatingPropertiesUseCase(Unit)

    /**
     * The user id is captured once, at call time. It is empty if the login state has not emitted
     * or has no user, and a later login changes nothing until this is called again.
     */
    fun loadContents(contentsNo: Int, editMode: Boolean, filterOptions: List<ContentsFilter.Option>) {
        infoStateMutable.value = Params(
            userId = loginState.value?.userId.orEmpty(),
            contentsNo = contentsNo,
            editMode = editMode,
            filterOption = filterOptions,
        )
    }

    /**
     * A null argument resets the sort to the detail default.
     */
    fun setSortOption(sortOption: ScrapSortOptions.Option?) {
        sortOptionMutable.value = sortOption ?: ScrapSortOptions.DetailSort.defaultOption()
    }

    fun updateInduceRatingTime() {
        updateLastInduceRatingTimeUseCase(Unit)
    }

    data class Params(
        val userId: String,
        val contentsNo: Int,
        val editMode: Boolean,
        val filterOption: List<ContentsFilter.Option>
    )
}
