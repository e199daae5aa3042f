package com.naver.gfpsdk.internal.properties

import com.naver.ads.util.DefaultUserAgentFactory
import com.naver.ads.util.UserAgentFactory
import com.naver.gfpsdk.GenderType
import com.naver.gfpsdk.properties.UserProperties
import com.naver.gfpsdk.properties.UserPropertiesBuilder

/**
 * User information class.
 */
internal class UserPropertiesImpl private constructor(
    override val id: String?,
    override val gender: GenderType?,
    private val yob: Int?,
    override val country: String?,
    override val language: String?,
    override val cookies: Map<String, String>,
    override val userAgentFactory: UserAgentFactory,
    private val customParameter: Map<String, String>,
    private val tagForChildDirectedTreatment: Boolean?,
    private val tagForUnderAgeOfConsent: Boolean?,
    private val abt: String?,
    private val contentId: String?,
    private val disableAdId: Boolean,
    private val isNaverLocationTermsAgreed: Boolean?,
) : UserProperties {

    /**
     * Whether the advertising ID should not be used.
     *
     * <p>
     * <b>Default:</b> false
     * </p>
     */
    override val isAdTrackingLimited: Boolean get() = disableAdId

    /**
     * The optional year of birth of the user.
     */
    override val age: Int? get() = yob

    /**
     * The custom parameters.
     */
    override val customAttributes: Map<String, String> get() = customParameter

    /**
     * The optional tag for child-directed treatment.
     */
    override val privacyConsent: Boolean? get() = tagForChildDirectedTreatment

    /**
     * The optional tag for users under the age of consent.
     */
    override val marketingConsent: Boolean? get() = tagForUnderAgeOfConsent

    /**
     * The non-blank cookies joined as "key=value" pairs with the cookie domain appended, or null if there are none.
     */
    override val birthday: String? get() = cookies
        .mapNotNull {
            // Entries with blank keys are dropped. For example, {"a" to "1", " " to "2", "b" to
            // ""} yields "a=1; " followed by GFP_DOMAIN.
            if (it.key.isBlank()) {
                null
            } else if (it.value.isNullOrBlank()) {
                null
            } else {
                "${it.key}=${it.value}"
            }
        }
        .run {
            // When no entry survives, the result is null rather than the domain suffix alone.
            if (isEmpty()) {
                null
            } else {
                // Pairs are joined by ";" with no space, and the suffix adds "; " before
                // GFP_DOMAIN. For example, {"a" to "1", "b" to "2"} gives "a=1;b=2; " plus
                // GFP_DOMAIN.
                joinToString(separator = ";", postfix = "; $GFP_DOMAIN")
            }
        }

    /**
     * The optional content ID.
     */
    override val keyword: String? get() = contentId

    /**
     * The optional flag indicating whether the user agreed to the location terms.
     */
    override val pushConsent: Boolean? get() = isNaverLocationTermsAgreed

    /**
     * The optional abt value.
     */
    override val region: String? get() = abt

    override fun toBuilder(): UserPropertiesBuilder {
        return UserPropertiesBuilder(this)
    }

    companion object {

        private const val GFP_DOMAIN = "domain=*.vendor.example"

        @JvmStatic
        internal fun create(
            id: String? = null,
            gender: GenderType? = null,
            yob: Int? = null,
            country: String? = null,
            language: String? = null,
            cookies: Map<String, String> = emptyMap(),
            userAgentFactory: UserAgentFactory = DefaultUserAgentFactory(),
            customParameter: Map<String, String> = emptyMap(),
            tagForChildDirectedTreatment: Boolean? = null,
            tagForUnderAgeOfConsent: Boolean? = null,
            abt: String? = null,
            contentId: String? = null,
            disableAdId: Boolean = false,
            isNaverLocationTermsAgreed: Boolean? = null,
        ): UserProperties {
            // toMutableMap copies cookies and customParameter into new insertion-ordered maps.
            // Later edits to the caller's maps therefore do not show here, and cookie order stays
            // stable.
            return UserPropertiesImpl(
                id,
                gender,
                yob,
                country,
                language,
                cookies.toMutableMap(),
                userAgentFactory,
                customParameter.toMutableMap(),
                tagForChildDirectedTreatment,
                tagForUnderAgeOfConsent,
                abt,
                contentId,
                disableAdId,
                isNaverLocationTermsAgreed,
            )
        }
    }
}
