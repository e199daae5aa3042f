/*
 * Models every call the reader sends to its page as a subclass that builds one script string. Each
 * getter formats its arguments through the shared call helper: objects as JSON from the shared
 * json instance, strings through quote, and numbers and booleans through toString. The nested
 * serializable types are the wire shapes for loading, styling, scraps and speech, and
 * SpeechNodesResponse describes an answer from the page. Priorities come from the constants at the
 * end, where several calls share a value.
 */
package com.cymenix.android.compose.epubreader.core.bridge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A call into the reader page's script. [bridgeFunction] is the script the WebView evaluates,
 * `window.Bridge.<name>(<arguments>)`, with object arguments as JSON and strings as JS literals.
 * The page answers each call with one "callback" event (see [EPubBridgeEvent.Callback]).
 *
 * [priority] orders the queue: lower values are sent first and the highest value is evicted
 * first when the queue is full.
 */
sealed class EPubBridgeFunction(val priority: Int) {

    /**
     * Built on every read from the instance's values; nothing is cached.
     */
    abstract val bridgeFunction: String

    companion object {
        /**
         * Shared by the calls and the events: unknown keys are ignored, defaults are written and
         * null properties are left out.
         */
        val json: Json = Json {
            // Together with explicitNulls off, this makes FontSizes() encode as {"all":1.0}: the
            // default is written and the null tags are not.
            encodeDefaults = true
            // Lets answers from the page, such as SpeechNodesResponse, carry fields this code does
            // not model.
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
        }

        /**
         * For example, call("getScraps", "true") gives window.Bridge.getScraps(true), and
         * call("goNextPage") gives window.Bridge.goNextPage().
         */
        private fun call(name: String, vararg arguments: String): String =
            "window.Bridge.$name(${arguments.joinToString(",")})"

        /**
         * Encoding a String gives a double-quoted JSON string with escapes, so a"b becomes "a\"b",
         * which the script reads as a string literal.
         */
        private fun quote(value: String): String = json.encodeToString(value)
    }

    data class Load(
        val cfi: String?,
        val config: Config,
        val speechNodeFullBody: SpeechNodeFullBody?,
        val style: StyleBody?,
    ) : EPubBridgeFunction(PRIORITY_LOAD) {

        /**
         * The speech node travels under the name customHighlight; a null cfi, style or node is
         * left out.
         */
        @Serializable
        private data class Parameter(
            val config: Config,
            val cfi: String?,
            val style: StyleBody?,
            val customHighlight: SpeechNodeFullBody?,
        )

        /**
         * config, cfi, style and node go as one JSON object, the only argument of load.
         */
        override val bridgeFunction: String
            get() = call("load", json.encodeToString(Parameter(config, cfi, style, speechNodeFullBody)))

        /**
         * fontSize is written as "fontSizes".
         */
        @Serializable
        data class Config(
            @SerialName("fontSizes") val fontSize: FontSizes,
            val lineHeight: LineHeights,
            val nbooksUri: Boolean,
            val images: Images,
            val language: String,
            val showCover: Boolean,
        ) {
            // all defaults to 1.0; the per-tag sizes are written only when they are set.
            @Serializable
            data class FontSizes(
                val all: Float = 1.0f,
                val h1: Float? = null,
                val h2: Float? = null,
                val h3: Float? = null,
                val h4: Float? = null,
                val h5: Float? = null,
                val h6: Float? = null,
                val p: Float? = null,
            )

            // all is 180 unless set; null per-tag values are left out of the JSON.
            @Serializable
            data class LineHeights(
                val all: Int = 180,
                val h1: Int? = null,
                val h2: Int? = null,
                val h3: Int? = null,
                val h4: Int? = null,
                val h5: Int? = null,
                val h6: Int? = null,
                val p: Int? = null,
            )

            @Serializable
            data class Images(
                val bookmarkIcon: Icons?,
                val memoIcon: Icons?,
            ) {
                /**
                 * url is a data URL; the size is in dp.
                 */
                @Serializable
                data class Icons(
                    val url: String,
                    val size: Size,
                ) {
                    @Serializable
                    data class Size(
                        val width: Int,
                        val height: Int,
                    )
                }
            }
        }
    }

    /**
     * Priority 1 puts styling right after a load.
     */
    data class Style(val style: StyleBody, val cfi: String?) : EPubBridgeFunction(PRIORITY_STYLE) {
        override val bridgeFunction: String
            get() = if (cfi == null) {
                call("setStyle", json.encodeToString(style))
            } else {
                // With a cfi the call gets it as a second, quoted argument; without one only the
                // style is sent.
                call("setStyle", json.encodeToString(style), quote(cfi))
            }
    }

    /**
     * For example, a progress of 0.5f gives window.Bridge.setProgress(0.5).
     */
    data class MoveProgress(val progress: Float) : EPubBridgeFunction(PRIORITY_MOVE) {
        // Float.toString always uses '.', so the value is a valid JS number.
        override val bridgeFunction: String get() = call("setProgress", progress.toString())
    }

