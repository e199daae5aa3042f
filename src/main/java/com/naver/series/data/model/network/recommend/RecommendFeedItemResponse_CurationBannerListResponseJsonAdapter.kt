/*
 * Maps CurationBannerListResponse to and from a JSON object with two required keys, data and
 * title, using Moshi delegate adapters created once in the constructor. fromJson accepts the keys
 * in any order, skips unknown ones and throws if either key is null or missing. toJson always
 * writes data first, then title.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecommendFeedItemResponse_CurationBannerListResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<RecommendFeedItemResponse.CurationBannerListResponse>() {
	/**
	 * Position in this table is the branch number selectName returns: 0 for data and 1 for title.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("data", "title")

	private val listOfCurationBannerResponseAdapter:
			JsonAdapter<List<CurationBannerResponse>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, CurationBannerResponse::class.java), emptySet(),
					"data")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

	override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.CurationBannerListResponse {
		reader.beginObject()
		var data_: List<CurationBannerResponse>? = null
		var title: String? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> data_ = listOfCurationBannerResponseAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("data_", "data", reader)
				// For example, {"data":[],"title":null} throws here for title. By contrast,
				// {"data":[]} gets past the loop and throws from missingProperty when the model is
				// built.
				1 -> title = stringAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("title", "title", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// Runs after the loop so that the object is fully consumed from the reader before the
		// result is returned.
		reader.endObject()

		val _result = RecommendFeedItemResponse.CurationBannerListResponse(
				data = data_ ?: throw Util.missingProperty("data_", "data", reader),
				title = title ?: throw Util.missingProperty("title", "title", reader)
		)
		return _result
	}

	override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.CurationBannerListResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		listOfCurationBannerResponseAdapter.toJson(writer, value_.data)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.endObject()
	}

	/**
	 * 74 is the 21 prefix characters, plus 52 for the type name, plus the closing parenthesis.
	 */
	override fun toString(): String = buildString(74) {
		append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.CurationBannerListResponse").append(')')
	}
}
