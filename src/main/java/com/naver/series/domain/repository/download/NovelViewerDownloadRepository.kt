package com.naver.series.domain.repository.download

/**
 * 소설 뷰어 다운로드 관리를 위한 Repository 인터페이스입니다.
 */
interface NovelViewerDownloadRepository {
    /**
     * 지정된 전자책 볼륨 다운로드를 시작합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun downloadNovelViewerVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    /**
     * 특정 전자책 볼륨의 다운로드를 삭제합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun deleteNovelViewerVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    /**
     * 특정 전자책 볼륨의 다운로드 상태를 확인합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun checkNovelViewerVolume(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?

    /**
     * 특정 전자책 볼륨의 다운로드 상태를 조회합니다.
     * 
     * @param userId 사용자 ID
     * @param contentsNo 컨텐츠 번호
     * @param volumeNo 볼륨 번호
     */
    suspend fun getNovelViewerVolumeState(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Any?
}
