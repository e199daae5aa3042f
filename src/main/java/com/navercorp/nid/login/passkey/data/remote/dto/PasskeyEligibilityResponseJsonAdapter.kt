package com.navercorp.nid.login.passkey.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

/**
 * Maps a one-field JSON object to PasskeyEligibilityResponse and back with Moshi's streaming
 * reader and writer. fromJson keeps only the isPasskeyNudgeTarget value and skips every other
 * name. toJson writes that single key back through the same boxed Boolean adapter.
 */
class PasskeyEligibilityResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<PasskeyEligibilityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isPasskeyNudgeTarget")
    private val booleanAdapter: JsonAdapter<Boolean> = AdapterFactory.createAdapter(moshi, Boolean::class.javaObjectType, "isPasskeyNudgeTarget", "adapter(...)")

    override fun fromJson(reader: JsonReader): PasskeyEligibilityResponse {
        reader.beginObject()
        // Stays null when the key is absent. With {"isPasskeyNudgeTarget":true,"x":1}, index 0
        // sets true and x is skipped. If the key repeats, the last value wins.
        var passkeyNudgeTarget: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> passkeyNudgeTarget = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PasskeyEligibilityResponse(passkeyNudgeTarget)
    }

    /**
     * A null argument is refused; otherwise the object is always written with exactly one key.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PasskeyEligibilityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isPasskeyNudgeTarget")
        booleanAdapter.toJson(writer, value_.isPasskeyNudgeTarget)
        writer.endObject()
    }

    override fun toString(): String = GeneratedAdapterNames.adapterName(48, "GeneratedJsonAdapter(PasskeyEligibilityResponse)", "toString(...)")

}
