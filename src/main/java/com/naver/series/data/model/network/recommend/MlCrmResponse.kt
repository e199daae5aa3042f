/*
 * Models a recommendation payload that arrives in one of two shapes, told apart by a "type" field,
 * and decodes it with either kotlinx.serialization or Moshi. Serializer handles the kotlinx path,
 * and DataType builds the Moshi adapter factory from the same enum names, so both map DESTINY and
 * CONTENTS_CHURN to the same subclasses and unrecognised labels to Undefined. Adding a subtype
 * needs both a DataType entry and a branch in selectDeserializer.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.home.PostDestinyResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(MlCrmResponse.Serializer::class)
sealed class MlCrmResponse {

    companion object {
        /**
         * Shared discriminator key for the kotlinx selector and the Moshi factory.
         */
        private const val FIELD_TYPE = "type"
    }

    @Serializable
    @JsonClass(generateAdapter = true)
    data class DestinyResponse(
        val data: Data
    ) : MlCrmResponse() {

        @Serializable
        @JsonClass(generateAdapter = true)
        data class Data(
            val nickname: String,
            val description: List<StyledTextSpanResponse>?,
            val participationStatus: String,
            val title: List<StyledTextSpanResponse>?,
            val preferGenreTypeList: PostDestinyResponse.PreferGenreTypeList?,
            val integrationLogList: List<IntegrationLogResponse>?,
        )
    }

    @Serializable
    @JsonClass(generateAdapter = true)
    data class ContentsChurnResponse(
        val data: Data
    ) : MlCrmResponse() {
        @Serializable
        @JsonClass(generateAdapter = true)
        data class Data(
            val bottomSheetTitle: String,
            val bottomSheetDescription: String?,
            val recommendInfoList: List<ContentsChurnRecommendInfoResponse>,
            val sessionId: String?,
            val bucketId: String?,
            val bottomSheetIntegrationLogList: List<IntegrationLogResponse>?,
        )
    }

    /**
     * Carries no data, so callers can treat it as an ignorable payload.
     */
    @Serializable
    data object Undefined : MlCrmResponse()

    // Picks the subtype from the "type" field (case-insensitive); unknown types fall back to Undefined.
    object Serializer : JsonContentPolymorphicSerializer<MlCrmResponse>(
        baseClass = MlCrmResponse::class,
    ) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<MlCrmResponse> {
            // A missing "type" yields null and lands in Undefined; for example "contents_churn"
            // uppercases to CONTENTS_CHURN and matches. A non-object element or a non-primitive
            // "type" makes the jsonObject or jsonPrimitive accessors throw.
            return when (element.jsonObject[FIELD_TYPE]?.jsonPrimitive?.content?.uppercase()) {
                DataType.DESTINY.name -> DestinyResponse.serializer()
                DataType.CONTENTS_CHURN.name -> ContentsChurnResponse.serializer()
                else -> Undefined.serializer()
            }
        }
    }

    enum class DataType(
        val classType: Class<out MlCrmResponse>,
    ) {
        /**
         * The constant name is the wire label on both paths, so renaming it changes which JSON is
         * accepted.
         */
        DESTINY(DestinyResponse::class.java),
        CONTENTS_CHURN(ContentsChurnResponse::class.java);

        companion object {
            fun getPolymorphicJsonAdapterFactory(): PolymorphicJsonAdapterFactory<MlCrmResponse> {
                // Starts from a factory keyed on "type" and adds one subtype per entry; Moshi
                // matches labels exactly, without the uppercasing the kotlinx path applies.
                return DataType.entries.fold(
                    PolymorphicJsonAdapterFactory.of(
                        MlCrmResponse::class.java,
                        FIELD_TYPE,
                    ),
                ) { acc: PolymorphicJsonAdapterFactory<MlCrmResponse>, type: DataType ->
                    acc.withSubtype(type.classType, type.name)
                }.withDefaultValue(Undefined)
            }
        }
    }
}
