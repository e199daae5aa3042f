/*
 * Maps any JSON object to a new Undefined and writes Undefined back as an empty object. With an
 * empty options table every key selects -1, so all keys and values are skipped. Input that is not
 * an object fails in beginObject.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndViewItemResponse_UndefinedJsonAdapter(moshi: Moshi) :
		JsonAdapter<EndViewItemResponse.Undefined>() {

	private val options: JsonReader.Options = JsonReader.Options.of()

	override fun fromJson(reader: JsonReader): EndViewItemResponse.Undefined {
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			-1 -> {
				reader.skipName()
				reader.skipValue()
			}
        }
		}
		reader.endObject()
		return EndViewItemResponse.Undefined()
	}

	override fun toJson(writer: JsonWriter, value_: EndViewItemResponse.Undefined?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.endObject()
	}


	override fun toString(): String {
		// 51 is the exact length: 21 for the prefix, 29 for the type name and 1 for the
		// parenthesis.
		return buildString(51) {
			append("GeneratedJsonAdapter(").append("EndViewItemResponse.Undefined").append(')')
		}
	}
}
