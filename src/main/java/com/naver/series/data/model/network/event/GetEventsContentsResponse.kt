/*
 * Describes the JSON payload for one event's contents with kotlinx.serialization. The top level
 * carries event metadata and an ordered list of page sections. Each section is a subtype of the
 * sealed Section class, and Section is decoded and encoded through
 * GetEventsContentsResponseSectionSerializer instead of the default polymorphic handling. Each
 * subtype wraps its fields in a nested Data payload. The participation, restriction and sale-state
 * types sit alongside the sections.
 */
package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse

/**
 * The SerialName values here match the property names, so they fix the JSON keys even if a
 * property is renamed. Nullable fields without defaults are still required keys under a default
 * Json configuration.
 */
@Serializable
data class GetEventsContentsResponse(
    @SerialName("eventNo")
    val eventNo: Long,
    @SerialName("eventErrorMessage")
    val eventErrorMessage: String?,
    @SerialName("backgroundColor")
    val backgroundColor: String?,
    @SerialName("eventEndDate")
    val eventEndDate: Long?,
    @SerialName("apiEventSectionList")
    val apiEventSectionList: List<Section>,
    @SerialName("eventParticipation")
    val eventParticipation: EventParticipationResponse?,
    @SerialName("integrationLogList")
    val integrationLogList: List<IntegrationLogResponse>?
) {
    /**
     * Both fields are non-null with no defaults, so a participation object lacking either key
     * fails to decode.
     */
    @Serializable
    data class EventParticipationResponse(

        @SerialName("participationStatus")
        val participationStatus: String,

        @SerialName("text")
        val text: String
    )

    /**
     * With a custom serializer on the base class, the subtype SerialName strings take effect only
     * if GetEventsContentsResponseSectionSerializer reads them.
     */
    @Serializable(with = GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {
        /**
         * Among the banner fields, only eventNo and bannerOrder are non-nullable.
         */
        @Serializable
        @SerialName("BANNER")
        data class Banner(
            val data: Data
        ) : Section() {
            /**
             * The trailing comma after bannerOrder is allowed in Kotlin parameter lists and has no
             * effect.
             */
            @Serializable
            data class Data(
                val eventNo: Long,
                val eventDescription: String?,
                val eventDetailBannerType: String?,
                val bannerType: String?,
                val eventDetailImageUrl: String?,
                val eventDetailImageWidth: Int?,
                val eventDetailImageHeight: Int?,
                val backgroundColor: String?,
                val mainDescription: String?,
                val subDescription: String?,
                val copyright: String?,
                val remainDayString: String?,
                val passIssuable: Boolean?,
                val eventType: String?,
                val bannerTargetType: String?,
                val appScheme: String?,
                val bannerOrder: Int,
            )
        }

        /**
         * The chat payload itself may be null, and so may the background colour and end date.
         */
        @Serializable
        @SerialName("BENEFIT_CHAT")
        data class BenefitChat(val data: Data) : Section() {
            @Serializable
            data class Data(val chatList: ChatList?, val chatBackgroundColor: String?, val chatEndDate: Long?) {
                /**
                 * The entries in data are plain strings, and dataType is carried alongside them as
                 * a separate string.
                 */
                @Serializable
                data class ChatList(
                    val dataType: String,
                    val data: List<String>
                )
            }
        }

        /**
         * An empty companion gives a target for declaring extension functions on
         * Section.Companion.
         */
        companion object

        /**
         * This is the only section whose Data nests a further list of item objects.
         */
        @Serializable
        @SerialName("CONTENTS_GROUP")
        data class ContentsGroup(
            val data: Data
        ) : Section() {
            companion object

            /**
             * Because of the default, a missing data key decodes to an empty list, so callers
             * never get null here.
             */
            @Serializable
            data class Data(
                val dataType: String,
                val contentsGroupTitle: String?,
                val hasTicket: Boolean,
                val data: List<Item> = emptyList()
            ) {
                /**
                 * The empty companion allows extensions on Data.Companion.
                 */
                companion object
                /**
                 * Item is a plain class, not a data class, so equality is by identity. Its var
                 * fields (exclusive, timeDealEndDate, dailyFreeEndDate, termination, ticket) can
                 * be changed after decoding.
                 */
                @Serializable
                class Item(
                    val contentsNo: Int,
                    val serviceType: String,
                    val title: String,
                    val synopsis: String?,
                    val thumbnail: String,
                    val displayAuthorName: String,
                    val displayPublishCompanyName: String?,
                    val freeVolumeCount: Int,
                    val webtoon: Boolean,
                    val webNovel: Boolean,
                    var exclusive: Boolean,
                    val ageRestrictionTypeV2: AgeRestrictionResponse,
                    val propertyBadgeList: List<String>,
                    val stateBadge: String?,
                    var timeDealEndDate: Long,
                    var dailyFreeEndDate: Long,
                    val saleVolumeCountDescription: String?,
                    val volumeUnitName: String?,
                    val genreName: String?,
                    var termination: Boolean,
                    val promotionBadgeList: List<String>,
                    val extraBadgeList: List<ExtraBadgeResponse>,
                    val rightBottomBadgeList: List<String>,
                    val editedByAdmin: Boolean?,
                    val backgroundImageUrl: String?,
                    val mainColor: String?,
                    val mainDescription: String?,
                    val mainImageUrl: String?,
                    var ticket: Ticket?,
                    val integrationLogList: List<IntegrationLogResponse>?
                ) {
                    // The empty companion allows extensions on Item.Companion.
                    companion object

                    // The ticket is nullable on Item, so an item can have no ticket object at all.
                    @Serializable
                    data class Ticket(
                        @SerialName("ticketSequence") val ticketSequence: Long,
                        @SerialName("issueCount") val issueCount: Int,
                        @SerialName("issued") val issued: Boolean
                    )
                }
            }
        }

        /**
         * Every key in this section is spelled out with SerialName, and each key equals its
         * property name.
         */
        @Serializable
        @SerialName("NOTICE_TEXT")
        data class NoticeText(
            @SerialName("data") val data: Data
        ) : Section() {
            @Serializable
            data class Data(
                @SerialName("title") val title: String,
                @SerialName("data") val data: List<Item>
            ) {
                /**
                 * A label and description pair makes up one notice line. Both are required
                 * strings.
                 */
                @Serializable
                data class Item(
                    @SerialName("label") val label: String,
                    @SerialName("description") val description: String
                )
            }
        }

        /**
         * Undefine has no SerialName, so its serial name is the fully qualified class name. It
         * carries no fields.
         */
        @Serializable
        class Undefine : Section()
    }

    /**
     * No field of the response has this type. It is decoded separately wherever it is used.
     */
    @Serializable
    data class Restriction(
        val isSignUpRestricted: Boolean,
        val isPermitted: Boolean,
        val errorCode: String?
    )

    /**
     * 판매 상태 값
     */
    enum class SaleStateSchema {
        /**
         * Using either of these deprecated entries produces a compiler warning.
         */
        @Deprecated("deprecated future")
        ON_SALE,
        @Deprecated("deprecated future")
        ADMIN_UNPUBLISHED,
        ADMIN_PENDING,
        ADMIN_APPROVE,
        ADMIN_REJECT,
        CP_REQUEST_UNPUBLISH,
    }

    /**
     * The empty companion allows extensions on GetEventsContentsResponse.Companion.
     */
    companion object
}
