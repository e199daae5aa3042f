/*
 * Converts the viewer contents JSON object to and from ViewerContentsResponse using Moshi.
 * fromJson matches each key against a fixed name table, passes the value to a per-type adapter and
 * keeps it in a local. It also records in a bit mask whether two keys were seen. Once the object
 * ends, it builds the result with the plain constructor, or, when either tracked key was absent,
 * with a reflected defaults constructor cached in a shared field. toJson writes the same fourteen
 * keys back in table order, and keys not in the table are skipped on read.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ViewerContentsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViewerContentsResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
        "genreName", "genreNo", "pictureAuthorName", "title", "titleThumbnailUrl",
        "writeAuthorName", "ageRestrictionTypeV2", "squareThumbnailUrl", "serviceType",
        "exclusive", "contentsType", "termination", "displayAuthorName")

    /**
     * The name passed with each adapter lookup is the first field that adapter serves, and Moshi
     * uses it in error messages. Several adapters are reused for other fields of the same type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "contentsNo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "genreName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "genreNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val ageRestrictionTypeV2Adapter: JsonAdapter<AgeRestrictionTypeEntity> =
        moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "exclusive")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "termination")

    @Volatile
    private var constructorCache: Constructor<ViewerContentsResponse>? = null

    /**
     * The capacity 44 is the exact length of the result: 21 characters for the prefix and its
     * parenthesis, 22 for the class name, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ViewerContentsResponse")
        append(')') } 

    override fun fromJson(reader: JsonReader): ViewerContentsResponse {
        // contentsNo starts at 0 only so that a primitive can be passed on. If the key is absent,
        // its mask bit stays set and the constructor's default replaces this 0.
        var contentsNo = 0
        var genreName: String? = null
        var genreNo: Int? = null
        var pictureAuthorName: String? = null
        var title: String? = null
        var titleThumbnailUrl: String? = null
        var writeAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var squareThumbnailUrl: String? = null
        var serviceType: String? = null
        var exclusive: Boolean? = null
        var contentsType: String? = null
        var termination: Boolean? = null
        var displayAuthorName: String? = null
        // Every bit starts set, and a bit is cleared when its key is read: bit 0 for contentsNo
        // and bit 12 for termination. A bit still set tells the defaults constructor to use its
        // default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name must be skipped before its value so that the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field fails at once with unexpectedNull, which
                    // names the field and the reader's path.
                    contentsNo =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
                            "contentsNo", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // Nullable fields take JSON null as null and leave the mask alone. When their
                    // key is absent, they stay null and null is passed to the constructor rather
                    // than any default.
                    genreName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    genreNo = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    pictureAuthorName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                5 -> {
                    titleThumbnailUrl = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    writeAuthorName = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    ageRestrictionTypeV2 =
                        ageRestrictionTypeV2Adapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("ageRestrictionTypeV2",
                                "ageRestrictionTypeV2", reader)
                }
                8 -> {
                    squareThumbnailUrl = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    serviceType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
                            "serviceType", reader)
                }
                10 -> {
                    exclusive =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exclusive",
                            "exclusive", reader)
                }
                11 -> {
                    contentsType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsType", "contentsType", reader)
                }
                12 -> {
                    termination = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // reaches the object instead of the default.
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    displayAuthorName = nullableStringAdapter.fromJson(reader)
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xFFFFEFFE is all bits set except 0 and 12, so this branch runs only when both
        // contentsNo and termination were present. For example, if only termination is absent, the
        // mask ends at 0xFFFFFFFE, which does not match, so the reflective path supplies its
        // default.
        return if (mask0 == 0xFFFFEFFE.toInt()) {
            ViewerContentsResponse(
                contentsNo = contentsNo,
                genreName = genreName,
                genreNo = genreNo,
                pictureAuthorName = pictureAuthorName,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                titleThumbnailUrl = titleThumbnailUrl,
                writeAuthorName = writeAuthorName,
                ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw
                Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                squareThumbnailUrl = squareThumbnailUrl,
                serviceType = serviceType ?: throw Util.missingProperty("serviceType",
                    "serviceType", reader),
                exclusive = exclusive ?: throw Util.missingProperty("exclusive", "exclusive",
                    reader),
                contentsType = contentsType ?: throw Util.missingProperty("contentsType",
                    "contentsType", reader),
                termination = termination,
                displayAuthorName = displayAuthorName,
            )
        } else {
            // Copying the field into a local reads the volatile only once and runs the lookup only
            // when nothing is cached yet.
            var localConstructor: Constructor<ViewerContentsResponse>? = constructorCache
            if (localConstructor == null) {
                // The parameter types are the fourteen fields in declaration order, followed by an
                // Int mask and the marker type. Any change to the class's constructor must be
                // mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = ViewerContentsResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AgeRestrictionTypeEntity::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = localConstructor
            }
            // The arguments follow the same order, with the mask in the Int slot and null filling
            // the marker slot.
            localConstructor.newInstance(
                contentsNo,
                genreName,
                genreNo,
                pictureAuthorName,
                title ?: throw Util.missingProperty("title", "title", reader),
                titleThumbnailUrl,
                writeAuthorName,
                ageRestrictionTypeV2 ?: throw
                Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                squareThumbnailUrl,
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader),
                contentsType ?: throw Util.missingProperty("contentsType", "contentsType", reader),
                termination,
                displayAuthorName,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ViewerContentsResponse?) {
        if (value == null) {
            // This adapter does not accept null values, and callers wrap it with nullSafe() to
            // allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in options order. For a null nullable field, whether its name
        // appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("genreName")
        nullableStringAdapter.toJson(writer, value.genreName)
        writer.name("genreNo")
        nullableIntAdapter.toJson(writer, value.genreNo)
        writer.name("pictureAuthorName")
        nullableStringAdapter.toJson(writer, value.pictureAuthorName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("titleThumbnailUrl")
        nullableStringAdapter.toJson(writer, value.titleThumbnailUrl)
        writer.name("writeAuthorName")
        nullableStringAdapter.toJson(writer, value.writeAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeV2Adapter.toJson(writer, value.ageRestrictionTypeV2)
        writer.name("squareThumbnailUrl")
        nullableStringAdapter.toJson(writer, value.squareThumbnailUrl)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value.exclusive)
        writer.name("contentsType")
        stringAdapter.toJson(writer, value.contentsType)
        writer.name("termination")
        nullableBooleanAdapter.toJson(writer, value.termination)
        writer.name("displayAuthorName")
        nullableStringAdapter.toJson(writer, value.displayAuthorName)
        writer.endObject()
    }
}
