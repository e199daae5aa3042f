/*
 * Decodes a recommendation response whose JSON "type" field picks one of two payload shapes, with
 * Undefined as the fallback for unrecognised types. Both Moshi and kotlinx.serialization can
 * decode it, and both key on the same field. Moshi gets a polymorphic adapter factory built from
 * DataType, whose entry names act as the labels. The kotlinx path uses Serializer, which matches
 * the same names in its own when block. Adding a subtype therefore means updating both DataType
 * and Serializer.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = AirsCrmResponse.Serializer::class)
sealed class AirsCrmResponse {

    companion object {
        /**
         * Name of the discriminator field that both the Moshi factory and Serializer read.
         */
        private const val FIELD_DATA_TYPE = "type"
    }

    @Serializable
    data object Undefined : AirsCrmResponse()

    /**
     * Each entry's name is the exact label Moshi matches, so renaming an entry changes the
     * accepted JSON.
     */
    enum class DataType(val classType: Class<out AirsCrmResponse>) {
        RECENTLY_VIEW_ITEM_TO_ITEM(ResponsiveItemToItemResponse::class.java),
        PASS_PAYBACK(PassPaybackResponse::class.java);

        companion object {

            /**
             * Built anew on every access rather than cached.
             */
            val polymorphicJsonAdapterFactory: PolymorphicJsonAdapterFactory<AirsCrmResponse>
                get() {
                    return PolymorphicJsonAdapterFactory.of(
                        AirsCrmResponse::class.java,
                        FIELD_DATA_TYPE
                    ).run {
                        // withSubtype returns a new factory instead of mutating this one, so the
                        // result must be reassigned each time or the registrations are lost.
                        var factory = this
                        entries.forEach {
                            factory = factory.withSubtype(
                                it.classType,
                                it.name
                            )
                        }
                        factory.withDefaultValue(
                            Undefined
                        )
                    }
                }
        }
    }

    @Serializable
    @JsonClass(generateAdapter = true)
    data class ResponsiveItemToItemResponse(
        val data: Data
    ) : AirsCrmResponse() {
        @Serializable
        @JsonClass(generateAdapter = true)
        data class Data(
            val title: String,
            val description: String,
            val contentsList: List<AirsItemToItemContentsResponse>,
            val integrationLogList: List<IntegrationLogResponse>?
        )
    }

    @Serializable
    @JsonClass(generateAdapter = true)
    data class PassPaybackResponse(
        val data: Data
    ) : AirsCrmResponse() {
        @Serializable
        @JsonClass(generateAdapter = true)
        data class Data(
            val title: String,
            val body: String,
            val description: String,
            val contents: PassPaybackContentsResponse,
            val participationStatus: String,
            val mlCrmRewardType: String
        ) {
            @Serializable
            @JsonClass(generateAdapter = true)
            data class PassPaybackContentsResponse(
                val contentsNo: Int,
                val serviceType: String,
                val title: String,
                val thumbnail: String,
                val propertyBadgeList: List<String>?,
                val stateBadge: String?,
                val displayAuthorName: String,
                val ageRestrictionTypeV2: AgeRestrictionResponse,
                val freeVolumeCount: Int?,
                val extraBadgeList: List<ExtraBadgeResponse>?,
                val rightBottomBadgeList: List<String>?,
                val integrationLogList: List<IntegrationLogResponse>?,
                val volumeUnitName: String
            )
        }
    }

    object Serializer :
        JsonContentPolymorphicSerializer<AirsCrmResponse>(AirsCrmResponse::class) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<AirsCrmResponse> {
            // The label is uppercased before matching, so "pass_payback" becomes "PASS_PAYBACK"
            // and picks PassPaybackResponse. A missing field gives null and falls to Undefined. A
            // non-object element, or a "type" value that is not a primitive, makes the jsonObject
            // or jsonPrimitive accessor throw.
            return when (element.jsonObject[FIELD_DATA_TYPE]?.jsonPrimitive?.content?.uppercase()) {
                "RECENTLY_VIEW_ITEM_TO_ITEM" -> ResponsiveItemToItemResponse.serializer()
                "PASS_PAYBACK" -> PassPaybackResponse.serializer()
                else -> Undefined.serializer()
            }
        }
    }
}
