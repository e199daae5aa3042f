/*
 * Returns the EnvironmentInfo from EnvironmentInfoRepositoryImpl synchronously. The constructor
 * argument is kept in a private field, and getEnvironmentInfo only delegates to it.
 */
package com.naver.series.my.setting.developer.usecase

import com.naver.series.data.developersetting.EnvironmentInfoRepositoryImpl
import com.naver.series.domain.model.developer.EnvironmentInfo
import javax.inject.Inject

class GetEnvironmentInfoUseCase @Inject constructor(
    repository: EnvironmentInfoRepositoryImpl
) {
    private val environmentInfoRepository: EnvironmentInfoRepositoryImpl = repository

    fun getEnvironmentInfo(): EnvironmentInfo {
        return environmentInfoRepository.getEnvironmentInfo()
    }
}
