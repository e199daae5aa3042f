/*
 * Looks up the stored contents row for contentsId plus the activity's contentsNo and volumeNo,
 * which are read when invoked, not at construction.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.repository.database.SeriesDatabase

class DatabaseQueryCoroutine(private val contentsId:String,private val activity: OldComicViewerActivity) {
    suspend operator fun invoke() =
        SeriesDatabase.getInstance().contentsDao().getByContentsAndVolume(
               contentsId,
               activity.contentsNo,
               activity.volumeNo
           )
}
