/*
 * Deletes a comment through a use case on a main-thread coroutine scope and reports the outcome as
 * values wrapped in Event. A running network-state event blocks a second request until the first
 * finishes. The deleted post id goes to the success stream, and the exception goes to the error
 * stream.
 */
package com.naver.series.feature.comment.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.domain.comment.DeleteCommentUseCase
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.extension.android.livedata.Event
import com.naver.series.feature.comment.presenter.DeleteCommentDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

class DeleteCommentDelegateImpl @Inject constructor(
    val deleteCommentUseCase: DeleteCommentUseCase
) : DeleteCommentDelegate {

    /**
     * The Main dispatcher lets the launched block assign LiveData values directly. SupervisorJob
     * stops one failed child from cancelling the whole scope.
     */
    override var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val _deleteSuccessLiveData = MutableLiveData<Event<String>>()
    override val deleteSuccessLiveData: LiveData<Event<String>> = _deleteSuccessLiveData
    private val _deleteErrorLiveData = MutableLiveData<Event<Exception>>()
    private val deleteErrorLiveData: LiveData<Event<Exception>> = _deleteErrorLiveData
    private val _networkStateLiveData = MutableLiveData<Event<NetworkState>>()
    private val networkStateLiveData: LiveData<Event<NetworkState>> = _networkStateLiveData


    override fun deleteComment(serviceType: ServiceType, postId: String) {
        // Ignore the request while a deletion is already in progress
        if (_networkStateLiveData.value?.peekContent() == NetworkState.running) {
            return
        }

        _networkStateLiveData.value = Event(NetworkState.running)

        scope.launch {
            deleteCommentUseCase.executeSafely(DeleteCommentUseCase.Params(serviceType, postId)).apply {
                if (isSuccess) {
                    // Success is reported only when the result carries data, and the event holds
                    // the post id rather than that data.
                    dataOrNull?.also { _deleteSuccessLiveData.value = Event(postId) }
                } else {
                    exceptionOrNull?.also { _deleteErrorLiveData.value = Event(it) }
                }
            }
            // This runs after either branch, so "success" here only means the request ended. It
            // reopens the guard at the top of deleteComment.
            _networkStateLiveData.value = Event(NetworkState.success)
        }
    }
}
