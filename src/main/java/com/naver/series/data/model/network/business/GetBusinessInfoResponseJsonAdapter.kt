/*
 * Converts GetBusinessInfoResponse to and from a JSON object with nine optional string keys,
 * passing every value through one nullable String adapter obtained from Moshi. fromJson records in
 * a bitmask which keys appeared. When all nine appear it calls the primary constructor. Otherwise
 * it calls Kotlin's synthetic defaults constructor, which it looks up by reflection once and keeps
 * in constructorRef. toJson writes the same nine keys in the same order as the options table.
 */
package com.naver.series.data.model.network.business

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GetBusinessInfoResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetBusinessInfoResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson and the mask bits depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "companyName", "corporateRegistrationNumber",
            "onlineMarketingBusinessNumber", "representativeName", "companyAddress", "helpCenterNumber",
            "companyMailAddress", "copyrightNotice", "hostingProvider")
    /**
     * A single adapter serves all nine properties because every one is a String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "companyName")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads may both look
     * it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<GetBusinessInfoResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetBusinessInfoResponse)"

    override fun fromJson(reader: JsonReader): GetBusinessInfoResponse {
        reader.beginObject()
        var companyName: String? = null
        var corporateRegistrationNumber: String? = null
        var onlineMarketingBusinessNumber: String? = null
        var representativeName: String? = null
        var companyAddress: String? = null
        var helpCenterNumber: String? = null
        var companyMailAddress: String? = null
        var copyrightNotice: String? = null
        var hostingProvider: String? = null
        // Starts with all bits set; reading the key at index n clears bit n. An explicit JSON null
        // still clears the bit, so the property gets null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    corporateRegistrationNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    onlineMarketingBusinessNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    representativeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    companyAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    helpCenterNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    companyMailAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    copyrightNotice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    hostingProvider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // Reading all nine keys clears the low nine bits, leaving 0xfffffe00, so no defaults are
        // needed. If only companyName and hostingProvider arrive, mask is 0xfffffefe and the else
        // path runs.
        if (mask == 0xfffffe00.toInt()) {
            return GetBusinessInfoResponse(
                    companyName,
                    corporateRegistrationNumber,
                    onlineMarketingBusinessNumber,
                    representativeName,
                    companyAddress,
                    helpCenterNumber,
                    companyMailAddress,
                    copyrightNotice,
                    hostingProvider
            )
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<GetBusinessInfoResponse> =
                    if (localConstructorRef == null) {
                        // Looks up the Kotlin defaults constructor: the nine properties, an int
                        // mask whose set bits mark parameters that take their default values, and
                        // a trailing marker parameter.
                        val newConstructor = GetBusinessInfoResponse::class.java.getDeclaredConstructor(
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                String::class.java,
                                Integer.TYPE,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        this.constructorRef = newConstructor
                        newConstructor
                    } else {
                        localConstructorRef
                    }
            // Passing the mask makes every property whose bit is still set fall back to its
            // declared default of null, and the final null fills the marker parameter.
            return constructor.newInstance(
                    companyName,
                    corporateRegistrationNumber,
                    onlineMarketingBusinessNumber,
                    representativeName,
                    companyAddress,
                    helpCenterNumber,
                    companyMailAddress,
                    copyrightNotice,
                    hostingProvider,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetBusinessInfoResponse?) {
        if (value == null) {
            // A null value is rejected here; the message points callers to nullSafe(), which
            // writes a JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a property that holds null shows up in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("corporateRegistrationNumber")
        nullableStringAdapter.toJson(writer, value.corporateRegistrationNumber)
        writer.name("onlineMarketingBusinessNumber")
        nullableStringAdapter.toJson(writer, value.onlineMarketingBusinessNumber)
        writer.name("representativeName")
        nullableStringAdapter.toJson(writer, value.representativeName)
        writer.name("companyAddress")
        nullableStringAdapter.toJson(writer, value.companyAddress)
        writer.name("helpCenterNumber")
        nullableStringAdapter.toJson(writer, value.helpCenterNumber)
        writer.name("companyMailAddress")
        nullableStringAdapter.toJson(writer, value.companyMailAddress)
        writer.name("copyrightNotice")
        nullableStringAdapter.toJson(writer, value.copyrightNotice)
        writer.name("hostingProvider")
        nullableStringAdapter.toJson(writer, value.hostingProvider)
        writer.endObject()
    }
}
