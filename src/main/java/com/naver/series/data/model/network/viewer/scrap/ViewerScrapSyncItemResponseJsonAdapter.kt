/*
 * Converts a scrap sync item between JSON and ViewerScrapSyncItemResponse using Moshi's streaming
 * reader and writer. The constructor asks Moshi for one delegate adapter per value type, and those
 * adapters are shared across fields of the same type. fromJson collects each key into a nullable
 * local, checks the required ones, and only then builds the response. toJson writes the same
 * eighteen keys in a fixed order. The key list, the index branches in fromJson and the response's
 * properties must stay aligned.
 */
package com.naver.series.data.model.network.viewer.scrap

import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapSyncType
import com.naver.series.domain.model.viewer.novel.scrap.ViewerScrapType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewerScrapSyncItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewerScrapSyncItemResponse>() {

    /**
     * Each name's position is the index that selectName returns, so branches 0 to 17 in fromJson
     * depend on this order. Inserting or reordering a name here without renumbering those branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("scrapSequence", "contentsNo", "contentsTitle", "volumeNo", "location", "cfi", "scrapAdditionalInfo", "bookmarkType", "memo", "registerDate", "updateDate", "scrapPercent", "syncType", "scrapType", "tableOfContents", "thumbnail", "displayAuthorName", "displayVolumeName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf<Annotation>(), "scrapSequence")

    /**
     * The primitive Int class is used here, so JSON null cannot yield a usable value; the explicit
     * null checks for contentsNo and volumeNo turn that case into a clear error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf<Annotation>(), "contentsNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, setOf<Annotation>(), "contentsTitle"
    )

    /**
     * javaObjectType gives the boxed Integer, so JSON null is accepted; both scrapPercent and
     * tableOfContents are read through this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, setOf<Annotation>(), "scrapPercent"
    )

    private val viewerScrapSyncTypeAdapter: JsonAdapter<ViewerScrapSyncType> = moshi.adapter(
        ViewerScrapSyncType::class.java, setOf<Annotation>(), "syncType"
    )

    private val viewerScrapTypeAdapter: JsonAdapter<ViewerScrapType> = moshi.adapter(
        ViewerScrapType::class.java, setOf<Annotation>(), "scrapType"
    )

    /**
     * Reads one JSON object; the reader must be positioned at its opening brace.
     */
    override fun fromJson(reader: JsonReader): ViewerScrapSyncItemResponse {
        reader.beginObject()
        // A null local means the key has not been seen yet, which lets the build step tell a
        // missing required key apart from a present one. If a key repeats, the later value
        // overwrites the earlier one.
        var scrapSequence: Long? = null
        var contentsNo: Int? = null
        var contentsTitle: String? = null
        var volumeNo: Int? = null
        var location: String? = null
        var cfi: String? = null
        var scrapAdditionalInfo: String? = null
        var bookmarkType: String? = null
        var memo: String? = null
        var registerDate: Long? = null
        var updateDate: Long? = null
        var scrapPercent: Int? = null
        var syncType: ViewerScrapSyncType? = null
        var scrapType: ViewerScrapType? = null
        var tableOfContents: Int? = null
        var thumbnail: String? = null
        var displayAuthorName: String? = null
        var displayVolumeName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    scrapSequence = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // before the rest of the object is read.
                    if (scrapSequence == null) {
                        throw Util.unexpectedNull("scrapSequence", "scrapSequence", reader)
                    }

                }

                1 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }

                }

                // Optional text fields stay null whether the key is absent or its value is JSON
                // null.
                2 -> contentsTitle = nullableStringAdapter.fromJson(reader)

                3 -> {
                    volumeNo = intAdapter.fromJson(reader)
                    if (volumeNo == null) {
                        throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                    }

                }

                4 -> location = nullableStringAdapter.fromJson(reader)

                5 -> cfi = nullableStringAdapter.fromJson(reader)

                6 -> scrapAdditionalInfo = nullableStringAdapter.fromJson(reader)

                7 -> bookmarkType = nullableStringAdapter.fromJson(reader)

                8 -> memo = nullableStringAdapter.fromJson(reader)

                9 -> {
                    registerDate = longAdapter.fromJson(reader)
                    if (registerDate == null) {
                        throw Util.unexpectedNull("registerDate", "registerDate", reader)
                    }

                }

                10 -> {
                    updateDate = longAdapter.fromJson(reader)
                    if (updateDate == null) {
                        throw Util.unexpectedNull("updateDate", "updateDate", reader)
                    }

                }

                11 -> scrapPercent = nullableIntAdapter.fromJson(reader)

                12 -> {
                    syncType = viewerScrapSyncTypeAdapter.fromJson(reader)
                    if (syncType == null) {
                        throw Util.unexpectedNull("syncType", "syncType", reader)
                    }

                }

                13 -> {
                    scrapType = viewerScrapTypeAdapter.fromJson(reader)
                    if (scrapType == null) {
                        throw Util.unexpectedNull("scrapType", "scrapType", reader)
                    }

                }

                14 -> tableOfContents = nullableIntAdapter.fromJson(reader)

                15 -> thumbnail = nullableStringAdapter.fromJson(reader)

                16 -> displayAuthorName = nullableStringAdapter.fromJson(reader)

                17 -> displayVolumeName = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required fields are checked, so a missing-key error is
        // raised only after the whole object has been read.
        reader.endObject()
        // Each required field that is still null here was never present. For example,
        // {"scrapSequence":1,"contentsNo":2} with no "volumeNo" throws missingProperty for
        // volumeNo.
        return ViewerScrapSyncItemResponse(
            scrapSequence = scrapSequence ?: throw Util.missingProperty(
                "scrapSequence", "scrapSequence", reader
            ),
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            contentsTitle = contentsTitle,
            volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
            location = location,
            cfi = cfi,
            scrapAdditionalInfo = scrapAdditionalInfo,
            bookmarkType = bookmarkType,
            memo = memo,
            registerDate = registerDate ?: throw Util.missingProperty(
                "registerDate", "registerDate", reader
            ),
            updateDate = updateDate ?: throw Util.missingProperty("updateDate", "updateDate", reader),
            scrapPercent = scrapPercent,
            syncType = syncType ?: throw Util.missingProperty("syncType", "syncType", reader),
            scrapType = scrapType ?: throw Util.missingProperty("scrapType", "scrapType", reader),
            tableOfContents = tableOfContents,
            thumbnail = thumbnail,
            displayAuthorName = displayAuthorName,
            displayVolumeName = displayVolumeName,
        )
    }

    /**
     * A null value is rejected outright; callers that need null support must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ViewerScrapSyncItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the options list. Nullable fields go through
        // the nullable adapters, and whether a null then appears in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("scrapSequence")
        longAdapter.toJson(writer, value_.scrapSequence)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("contentsTitle")
        nullableStringAdapter.toJson(writer, value_.contentsTitle)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("cfi")
        nullableStringAdapter.toJson(writer, value_.cfi)
        writer.name("scrapAdditionalInfo")
        nullableStringAdapter.toJson(writer, value_.scrapAdditionalInfo)
        writer.name("bookmarkType")
        nullableStringAdapter.toJson(writer, value_.bookmarkType)
        writer.name("memo")
        nullableStringAdapter.toJson(writer, value_.memo)
        writer.name("registerDate")
        longAdapter.toJson(writer, value_.registerDate)
        writer.name("updateDate")
        longAdapter.toJson(writer, value_.updateDate)
        writer.name("scrapPercent")
        nullableIntAdapter.toJson(writer, value_.scrapPercent)
        writer.name("syncType")
        viewerScrapSyncTypeAdapter.toJson(writer, value_.syncType)
        writer.name("scrapType")
        viewerScrapTypeAdapter.toJson(writer, value_.scrapType)
        writer.name("tableOfContents")
        nullableIntAdapter.toJson(writer, value_.tableOfContents)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("displayAuthorName")
        nullableStringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("displayVolumeName")
        nullableStringAdapter.toJson(writer, value_.displayVolumeName)
        writer.endObject()
    }

    /**
     * Gives a readable label for this adapter in logs and errors; 49 is only the builder's
     * starting capacity.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ViewerScrapSyncItemResponse").append(')')
    }
}
