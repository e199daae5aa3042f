package com.naver.series.end.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.database.end.EndContentsDao
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.naver.series.login.SeriesLoginManager
import com.naver.series.end.repository.toEndContentsEntity

import javax.inject.Inject

class InsertEndContentsUseCase @Inject constructor(
    private val endContentsDao: EndContentsDao,
    private val loginManager: SeriesLoginManager
) : CoroutineUseCase<EndContentsModel, Unit>() {

    /**
     * Stored under the logged-in user, as EndModelRepository stores a fetched page, so the offline
     * lookup by user id finds it. A logged-out user is stored under an empty id.
     */
    override suspend fun execute(parameters: EndContentsModel) {
        endContentsDao.insert(parameters.toEndContentsEntity(userId = loginManager.getUserId().orEmpty()))
    }
}
