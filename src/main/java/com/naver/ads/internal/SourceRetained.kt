package com.naver.ads.internal

/**
 * Marker annotation kept only in source.
 *
 * @hide
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SourceRetained {
    /**
     * Empty companion, so SourceRetained.Companion can be referenced as an object.
     */
    companion object
}
