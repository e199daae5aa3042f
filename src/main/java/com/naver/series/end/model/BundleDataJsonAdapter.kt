/*
 * Converts BundleData to and from JSON objects through Moshi. fromJson matches each key against a
 * fixed name table and hands the value to a per-type adapter. It rejects explicit nulls for
 * non-null properties and records in a bitmask whether the one defaulted property appeared. It
 * then builds the object through the primary constructor, or, when bundlePurchased is absent,
 * through Kotlin's default-argument constructor, which it finds by reflection and caches. toJson
 * writes all ten properties in declaration order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The sub-adapters are resolved once from the given Moshi instance when the adapter is built, then
 * reused for every read and write.
 */
class BundleDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BundleData>() {
    /**
     * The index of each name here is the value selectName returns, so the numbered branches in
     * fromJson depend on this exact order; reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("originalContentsNo", "originalContentsTitle",
            "discountPassCount", "needPassCount", "discountRate", "composition", "bundleType", "endDateString",
            "bundleNoticesInfo", "bundlePurchased")

    /**
     * The four Int properties share this adapter for both reading and writing; nulls it returns
     * are rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "originalContentsNo")

    /**
     * Serves the two non-null String properties, originalContentsTitle and composition; a null
     * result is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "originalContentsTitle")

    /**
     * BundleType values pass through without a null check, so a JSON null leaves bundleType null.
     */
    private val bundleTypeAdapter: JsonAdapter<BundleType?> = moshi.adapter(BundleType::class.java, emptySet(),
            "bundleType")

    /**
     * Same String type as stringAdapter, but used for endDateString and bundleNoticesInfo, whose
     * nulls are kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "endDateString")

    /**
     * Reads and writes bundlePurchased; a null result is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "bundlePurchased")

    @Volatile private var constructorCache: Constructor<BundleData>? = null

    /**
     * Duplicate keys are not rejected: each branch overwrites its local, so the last value read
     * wins.
     */
    override fun fromJson(reader: JsonReader): BundleData {
        // Starts at false, the declared default; when the key is absent this value still reaches
        // the reflective constructor, where bit 0x200 of the mask makes the default apply instead.
        var bundlePurchased: Boolean? = false
        reader.beginObject()
        // One bit per constructor parameter, all set to begin with; a set bit tells the
        // default-argument constructor to use that parameter's default. Only bit 0x200 (parameter
        // index 9, bundlePurchased) is ever cleared.
        var mask0 = -1
        var originalContentsNo: Int? = null
        var originalContentsTitle: String? = null
        var discountPassCount: Int? = null
        var needPassCount: Int? = null
        var discountRate: Int? = null
        var composition: String? = null
        var bundleType: BundleType? = null
        var endDateString: String? = null
        var bundleNoticesInfo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    originalContentsNo = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here; a key that never appears is caught
                    // later by missingProperty when the object is built.
                    if (originalContentsNo == null) {
                        throw Util.unexpectedNull("originalContentsNo", "originalContentsNo", reader)
                    }
                }

                1 -> {
                    originalContentsTitle = stringAdapter.fromJson(reader)
                    if (originalContentsTitle == null) {
                        throw Util.unexpectedNull("originalContentsTitle", "originalContentsTitle", reader)
                    }
                }

                2 -> {
                    discountPassCount = intAdapter.fromJson(reader)
                    if (discountPassCount == null) {
                        throw Util.unexpectedNull("discountPassCount", "discountPassCount", reader)
                    }
                }

                3 -> {
                    needPassCount = intAdapter.fromJson(reader)
                    if (needPassCount == null) {
                        throw Util.unexpectedNull("needPassCount", "needPassCount", reader)
                    }
                }

                4 -> {
                    discountRate = intAdapter.fromJson(reader)
                    if (discountRate == null) {
                        throw Util.unexpectedNull("discountRate", "discountRate", reader)
                    }
                }

                5 -> {
                    composition = stringAdapter.fromJson(reader)
                    if (composition == null) {
                        throw Util.unexpectedNull("composition", "composition", reader)
                    }
                }

                // No null check: bundleType ends up null both for a JSON null and for an absent
                // key, and the same holds for the next two branches.
                6 -> {
                    bundleType = bundleTypeAdapter.fromJson(reader)
                }

