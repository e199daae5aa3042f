/*
 * Tracks one volume's download with mutable status and progress and an optional content length.
 * Identity uses only contentsNo and volumeNo, so changing status or progress never changes
 * equality or hash; sorting uses volumeNo alone, lower volumes first.
 */
package com.naver.series.download.model

import androidx.annotation.Keep
import com.naver.series.download.model.DownloadStatus

@Keep
data class VolumeDownloadTask(
        val contentsNo: Int,
        val volumeNo: Int,
        val contentLength: Long? = null,
        var status: DownloadStatus,
        var progress: Int
) : Comparable<VolumeDownloadTask> {

        private val HIGH_PRIORITY = -1
        private val LOW_PRIORITY = 1

        override fun equals(other: Any?): Boolean {
                return  other is VolumeDownloadTask &&
                        this.contentsNo == other.contentsNo &&
                        this.volumeNo == other.volumeNo
        }

        override fun hashCode(): Int {
                // Equal tasks share a hash; contentsNo 2, volumeNo 5 gives 31*2+5 = 67.
                return 31 * contentsNo + volumeNo
        }

        override fun compareTo(other: VolumeDownloadTask): Int {
                return when {
                        this.volumeNo < other.volumeNo -> HIGH_PRIORITY
                        this.volumeNo > other.volumeNo -> LOW_PRIORITY
                        else -> 0
                }
        }
}
