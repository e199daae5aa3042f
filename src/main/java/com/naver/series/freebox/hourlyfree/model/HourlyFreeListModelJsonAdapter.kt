/*
 * Converts HourlyFreeListModel to and from JSON with Moshi, handing each field to an adapter for
 * its type. fromJson matches keys against a fixed name table and records in a bit mask whether the
 * defaulted hasMore was present. It then calls the plain constructor, or the Kotlin
 * default-argument constructor, which it finds by reflection once and caches. toJson writes all
 * four fields in a fixed order.
 */
package com.naver.series.freebox.hourlyfree.model

import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class HourlyFreeListModelJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyFreeListModel>() {
    /**
     * The index of each name is the branch number used in fromJson, so the order here must stay in
     * step with those branches.
     */
    private val options = JsonReader.Options.of("recommendlist", "contentsList", "serviceType", "hasMore")

    private val recommendlistAdapter = moshi.adapter<HourlyFreeRecommendList>(HourlyFreeRecommendList::class.java, emptySet(), "recommendlist")
    private val contentsListAdapter = moshi.adapter<HourlyFreeContentsList>(HourlyFreeContentsList::class.java, emptySet(), "contentsList")
    private val serviceTypeAdapter = moshi.adapter<ServiceType>(ServiceType::class.java, emptySet(), "serviceType")
    private val hasMoreAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasMore")

    /**
     * Volatile makes a constructor cached by one thread visible to the others. Two threads may
     * both look it up, and the last one to write wins.
     */
    @Volatile private var constructorRef: Constructor<HourlyFreeListModel>? = null

    override fun fromJson(reader: JsonReader): HourlyFreeListModel {
        var recommendlist: HourlyFreeRecommendList? = null
        var contentsList: HourlyFreeContentsList? = null
        var serviceType: ServiceType? = null
        // This value is only a placeholder. When the key is missing, the mask makes the
        // constructor compute the default instead.
        var hasMore: Boolean? = false
        // All bits set means every defaultable parameter is missing. Bit 3 (value 8) stands for
        // hasMore, the fourth parameter.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> recommendlist = recommendlistAdapter.fromJson(reader)
                1 -> contentsList = contentsListAdapter.fromJson(reader)
                // A JSON null for serviceType fails here. A missing key fails later, when the
                // model is built.
                2 ->
                    serviceType = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                3 -> {
                    hasMore = hasMoreAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    // Clearing bit 3 turns -1 into -9, which marks hasMore as supplied.
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()

        // -9 means the only defaultable parameter was read, so the ordinary constructor is enough.
        if (mask == -9) {
            @Suppress("UNCHECKED_CAST")
            return HourlyFreeListModel(
                recommendlist = recommendlist,
                contentsList = contentsList,
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                hasMore = hasMore!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                // The default-argument constructor takes the four values, then an int mask and a
                // marker. Each set bit means that parameter takes its default.
                constructor = HourlyFreeListModel::class.java.getDeclaredConstructor(
                    HourlyFreeRecommendList::class.java,
                    HourlyFreeContentsList::class.java,
                    ServiceType::class.java,
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // If hasMore was absent, the false passed here is ignored. For example, when the
            // contents list says hasMore is true, the model gets true.
            return constructor.newInstance(
                recommendlist,
                contentsList,
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                hasMore,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: HourlyFreeListModel?) {
        if (value == null) {
            // A null model is rejected. Callers must wrap the adapter to write nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recommendlist")
        recommendlistAdapter.toJson(writer, value.recommendlist)
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value.contentsList)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value.serviceType)
        writer.name("hasMore")
        hasMoreAdapter.toJson(writer, value.hasMore)
        writer.endObject()
    }

    /**
     * Names only the adapter and its model type, with no field values.
     */
    override fun toString(): String {
        val className = "HourlyFreeListModel"
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append(className)
        sb.append(')')
        return sb.toString()
    }
}