                7 -> {
                    endDateString = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    bundleNoticesInfo = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    bundlePurchased = booleanAdapter.fromJson(reader)
                    if (bundlePurchased == null) {
                        throw Util.unexpectedNull("bundlePurchased", "bundlePurchased", reader)
                    }
                    // Clearing bit 9 marks bundlePurchased as supplied, e.g. -1 becomes -513,
                    // which is exactly 0x200.inv().
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties present: call the primary constructor directly
        return if (mask0 == 0x200.inv()) {
            // Reached only when bundlePurchased was read. Any required property still null here
            // was absent from the JSON and is reported by missingProperty. The !! cannot fail,
            // because branch 9 throws on null.
            BundleData(
                    originalContentsNo = originalContentsNo ?: throw Util.missingProperty("originalContentsNo",
                            "originalContentsNo", reader),
                    originalContentsTitle = originalContentsTitle ?: throw Util.missingProperty("originalContentsTitle",
                            "originalContentsTitle", reader),
                    discountPassCount = discountPassCount ?: throw Util.missingProperty("discountPassCount",
                            "discountPassCount", reader),
                    needPassCount = needPassCount ?: throw Util.missingProperty("needPassCount", "needPassCount",
                            reader),
                    discountRate = discountRate ?: throw Util.missingProperty("discountRate", "discountRate", reader),
                    composition = composition ?: throw Util.missingProperty("composition", "composition", reader),
                    bundleType = bundleType,
                    endDateString = endDateString,
                    bundleNoticesInfo = bundleNoticesInfo,
                    bundlePurchased = bundlePurchased!!
            )
        } else {
            // Reached when bundlePurchased was absent, e.g. mask0 is still -1, which differs from
            // -513.
            val localConstructor: Constructor<BundleData>? = this.constructorCache
            val constructor: Constructor<BundleData> = if (localConstructor == null) {
                // The parameter types must match Kotlin's default-argument constructor: the ten
                // properties, an Int mask and the marker type. Any mismatch makes the lookup throw
                // NoSuchMethodException.
                val localConstructor1: Constructor<BundleData> = BundleData::class.java.getDeclaredConstructor(
                        Int::class.java, String::class.java, Int::class.java, Int::class.java, Int::class.java,
                        String::class.java, BundleType::class.java, String::class.java, String::class.java,
                        Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = localConstructor1
                localConstructor1
            } else {
                localConstructor
            }
            // mask0 has bit 0x200 set, so the false passed for bundlePurchased is replaced by its
            // default. The other set bits have no effect, since no other parameter has a default.
            // The trailing null fills the marker parameter.
            constructor.newInstance(
                    originalContentsNo ?: throw Util.missingProperty("originalContentsNo", "originalContentsNo",
                            reader),
                    originalContentsTitle ?: throw Util.missingProperty("originalContentsTitle",
                            "originalContentsTitle", reader),
                    discountPassCount ?: throw Util.missingProperty("discountPassCount", "discountPassCount", reader),
                    needPassCount ?: throw Util.missingProperty("needPassCount", "needPassCount", reader),
                    discountRate ?: throw Util.missingProperty("discountRate", "discountRate", reader),
                    composition ?: throw Util.missingProperty("composition", "composition", reader),
                    bundleType,
                    endDateString,
                    bundleNoticesInfo,
                    bundlePurchased,
                    mask0,
                    null
            )
        }
    }

    /**
     * Delegates to writeBundleData, which is public and can also be called directly.
     */
    override fun toJson(writer: JsonWriter, value_: BundleData?) =
            writeBundleData(writer, value_)

    fun writeBundleData(writer: JsonWriter, value_: BundleData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property, nullable ones included, is written in declaration order; how a null
        // value appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("originalContentsNo")
        intAdapter.toJson(writer, value_.originalContentsNo)
        writer.name("originalContentsTitle")
        stringAdapter.toJson(writer, value_.originalContentsTitle)
        writer.name("discountPassCount")
        intAdapter.toJson(writer, value_.discountPassCount)
        writer.name("needPassCount")
        intAdapter.toJson(writer, value_.needPassCount)
        writer.name("discountRate")
        intAdapter.toJson(writer, value_.discountRate)
        writer.name("composition")
        stringAdapter.toJson(writer, value_.composition)
        writer.name("bundleType")
        bundleTypeAdapter.toJson(writer, value_.bundleType)
        writer.name("endDateString")
        nullableStringAdapter.toJson(writer, value_.endDateString)
        writer.name("bundleNoticesInfo")
        nullableStringAdapter.toJson(writer, value_.bundleNoticesInfo)
        writer.name("bundlePurchased")
        booleanAdapter.toJson(writer, value_.bundlePurchased)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming BundleData, with no data from any instance.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("BundleData")
        append(')')
    }
}
