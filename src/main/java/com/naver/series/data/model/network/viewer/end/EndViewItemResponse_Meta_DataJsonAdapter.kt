/*
 * Converts Meta.Data to and from JSON by reading six keys into locals, each through its own child
 * adapter built once per adapter, and then building the object. A bit mask records which of the
 * two keys with constructor defaults were seen. When both were, the normal constructor is called;
 * otherwise a reflected Kotlin default-argument constructor supplies the missing ones. Writing
 * emits all six keys in a fixed order.
 */
package com.naver.series.data.model.network.viewer.end

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.RelatedInfoResponse
import com.naver.series.data.model.network.viewer.ViewerContentsResponse
import com.naver.series.data.model.network.viewer.ViewerVolumesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndViewItemResponse_Meta_DataJsonAdapter(moshi: Moshi) :
		JsonAdapter<EndViewItemResponse.Meta.Data>() {

	private val options: JsonReader.Options = JsonReader.Options.of("contents",
      "volumes", "relatedInfo", "isOnline", "concern", "integrationLogList")

	private val nullableViewerContentsResponseAdapter:
      JsonAdapter<ViewerContentsResponse?> =
      moshi.adapter(ViewerContentsResponse::class.java, setOf(), "contents")

	private val nullableViewerVolumesResponseAdapter:
      JsonAdapter<ViewerVolumesResponse?> =
      moshi.adapter(ViewerVolumesResponse::class.java, setOf(), "volumes")

	private val nullableRelatedInfoResponseAdapter:
      JsonAdapter<RelatedInfoResponse?> =
      moshi.adapter(RelatedInfoResponse::class.java, setOf(), "relatedInfo")

	private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "isOnline")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, setOf(), "concern")

	private val nullableListOfIntegrationLogResponseAdapter:
      JsonAdapter<List<IntegrationLogResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          IntegrationLogResponse::class.java), setOf(), "integrationLogList")

	@Volatile
	private var constructorRef: Constructor<EndViewItemResponse.Meta.Data>? = null

	override fun fromJson(reader: JsonReader): EndViewItemResponse.Meta.Data {
		var contents: ViewerContentsResponse? = null
		var volumes: ViewerVolumesResponse? = null
		var relatedInfo: RelatedInfoResponse? = null
		// This is only a placeholder: if the key never appears, its mask bit stays set and the
		// constructor's default is used instead.
		var isOnline: Boolean = false
		var concern: Boolean? = null
		var integrationLogList: List<IntegrationLogResponse>? = null
		// All bits start set, and only bit 3 (isOnline) and bit 4 (concern) are ever cleared, each
		// when its key is read.
		var mask0: Int = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
			-1 -> {
				reader.skipName()
				reader.skipValue()
			}
			0 -> contents = nullableViewerContentsResponseAdapter.fromJson(reader)
			1 -> volumes = nullableViewerVolumesResponseAdapter.fromJson(reader)
			2 -> relatedInfo = nullableRelatedInfoResponseAdapter.fromJson(reader)
			3 -> {
				// isOnline is a primitive Boolean, so an explicit JSON null throws here instead of
				// being stored.
				isOnline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline",
						"isOnline", reader)
				mask0 = mask0 and 0xFFFFFFF7.toInt()
			}
			4 -> {
				concern = nullableBooleanAdapter.fromJson(reader)
				mask0 = mask0 and 0xFFFFFFEF.toInt()
			}
			5 -> integrationLogList =
          nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
        }
		}
		reader.endObject()
		// 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, so equality means both keys were read. For
		// example, if only isOnline is present, the mask is 0xFFFFFFF7; that fails the test and
		// takes the reflective path with bit 4 still set.
		if (mask0 == 0xFFFFFFE7.toInt()) {
			return EndViewItemResponse.Meta.Data(
				contents = contents,
				volumes = volumes,
				relatedInfo = relatedInfo,
				isOnline = isOnline,
				concern = concern,
				integrationLogList = integrationLogList
			)
		} else {
			// The parameter types match the six constructor parameters, then the Int mask and the
			// marker type that Kotlin appends to a default-argument constructor.
			val localConstructor: Constructor<EndViewItemResponse.Meta.Data> = this.constructorRef ?:
					EndViewItemResponse.Meta.Data::class.java.getDeclaredConstructor(
					ViewerContentsResponse::class.java,
						ViewerVolumesResponse::class.java,
						RelatedInfoResponse::class.java, Boolean::class.javaPrimitiveType,
						Boolean::class.javaObjectType,
						List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
						.also { this.constructorRef = it }
			// The trailing null fills the marker parameter, and each set mask bit makes the
			// constructor use that parameter's default instead of the value passed.
			return localConstructor.newInstance(contents, volumes, relatedInfo, isOnline, concern,
					integrationLogList, mask0, null)
		}
	}

	override fun toJson(writer: JsonWriter, value_: EndViewItemResponse.Meta.Data?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// Null fields go through their nullable adapters, so whether their keys appear depends on
		// the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("contents")
		nullableViewerContentsResponseAdapter.toJson(writer, value_.contents)
		writer.name("volumes")
		nullableViewerVolumesResponseAdapter.toJson(writer, value_.volumes)
		writer.name("relatedInfo")
		nullableRelatedInfoResponseAdapter.toJson(writer, value_.relatedInfo)
		writer.name("isOnline")
		booleanAdapter.toJson(writer, (value_.isOnline))
		writer.name("concern")
		nullableBooleanAdapter.toJson(writer, value_.concern)
		writer.name("integrationLogList")
		nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
		writer.endObject()
	}


	override fun toString(): String {
		// 51 is the exact length: 21 for the prefix, 29 for the type name and 1 for the
		// parenthesis.
		return buildString(51) {
			append("GeneratedJsonAdapter(").append("EndViewItemResponse.Meta.Data").append(')')
		}
	}
}
