/*
 * Converts ViewerSetupModel to and from JSON with Moshi. The init block builds the name table and
 * per-type delegate adapters once. fromJson reads each known key into a local nullable slot and
 * tracks in a bit mask which defaulted fields were seen. It then builds the model through either
 * the primary constructor or a cached reflective constructor that applies Kotlin defaults. toJson
 * writes all ten properties in a fixed order.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewerSetupModelJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerSetupModel>() {
    /**
     * The order of these names fixes the indices that selectName returns, so it must match the
     * branches in fromJson; reordering one side alone swaps fields.
     */
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val stringAdapter: JsonAdapter<String>
    private val nullableLongAdapter: JsonAdapter<Long?>
    @Volatile private var constructorRef: Constructor<ViewerSetupModel>? = null

    init {
        options = JsonReader.Options.of(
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
        // One Int adapter serves both contentsNo and volumeNo; the name argument only labels
        // errors.
        intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "contentsNo")
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "displayVolumeName")
        booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "scrollViewYn")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "thumbnailUrl")
        // The boxed Long type lets this adapter carry JSON null for the optional file size.
        nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "mobileFileSize")
    }

    override fun fromJson(reader: JsonReader): ViewerSetupModel {
        // The 0 here is only a placeholder: if the key is absent its mask bit stays set, and the
        // constructor's own default is used instead.
        var contentsNo: Int? = 0
        var volumeNo: Int? = 0
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var scrollViewYn: Boolean? = null
        var thumbnailUrl: String? = null
        var viewTypeFixedYn: Boolean? = null
        var viewerType: String? = null
        var mobileFileSize: Long? = null
        var volumeUnitName: String? = null
        // All bits start set; bit 0 is cleared when contentsNo is read and bit 1 when volumeNo is
        // read. A set bit tells the defaults constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options for a known name, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property throws here rather than being
                    // treated as absent.
                    contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Nullable properties accept JSON null and stay null when the key is missing.
                    displayVolumeName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    scrollViewYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scrollViewYn", "scrollViewYn", reader)
                }
                5 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                }
                6 -> {
                    viewTypeFixedYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewTypeFixedYn", "viewTypeFixedYn", reader)
                }
                7 -> {
                    viewerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewerType", "viewerType", reader)
                }
                8 -> {
                    mobileFileSize = nullableLongAdapter.fromJson(reader)
                }
                9 -> {
                    volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra server
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted fields were present, so the primary constructor can be used directly
        if (mask0 == -4) {
            // -1 with bits 0 and 1 cleared is -4. If only contentsNo was read the mask is -2, and
            // the else branch runs.
            return ViewerSetupModel(
                contentsNo = contentsNo!!,
                volumeNo = volumeNo!!,
                displayVolumeName = displayVolumeName,
                subtitle = subtitle,
                scrollViewYn = scrollViewYn ?: throw Util.missingProperty("scrollViewYn", "scrollViewYn", reader),
                thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                viewTypeFixedYn = viewTypeFixedYn ?: throw Util.missingProperty("viewTypeFixedYn", "viewTypeFixedYn", reader),
                viewerType = viewerType ?: throw Util.missingProperty("viewerType", "viewerType", reader),
                mobileFileSize = mobileFileSize,
                volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)
            )
        } else {
            // The signature is the ten property types, then an Int mask, then the marker type.
            // This is the shape Kotlin gives the constructor that fills in default arguments.
            val localConstructor = this.constructorRef ?: ViewerSetupModel::class.java.getDeclaredConstructor(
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
                ).apply {
                    this@ViewerSetupModelJsonAdapter.constructorRef = this
                }
            // In both branches a missing required non-null key throws missingProperty. For
            // example, mask -3 means volumeNo was read but contentsNo was not, so contentsNo gets
            // its default of 0. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                contentsNo,
                volumeNo,
                displayVolumeName,
                subtitle,
                scrollViewYn ?: throw Util.missingProperty("scrollViewYn", "scrollViewYn", reader),
                thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                viewTypeFixedYn ?: throw Util.missingProperty("viewTypeFixedYn", "viewTypeFixedYn", reader),
                viewerType ?: throw Util.missingProperty("viewerType", "viewerType", reader),
                mobileFileSize,
                volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewerSetupModel?) {
        if (value_ == null) {
            // A null model is rejected here; callers that need to write null must wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        // Every property is written, including null optional ones. The writer's serializeNulls
        // setting decides whether those null entries appear in the output.
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("displayVolumeName")
        nullableStringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("scrollViewYn")
        booleanAdapter.toJson(writer, value_.scrollViewYn)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("viewTypeFixedYn")
        booleanAdapter.toJson(writer, value_.viewTypeFixedYn)
        writer.name("viewerType")
        stringAdapter.toJson(writer, value_.viewerType)
        writer.name("mobileFileSize")
        nullableLongAdapter.toJson(writer, value_.mobileFileSize)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.endObject()
    }

    /**
     * The capacity 38 equals the length of the resulting text
     * "GeneratedJsonAdapter(ViewerSetupModel)".
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(")
            append("ViewerSetupModel")
            append(')')
        }
}
