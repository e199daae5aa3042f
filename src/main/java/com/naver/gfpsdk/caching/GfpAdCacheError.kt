/*
 * Defines the closed set of failures passed to ad cache callbacks. Each subclass is a data class
 * that overrides message and cause, so callers can branch on the kind with an exhaustive when.
 */
package com.naver.gfpsdk.caching

sealed class GfpAdCacheError(
    message: String?,
    cause: Throwable?
) : Exception(message, cause) {
    data class NotFound(override val message: String?, override val cause: Throwable? = null) : GfpAdCacheError(message, cause)

    data class Invalid(override val message: String?, override val cause: Throwable? = null) : GfpAdCacheError(message, cause)

    data class LimitExceeded(override val message: String?, override val cause: Throwable? = null) : GfpAdCacheError(message, cause)

    data class FileIO(override val message: String?, override val cause: Throwable? = null) : GfpAdCacheError(message, cause)
}
