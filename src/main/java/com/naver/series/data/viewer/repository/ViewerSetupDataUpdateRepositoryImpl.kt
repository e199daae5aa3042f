/*
 * Saves viewer setup data by mapping the domain model to a database entity and inserting it
 * through the DAO. Whether an existing row is replaced depends on how the DAO's insert handles
 * conflicts.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.viewer.ViewerSetupModelDao
import com.naver.series.data.mapper.viewer.ViewerSetupEntityMapper
import com.naver.series.domain.model.viewer.ViewerSetupData
import com.naver.series.domain.repository.viewer.ViewerSetupDataUpdateRepository
import javax.inject.Inject

class ViewerSetupDataUpdateRepositoryImpl @Inject constructor(
    private val viewerSetupModelDao: ViewerSetupModelDao,
    private val viewerSetupToEntityMapper: ViewerSetupEntityMapper,
) : ViewerSetupDataUpdateRepository {
    override suspend fun updateViewerSetupData(viewerSetupData: ViewerSetupData) {
        viewerSetupModelDao.insert(viewerSetupToEntityMapper.map(viewerSetupData))
    }
}
