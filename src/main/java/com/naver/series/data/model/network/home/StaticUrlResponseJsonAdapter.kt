/*
 * Converts between JSON objects and StaticUrlResponse, a record of thirteen string fields, for
 * Moshi. fromJson walks the object once and matches each key against options by index. It reads
 * each value with one of two String adapters and clears one bit of mask for each of fields 1
 * through 12 that it sees. When every one of those bits is cleared, it calls the primary
 * constructor directly. Otherwise it looks up the Kotlin defaults constructor once by reflection,
 * caches it in constructorRef and passes it the mask, while toJson writes all thirteen keys back
 * in the same order.
 */
package com.naver.series.data.model.network.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StaticUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StaticUrlResponse>() {
    /**
     * selectName returns the position of a key in this list, so this order must match the when
     * branches in fromJson and the bit each branch clears: index n clears bit n, whose value is
     * 2^n, for example index 12 clears 4096.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selfAuthUrl", "naverPayAgreeUrl", "commentErrorReportUrl",
        "webtoonMemberTermsUrl", "privacyPolicyUrl", "customerCenterUrl",
        "errorReportUrl", "youthPolicyUrl", "businessInfoUrl",
        "naverTalkCounselorUrl", "safetyMeasureUrl", "payReportUrl", "suspicionUrl"
    )

    /**
     * Both adapters are requested for the same String type, so neither one enforces nullability;
     * that is done by the ?: throw after each stringAdapter read, which rejects an explicit JSON
     * null for a non-null field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "selfAuthUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "naverPayAgreeUrl"
    )

    @Volatile
    private var constructorRef: Constructor<StaticUrlResponse>? = null

    override fun fromJson(reader: JsonReader): StaticUrlResponse {
        reader.beginObject()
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
        var safetyMeasureUrl: String? = null
        var payReportUrl: String? = null
        var suspicionUrl: String? = null
        // Starts with every bit set, where a set bit means the parameter was not seen; bit 0, for
        // selfAuthUrl, is never cleared by any branch.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their value, so unknown
                    // fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                // selfAuthUrl accepts a JSON null and clears no mask bit, so its presence or
                // absence never affects which constructor path is taken.
                0 -> selfAuthUrl = this.nullableStringAdapter.fromJson(reader)
                1 -> {
                    // A present but null value throws here at once, while an absent key leaves the
                    // variable null and bit 1 set for the check after the loop; a repeated key
                    // simply overwrites the earlier value.
                    naverPayAgreeUrl =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("naverPayAgreeUrl", "naverPayAgreeUrl", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    commentErrorReportUrl =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentErrorReportUrl", "commentErrorReportUrl", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    webtoonMemberTermsUrl =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("webtoonMemberTermsUrl", "webtoonMemberTermsUrl", reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    privacyPolicyUrl =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("privacyPolicyUrl", "privacyPolicyUrl", reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    customerCenterUrl =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("customerCenterUrl", "customerCenterUrl", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    errorReportUrl =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("errorReportUrl", "errorReportUrl", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    youthPolicyUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("youthPolicyUrl", "youthPolicyUrl", reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    businessInfoUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("businessInfoUrl", "businessInfoUrl", reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    naverTalkCounselorUrl =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "naverTalkCounselorUrl",
                            "naverTalkCounselorUrl",
                            reader
                        )
                    mask = mask and 512.inv()
                }

                10 -> {
                    safetyMeasureUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("safetyMeasureUrl", "safetyMeasureUrl", reader)
                    mask = mask and 1024.inv()
                }

                11 -> {
                    // payReportUrl may be null yet still clears bit 11, so an explicit JSON null
                    // reaches the constructor as null and not through the defaults mask.
                    payReportUrl = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }

                12 -> {
                    suspicionUrl = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("suspicionUrl", "suspicionUrl", reader)
                    mask = mask and 4096.inv()
                }
            }
        }
        reader.endObject()
        // -8191 is -1 with bits 1 through 12 cleared (-1 minus 8190), which means each of those
        // keys was present; that is also why the as String casts below cannot fail. Example: if
        // payReportUrl is missing, bit 11 stays set, mask becomes -8191 + 2048 = -6143, and the
        // defaults constructor path runs instead.
        if (mask == -8191) {
            return StaticUrlResponse(
                selfAuthUrl,
                naverPayAgreeUrl as String,
                commentErrorReportUrl as String,
                webtoonMemberTermsUrl as String,
                privacyPolicyUrl as String,
                customerCenterUrl as String,
                errorReportUrl as String,
                youthPolicyUrl as String,
                businessInfoUrl as String,
                naverTalkCounselorUrl as String,
                safetyMeasureUrl as String,
                payReportUrl,
                suspicionUrl as String
            )
        }
        // Some defaulted fields were absent: use the synthetic defaults constructor with the mask
        var localConstructor = this.constructorRef
        // The synthetic constructor takes the thirteen parameters, then the Int mask and a marker
        // argument that only sets its signature apart, and this lookup runs once per adapter
        // instance before being cached.
        if (localConstructor == null) {
            localConstructor = StaticUrlResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // Fields that were absent are passed as null, the mask tells the constructor which
        // parameters to replace with their declared defaults, and null fills the marker slot.
        return localConstructor.newInstance(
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
            safetyMeasureUrl,
            payReportUrl,
            suspicionUrl,
            mask,
            null
        )
    }

    /**
     * Calls name for every key in the same order as options and writes each value through the
     * adapter that matches its nullability; a null value_ itself is rejected, so callers that need
     * null must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StaticUrlResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selfAuthUrl")
        this.nullableStringAdapter.toJson(writer, value_.selfAuthUrl)
        writer.name("naverPayAgreeUrl")
        this.stringAdapter.toJson(writer, value_.naverPayAgreeUrl)
        writer.name("commentErrorReportUrl")
        this.stringAdapter.toJson(writer, value_.commentErrorReportUrl)
        writer.name("webtoonMemberTermsUrl")
        this.stringAdapter.toJson(writer, value_.webtoonMemberTermsUrl)
        writer.name("privacyPolicyUrl")
        this.stringAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("customerCenterUrl")
        this.stringAdapter.toJson(writer, value_.customerCenterUrl)
        writer.name("errorReportUrl")
        this.stringAdapter.toJson(writer, value_.errorReportUrl)
        writer.name("youthPolicyUrl")
        this.stringAdapter.toJson(writer, value_.youthPolicyUrl)
        writer.name("businessInfoUrl")
        this.stringAdapter.toJson(writer, value_.businessInfoUrl)
        writer.name("naverTalkCounselorUrl")
        this.stringAdapter.toJson(writer, value_.naverTalkCounselorUrl)
        writer.name("safetyMeasureUrl")
        this.stringAdapter.toJson(writer, value_.safetyMeasureUrl)
        writer.name("payReportUrl")
        this.nullableStringAdapter.toJson(writer, value_.payReportUrl)
        writer.name("suspicionUrl")
        this.stringAdapter.toJson(writer, value_.suspicionUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 17 for
        // StaticUrlResponse, and 1 for the closing parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("StaticUrlResponse").append(')').toString()
    }
}
