/*
 * Converts RelatedContentsEntity to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name list and reads every value through one shared nullable adapter. It builds
 * the entity only after the object closes. toJson writes all five keys in a fixed order, nulls
 * included.
 */
package com.naver.series.data.model.database.contentshome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 *   연관 콘텐츠
 */
class RelatedContentsEntityJsonAdapter(
	moshi: Moshi
) : JsonAdapter<RelatedContentsEntity>() {

	/**
	 * Indexes 0 to 4 here must match the branches in fromJson, or values land in the wrong
	 * properties.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("bundleContents",
	      "serialContents", "separatedVolumeContents", "mappedComicContents", "mappedNovelContents")

	/**
	 * One adapter serves all five properties because they share a type; the name argument only
	 * labels error messages.
	 */
	private val nullableRelatedContentsInfoEntityAdapter:
	    JsonAdapter<RelatedContentsInfoEntity?> =
	      moshi.adapter(RelatedContentsInfoEntity::class.java, emptySet(), "bundleContents")

	override fun toString(): String = buildString(43) {
	  append("GeneratedJsonAdapter(").append("RelatedContentsEntity").append(')') }

	override fun fromJson(reader: JsonReader): RelatedContentsEntity {
		// Every property starts as null, so a key missing from the JSON leaves that property null.
		var bundleContents: RelatedContentsInfoEntity? = null
		var serialContents: RelatedContentsInfoEntity? = null
		var separatedVolumeContents: RelatedContentsInfoEntity? = null
		var mappedComicContents: RelatedContentsInfoEntity? = null
		var mappedNovelContents: RelatedContentsInfoEntity? = null
		reader.beginObject()

		while (reader.hasNext()) {
			// If a key appears more than once, the later value overwrites the earlier one.
			when (reader.selectName(options)) {
				0 -> bundleContents = nullableRelatedContentsInfoEntityAdapter.fromJson(reader)
				1 -> serialContents = nullableRelatedContentsInfoEntityAdapter.fromJson(reader)
				2 -> separatedVolumeContents =
				    nullableRelatedContentsInfoEntityAdapter.fromJson(reader)
				3 -> mappedComicContents = nullableRelatedContentsInfoEntityAdapter.fromJson(reader)
				4 -> mappedNovelContents = nullableRelatedContentsInfoEntityAdapter.fromJson(reader)
				-1 -> {
					// Unknown keys are skipped along with their values, so extra fields do not
					// fail parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return RelatedContentsEntity(
			bundleContents = bundleContents,
			serialContents = serialContents,
			separatedVolumeContents = separatedVolumeContents,
			mappedComicContents = mappedComicContents,
			mappedNovelContents = mappedNovelContents
		)
	}

	override fun toJson(writer: JsonWriter, value_: RelatedContentsEntity?) {
		// Only a null entity is rejected here; null inner groups are still written, as JSON null,
		// by the nullable adapter.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("bundleContents")
		nullableRelatedContentsInfoEntityAdapter.toJson(writer, value_.bundleContents)
		writer.name("serialContents")
		nullableRelatedContentsInfoEntityAdapter.toJson(writer, value_.serialContents)
		writer.name("separatedVolumeContents")
		nullableRelatedContentsInfoEntityAdapter.toJson(writer, value_.separatedVolumeContents)
		writer.name("mappedComicContents")
		nullableRelatedContentsInfoEntityAdapter.toJson(writer, value_.mappedComicContents)
		writer.name("mappedNovelContents")
		nullableRelatedContentsInfoEntityAdapter.toJson(writer, value_.mappedNovelContents)
		writer.endObject()
	}
}
