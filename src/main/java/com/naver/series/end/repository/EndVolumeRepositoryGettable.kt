/*
 * Contract for a repository that serves a paged list, reloads it, can pause reloads, and must be
 * released.
 */
package com.naver.series.end.repository

import com.naver.series.repository.remote.PagedListResult

interface EndVolumeRepositoryGettable<T : Any> {
    var needToStopInvalidate: Boolean
    fun getPagedList(): PagedListResult<T>
    fun invalidate()
    fun invalidateWithVolumeCacheClear()
    fun release()
}
