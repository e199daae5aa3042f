/*
 * Starts from the values of an existing UserProperties, lets callers change cookies, and builds a
 * fresh UserProperties through UserPropertiesImpl.create. The maps are new copies made by
 * toMutableMap, so edits here leave the source object's maps unchanged.
 */
package com.naver.gfpsdk.properties

import com.naver.ads.util.UserAgentFactory
import com.naver.gfpsdk.GenderType
import com.naver.gfpsdk.internal.properties.UserPropertiesImpl

class UserPropertiesBuilder(
    properties: UserProperties
) {
    private var id: String? = properties.id

    private var gender: GenderType? = properties.gender

    private var age: Int? = properties.age

    private var country: String? = properties.country

    private var language: String? = properties.language

    /**
     * Values are nullable so putCookie can store null; build drops those entries, so putting null
     * removes that cookie from the result.
     */
    private val cookies: MutableMap<String, String?> = properties.cookies.toMutableMap()

    private var userAgentFactory: UserAgentFactory = properties.userAgentFactory

    private val customAttributes: MutableMap<String, String> = properties.customAttributes.toMutableMap()

    private var privacyConsent: Boolean? = properties.privacyConsent

    private var marketingConsent: Boolean? = properties.marketingConsent

    private var region: String? = properties.region

    private var keyword: String? = properties.keyword

    private var adTrackingLimited: Boolean = properties.isAdTrackingLimited

    private var pushConsent: Boolean? = properties.pushConsent

    /**
     * Returns this builder for chaining; a later call with the same key replaces the earlier
     * value.
     */
    fun putCookie(key: String, value: String?): UserPropertiesBuilder {
        cookies[key] = value
        return this
    }

    fun build(): UserProperties {
        // filterValues keeps only non-null cookies, which is what makes the unchecked cast hold;
        // for example {a=1, b=null} becomes {a=1}.
        return UserPropertiesImpl.create(
            id,
            gender,
            age,
            country,
            language,
            @Suppress("UNCHECKED_CAST") (cookies.filterValues { it != null } as Map<String, String>),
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
