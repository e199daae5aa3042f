/*
 * Backs a screen that lists the user's own comments, with paging, a total count and a service-type
 * filter. The filter, kept in SavedStateHandle, and a refresh timestamp together drive both the
 * paged comment query and the count request, so any change to either reloads both. Comment ids
 * deleted on this screen are merged into the mapped items, so rows show as deleted without a
 * reload, and the count drops at the same time.
 */
package com.naver.series.feature.comment.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.naver.series.common.ui.common.ServiceTypeState
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.domain.comment.GetMyCommentCountUseCase
import com.naver.series.domain.comment.GetMyCommentsPagingUseCase
import com.naver.series.domain.model.comment.Comment
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.livedata.Event
import com.naver.series.extension.android.livedata.setEventValue
import com.naver.series.feature.comment.my.model.CommentVoteStatus
import com.naver.series.feature.comment.presenter.DeleteCommentDelegate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MyCommentViewModel @Inject constructor(
    private val getMyCommentsPagingUseCase: GetMyCommentsPagingUseCase,
    private val getMyCommentCountUseCase: GetMyCommentCountUseCase,
    private val deleteCommentDelegate: DeleteCommentDelegateImpl,
    private val serviceClock: ServiceClock,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), DeleteCommentDelegate by deleteCommentDelegate {

    /**
     * Kept under a saved-state key so the filter survives process recreation. It defaults to ALL,
     * and setServiceTypeFilter changes it by writing to that key.
     */
    private val serviceTypeFilter: StateFlow<ServiceType> =
        savedStateHandle.getStateFlow(SAVED_STATE_SERVICE_TYPE, ServiceType.ALL)

    /**
     * Its value is never read downstream. Emitting a new timestamp only retriggers the combines,
     * and an equal value is dropped by MutableStateFlow.
     */
    private val currentTime = MutableStateFlow(serviceClock.getCurrentTimeMillis())

    private val deletedCommentIds = MutableStateFlow<Set<String>>(setOf())

    /**
     * flatMapLatest cancels the previous paging source whenever the filter or the timestamp
     * changes. cachedIn keeps loaded pages across collectors.
     */
    private val commentsPagingFlow: Flow<PagingData<Comment>> =
        combine(
            currentTime,
            serviceTypeFilter,
        ) { _, serviceType -> serviceType }
            .flatMapLatest { serviceType ->
                getMyCommentsPagingUseCase.invoke(serviceType)
            }
            .cachedIn(viewModelScope)

    /**
     * Re-maps cached pages whenever the deleted-id set changes. Every item in one emission is
     * stamped with the same clock reading, and the service-type prefix is shown only while the
     * filter is ALL.
     */
    val pagingData: Flow<PagingData<CommentUiState>> = combine(
        commentsPagingFlow,
        deletedCommentIds,
    ) { pagingData, deletedCommentIds ->
        val currentTimeMillis = serviceClock.getCurrentTimeMillis()
        pagingData.map { comment ->
            CommentUiStateMapper().map(
                serverTime = currentTimeMillis,
                isDeleted = deletedCommentIds.contains(comment.id),
                isServiceTypePrefixVisible = serviceTypeFilter.first() == ServiceType.ALL,
                source = comment,
            )
        }
    }.cachedIn(viewModelScope)

    private val voteStatusEvent = MutableLiveData<Event<CommentVoteStatus>>()
    val voteStatus: LiveData<Event<CommentVoteStatus>> = voteStatusEvent

    private val commentCount = MutableStateFlow(0)

    /**
     * Held so a newer request can cancel an older one still in flight, which keeps a stale count
     * from overwriting a newer one.
     */
    private var commentCountJob: Job? = null

    val uiState = combine(
        commentCount,
        serviceTypeFilter,
    ) { commentCount, serviceType ->
        MyCommentUiState(
            commentCount = commentCount,
            serviceTypeFilter = with(ServiceTypeState) { serviceType.findByServiceType() },
        )
    }

    init {
        scope = viewModelScope

        combine(
            currentTime,
            serviceTypeFilter,
        ) { _, serviceType -> serviceType }
            .onEach { updateCommentCount(it) }
            .launchIn(viewModelScope)
    }

    /**
     * If the request fails or returns no data, the previous count is kept.
     */
    private fun updateCommentCount(serviceType: ServiceType) {
        commentCountJob?.cancel()
        commentCountJob = viewModelScope.launch {
            val updatedCommentCount = getMyCommentCountUseCase.executeSafely(serviceType).dataOrNull() ?: return@launch
            commentCount.emit(updatedCommentCount)
        }
    }

    /**
     * The count drops by the list size and is clamped at zero; for example, a count of 5 with 2
     * ids gives 3, and a count of 1 with 3 ids gives 0.
     */
    fun addDeletedCommentIds(deletedCommentIdList: List<String>) {
        viewModelScope.launch {
            val deletedCommentIdSet = deletedCommentIds.value
                .toMutableSet()
                .apply { addAll(deletedCommentIdList) }
            deletedCommentIds.emit(deletedCommentIdSet)
            commentCount.emit((commentCount.value - deletedCommentIdList.size).coerceAtLeast(0))
        }
    }

    fun postVoteStatus(voteStatus: CommentVoteStatus) {
        voteStatusEvent.setEventValue(voteStatus)
    }

    /**
     * Reloads both the list and the count through the currentTime combines.
     */
    fun refresh() {
        viewModelScope.launch {
            currentTime.emit(serviceClock.getCurrentTimeMillis())
        }
    }

    fun setServiceTypeFilter(serviceType: ServiceType) {
        savedStateHandle[SAVED_STATE_SERVICE_TYPE] = serviceType
    }

    companion object {
        private const val SAVED_STATE_SERVICE_TYPE = "service_type_filter"
    }
}