    data class MoveCfi(val cfi: String) : EPubBridgeFunction(PRIORITY_MOVE) {
        /**
         * The cfi is sent as a bare string literal, not wrapped in an object.
         */
        override val bridgeFunction: String get() = call("setCfi", quote(cfi))
    }

    /**
     * Page turns share priority 3 with speech highlights.
     */
    object MoveNext : EPubBridgeFunction(PRIORITY_PAGE) {
        override val bridgeFunction: String get() = call("goNextPage")
    }

    object MovePrevious : EPubBridgeFunction(PRIORITY_PAGE) {
        override val bridgeFunction: String get() = call("goPrevPage")
    }

    object PauseAudios : EPubBridgeFunction(PRIORITY_MEDIA) {
        override val bridgeFunction: String get() = call("pauseAllAudios")
    }

    object PauseVideos : EPubBridgeFunction(PRIORITY_MEDIA) {
        override val bridgeFunction: String get() = call("pauseAllVideos")
    }

    data class ScrapSet(val scraps: List<ScrapBody>) : EPubBridgeFunction(PRIORITY_SCRAP) {
        /**
         * The list is sent as a JSON array; an empty list gives [].
         */
        override val bridgeFunction: String get() = call("setScraps", json.encodeToString(scraps))
    }

    data class ScrapAdd(val scraps: List<ScrapBody>) : EPubBridgeFunction(PRIORITY_SCRAP) {
        override val bridgeFunction: String get() = call("addScraps", json.encodeToString(scraps))
    }

    data class ScrapRemove(val scraps: List<ScrapBody>) : EPubBridgeFunction(PRIORITY_SCRAP) {
        override val bridgeFunction: String get() = call("removeScraps", json.encodeToString(scraps))
    }

    /**
     * The scraps of the loaded chapter.
     */
    object ScrapGet : EPubBridgeFunction(PRIORITY_QUERY) {
        override val bridgeFunction: String get() = call("getScraps")
    }

    /**
     * The scraps of the whole book.
     */
    object ScrapGetAll : EPubBridgeFunction(PRIORITY_QUERY) {
        /**
         * "true" is passed unquoted, so the page receives a boolean.
         */
        override val bridgeFunction: String get() = call("getScraps", "true")
    }

    data class Search(val query: String) : EPubBridgeFunction(PRIORITY_QUERY) {
        @Serializable
        private data class Parameter(val query: String)

        /**
         * Unlike MoveCfi, the query is wrapped as {"query":...}.
         */
        override val bridgeFunction: String get() = call("search", json.encodeToString(Parameter(query)))
    }

    object SelectionClear : EPubBridgeFunction(PRIORITY_SELECTION) {
        override val bridgeFunction: String get() = call("clearSelection")
    }

    data class SelectionEnabled(val enabled: Boolean) : EPubBridgeFunction(PRIORITY_SELECTION) {
        /**
         * toString gives true or false, which the script reads as a boolean.
         */
        override val bridgeFunction: String get() = call("setSelectionEnabled", enabled.toString())
    }

    /**
     * Speech nodes from the given cfi, or from the current position when it is null.
     */
    data class TextSpeech(val cfi: String?) : EPubBridgeFunction(PRIORITY_QUERY) {
        /**
         * Both forms call getSpeechTextNodes; only the argument list differs.
         */
        override val bridgeFunction: String
            get() = if (cfi == null) call("getSpeechTextNodes") else call("getSpeechTextNodes", quote(cfi))
    }

    object TextViewport : EPubBridgeFunction(PRIORITY_QUERY) {
        override val bridgeFunction: String get() = call("getTextInViewport")
    }

    object TextWhole : EPubBridgeFunction(PRIORITY_QUERY) {
        override val bridgeFunction: String get() = call("getWholeText")
    }

    /**
     * The constructor order differs from Parameter's, but the JSON is keyed by the names type,
     * speechNodeInfo, startOffset and endOffset.
     */
    data class Highlight(
        val endOffset: Int,
        val speechNode: SpeechNodeFullBody,
        val startOffset: Int,
        val type: Type,
    ) : EPubBridgeFunction(PRIORITY_HIGHLIGHT) {
        @Serializable
        private data class Parameter(
            val type: Type,
            val speechNodeInfo: SpeechNodeFullBody,
            val startOffset: Int,
            val endOffset: Int,
        )

        override val bridgeFunction: String
            get() = call("setSpeechHighlight", json.encodeToString(Parameter(type, speechNode, startOffset, endOffset)))

        /**
         * Written as "tts" and "autoPrompter".
         */
        @Serializable
        enum class Type {
            @SerialName("tts")
            TTS,

            @SerialName("autoPrompter")
            PROMPT,
        }
    }

    /**
     * setSpeechHighlight without a node clears the highlight.
     */
    object SpeechHighlightClear : EPubBridgeFunction(PRIORITY_HIGHLIGHT) {
        override val bridgeFunction: String get() = call("setSpeechHighlight")
    }

    /**
     * No property has a default, so decoding a node that lacks any of these fields fails.
     */
    @Serializable
    data class SpeechNodeFullBody(
        val cfi: String,
        val chapterIndex: Int,
        val nodeIndex: Int,
        val nodeType: Int,
        val partIndex: Int,
        val spineIndex: Int,
        val text: String,
    )

