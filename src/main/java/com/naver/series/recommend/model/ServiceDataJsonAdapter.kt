/*
 * Maps ServiceData to and from a JSON object with the keys "serviceName", "serviceType",
 * "thumbnail" and "genres". fromJson stores each known key in a local variable and skips unknown
 * keys. Only after endObject does it check that the three required fields were seen. toJson names
 * all four keys in the order of options.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceDataJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceData>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 3 depend on this
     * exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceName", "serviceType", "thumbnail", "genres")

    /**
     * serviceName and serviceType share this adapter, because both are required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceName")

    /**
     * It has the same Java type as stringAdapter, but it is declared nullable because a JSON null
     * thumbnail is accepted as is.
     */
    private val thumbnailAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "thumbnail")

    private val genresAdapter: JsonAdapter<List<GenreInfoData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GenreInfoData::class.java), emptySet(), "genres")

    override fun toString(): String {
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("ServiceData").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ServiceData {
        var serviceName: String? = null
        var serviceType: String? = null
        var thumbnail: String? = null
        var genres: List<GenreInfoData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    serviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceName", "serviceName", reader)
                1 ->
                    serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                2 ->
                    thumbnail = thumbnailAdapter.fromJson(reader)
                3 ->
                    genres = genresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres", "genres", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in declaration order, so input that lacks both serviceName
        // and genres reports serviceName.
        return ServiceData(
            serviceName = serviceName ?: throw Util.missingProperty("serviceName", "serviceName", reader),
            serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            thumbnail = thumbnail,
            genres = genres ?: throw Util.missingProperty("genres", "genres", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always named, including thumbnail when its value is null.
        writer.beginObject()
        writer.name("serviceName")
        stringAdapter.toJson(writer, value.serviceName)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("genres")
        genresAdapter.toJson(writer, value.genres)
        writer.endObject()
    }
}
