package com.naver.series.data.common.repository

import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.model.common.StolenSuspicionUrl
import com.naver.series.domain.repository.common.StaticUrlRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StaticUrlRepositoryImpl @Inject constructor(
    private val defaultSharedPreference: DefaultSharedPreference,
    private val applicationInfo: ApplicationInfo
) : StaticUrlRepository {
    /**
     * Built fresh on each call: the URL comes from the stored preference, the platform type is the
     * app's own (the one its API requests carry).
     */
    override fun getStolenSuspicionUrl(): StolenSuspicionUrl {
        return StolenSuspicionUrl(
            suspicionUrl = defaultSharedPreference.suspicionUrl,
            memberPlatformType = "SERIES_NORMAL"
        )
    }

    override fun getStaticUrl(): String {
        return defaultSharedPreference.safetyMeasureUrl
    }
}
