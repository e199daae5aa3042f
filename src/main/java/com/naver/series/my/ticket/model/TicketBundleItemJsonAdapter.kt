/*
 * Converts TicketBundleItem to and from a JSON object with six named fields. fromJson walks the
 * object's keys and matches each one against a fixed name table. It stores each value in a
 * nullable local and builds the item only after the object closes. A field that is explicitly null
 * therefore fails at once, while a field that is left out fails when the item is constructed.
 * toJson writes all six fields in the same order as the table.
 */
package com.naver.series.my.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketBundleItemJsonAdapter(moshi: Moshi) : JsonAdapter<TicketBundleItem>() {
    /**
     * The position of each name in this table is the branch number in fromJson, so reordering or
     * inserting a name here means renumbering those branches to match.
     */
    private val ticketBundleItemOptions = JsonReader.Options.of(
        "contentsCostTicketSequence",
        "unitPassCount",
        "issueCount",
        "bonusIssueCount",
        "deficientTicketCount",
        "totalPassCount"
    )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "contentsCostTicketSequence")

    /**
     * One Int adapter serves all five Int fields, since none of them carries qualifier annotations
     * (the empty set); the Long adapter above is used only for contentsCostTicketSequence.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "unitPassCount")

    /**
     * Expects the reader to be positioned at the start of an object; any other token makes
     * beginObject throw before any field is read.
     */
    override fun fromJson(reader: JsonReader): TicketBundleItem {
        reader.beginObject()
        var contentsCostTicketSequence: Long? = null
        var unitPassCount: Int? = null
        var issueCount: Int? = null
        var bonusIssueCount: Int? = null
        var deficientTicketCount: Int? = null
        var totalPassCount: Int? = null
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(ticketBundleItemOptions)) {
                -1 -> {
                    // Keys outside the table yield -1, and both the name and its whole value are
                    // skipped so the reader stays aligned; for {"x":[1,2],"issueCount":3} the
                    // reader moves straight on to issueCount.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsCostTicketSequence = longAdapter.fromJson(reader)
                    // An explicit JSON null stops parsing here with the field's name, and the same
                    // check repeats in every branch below.
                    if (contentsCostTicketSequence == null) {
                        throw Util.unexpectedNull(
                            "contentsCostTicketSequence", "contentsCostTicketSequence",
                            reader
                        )
                    }
                }
                1 -> {
                    unitPassCount = intAdapter.fromJson(reader)
                    if (unitPassCount == null) {
                        throw Util.unexpectedNull("unitPassCount", "unitPassCount", reader)
                    }
                }
                2 -> {
                    issueCount = intAdapter.fromJson(reader)
                    if (issueCount == null) {
                        throw Util.unexpectedNull("issueCount", "issueCount", reader)
                    }
                }
                3 -> {
                    bonusIssueCount = intAdapter.fromJson(reader)
                    if (bonusIssueCount == null) {
                        throw Util.unexpectedNull(
                            "bonusIssueCount", "bonusIssueCount",
                            reader
                        )
                    }
                }
                4 -> {
                    deficientTicketCount = intAdapter.fromJson(reader)
                    if (deficientTicketCount == null) {
                        throw Util.unexpectedNull(
                            "deficientTicketCount", "deficientTicketCount",
                            reader
                        )
                    }
                }
                5 -> {
                    totalPassCount = intAdapter.fromJson(reader)
                    if (totalPassCount == null) {
                        throw Util.unexpectedNull("totalPassCount", "totalPassCount", reader)
                    }
                }
            }
        }
        // The checks for required fields run only after the whole object is consumed, so a missing
        // field is reported after all keys have been read.
        reader.endObject()
        // Absent fields are checked in argument order, so for {"issueCount":3} the first error
        // raised names contentsCostTicketSequence, not unitPassCount.
        return TicketBundleItem(
            contentsCostTicketSequence = contentsCostTicketSequence
                ?: throw Util.missingProperty(
                    "contentsCostTicketSequence", "contentsCostTicketSequence",
                    reader
                ),
            unitPassCount = unitPassCount ?: throw Util.missingProperty(
                "unitPassCount", "unitPassCount", reader
            ),
            issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
            bonusIssueCount = bonusIssueCount ?: throw Util.missingProperty(
                "bonusIssueCount", "bonusIssueCount", reader
            ),
            deficientTicketCount = deficientTicketCount ?: throw Util.missingProperty(
                "deficientTicketCount", "deficientTicketCount", reader
            ),
            totalPassCount = totalPassCount ?: throw Util.missingProperty(
                "totalPassCount", "totalPassCount", reader
            )
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; wrapping the adapter with
     * nullSafe() is what lets nulls through.
     */
    override fun toJson(writer: JsonWriter, value_: TicketBundleItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is always written, in table order, because none of them can be null.
        writer.beginObject()
        writer.name("contentsCostTicketSequence")
        longAdapter.toJson(writer, value_.contentsCostTicketSequence)
        writer.name("unitPassCount")
        intAdapter.toJson(writer, value_.unitPassCount)
        writer.name("issueCount")
        intAdapter.toJson(writer, value_.issueCount)
        writer.name("bonusIssueCount")
        intAdapter.toJson(writer, value_.bonusIssueCount)
        writer.name("deficientTicketCount")
        intAdapter.toJson(writer, value_.deficientTicketCount)
        writer.name("totalPassCount")
        intAdapter.toJson(writer, value_.totalPassCount)
        writer.endObject()
    }

    /**
     * The capacity of 38 equals the exact length of the text built: 21 characters for the prefix,
     * 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TicketBundleItem").append(')')
    }
}
