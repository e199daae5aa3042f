package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetEventsContentsResponse {
    @Serializable
    data class Restriction(
        val isSignUpRestricted: Boolean,
        val isPermitted: Boolean,
        val errorCode: String?
    )

    /**
     * Sections are decoded by GetEventsContentsResponseSectionSerializer, not the default
     * polymorphic handling.
     */
    @Serializable(with = GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {
        @Serializable
        @SerialName("BENEFIT_CHAT")
        data class BenefitChat(val data: Data) : Section() {
            @Serializable
            data class Data(val chatList: ChatList?, val chatBackgroundColor: String?, val chatEndDate: Long?) {
                @Serializable
                data class ChatList(
                    val dataType: String,
                    val data: List<String>
                )
            }
        }
    }

}
