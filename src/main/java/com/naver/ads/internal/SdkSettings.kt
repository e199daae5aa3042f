package com.naver.ads.internal

import com.naver.ads.persistence.NasFlag
import com.naver.ads.persistence.NasFlag.GetType
import com.naver.ads.persistence.NasFlag.PutType

/**
 * Settings of the SDK read from the app's metadata or the initialization extras.
 */
internal class SdkSettings private constructor() {

    private val locationEnabled: NasFlag<Boolean> = NasFlag.of(
        "com.naver.ads.LOCATION_ENABLED",
        false,
        GetType.FROM_METADATA or GetType.FROM_INITIALIZATION_DATA,
        PutType.DO_NOT_PUT,
    )

    /**
     * Whether the device location may be read; off unless the app turns it on.
     */
    fun locationEnabled(): Setting = Setting(locationEnabled.getValue())

    class Setting(val value: Any)

    companion object {
        @JvmStatic
        val instance = SdkSettings()
    }
}
