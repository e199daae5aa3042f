package com.naver.gfpsdk.properties

import com.naver.ads.util.UserAgentFactory
import com.naver.gfpsdk.GenderType
import com.naver.gfpsdk.internal.properties.UserPropertiesImpl

/**
 * Starts as a copy of the given properties. Cookies and custom attributes go into new mutable
 * maps, so edits here never change the source's maps.
 */
class UserPropertiesBuilder(
    properties: UserProperties
) {
    private var id: String? = properties.getId()

    private var gender: GenderType = properties.getGender()

    private var age: Int? = properties.getAge()

    private var country: String? = properties.getCountry()

    private var language: String? = properties.getLanguage()

    /**
     * Nullable values let putCookie keep a key with a null value instead of removing it.
     */
    private val cookies: MutableMap<String, String?> = properties.getCookies().toMutableMap()

    private var userAgentFactory: UserAgentFactory? = properties.getUserAgentFactory()

    private val customAttributes: MutableMap<String, String> = properties.getCustomAttributes().toMutableMap()

    private var privacyConsent: Boolean? = properties.getPrivacyConsent()

    private var marketingConsent: Boolean? = properties.getMarketingConsent()

    private var region: String? = properties.getRegion()

    private var keyword: String? = properties.getKeyword()

    private var adTrackingLimited: Boolean = properties.isAdTrackingLimited()

    private var pushConsent: Boolean? = properties.getPushConsent()

    /**
     * Replaces any earlier value for the same key. Returns this builder for chaining.
     */
    fun putCookie(key: String, value: String?): UserPropertiesBuilder {
        cookies[key] = value
        return this
    }

    fun build(): UserProperties {
        return UserPropertiesImpl.create(
            id,
            gender,
            age,
            country,
            language,
            cookies,
            userAgentFactory,
            customAttributes,
            privacyConsent,
            marketingConsent,
            region,
            keyword,
            adTrackingLimited,
            pushConsent
        )
    }
}
