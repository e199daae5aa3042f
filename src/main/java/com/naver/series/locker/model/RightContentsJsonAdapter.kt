/*
 * Converts RightContents to and from JSON objects with Moshi, using one sub-adapter per field
 * type, each built once from the given Moshi instance. fromJson matches each name against the
 * fixed options list and stores values in nullable locals. It also records in a bitmask which of
 * the three defaulted fields were present. It then calls the constructor directly, or, if any
 * defaulted field was absent, the synthetic defaults constructor found by reflection and cached.
 * toJson writes all nine fields in a fixed order.
 */
package com.naver.series.locker.model

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RightContentsJsonAdapter(moshi: Moshi) : JsonAdapter<RightContents>() {
    /**
     * Option indices 0 to 8 match the when branches in fromJson, so reordering these names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsNo", "serviceType", "title", "thumbnail", "displayAuthorName", "propertyBadgeList", "stateBadge", "lastPaymentDate", "userId")
    private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")
    private val serviceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")
    /**
     * Shared by title, thumbnail, displayAuthorName and userId; the trailing name only labels the
     * adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>> = moshi.adapter(Types.newParameterizedType(List::class.java, PropertyBadge::class.java), emptySet(), "propertyBadgeList")
    private val stateBadgeAdapter: JsonAdapter<StateBadge> = moshi.adapter(StateBadge::class.java, emptySet(), "stateBadge")
    /**
     * Looked up with the primitive long type, matching the Long::class.javaPrimitiveType parameter
     * passed to the reflective constructor lookup.
     */
    private val lastPaymentDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastPaymentDate")
    
    /**
     * Cached defaults constructor, volatile so a value stored by one thread is visible to others;
     * two threads may both look it up before either stores it.
     */
    @Volatile
    private var constructorRef: Constructor<RightContents>? = null
    
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("RightContents").append(')') }
    
    override fun fromJson(reader: JsonReader): RightContents {
        var contentsNo: Int? = null
        var serviceType: ServiceType? = null
        var title: String? = null
        var thumbnail: String? = null
        var displayAuthorName: String? = null
        var propertyBadgeList: List<PropertyBadge>? = null
        var stateBadge: StateBadge? = null
        var lastPaymentDate: Long? = null
        var userId: String? = null
        // Each cleared bit marks a defaulted parameter that appeared in the JSON, at its position
        // in the constructor's parameter list: bit 5 is propertyBadgeList, bit 6 is stateBadge and
        // bit 8 is userId. All other bits stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field throws at once; a repeated name simply
                    // overwrites the earlier value.
                    contentsNo = contentsNoAdapter.fromJson(reader) ?: throw unexpectedNull("contentsNo", "contentsNo", reader)
                }
                1 -> {
                    serviceType = serviceTypeAdapter.fromJson(reader) ?: throw unexpectedNull("serviceType", "serviceType", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                }
                3 -> {
                    thumbnail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnail", "thumbnail", reader)
                }
                4 -> {
                    displayAuthorName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                }
                5 -> {
                    // No null check here, so an explicit JSON null is kept as null but still
                    // clears the bit and counts as present.
                    propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    stateBadge = stateBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lastPaymentDate = lastPaymentDateAdapter.fromJson(reader) ?: throw unexpectedNull("lastPaymentDate", "lastPaymentDate", reader)
                }
                8 -> {
                    // userId rejects null yet has a default, so its bit is cleared only after a
                    // non-null value is read.
                    userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when all three defaulted fields are present, -1 loses 0x20, 0x40 and 0x100,
        // leaving 0xfffffe9f, so the plain constructor is used. If only stateBadge is missing, bit
        // 6 stays set and control goes to the else branch.
        if (mask0 == 0xfffffe9f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
            return RightContents(
                contentsNo = contentsNo ?: throw missingProperty("contentsNo", "contentsNo", reader),
                serviceType = serviceType ?: throw missingProperty("serviceType", "serviceType", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                thumbnail = thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
                displayAuthorName = displayAuthorName ?: throw missingProperty("displayAuthorName", "displayAuthorName", reader),
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                lastPaymentDate = lastPaymentDate ?: throw missingProperty("lastPaymentDate", "lastPaymentDate", reader),
                userId = userId as String
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RightContents> = this.constructorRef ?: RightContents::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, ServiceType::class.java, String::class.java, String::class.java, String::class.java, List::class.java, StateBadge::class.java, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields still throw missingProperty here. Absent defaulted fields are passed
            // as null and then replaced by their defaults because their mask bits remain set.
            return localConstructor.newInstance(
                contentsNo ?: throw missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw missingProperty("serviceType", "serviceType", reader),
                title ?: throw missingProperty("title", "title", reader),
                thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
                displayAuthorName ?: throw missingProperty("displayAuthorName", "displayAuthorName", reader),
                propertyBadgeList,
                stateBadge,
                lastPaymentDate ?: throw missingProperty("lastPaymentDate", "lastPaymentDate", reader),
                userId,
                mask0,
                null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: RightContents?) {
        // Null is refused rather than written; callers that need null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field name is written in the same order as the options list, and nullable values
        // are handed to their adapters as they are.
        writer.beginObject()
        writer.name("contentsNo")
        contentsNoAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("propertyBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value_.stateBadge)
        writer.name("lastPaymentDate")
        lastPaymentDateAdapter.toJson(writer, value_.lastPaymentDate)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
