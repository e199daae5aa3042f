/*
 * Holds the user's preferred and current service type in one in-memory state flow that starts as
 * null and is filled in the background from the server's user preferences. Readers go through
 * listenUserServiceType, which drops the null, so fetchUserServiceType suspends until either the
 * init launch or setUserServiceType stores a value. setUserServiceType changes only the current
 * type, and fetches the preference itself if nothing is stored yet.
 */
package com.naver.series.data.user.repository

import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.user.UserServiceType
import com.naver.series.domain.repository.user.UserServiceTypeRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@Singleton
class UserServiceTypeRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
) : UserServiceTypeRepository {

    /**
     * Null means not loaded yet; nothing in this class sets it back to null.
     */
    private val serviceTypeFlow = MutableStateFlow<UserServiceType?>(null)

    init {
        initServiceType()
    }

    override suspend fun fetchUserServiceType(): UserServiceType {
        return listenUserServiceType().first()
    }

    override suspend fun setUserServiceType(serviceType: ServiceType) {
        // If this runs before the init launch finishes, it does its own preference request; the
        // init launch then only refreshes preferServiceType and keeps the chosen current type.
        serviceTypeFlow.update { old ->
            old?.copy(currentServiceType = serviceType)
                ?: UserServiceType(
                    preferServiceType = getPreferServiceType(),
                    currentServiceType = serviceType
                )
        }
    }

    override fun listenUserServiceType(): Flow<UserServiceType> {
        return serviceTypeFlow.filterIsInstance()
    }

    // Falls back to NOVEL when the request fails or the server value is not a known ServiceType.
    private suspend fun getPreferServiceType(): ServiceType {
        return runCatching {
            seriesApiService.getUserPreferences().bodyOrThrow().serviceType
        }.getOrNull()?.runCatching {
            // valueOf throws for a name with no matching constant, and this runCatching turns that
            // into null.
            ServiceType.valueOf(this)
        }?.getOrNull() ?: ServiceType.NOVEL
    }

    private fun initServiceType() {
        AppScope.launch {
            // A StateFlow's first() returns its current value at once, so the request is skipped
            // only if a value was already stored when the launch starts.
            if (serviceTypeFlow.first() != null) return@launch
            val preferServiceType = getPreferServiceType()
            serviceTypeFlow.update { old ->
                old?.copy(preferServiceType = preferServiceType)
                    ?: UserServiceType(
                        preferServiceType = preferServiceType,
                        currentServiceType = preferServiceType
                    )
            }
        }
    }
}
