/*
 * Moshi adapter that reads and writes ResultPushInfoResponse as a JSON object with the keys
 * description, close and notification. Each field goes through a sub-adapter taken from the Moshi
 * instance at construction. Reading tolerates missing and unknown keys, and writing always names
 * all three keys.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultPushInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResultPushInfoResponse>() {
    /**
     * Index order must match the when branches in fromJson: 0 is description, 1 is close, 2 is
     * notification.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "close", "notification")
    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "description"
    )
    /**
     * javaObjectType gives java.lang.Boolean, so this adapter can produce null instead of a
     * primitive.
     */
    private val closeAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "close"
    )
    private val notificationAdapter: JsonAdapter<NotificationItemResponse?> =
        moshi.adapter<NotificationItemResponse?>(
            NotificationItemResponse::class.java,
            emptySet(),
            "notification"
        )

    override fun fromJson(reader: JsonReader): ResultPushInfoResponse {
        // Every field starts as null, so any key absent from the JSON stays null in the result.
        var description: String? = null
        var close: Boolean? = null
        var notification: NotificationItemResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value.
            when (reader.selectName(this.options)) {
                0 -> description = this.descriptionAdapter.fromJson(reader)
                1 -> close = this.closeAdapter.fromJson(reader)
                2 -> notification = this.notificationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultPushInfoResponse(description, close, notification)
    }

    override fun toJson(writer: JsonWriter, value: ResultPushInfoResponse?) {
        if (value == null) {
            // A null top-level value is rejected here, and nullSafe handles null before this
            // method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        this.descriptionAdapter.toJson(writer, value.description)
        writer.name("close")
        this.closeAdapter.toJson(writer, value.close)
        writer.name("notification")
        this.notificationAdapter.toJson(writer, value.notification)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(44)
        sb.append("GeneratedJsonAdapter(").append("ResultPushInfoResponse").append(')')
        return sb.toString()
    }
}
