/*
 * Turns a JSON object into a ViewerContentsResponse and writes one back out, using Moshi. fromJson
 * matches each key against a fixed name table, reads the value with a type-specific adapter, and
 * rejects explicit nulls for non-null properties. It also keeps a bit mask of the two defaulted
 * properties that actually arrived. If both arrived it calls the primary constructor; otherwise it
 * calls Kotlin's synthetic defaults constructor, found by reflection once and cached. toJson
 * writes all fifteen properties in the same fixed order.
 */
package com.naver.series.data.model.network.viewer

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewerContentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerContentsResponse>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "genreName", "genreNo", "pictureAuthorName", "title", "titleThumbnailUrl", "writeAuthorName", "ageRestrictionTypeV2", "squareThumbnailUrl", "serviceType", "exclusive", "contentsType", "termination", "displayAuthorName", "serial")

    /**
     * Shared by contentsNo and genreNo; a non-null element type does not stop JSON null from
     * coming back, hence the explicit checks in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

    /**
     * Used for every property that may legitimately be null: genreName, the author names and the
     * two thumbnail URLs.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "genreName")

    /**
     * Used for title, serviceType and contentsType, each of which is checked for null after
     * reading.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> = moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")

    /**
     * Used for exclusive and serial, both of which are checked for null after reading.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "exclusive")

    /**
     * javaObjectType yields the boxed Boolean, so a JSON null for termination is accepted and
     * passed through.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "termination")

    /**
     * Caches the reflective defaults constructor; concurrent first calls may each look it up, but
     * they store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<ViewerContentsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ViewerContentsResponse)"

    override fun fromJson(reader: JsonReader): ViewerContentsResponse {
        // Starts at 0 instead of null because it fills a primitive int slot in the reflective
        // call, where null could not be unboxed; the constructor ignores it while bit 0 of the
        // mask is set.
        var contentsNo: Int? = 0
        var genreName: String? = null
        var genreNo: Int? = null
        var pictureAuthorName: String? = null
        var title: String? = null
        var titleThumbnailUrl: String? = null
        var writeAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
        var squareThumbnailUrl: String? = null
        var serviceType: String? = null
        var exclusive: Boolean? = null
        var contentsType: String? = null
        var termination: Boolean? = null
        var displayAuthorName: String? = null
        var serial: Boolean? = null
        // All bits set means every defaulted parameter uses its default; reading contentsNo clears
        // bit 0 and reading termination clears bit 12, matching their parameter positions.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both calls are needed to step over an unknown key and its whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    contentsNo = this.intAdapter.fromJson(reader)
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                    // Clears bit 0, giving -2 on its own; this runs only after a non-null read,
                    // and repeating a key leaves the bit cleared while the last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    genreName = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    // genreNo has no default, so it leaves the mask alone; if it is absent, the
                    // check after the loop reports it.
                    genreNo = this.intAdapter.fromJson(reader)
                    if (genreNo == null) {
                        throw Util.unexpectedNull("genreNo", "genreNo", reader)
                    }
                }

                3 -> {
                    pictureAuthorName = this.nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                5 -> {
                    titleThumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    writeAuthorName = this.nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    ageRestrictionTypeV2 = this.ageRestrictionResponseAdapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                    }
                }

                8 -> {
                    squareThumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    serviceType = this.stringAdapter.fromJson(reader)
                    if (serviceType == null) {
                        throw Util.unexpectedNull("serviceType", "serviceType", reader)
                    }
                }

                10 -> {
                    exclusive = this.booleanAdapter.fromJson(reader)
                    if (exclusive == null) {
                        throw Util.unexpectedNull("exclusive", "exclusive", reader)
                    }
                }

                11 -> {
                    contentsType = this.stringAdapter.fromJson(reader)
                    if (contentsType == null) {
                        throw Util.unexpectedNull("contentsType", "contentsType", reader)
                    }
                }

                12 -> {
                    termination = this.nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 12 even when the value is JSON null, so an explicit null replaces
                    // the default rather than falling back to it.
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    displayAuthorName = this.nullableStringAdapter.fromJson(reader)
                }

                14 -> {
                    serial = this.booleanAdapter.fromJson(reader)
                    if (serial == null) {
                        throw Util.unexpectedNull("serial", "serial", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both defaulted properties were present: call the primary constructor directly
        if (mask0 == 0xffffeffe.toInt()) {
            // The cast cannot fail here, because bit 0 is cleared only after a non-null contentsNo
            // has been stored.
            val contentsNoLocal = contentsNo as Int
            // A required property that never appeared is reported as missing, as distinct from the
            // unexpectedNull raised inside the loop for an explicit null.
            val genreNoLocal = genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader)
            val titleLocal = title ?: throw Util.missingProperty("title", "title", reader)
            val ageRestrictionTypeV2Local = ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
            val serviceTypeLocal = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader)
            val exclusiveLocal = exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader)
            val contentsTypeLocal = contentsType ?: throw Util.missingProperty("contentsType", "contentsType", reader)
            val serialLocal = serial ?: throw Util.missingProperty("serial", "serial", reader)
            return ViewerContentsResponse(contentsNoLocal, genreName, genreNoLocal, pictureAuthorName, titleLocal, titleThumbnailUrl, writeAuthorName, ageRestrictionTypeV2Local, squareThumbnailUrl, serviceTypeLocal, exclusiveLocal, contentsTypeLocal, termination, displayAuthorName, serialLocal)
        }
        // The parameter list mirrors the fifteen properties, with primitive int and boolean for
        // non-null values and boxed Boolean for termination, followed by the int mask and the
        // marker type Kotlin appends to defaults constructors.
        val constructorLocal = this.constructorRef ?: ViewerContentsResponse::class.java.getDeclaredConstructor(
            java.lang.Integer.TYPE,
            String::class.java,
            java.lang.Integer.TYPE,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            AgeRestrictionResponse::class.java,
            String::class.java,
            String::class.java,
            java.lang.Boolean.TYPE,
            String::class.java,
            java.lang.Boolean::class.java,
            String::class.java,
            java.lang.Boolean.TYPE,
            java.lang.Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }

        // Required properties are checked again on this path, because it is reached whenever
        // either defaulted property was absent, whatever else is missing.
        val genreNoLocal = genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader)
        val titleLocal = title ?: throw Util.missingProperty("title", "title", reader)
        val ageRestrictionTypeV2Local = ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
        val serviceTypeLocal = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader)
        val exclusiveLocal = exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader)
        val contentsTypeLocal = contentsType ?: throw Util.missingProperty("contentsType", "contentsType", reader)
        val serialLocal = serial ?: throw Util.missingProperty("serial", "serial", reader)
        // Example: if contentsNo is present and termination is absent, the mask is 0xfffffffe; bit
        // 0 is clear, so the parsed contentsNo is used, and bit 12 is set, so termination takes
        // its default. The trailing null fills the marker slot.
        val args = arrayOf<Any?>(
            contentsNo, genreName, genreNoLocal, pictureAuthorName, titleLocal, titleThumbnailUrl, writeAuthorName,
            ageRestrictionTypeV2Local, squareThumbnailUrl, serviceTypeLocal, exclusiveLocal, contentsTypeLocal, termination,
            displayAuthorName, serialLocal, Integer.valueOf(mask0), null
        )
        // Any exception thrown inside the constructor reaches the caller wrapped in
        // InvocationTargetException, as with all reflective calls.
        return constructorLocal.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value: ViewerContentsResponse?) {
        if (value == null) {
            // Only non-null values are handled here; callers that need null output must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written unconditionally, but whether null values appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contentsNo")
        this.intAdapter.toJson(writer, Integer.valueOf(value.contentsNo))
        writer.name("genreName")
        this.nullableStringAdapter.toJson(writer, value.genreName)
        writer.name("genreNo")
        this.intAdapter.toJson(writer, Integer.valueOf(value.genreNo))
        writer.name("pictureAuthorName")
        this.nullableStringAdapter.toJson(writer, value.pictureAuthorName)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("titleThumbnailUrl")
        this.nullableStringAdapter.toJson(writer, value.titleThumbnailUrl)
        writer.name("writeAuthorName")
        this.nullableStringAdapter.toJson(writer, value.writeAuthorName)
        writer.name("ageRestrictionTypeV2")
        this.ageRestrictionResponseAdapter.toJson(writer, value.ageRestrictionTypeV2)
        writer.name("squareThumbnailUrl")
        this.nullableStringAdapter.toJson(writer, value.squareThumbnailUrl)
        writer.name("serviceType")
        this.stringAdapter.toJson(writer, value.serviceType)
        writer.name("exclusive")
        // Primitive properties are boxed before being handed to the generic adapters.
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.exclusive))
        writer.name("contentsType")
        this.stringAdapter.toJson(writer, value.contentsType)
        writer.name("termination")
        this.nullableBooleanAdapter.toJson(writer, value.termination)
        writer.name("displayAuthorName")
        this.nullableStringAdapter.toJson(writer, value.displayAuthorName)
        writer.name("serial")
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.serial))
        writer.endObject()
    }
}
