/*
 * Converts DailyFreeParticipationModel to and from a JSON object, passing each field to a Moshi
 * adapter that is obtained once in the constructor. fromJson matches each key by its position in
 * options and keeps the value in a local. It records in mask0 whether stateBadge and propertyBadge
 * arrived. If both did, it calls the primary constructor; otherwise it uses a synthetic defaults
 * constructor found by reflection and kept in constructorCache. Ten fields reject JSON null, and
 * eight of those must be present; stateBadge and propertyBadge fall back to defaults, and
 * propertyBadgeList may be null or absent.
 */
package com.naver.series.my.dailyfree.model

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DailyFreeParticipationModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DailyFreeParticipationModel>() {
    /**
     * selectName returns the position of a matched key in this list, so the numbers in fromJson's
     * when branches must follow this exact order; a key that matches nothing gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
            "titleThumbnailUrl", "title", "stateBadge", "propertyBadge", "propertyBadgeList",
            "displayAuthorName", "dailyFreeParticipationDate", "dailyFreeParticipationPeriod",
            "ageRestrictionTypeV2", "exclusive")

    /**
     * Shared by both Int fields, contentsNo and dailyFreeParticipationPeriod.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "contentsNo")

    /**
     * Shared by titleThumbnailUrl, title and displayAuthorName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "titleThumbnailUrl")

    private val stateBadgeAdapter: JsonAdapter<StateBadge> = moshi.adapter(StateBadge::class.java,
            emptySet(), "stateBadge")

    private val propertyBadgeAdapter: JsonAdapter<PropertyBadge> = moshi.adapter(PropertyBadge::class.java,
            emptySet(), "propertyBadge")

    /**
     * The element list type is nullable, so fromJson accepts a JSON null for propertyBadgeList
     * without any check.
     */
    private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PropertyBadge::class.java), emptySet(),
            "propertyBadgeList")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "dailyFreeParticipationDate")

    private val ageRestrictionTypeV2Adapter: JsonAdapter<AgeRestrictionTypeEntity> =
            moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "exclusive")

    @Volatile
    private var constructorCache: Constructor<DailyFreeParticipationModel>? = null

    /**
     * Capacity 49 is the exact length of the result: 21 for the prefix, 27 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DailyFreeParticipationModel").append(')') }

    override fun fromJson(reader: JsonReader): DailyFreeParticipationModel {
        // Every local starts null, so after the loop null means the key never appeared; a non-null
        // field that arrived as JSON null has already thrown inside the loop.
        var contentsNo: Int? = null
        var titleThumbnailUrl: String? = null
        var title: String? = null
        var stateBadge: StateBadge? = null
        var propertyBadge: PropertyBadge? = null
        var propertyBadgeList: List<PropertyBadge>? = null
        var displayAuthorName: String? = null
        var dailyFreeParticipationDate: Long? = null
        var dailyFreeParticipationPeriod: Int? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var exclusive: Boolean? = null
        // mask0 starts with all bits set, and a set bit at parameter position n asks the synthetic
        // constructor for that parameter's default. Only bits 3 and 4 are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value. The -1
            // branch discards both an unknown name and its whole value, including any nested
            // object or array.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    // A null from the delegate means the JSON held an explicit null;
                    // unexpectedNull turns this into an exception that names the field.
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                1 -> {
                    titleThumbnailUrl = stringAdapter.fromJson(reader)
                    if (titleThumbnailUrl == null) {
                        throw Util.unexpectedNull("titleThumbnailUrl", "titleThumbnailUrl", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    stateBadge = stateBadgeAdapter.fromJson(reader)
                    if (stateBadge == null) {
                        throw Util.unexpectedNull("stateBadge", "stateBadge", reader)
                    }

                    // Clears bit 3 (value 8) because stateBadge is constructor parameter index 3,
                    // so its default is no longer wanted.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    propertyBadge = propertyBadgeAdapter.fromJson(reader)
                    if (propertyBadge == null) {
                        throw Util.unexpectedNull("propertyBadge", "propertyBadge", reader)
                    }

                    // Clears bit 4 (value 16) because propertyBadge is parameter index 4.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
                }
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    }
                }
                7 -> {
                    dailyFreeParticipationDate = longAdapter.fromJson(reader)
                    if (dailyFreeParticipationDate == null) {
                        throw Util.unexpectedNull("dailyFreeParticipationDate", "dailyFreeParticipationDate",
                                reader)
                    }
                }
                8 -> {
                    dailyFreeParticipationPeriod = intAdapter.fromJson(reader)
                    if (dailyFreeParticipationPeriod == null) {
                        throw Util.unexpectedNull("dailyFreeParticipationPeriod", "dailyFreeParticipationPeriod",
                                reader)
                    }
                }
                9 -> {
                    ageRestrictionTypeV2 = ageRestrictionTypeV2Adapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                    }
                }
                10 -> {
                    exclusive = booleanAdapter.fromJson(reader)
                    if (exclusive == null) {
                        throw Util.unexpectedNull("exclusive", "exclusive", reader)
                    }
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 equals -1 & ~8 & ~16, so it matches only when both stateBadge and
        // propertyBadge were read; the casts below therefore see non-null values.
        if (mask0 == 0xffffffe7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DailyFreeParticipationModel(
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo",
                        reader),
                titleThumbnailUrl = titleThumbnailUrl ?: throw Util.missingProperty("titleThumbnailUrl",
                        "titleThumbnailUrl", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                stateBadge = stateBadge as StateBadge,
                propertyBadge = propertyBadge as PropertyBadge,
                propertyBadgeList = propertyBadgeList,
                displayAuthorName = displayAuthorName ?: throw Util.missingProperty("displayAuthorName",
                        "displayAuthorName", reader),
                dailyFreeParticipationDate = dailyFreeParticipationDate ?: throw
                        Util.missingProperty("dailyFreeParticipationDate", "dailyFreeParticipationDate", reader),
                dailyFreeParticipationPeriod = dailyFreeParticipationPeriod ?: throw
                        Util.missingProperty("dailyFreeParticipationPeriod", "dailyFreeParticipationPeriod",
                        reader),
                ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw
                        Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                exclusive = exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader)
            )
        }

        // Defaults are applied through the synthetic constructor taking the mask and marker
        val localConstructor = this.constructorCache ?:
                DailyFreeParticipationModel::class.java.getDeclaredConstructor(Int::class.java,
                String::class.java, String::class.java, StateBadge::class.java,
                PropertyBadge::class.java, List::class.java, String::class.java,
                Long::class.java, Int::class.java, AgeRestrictionTypeEntity::class.java,
                Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it }
        // Arguments follow the declared parameter order, then mask0, then null for the marker
        // slot. Example: if only propertyBadge arrived, mask0 is -1 & ~16, bit 3 is still set, and
        // the constructor replaces the null passed for stateBadge with its default. Required
        // fields still throw missingProperty while the argument list is built, before newInstance
        // runs.
        return localConstructor.newInstance(
            contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            titleThumbnailUrl ?: throw Util.missingProperty("titleThumbnailUrl", "titleThumbnailUrl", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            stateBadge,
            propertyBadge,
            propertyBadgeList,
            displayAuthorName ?: throw Util.missingProperty("displayAuthorName", "displayAuthorName", reader),
            dailyFreeParticipationDate ?: throw Util.missingProperty("dailyFreeParticipationDate",
                    "dailyFreeParticipationDate", reader),
            dailyFreeParticipationPeriod ?: throw Util.missingProperty("dailyFreeParticipationPeriod",
                    "dailyFreeParticipationPeriod", reader),
            ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2",
                    reader),
            exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader),
            mask0,
            null
        )
    }

    /**
     * A null model is rejected because this adapter handles only non-null values. Every key is
     * written even when propertyBadgeList is null, and that null is handed to the list adapter as
     * it is.
     */
    override fun toJson(writer: JsonWriter, value_: DailyFreeParticipationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each name directly before its value.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("titleThumbnailUrl")
        stringAdapter.toJson(writer, value_.titleThumbnailUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value_.stateBadge)
        writer.name("propertyBadge")
        propertyBadgeAdapter.toJson(writer, value_.propertyBadge)
        writer.name("propertyBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("dailyFreeParticipationDate")
        longAdapter.toJson(writer, value_.dailyFreeParticipationDate)
        writer.name("dailyFreeParticipationPeriod")
        intAdapter.toJson(writer, value_.dailyFreeParticipationPeriod)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeV2Adapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value_.exclusive)
        writer.endObject()
    }
}
