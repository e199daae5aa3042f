package com.naver.gfpsdk

import android.net.Uri
import java.io.Serializable

/**
 * Represents the parameters for ad requests.
 *
 * Instances are created with [Builder].
 */
class AdParam private constructor(private val builder: Builder) : Serializable {
    /**
     * Retrieves the configured Ad Unit ID.
     *
     * @return the configured Ad Unit ID, or null if not set
     */
    val adUnitId: String? = builder.adUnitId

    /**
     * Retrieves the configured custom parameter key-value pairs.
     *
     * @return the configured custom parameter key-value pairs,
     * or an empty map if no custom parameters are set
     */
    val customParam: Map<String, String> = builder.customParam
    /**
     * Holds the builder's own set, not a copy, as do the other collection properties taken from
     * the builder, so entries added to the builder after build() also appear here.
     */
    private val currentPageUrl: String? = builder.currentPageUrl
    private val refererPageUrl: String? = builder.refererPage
    private val keywords: Set<String> = builder.keywords
    private val prebidParam: Map<String, String> = builder.prebidParam

    /**
     * The ad duplication keys of this request, initially empty.
     */
    val adDuplicationKeys: MutableSet<String> = mutableSetOf()

    /**
     * The advertiser domains of this request, initially empty.
     */
    val advertiserDomains: MutableSet<String> = mutableSetOf()
    /**
     * This is the only value that apsParamString reads. When it is null, the string is "".
     */
    private var apsParam: GfpApsAdParam? = builder.apsParam
    private val contentInfo: GfpContentInfo? = builder.contentInfo
    /**
     * Retrieves the video session ID.
     *
     * @return the configured video session ID, or null if not set
     */
    val vsi: String? = builder.vsi

    /**
     * Retrieves the video ad request ID.
     *
     * @return the configured video ad request ID, or null if not set
     */
    val vri: String? = builder.vri

    /**
     * Retrieves the video content length (CL).
     *
     * @return the configured video content length (CL), or null if not set
     */
    val vcl: Long? = builder.vcl

    /**
     * Retrieves the video stream duration (SD).
     *
     * @return the configured video stream duration (SD), or null if not set
     */
    val vsd: Long? = builder.vsd

    /**
     * Retrieves the video request reason (RR).
     *
     * @return the configured video request reason (RR), or null if not set
     */
    val vrr: Int? = builder.vrr

    /**
     * Retrieves the sequence number.
     *
     * @return the configured sequence number, or null if not set
     */
    val sequence: Int? = builder.sequence
    /**
     * Holds the builder's own map, like customParam, so later builder puts show through.
     */
    private val rewardCustomParam: Map<String, String> = builder.rewardCustomParam

    /**
     * Retrieves the configured user token.
     *
     * @return the configured user token, or null if not set
     */
    val userToken: String? = builder.userToken

    /**
     * Retrieves the UIM parameter.
     *
     * @return the configured UIM string, or null if not set
     */
    val uim: String? = builder.uim

    interface Callback

    /**
     * Converts this [AdParam] instance to a [Builder] object.
     *
     * @return the [Builder] instance for creating an [AdParam] object.
     */
    fun toBuilder(): Builder = Builder().apply {
        // The bulk put and add calls filter again, so the new builder gets every entry that passed
        // the builder's rules the first time. It gets its own collections, so changing it leaves
        // this instance as it was.
        putCustomParams(this@AdParam.customParam)
        addKeywords(this@AdParam.keywords)
        putPrebidParams(this@AdParam.prebidParam)
        putRewardCustomParams(this@AdParam.rewardCustomParam)
        this@AdParam.adUnitId?.let { setAdUnitId(it) }
        this@AdParam.contentInfo?.let { setContentInfo(it) }
        this@AdParam.currentPageUrl?.let { setCurrentPageUrl(it) }
        refererPageUrl?.let { setRefererPage(it) }
        this@AdParam.vsi?.let { setVsi(it) }
        this@AdParam.vri?.let { setVri(it) }
        this@AdParam.vcl?.let { setVcl(it) }
        this@AdParam.vsd?.let { setVsd(it) }
        this@AdParam.vrr?.let { setVrr(it) }
        this@AdParam.sequence?.let { setSequence(it) }
        // adDuplicationKeys and advertiserDomains are never copied, so an AdParam built from this
        // builder starts with both sets empty.
        this@AdParam.apsParam?.let { setApsParam(it) }
        this@AdParam.userToken?.let { setUserToken(it) }
        this@AdParam.uim?.let { setUim(it) }
    }

