/*
 * Models the assets of a native ad response and converts each one between org.json objects and
 * Parcelable data classes. Label, Media, Image and Badge are the sealed NativeAsset cases. Their
 * companions take a parent link and resolve it through resolveLinkState, so an asset without its
 * own link inherits the one above it unless the asset is marked unclickable. The other nested
 * classes are extension and style parts, each built bottom-up by its own createFromJSONObject
 * call. Every parser returns null for a null object and turns any thrown exception into null, and
 * each toJSONObject writes its fields back under the ResponseKey names.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.ColorUtils
import com.naver.ads.util.NumberUtils
import com.naver.ads.util.json.JSONUnmarshallable
import com.naver.gfpsdk.internal.NonProgressEventTracker
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only Label, Media, Image and Badge extend NativeAsset. The other nested data classes are plain
 * Parcelable parts that hang off those four.
 */
sealed class NativeAsset {

    @Parcelize
    data class Label(
        val unclickable: Boolean,
        val link: NativeData.Link?,
        val text: String,
        val ext: LabelExt?
    ) : NativeAsset(), Parcelable {
        /**
         * As an Unmarshallable, the companion takes the enclosing link from the caller. The label
         * falls back to that link when its own link is missing.
         */
        companion object : Unmarshallable<Label> {
            @JvmStatic
            override fun createFromJSONObject(
                jsonObject: JSONObject?,
                parentLink: NativeData.Link?
            ): Label? {
                jsonObject ?: return null
                // runCatching turns any exception into a null label instead of failing the
                // surrounding parse. Nested parts that fail on their own come back as null fields,
                // and the label is still built.
                return runCatching {
                    val (unclickable, link) = resolveLinkState(jsonObject, parentLink)
                    // optString gives an empty string when the key is missing, so text is never
                    // null.
                    val text = jsonObject.optString(ResponseKey.TEXT)
                    val ext = LabelExt.createFromJSONObject(jsonObject.optJSONObject(ResponseKey.EXT))
                    Label(unclickable, link, text, ext)
                }.getOrNull()
            }
        }

        /**
         * org.json's put removes the key when the value is null, so a missing link or ext is left
         * out rather than written as null.
         */
        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.UNCLICKABLE, unclickable)
            put(ResponseKey.LINK, link?.toJson())
            put(ResponseKey.TEXT, text)
            put(ResponseKey.EXT, ext?.toJSONObject())
        }
    }

    @Parcelize
    data class LabelExt(val style: LabelStyle?) : Parcelable {
        companion object : JSONUnmarshallable<LabelExt> {
            override fun createFromJSONObject(jsonObject: JSONObject?): LabelExt? {
                jsonObject ?: return null
                return runCatching {
                    LabelExt(
                        LabelStyle.createFromJSONObject(jsonObject.optJSONObject(ResponseKey.STYLE))
                    )
                }.getOrNull()
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.STYLE, style?.toJSONObject())
        }
    }

    @Parcelize
    data class LabelStyle(
        val default: LabelStyleProperties?,
        val dark: LabelStyleProperties?
    ) : Parcelable {
        companion object : JSONUnmarshallable<LabelStyle> {
            override fun createFromJSONObject(jsonObject: JSONObject?): LabelStyle? {
                jsonObject ?: return null
                return runCatching {
                    LabelStyle(
                        LabelStyleProperties.createFromJSONObject(jsonObject.optJSONObject(ResponseKey.DEFAULT)),
                        LabelStyleProperties.createFromJSONObject(jsonObject.optJSONObject(ResponseKey.DARK))
                    )
                }.getOrNull()
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.DEFAULT, default?.toJSONObject())
            put(ResponseKey.DARK, dark?.toJSONObject())
        }
    }

    @Parcelize
    data class LabelStyleProperties(
        val isBold: Boolean,
        val defaultBgColor: Int?,
        val bgColor: Int?,
        val textColor: Int?,
        val borderColor: Int?,
        val labelSpans: List<LabelSpan>?
    ) : Parcelable {
        companion object : JSONUnmarshallable<LabelStyleProperties> {
            override fun createFromJSONObject(jsonObject: JSONObject?): LabelStyleProperties? {
                jsonObject ?: return null
                // A blank color string gives null before any parsing happens. optDouble yields NaN
                // for a missing alpha, so NaN keeps the parsed color unchanged. Any other alpha is
                // converted to float and applied with ColorUtils.setAlphaComponent.
                fun parseColorWithAlpha(colorResponse: String, alphaResponse: Double): Int? {
                    val color = colorResponse.takeIf(String::isNotBlank)
                        ?.let(ColorUtils::parseRGBAColor)
                        ?: return null
                    val alpha = alphaResponse.takeIf { !it.isNaN() }?.toFloat()
                    return if (alpha == null) color else ColorUtils.setAlphaComponent(color, alpha)
                }
                return runCatching {
                    // optInt returns 0 when the bold key is missing, and NumberUtils turns that
                    // int into the Boolean.
                    val isBold = NumberUtils.toTrueOrFalseBoolean(jsonObject.optInt(ResponseKey.BOLD))
                    val defaultBgColor = parseColorWithAlpha(
                        jsonObject.optString(ResponseKey.DEFAULT_BACKGROUND_COLOR),
                        jsonObject.optDouble(ResponseKey.DEFAULT_BACKGROUND_ALPHA)
                    )
                    val bgColor = parseColorWithAlpha(
                        jsonObject.optString(ResponseKey.BACKGROUND_COLOR),
                        jsonObject.optDouble(ResponseKey.BACKGROUND_COLOR_ALPHA)
                    )
                    // Unlike the other three colors, the text color has no alpha key, so it is
                    // only parsed.
                    val textColor = jsonObject.optString(ResponseKey.TEXT_COLOR)
                        .takeIf { it.isNotBlank() }
                        ?.let(ColorUtils::parseRGBAColor)
                    val borderColor = parseColorWithAlpha(
                        jsonObject.optString(ResponseKey.BORDER_COLOR),
                        jsonObject.optDouble(ResponseKey.BORDER_ALPHA)
                    )
                    // optJSONArray is null when spannable is missing. unmarshalList is called on
                    // that possibly null array, using the LabelSpan parser for each element.
                    val labelSpans = jsonObject.optJSONArray(ResponseKey.SPANNABLE).unmarshalList(LabelSpan.Companion::createFromJSONObject)
                    LabelStyleProperties(isBold, defaultBgColor, bgColor, textColor, borderColor, labelSpans)
                }.getOrNull()
            }
        }

        /**
         * No alpha keys are written back. Any alpha applied during parsing is already inside the
         * Int colors and comes out as the last byte of toHexColor.
         */
        fun toJSONObject(): JSONObject = JSONObject().apply {
            // Bold is written as 1 or 0, the same int form that is read when parsing.
            put(ResponseKey.BOLD, if (isBold) 1 else 0)
            put(ResponseKey.DEFAULT_BACKGROUND_COLOR, defaultBgColor?.toHexColor())
            put(ResponseKey.BACKGROUND_COLOR, bgColor?.toHexColor())
            put(ResponseKey.TEXT_COLOR, textColor?.toHexColor())
            put(ResponseKey.BORDER_COLOR, borderColor?.toHexColor())
            put(ResponseKey.SPANNABLE, JSONArray(labelSpans?.map(LabelSpan::toJSONObject)))
        }
    }

    @Parcelize
    data class LabelSpan(
        val startPos: Int,
        val endPos: Int,
        val isBold: Boolean,
        val textColor: Int?
    ) : Parcelable {
        companion object : JSONUnmarshallable<LabelSpan> {
            override fun createFromJSONObject(jsonObject: JSONObject?): LabelSpan? {
                jsonObject ?: return null

                return runCatching {
                    // The JSON start position is one-based. startPos 3 becomes 2 here, and a
                    // missing key (optInt gives 0) becomes -1. endPos is not shifted, so startPos
                    // 1 and endPos 3 become 0 and 3.
                    val startPos = jsonObject.optInt(ResponseKey.START_POS) - 1
                    val endPos = jsonObject.optInt(ResponseKey.END_POS)
                    val colorText = jsonObject.optString(ResponseKey.TEXT_COLOR).takeIf { it.isNotBlank() }
                    val textColor = colorText?.let(ColorUtils::parseRGBAColor)
                    val isBold = NumberUtils.toTrueOrFalseBoolean(jsonObject.optInt(ResponseKey.BOLD))
                    LabelSpan(
                        startPos = startPos,
                        endPos = endPos,
                        isBold = isBold,
                        textColor = textColor,
                    )
                }.getOrNull()
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            // Adding the 1 back means a parsed span writes out the same startPos it was read with.
            put(ResponseKey.START_POS, startPos + 1)
            put(ResponseKey.END_POS, endPos)
            put(ResponseKey.BOLD, if (isBold) 1 else 0)
            put(ResponseKey.TEXT_COLOR, textColor?.toHexColor())
        }
    }

    @Parcelize
    data class Media(
        val unclickable: Boolean,
        val link: NativeData.Link?,
        val type: MediaType,
        val src: String,
        val body: String,
        val tsrc: String,
        val width: Int,
        val height: Int,
        val ext: MediaExt?
    ) : NativeAsset(), Parcelable {
        companion object : Unmarshallable<Media> {
            @JvmStatic
            override fun createFromJSONObject(
                jsonObject: JSONObject?,
                parentLink: NativeData.Link?
            ): Media? {
                jsonObject ?: return null
                return runCatching {
                    val (unclickable, link) = resolveLinkState(jsonObject, parentLink)
                    // A missing type reads as 0, and MediaType.parse maps 0 or any other unmatched
                    // code to UNKNOWN.
                    val type = MediaType.parse(jsonObject.optInt(ResponseKey.TYPE))
                    val src = jsonObject.optString(ResponseKey.SRC)
                    val body = jsonObject.optString(ResponseKey.BODY)
                    val tsrc = jsonObject.optString(ResponseKey.TSRC)
                    // A missing w or h reads as 0.
                    val width = jsonObject.optInt(ResponseKey.WIDTH)
                    val height = jsonObject.optInt(ResponseKey.HEIGHT)
                    // MediaExt receives this media's resolved link and uses it as the parent link
                    // for its badges. That link is null when the media is unclickable.
                    val ext = MediaExt.createFromJSONObject(jsonObject.optJSONObject(ResponseKey.EXT), link)
                    Media(unclickable, link, type, src, body, tsrc, width, height, ext)
                }.getOrNull()
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.UNCLICKABLE, unclickable)
            put(ResponseKey.LINK, link?.toJson())
            // UNKNOWN writes -1, so an unrecognised type code from the response is not kept.
            put(ResponseKey.TYPE, type.code)
            put(ResponseKey.SRC, src)
            put(ResponseKey.BODY, body)
            put(ResponseKey.TSRC, tsrc)
            put(ResponseKey.WIDTH, width)
            put(ResponseKey.HEIGHT, height)
            put(ResponseKey.EXT, ext?.toJSONObject())
        }
    }

    @Parcelize
    data class MediaExt(
        val alt: String,
        val type: Int,
        val assets: Map<AssetKey, List<MediaExtAsset>>,
        val link: NativeData.Link?,
        val badges: Map<String, Badge>
    ) : Parcelable {
        companion object : Unmarshallable<MediaExt> {
            override fun createFromJSONObject(jsonObject: JSONObject?, link: NativeData.Link?): MediaExt? {
                jsonObject ?: return null
                return runCatching {
                    val alt = jsonObject.optString(ResponseKey.ALT)
                    val type = jsonObject.optInt(ResponseKey.RTYPE)
                    val assetsObject = jsonObject.optJSONObject(ResponseKey.ASSETS)
                    // One array is looked up per AssetKey under its lowercased name, so IMAGES is
                    // read from "images". Kinds whose list comes back empty are filtered out, so
                    // the map holds only the kinds present. A missing assets object gives an empty
                    // map.
                    val assets = assetsObject?.let {
                        AssetKey.values().map { assetKey ->
                            assetKey to assetsObject.optJSONArray(assetKey.name.lowercase(Locale.US)).unmarshalList(MediaExtAsset.Companion::createFromJSONObject)
                        }.filterNot { it.second.isEmpty() }
                            .toMap()
                    } ?: emptyMap()
                    // Each BadgeKey is read from its nameKey, "election" or "election2". Badges
                    // that are missing or fail to parse are dropped by mapNotNull. Each badge that
                    // is present is parsed with the media link as its parent.
                    val badges = jsonObject.optJSONObject(ResponseKey.BADGES)?.run {
                        BadgeKey.values().mapNotNull { badgeKey ->
                            val nameKey = badgeKey.nameKey
                            val value = Badge.createFromJSONObject(optJSONObject(nameKey), link)
                                ?: return@mapNotNull null
                            nameKey to value
                        }.toMap()
                    } ?: emptyMap()
                    MediaExt(alt, type, assets, link, badges)
                }.getOrNull()
            }
        }

        /**
         * The lowercased names are the keys inside the assets object, both when parsing and when
         * writing in toJSONObject.
         */
        enum class AssetKey {
            IMAGES, VASTS, TEXTS, PROPERTIES, TRACKINGS
        }

        /**
         * nameKey doubles as the map key in badges and as the JSON key in both directions.
         */
        enum class BadgeKey {
            ELECTION, ELECTION2;

            val nameKey: String get() = name.lowercase()
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.ALT, alt)
            put(ResponseKey.RTYPE, type)
            // Written under RASSETS, which holds the same string as the ASSETS key read in
            // createFromJSONObject, so both directions use one key.
            put(ResponseKey.RASSETS, JSONObject().apply {
                // Empty lists are filtered again here because the constructor can also be given
                // empty lists directly, not only through parsing.
                assets.filterValues { it.isNotEmpty() }.forEach {
                    put(it.key.name.lowercase(Locale.US), JSONArray(it.value.map(MediaExtAsset::toJSONObject)))
                }
            })
            put(ResponseKey.LINK, link?.toJson())
            put(ResponseKey.BADGES, JSONObject().apply {
                badges.forEach {
                    put(it.key, it.value.toJSONObject())
                }
            })
        }
    }

    @Parcelize
    data class MediaExtAsset(
        val key: String,
        val type: String,
        val value: String,
        val valueForDarkMode: String,
        val curl: String,
        val trackers: List<NonProgressEventTracker>
    ) : Parcelable {
        companion object : JSONUnmarshallable<MediaExtAsset> {
            override fun createFromJSONObject(jsonObject: JSONObject?): MediaExtAsset? {
                jsonObject ?: return null
                return runCatching {
                    val key = jsonObject.optString(ResponseKey.KEY)
                    val type = jsonObject.optString(ResponseKey.TYPE)
                    val value = jsonObject.optString(ResponseKey.VALUE)
                    // The dark-mode value comes from the "value-dark" key and, like the other
                    // strings, is empty when the key is missing.
                    val valueForDarkMode = jsonObject.optString(ResponseKey.VALUE_DARK)
                    val curl = jsonObject.optString(ResponseKey.CURL)
                    // toStringList is called on a possibly null array. Null entries are dropped,
                    // and each remaining URI becomes a NonProgressEventTracker with false as its
                    // second argument.
                    val trackers = jsonObject.optJSONArray(ResponseKey.TRACKERS).toStringList().filterNotNull()
                        .map { uri -> NonProgressEventTracker(uri, false) }
                    MediaExtAsset(key, type, value, valueForDarkMode, curl, trackers)
                }.getOrNull()
            }

            @JvmStatic
            fun MediaExtAsset.toLink(): NativeData.Link? {
                return if (curl.isBlank() && trackers.isEmpty()) {
                    null
                } else {
                    NativeData.Link(
                        curl = curl,
                        furl = "",
                        trackers = trackers
                    )
                }
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.KEY, key)
            put(ResponseKey.TYPE, type)
            put(ResponseKey.VALUE, value)
            put(ResponseKey.VALUE_DARK, valueForDarkMode)
            put(ResponseKey.CURL, curl)
            // Only each tracker's uri is written. Parsing rebuilds every tracker with false, so
            // the written form holds no flag.
            put(ResponseKey.TRACKERS, JSONArray(trackers.map { it.uri }))
        }
    }

    @Parcelize
    data class Image(
        val unclickable: Boolean,
        val link: NativeData.Link?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: ImageExt?
    ) : NativeAsset(), Parcelable {
        companion object : Unmarshallable<Image> {
            @JvmStatic
            override fun createFromJSONObject(
                jsonObject: JSONObject?,
                parentLink: NativeData.Link?
            ): Image? {
                jsonObject ?: return null
                return runCatching {
                    // Uses the same link rule as the other assets: unclickable clears the link,
                    // and an absent link falls back to parentLink.
                    val (unclickable, link) = resolveLinkState(jsonObject, parentLink)
                    val src = jsonObject.optString(ResponseKey.SRC)
                    val width = jsonObject.optInt(ResponseKey.WIDTH)
                    val height = jsonObject.optInt(ResponseKey.HEIGHT)
                    // ImageExt takes no link, unlike MediaExt, and parsing it only reads alt.
                    val ext = ImageExt.createFromJSONObject(jsonObject.optJSONObject(ResponseKey.EXT))
                    Image(unclickable, link, src, width, height, ext)
                }.getOrNull()
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.UNCLICKABLE, unclickable)
            put(ResponseKey.LINK, link?.toJson())
            put(ResponseKey.SRC, src)
            put(ResponseKey.WIDTH, width)
            put(ResponseKey.HEIGHT, height)
            put(ResponseKey.EXT, ext?.toJSONObject())
        }
    }

    @Parcelize
    data class ImageExt(val alt: String) : Parcelable {
        companion object : JSONUnmarshallable<ImageExt> {
            override fun createFromJSONObject(jsonObject: JSONObject?): ImageExt? {
                jsonObject ?: return null
                return runCatching {
                    ImageExt(jsonObject.optString(ResponseKey.ALT))
                }.getOrNull()
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.ALT, alt)
        }
    }

    @Parcelize
    data class Badge(
        val unclickable: Boolean,
        val link: NativeData.Link?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: BadgeExt?
    ) : NativeAsset(), Parcelable {
        companion object : Unmarshallable<Badge> {
            @JvmStatic
            override fun createFromJSONObject(
                jsonObject: JSONObject?,
                parentLink: NativeData.Link?
            ): Badge? {
                jsonObject ?: return null
                return runCatching {
                    // A Badge parsed from MediaExt gets the media link as parentLink here, so it
                    // inherits that link unless it is unclickable or has its own link.
                    val (unclickable, link) = resolveLinkState(jsonObject, parentLink)
                    val src = jsonObject.optString(ResponseKey.SRC)
                    val width = jsonObject.optInt(ResponseKey.WIDTH)
                    val height = jsonObject.optInt(ResponseKey.HEIGHT)
                    val ext = BadgeExt.createFromJSONObject(jsonObject.optJSONObject(ResponseKey.EXT))
                    Badge(unclickable, link, src, width, height, ext)
                }.getOrNull()
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.UNCLICKABLE, unclickable)
            put(ResponseKey.LINK, link?.toJson())
            put(ResponseKey.SRC, src)
            put(ResponseKey.WIDTH, width)
            put(ResponseKey.HEIGHT, height)
            put(ResponseKey.EXT, ext?.toJSONObject())
        }
    }

    @Parcelize
    data class BadgeExt(val alt: String?, val style: Style?) : Parcelable {
        companion object : JSONUnmarshallable<BadgeExt> {
            override fun createFromJSONObject(jsonObject: JSONObject?): BadgeExt? {
                jsonObject ?: return null
                return runCatching {
                    BadgeExt(
                        jsonObject.optString(ResponseKey.ALT),
                        Style.createFromJSONObject(jsonObject.optJSONObject(ResponseKey.STYLE))
                    )
                }.getOrNull()
            }
        }

        fun toJSONObject(): JSONObject = JSONObject().apply {
            put(ResponseKey.ALT, alt)
            put(ResponseKey.STYLE, style?.toJSONObject())
        }
    }

    /**
     * Holds the key names shared by every parse and write path. ASSETS and RASSETS hold the same
     * string, and width and height use the short keys "w" and "h".
     */
    protected object ResponseKey {
        const val ALT = "alt"
        const val ASSETS = "rassets"
        const val BACKGROUND_COLOR = "bgColor"
        const val BACKGROUND_COLOR_ALPHA = "bgColorAlpha"
        const val BADGES = "badges"
        const val BODY = "body"
        const val HEIGHT = "h"
        const val LINK = "link"
        const val RASSETS = "rassets"
        const val RTYPE = "rtype"
        const val SRC = "src"
        const val STYLE = "style"
        const val TEXT = "text"
        const val TSRC = "tsrc"
        const val TYPE = "type"
        const val DEFAULT = "default"
        const val DARK = "dark"
        const val BOLD = "bold"
        const val DEFAULT_BACKGROUND_COLOR = "defaultBgColor"
        const val DEFAULT_BACKGROUND_ALPHA = "defaultBgAlpha"
        const val BORDER_COLOR = "borderColor"
        const val BORDER_ALPHA = "borderAlpha"
        const val SPANNABLE = "spannable"
        const val START_POS = "startPos"
        const val END_POS = "endPos"
        const val TEXT_COLOR = "textColor"
        const val UNCLICKABLE = "unclickable"
        const val VALUE_DARK = "value-dark"
        const val CURL = "curl"
        const val VALUE = "value"
        const val TRACKERS = "trackers"
        const val WIDTH = "w"
        const val EXT = "ext"
        const val KEY = "key"
    }

    enum class MediaType(val code: Int) {
        IMAGE(1), VIDEO(2), UNKNOWN(-1);

        companion object {
            @JvmStatic
            fun parse(code: Int?): MediaType = values().firstOrNull { code != null && it.code == code } ?: UNKNOWN
        }
    }

    companion object {
        /**
         * An unclickable asset gets no link, even if its JSON or its parent has one. Otherwise the
         * asset's own link object wins, and parentLink is used when that object is absent or
         * NativeData.Link returns null for it. For example, unclickable false, no link key and
         * parent P gives false to P. Any exception gives false to null.
         */
        private fun resolveLinkState(jsonObject: JSONObject, parentLink: NativeData.Link?): Pair<Boolean, NativeData.Link?> = runCatching {
            val unclickable = jsonObject.optBoolean(ResponseKey.UNCLICKABLE)
            val link = if (unclickable) {
                null
            } else {
                val linkJSONObject = jsonObject.optJSONObject(ResponseKey.LINK)
                NativeData.Link.createFromJSONObject(linkJSONObject) ?: parentLink
            }

            unclickable to link
        }.getOrDefault(false to null)

        // Moves the leading alpha byte to the end (AARRGGBB -> RRGGBBAA).
        fun Int.toHexColor(): String {
            // If rotateLeft throws, the value falls back to 0 and prints "#00000000". For example,
            // 0x80FF0000 rotates to 0xFF000080 and prints "#FF000080". %08X pads to eight digits,
            // so a rotated value of 0xFF prints "#000000FF".
            return String.format("#%08X", runCatching { rotateLeft(8) }.getOrDefault(0))
        }
    }
}
