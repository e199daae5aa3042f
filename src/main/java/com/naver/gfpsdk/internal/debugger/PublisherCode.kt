/*
 * Value object for the publisher code and optional service code, built from GfpFlags. It can be
 * serialized to JSON, compared by value and printed in a readable form.
 */
package com.naver.gfpsdk.internal.debugger

import androidx.annotation.VisibleForTesting
import com.naver.ads.inspector.JSONObjectSerializable
import com.naver.gfpsdk.internal.flags.GfpFlags
import org.json.JSONObject

/**
 * 퍼블리셔 코드 VO (JSONObjectSerializable 구현).
 */
internal class PublisherCode(
    val publisher: String,
    val service: String?
) : JSONObjectSerializable {

    override fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put(JSONKeys.PUBLISHER, publisher)
            // With org.json, putting a null value removes the key, so a null service is left out
            // of the JSON.
            put(JSONKeys.SERVICE, service)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublisherCode) return false
        if (publisher != other.publisher) return false
        if (service != other.service) return false
        // Equality and hashCode use the same two fields, so equal codes hash the same.
        return true
    }

    override fun hashCode(): Int {
        var result = publisher.hashCode()
        result = 31 * result + (service?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Publisher Code: $publisher").append('\n')
            // The service line is added only when the service is non-empty, and trim drops the
            // trailing newline; ("P1", "") prints "Publisher Code: P1".
            service?.takeIf { 0 < it.length }
                ?.let { append("Service Code: $service") }
                ?.append('\n')
        }.trim()
    }

    @VisibleForTesting
    internal object JSONKeys {
        const val PUBLISHER = "publisher"
        const val SERVICE = "service"
    }

    companion object {
        /** GfpFlags에서 PublisherCode 생성 */
        fun fromGfpFlags(): PublisherCode {
            // The flags are read at call time, and each call returns a new instance.
            return PublisherCode(
                publisher = GfpFlags.PUBLISHER_CD.value,
                service = GfpFlags.SERVICE_CD.value
            )
        }
    }
}
