/*
 * Models one downloaded volume per user as a Room row, keyed by user, contents and volume, whose
 * completion needs both a COMPLETE status and an existing file.
 */
package com.naver.series.data.model.database.download

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * Index columns lead with userId and contentsNo, serving queries by user and contents, optionally
 * narrowed by reqId and status.
 */
@Entity(
    tableName = "download",
    primaryKeys = ["userId", "contentsNo", "volumeNo"],
    indices = [
        Index(
            name = "idx_req",
            value = ["userId", "contentsNo", "reqId", "status"]
        )
    ]
)
@Parcelize
data class DownloadEntity(val userId: String,
                          val contentsNo: Int,
                          val volumeNo: Int,
                          var path: String,
                          var downloadLength: Long,
                          var contentLength: Long?,
                          var status: String,
                          var drmType: String?,
                          var reqId: Long,
                          var downloadSeq: Int,
                          var storage: String,
                          var timestamp: Long,
                          val failureCause: String?,
                          val failureMessage: String?): Parcelable {
    // Caches the file existence check so the disk is only hit once
    @Ignore
    var cachedIsExist: Boolean? = null

    /**
     * A COMPLETE row whose file is gone reads false; non-COMPLETE rows skip the disk check.
     */
    val isCompleted: Boolean
        get() = status == "COMPLETE" && isExist()

    /**
     * The first answer sticks until cachedIsExist is reset to null, so later path changes or
     * deletions go unseen.
     */
    fun isExist(): Boolean = cachedIsExist ?: run {
        val exists = File(path).exists()
        cachedIsExist = exists
        exists
    }
}
