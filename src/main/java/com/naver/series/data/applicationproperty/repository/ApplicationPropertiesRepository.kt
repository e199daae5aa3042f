/*
 * Exposes build properties derived from the injected ApplicationInfo through a single-state
 * repository interface whose control method does nothing.
 */
package com.naver.series.data.applicationproperty.repository

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.domain.common.model.BuildProperties
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

@Singleton
class ApplicationPropertiesRepository @Inject constructor(
    private val applicationInfo: ApplicationInfo
) : SingleStateRepository<Any, BuildProperties> {

    companion object {}

    override val state: Flow<BuildProperties>
        get() = flow {
            emit(
                BuildProperties(
                    onBoardingUrl = "${applicationInfo.carrierName}?platformType=${applicationInfo.appVersion}",
                    platformType = applicationInfo.appVersion,
                    debug = applicationInfo.isDebugBuild
                )
            )
        }

    /**
     * The input is ignored and every call only logs an error, so the state never changes.
     */
    override suspend fun handle(input: Any) {
        Timber.e("This method don't support control method")
    }
}
