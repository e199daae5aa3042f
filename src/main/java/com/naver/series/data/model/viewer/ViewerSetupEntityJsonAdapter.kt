/*
 * Converts ViewerSetupEntity to and from JSON objects with Moshi. Reading walks the object key by
 * key and matches each name against a fixed options table. It keeps each value in a local, then
 * builds the entity through the primary constructor, or through Kotlin's defaults constructor when
 * contentsNo or volumeNo is absent. That constructor is looked up by reflection and cached in
 * constructorRef. Writing emits all ten properties in the same order as the options table, using
 * delegate adapters that are fetched once from the Moshi instance and shared between properties of
 * the same type.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewerSetupEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewerSetupEntity>() {

    @Volatile
    private var constructorRef: Constructor<ViewerSetupEntity>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo",
        "volumeNo",
        "displayVolumeName",
        "subtitle",
        "scrollViewYn",
        "thumbnailUrl",
        "viewTypeFixedYn",
        "viewerType",
        "mobileFileSize",
        "volumeUnitName"
    )

    /**
     * Shared by contentsNo and volumeNo; the primitive type means a JSON null is reported as null
     * and rejected by the callers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "contentsNo"
    )

    /**
     * Used for displayVolumeName and subtitle, where a JSON null is kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayVolumeName"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "scrollViewYn"
    )

    /**
     * Same lookup as stringAdapter; only the Kotlin type differs, and the null rejection is done
     * at each call site.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "thumbnailUrl"
    )

    /**
     * The boxed Long lets mobileFileSize carry a null in both directions.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "mobileFileSize"
    )

    override fun fromJson(reader: JsonReader): ViewerSetupEntity {

        // Zero is only a placeholder; if the key never appears, its mask bit stays set and the
        // constructor's default replaces it.
        var contentsNo: Int = 0
        var volumeNo: Int = 0
        var displayVolumeName: String? = null
        var subtitle: String? = null
        // Nullable so that an absent required key can be told apart from a value that was read.
        var scrollViewYn: Boolean? = null
        var thumbnailUrl: String? = null
        var viewTypeFixedYn: Boolean? = null
        var viewerType: String? = null
        var mobileFileSize: Long? = null
        var volumeUnitName: String? = null
        // Cleared bits mark parameters read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unmatched names yield -1 and fall to the skip branch, so unknown keys never fail the
            // read.
            when (reader.selectName(options)) {
                0 -> {
                    contentsNo =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contentsNo",
                            "contentsNo",
                            reader
                        )
                    // Clears bit 0; for example, if only contentsNo is present the mask ends as
                    // -2, leaving bit 1 set so volumeNo takes its default.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "volumeNo",
                        "volumeNo",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> displayVolumeName = stringAdapter.fromJson(reader)

                3 -> subtitle = stringAdapter.fromJson(reader)

                // A JSON null for a required key fails at once with unexpectedNull; an absent key
                // fails later with missingProperty.
                4 -> scrollViewYn =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scrollViewYn",
                        "scrollViewYn",
                        reader
                    )

                5 -> thumbnailUrl =
                    nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnailUrl",
                        "thumbnailUrl",
                        reader
                    )

                6 -> viewTypeFixedYn =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewTypeFixedYn",
                        "viewTypeFixedYn",
                        reader
                    )

                7 -> viewerType =
                    nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viewerType",
                        "viewerType",
                        reader
                    )

                // Accepted as null, so mobileFileSize stays nullable whether the key is missing or
                // null.
                8 -> mobileFileSize = longAdapter.fromJson(reader)

                9 -> volumeUnitName =
                    nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "volumeUnitName",
                        "volumeUnitName",
                        reader
                    )

                -1 -> {
                    // The name was already matched against options, so both the name and its value
                    // must be consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 with bits 0 and 1 cleared is -4, meaning both defaulted parameters came from JSON and
        // no defaults are needed, so reflection is skipped.
        if (mask0 == -4) {
            return ViewerSetupEntity(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                displayVolumeName = displayVolumeName,
                subtitle = subtitle,
                scrollViewYn = scrollViewYn ?: throw Util.missingProperty(
                    "scrollViewYn",
                    "scrollViewYn",
                    reader
                ),
                thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty(
                    "thumbnailUrl",
                    "thumbnailUrl",
                    reader
                ),
                viewTypeFixedYn = viewTypeFixedYn ?: throw Util.missingProperty(
                    "viewTypeFixedYn",
                    "viewTypeFixedYn",
                    reader
                ),
                viewerType = viewerType ?: throw Util.missingProperty("viewerType", "viewerType", reader),
                mobileFileSize = mobileFileSize,
                volumeUnitName = volumeUnitName ?: throw Util.missingProperty(
                    "volumeUnitName",
                    "volumeUnitName",
                    reader
                )
            )
        }

        // The parameter list matches the ten properties plus an Int mask and Kotlin's
        // default-constructor marker; it must stay in step with ViewerSetupEntity's primary
        // constructor.
        val localConstructor: Constructor<ViewerSetupEntity> = this.constructorRef
            ?: ViewerSetupEntity::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // mask0 tells the defaults constructor which parameters to replace with their defaults;
        // the trailing null fills the marker slot.
        return localConstructor.newInstance(
            contentsNo,
            volumeNo,
            displayVolumeName,
            subtitle,
            scrollViewYn ?: throw Util.missingProperty(
                "scrollViewYn",
                "scrollViewYn",
                reader
            ),
            thumbnailUrl ?: throw Util.missingProperty(
                "thumbnailUrl",
                "thumbnailUrl",
                reader
            ),
            viewTypeFixedYn ?: throw Util.missingProperty(
                "viewTypeFixedYn",
                "viewTypeFixedYn",
                reader
            ),
            viewerType ?: throw Util.missingProperty("viewerType", "viewerType", reader),
            mobileFileSize,
            volumeUnitName ?: throw Util.missingProperty(
                "volumeUnitName",
                "volumeUnitName",
                reader
            ),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ViewerSetupEntity?) {
        writeEntity(writer, value)
    }

    fun writeEntity(writer: JsonWriter, value: ViewerSetupEntity?) {
        // Null is refused here rather than written; nullSafe() wraps the adapter to handle it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // Every property is written, including nullable ones, in the same order as the options
        // table.
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)

        writer.name("volumeNo")
        intAdapter.toJson(writer, value.volumeNo)

        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value.displayVolumeName)

        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("scrollViewYn")
        booleanAdapter.toJson(writer, value.scrollViewYn)

        writer.name("thumbnailUrl")
        nonNullStringAdapter.toJson(writer, value.thumbnailUrl)

        writer.name("viewTypeFixedYn")
        booleanAdapter.toJson(writer, value.viewTypeFixedYn)

        writer.name("viewerType")
        nonNullStringAdapter.toJson(writer, value.viewerType)

        writer.name("mobileFileSize")
        longAdapter.toJson(writer, value.mobileFileSize)

        writer.name("volumeUnitName")
        nonNullStringAdapter.toJson(writer, value.volumeUnitName)

        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length of the resulting text, so the builder never grows.
        return StringBuilder(39)
            .append("GeneratedJsonAdapter(")
            .append("ViewerSetupEntity")
            .append(')')
            .toString()
    }
}
