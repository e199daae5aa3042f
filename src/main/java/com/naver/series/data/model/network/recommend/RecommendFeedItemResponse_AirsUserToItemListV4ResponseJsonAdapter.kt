/*
 * Converts the AirsUserToItemListV4Response model to and from a JSON object with Moshi. It looks
 * up one delegate adapter per property type when the adapter is built and reuses them on every
 * call. fromJson matches each key against a fixed options table and hands the value to the
 * matching delegate. It then checks that data, title, description and moreInfo arrived non-null
 * before building the model, while integrationLogList may be absent or null. toJson writes all
 * five keys in a fixed order using the same delegates.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecommendFeedItemResponse_AirsUserToItemListV4ResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<RecommendFeedItemResponse.AirsUserToItemListV4Response>() {
	/**
	 * Positions in this table are the indexes selectName returns below, so the name order must
	 * stay in step with branches 0 to 4.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "description",
			"moreInfo", "integrationLogList")

	private val listOfAirsUserToItemContentsResponseAdapter:
			JsonAdapter<List<AirsUserToItemContentsResponse>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, AirsUserToItemContentsResponse::class.java),
					emptySet(), "data")

	/**
	 * Shared by title and description, both of which are non-null, so a JSON null in either one
	 * throws.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

	private val moreInfoResponseAdapter: JsonAdapter<MoreInfoResponse> =
			moshi.adapter(MoreInfoResponse::class.java, emptySet(), "moreInfo")

	private val nullableListOfIntegrationLogResponseAdapter:
			JsonAdapter<List<IntegrationLogResponse>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java), emptySet(),
					"integrationLogList")

	override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.AirsUserToItemListV4Response {
		reader.beginObject()
		var data_: List<AirsUserToItemContentsResponse>? = null
		var title: String? = null
		var description: String? = null
		var moreInfo: MoreInfoResponse? = null
		var integrationLogList: List<IntegrationLogResponse>? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for a required key fails here at once through
				// unexpectedNull, while an absent key fails only after the loop through
				// missingProperty. A repeated key overwrites the earlier value.
				0 -> data_ = listOfAirsUserToItemContentsResponseAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("data_", "data", reader)
				1 -> title = stringAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("title", "title", reader)
				2 -> description = stringAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("description", "description", reader)
				3 -> moreInfo = moreInfoResponseAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("moreInfo", "moreInfo", reader)
				// No null check here, so an explicit null leaves the property null, the same as
				// omitting the key.
				4 -> integrationLogList =
						nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		val _result = RecommendFeedItemResponse.AirsUserToItemListV4Response(
				data = data_ ?: throw Util.missingProperty("data_", "data", reader),
				title = title ?: throw Util.missingProperty("title", "title", reader),
				description = description ?: throw Util.missingProperty("description", "description",
						reader),
				moreInfo = moreInfo ?: throw Util.missingProperty("moreInfo", "moreInfo", reader),
				integrationLogList = integrationLogList
		)
		return _result
	}

	override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.AirsUserToItemListV4Response?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("data")
		listOfAirsUserToItemContentsResponseAdapter.toJson(writer, value_.data)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("description")
		stringAdapter.toJson(writer, value_.description)
		writer.name("moreInfo")
		moreInfoResponseAdapter.toJson(writer, value_.moreInfo)
		writer.name("integrationLogList")
		nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
		writer.endObject()
	}

	/**
	 * Capacity 76 is the 21 characters of the prefix, plus the 54 of the type name, plus the
	 * closing parenthesis.
	 */
	override fun toString(): String = buildString(76) {
		append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.AirsUserToItemListV4Response").append(')')
	}
}
