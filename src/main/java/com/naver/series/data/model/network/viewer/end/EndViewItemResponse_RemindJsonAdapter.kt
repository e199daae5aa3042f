/*
 * Converts Remind, which holds a list of RemindItemResponse under "data" and a "title" string, to
 * and from JSON. Both keys are optional: a missing key or a JSON null leaves its field null,
 * unknown keys are skipped and a repeated key keeps its last value.
 */
package com.naver.series.data.model.network.viewer.end

import com.naver.series.data.model.network.recommend.RemindItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EndViewItemResponse_RemindJsonAdapter(moshi: Moshi) :
		JsonAdapter<EndViewItemResponse.Remind>() {

	private val options: JsonReader.Options = JsonReader.Options.of("data", "title")

	/**
	 * Built with Types.newParameterizedType so that Moshi decodes each element as
	 * RemindItemResponse rather than as a raw List entry.
	 */
	private val nullableListOfRemindItemResponseAdapter:
      JsonAdapter<List<RemindItemResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemindItemResponse::class.java), setOf(), "data")

	private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "title")

	override fun fromJson(reader: JsonReader): EndViewItemResponse.Remind {
		var data: List<RemindItemResponse>? = null
		var title: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			-1 -> {
				reader.skipName()
				reader.skipValue()
			}
			0 -> data = nullableListOfRemindItemResponseAdapter.fromJson(reader)
			1 -> title = nullableStringAdapter.fromJson(reader)
        }
		}
		reader.endObject()
		return EndViewItemResponse.Remind(
			data = data, title = title)
	}

	override fun toJson(writer: JsonWriter, value_: EndViewItemResponse.Remind?) {
		// This adapter cannot write null; callers that need null output wrap it with nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		nullableListOfRemindItemResponseAdapter.toJson(writer, value_.data)
		writer.name("title")
		nullableStringAdapter.toJson(writer, value_.title)
		writer.endObject()
	}


	override fun toString(): String {
		// 48 is the exact length: 21 for the prefix, 26 for the type name and 1 for the
		// parenthesis.
		return buildString(48) {
			append("GeneratedJsonAdapter(").append("EndViewItemResponse.Remind").append(')')
		}
	}
}