    /**
     * Each scalar setter replaces the earlier value. The put and add methods add to the earlier
     * entries, and a repeated map key overwrites its value.
     */
    class Builder : Serializable {
        /**
         * Retrieves the configured Ad Unit ID.
         *
         * @return the configured Ad Unit ID, or null if not set
         */
        var adUnitId: String? = null
            /**
             * Fields are changed only through the chaining setters below. Callers can read them
             * but never assign them directly.
             */
            private set

        /**
         * Retrieves the configured custom parameter key-value pairs.
         *
         * @return the configured custom parameter key-value pairs,
         * or an empty map if no custom parameters are set
         */
        val customParam = mutableMapOf<String, String>()

        /**
         * Retrieves the configured current page URL.
         *
         * @return the configured current page URL, or null if not set
         */
        var currentPageUrl: String? = null
            private set

        /**
         * Retrieves the configured referer page URL.
         *
         * @return the configured referer page URL, or null if not set
         */
        var refererPage: String? = null
            private set

        /**
         * Retrieves the configured keywords.
         *
         * @return the configured keywords
         */
        val keywords = mutableSetOf<String>()

        val prebidParam = mutableMapOf<String, String>()

        /**
         * Retrieves the configured APS ad parameters.
         *
         * @return the configured APS ad parameters, or null if not set
         */
        var apsParam: GfpApsAdParam? = null
            private set

        /**
         * Retrieves the configured content info.
         *
         * @return the configured content info, or null if not set
         */
        var contentInfo: GfpContentInfo? = null
            private set

        /**
         * Retrieves the video session ID.
         *
         * @return the configured video session ID, or null if not set
         */
        var vsi: String? = null
            private set

        /**
         * Retrieves the video ad request ID.
         *
         * @return the configured video ad request ID, or null if not set
         */
        var vri: String? = null
            private set

        /**
         * Retrieves the video content length (CL).
         *
         * @return the configured video content length (CL), or null if not set
         */
        var vcl: Long? = null
            private set

        /**
         * Retrieves the video stream duration (SD).
         *
         * @return the configured video stream duration (SD), or null if not set
         */
        var vsd: Long? = null
            private set

        /**
         * Retrieves the video request reason (RR).
         *
         * @return the configured video request reason (RR), or null if not set
         */
        var vrr: Int? = null
            private set

        /**
         * Retrieves the sequence number.
         *
         * @return the configured sequence number, or null if not set
         */
        var sequence: Int? = null
            private set

        /**
         * Retrieves the configured reward custom parameter key-value pairs.
         *
         * @return the configured reward custom parameter key-value pairs,
         * or an empty map if no reward custom parameters are set
         */
        val rewardCustomParam = mutableMapOf<String, String>()

        /**
         * Retrieves the configured user token.
         *
         * @return the configured user token, or null if not set
         */
        var userToken: String? = null
            private set

        /**
         * Retrieves the UIM parameter.
         *
         * @return the configured UIM string, or null if not set
         */
        var uim: String? = null
            private set

        /**
         * Sets a content info.
         *
         * @param contentInfo a content info
         * @return this builder instance
         */
        fun setContentInfo(contentInfo: GfpContentInfo): Builder = apply {
            this.contentInfo = contentInfo
        }

        /**
         * Sets APS ad parameters.
         *
         * @param gfpApsAdParam an APS ad parameters object
         * @return this builder instance
         */
        fun setApsParam(gfpApsAdParam: GfpApsAdParam): Builder = apply {
            this.apsParam = gfpApsAdParam
        }

        /**
         * Sets a video session ID (VSI).
         *
         * @param vsi a video session ID
         * @return this builder instance
         */
        fun setVsi(vsi: String): Builder = apply {
            this.vsi = vsi
        }

        /**
         * Sets a video ad request ID (VRI).
         *
         * @param vri a video ad request ID
         * @return this builder instance
         */
        fun setVri(vri: String): Builder = apply {
            this.vri = vri
        }

        /**
         * Sets a video content length (CL).
         *
         * @param vcl a video content length (CL)
         * @return this builder instance
         */
        fun setVcl(vcl: Long): Builder = apply {
            this.vcl = vcl
        }

        /**
         * Sets a video stream duration (SD).
         *
         * @param vsd a video stream duration (SD)
         * @return this builder instance
         */
        fun setVsd(vsd: Long): Builder = apply {
            this.vsd = vsd
        }

        /**
         * Sets a video ad request reason (RR).
         *
         * @param vrr a video ad request reason (RR)
         * @return this builder instance
         */
        fun setVrr(vrr: Int): Builder = apply {
            this.vrr = vrr
        }

        /**
         * Sets a sequence number.
         *
         * @param sequence a sequence number
         * @return this builder instance
         */
        fun setSequence(sequence: Int): Builder = apply {
            this.sequence = sequence
        }

