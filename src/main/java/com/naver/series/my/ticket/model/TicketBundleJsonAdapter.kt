/*
 * Converts TicketBundle to and from JSON, reading every key first and validating only afterwards.
 * The tickets list is decoded through the adapter that Moshi supplies for List<TicketBundleItem>,
 * and the three totals share a single Int adapter. Only the totals are required: an explicit null
 * or a missing key for any of them throws. The tickets field, by contrast, may be null or absent.
 */
package com.naver.series.my.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketBundleJsonAdapter(moshi: Moshi) : JsonAdapter<TicketBundle>() {
    private val ticketBundleOptions = JsonReader.Options.of(
        "tickets",
        "totalIssueCount",
        "totalBonusIssueCount",
        "totalPassCount"
    )

    /**
     * The adapter is built from a parameterized type so that the element type is kept; a raw List
     * class would lose TicketBundleItem.
     */
    private val ticketsAdapter: JsonAdapter<List<TicketBundleItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TicketBundleItem::class.java),
            emptySet(), "tickets"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalIssueCount")

    override fun fromJson(reader: JsonReader): TicketBundle {
        reader.beginObject()
        var tickets: List<TicketBundleItem>? = null
        var totalIssueCount: Int? = null
        var totalBonusIssueCount: Int? = null
        var totalPassCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(ticketBundleOptions)) {
                -1 -> {
                    // Keys outside the four names are skipped together with their value, whether
                    // that value is nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a JSON null and a missing key both leave tickets
                // null, and the result keeps that null.
                0 -> tickets = ticketsAdapter.fromJson(reader)
                1 -> {
                    totalIssueCount = intAdapter.fromJson(reader)
                    if (totalIssueCount == null) {
                        throw Util.unexpectedNull(
                            "totalIssueCount", "totalIssueCount",
                            reader
                        )
                    }
                }
                2 -> {
                    totalBonusIssueCount = intAdapter.fromJson(reader)
                    if (totalBonusIssueCount == null) {
                        throw Util.unexpectedNull(
                            "totalBonusIssueCount", "totalBonusIssueCount",
                            reader
                        )
                    }
                }
                3 -> {
                    totalPassCount = intAdapter.fromJson(reader)
                    if (totalPassCount == null) {
                        throw Util.unexpectedNull("totalPassCount", "totalPassCount", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For {"tickets":null,"totalIssueCount":1,"totalBonusIssueCount":0,"totalPassCount":2}
        // this yields tickets = null with the three totals set, whereas leaving out totalPassCount
        // would throw here.
        return TicketBundle(
            tickets = tickets,
            totalIssueCount = totalIssueCount ?: throw Util.missingProperty(
                "totalIssueCount", "totalIssueCount",
                reader
            ),
            totalBonusIssueCount = totalBonusIssueCount ?: throw Util.missingProperty(
                "totalBonusIssueCount", "totalBonusIssueCount", reader
            ),
            totalPassCount = totalPassCount ?: throw Util.missingProperty(
                "totalPassCount", "totalPassCount",
                reader
            )
        )
    }

    /**
     * Writing rejects a null bundle outright, yet the tickets field is still handed to the list
     * adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: TicketBundle?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("tickets")
        ticketsAdapter.toJson(writer, value_.tickets)
        writer.name("totalIssueCount")
        intAdapter.toJson(writer, value_.totalIssueCount)
        writer.name("totalBonusIssueCount")
        intAdapter.toJson(writer, value_.totalBonusIssueCount)
        writer.name("totalPassCount")
        intAdapter.toJson(writer, value_.totalPassCount)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length of the text built: 21 characters for the prefix, 12
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TicketBundle").append(')')
    }
}
