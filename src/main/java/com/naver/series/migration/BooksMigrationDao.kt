/*
 * Room DAO that bulk-inserts migrated download, download volume, read history, recent-read and
 * viewer-setup rows. Every insert uses REPLACE, so a row whose primary key already exists
 * overwrites the stored row instead of aborting the insert. RecentOpenTypeConverter is registered
 * for this DAO's methods.
 */
package com.naver.series.migration

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.TypeConverters
import com.naver.series.core.database.converter.RecentOpenTypeConverter
import com.naver.series.data.model.recentread.OldRecentOpenContents
import com.naver.series.data.model.viewer.ReadHistoryEntity
import com.naver.series.download.model.Download
import com.naver.series.download.model.DownloadVolume
import com.naver.series.viewer.model.ViewerSetupModel

@Dao
@TypeConverters(RecentOpenTypeConverter::class)
interface BooksMigrationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownloadContents(downloadContents: List<Download>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDownloadVolume(downloadVolume: List<DownloadVolume>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: List<ReadHistoryEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecent(volumes: List<OldRecentOpenContents>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSetup(viewerSetupModel: List<ViewerSetupModel>)
}
