/*
 * Lists the outcomes a novel viewer setup step can report: a download or purchase is needed, a
 * choice between remote and local reading positions must be shown, an error occurred, or the
 * content can be loaded. Because the interface is sealed, a `when` over these variants can be
 * exhaustive without an else branch. NeedDownload and NeedPurchase both carry the setup flags for
 * rights update, first setup, TTS, prompt mode and forced first page. LoadContent's
 * initialLocation may be null.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import com.naver.series.core.exception.ContentsAccessDeniedException
import com.naver.series.domain.model.viewer.MetaVolume

/**
 * 뷰어 설정 과정에서 발생하는 이벤트
 */
sealed interface ViewerSetupEvent {
    // 다운로드 관련
    data class NeedDownload(
        val contentsNo: Int,
        val volumeNo: Int,
        val requiredRightUpdate: Boolean,
        val isFirstSetup: Boolean,
        val playTTS: Boolean,
        val playPromptMode: Boolean,
        val forceFirstPage: Boolean,
        val drmFileReplaced: Boolean
    ) : ViewerSetupEvent
    
    // 구매 관련
    data class NeedPurchase(
        val volume: MetaVolume,
        val contentsNo: Int,
        val volumeNo: Int,
        val title: String,
        val genreNo: Int,
        val volumeUnitName: String?,
        val requiredRightUpdate: Boolean,
        val isFirstSetup: Boolean,
        val playTTS: Boolean,
        val playPromptMode: Boolean,
        val forceFirstPage: Boolean
    ) : ViewerSetupEvent
    
    // 싱크 관련
    data class ShowSyncDialog(
        val contentsNo: Int,
        val volumeNo: Int,
        val remoteDate: Long,
        val remoteLocation: String,
        val localLocation: String,
        val playTTS: Boolean,
        val playPromptMode: Boolean
    ) : ViewerSetupEvent
    
    // 에러
    data class ShowError(val message: String? = null, val errorType: ErrorType = ErrorType.DEFAULT, val finishActivity: Boolean = false) : ViewerSetupEvent
    
    // 실명인증 에러 (차단된 사용자)
    data class ShowBlockedUser(val message: String?) : ViewerSetupEvent
    
    // 청불컷 에러 (연령 제한)
    data class ShowAgeRestrictionError(val exception: ContentsAccessDeniedException) : ViewerSetupEvent
    
    // 콘텐츠 로드 성공
    data class LoadContent(
        val contentsNo: Int,
        val volumeNo: Int,
        val initialLocation: String?,
        val playTTS: Boolean,
        val playPromptMode: Boolean
    ) : ViewerSetupEvent
    
    /**
     * Classifies a ShowError. DEFAULT is used when no type is given, alongside a null message and
     * finishActivity false, so `ShowError()` alone is a complete generic error.
     */
    enum class ErrorType {
        DEFAULT,
        FILE_DELETED,
        NETWORK_ERROR,
        NO_RIGHT,
        CERTIFICATION_UPDATE_ERROR,
        INVALID_LICENSE_FAIL,
        API_ERROR,
        NONE_LICENSE,
        LIMIT_OFFLINE,
    }
}
