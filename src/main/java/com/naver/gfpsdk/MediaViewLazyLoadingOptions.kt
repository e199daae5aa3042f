/*
 * Placeholders shown while a media view loads lazily and when loading fails. Instances compare by
 * value, and the failure placeholder is optional.
 */
package com.naver.gfpsdk

/**
 * JvmOverloads gives Java callers constructors taking zero, one or both placeholders, with the
 * shared default placeholder and no failure placeholder filling the gaps.
 */
class MediaViewLazyLoadingOptions @JvmOverloads constructor(
    val loadingPlaceholder: Placeholder = Placeholder.defaultPlaceholder,
    val failurePlaceholder: Placeholder? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaViewLazyLoadingOptions) return false

        if (loadingPlaceholder != other.loadingPlaceholder) return false
        if (failurePlaceholder != other.failurePlaceholder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loadingPlaceholder.hashCode()
        result = 31 * result + (failurePlaceholder?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaViewLazyLoadingOptions(loading=$loadingPlaceholder, failure=$failurePlaceholder)"
    }
}
