package com.naver.series.domain.viewer.model

/**
 * Each check reports exactly one of these states through NovelDownloadCheckResult.
 */
enum class NovelDownloadState {
    DOWNLOAD_COMPLETE,    // 다운로드 완료
    NEED_DOWNLOAD,        // 다운로드 필요
    NEED_PURCHASE,        // 구매가 필요한 상태
    FILE_DELETED,         // 파일 삭제됨
    NONE_RIGHT,           // 권한 없음
    NETWORK_ERROR,        // 네트워크 에러
    BLOCKED_USER          // 제한된 사용자
}
