/*
 * Keeps the query for one series' reading notes in a nullable state flow and turns it into cached
 * paging data. Nothing loads until updateParams sets a first value. After that, each change of
 * contents number, edit mode, filters or sort cancels the running paging stream and starts a new
 * one. Every distinct params value also fires a refresh event. The rating-prompt members only
 * forward calls to their use cases.
 */
package com.naver.series.feature.locker.scrap.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import com.naver.series.domain.locker.ListenReadingNotesDetailPagingUseCase
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * 독서 노트 보관함 상세
 * 독서 노트 리스트 뷰모델
 */
@HiltViewModel
open class LockerReadingNotesDetailFragmentViewModel @Inject constructor(
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
    private val listenReadingNotesDetailPagingUseCase: ListenReadingNotesDetailPagingUseCase
) : ViewModel() {
    /**
     * 특정 시리즈 독서노트 리스트 상세 API 호출에 필요한 생성자 파라미터들
     */
    private val mutableParams = MutableStateFlow<Params?>(null)
    /**
     * Stays null until updateParams is first called.
     */
    val paramsState: StateFlow<Params?> = mutableParams.asStateFlow()

    /**
     * filterNotNull holds back loading while params are null. transformLatest drops the previous
     * use case stream when params change. cachedIn keeps loaded pages in viewModelScope, so later
     * collectors reuse them.
     */
    val pagingData: Flow<PagingData<ViewerScrap>> = mutableParams
        .filterNotNull()
        .transformLatest {
            val contentsNo = it.contentsNo
            val sort = it.sortOption.toSortType()
            // The filter types are sent as their name strings.
            val filters = it.filterOption.map { type -> type.name }
            // editMode is not sent in the request. It is still part of Params, so toggling it
            // alone restarts the stream.
            emitAll(
                listenReadingNotesDetailPagingUseCase.invoke(
                    ListenReadingNotesDetailPagingUseCase.Params(contentsNo, sort, filters)
                )
            )
        }
        .cachedIn(viewModelScope)

    /**
     * This flow has no replay and no buffer. Events emitted while nothing collects are dropped.
     */
    private val mutableRefreshEvents = MutableSharedFlow<Unit>()
    val refreshEvents: SharedFlow<Unit> = mutableRefreshEvents

    /**
     * A state flow gives a new collector its current value first, so the initial null also
     * produces one refresh event. Equal consecutive Params are conflated and do not fire again.
     */
    init {
        mutableParams
            .onEach {
                mutableRefreshEvents.emit(Unit)
            }
            .launchIn(viewModelScope)
    }

    // 별점 유도 UseCase
    fun getInduceRatingProperties(): InduceRatingProperties = getInduceRatingPropertiesUseCase.invoke(Unit)

    /**
     * Replaces every field but the sort, which is kept from the current params. The first call
     * uses ListOptions.ScrapSort.defaultSort.
     */
    fun updateParams(
        contentsNo: Int,
        editMode: Boolean,
        filterOptions: List<ViewerScrapType>
    ) {
        var oldValue : Params?
        var newValue : Params

        // compareAndSet retries if updateSortOption changes the value between the read and the
        // write, so a sort set concurrently is not lost.
        do {
            oldValue = mutableParams.value
            newValue = Params(
                contentsNo = contentsNo,
                editMode = editMode,
                filterOption = filterOptions,
                sortOption = oldValue?.sortOption ?: ListOptions.ScrapSort.defaultSort
            )
        } while (!mutableParams.compareAndSet(oldValue, newValue))
    }

    /**
     * Does nothing while params are still null, because the copy on null yields null.
     */
    fun updateSortOption(sortOption: ListOptions.SortTypeUiState) {
        mutableParams.update {
            it?.copy(sortOption = sortOption)
        }
    }

    fun updateLastInduceRatingTime() {
        updateLastInduceRatingTimeUseCase.invoke(Unit)
    }

    /**
     * Data class equality lets the state flow skip a value equal to the current one.
     */
    data class Params(
        val contentsNo: Int,
        val editMode: Boolean,
        val filterOption: List<ViewerScrapType>,
        val sortOption: ListOptions.SortTypeUiState
    )
}
