/*
 * Converts ViewerContentsMeta to and from a JSON object with Moshi, delegating each field to an
 * adapter obtained once per instance. fromJson reads the fields into locals and records which of
 * the five defaulted fields appeared in a bit mask. If all five appeared, the normal constructor
 * is used. Otherwise Kotlin's synthetic defaults constructor is found by reflection, cached, and
 * called with that mask so that absent fields take their declared defaults.
 */
package com.naver.series.viewer.model

import com.naver.series.end.model.Discount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewerContentsMetaJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerContentsMeta>() {

        /**
         * The position of each name is both the when branch index in fromJson and the bit number
         * in mask0, so scrapLastUpdateTime at index 3 maps to bit 3 (0x8) and recommendBanner at
         * index 7 maps to bit 7 (0x80).
         */
        private val options: JsonReader.Options = JsonReader.Options.of(
            "volumes",
            "contents",
            "concernSuggestion",
            "scrapLastUpdateTime",
            "recommendContentList",
            "multiPurchaseDiscount",
            "promotionBanner",
            "recommendBanner",
        )

        private val volumesAdapter: JsonAdapter<Volumes> =
            moshi.adapter(Volumes::class.java, emptySet(), "volumes")

        private val contentsAdapter: JsonAdapter<Contents> =
            moshi.adapter(Contents::class.java, emptySet(), "contents")

        private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "concernSuggestion")

        private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "scrapLastUpdateTime")

        private val nullableListOfRecommendContentsAdapter: JsonAdapter<List<RecommendContents>?> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    RecommendContents::class.java,
                ),
                emptySet(),
                "recommendContentList",
            )

        private val nullableDiscountAdapter: JsonAdapter<Discount?> =
            moshi.adapter(Discount::class.java, emptySet(), "multiPurchaseDiscount")
        private val nullablePromotionBannerAdapter: JsonAdapter<ViewerEndPromotionBannerResponseData?> =
            moshi.adapter(ViewerEndPromotionBannerResponseData::class.java, emptySet(), "promotionBanner")
        private val nullableRecommendBannerAdapter: JsonAdapter<ViewerEndRecommendBannerResponseData?> =
            moshi.adapter(ViewerEndRecommendBannerResponseData::class.java, emptySet(), "recommendBanner")

        /**
         * The reflective lookup happens on the first parse that lacks a defaulted field; Volatile
         * makes the stored constructor visible to other threads. Concurrent first calls may each
         * look it up and store it.
         */
        @Volatile
        private var constructor: Constructor<ViewerContentsMeta>? = null

        /**
         * All eight names are written in declaration order; a null model is rejected and needs
         * nullSafe() for nullable output.
         */
        override fun toJson(writer: JsonWriter, value: ViewerContentsMeta?) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("volumes")
            volumesAdapter.toJson(writer, value.volumes)
            writer.name("contents")
            contentsAdapter.toJson(writer, value.contents)
            writer.name("concernSuggestion")
            nullableBooleanAdapter.toJson(writer, value.concernSuggestion)
            writer.name("scrapLastUpdateTime")
            nullableLongAdapter.toJson(writer, value.scrapLastUpdateTime)
            writer.name("recommendContentList")
            nullableListOfRecommendContentsAdapter.toJson(writer, value.recommendContentList)
            writer.name("multiPurchaseDiscount")
            nullableDiscountAdapter.toJson(writer, value.multiPurchaseDiscount)
            writer.name("promotionBanner")
            nullablePromotionBannerAdapter.toJson(writer, value.promotionBanner)
            writer.name("recommendBanner")
            nullableRecommendBannerAdapter.toJson(writer, value.recommendBanner)
            writer.endObject()
        }

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader): ViewerContentsMeta {
            var volumes: Volumes? = null
            var contents: Contents? = null
            var concernSuggestion: Boolean? = null
            var scrapLastUpdateTime: Long? = null
            var recommendContentList: List<RecommendContents>? = null
            var multiPurchaseDiscount: Discount? = null
            var promotionBanner: ViewerEndPromotionBannerResponseData? = null
            var recommendBanner: ViewerEndRecommendBannerResponseData? = null

            // Starts with all bits set, meaning "use the default". Each defaulted field that is
            // present clears its bit, so a key present with JSON null still yields null instead of
            // the default.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    // volumes and contents have no defaults and must be non-null: an explicit null
                    // throws here, and an absent key throws missingProperty when the object is
                    // built.
                    0 -> volumes = volumesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumes", "volumes", reader)
                    1 -> contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
                    // concernSuggestion has no default and clears no bit; when absent it simply
                    // stays null.
                    2 -> concernSuggestion = nullableBooleanAdapter.fromJson(reader)
                    3 -> {
                        scrapLastUpdateTime = nullableLongAdapter.fromJson(reader)
                        // Clearing bit 3 marks scrapLastUpdateTime as supplied. For example, -1
                        // and 0xfffffff7 gives 0xfffffff7.
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        recommendContentList = nullableListOfRecommendContentsAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                    5 -> {
                        multiPurchaseDiscount = nullableDiscountAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }
                    6 -> {
                        promotionBanner = nullablePromotionBannerAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                    7 -> {
                        recommendBanner = nullableRecommendBannerAdapter.fromJson(reader)
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // 0xffffff07 is -1 with bits 3 through 7 (0xF8) cleared, meaning all five defaulted
            // keys appeared. Bits 0 to 2 stay set because those parameters never clear them.
            if (mask0 == 0xffffff07.toInt()) {
                // Every parameter that has a default value was present, so the primary constructor is enough
                return ViewerContentsMeta(
                    volumes = volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
                    contents = contents ?: throw Util.missingProperty("contents", "contents", reader),
                    concernSuggestion = concernSuggestion,
                    scrapLastUpdateTime = scrapLastUpdateTime,
                    recommendContentList = recommendContentList,
                    multiPurchaseDiscount = multiPurchaseDiscount,
                    promotionBanner = promotionBanner,
                    recommendBanner = recommendBanner,
                )
            } else {
                // The signature is the eight parameter types (nullable Boolean and Long boxed),
                // followed by an int mask and the marker type that Kotlin appends to the synthetic
                // constructor generated for default arguments.
                val localConstructor: Constructor<ViewerContentsMeta> =
                    this.constructor
                        ?: (
                                ViewerContentsMeta::class.java.getDeclaredConstructor(
                                    Volumes::class.java,
                                    Contents::class.java,
                                    java.lang.Boolean::class.java,
                                    java.lang.Long::class.java,
                                    List::class.java,
                                    Discount::class.java,
                                    ViewerEndPromotionBannerResponseData::class.java,
                                    ViewerEndRecommendBannerResponseData::class.java,
                                    Int::class.javaPrimitiveType,
                                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                                ).also { this.constructor = it }
                                )
                // The mask tells the synthetic constructor which arguments to replace with
                // defaults, and the trailing null fills the marker slot. For example, if only
                // scrapLastUpdateTime is missing, the mask is 0xffffff0f; bit 3 is set, so the
                // passed null is ignored and the declared 0 is used.
                return localConstructor.newInstance(
                    volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
                    contents ?: throw Util.missingProperty("contents", "contents", reader),
                    concernSuggestion,
                    scrapLastUpdateTime,
                    recommendContentList,
                    multiPurchaseDiscount,
                    promotionBanner,
                    recommendBanner,
                    mask0,
                    null,
                )
            }
        }

        override fun toString(): String {
            return "GeneratedJsonAdapter(ViewerContentsMeta)"
        }
    }
