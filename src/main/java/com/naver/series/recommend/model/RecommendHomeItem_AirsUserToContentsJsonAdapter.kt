/*
 * Converts RecommendHomeItem.AirsUserToContents to and from a JSON object with the keys data,
 * exclusion and recommendInfo. fromJson records in a bit mask whether exclusion appeared. It then
 * builds the item through a constructor looked up by reflection, which takes that mask, so an
 * absent exclusion gets the value the class itself declares by default. The constructor is looked
 * up once and cached for later calls.
 */
package com.naver.series.recommend.model

import com.naver.series.home.model.Contents
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendHomeItem_AirsUserToContentsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.AirsUserToContents>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "exclusion", "recommendInfo")

    private val contentsAdapter: JsonAdapter<Contents> = moshi.adapter(Contents::class.java, emptySet(), "data")

    /**
     * The boxed Boolean lets exclusion hold an explicit JSON null, which differs from the key
     * being absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "exclusion")

    private val nullableRecommendInfoAdapter: JsonAdapter<RecommendInfo?> = moshi.adapter(RecommendInfo::class.java, emptySet(), "recommendInfo")

    @Volatile
    private var constructorRef: Constructor<RecommendHomeItem.AirsUserToContents>? = null

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("RecommendHomeItem.AirsUserToContents").append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendHomeItem.AirsUserToContents {
        var data: Contents? = null
        var exclusion: Boolean? = null
        var recommendInfo: RecommendInfo? = null
        // -1 sets all bits, which means "use the default" for every parameter that has one, until
        // a key is actually read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> {
                    exclusion = nullableBooleanAdapter.fromJson(reader)
                    // The mask clears bit 1, the second parameter: -1 and 0xfffffffd gives
                    // 0xfffffffd, so the constructor takes the parsed exclusion, even when it is
                    // null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> recommendInfo = nullableRecommendInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is the three properties, then the Int mask and Kotlin's
        // default-constructor marker, which must match the class's synthetic defaults constructor.
        val localConstructor: Constructor<RecommendHomeItem.AirsUserToContents>? = this.constructorRef
            ?: RecommendHomeItem.AirsUserToContents::class.java.getDeclaredConstructor(Contents::class.java, Boolean::class.javaObjectType, RecommendInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Only the bits of parameters that declare a default are read. If exclusion was absent,
        // bit 1 stays set and the declared default replaces the null passed here; data is still
        // checked for presence first.
        return localConstructor!!.newInstance(
            data ?: throw Util.missingProperty("data", "data", reader),
            exclusion,
            recommendInfo,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendHomeItem.AirsUserToContents?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // exclusion is always written, so an item built with its default value serializes that
        // value explicitly rather than omitting the key.
        writer.beginObject()
        writer.name("data")
        contentsAdapter.toJson(writer, value.data)
        writer.name("exclusion")
        nullableBooleanAdapter.toJson(writer, value.exclusion)
        writer.name("recommendInfo")
        nullableRecommendInfoAdapter.toJson(writer, value.recommendInfo)
        writer.endObject()
    }
}
