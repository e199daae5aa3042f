package com.naver.ads.properties

/**
 * All properties are nullable, so callers must handle absent values.
 */
interface ApplicationProperties {
    val name: String?
    val version: String?
    val appId: String?
    val packageName: String?
}