        /**
         * Sets a user token.
         *
         * @param userToken a user token
         * @return this builder instance
         */
        fun setUserToken(userToken: String): Builder = apply {
            this.userToken = userToken
        }

        /**
         * Sets a UIM parameter.
         *
         * @param uim a UIM parameter
         * @return this builder instance
         */
        fun setUim(uim: String): Builder = apply {
            this.uim = uim
        }

        /**
         * Sets an ad unit ID.
         *
         * @param adUnitId an ad unit ID
         * @return this builder instance
         */
        fun setAdUnitId(adUnitId: String): Builder = apply {
            this.adUnitId = adUnitId
        }

        /**
         * Entries with a null value are skipped. The rest go through putCustomParam, so blank keys
         * or values are dropped too.
         */
        fun putCustomParams(customParam: Map<String, String?>): Builder = apply {
            customParam.forEach { (k, v) ->
                if (k != null && v != null) this.putCustomParam(k, v)
            }
        }

        /**
         * Sets a current page URL.
         *
         * @param currentPageUrl a current page URL
         * @return this builder instance
         */
        fun setCurrentPageUrl(currentPageUrl: String): Builder = apply {
            this.currentPageUrl = currentPageUrl
        }

        /**
         * The value is stored as refererPage and read by AdParam as refererPageUrl.
         */
        fun setRefererPage(refererPage: String): Builder = apply {
            this.refererPage = refererPage
        }

        /**
         * Null and blank keywords are skipped. The target is a set, so duplicates are stored once.
         */
        fun addKeywords(keywords: Set<String?>): Builder = apply {
            keywords.forEach { if (it != null) this.addKeyword(it) }
        }

        /**
         * Adds key-value pairs for a custom parameter.
         *
         * Blank keys or values are ignored.
         *
         * @param key key of a custom parameter
         * @param value value of a custom parameter
         * @return this builder instance
         */
        fun putCustomParam(key: String, value: String): Builder = apply {
            // Both key and value must contain a non-whitespace character. Otherwise the call
            // leaves the map unchanged, including any earlier value under that key.
            if (key.isNotBlank() && value.isNotBlank()) {
                customParam[key] = value
            }
        }

        /**
         * Adds a keyword.
         *
         * Blank keywords are ignored.
         *
         * @param keyword a keyword to add
         * @return this builder instance
         */
        fun addKeyword(keyword: String): Builder = apply {
            // A blank keyword leaves the set unchanged.
            if (keyword.isNotBlank()) {
                keywords.add(keyword)
            }
        }

        /**
         * Entries with a null value are skipped. The rest go through putPrebidParam and its blank
         * check.
         */
        fun putPrebidParams(prebidParam: Map<String, String?>): Builder = apply {
            prebidParam.forEach { (k, v) ->
                if (k != null && v != null) this.putPrebidParam(k, v)
            }
        }

        /**
         * Follows the same rule as putCustomParam: the entry is stored only when both key and
         * value are non-blank, and a repeated key overwrites.
         */
        fun putPrebidParam(key: String, value: String): Builder = apply {
            if (key.isNotBlank() && value.isNotBlank()) {
                prebidParam[key] = value
            }
        }

        /**
         * Entries with a null value are skipped. The rest go through putRewardCustomParam.
         */
        fun putRewardCustomParams(rewardCustomParam: Map<String, String?>): Builder = apply {
            rewardCustomParam.forEach { (k, v) ->
                if (k != null && v != null) this.putRewardCustomParam(k, v)
            }
        }

        /**
         * Adds key-value pairs for a reward custom parameter.
         *
         * Blank keys or values are ignored.
         *
         * @param key key of a reward custom parameter
         * @param value value of a reward custom parameter
         * @return this builder instance
         */
        fun putRewardCustomParam(key: String, value: String): Builder = apply {
            if (key.isNotBlank() && value.isNotBlank()) {
                rewardCustomParam[key] = value
            }
        }

        /**
         * Builds an instance of AdParam with the provided parameters.
         *
         * @return a new instance of AdParam encapsulating the provided ad request parameters
         */
        fun build(): AdParam = AdParam(this)
    }

    /**
     * The APS ad parameters as a string, or an empty string if not set.
     */
    val apsParamString: String
        get() = apsParam?.toQueryString() ?: ""

    // Appends each non-blank domain after the first with '|'
    val advertiserDomainsJoined: String
        get() = advertiserDomains
            .reduceOrNull { acc, item ->
                if (item.isNotBlank()) "$acc|$item" else acc
            } ?: ""

