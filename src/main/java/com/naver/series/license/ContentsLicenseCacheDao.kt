/*
 * Reads and writes cached content license checks in Room, and an insert replaces any row it
 * conflicts with.
 */
package com.naver.series.license

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.license.model.ContentsLicenseCache

@Dao
interface ContentsLicenseCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContentsLicense(ebookLicense: ContentsLicenseCache)

    /**
     * A row counts only while checkDate + duration > currentTime: with checkDate 1000 and duration
     * 500, 1499 finds it and 1500 returns null.
     */
    @Query("SELECT * FROM contentsLicenseCache WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo AND (checkDate + :duration) > :currentTime")
    fun getContentsLicense(userId: String, contentsNo: Int, volumeNo: Int, currentTime: Long, duration: Long): ContentsLicenseCache?
}
