package com.naver.series.web

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.series.extension.android.livedata.Event

/**
 * InAppBrowser 화면의 상태와 one-shot 이벤트를 보관하는 ViewModel입니다.
 */
@StabilityInferred(parameters = 1)
class InAppBrowserViewModel : ViewModel() {
    /**
     * Each call wraps the request in a new Event, so every request is a separate value for
     * observers.
     */
    private val closeRequest = MutableLiveData<Event<Unit>>()
    val closeRequests: LiveData<Event<Unit>> = closeRequest

    private val backRequest = MutableLiveData<Event<Unit>>()
    val backRequests: LiveData<Event<Unit>> = backRequest

    private var isToolbarVisible = false
    /**
     * Seeded from the field, so the LiveData and the field both start at false.
     */
    private val toolbarVisibleState = MutableLiveData(isToolbarVisible)
    val toolbarVisible: LiveData<Boolean> = toolbarVisibleState

    private var isProgressVisible = false
    private val progressVisibleState = MutableLiveData(isProgressVisible)
    val progressVisible: LiveData<Boolean> = progressVisibleState

    private val fileUriEvent = MutableLiveData<Event<Uri>>()
    val fileUriEvents: LiveData<Event<Uri>> = fileUriEvent

    /**
     * A plain property, not LiveData, so changes to it are not observed; it starts empty.
     */
    var currentUrl: String = ""

    /** 전달받은 file URI를 한 번 소비할 수 있는 이벤트로 포장합니다. */
    fun sendFileUri(fileUri: Uri) {
        fileUriEvent.value = Event(fileUri)
    }

    /** toolbar 표시 상태를 LiveData와 필드에 함께 저장합니다. */
    fun setToolbarVisible(isVisible: Boolean) {
        // LiveData.value must be set on the main thread or it throws, so call these setters only
        // from there.
        toolbarVisibleState.value = isVisible
        this.isToolbarVisible = isVisible
    }

    /** progress 표시 상태를 LiveData와 필드에 함께 저장합니다. */
    fun setProgressVisible(isVisible: Boolean) {
        progressVisibleState.value = isVisible
        this.isProgressVisible = isVisible
    }

    /** 화면 종료 요청 이벤트를 발행합니다. */
    fun requestClose() {
        closeRequest.value = Event(Unit)
    }

    /** 뒤로 가기 요청 이벤트를 발행합니다. */
    fun requestBack() {
        backRequest.value = Event(Unit)
    }
}
