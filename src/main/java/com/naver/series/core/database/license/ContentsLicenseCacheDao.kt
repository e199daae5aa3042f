/*
 * Declares Room access to a per-user cache of license checks. A cached row counts only while its
 * checkDate plus the given duration is still later than currentTime, and an insert replaces any
 * conflicting row.
 */
package com.naver.series.core.database.license

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.data.model.database.contents.ContentsLicenseCacheEntity

@Dao
interface ContentsLicenseCacheDao {
        @Query("SELECT * FROM contentsLicenseCache WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo AND (checkDate + :duration) > :currentTime")
        fun getContentsLicense(
                userId: String,
                contentsNo: Int,
                volumeNo: Int,
                currentTime: Long,
                duration: Long,
        ): ContentsLicenseCacheEntity?

        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insertContentsLicense(ebookLicense: ContentsLicenseCacheEntity)
}
