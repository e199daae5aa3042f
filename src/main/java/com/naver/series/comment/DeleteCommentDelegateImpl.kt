/*
 * Runs DeleteCommentUseCase in deleteScope and turns its result into Events on the response or
 * exception LiveData. The network state LiveData also works as a guard: while it holds LOADING,
 * further delete calls are ignored, and it returns to LOADED once the use case result has been
 * handled.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.series.comment.model.CommentDeleteResult
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.usecase.DeleteCommentUseCase
import com.naver.series.common.livedata.Event
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exception
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class DeleteCommentDelegateImpl @Inject constructor(
    val deleteCommentUseCase: DeleteCommentUseCase
) : DeleteCommentDelegate {

    /**
     * Main dispatcher, so the value assignments inside launch run on the main thread;
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    override var deleteScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val mutableDeleteResponse = MutableLiveData<Event<CommentResponse<CommentDeleteResult>>>()
    override val deleteResponse: LiveData<Event<CommentResponse<CommentDeleteResult>>> = mutableDeleteResponse

    private val mutableDeleteException = MutableLiveData<Event<Exception>>()
    override val deleteException: LiveData<Event<Exception>> = mutableDeleteException

    private val mutableDeleteNetworkState = MutableLiveData<Event<NetworkState>>()
    override val deleteCommentNetworkState: LiveData<Event<NetworkState>> = mutableDeleteNetworkState

    override fun delete(commentNo: Long, serviceType: ServiceType?, objectId: String?, categoryId: String?) {
        // A missing service type or object id ends the call silently, with no state change.
        if (serviceType == null) {
            return
        }
        if (objectId == null) {
            return
        }
        // peekContent reads the state without consuming it, so observers still receive the event;
        // a delete made while another is in flight is dropped.
        if (mutableDeleteNetworkState.value?.peekContent() == NetworkState.LOADING) {
            return
        }
        // Set synchronously with value, so the caller must be on the main thread and the guard
        // above sees LOADING at once.
        mutableDeleteNetworkState.value = Event(NetworkState.LOADING)

        deleteScope.launch {
            val result = deleteCommentUseCase(DeleteCommentUseCase.Params(serviceType, objectId, commentNo, categoryId))

            // A success with null data posts no response, and a failure with a null exception
            // posts no exception.
            if (result.succeeded()) {
                with(result.dataOrNull) {
                    if (this != null) {
                        mutableDeleteResponse.value = Event(this)
                    }
                }
            } else {
                with(result.exception()) {
                    if (this != null) {
                        mutableDeleteException.value = Event(this)
                    }
                }
            }

            // Set after either branch, which lets the next delete pass the guard.
            mutableDeleteNetworkState.value = Event(NetworkState.LOADED)
        }
    }
}
