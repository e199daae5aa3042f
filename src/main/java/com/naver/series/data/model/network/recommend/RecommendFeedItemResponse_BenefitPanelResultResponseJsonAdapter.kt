/*
 * Reads and writes BenefitPanelResultResponse as a JSON object through Moshi. Only data is
 * required. dataType and panelImageType share one nullable string adapter and may be null or
 * absent, while a null or missing data list throws. Unknown keys are skipped, and toJson writes
 * the three keys in table order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.benefit.BenefitPanelResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RecommendFeedItemResponse_BenefitPanelResultResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<RecommendFeedItemResponse.BenefitPanelResultResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("dataType", "panelImageType", "data")

	/**
	 * One adapter serves both dataType and panelImageType, since both accept null.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"dataType")

	private val listOfBenefitPanelResponseAdapter: JsonAdapter<List<BenefitPanelResponse>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, BenefitPanelResponse::class.java), emptySet(), "data")

	override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.BenefitPanelResultResponse {
		reader.beginObject()
		var dataType: String? = null
		var panelImageType: String? = null
		var data_: List<BenefitPanelResponse>? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> dataType = nullableStringAdapter.fromJson(reader)
				1 -> panelImageType = nullableStringAdapter.fromJson(reader)
				// A JSON null throws here immediately, while an absent key throws only after the
				// loop, when the model is built.
				2 -> data_ = listOfBenefitPanelResponseAdapter.fromJson(reader) ?: throw
				Util.unexpectedNull("data_", "data", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		val _result = RecommendFeedItemResponse.BenefitPanelResultResponse(
				dataType = dataType,
				panelImageType = panelImageType,
				data = data_ ?: throw Util.missingProperty("data_", "data", reader)
		)
		return _result
	}

	override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.BenefitPanelResultResponse?) {
		// A null top-level value throws instead of being written as JSON null. Wrapping this
		// adapter with nullSafe() handles that case before this method runs.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("dataType")
		nullableStringAdapter.toJson(writer, value_.dataType)
		writer.name("panelImageType")
		nullableStringAdapter.toJson(writer, value_.panelImageType)
		writer.name("data")
		listOfBenefitPanelResponseAdapter.toJson(writer, value_.data)
		writer.endObject()
	}

	/**
	 * 74 is the 21 prefix characters, plus 52 for the type name, plus 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(74) {
		append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.BenefitPanelResultResponse").append(')')
	}
}
