package com.naver.series.data.common.repository

import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.domain.model.common.StolenSuspicionUrl
import com.naver.series.domain.repository.common.StaticUrlRepository
import javax.inject.Singleton

@Singleton
class StaticUrlRepositoryImpl(
    private val defaultSharedPreference: DefaultSharedPreference,
    private val applicationInfo: ApplicationInfo
) : StaticUrlRepository {
    /**
     * Built fresh on each call: domain comes from the stored preference locale, subDomain from the
     * application info locale.
     */
    override fun getStolenSuspicionUrl(): StolenSuspicionUrl {
        return StolenSuspicionUrl(
            domain = defaultSharedPreference.locale,
            subDomain = applicationInfo.locale
        )
    }

    override fun getStaticUrl(): String {
        return defaultSharedPreference.staticUrl
    }
}
