/*
 * Suspending check that returns the ContentsRight for one volume of a contents item on a given
 * device.
 */
package com.naver.series.domain.repository.right

import com.naver.series.domain.model.right.ContentsRight

interface ContentsRightRepository {
    suspend fun checkContentsRight(contentsNo: Int, volumeNo: Int, deviceId: String): ContentsRight
}
