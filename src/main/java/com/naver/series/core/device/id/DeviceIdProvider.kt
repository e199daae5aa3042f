/*
 * Provides two IDs. One is a hashed device ID, computed once on first access. The other is the
 * Braze device ID, fetched in the background at construction and published through a shared flow
 * that keeps the latest value. getBrazeDeviceID reads that replay cache, so it returns null until
 * the fetch has emitted.
 */
package com.naver.series.core.device.id

import android.content.Context
import com.braze.Braze
import com.naver.series.core.environment.ApplicationInfo
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class DeviceIdProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    applicationInfo: ApplicationInfo
) : DeviceIDProvider {

    /**
     * Kotlin's default lazy is synchronized, so generation, including the preference cleanup, runs
     * at most once even across threads.
     */
    private val deviceIdLazy = lazy {
        DeviceIdGenerator.generateDeviceId(context, applicationInfo.applicationId)
    }

    /**
     * A replay of 1 keeps the last emitted ID in replayCache for later collectors and for
     * getBrazeDeviceID.
     */
    private val mutableDeviceIds = MutableSharedFlow<String>(1)

    val deviceIds: SharedFlow<String> = mutableDeviceIds

    val deviceId: String
        get() = deviceIdLazy.value

    override fun getDeviceID(): String = deviceId

    override fun getBrazeDeviceID(): String? = deviceIds.replayCache.firstOrNull()

    init {
        // Runs on the Default dispatcher so the Braze lookup does not block construction.
        CoroutineScope(Dispatchers.Default).launch {
            val brazeDeviceId = Braze.getInstance(context).deviceId

            mutableDeviceIds.emit(brazeDeviceId)
        }
    }
}