    /**
     * Result of getSpeechTextNodes: the sentences and where reading starts among them.
     */
    @Serializable
    data class SpeechNodesResponse(
        val allSentences: List<SpeechNodeFullBody>,
        val currentIndex: Int = 0,
        val currentStartOffset: Int = 0,
    )

    /**
     * Same shape as the scraps the page reports ([EPubBridgeEvent.ScrapData]).
     */
    @Serializable
    data class ScrapBody(
        @SerialName("cfiInfo") val cfi: Cfi?,
        val nbooksUri: String?,
        val text: String?,
        val tocIndex: Int?,
        val type: Type,
    ) {
        @Serializable
        data class Cfi(
            val cfi: String,
            val type: String?,
        )

        /**
         * With no SerialName, the constants are written as BOOKMARK, HIGHLIGHT and MEMO.
         */
        @Serializable
        enum class Type { BOOKMARK, HIGHLIGHT, MEMO }
    }

    /**
     * Only fontFace has a default; every other property must be passed, and a null one is left out
     * of the JSON.
     */
    @Serializable
    data class StyleBody(
        val containerSize: ContainerSize?,
        @SerialName("contentPadding") val contentsPadding: Paddings?,
        val fontFace: FontFace? = null,
        val fontSize: Float?,
        val fontSizeScale: Float?,
        val layout: Layout?,
        val lineBreak: LineBreak?,
        val lineHeightScale: Float?,
        val pageLayout: PageLayout?,
        val pageTap: PageTap?,
        val pageTransition: PageTransition?,
        val theme: Theme?,
    ) {
        @Serializable
        data class ContainerSize(
            val width: Int,
            val height: Int,
        )

        @Serializable
        data class Paddings(
            val bottom: Int,
            val left: Int,
            val right: Int,
            val top: Int,
        )

        /**
         * src has a fixed default base, which encodeDefaults writes whenever no other is given.
         */
        @Serializable
        data class FontFace(
            val name: String,
            val src: String = "https://appassets.androidplatform.net/font/",
        )

        @Serializable
        enum class Layout {
            /**
             * Written as "page" or "scroll".
             */
            @SerialName("page")
            PAGE,

            @SerialName("scroll")
            SCROLL,
        }

        @Serializable
        enum class LineBreak {
            @SerialName("letter")
            LETTER,

            @SerialName("word")
            WORD,
        }

        @Serializable
        enum class PageLayout {
            @SerialName("single")
            SINGLE,

            @SerialName("spread")
            SPREAD,
        }

        /**
         * Written in lower case: "none", "slide" or "curl".
         */
        @Serializable
        enum class PageTransition {
            @SerialName("none")
            NONE,

            @SerialName("slide")
            SLIDE,

            @SerialName("curl")
            CURL,
        }

        /**
         * Tap areas as fractions (0..1) of the screen along the axis.
         */
        @Serializable
        data class PageTap(
            val axis: Axis,
            val prev: Range,
            val next: Range,
        ) {
            /**
             * Written as "horizontal" or "vertical".
             */
            @Serializable
            enum class Axis {
                @SerialName("horizontal")
                HORIZONTAL,

                @SerialName("vertical")
                VERTICAL,
            }

            /**
             * start and end bound one tap area along the axis; for example, prev from 0 to 0.3
             * covers the first 30 percent.
             */
            @Serializable
            data class Range(
                val start: Float,
                val end: Float,
            )
        }

        /**
         * Colours are CSS rgba strings.
         */
        @Serializable
        data class Theme(
            @SerialName("background") val backgroundColor: String,
            @SerialName("forceApply") val forceApplyColor: Boolean,
            @SerialName("foreground") val foregroundColor: String,
            @SerialName("highlight") val highlightColor: String,
            @SerialName("memoHighlight") val memoHighlightColor: String,
            @SerialName("prompterHighlight") val prompterHighlightColor: String,
            val prompterType: PrompterType,
            @SerialName("prompterUnderline") val prompterUnderlineColor: String,
            @SerialName("selectionHighlight") val selectionHighlightColor: String,
            @SerialName("ttsHighlight") val ttsHighlightColor: String,
        ) {
            /**
             * Written as "background" or "underline".
             */
            @Serializable
            enum class PrompterType {
                @SerialName("background")
                BACKGROUND,

                @SerialName("underline")
                UNDERLINE,
            }
        }
    }
}

/**
 * The lowest value, so a load goes before every other call.
 */
private const val PRIORITY_LOAD = 0
private const val PRIORITY_STYLE = 1
private const val PRIORITY_MOVE = 2
private const val PRIORITY_PAGE = 3
/**
 * Same value as PRIORITY_PAGE; the order between the two is not set here.
 */
private const val PRIORITY_HIGHLIGHT = 3
private const val PRIORITY_SELECTION = 4
/**
 * Equal to PRIORITY_SELECTION.
 */
private const val PRIORITY_SCRAP = 4
private const val PRIORITY_QUERY = 5
/**
 * The highest value, so media pauses go last and are evicted first.
 */
private const val PRIORITY_MEDIA = 6
