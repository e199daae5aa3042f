/*
 * Loads a paged listing of comment replies and exposes its pages, network state and reply count as
 * LiveData. Each refresh fires RefreshTrigger, whose emission is switch-mapped into a coroutine
 * that calls GetLivePagedCommentsUseCase with the current service key, item number, content id and
 * reply flag. A success emits the listing, and a failure goes to errorEvent. Pages, network state
 * and reply count are switch-mapped out of that listing, so each reload moves all three to the new
 * listing's sources.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.common.livedata.Event
import javax.inject.Inject
import refresh.RefreshTrigger
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import result.valueOrNull
import com.naver.series.comment.usecase.GetLivePagedCommentsUseCase

class CommentReplyViewModel @Inject constructor(
    private val getLivePagedCommentsUseCase: GetLivePagedCommentsUseCase,
    voteCommentDelegateImpl: VoteCommentDelegateImpl,
    delegateImpl: DeleteCommentDelegate,
    blockUserDelegate: BlockUserDelegate
) : BaseCommentViewModel(voteCommentDelegateImpl, delegateImpl, blockUserDelegate) {
    private var _replyEnabled: Boolean? = null
    val replyEnabled: Boolean? get() = _replyEnabled
    private var _currentContentId: Long? = null
    val currentContentId: Long? get() = _currentContentId

    private val contentIdLiveData = MutableLiveData<Long>()

    /**
     * The content id LiveData is both an input to this trigger and read directly when the request
     * is built.
     */
    private val refreshTrigger = RefreshTrigger.of(serviceKey, itemNo, contentIdLiveData)

    // Reloads the listing each time the trigger fires
    private val repoResult = refreshTrigger.switchMap {
        liveData {
            // The reply flag is read at load time, so setReplyEnabled has to run before refresh to
            // affect a request; the stored initial response is read through
            // getContentIfNotHandled.
            val params = GetLivePagedCommentsUseCase.Params(
                serviceType ?: ServiceType.NOVEL,
                serviceKey.value ?: "0",
                itemNo.value,
                contentId = contentIdLiveData.value,
                initialResponse = initialResult?.getContentIfNotHandled(),
                replyEnabled = replyEnabled
            )
            val result = getLivePagedCommentsUseCase(params)
            if (result.isSuccess()) {
                emit(result.valueOrNull())
            } else {
                result.exceptionOrNull()?.let { errorEvent.value = Event(it) }
            }
        }
    }

    /**
     * When the emitted listing is null, each of these drops its previous source and stops
     * updating.
     */
    private var pagedComments = repoResult.switchMap { it?.pagedList }
    val networkState = repoResult.switchMap { it?.networkState }
    private val listingReplyCount = repoResult.switchMap { it?.replyCount }

    val pagedCommentsResult = pagedComments.map { Event(it) }
    private val replyCountSource = MediatorLiveData<Int>()
    val replyCount: LiveData<Int> = replyCountSource

    private var initialResult: Event<CommentResponse<CommentResult>>? = null

    init {
        networkStateEvent.addSource(networkState) { networkStateEvent.value = Event(it) }
        // Negative counts from the listing are clamped to 0, so -2 becomes 0.
        replyCountSource.addSource(listingReplyCount) { count ->
            replyCountSource.value = count.coerceAtLeast(0)
        }
    }
    @JvmOverloads
    fun refresh(initialResponse: CommentResponse<CommentResult>? = null) {
        initialResponse?.let { response ->
            initialResult = Event(response)
        }
        refreshTrigger.trigger()
    }

    fun setReplyEnabled(replyEnabled: Boolean?) {
        this._replyEnabled = replyEnabled
    }

    fun setCurrentContentId(contentId: Long?) {
        contentIdLiveData.value = contentId
        this._currentContentId = contentId
    }

    /**
     * Replaces the shown count with the same clamping; the next count from the listing overwrites
     * it.
     */
    fun setReplyCount(count: Int) {
        replyCountSource.value = count.coerceAtLeast(0)
    }
}
