/*
 * Defines the kotlinx.serialization model for one story-tab response: a type string, a Data
 * payload and a list of integration log entries. Data carries the sub-tab colours, name and id, a
 * main button, an exposure window given as two Long values, and an ordered list of sections. Each
 * section is decoded by a custom serializer into one of the sealed Section subclasses, each
 * holding its own component type. Undefined carries no data at all.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable
import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.SerialName
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse

/**
 * All three fields are nullable but have no defaults, so under the default Json configuration
 * their keys must be present, though they may hold null.
 */
@Serializable
data class GetHomesTabsStoryTabResponse(
    val type: String?,
    val data: Data?,
    val integrationLogList: List<IntegrationLogResponse>?
) {

    /**
     * Every property here is non-null with no default, so a missing or null key fails decoding of
     * the whole Data. sectionCount is stored as sent and is not derived from sectionList.size.
     */
    @Serializable
    data class Data(
        val backgroundColorForSubTab: String,
        val contentsMainButtonInfo: ContentsMainButtonInfo,
        val exposeEndDate: Long,
        val exposeStartDate: Long,
        val fontColorForSubTab: String,
        val sectionCount: Int,
        val sectionList: List<Section>,
        val subTabId: String,
        val tabName: String,
        val themeColorForSubTab: String,
    ) {
        /**
         * Required inside Data: a response without this object cannot be decoded.
         */
        @Serializable
        data class ContentsMainButtonInfo(
            val buttonName: String,
            val buttonColor: String,
            val fontColor: String,
            val contentsNo: Int,
            val integrationLogList: List<IntegrationLogResponse>?
        )

        // Sections are decoded polymorphically by a custom serializer.
        @Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section {
            /**
             * Banner-type section holding a list of components.
             */
            @Serializable
            data class Banner(
                val sectionTitle: String?,
                val componentList: List<Component>,
                val componentCount: Int
            ): Section() {
                /**
                 * The component classes share the simple name Component across sections, so code
                 * outside must qualify them, for example Section.Banner.Component.
                 */
                @Serializable
                data class Component(
                    val componentType: String,
                    val thumbnailUrl: String,
                    val deeplink: String?,
                    val backgroundColor: String,
                    val trackingInfo: Map<String, String>?,
                    val integrationLogList: List<IntegrationLogResponse>?
                )
            }

            // A section with an optional title, its components and their count.
            @Serializable
            data class MainContents(
                @SerialName("sectionTitle") val sectionTitle: String?,
                @SerialName("componentList") val componentList: List<Component>,
                @SerialName("componentCount") val componentCount: Int
            ) : Section() {
                @Serializable
                data class Component(
                    val componentType: String,
                    val contentsNo: Int,
                    val contentsTitle: String,
                    val thumbnailUrl: String,
                    val serviceType: String,
                    val displayAuthorName: String,
                    val saleVolumeCountDescription: String?,
                    val concern: Boolean,
                    val trackingInfo: Map<String, String>?,
                    val ageRestrictionTypeV2: AgeRestrictionResponse,
                    val integrationLogList: List<IntegrationLogResponse>?,
                )
            }

            /**
             * Unlike the other sections, this one's list holds Item rather than Component.
             */
            @Serializable
            data class Image(
                val sectionTitle: String?,
                val componentList: List<Item>,
                val componentCount: Int
            ) : Section() {
                /**
                 * landingContentsId is the only field in these models with a default, so its key
                 * may be absent and it then decodes as null.
                 */
                @Serializable
                data class Item(
                    val componentType: String,
                    val imageUrl: String,
                    val width: Int,
                    val height: Int,
                    val landingContentsId: Int? = null,
                    val integrationLogList: List<IntegrationLogResponse>?
                )
            }

            @Serializable
            data class SubContents(
                val sectionTitle: String?,
                val componentList: List<Component>,
                val componentCount: Int,
            ) : Section() {
                /**
                 * Same fields as MainContents.Component except trackingInfo, which this component
                 * does not take.
                 */
                @Serializable
                data class Component(
                    val componentType: String,
                    val contentsNo: Int,
                    val contentsTitle: String,
                    val thumbnailUrl: String,
                    val displayAuthorName: String,
                    val serviceType: String,
                    val saleVolumeCountDescription: String?,
                    val concern: Boolean,
                    val ageRestrictionTypeV2: AgeRestrictionResponse,
                    val integrationLogList: List<IntegrationLogResponse>?,
                )
            }

            /**
             * A plain class, not a data class, so two instances are equal only by identity.
             */
            @Serializable
            class Undefined : Section()

            @Serializable
            data class Video(
                val sectionTitle: String?,
                val componentList: List<Component>,
                val componentCount: Int
            ) : Section() {
                /**
                 * videoUrl is required and non-null, unlike Banner's optional deeplink.
                 */
                @Serializable
                data class Component(
                    val componentType: String,
                    val thumbnailUrl: String,
                    val videoUrl: String,
                    val integrationLogList: List<IntegrationLogResponse>?
                )
            }
        }

        /**
         * totalCount is kept as a String, so any numeric use must parse it.
         */
        @Serializable
        data class Caption(
            val totalCount: String,
        )
    }

    /**
     * Both fields are nullable without defaults, so their keys must be present even when they hold
     * null.
     */
    @Serializable
    data class Meta(
        val type: String?,
        val globalState: String?,
    )
}
