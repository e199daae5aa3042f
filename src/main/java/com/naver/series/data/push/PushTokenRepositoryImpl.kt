/*
 * Registers and unregisters a device's push token with the server through SeriesApiService, and
 * reads the locally stored token. Both network methods take the first value of the provider's
 * deviceIds flow and build the body with PushRequest.buildPushRequestJson. Exceptions from the
 * request or bodyOrThrow propagate to the caller.
 */
package com.naver.series.data.push

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.push.PushInfoMapper
import com.naver.series.data.push.model.PushRequest
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.domain.repository.push.PushTokenRepository

import kotlinx.coroutines.flow.first

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import javax.inject.Inject

/**
 * Implementation of [PushTokenRepository]
 *
 * Registers and unregisters push tokens with the server.
 */
class PushTokenRepositoryImpl @Inject constructor(
    private val defaultSharedPreference: DefaultSharedPreference,
    private val seriesApiService: SeriesApiService,
    private val pushInfoMapper: PushInfoMapper,
    private val deviceIDProvider: DeviceIdProvider
) : PushTokenRepository {

    override suspend fun unregisterPushToken(
        userId: String,
        deviceId: String,
        token: String,
        platformType: String
    ) {
        // This suspends until deviceIds emits, and only the first value is used.
        val deviceIds = deviceIDProvider.deviceIds.first()
        val json = PushRequest.buildPushRequestJson(deviceId, deviceIds, token, platformType).apply {
            // Only unregistering adds userId; registering sends the same fields without it.
            put("userId", userId)
        }.toString()

        val body = json.toRequestBody(contentType = "application/json; charset=utf-8".toMediaType())
        // The response body is discarded, so the call's only outcome is returning normally or
        // throwing.
        seriesApiService.deletePushInfo(body).bodyOrThrow()
    }

    override suspend fun registerPushToken(deviceId: String, token: String, platformType: String): PushInfo {
        val deviceIds = deviceIDProvider.deviceIds.first()
        val json = PushRequest.buildPushRequestJson(deviceId, deviceIds, token, platformType).toString()
        val body = json.toRequestBody(contentType = "application/json; charset=utf-8".toMediaType())
        val result = seriesApiService.postPushInfo(body).bodyOrThrow()
        return pushInfoMapper.map(result)
    }

    /**
     * This reads preferences only, with no network call, and gives null when no token is stored.
     */
    override fun getPushToken(): String? = defaultSharedPreference.pushToken
}
