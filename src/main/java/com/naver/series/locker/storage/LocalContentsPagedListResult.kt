/*
 * Pairs a live paged list of downloaded contents with a live flag saying whether that list is
 * empty.
 */
package com.naver.series.locker.storage

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.naver.series.data.model.database.download.DownloadContentsEntity

class LocalContentsPagedListResult(
	val pagedList: LiveData<PagedList<DownloadContentsEntity>>,
	val isEmpty: LiveData<Boolean>,
)
