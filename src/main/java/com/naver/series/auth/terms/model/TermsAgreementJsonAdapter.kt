/*
 * Converts TermsAgreement to and from a JSON object with snake_case keys using Moshi. fromJson
 * matches each key against options and hands each value to a child adapter taken from the Moshi
 * instance. It tracks which defaultable fields were read in a bit mask, then builds the object
 * through the Kotlin default-argument constructor, which it finds once by reflection and caches.
 * toJson writes all ten fields in a fixed order through the same child adapters. Unknown keys are
 * skipped, not rejected.
 */
package com.naver.series.auth.terms.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TermsAgreementJsonAdapter(moshi: Moshi) : JsonAdapter<TermsAgreement>() {
    /**
     * selectName returns the index of a key in this list, so the order here must match the when
     * branches in fromJson; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cache_expire_secs",
            "agree_email", "user_id", "user_idno", "agree_adult_appointed", "agree_adult_appointed_date",
            "agree_adult_self", "agree_term", "nbt_agree_3rd", "app_urls")
    /**
     * Child adapters are resolved once per adapter instance; the boolean one is shared by all six
     * flag fields and the nullable string one by the three optional text fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "cache_expire_secs")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "agree_email")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "user_id")
    private val termsAgreementUrlsAdapter: JsonAdapter<TermsAgreementUrls> = moshi.adapter(TermsAgreementUrls::class.java,
            emptySet(), "app_urls")
    /**
     * Cached reflective constructor, volatile so a value stored by one thread is visible to
     * others; threads racing on the first call may each look it up and store equal results.
     */
    @Volatile
    private var constructorRef: Constructor<TermsAgreement>? = null

    override fun toString(): String {
        // Capacity 36 is the exact length of GeneratedJsonAdapter(TermsAgreement): 21 + 14 + 1.
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("TermsAgreement").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TermsAgreement {
        // Primitive locals start at placeholder values that only matter once their key is read and
        // their mask bit is cleared.
        var cache_expire_secs: Long = 0L
        var agree_email: Boolean = false
        var user_id: String? = null
        var user_idno: String? = null
        var agree_adult_appointed: Boolean = false
        var agree_adult_appointed_date: String? = null
        var agree_adult_self: Boolean = false
        var agree_term: Boolean = false
        var nbt_agree_3rd: Boolean = false
        var app_urls: TermsAgreementUrls? = null
        // All 32 bits start set, and a set bit tells the Kotlin default-argument constructor to
        // use that parameter's declared default. Reading a value clears the bit at the parameter's
        // position, so JSON holding only agree_email gives 0xfffffffd.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-nullable field throws here rather than falling back to
                    // the default.
                    cache_expire_secs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cache_expire_secs",
                    "cache_expire_secs", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    agree_email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agree_email",
                            "agree_email", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Optional strings accept JSON null and leave mask unchanged.
                    user_id = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    user_idno = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    agree_adult_appointed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agree_adult_appointed",
                            "agree_adult_appointed", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    agree_adult_appointed_date = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    agree_adult_self = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agree_adult_self",
                            "agree_adult_self", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    agree_term = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agree_term", "agree_term",
                            reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    nbt_agree_3rd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nbt_agree_3rd",
                            "nbt_agree_3rd", reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    // A null app_urls value fails here, while an absent app_urls key fails only
                    // when the constructor arguments are built below.
                    app_urls = termsAgreementUrlsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app_urls",
                            "app_urls", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types are the ten fields in declaration order, followed by the Int mask
        // and the marker type that Kotlin appends to default-argument constructors.
        val localConstructor: Constructor<TermsAgreement> = constructorRef ?:
        TermsAgreement::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        TermsAgreementUrls::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // The trailing null fills the marker parameter, and mask decides which of the passed
        // arguments are replaced by defaults.
        return localConstructor.newInstance(cache_expire_secs, agree_email, user_id, user_idno,
                agree_adult_appointed, agree_adult_appointed_date, agree_adult_self, agree_term, nbt_agree_3rd,
                app_urls ?: throw Util.missingProperty("app_urls", "app_urls", reader), mask, null)
    }

    override fun toJson(writer: JsonWriter, value: TermsAgreement?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, one per field, so the output can be read
        // back by fromJson.
        writer.beginObject()
        writer.name("cache_expire_secs")
        longAdapter.toJson(writer, value.cache_expire_secs)
        writer.name("agree_email")
        booleanAdapter.toJson(writer, value.agree_email)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.user_id)
        writer.name("user_idno")
        nullableStringAdapter.toJson(writer, value.user_idno)
        writer.name("agree_adult_appointed")
        booleanAdapter.toJson(writer, value.agree_adult_appointed)
        writer.name("agree_adult_appointed_date")
        nullableStringAdapter.toJson(writer, value.agree_adult_appointed_date)
        writer.name("agree_adult_self")
        booleanAdapter.toJson(writer, value.agree_adult_self)
        writer.name("agree_term")
        booleanAdapter.toJson(writer, value.agree_term)
        writer.name("nbt_agree_3rd")
        booleanAdapter.toJson(writer, value.nbt_agree_3rd)
        writer.name("app_urls")
        termsAgreementUrlsAdapter.toJson(writer, value.app_urls)
        writer.endObject()
    }
}