    // Appends each non-blank key after the first with '|'
    val adDuplicationKeysJoined: String
        get() = adDuplicationKeys
            .reduceOrNull { acc, item ->
                if (item.isNotBlank()) "$acc|$item" else acc
            } ?: ""

    /**
     * This is "" when no current page URL is set. Otherwise it is the URL passed through
     * Uri.encode, so "/" and "?" become percent escapes.
     */
    val encodedCurrentPageUrl get() = currentPageUrl?.let { Uri.encode(it) } ?: ""

    // Comma-separated "key:value" pairs of the non-blank, URI-encoded prebid parameters
    val prebidParamString: String get() =
        prebidParam.map { (k, v) ->
            if (k.isNotBlank() && v.isNotBlank()) "${Uri.encode(k)}:${Uri.encode(v)}" else null
        }.fold("") { acc, cur ->
            if (cur != null && acc.isBlank()) cur
            else if (cur != null) "$acc,$cur" else acc
        }

    /**
     * This is "" when no referer page is set. It uses the same encoding as encodedCurrentPageUrl.
     */
    val encodedRefererPageUrl get() = refererPageUrl?.let { Uri.encode(it) } ?: ""

    /**
     * Uses the same encoding as encodeCustomParam. It is "" when no reward custom parameters are
     * set.
     */
    val rewardCustomParamString: String get() = encodeCustomParam(rewardCustomParam)

    /**
     * This is "" when no content info is set.
     */
    val contentId: String get() = contentInfo?.toEncodedString() ?: ""

    companion object {
        private val simpleClassName: String = AdParam::class.java.simpleName
        /**
         * Keys that toParamMap keeps whether or not they hold a value. prebidParam is not listed,
         * so an empty prebid map is left out.
         */
        private val allowedKeys = setOf(
            "adUnitId",
            "customParam",
            "currentPageUrl",
            "refererPageUrl",
            "keywords",
            "rewardCustomParam",
            "userToken"
        )

        /**
         * Empty collections, maps and strings count as no value. Any other non-null object counts
         * as a value, so a vcl of 0 is kept.
         */
        private fun hasValue(value: Any?): Boolean {
            return when (value) {
                is Collection<*> -> value.isNotEmpty()
                is Map<*, *> -> value.isNotEmpty()
                is CharSequence -> value.isNotEmpty()
                else -> value != null
            }
        }

        /**
         * Encodes the non-blank entries as comma-separated, URI-encoded "key:value" pairs.
         */
        fun encodeCustomParam(customParam: Map<String, String?>): String {
            // Drops entries whose key is blank or whose value is null or blank.
            val map = customParam
                .filter { (key, value) ->
                    key.isNotBlank() && !value.isNullOrBlank()
                }
            // Each pair is "key:value" with both parts passed through Uri.encode, and a comma
            // follows every pair. For example, {"k":"v","a b":"c"} gives "k:v,a%20b:c".
            return map
                .map { entry ->
                    "${Uri.encode(entry.key)}:${Uri.encode(entry.value)}"
                }
                .fold(StringBuffer()) { acc, cur ->
                    acc.append(cur).append(",")
                }
                .run {
                    // Removes the trailing comma. An empty map leaves the buffer empty, and the
                    // result is "". Any pair adds at least four characters, so the buffer is never
                    // exactly one long.
                    if (length > 1) deleteCharAt(length - 1).toString()
                    else toString()
                }
        }
    }

    /**
     * Builds a map of parameters for this ad request.
     *
     * @return a [Map] of parameters for this ad request
     */
    fun toParamMap(): Map<String, Any?> {
        // This is a map, not a Builder. mapOf keeps insertion order and filter preserves it, so
        // the result lists keys in the order written here.
        val builder = mapOf(
            "adUnitId" to adUnitId,
            "customParam" to customParam,
            "currentPageUrl" to currentPageUrl,
            "refererPageUrl" to refererPageUrl,
            "keywords" to keywords,
            "prebidParam" to prebidParam,
            "adDuplicationKeys" to adDuplicationKeys,
            "advertiserDomains" to advertiserDomains,
            "apsParam" to apsParam,
            "contentInfo" to contentInfo?.toMap(),
            "vsi" to vsi,
            "vri" to vri,
            "vcl" to vcl,
            "vsd" to vsd,
            "vrr" to vrr,
            "sequence" to sequence,
            "rewardCustomParam" to rewardCustomParam,
            "userToken" to userToken,
            "uim" to uim
        )
        // Keys in allowedKeys are always present, even as null or as an empty collection. Any
        // other key is kept only if hasValue accepts it. For example, an unset vcl is left out,
        // but an unset adUnitId stays in the map with a null value.
        return builder.filter { (key, value) ->
            allowedKeys.contains(key) || hasValue(value)
        }
    }
}
