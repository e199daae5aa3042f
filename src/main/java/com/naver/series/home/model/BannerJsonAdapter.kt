package com.naver.series.home.model

import com.naver.series.domain.model.home.BannerType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    /**
     * The order of these keys fixes the index that selectName returns, so the when branches 0 to 9
     * in fromJson must keep this order; for example, "bannerType" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mainDescription", "subDescription", "backgroundImageUrl",
        "mainImageUrl", "backgroundColor", "bannerType", "copyright",
        "targetType", "targetValue", "upperBannerDescription"
    )

    /**
     * One String delegate is shared by the seven required string keys, not only by the key named
     * in the call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mainDescription"
    )
    private val bannerTypeAdapter: JsonAdapter<BannerType> = moshi.adapter(
        BannerType::class.java,
        emptySet(),
        "bannerType"
    )
    private val copyrightAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "copyright"
    )
    /**
     * Comes from the Moshi instance, so the adapter Moshi holds for TargetType decides which JSON
     * values are accepted.
     */
    private val targetTypeAdapter: JsonAdapter<TargetType> = moshi.adapter(
        TargetType::class.java,
        emptySet(),
        "targetType"
    )

    /**
     * Returns "GeneratedJsonAdapter(Banner)", which is 21 + 6 + 1 = 28 characters, so the builder
     * capacity of 28 fits it exactly.
     */
    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Banner").append(')')
        }
    }

    /**
     * Reads one JSON object into a Banner. It throws through Util.unexpectedNull when a required
     * key holds null, and through Util.missingProperty when a required key never appears. If a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()
        // Each local starts as null, so a null after the loop means the key was never seen.
        var mainDescription: String? = null
        var subDescription: String? = null
        var backgroundImageUrl: String? = null
        var mainImageUrl: String? = null
        var backgroundColor: String? = null
        var bannerType: BannerType? = null
        var copyright: String? = null
        var targetType: TargetType? = null
        var targetValue: String? = null
        var upperBannerDescription: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    mainDescription = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once and names both the property and the JSON
                    // key, instead of waiting for the missing-key check.
                    if (mainDescription == null) {
                        throw Util.unexpectedNull(
                            "mainDescription",
                            "mainDescription",
                            reader
                        )
                    }
                }
                1 -> {
                    subDescription = stringAdapter.fromJson(reader)
                    if (subDescription == null) {
                        throw Util.unexpectedNull(
                            "subDescription",
                            "subDescription",
                            reader
                        )
                    }
                }
                2 -> {
                    backgroundImageUrl = stringAdapter.fromJson(reader)
                    if (backgroundImageUrl == null) {
                        throw Util.unexpectedNull(
                            "backgroundImageUrl",
                            "backgroundImageUrl",
                            reader
                        )
                    }
                }
                3 -> {
                    mainImageUrl = stringAdapter.fromJson(reader)
                    if (mainImageUrl == null) {
                        throw Util.unexpectedNull(
                            "mainImageUrl",
                            "mainImageUrl",
                            reader
                        )
                    }
                }
                4 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    if (backgroundColor == null) {
                        throw Util.unexpectedNull(
                            "backgroundColor",
                            "backgroundColor",
                            reader
                        )
                    }
                }
                5 -> {
                    bannerType = bannerTypeAdapter.fromJson(reader)
                    if (bannerType == null) {
                        throw Util.unexpectedNull(
                            "bannerType",
                            "bannerType",
                            reader
                        )
                    }
                }
                6 -> {
                    copyright = copyrightAdapter.fromJson(reader)
                }
                7 -> {
                    targetType = targetTypeAdapter.fromJson(reader)
                    if (targetType == null) {
                        throw Util.unexpectedNull(
                            "targetType",
                            "targetType",
                            reader
                        )
                    }
                }
                8 -> {
                    targetValue = stringAdapter.fromJson(reader)
                    if (targetValue == null) {
                        throw Util.unexpectedNull("targetValue", "targetValue", reader)
                    }
                }
                9 -> {
                    upperBannerDescription = stringAdapter.fromJson(reader)
                    if (upperBannerDescription == null) {
                        throw Util.unexpectedNull(
                            "upperBannerDescription",
                            "upperBannerDescription",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra fields
                    // do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mainDescription == null) {
            throw Util.missingProperty(
                "mainDescription",
                "mainDescription",
                reader
            )
        }
        if (subDescription == null) {
            throw Util.missingProperty("subDescription", "subDescription", reader)
        }
        if (backgroundImageUrl == null) {
            throw Util.missingProperty(
                "backgroundImageUrl",
                "backgroundImageUrl",
                reader
            )
        }
        if (mainImageUrl == null) {
            throw Util.missingProperty("mainImageUrl", "mainImageUrl", reader)
        }
        if (backgroundColor == null) {
            throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        }
        if (bannerType == null) {
            throw Util.missingProperty("bannerType", "bannerType", reader)
        }
        if (targetType == null) {
            throw Util.missingProperty("targetType", "targetType", reader)
        }
        if (targetValue == null) {
            throw Util.missingProperty("targetValue", "targetValue", reader)
        }
        if (upperBannerDescription == null) {
            throw Util.missingProperty(
                "upperBannerDescription",
                "upperBannerDescription",
                reader
            )
        }
        // The checks above smart-cast each local to non-null.
        return Banner(
            mainDescription = mainDescription,
            subDescription = subDescription,
            backgroundImageUrl = backgroundImageUrl,
            mainImageUrl = mainImageUrl,
            backgroundColor = backgroundColor,
            bannerType = bannerType,
            copyright = copyright,
            targetType = targetType,
            targetValue = targetValue,
            upperBannerDescription = upperBannerDescription
        )
    }

    /**
     * Writes all ten keys in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainDescription")
        stringAdapter.toJson(writer, value_.mainDescription)
        writer.name("subDescription")
        stringAdapter.toJson(writer, value_.subDescription)
        writer.name("backgroundImageUrl")
        stringAdapter.toJson(writer, value_.backgroundImageUrl)
        writer.name("mainImageUrl")
        stringAdapter.toJson(writer, value_.mainImageUrl)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("bannerType")
        bannerTypeAdapter.toJson(writer, value_.bannerType)
        writer.name("copyright")
        copyrightAdapter.toJson(writer, value_.copyright)
        writer.name("targetType")
        targetTypeAdapter.toJson(writer, value_.targetType)
        writer.name("targetValue")
        stringAdapter.toJson(writer, value_.targetValue)
        writer.name("upperBannerDescription")
        stringAdapter.toJson(writer, value_.upperBannerDescription)
        writer.endObject()
    }
}
