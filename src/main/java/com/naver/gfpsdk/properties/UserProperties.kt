package com.naver.gfpsdk.properties

import com.naver.ads.util.UserAgentFactory
import com.naver.gfpsdk.GenderType

interface UserProperties {

    fun getId(): String?

    fun getGender(): GenderType

    fun getAge(): Int?

    fun getCountry(): String?

    fun getLanguage(): String?

    fun getCustomAttributes(): Map<String, String>

    /**
     * Values are non-null here, although UserPropertiesBuilder.putCookie accepts a null value.
     */
    fun getCookies(): Map<String, String>

    fun getUserAgentFactory(): UserAgentFactory?

    fun getPrivacyConsent(): Boolean?

    fun getMarketingConsent(): Boolean?

    fun getRegion(): String?

    fun getKeyword(): String?

    fun isAdTrackingLimited(): Boolean

    fun getPushConsent(): Boolean?

    fun getBirthday(): String?

    fun toBuilder(): UserPropertiesBuilder
}
