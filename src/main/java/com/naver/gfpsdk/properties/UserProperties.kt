/*
 * Describes a user as the SDK holds it: profile fields, consent flags, cookies, custom attributes
 * and a user agent source, with toBuilder giving an editable copy.
 */
package com.naver.gfpsdk.properties

import com.naver.ads.util.UserAgentFactory
import com.naver.gfpsdk.GenderType

interface UserProperties {

    val id: String?

    val gender: GenderType?

    val age: Int?

    val country: String?

    val language: String?

    val customAttributes: Map<String, String>

    val cookies: Map<String, String>

    val userAgentFactory: UserAgentFactory

    val privacyConsent: Boolean?

    val marketingConsent: Boolean?

    val region: String?

    val keyword: String?

    val isAdTrackingLimited: Boolean

    val pushConsent: Boolean?

    val birthday: String?

    fun toBuilder(): UserPropertiesBuilder
}
