/*
 * Converts DailyFreeContentsListResponse to and from a JSON object with Moshi. Only data and title
 * are required. description, moreInfo and integrationLogList each go through a nullable adapter,
 * so a JSON null or a missing key leaves them null instead of throwing. fromJson reads keys in any
 * order and skips unknown ones, and toJson writes all five keys in table order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecommendFeedItemResponse_DailyFreeContentsListResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<RecommendFeedItemResponse.DailyFreeContentsListResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "description",
			"moreInfo", "integrationLogList")

	private val listOfContentsResponseAdapter: JsonAdapter<List<ContentsResponse>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, ContentsResponse::class.java), emptySet(), "data")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

	/**
	 * Kept separate from stringAdapter because description here accepts null, while title does
	 * not.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "description")

	/**
	 * Nullable, so moreInfo may be absent or null, which is the opposite of the curation contents
	 * and AIRS list adapters.
	 */
	private val nullableMoreInfoResponseAdapter: JsonAdapter<MoreInfoResponse?> =
			moshi.adapter(MoreInfoResponse::class.java, emptySet(), "moreInfo")

	private val nullableListOfIntegrationLogResponseAdapter:
			JsonAdapter<List<IntegrationLogResponse>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java), emptySet(),
					"integrationLogList")

	override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.DailyFreeContentsListResponse {
		reader.beginObject()
		var data_: List<ContentsResponse>? = null
		var title: String? = null
		var description: String? = null
		var moreInfo: MoreInfoResponse? = null
		var integrationLogList: List<IntegrationLogResponse>? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> data_ = listOfContentsResponseAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("data_", "data", reader)
				1 -> title = stringAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("title", "title", reader)
				// For example, {"data":[],"title":"t","description":null} gives a null description
				// with no error, whereas the AIRS list adapter would throw on the same null.
				2 -> description = nullableStringAdapter.fromJson(reader)
				3 -> moreInfo = nullableMoreInfoResponseAdapter.fromJson(reader)
				4 -> integrationLogList =
						nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skips the value along with its name, so an unknown key holding a nested
					// object or array is passed over in full.
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// Only data and title can throw here. The other three are passed through as read, and stay
		// null if their keys never appeared.
		val _result = RecommendFeedItemResponse.DailyFreeContentsListResponse(
				data = data_ ?: throw Util.missingProperty("data_", "data", reader),
				title = title ?: throw Util.missingProperty("title", "title", reader),
				description = description,
				moreInfo = moreInfo,
				integrationLogList = integrationLogList
		)
		return _result
	}

	override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.DailyFreeContentsListResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		listOfContentsResponseAdapter.toJson(writer, value_.data)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("description")
		// For a null property, the writer's serializeNulls setting decides whether the name is
		// written with null or the pair is dropped.
		nullableStringAdapter.toJson(writer, value_.description)
		writer.name("moreInfo")
		nullableMoreInfoResponseAdapter.toJson(writer, value_.moreInfo)
		writer.name("integrationLogList")
		nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
		writer.endObject()
	}

	/**
	 * 77 is the 21 prefix characters, plus 55 for the type name, plus the closing parenthesis.
	 */
	override fun toString(): String = buildString(77) {
		append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.DailyFreeContentsListResponse").append(')')
	}
}
