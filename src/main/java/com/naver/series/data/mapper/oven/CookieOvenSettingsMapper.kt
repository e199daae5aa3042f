/*
 * Turns an optional cookie oven settings response into a CookieOvenSettings object that exists
 * even when the response is null. Banner, icon and notice are copied as they are, while the nested
 * oven banner and oven notice are rebuilt into their domain types.
 */
package com.naver.series.data.mapper.oven

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.oven.CookieOvenSettingsResponse
import com.naver.series.domain.model.oven.CookieOvenBanner
import com.naver.series.domain.model.oven.CookieOvenNotice
import com.naver.series.domain.model.oven.CookieOvenSettings
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class CookieOvenSettingsMapper @Inject constructor() :Mapper<CookieOvenSettingsResponse?, CookieOvenSettings> {

    /**
     * A null source yields a settings object whose fields are all null, so callers get a value
     * instead of having to handle a missing response.
     */
    override fun map(source: CookieOvenSettingsResponse?): CookieOvenSettings {
        return CookieOvenSettings(
            banner = source?.banner,
            icon = source?.icon,
            notice = source?.notice,
            ovenBanner = source?.ovenBanner?.let { banner ->
                CookieOvenBanner(
                    color = banner.color,
                    image = banner.image,
                    title = banner.title
                )
            },
            ovenNotice = source?.ovenNotice?.let { notice ->
                CookieOvenNotice(
                    title = notice.title,
                    content = notice.content
                )
            }
        )
    }

}
