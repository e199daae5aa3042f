package com.naver.series.domain.repository.download

/**
 * DRM 파일 관리를 위한 Repository 인터페이스입니다.
 * 다운로드된 DRM 보호 컨텐츠 파일의 삭제 기능을 제공합니다.
 */
interface DRMFileRepository {
    /**
     * 사용자의 DRM 파일들을 삭제합니다.
     *
     * @param userID 사용자 ID
     */
    suspend fun deleteDrmFilesByUser(userID: String): Any?

    /**
     * 특정 경로의 DRM 파일을 삭제합니다.
     *
     * @param path 삭제할 파일 경로
     */
    suspend fun deleteDrmFile(path: String): Any?
}
