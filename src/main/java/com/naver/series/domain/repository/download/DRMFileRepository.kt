package com.naver.series.domain.repository.download

import java.io.RandomAccessFile

/**
 * DRM 파일 관리를 위한 Repository 인터페이스입니다.
 * 다운로드된 DRM 보호 컨텐츠 파일의 삭제 기능을 제공합니다.
 */
interface DRMFileRepository {
    suspend fun deleteContents(userId: String)

    suspend fun resolveDRM(path: String): RandomAccessFile?
}
