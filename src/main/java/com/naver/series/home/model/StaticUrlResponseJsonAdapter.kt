/*
 * Converts StaticUrlResponse to and from JSON with Moshi. fromJson walks the object once and
 * matches each key against options by index. It records which defaulted fields were seen in a bit
 * mask. When all ten defaulted keys appeared, it calls the constructor directly; otherwise it uses
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef. toJson
 * writes every field in declaration order.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StaticUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StaticUrlResponse>() {
    /**
     * The order of names here fixes the indices that selectName returns, so the when branches in
     * fromJson must follow the same order or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selfAuthUrl", "naverPayAgreeUrl",
            "commentErrorReportUrl", "webtoonMemberTermsUrl", "privacyPolicyUrl", "customerCenterUrl",
            "errorReportUrl", "youthPolicyUrl", "businessInfoUrl", "naverTalkCounselorUrl", "payReportUrl")

    /**
     * Shared by selfAuthUrl and payReportUrl, the two fields that accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "selfAuthUrl")

    /**
     * Shared by the nine non-nullable fields; a null it returns is turned into an exception in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "naverPayAgreeUrl")

    /**
     * Caches the reflectively found constructor so the lookup normally runs once per adapter; two
     * threads on a first call may each look it up before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<StaticUrlResponse>? = null

    override fun fromJson(reader: JsonReader): StaticUrlResponse {
        // A key missing from the JSON leaves its local null and, for a defaulted field, its mask
        // bit set.
        var selfAuthUrl: String? = null
        var naverPayAgreeUrl: String? = null
        var commentErrorReportUrl: String? = null
        var webtoonMemberTermsUrl: String? = null
        var privacyPolicyUrl: String? = null
        var customerCenterUrl: String? = null
        var errorReportUrl: String? = null
        var youthPolicyUrl: String? = null
        var businessInfoUrl: String? = null
        var naverTalkCounselorUrl: String? = null
        var payReportUrl: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options yields -1, and that key and its value are skipped, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // selfAuthUrl has no default, so it clears no bit; if absent it simply stays
                    // null.
                    selfAuthUrl = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    naverPayAgreeUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("naverPayAgreeUrl", "naverPayAgreeUrl", reader)
                    // Bit n stands for constructor parameter n: naverPayAgreeUrl is parameter 1,
                    // so 2.inv() clears bit 1. A repeated key overwrites the value and clears the
                    // same bit again.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    commentErrorReportUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentErrorReportUrl", "commentErrorReportUrl", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    webtoonMemberTermsUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("webtoonMemberTermsUrl", "webtoonMemberTermsUrl", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    privacyPolicyUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("privacyPolicyUrl", "privacyPolicyUrl", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    customerCenterUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("customerCenterUrl", "customerCenterUrl", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    errorReportUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("errorReportUrl", "errorReportUrl", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    youthPolicyUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("youthPolicyUrl", "youthPolicyUrl", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    businessInfoUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("businessInfoUrl", "businessInfoUrl", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    naverTalkCounselorUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("naverTalkCounselorUrl", "naverTalkCounselorUrl", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    // An explicit null is accepted and still clears bit 10, so the object holds
                    // null rather than the default URL.
                    payReportUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff801 is -1 with bits 1 to 10 cleared (~0x7FE), meaning every defaulted key was
        // present. The casts cannot fail, because each of those locals was set behind a non-null
        // check.
        return if (mask0 == 0xfffff801.toInt()) {
            StaticUrlResponse(
                    selfAuthUrl = selfAuthUrl,
                    naverPayAgreeUrl = naverPayAgreeUrl as String,
                    commentErrorReportUrl = commentErrorReportUrl as String,
                    webtoonMemberTermsUrl = webtoonMemberTermsUrl as String,
                    privacyPolicyUrl = privacyPolicyUrl as String,
                    customerCenterUrl = customerCenterUrl as String,
                    errorReportUrl = errorReportUrl as String,
                    youthPolicyUrl = youthPolicyUrl as String,
                    businessInfoUrl = businessInfoUrl as String,
                    naverTalkCounselorUrl = naverTalkCounselorUrl as String,
                    payReportUrl = payReportUrl
            )
        } else {
            // A set mask bit tells the default-argument constructor to ignore the passed value and
            // use the default. Example: JSON holding only privacyPolicyUrl gives mask -1 and
            // 16.inv() = 0xFFFFFFEF, so parameters 1 to 3 and 5 to 10 take defaults.
            val localConstructor: Constructor<StaticUrlResponse> = this.constructorRef
                    ?: StaticUrlResponse::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    selfAuthUrl,
                    naverPayAgreeUrl,
                    commentErrorReportUrl,
                    webtoonMemberTermsUrl,
                    privacyPolicyUrl,
                    customerCenterUrl,
                    errorReportUrl,
                    youthPolicyUrl,
                    businessInfoUrl,
                    naverTalkCounselorUrl,
                    payReportUrl,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrapping with nullSafe() handles that
     * case.
     */
    override fun toJson(writer: JsonWriter, value: StaticUrlResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selfAuthUrl")
        nullableStringAdapter.toJson(writer, value.selfAuthUrl)
        writer.name("naverPayAgreeUrl")
        stringAdapter.toJson(writer, value.naverPayAgreeUrl)
        writer.name("commentErrorReportUrl")
        stringAdapter.toJson(writer, value.commentErrorReportUrl)
        writer.name("webtoonMemberTermsUrl")
        stringAdapter.toJson(writer, value.webtoonMemberTermsUrl)
        writer.name("privacyPolicyUrl")
        stringAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("customerCenterUrl")
        stringAdapter.toJson(writer, value.customerCenterUrl)
        writer.name("errorReportUrl")
        stringAdapter.toJson(writer, value.errorReportUrl)
        writer.name("youthPolicyUrl")
        stringAdapter.toJson(writer, value.youthPolicyUrl)
        writer.name("businessInfoUrl")
        stringAdapter.toJson(writer, value.businessInfoUrl)
        writer.name("naverTalkCounselorUrl")
        stringAdapter.toJson(writer, value.naverTalkCounselorUrl)
        writer.name("payReportUrl")
        nullableStringAdapter.toJson(writer, value.payReportUrl)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the text: 21 characters of prefix, 17 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StaticUrlResponse").append(')')
    }
}
