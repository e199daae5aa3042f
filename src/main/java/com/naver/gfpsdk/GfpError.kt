/*
 * Holds an error as a parcelable value made of a type, a sub code, a message and a tracking stat
 * type. The numeric code is read from the type. Callers build one through create, which fills a
 * missing message with the type's default message and a missing stat with ERROR. Equality and
 * hashing use the four constructor fields, and toString prints the JSON form from toJson.
 */
package com.naver.gfpsdk

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class GfpError internal constructor(
    val errorType: GfpErrorType,
    val errorSubCode: String,
    val errorMessage: String,
    val stat: EventTrackingStatType
) : Parcelable {

    /**
     * This is derived from errorType, so equals and hashCode leave it out and still stay
     * consistent.
     */
    val errorCode: Int = errorType.errorCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GfpError) return false
        if (errorType != other.errorType) return false
        if (errorSubCode != other.errorSubCode) return false
        if (errorMessage != other.errorMessage) return false
        if (stat != other.stat) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorType.hashCode()
        result = 31 * result + errorSubCode.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + stat.hashCode()
        return result
    }

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("errorCode", errorCode)
            put("errorSubCode", errorSubCode)
            put("errorMessage", errorMessage)
            put("stat", stat)
        }
    }

    override fun toString(): String {
        // Both toJson and the indented toString(2) can throw a JSONException, so a failure returns
        // fixed text and is never thrown.
        return runCatching {
            toJson().toString(2)
        }
            .getOrElse { "Error forming toString output." }
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun create(
            errorType: GfpErrorType,
            errorSubType: String,
            errorMessage: String? = null,
            stat: EventTrackingStatType? = null,
        ): GfpError {
            // Example: create(type, "x") gives type.defaultErrorMessage as the message and ERROR
            // as the stat.
            return GfpError(
                errorType = errorType,
                errorSubCode = errorSubType,
                errorMessage = errorMessage ?: errorType.defaultErrorMessage,
                stat = stat ?: EventTrackingStatType.ERROR,
            )
        }
    }
}
