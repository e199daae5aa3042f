/*
 * Collects the target of a new comment through setters, then sends the comment text through
 * WriteCommentUseCase and reports the outcome as one-shot Event LiveData. Callers set the service
 * type, title id, item number and content id before calling submitComment, which reads them when
 * it runs. Network state also acts as a lock: it is set to loading before the write and to success
 * after it finishes, whether the write worked or failed. Login state turns true on every comment
 * result and false only through setLoggedOut, while userIdFlow mirrors the user id from the login
 * stream.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.common.livedata.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import result.valueOrNull
import service.ServiceKey
import com.naver.series.comment.usecase.WriteCommentUseCase

class CommentRegisterViewModel @Inject constructor(
    private val writeCommentUseCase: WriteCommentUseCase,
    listenLoginStateUseCase: ListenLoginStateUseCase,
) : ViewModel() {

    private var _serviceType: ServiceType? = null
    private var titleId: Int? = null
    private var itemNo: Int? = null
    private var _contentId: Long? = null

    val serviceType: ServiceType? get() = _serviceType
    val contentId: Long? get() = _contentId

    fun setServiceType(serviceType: ServiceType?) {
        this._serviceType = serviceType
    }

    fun setTitleId(titleId: Int?) {
        this.titleId = titleId
    }

    fun setItemNo(itemNo: Int?) {
        this.itemNo = itemNo
    }

    fun setContentId(contentId: Long?) {
        this._contentId = contentId
    }

    /**
     * Collected eagerly in viewModelScope so the latest id can be read at once; it holds an empty
     * string until the login stream emits.
     */
    val userIdFlow: StateFlow<String> = listenLoginStateUseCase(Unit)
        .map { it.userId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    private val _commentResult = MutableLiveData<Event<CommentResponse<CommentResult>>>()
    val commentResult: LiveData<Event<CommentResponse<CommentResult>>> = _commentResult
    private val _networkState = MutableLiveData<Event<NetworkState>>()
    val networkState: LiveData<Event<NetworkState>> = _networkState
    private val _error = MutableLiveData<Event<Exception>>()
    val exception: LiveData<Event<Exception>> = _error
    private var _loginState = MediatorLiveData<Event<Boolean>>()
    val loginState: LiveData<Event<Boolean>> = _loginState



    init{
        // Any emitted comment result counts as proof of a logged-in user; as a MediatorLiveData
        // source, this runs only while loginState has an active observer.
        _loginState.addSource(commentResult) {
            _loginState.value = Event(true)
        }
    }

    fun setLoggedOut() {
        _loginState.value = Event(false)
    }

    fun submitComment(comment: String?) {
        if (serviceType == null) return
        if (buildServiceKey() == null) return
        if (comment.isNullOrEmpty()) return

        // Drops a repeated submission while the last published state equals loading; that state is
        // replaced only when the launched write finishes.
        val state = _networkState.value?.content
        if (state == NetworkState.loading()) return
        _networkState.value = Event(NetworkState.loading())

        viewModelScope.launch {
            // The intent flag and content limit are sent only when a content id is set; otherwise
            // both are null.
            val params = WriteCommentUseCase.Params(
                serviceType ?: ServiceType.NOVEL,
                buildServiceKey() ?: "0",
                formatItemNo(),
                _contentId,
                comment,
                enableIntentName = if(_contentId != null){1}else {null},
                contentLimit = if(_contentId != null){100}else {null}
            )
            val result = writeCommentUseCase(params)
            if (result.isSuccess()) {
                result.valueOrNull()?.let { _commentResult.value = Event(it) }
            } else {
                result.exceptionOrNull()?.let { throwable ->
                    _error.value = Event(throwable)
                }
            }
            // Set after either branch, so a failed write also unblocks later submissions.
            _networkState.value = Event(NetworkState.success())
        }
    }

    private fun formatItemNo(): String? {
        // Non-positive numbers map to null: 12 gives "12", while 0 or -3 give null.
        return itemNo?.takeIf { it > 0 }?.toString()
    }

    private fun buildServiceKey(): String? {
        // A missing type falls back to NOVEL and a missing title to 0, so a key is built even
        // before the setters run.
        val type = serviceType ?: ServiceType.NOVEL
        val numericTitle = titleId ?: 0
        return ServiceKey.build(
            serviceType = type,
            titleId = numericTitle
        )
    }
}
