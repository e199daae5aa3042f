/*
 * Derives a modified UserProperties from an existing one. The constructor copies its user agent,
 * id, gender, year of birth, country, language, cookies and device IP into private vars. Chained
 * setters overwrite those values, and build hands the current values to UserProperties.create.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.internal.properties.UserProperties

class UserPropertiesBuilder(properties: UserProperties) {

    private var userAgent = properties._userAgent

    private var userId = properties.id

    private var gender = properties.gender

    private var yob = properties.yob

    private var country = properties.country

    private var language = properties.language

    /**
     * This is a copied map, so cookie changes stay out of the source properties; addCookie with an
     * existing key replaces its value.
     */
    private var cookies: MutableMap<String, String?> = properties.cookies.toMutableMap()

    private var deviceIp = properties.deviceIp

    // region add

    fun addCookie(key: String, value: String?): UserPropertiesBuilder = apply {
        this.cookies[key] = value
    }

    // endregion

    // region set

    fun deviceIp(deviceIp: String?): UserPropertiesBuilder = apply {
        this.deviceIp = deviceIp
    }

    fun userAgent(userAgent: String): UserPropertiesBuilder = apply {
        this.userAgent = userAgent
    }

    fun id(id: String): UserPropertiesBuilder = apply {
        this.userId = id
    }

    fun gender(gender: GenderType): UserPropertiesBuilder = apply {
        this.gender = gender
    }

    fun yob(yob: Int): UserPropertiesBuilder = apply {
        this.yob = yob
    }

    fun country(country: String): UserPropertiesBuilder = apply {
        this.country = country
    }

    fun language(language: String): UserPropertiesBuilder = apply {
        this.language = language
    }

    // endregion

    fun build(): UserProperties {
        // Cookies with a null value are dropped before the call, which is what makes the cast to
        // non-null values hold; for example, {a=1, b=null} becomes {a=1}.
        return UserProperties.create(
            userAgent,
            userId,
            gender,
            yob,
            country,
            language,
            @Suppress("UNCHECKED_CAST") (cookies.filterValues { it != null } as Map<String, String>),
            deviceIp
        )
    }
}
