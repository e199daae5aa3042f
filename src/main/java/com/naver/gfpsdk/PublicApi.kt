package com.naver.gfpsdk

/**
 * Marks the SDK's public API.
 */
@Retention(AnnotationRetention.BINARY)
annotation class PublicApi

/**
 * Marks API that is public for the SDK's own modules only.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalGfpAdsApi
