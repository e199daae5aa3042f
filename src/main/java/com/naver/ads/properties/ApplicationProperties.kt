package com.naver.ads.properties

/**
 * All getters are nullable, so callers must handle absent values.
 */
interface ApplicationProperties {
    fun getName(): String?
    fun getVersion(): String?
    fun getAppId(): String?
    fun getPackageName(): String?
}
