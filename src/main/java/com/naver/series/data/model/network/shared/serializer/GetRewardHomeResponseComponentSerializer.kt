/*
 * Chooses the reward home component subtype from the component's "type" field before decoding.
 * Each of the nine known names decodes into its own class, and any unknown or missing type decodes
 * as Undefine.
 */
package com.naver.series.data.model.network.shared.serializer

import com.naver.series.data.model.network.reward.GetRewardHomeResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GetRewardHomeResponseComponentSerializer :
    JsonContentPolymorphicSerializer<GetRewardHomeResponse.Component>(
        GetRewardHomeResponse.Component::class,
    ) {
    /**
     * jsonObject throws if the element is not an object, and jsonPrimitive throws if "type" holds
     * an object or an array.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<GetRewardHomeResponse.Component> {
        val componentType =
            element.jsonObject["type"]?.jsonPrimitive?.content
        // Matching is exact and case-sensitive. An absent type gives null and reaches Undefine,
        // and so does "mlcrm", because only "MLCRM" maps to MlCrm.
        return when (componentType) {
            "INTRO" -> GetRewardHomeResponse.Component.Intro.serializer()
            "MLCRM" -> GetRewardHomeResponse.Component.MlCrm.serializer()
            "USAGE_GUIDE" -> GetRewardHomeResponse.Component.UsageGuide.serializer()
            "PUSH_AGREEMENT" -> GetRewardHomeResponse.Component.PushAgreement.serializer()
            "ATTENDANCE" -> GetRewardHomeResponse.Component.Attendance.serializer()
            "COHORT_TARGETING_READ" -> GetRewardHomeResponse.Component.CohortTargetingRead.serializer()
            "BINGE_READ" -> GetRewardHomeResponse.Component.BingeRead.serializer()
            "AD_WATCH" -> GetRewardHomeResponse.Component.AdWatch.serializer()
            "NOTIFICATION_SETTING" -> GetRewardHomeResponse.Component.NotificationSetting.serializer()
            else -> GetRewardHomeResponse.Component.Undefine.serializer()
        }
    }
}
