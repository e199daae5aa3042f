/*
 * Turns a native ad JSON object into a Parcelable set of assets and can turn it back into JSON.
 * Parsing reads "link" first and passes the resulting Link to every asset parser. The two-argument
 * overload uses a caller-supplied Link when the object yields none. Each nested type (Link,
 * AiInfo, Api, Extension) pairs a toJson with a companion parser that returns null for null input
 * or for any exception thrown while building it. descKeys links both directions: desc2 and desc3
 * are read from the top level into extraText and written back to the top level.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import com.naver.gfpsdk.internal.NonProgressEventTracker
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

@Parcelize
data class NativeData(
    val link: Link?,
    val title: NativeAsset.Label?,
    val media: NativeAsset.Media?,
    val desc: NativeAsset.Label?,
    val icon: NativeAsset.Image?,
    val sponsor: NativeAsset.Label?,
    val cta: NativeAsset.Label?,
    val notice: NativeAsset.Label?,
    val extraText: Map<String, NativeAsset.Label?>,
    val extraImage: Map<String, NativeAsset.Image?>,
    val ext: Extension?,
) : Parcelable {

    /**
     * Assets are put even when null; org.json's put with a null value removes the key, so absent
     * assets leave no key in the output.
     */
    fun toJson() = JSONObject().apply {
        put("link", link?.toJson())
        put("title", title?.toJSONObject())
        put("media", media?.toJSONObject())
        put("desc", desc?.toJSONObject())
        put("icon", icon?.toJSONObject())
        put("sponsor", sponsor?.toJSONObject())
        put("cta", cta?.toJSONObject())
        put("notice", notice?.toJSONObject())
        // Mirrors parseExtraTexts, which reads desc keys from the top level. For example,
        // extraText {"desc2": A, "promo": B} writes "desc2" at the top level and {"promo": B}
        // under "extraText".
        descKeys.forEach {
            val val1 = extraText[it]
            put(it, val1?.toJSONObject())
        }
        put("extraText", JSONObject().apply {
            // Desc keys are filtered out here so they appear only once, at the top level.
            extraText.filterKeys { !descKeys.contains(it) }.forEach {
                put(it.key, it.value?.toJSONObject())
            }
        })
        put("extraImage", JSONObject().apply {
            extraImage.forEach {
                put(it.key, it.value?.toJSONObject())
            }
        })
        put("ext", ext?.toJson())
    }

    @Parcelize
    data class Link(
        val curl: String,
        val furl: String,
        val trackers: List<NonProgressEventTracker>,
    ) : Parcelable {

        fun toJson() = JSONObject().apply {
            put("curl", curl)
            put("furl", furl)
            // Only each tracker's uri is written, so the boolean passed to NonProgressEventTracker
            // during parsing is not kept in the JSON.
            put("trackers", JSONArray(trackers.map { it.uri }))
        }

        companion object : JSONUnmarshallable<Link> {
            /**
             * optString returns "" for a missing key, so curl and furl are never null. Any
             * exception thrown while building the trackers list is caught by runCatching and makes
             * the whole Link null.
             */
            override fun createFromJSONObject(jsonObject: JSONObject?): Link? = if (jsonObject == null) null else runCatching {
                Link(
                    curl = jsonObject.optString("curl"),
                    furl = jsonObject.optString("furl"),
                    trackers = jsonObject.optJSONArray("trackers").toStringList().filterNotNull().map { tracker -> NonProgressEventTracker(tracker, false) }.toList()
                )
            }.getOrNull()
        }
    }

    @Parcelize
    data class AiInfo(
        private val genText: Boolean,
        private val genMedia: Boolean,
        val curl: String,
    ) : Parcelable {
        /**
         * optBoolean defaults to false, so an "ai" object that has neither flag parses as not
         * generated.
         */
        val isGenerated: Boolean
            get() = genText || genMedia

        fun toJson() = JSONObject().apply {
            put("genText", genText)
            put("genMedia", genMedia)
            put("curl", curl)
        }

        companion object : JSONUnmarshallable<AiInfo> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): AiInfo? = if (jsonObject == null) null else runCatching {
                AiInfo(
                    genText = jsonObject.optBoolean("genText"),
                    genMedia = jsonObject.optBoolean("genMedia"),
                    curl = jsonObject.optString("curl"),
                )
            }.getOrNull()
        }
    }

    @Parcelize
    data class Api(
        val shopping: String?
    ) : Parcelable {

        fun toJson() = JSONObject().apply {
            // The key is written only when shopping is non-null. Parsing uses optString, which
            // gives "" for a missing key, so a parsed Api writes "shopping": "" back out.
            shopping?.let {
                put("shopping", it)
            }
        }

        companion object : JSONUnmarshallable<Api> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Api? = if (jsonObject == null) null else runCatching {
                Api(shopping = jsonObject.optString("shopping"))
            }.getOrNull()
        }
    }

    @Parcelize
    data class Extension(
        val style: Style?,
        val ai: AiInfo?,
        val api: Api?
    ) : Parcelable {

        /**
         * Each part is written only when present, so an Extension with all three parts null
         * serializes to an empty object.
         */
        fun toJson() = JSONObject().apply {
            style?.let {
                put("style", it.toJSONObject())
            }
            ai?.let {
                put("ai", it.toJson())
            }
            api?.let {
                put("api", it.toJson())
            }
        }

        companion object : JSONUnmarshallable<Extension> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Extension? = if (jsonObject == null) null else runCatching {
                Extension(
                    style = Style.createFromJSONObject(jsonObject.optJSONObject("style")),
                    ai = AiInfo.createFromJSONObject(jsonObject.optJSONObject("ai")),
                    api = Api.createFromJSONObject(jsonObject.optJSONObject("api")),
                )
            }.getOrNull()
        }
    }

    companion object : JSONUnmarshallable<NativeData> {
        /**
         * Description slots that are stored in extraText but live at the top level of the JSON;
         * toJson and parseExtraTexts both depend on this list.
         */
        private val descKeys = arrayOf("desc2", "desc3")

        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): NativeData? = if (jsonObject == null) null else runCatching {
            // The link is parsed before the assets because each asset parser is given it; it may
            // be null.
            val link = Link.createFromJSONObject(jsonObject.optJSONObject("link"))
            NativeData(
                link = link,
                title = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("title"), link),
                media = NativeAsset.Media.createFromJSONObject(jsonObject.optJSONObject("media"), link),
                desc = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("desc"), link),
                icon = NativeAsset.Image.createFromJSONObject(jsonObject.optJSONObject("icon"), link),
                sponsor = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("sponsor"), link),
                cta = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("cta"), link),
                notice = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("notice"), link),
                extraText = parseExtraTexts(jsonObject, link),
                extraImage = parseExtraImages(jsonObject, link),
                ext = Extension.createFromJSONObject(jsonObject.optJSONObject("ext")),
            )
        }.getOrNull()

        @JvmStatic
        fun createFromJSONObject(jsonObject: JSONObject?, link: Link?): NativeData? = if (jsonObject == null) null else runCatching {
            val linkObject = Link.createFromJSONObject(jsonObject.optJSONObject("link"))
            // 'Link' 오브젝트가 정상적으로 파싱되지 않을 경우 전달받은 'Link' 오브젝트를 사용합니다.
            val linkResult = linkObject ?: link
            NativeData(
                link = linkResult,
                title = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("title"), linkResult),
                media = NativeAsset.Media.createFromJSONObject(jsonObject.optJSONObject("media"), linkResult),
                desc = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("desc"), linkResult),
                icon = NativeAsset.Image.createFromJSONObject(jsonObject.optJSONObject("icon"), linkResult),
                sponsor = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("sponsor"), linkResult),
                cta = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("cta"), linkResult),
                notice = NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject("notice"), linkResult),
                extraText = parseExtraTexts(jsonObject, linkResult),
                extraImage = parseExtraImages(jsonObject, linkResult),
                ext = Extension.createFromJSONObject(jsonObject.optJSONObject("ext")),
            )
        }.getOrNull()

        /**
         * Reads desc2 and desc3 from the top level first, then each entry of "extraText". A later
         * put replaces an earlier one, so extraText {"desc2": X} wins over a top-level "desc2".
         * Entries whose parser returns null are skipped, so stored values are never null. If an
         * exception occurs partway, runCatching keeps the entries already added. toMap returns a
         * read-only copy.
         */
        private fun parseExtraTexts(jsonObject: JSONObject?, link: Link?) =
            mutableMapOf<String, NativeAsset.Label?>().apply {
                if (jsonObject != null) {
                    runCatching {
                        descKeys.forEach {
                            NativeAsset.Label.createFromJSONObject(jsonObject.optJSONObject(it), link)?.let { value ->
                                put(it, value)
                            }
                        }
                        jsonObject.optJSONObject("extraText")?.let { extraText ->
                            extraText.keys().forEach {
                                NativeAsset.Label.createFromJSONObject(extraText.optJSONObject(it), link)?.let { value ->
                                    put(it, value)
                                }
                            }
                        }
                    }
                }
            }.toMap()

        /**
         * Same approach for images: each entry of "extraImage" is parsed with the shared link,
         * null results are skipped, and an exception keeps the entries added before it.
         */
        private fun parseExtraImages(jsonObject: JSONObject?, link: Link?) =
            mutableMapOf<String, NativeAsset.Image?>().apply {
                if (jsonObject != null) {
                    runCatching {
                        jsonObject.optJSONObject("extraImage")?.let { extraImage ->
                            extraImage.keys().forEach {
                                NativeAsset.Image.createFromJSONObject(extraImage.optJSONObject(it), link)?.let { value ->
                                    put(it, value)
                                }
                            }
                        }
                    }
                }
            }.toMap()
    }
}
