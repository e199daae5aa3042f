/*
 * Reads and writes TermsAgreementUrls as a JSON object with four required string keys. fromJson
 * collects each matched value into a nullable local and skips unknown keys. Once the object
 * closes, it builds the data class directly and fails if any key was absent. A JSON null for any
 * key fails at once. toJson writes all four keys in options order.
 */
package com.naver.series.auth.terms.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TermsAgreementUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<TermsAgreementUrls>() {
    /**
     * Index order matters, because the value selectName returns picks the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_agree_term_url",
            "app_agree_adult_appointed_url", "app_agree_adult_self_url", "app_agree_external_3rd_url")
    /**
     * One non-null string adapter serves all four keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "app_agree_term_url")

    override fun toString(): String {
        // Capacity 40 is the exact length of GeneratedJsonAdapter(TermsAgreementUrls): 21 + 18 +
        // 1.
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("TermsAgreementUrls").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TermsAgreementUrls {
        // Locals stay null until their key is read, which is how a missing key is detected after
        // the loop.
        var app_agree_term_url: String? = null
        var app_agree_adult_appointed_url: String? = null
        var app_agree_adult_self_url: String? = null
        var app_agree_external_3rd_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and a JSON null throws
                    // unexpectedNull instead of being stored.
                    app_agree_term_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_agree_term_url",
                            "app_agree_term_url", reader)
                }
                1 -> {
                    app_agree_adult_appointed_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_agree_adult_appointed_url",
                            "app_agree_adult_appointed_url", reader)
                }
                2 -> {
                    app_agree_adult_self_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_agree_adult_self_url",
                            "app_agree_adult_self_url", reader)
                }
                3 -> {
                    app_agree_external_3rd_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_agree_external_3rd_url",
                            "app_agree_external_3rd_url", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in parameter order, so when several are missing, the first one
        // in that order is the one reported.
        return TermsAgreementUrls(
                app_agree_term_url ?: throw Util.missingProperty("app_agree_term_url", "app_agree_term_url", reader),
                app_agree_adult_appointed_url ?: throw Util.missingProperty("app_agree_adult_appointed_url", "app_agree_adult_appointed_url", reader),
                app_agree_adult_self_url ?: throw Util.missingProperty("app_agree_adult_self_url", "app_agree_adult_self_url", reader),
                app_agree_external_3rd_url ?: throw Util.missingProperty("app_agree_external_3rd_url", "app_agree_external_3rd_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TermsAgreementUrls?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is non-null, so all four keys always appear in the written object.
        writer.beginObject()
        writer.name("app_agree_term_url")
        stringAdapter.toJson(writer, value.app_agree_term_url)
        writer.name("app_agree_adult_appointed_url")
        stringAdapter.toJson(writer, value.app_agree_adult_appointed_url)
        writer.name("app_agree_adult_self_url")
        stringAdapter.toJson(writer, value.app_agree_adult_self_url)
        writer.name("app_agree_external_3rd_url")
        stringAdapter.toJson(writer, value.app_agree_external_3rd_url)
        writer.endObject()
    }
}
