package com.naver.series.domain.repository.user

import com.naver.series.domain.model.common.ServiceType
import kotlinx.coroutines.flow.Flow

interface UserServiceTypeRepository {
    /**
     * Only fetching wraps its outcome in a Result. Saving and observing use a plain ServiceType.
     */
    suspend fun fetchUserServiceType(): Result<ServiceType>

    suspend fun saveUserServiceType(serviceType: ServiceType)

    fun observeUserServiceType(): Flow<ServiceType>
}
