/*
 * Formats Date values for Gson as timestamp strings at a fixed nine-hour offset. serialize wraps
 * the text from formatDate, which builds a new formatter and zone on every call.
 */
package com.naver.webtoon.toonviewer.support.speed.checker.json.serializer

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

class DateJsonSerializer : JsonSerializer<Date> {

    companion object {
        /**
         * Nine hours in milliseconds (32,400,000), used as the raw offset of the zone built in
         * createTimeZone.
         */
        private const val GMT_IN_MILLISECONDS = 9 * 60 * 60 * 1000
    }

    private fun formatDate(date: Date): String {
        val result: String
        // Example: the epoch instant prints as 1970-01-01T09:00:00.000+0900.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.KOREA)
        formatter.timeZone = createTimeZone()
        result = formatter.format(date)
        return result
    }

    private fun createTimeZone(): TimeZone {
        val result: TimeZone
        val timeZoneId = "GMT"
        result = SimpleTimeZone(GMT_IN_MILLISECONDS, timeZoneId)
        return result
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(formatDate(src))
    }
}
