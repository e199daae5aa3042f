package com.cymenix.android.compose.epubreader.core.bridge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement

/**
 * A sealed interface that represents the various events received through the bridge,
 * told apart by the "event" discriminator. Each event type has a corresponding data structure.
 */
@Serializable
@JsonClassDiscriminator("event")
sealed interface EPubBridgeEvent {

    /**
     * Represents an event indicating that the EPUB reader is ready.
     */
    @Serializable
    @SerialName("ready")
    object Ready : EPubBridgeEvent

    /**
     * Represents an event triggered when the EPUB content is clicked.
     */
    @Serializable
    @SerialName("click")
    data class Click(val data: Data) : EPubBridgeEvent {
        @Serializable
        data class Data(
            val area: Area,
        ) {
            /**
             * The SerialName values below are the strings used on the wire, so renaming the Kotlin
             * constants does not change the format.
             */
            @Serializable
            enum class Area {
                @SerialName("prev")
                PREV,

                @SerialName("center")
                CENTER,

                @SerialName("next")
                NEXT,
            }
        }
    }

    /**
     * Represents an event triggered when a memo is clicked.
     */
    @Serializable
    @SerialName("clickMemo")
    data class ClickMemo(val data: Data) : EPubBridgeEvent {
        /**
         * scraps is nullable, so a null list and an empty list decode as different values.
         */
        @Serializable
        data class Data(
            val scraps: List<ScrapData>?,
        )
    }

    /**
     * Represents an event triggered when an external link is clicked.
     */
    @Serializable
    @SerialName("externalLink")
    data class ExternalLink(val data: Data) : EPubBridgeEvent {
        @Serializable
        data class Data(
            val url: String,
        )
    }

    /**
     * Represents an event indicating that the last chapter is ready.
     */
    @Serializable
    @SerialName("lastChapterReady")
    object LastChapterReady : EPubBridgeEvent

    /**
     * Represents a log event.
     */
    @Serializable
    @SerialName("log")
    object Log : EPubBridgeEvent

    /**
     * Represents an event indicating that the reading position has moved.
     */
    @Serializable
    @SerialName("move")
    data class Move(val data: Data) : EPubBridgeEvent {
        /**
         * progress, cfi and both bookmark lists are required. page, totalPages and the
         * last-chapter flags may be null.
         */
        @Serializable
        data class Data(
            val cfi: String,
            val bookmarkCfis: List<String>,
            val bookmarks: List<List<TypedCfi>>,
            val nbooksUri: String?,
            val progress: Float,
            val page: Int?,
            val totalPages: Int?,
            val isLastChapter: Boolean?,
            val isLastPage: Boolean?,
        )
    }

    /**
     * Represents an event indicating that a chapter has been split.
     */
    @Serializable
    @SerialName("splitChapter")
    object SplitChapter : EPubBridgeEvent

    /**
     * Represents an event triggered when the size changes.
     */
    @Serializable
    @SerialName("onSizeChanged")
    data class OnSizeChanged(val data: Data) : EPubBridgeEvent {
        /**
         * Either dimension may be null, so a usable size needs both to be present.
         */
        @Serializable
        data class Data(
            val width: Int?,
            val height: Int?,
        )
    }

    /**
     * Represents an event triggered when text selection changes.
     */
    @Serializable
    @SerialName("selectionChange")
    data class SelectionChange(val data: Data) : EPubBridgeEvent {
        @Serializable
        data class Data(
            val isActive: Boolean,
            val isMoving: Boolean,
            val cfi: String?,
            val nbooksUri: String?,
            val text: String?,
            val rects: List<Rect>?,
            val overlapped: List<ScrapData>?,
        ) {
            /**
             * Fields are matched by key name, so their declaration order does not affect decoding.
             */
            @Serializable
            data class Rect(
                val top: Float,
                val left: Float,
                val right: Float,
                val bottom: Float,
            )
        }
    }

    /**
     * Represents an event triggered when a callback is received.
     */
    @Serializable
    @SerialName("callback")
    data class Callback(val data: Data) : EPubBridgeEvent {
        /**
         * Only error and result have defaults, so under default Json settings they are the only
         * keys here that may be missing from the payload. result stays a raw JsonElement because
         * its shape is not fixed by this type.
         */
        @Serializable
        data class Data(
            val callbackId: String,
            val success: Boolean,
            val error: Error? = null,
            val result: JsonElement? = null,
        ) {
            @Serializable
            data class Error(
                val message: String? = null,
                val stack: String? = null,
            )
        }
    }

    /**
     * Shared by Move bookmarks and ScrapData.cfiInfo. type may be null.
     */
    @Serializable
    data class TypedCfi(
        val cfi: String,
        val type: String?,
    )

    /**
     * Represents data for a scrap (bookmark, highlight, or memo).
     */
    @Serializable
    data class ScrapData(
        val type: Type,
        val cfiInfo: TypedCfi,
        val text: String,
        val descText: String?,
        val nbooksUri: String?,
        val nbooksUriDescText: String?,
        val tocIndex: Int?,
    ) {
        /**
         * These entries have no SerialName, so the payload must carry BOOKMARK, HIGHLIGHT or MEMO
         * exactly as written.
         */
        @Serializable
        enum class Type { BOOKMARK, HIGHLIGHT, MEMO }
    }
}
