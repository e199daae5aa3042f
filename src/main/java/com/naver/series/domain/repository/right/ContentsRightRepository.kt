package com.naver.series.domain.repository.right

interface ContentsRightRepository {
    /**
     * The check needs the content, the volume and the device ID together.
     */
    suspend fun checkContentsRight(contentsNo: Int, volumeNo: Int, deviceId: String): Any?
}
