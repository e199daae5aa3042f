/*
 * Describes a non-linear video ad. create builds a private implementation holding the creative's
 * id, API framework type, data, URLs, offset and duration, while the base class exposes only the
 * framework type and offset. The base also tracks a started flag in an AtomicBoolean, so each read
 * and write of it is atomic across threads, and it holds an optional ad view. The implementation's
 * equality and hashing cover its eight constructor values but not the started flag or the view.
 */
package com.naver.gfpsdk

import java.util.concurrent.atomic.AtomicBoolean

abstract class NonLinearAdInfo {
    companion object {
        internal fun create(
            id: String?,
            apiFrameworkType: VastApiFrameworkType,
            data: String?,
            creativeViewUrl: String?,
            clickThroughUrl: String?,
            clickTrackingUrl: String?,
            offsetMillis: Long,
            durationMillis: Long
        ): NonLinearAdInfo =
            NonLinearAdInfoImpl(
                id,
                apiFrameworkType,
                data,
                creativeViewUrl,
                clickThroughUrl,
                clickTrackingUrl,
                offsetMillis,
                durationMillis
            )
    }

    abstract val apiFrameworkType: VastApiFrameworkType
    abstract val offsetMillis: Long
    /**
     * The flag starts false and changes only through setStarted.
     */
    private val started: AtomicBoolean = AtomicBoolean(false)
    var adView: GfpNonLinearAdView? = null

    val isStarted: Boolean
        get() = started.get()

    fun setStarted(isStarted: Boolean) = started.set(isStarted)

    /**
     * Because this class is private, code outside NonLinearAdInfo obtains instances only through
     * create.
     */
    private class NonLinearAdInfoImpl constructor(
        private val id: String?,
        override val apiFrameworkType: VastApiFrameworkType,
        private val data: String?,
        private val creativeViewUrl: String?,
        private val clickThrough: String?,
        private val clickTracking: String?,
        override val offsetMillis: Long,
        private val durationMillis: Long
    ) : NonLinearAdInfo() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another implementation instance can be equal, so a different NonLinearAdInfo
            // subclass never matches.
            if (other !is NonLinearAdInfoImpl) return false

            if (id != other.id) return false
            if (apiFrameworkType != other.apiFrameworkType) return false
            if (data != other.data) return false
            if (creativeViewUrl != other.creativeViewUrl) return false
            if (clickThrough != other.clickThrough) return false
            if (clickTracking != other.clickTracking) return false
            if (offsetMillis != other.offsetMillis) return false
            if (durationMillis != other.durationMillis) return false

            return true
        }

        override fun hashCode(): Int {
            // Null strings hash as 0, and each step multiplies the running value by 31 before
            // adding the next field's hash, with Int overflow wrapping around.
            var result = id?.hashCode() ?: 0
            result = 31 * result + apiFrameworkType.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            result = 31 * result + (creativeViewUrl?.hashCode() ?: 0)
            result = 31 * result + (clickThrough?.hashCode() ?: 0)
            result = 31 * result + (clickTracking?.hashCode() ?: 0)
            result = 31 * result + offsetMillis.hashCode()
            result = 31 * result + durationMillis.hashCode()

            return result
        }

        override fun toString(): String =
            "NonLinearAdInfoImpl(" +
                "id=$id, " +
                "apiFrameworkType=$apiFrameworkType, " +
                "data=$data, " +
                "creativeViewUrl=$creativeViewUrl, " +
                "clickThrough=$clickThrough, " +
                "clickTracking=$clickTracking, " +
                "offsetMillis=$offsetMillis, " +
                "durationMillis=$durationMillis" +
                ")"
    }
}
