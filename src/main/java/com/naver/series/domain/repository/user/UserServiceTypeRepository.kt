/*
 * The user's service type, read through a suspending fetch and a Flow, and written through a
 * suspending setter.
 */
package com.naver.series.domain.repository.user

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.user.UserServiceType
import kotlinx.coroutines.flow.Flow

interface UserServiceTypeRepository {
    suspend fun fetchUserServiceType(): UserServiceType

    /**
     * The setter takes a plain ServiceType, while the fetch and the Flow yield UserServiceType.
     */
    suspend fun setUserServiceType(serviceType: ServiceType)

    fun listenUserServiceType(): Flow<UserServiceType>
}
