package com.naver.series.domain.model.viewer.novel.tts

import com.naver.series.domain.model.viewer.novel.WebtoonTTSModelFileUpdateInfoItem

/**
 * WebtoonTTS 모델 다운로드 상태를 나타내는 sealed class
 * 
 * 각 상태별 데이터를 명시적으로 관리
 * - UpdateRequired: 업데이트 필요 (UI 다이얼로그 표시)
 * - Downloading, Success, Failed: 다운로드 진행 및 결과
 */
sealed class WebtoonTTSDownloadState {
    /**
     * 초기 상태 (버전 확인 전, 아무것도 하지 않음)
     */
    data object Idle : WebtoonTTSDownloadState()

    /**
     * 다운로드 확인 필요 (기존 모델 파일이 없음)
     * UI에서 다운로드 확인 다이얼로그를 표시해야 함
     */
    data class DownloadConfirmation(
        val downloadFile: WebtoonTTSModelFileUpdateInfoItem,
    ) : WebtoonTTSDownloadState()

    /**
     * 보이스 다운로드 필요 (특정 보이스의 모델 파일이 없음)
     * UI에서 해당 보이스 다운로드 다이얼로그를 표시해야 함
     */
    data class VoiceDownloadRequired(
        val selectedVoice: NovelViewerTTSVoice,
        val downloadFile: WebtoonTTSModelFileUpdateInfoItem,
    ) : WebtoonTTSDownloadState()

    /**
     * 업데이트 필요 (최신 버전이 없음)
     * UI에서 업데이트 다이얼로그를 표시해야 함
     */
    data class UpdateRequired(
        val updateFile: WebtoonTTSModelFileUpdateInfoItem,
    ) : WebtoonTTSDownloadState()

    /**
     * 사용자가 업데이트를 건너뛰었음 (TTS 바로 진행)
     */
    data object DownloadSkipped : WebtoonTTSDownloadState()

    /**
     * 다운로드 중
     * @param percentage 진행률
     * @param totalSize 전체 다운로드 크기 (바이트 단위)
     * @param isUpdate 업데이트 다운로드 여부
     */
    data class Downloading(
        val percentage: Int,
        val totalSize: Long,
        val isUpdate: Boolean,
    ) : WebtoonTTSDownloadState()

    /**
     * 다운로드 성공
     */
    data object Success : WebtoonTTSDownloadState()

    /**
     * 다운로드 실패/에러
     * @param error 에러
     * @param isUpdate 업데이트 다운로드 여부
     */
    data class Failed(
        val error: Throwable,
        val isUpdate: Boolean,
    ) : WebtoonTTSDownloadState()
}
