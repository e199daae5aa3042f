/*
 * Converts ReadRecordItemRequest to and from JSON with Moshi, handing each value to a typed
 * adapter built once from the Moshi instance. fromJson matches each key to an index through
 * options and stores the value in a local. It records in a bit mask whether lastPage and
 * viewPosition appeared. If both appeared, it calls the constructor directly. Otherwise it calls
 * the synthetic defaults constructor, found by reflection and cached, so the class's own defaults
 * fill the absent fields. toJson writes all seven fields in a fixed order.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class ReadRecordItemRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReadRecordItemRequest>() {
    /**
     * The order of these names sets the index that selectName returns, from 0 for contentsNo to 6
     * for viewPosition, so reordering them breaks the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "volumeNo",
      "contentsReadRecordType", "hidden", "viewDate", "lastPage", "viewPosition")

    /**
     * One adapter serves both contentsNo and volumeNo.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "contentsNo")

    /**
     * Shared by contentsReadRecordType and viewDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contentsReadRecordType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hidden")

    /**
     * Boxed Boolean type, so lastPage can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lastPage")

    private val nullableViewPositionRequestAdapter: JsonAdapter<ViewPositionRequest?> =
      moshi.adapter(ViewPositionRequest::class.java, emptySet(), "viewPosition")

    /**
     * Caches the defaults constructor after its first lookup; Volatile makes the stored value
     * visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReadRecordItemRequest>? = null

    /**
     * The capacity of 43 is only a size hint for the fixed text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReadRecordItemRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ReadRecordItemRequest {
        var contentsNo: Int? = null
        var volumeNo: Int? = null
        var contentsReadRecordType: String? = null
        var hidden: Boolean? = null
        var viewDate: String? = null
        var lastPage: Boolean? = null
        var viewPosition: ViewPositionRequest? = null
        // All bits start set; clearing bit 5 or bit 6 marks lastPage or viewPosition as read, and
        // bits left set tell the defaults constructor which parameters take their default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    // Required fields turn an explicit JSON null into an error instead of storing
                    // it.
                    if (contentsNo == null) {
                        throw unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                1 -> {
                    volumeNo = intAdapter.fromJson(reader)
                    if (volumeNo == null) {
                        throw unexpectedNull("volumeNo", "volumeNo", reader)
                    }
                }
                2 -> {
                    contentsReadRecordType = stringAdapter.fromJson(reader)
                    if (contentsReadRecordType == null) {
                        throw unexpectedNull("contentsReadRecordType", "contentsReadRecordType",
                            reader)
                    }
                }
                3 -> {
                    hidden = booleanAdapter.fromJson(reader)
                    if (hidden == null) {
                        throw unexpectedNull("hidden", "hidden", reader)
                    }
                }
                4 -> {
                    viewDate = stringAdapter.fromJson(reader)
                    if (viewDate == null) {
                        throw unexpectedNull("viewDate", "viewDate", reader)
                    }
                }
                5 -> {
                    lastPage = nullableBooleanAdapter.fromJson(reader)
                    // A JSON null is kept here, and clearing 0x20 still records that the key was
                    // present, so the null wins over any default.
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    viewPosition = nullableViewPositionRequestAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // For example, JSON that has lastPage but no viewPosition leaves mask as ~0x20, which
        // differs from ~0x20 and ~0x40, so the else branch runs.
        if (mask == 0x00000020.inv() and 0x00000040.inv()) {
            // Required keys missing from the JSON are still null at this point and raise
            // missingProperty.
            if (contentsNo == null) {
                throw missingProperty("contentsNo", "contentsNo", reader)
            }
            if (volumeNo == null) {
                throw missingProperty("volumeNo", "volumeNo", reader)
            }
            if (contentsReadRecordType == null) {
                throw missingProperty("contentsReadRecordType", "contentsReadRecordType", reader)
            }
            if (hidden == null) {
                throw missingProperty("hidden", "hidden", reader)
            }
            if (viewDate == null) {
                throw missingProperty("viewDate", "viewDate", reader)
            }

            return ReadRecordItemRequest(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                contentsReadRecordType = contentsReadRecordType,
                hidden = hidden,
                viewDate = viewDate,
                lastPage = lastPage,
                viewPosition = viewPosition
            )
        } else {
            // The parameter types match the synthetic constructor: the seven fields in order, then
            // the mask Int, then the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ReadRecordItemRequest> =
              this.constructorRef ?:
              ReadRecordItemRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaObjectType,
                ViewPositionRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
            if (contentsNo == null) {
                throw missingProperty("contentsNo", "contentsNo", reader)
            }

            if (volumeNo == null) {
                throw missingProperty("volumeNo", "volumeNo", reader)
            }

            if (contentsReadRecordType == null) {
                throw missingProperty("contentsReadRecordType", "contentsReadRecordType", reader)
            }

            if (hidden == null) {
                throw missingProperty("hidden", "hidden", reader)
            }

            if (viewDate == null) {
                throw missingProperty("viewDate", "viewDate", reader)
            }

            // Absent optional fields are passed as null placeholders; their set mask bits make the
            // constructor use the defaults, and the trailing null fills the marker slot.
            return localConstructor.newInstance(contentsNo, volumeNo, contentsReadRecordType,
              hidden, viewDate, lastPage, viewPosition, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReadRecordItemRequest?) {
        // Non-null only; a nullable value needs the adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("contentsReadRecordType")
        stringAdapter.toJson(writer, value_.contentsReadRecordType)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.name("viewDate")
        stringAdapter.toJson(writer, value_.viewDate)
        writer.name("lastPage")
        // If lastPage or viewPosition is null, the key is written with a null value only when the
        // writer serializes nulls; otherwise the name is dropped.
        nullableBooleanAdapter.toJson(writer, value_.lastPage)
        writer.name("viewPosition")
        nullableViewPositionRequestAdapter.toJson(writer, value_.viewPosition)
        writer.endObject()
    }
}
