/*
 * Turns log messages into JSON payloads and hands them to the remote data source. Each level
 * method starts from defaultField and adds logLevel, txtToken, projectVersion and a timestamped
 * body. It then converts the object to a request body and suspends until remote.send returns, so a
 * send failure reaches the caller. Nothing is cached: the local data source is read afresh for
 * every message.
 */
package com.navercorp.nid.login.nelo.data.repository

import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.core.nelo.domain.datasource.NeloLocalDataSource
import com.navercorp.nid.core.nelo.domain.datasource.NeloRemoteDataSource
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.utils.NidTimestamp
import org.json.JSONObject

internal class NidLoginNeloRepository(
    private val local: NeloLocalDataSource,
    private val remote: NeloRemoteDataSource
) : NeloRepository {

    override suspend fun debug(message: String) {
        // Debug messages are dropped only for the release project; the other levels are never
        // filtered here.
        if (local.isReleaseMode) return

        val body = "timestamp: ${NidTimestamp.current()}, msg: $message"
        remote.send(
            defaultField().apply {
                put("logLevel", "DEBUG")
                put("txtToken", local.projectToken)
                put("projectVersion", local.projectVersion)
                put("body", body)
            }.toRequestBody()
        )
    }

    /**
     * Builds a fresh object per call, reading every local attribute once. Custom fields go in last
     * and overwrite any standard key of the same name. With NidLoginNeloLocalDataSource that adds
     * Module = Nid-Login.
     */
    override fun defaultField(): JSONObject = JSONObject().apply {
        put("Platform", local.platformInfo)
        put("DeviceModel", local.deviceModel)
        put("NetworkType", local.networkType)
        put("DeviceLocked", local.isDeviceLocked)
        put("BiometricEnrolled", local.isBiometricEnrolled)
        put("PowerSaveMode", local.isPowerSaveMode)
        put("DozeMode", local.isDozeMode)
        put("FontScale", local.fontScale)
        put("SystemNightMode", local.isSystemDarkMode)
        put("AppNightMode", local.isAppNightMode)
        put("idNo", local.idNo)
        put("DeviceId", local.deviceId)
        put("ServiceCode", local.serviceCode)
        put("ApplicationId", local.applicationId)
        put("ApplicationVersion", local.applicationVersion)
        local.customField.forEach { (key, value) ->
            put(key, value)
        }
    }

    override suspend fun error(message: String, exception: Exception?) {
        // With a null exception both placeholders render as the text null, giving "exception:
        // null, stackTrace: null".
        val body = "timestamp: ${NidTimestamp.current()}, msg: $message, exception: ${exception?.toString()}, stackTrace: ${exception?.stackTraceToString()}"
        remote.send(
            defaultField().apply {
                put("logLevel", "ERROR")
                put("txtToken", local.projectToken)
                put("projectVersion", local.projectVersion)
                put("body", body)
            }.toRequestBody()
        )
    }

    override suspend fun info(message: String) {
        val body = "timestamp: ${NidTimestamp.current()}, msg: $message"
        remote.send(
            defaultField().apply {
                put("logLevel", "INFO")
                put("txtToken", local.projectToken)
                put("projectVersion", local.projectVersion)
                put("body", body)
            }.toRequestBody()
        )
    }

    override suspend fun warn(message: String) {
        val body = "timestamp: ${NidTimestamp.current()}, msg: $message"
        remote.send(
            defaultField().apply {
                put("logLevel", "WARN")
                put("txtToken", local.projectToken)
                put("projectVersion", local.projectVersion)
                put("body", body)
            }.toRequestBody()
        )
    }
}
