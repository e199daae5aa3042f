/*
 * Loads and exposes the user's own comments for a chosen service type, and forwards comment
 * deletion to a delegate. Setting a service type starts a load through the list use case. The
 * resulting list state is split by switchMap into the paged items, the empty flag, the network
 * state and the total count. Delete requests, vote statuses and selected ids are published as
 * one-shot Events. Nothing loads until setServiceType supplies a value.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.comment.model.CommentDeleteResult
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.CommentListState
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.VoteStatus
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.setEvent
import kotlinx.coroutines.CoroutineScope
import androidx.paging.PagedList
import result.Result2
import com.naver.series.core.architecture.usecase.isSuccess
import result.resultValue
import usecase.GetMyCommentListUseCase
import javax.inject.Inject

class MyCommentViewModel @Inject constructor(myCommentGetListUseCase: GetMyCommentListUseCase,deleteCommentDelegateImpl: DeleteCommentDelegate) : ViewModel(),
    MyCommentViewModelContract {

    private val getListUseCase = myCommentGetListUseCase

    private val deleteDelegate = deleteCommentDelegateImpl

    private val serviceTypeLiveData = MutableLiveData<ServiceType>()

    /**
     * Each new service type replaces the previous load source and starts a fresh load. On failure
     * nothing is emitted here, so the derived streams keep their last values.
     */
    private val commentResults: LiveData<CommentListState<CommentItem>> =
        serviceTypeLiveData.switchMap { type ->
            liveData {
                val dataResult = getListUseCase.load(GetMyCommentListUseCase.Params(type))
                if (dataResult.isSuccess) {
                    emit(dataResult.resultValue)
                } else {
                    emitError(dataResult)
                }
            }
        }

    /**
     * If the state is null, switchMap leaves this output without a source rather than emitting
     * null.
     */
    val emptyFlag: LiveData<Boolean> = commentResults.switchMap {
        it?.empty
    }

    val pagedComments: LiveData<PagedList<CommentItem>> =
        commentResults.switchMap {
            it?.pagedList
        }

    /**
     * Runs after the fields above are initialised, so deleteDelegate exists when its scope is set.
     * Delete coroutines are then cancelled with this view model.
     */
    init {
        setScope(viewModelScope)
    }

    override fun setScope(scope: CoroutineScope) {
        deleteDelegate.setScope(scope)
    }

    val networkState: LiveData<NetworkState> =
        commentResults.switchMap {
            it?.networkState
        }

    val error = MutableLiveData<Exception>()

    // Only a failed result carries an exception to publish.
    private fun emitError(dataResult: Result2<*>) {
        if (dataResult is Result2.Error) {
            error.q(dataResult.exception)
        }
    }

    private val deleteResultLiveData = MutableLiveData<Event<CommentItem>>()
    val deleteResults: LiveData<Event<CommentItem>> = deleteResultLiveData

    fun requestDelete(item: CommentItem) {
        deleteResultLiveData.setEvent(item)
    }

    override fun getDeleteResponse(): LiveData<Event<CommentResponse<CommentDeleteResult>>> {
        return deleteDelegate.getDeleteResponse()
    }

    override fun getDeleteError(): LiveData<Event<Exception>> {
        return deleteDelegate.getDeleteError()
    }

    override fun getDeleteResultState(): LiveData<Event<NetworkState>> {
        return deleteDelegate.getDeleteResultState()
    }

    override fun deleteComment(commentNo: Long, serviceType: ServiceType?, objectId: String?, categoryId: String?) {
        deleteDelegate.deleteComment(commentNo, serviceType, objectId, categoryId)
    }

    private val voteStatusLiveData = MutableLiveData<Event<VoteStatus>>()
    val voteStatuses: LiveData<Event<VoteStatus>> = voteStatusLiveData

    /**
     * Before any type is set, this reports ALL, though no load has run for it.
     */
    fun getServiceType(): ServiceType = serviceTypeLiveData.value ?: ServiceType.ALL

    private val itemCountSource: LiveData<Int> = commentResults.switchMap {
        it?.totalCount
    }

    /**
     * Combines the loaded totalCount with manual values from setItemCount. Whichever arrives last
     * is what itemCount shows.
     */
    private val itemCountMediator: MediatorLiveData<Int> = MediatorLiveData()

    val itemCount: LiveData<Int>

    /**
     * Must stay below the declarations of itemCountSource and itemCountMediator, since init blocks
     * run in declaration order with the fields.
     */
    init {
        itemCountMediator.addSource(itemCountSource) { integer -> itemCountMediator.q(integer) }
        itemCount = itemCountMediator
    }

    private val selectedIdsLiveData = MutableLiveData<Event<List<Long>>>()
    val selectedIds: LiveData<Event<List<Long>>> = selectedIdsLiveData

    fun updateVoteStatus(status: VoteStatus) {
        voteStatusLiveData.setEvent(status)
    }

    /**
     * Does nothing until a paged list has been delivered, because value is null before then.
     */
    fun invalidatePagedData() {
        pagedComments.value?.dataSource?.invalidate()
    }

    fun setItemCount(count: Int) {
        // Negative counts are clamped, so a count of -1 becomes 0.
        itemCountMediator.q(count.coerceAtLeast(0))
    }

    fun setServiceType(value: ServiceType) {
        serviceTypeLiveData.q(value)
    }

    /**
     * Unlike the other event streams, the Event wrapper is built here rather than through
     * setEvent.
     */
    fun selectIds(ids: List<Long>) {
        selectedIdsLiveData.q(Event(ids))
    }
}
