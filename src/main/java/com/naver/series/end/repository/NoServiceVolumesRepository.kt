/*
 * Builds a RightsOnlyVolumeRepository for the given content and order, keeps it in a field, and
 * returns that repository's paged list.
 */
package com.naver.series.end.repository

import com.naver.series.auth.SLoginManager
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.repository.remote.PagedListResult
import javax.inject.Inject

class NoServiceVolumesRepository @Inject constructor(var loginManager: SLoginManager)  {
    private var repository: EndVolumeRepositoryGettable<EndVolumeSection>? = null
    /**
     * This is set once at construction, so every repository built by this instance receives the
     * same timestamp.
     */
    private val createdTimeMillis = System.currentTimeMillis()

    fun getVolumePagedList(contentsNo: Int, volumeOrder: VolumeOrder): PagedListResult<EndVolumeSection> {
        // A user who is not logged in is passed on as an empty id.
        val userId = loginManager.getUserId()?:""

        val volumeRepository = RightsOnlyVolumeRepository(userId, createdTimeMillis, contentsNo, volumeOrder, true, false)
        repository = volumeRepository
        return volumeRepository.getPagedList()
    }

}
