/*
 * Value holder for a timeout in milliseconds and an optional click handler, both writable only
 * inside the class. Equality, hashing and text form are based on both fields.
 */
package com.naver.gfpsdk

import com.naver.ads.util.ClickHandler

class GfpVideoProperties {
    var timeoutMillis: Long = 0
        private set

    var clickHandler: ClickHandler? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GfpVideoProperties) return false

        if (timeoutMillis != other.timeoutMillis) return false
        if (clickHandler != other.clickHandler) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeoutMillis.hashCode()
        // A null click handler contributes 0, so a timeout of 0 with no handler hashes to 0.
        result = 31 * result + (clickHandler?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "GfpVideoProperties(timeoutMillis=$timeoutMillis, clickHandler=$clickHandler)"
    }
}
