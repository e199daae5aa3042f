/*
 * Converts CurationContentsListResponse to and from JSON with Moshi, handling three keys that are
 * all required: data, title and moreInfo. Delegates for the list, string and moreInfo types are
 * obtained once at construction. fromJson collects the values in any key order, and the
 * constructor call then rejects any value that never arrived. toJson writes the values back in
 * table order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecommendFeedItemResponse_CurationContentsListResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<RecommendFeedItemResponse.CurationContentsListResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "moreInfo")

	private val listOfContentsResponseAdapter: JsonAdapter<List<ContentsResponse>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, ContentsResponse::class.java), emptySet(), "data")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

	/**
	 * This MoreInfoResponse adapter is non-null, unlike the one in the daily free contents
	 * adapter, so moreInfo here must be present and non-null.
	 */
	private val moreInfoResponseAdapter: JsonAdapter<MoreInfoResponse> =
			moshi.adapter(MoreInfoResponse::class.java, emptySet(), "moreInfo")

	override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.CurationContentsListResponse {
		reader.beginObject()
		var data_: List<ContentsResponse>? = null
		var title: String? = null
		var moreInfo: MoreInfoResponse? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> data_ = listOfContentsResponseAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("data_", "data", reader)
				1 -> title = stringAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("title", "title", reader)
				// A JSON null for moreInfo is rejected here, before any later keys are read.
				2 -> moreInfo = moreInfoResponseAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("moreInfo", "moreInfo", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Each throw names both the Kotlin property and the JSON key, so the error shows which one
		// was absent. An empty data list still passes, since only null is rejected.
		val _result = RecommendFeedItemResponse.CurationContentsListResponse(
				data = data_ ?: throw Util.missingProperty("data_", "data", reader),
				title = title ?: throw Util.missingProperty("title", "title", reader),
				moreInfo = moreInfo ?: throw Util.missingProperty("moreInfo", "moreInfo", reader)
		)
		return _result
	}

	override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.CurationContentsListResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		listOfContentsResponseAdapter.toJson(writer, value_.data)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("moreInfo")
		moreInfoResponseAdapter.toJson(writer, value_.moreInfo)
		writer.endObject()
	}

	/**
	 * 76 is the 21 prefix characters, plus 54 for the type name, plus 1.
	 */
	override fun toString(): String = buildString(76) {
		append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.CurationContentsListResponse").append(')')
	}
}
