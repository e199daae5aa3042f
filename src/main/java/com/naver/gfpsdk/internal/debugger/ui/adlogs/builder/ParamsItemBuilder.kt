/*
 * Turns the recorded ad call events and the current SDK and user properties into the titled
 * sections of the ad log parameter tab. buildSections runs each section builder in a fixed order.
 * It parses the valid-response events once and passes the resulting AdResponseInfo list to the
 * adapter-load, video-load and reward-callback builders. The ad-param, custom-param and
 * request-timeout builders read the ON_LOAD event JSON themselves, and the AP-params builder reads
 * the first waterfall request URI. A builder that can return null leaves its section out of the
 * list, and the other builders always add one.
 */
package com.naver.gfpsdk.internal.debugger.ui.adlogs.builder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.core.net.toUri
import com.naver.ads.persistence.NasConsentFlags
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.debugger.toSchemaBool
import com.naver.gfpsdk.internal.debugger.data.AdCallEvent
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.Item
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.SectionItem
import com.naver.gfpsdk.internal.debugger.utils.DebuggerFormatUtils
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.properties.SdkProperties
import com.naver.gfpsdk.properties.UserProperties
import java.net.URLDecoder
import java.util.Locale
import org.json.JSONObject

/**
 * Builds the sections of the ad log parameter tab from [AdCallEvent] data.
 */
internal class ParamsItemBuilder(
    private val events: List<AdCallEvent>,
    private val sdkProperties: SdkProperties,
    private val userProperties: UserProperties,
    private val getString: (Int) -> String
) {

    fun buildSections(): List<Item.Section> {
        // Parsed once here because three of the builders below share the same per-ad timeout list;
        // each builder that needs ON_LOAD or waterfall data parses the events again itself.
        val adResponseInfos = parseAdResponses(events)

        // The order of the calls is the order of sections on screen. The request timeout, video
        // load, HTTP, test mode, SDK, user and privacy sections are always added. The other six
        // are added only when their builder finds data.
        return buildList<Item.Section> {
            buildAdParamSection(events)?.let { add(it) }
            buildCustomParamsSection(events)?.let { add(it) }
            add(buildRequestTimeoutSection(sdkProperties, events))
            buildAdapterLoadTimeoutSection(adResponseInfos)?.let { add(it) }
            add(buildVideoLoadTimeoutSection(adResponseInfos))
            buildRewardCallbackSection(adResponseInfos)?.let { add(it) }
            add(buildHttpTimeoutSection())
            add(buildTestModeSection(sdkProperties))
            add(buildSdkSettingsSection(sdkProperties))
            add(buildUserSettingsSection(userProperties))
            buildCustomDataSettingsSection(userProperties)?.let { add(it) }
            add(buildPrivacySection(userProperties))
            buildApParamsSection(events)?.let { add(it) }
        }
    }

    // region Ad Format Row Definition

    private data class AdFormatRow(
        val key: String,
        val displayName: String,
        val matchingMediatorTypes: List<String>,
        val fallbackTimeout: (SdkProperties) -> Long
    )

    /**
     * One parsed ON_LOAD event: mediatorTypes and adFormats are matched against an AdFormatRow by
     * matchesFormat, and isCustomTimeout picks the source label shown next to the timeout.
     */
    private data class TimeoutInfo(
        val mediatorTypes: List<String>,
        val adFormats: List<String>,
        val requestTimeoutMillis: Long,
        val isCustomTimeout: Boolean
    )

    /**
     * Builds the value cell of one request-timeout row. It uses the timeout of the first
     * TimeoutInfo that matches the row, in event order, and falls back to the SdkProperties value
     * with the global source label when none matches.
     */
    private fun formatTimeoutValue(
        timeoutInfoList: List<TimeoutInfo>,
        adFormat: AdFormatRow,
        fallbackMillis: Long,
        isActive: Boolean
    ): CharSequence {
        /**
         * Only the first match counts, so when several ON_LOAD events match one row, later
         * timeouts for that row are not shown.
         */
        val info = timeoutInfoList.firstOrNull { matchesFormat(it, adFormat) }

        val requestTimeoutSecondsText: String
        val sourceText: String

        if (info != null) {
            requestTimeoutSecondsText = formatSeconds(info.requestTimeoutMillis)
            sourceText = if (info.isCustomTimeout) {
                getString(R.string.gfp__ad__debugger_timeout_source_custom)
            } else {
                getString(R.string.gfp__ad__debugger_timeout_source_global)
            }
        } else {
            requestTimeoutSecondsText = formatSeconds(fallbackMillis)
            sourceText = getString(R.string.gfp__ad__debugger_timeout_source_global)
        }

        val displayText = DebuggerFormatUtils.buildTitleSubtitle(
            primary = requestTimeoutSecondsText,
            subtitle = sourceText
        )

        /**
         * Inactive rows return the plain title/subtitle text, and only rows backed by a logged
         * event get the bold styling below.
         */
        if (!isActive) {
            return displayText
        }

        /**
         * The bold span covers characters 0 until the length of the seconds text. It lands on the
         * number only while buildTitleSubtitle places the primary text first.
         */
        val spannedText = SpannableStringBuilder(displayText)
        spannedText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            requestTimeoutSecondsText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedText
    }

    /**
     * JSONObject.NULL is filtered out here, so an explicit JSON null yields "" and not the text
     * "null". Nested objects and arrays come back as their JSON text.
     */
    private fun optStringOrEmpty(json: JSONObject, key: String): String {
        return json.opt(key)?.takeIf { it != JSONObject.NULL }?.toString().orEmpty()
    }

    private fun formatMillis(millis: Long): String {
        return "$millis ms"
    }

    /**
     * Integer division truncates: 1500 ms gives "1 secs" and 999 ms gives "0 secs".
     */
    private fun formatSeconds(millis: Long): String {
        return "${millis / 1000} secs"
    }

    /**
     * adFormats, when present, decide the match on their own, and mediatorTypes are consulted only
     * when adFormats is empty.
     */
    private fun matchesFormat(
        timeoutInfo: TimeoutInfo,
        adFormat: AdFormatRow
    ): Boolean {
        // The UNIFIED row also claims the NATIVE and NATIVE_SIMPLE formats. For example, adFormats
        // ["NATIVE"] makes the Unified row active even though no displayed row has the key NATIVE.
        return if (timeoutInfo.adFormats.isNotEmpty()) {
            timeoutInfo.adFormats.any { format ->
                format == adFormat.key || (adFormat.key == "UNIFIED" && format in listOf("NATIVE", "NATIVE_SIMPLE"))
            }
        } else {
            // Fallback path: with adFormats empty and mediatorTypes ["UNIFIED"], the Unified row
            // matches, and so would the NATIVE and NATIVE_SIMPLE rows, which share that mediator
            // type.
            timeoutInfo.mediatorTypes.any { it in adFormat.matchingMediatorTypes }
        }
    }

    /**
     * Reads a test flag by reflection, so any provider options object with a public no-argument
     * isTestMode method works without a shared interface. A missing method, a thrown exception or
     * a non-Boolean result gives null, and the caller then skips that provider.
     */
    private fun readTestModeOption(options: Any): Boolean? {
        val isTestModeMethodName = "isTestMode"
        return try {
            val method = options.javaClass.getMethod(isTestModeMethodName)
            method.invoke(options) as? Boolean
        } catch (e: Exception) {
            null
        }
    }

    /**
     * One ad entry from a server response. A videoLoadTimeoutMillis of 0 means the response had
     * none. s2sCallbackTimeoutMillis is null when the ad has no rewarded S2S callback block or its
     * timeout is not positive.
     */
    private data class AdResponseInfo(
        val providerName: String,
        val adapterLoadTimeoutMillis: Long,
        val videoLoadTimeoutMillis: Long,
        val s2sCallbackTimeoutMillis: Long?
    )

    // endregion

    // region Parse Helpers

    private fun parseTimeoutInfos(events: List<AdCallEvent>): List<TimeoutInfo> {
        /**
         * Keeps ON_LOAD events only, and each one yields at most one TimeoutInfo. Events with
         * unparsable JSON, no mediatorTypes array, or a missing or non-positive
         * requestTimeoutMillis are dropped.
         */
        return events
            .filter { it.type == AdCallEventType.ON_LOAD }
            .mapNotNull { event ->
                try {
                    val json = JSONObject(event.json)
                    val mediatorTypesJson = json.optJSONArray("mediatorTypes")
                    // The -1 default makes a missing key fail the positive check below.
                    val requestTimeoutMillis = json.optLong(
                        "requestTimeoutMillis",
                        -1L
                    )
                    val isCustomTimeout = json.optBoolean(
                        "isCustomTimeout",
                        false
                    )
                    val adFormatsJson =
                        json.optJSONArray("adFormats")

                    // A missing adFormats array becomes an empty list, which makes matchesFormat
                    // fall back to mediatorTypes.
                    val adFormats = if (adFormatsJson != null) {
                        (0 until adFormatsJson.length()).map { index ->
                            adFormatsJson.getString(index)
                        }
                    } else {
                        emptyList()
                    }

                    if (mediatorTypesJson != null && requestTimeoutMillis > 0) {
                        val mediatorTypes =
                            (0 until mediatorTypesJson.length()).map { index ->
                                mediatorTypesJson.getString(index)
                            }
                        TimeoutInfo(
                            mediatorTypes,
                            adFormats,
                            requestTimeoutMillis,
                            isCustomTimeout
                        )
                    } else {
                        return@mapNotNull null
                    }
                } catch (e: Exception) {
                    null
                }
            }
    }

    /**
     * Each RECEIVED_VALID_RESPONSE event can yield several entries, one per ad that carries a
     * positive adInfo timeout. Results from all events are concatenated in event order.
     */
    private fun parseAdResponses(
        events: List<AdCallEvent>
    ): List<AdResponseInfo> {
        return events
            .filter {
                it.type == AdCallEventType.RECEIVED_VALID_RESPONSE
            }
            .flatMap { event ->
                try {
                    // The event JSON is a wrapper whose responseJson field holds the server
                    // response as a string, so it is parsed a second time below.
                    val wrapperJson = JSONObject(event.json)
                    val responseJsonString =
                        wrapperJson.optString("responseJson")
                    // A blank or missing responseJson contributes nothing for this event.
                    if (responseJsonString.isBlank()) emptyList()
                    else {
                        val rootJson =
                            JSONObject(responseJsonString)
                        val adsArray =
                            rootJson.optJSONArray("ads") ?: return@flatMap emptyList<AdResponseInfo>()

                        (0 until adsArray.length()).mapNotNull { i ->
                            val adJson =
                                adsArray.optJSONObject(i) ?: return@mapNotNull null
                            val adInfoJson =
                                adJson.optJSONObject(
                                    "adInfo"
                                ) ?: return@mapNotNull null
                            // optLong returns 0 for a missing key, so ads without a timeout fail
                            // the check below and are left out entirely, along with their video
                            // and S2S values.
                            val adapterLoadTimeoutMillis =
                                adInfoJson.optLong(
                                    "timeout"
                                )
                            if (adapterLoadTimeoutMillis <= 0L) return@mapNotNull null

                            // When the s2sCallback object exists but has no callTimeoutMillis, the
                            // value is 1000. When rewardedInfo or s2sCallback is absent, it stays
                            // null.
                            AdResponseInfo(
                                providerName = adJson.optString(
                                    "adProviderName"
                                ).ifBlank { "Unknown" },
                                adapterLoadTimeoutMillis =
                                    adapterLoadTimeoutMillis,
                                videoLoadTimeoutMillis =
                                    adInfoJson.optLong(
                                        "videoLoadTimeout"
                                    ),
                                s2sCallbackTimeoutMillis =
                                    adInfoJson.optJSONObject(
                                        "rewardedInfo"
                                    )?.optJSONObject(
                                        "s2sCallback"
                                    )?.let { s2s ->
                                        s2s.optLong(
                                            "callTimeoutMillis",
                                            1000L
                                        ).takeIf { it > 0L }
                                    }
                            )
                        }
                    }
                } catch (e: Exception) {
                    // An exception anywhere in this event discards every ad from it, including ads
                    // already mapped before the failure.
                    emptyList<AdResponseInfo>()
                }
            }
    }

    /**
     * Returns one "key: value" line per key, in the JSONObject's key iteration order. For example,
     * {"a":1,"b":"x"} gives "a: 1" and "b: x" on separate lines. Null or empty input gives "N/A".
     */
    private fun formatJsonMap(jsonObject: JSONObject?): String {
        if (jsonObject == null || jsonObject.length() == 0) return "N/A"

        return jsonObject.keys().asSequence().joinToString(separator = "\n") { key ->
            val value = jsonObject.optString(key, "")
            "$key: $value"
        }
    }

    /**
     * Maps an options object's ProviderType to the label used in the test mode section. Types not
     * listed fall back to the enum constant's name.
     */
    private fun providerDisplayName(providerType: ProviderType): String {
        return when (providerType) {
            ProviderType.DFP -> "Google"
            ProviderType.FAN -> "Meta Audience Network"
            ProviderType.UNITY -> "Unity Ads"
            ProviderType.APPLOVIN -> "AppLovin"
            ProviderType.VUNGLE -> "Vungle"
            ProviderType.DT -> "Digital Turbine"
            ProviderType.IS -> "ironSource"
            ProviderType.INMOBI -> "InMobi"
            ProviderType.CHARTBOOST -> "Chartboost"
            ProviderType.BIDMACHINE -> "BidMachine"
            ProviderType.PANGLE -> "Pangle"
            ProviderType.LAN -> "LAN"
            ProviderType.APS -> "Amazon"
            else -> providerType.name
        }
    }

    // endregion

    // region Build Functions

    private fun buildApParamsSection(events: List<AdCallEvent>): Item.Section? {
        // Only the first WATERFALL_REQUEST event is used. The section is omitted when that event
        // is missing, its JSON fails to parse, or its uri is blank.
        val waterfallRequestEvent =
            events.firstOrNull { it.type == AdCallEventType.WATERFALL_REQUEST } ?: return null

        val uriString = try {
            val json = JSONObject(waterfallRequestEvent.json)
            json.optString("uri").ifBlank { null }
        } catch (e: Exception) {
            null
        } ?: return null

        val uri = uriString.toUri()
        // The aap query parameter holds a semicolon-separated list of provider entries, and a
        // missing or blank value leaves the section out.
        val encodedAp = uri.getQueryParameter("aap") ?: return null
        if (encodedAp.isBlank()) return null

        // If decoding throws, the parameter is used as returned by the Uri.
        val decodedAp = try {
            URLDecoder.decode(encodedAp, "UTF-8")
        } catch (e: Exception) {
            encodedAp
        }

        // Each segment loses an optional gfp_ap: prefix and is split at its first comma. For
        // example, "gfp_ap:fb,xyz;bm,1,2" gives Meta Audience Network → "xyz" and BidMachine →
        // "1,2". Segments without a comma, or with a blank side, are dropped.
        val items = decodedAp.split(";").mapNotNull { segment ->
            val cleaned = segment.removePrefix("gfp_ap:")
            val commaIndex = cleaned.indexOf(',')
            if (commaIndex < 0) return@mapNotNull null

            val providerType = cleaned.substring(0, commaIndex)
            val providerData = cleaned.substring(commaIndex + 1)
            if (providerType.isNotBlank() && providerData.isNotBlank()) {
                // Provider codes not in PROVIDER_DISPLAY_NAMES are shown as the raw code.
                SectionItem.TextFoldable(PROVIDER_DISPLAY_NAMES[providerType] ?: providerType, providerData, showCopyButton = false)
            } else {
                null
            }
        }

        // When every segment was dropped, the section is left out, not shown empty.
        if (items.isEmpty()) return null

        return Item.Section(
            title = getString(R.string.gfp__ad__debugger_ad_log_tab_ap_params),
            items = items
        )
    }

    /**
     * Reads adParam from the first ON_LOAD event and lists its known fields in a fixed order. Each
     * field appears only when it holds a non-empty value. Any other keys are appended afterwards.
     */
    private fun buildAdParamSection(events: List<AdCallEvent>): Item.Section? {
        val event =
            events.firstOrNull { it.type == AdCallEventType.ON_LOAD } ?: return null

        val adParam = try {
            val json = JSONObject(event.json)
            json.optJSONObject("adParam")
        } catch (e: Exception) {
            null
        } ?: return null

        val items = mutableListOf<SectionItem>()

        optStringOrEmpty(adParam, "adUnitId").takeIf { it.isNotEmpty() }
            ?.let { items += SectionItem.KeyValue("adUnitId", it, showCopyButton = true) }

        // apsParam may be any JSON value, so it is stringified and compared to the text "null"
        // instead of going through optStringOrEmpty.
        adParam.opt("apsParam")?.takeIf { it.toString() != "null" && it.toString().isNotBlank() }
            ?.let { items += SectionItem.KeyValue("apsParam", it.toString(), showCopyButton = true) }

        optStringOrEmpty(adParam, "currentPageUrl")
            .takeIf { it.isNotEmpty() }
            ?.let { items += SectionItem.KeyValue("currentPageUrl", it, showCopyButton = true) }

        optStringOrEmpty(adParam, "refererPageUrl")
            .takeIf { it.isNotEmpty() }
            ?.let { items += SectionItem.KeyValue("refererPageUrl", it, showCopyButton = true) }

        val keywords = adParam.optJSONArray("keywords")
        // An empty keywords array adds no row. Otherwise elements are joined with ", ", so
        // ["a","b"] becomes "a, b".
        if (keywords != null && keywords.length() > 0) {
            val keywordsStr = (0 until keywords.length()).joinToString(", ") { index ->
                keywords.getString(index)
            }
            items += SectionItem.KeyValue("keywords", keywordsStr, showCopyButton = true)
        }

        // contentInfo becomes one multi-line value holding only the sub-fields that are present.
        // For an object with only sourceId "42", the value is "sourceId: 42".
        adParam.optJSONObject("contentInfo")?.let { contentInfo ->
            val lines = listOfNotNull(
                optStringOrEmpty(contentInfo, "sourceType").ifEmpty { null }?.let { "sourceType: $it" },
                optStringOrEmpty(contentInfo, "sourceSubType").ifEmpty { null }?.let { "sourceSubType: $it" },
                optStringOrEmpty(contentInfo, "sourceId").ifEmpty { null }?.let { "sourceId: $it" }
            )
            if (lines.isNotEmpty()) {
                items += SectionItem.KeyValue("contentInfo", lines.joinToString("\n"), showCopyButton = true)
            }
        }

        adParam.optJSONObject("prebidParam")
            ?.takeIf { it.length() > 0 }
            ?.let { items += SectionItem.KeyValue("prebidParam", formatJsonMap(it), showCopyButton = true) }

        adParam.optJSONObject("rewardCustomParam")
            ?.takeIf { it.length() > 0 }
            ?.let { items += SectionItem.KeyValue("rewardCustomParam", formatJsonMap(it), showCopyButton = true) }

        optStringOrEmpty(adParam, "userToken")
            .takeIf { it.isNotEmpty() }
            ?.let { items += SectionItem.KeyValue("userToken", it, showCopyButton = true) }

        optStringOrEmpty(adParam, "uim")
            .takeIf { it.isNotEmpty() }
            ?.let { items += SectionItem.KeyValue("uim", it, showCopyButton = true) }

        // Keys not in KNOWN_AD_PARAM_KEYS are appended in JSON key order with the default
        // copy-button setting. customParam is excluded because it has its own section.
        // adDuplicationKeys and advertiserDomains are in the known set but have no row above, so
        // they never appear here.
        adParam.keys().asSequence().minus(KNOWN_AD_PARAM_KEYS).forEach { key ->
            val value = adParam.opt(key)?.takeIf { it != JSONObject.NULL }?.toString()
            if (!value.isNullOrBlank() && value != "null") {
                items += SectionItem.KeyValue(key, value)
            }
        }

        // Returns null so buildSections leaves the section out when adParam had nothing
        // displayable.
        if (items.isEmpty()) return null

        return Item.Section(
            title = getString(R.string.gfp__ad__debugger_ad_log_tab_ad_params),
            items = items
        )
    }

    /**
     * Reads the first ON_LOAD event independently of buildAdParamSection and lists
     * adParam.customParam as one row per key. The section is omitted when the object is missing or
     * empty, or the JSON fails to parse.
     */
    private fun buildCustomParamsSection(events: List<AdCallEvent>): Item.Section? {
        val event =
            events.firstOrNull { it.type == AdCallEventType.ON_LOAD } ?: return null

        val customParams = try {
            val json = JSONObject(event.json)
            json.optJSONObject("adParam")?.optJSONObject("customParam")
        } catch (e: Exception) {
            null
        }

        if (customParams == null || customParams.length() == 0) return null

        // optString stringifies non-string values, so numbers and nested objects show as their
        // text form.
        val items = customParams.keys().asSequence().map { key ->
            SectionItem.KeyValue(key, customParams.optString(key, ""), showCopyButton = true)
        }.toList()

        return Item.Section(title = getString(R.string.gfp__ad__debugger_ad_log_tab_custom_params), items = items)
    }

    /**
     * One row per ad entry, in parse order, labelled with the provider name. Two ads from the same
     * provider therefore give two rows with the same key. Values are in milliseconds, unlike the
     * seconds used by the request timeout rows.
     */
    private fun buildAdapterLoadTimeoutSection(
        adResponseInfoList: List<AdResponseInfo>
    ): Item.Section? {
        if (adResponseInfoList.isEmpty()) return null

        val serverResponseSource = getString(R.string.gfp__ad__debugger_timeout_source_server_response)
        val items = adResponseInfoList.map { info ->
            SectionItem.KeyValue(
                key = info.providerName,
                value = DebuggerFormatUtils.buildTitleSubtitle(
                    primary = formatMillis(info.adapterLoadTimeoutMillis),
                    subtitle = serverResponseSource
                )
            )
        }

        val sectionTitle = getString(R.string.gfp__ad__debugger_ad_log_tab_adapter_load_timeout)

        return Item.Section(title = sectionTitle, items = items)
    }

    /**
     * Always yields the five DISPLAY_AD_FORMAT_ROWS rows. A row is active when any ON_LOAD
     * TimeoutInfo matches it. Active rows show the logged timeout in bold and the cached color,
     * while the others show the SdkProperties fallback in the surface color.
     */
    private fun buildRequestTimeoutSection(sdkProperties: SdkProperties, events: List<AdCallEvent>): Item.Section {
        val timeoutInfos = parseTimeoutInfos(events)

        val items = DISPLAY_AD_FORMAT_ROWS.map { adFormat ->
            val isActive = timeoutInfos.any { matchesFormat(it, adFormat) }
            SectionItem.KeyValue(
                key = adFormat.displayName,
                value = formatTimeoutValue(timeoutInfos, adFormat, adFormat.fallbackTimeout(sdkProperties), isActive),
                valueColorRes = if (isActive) R.color.gfp__ad__debugger_color_cached else R.color.gfp__ad__debugger_color_on_surface
            )
        }

        val sectionTitle = getString(R.string.gfp__ad__debugger_ad_log_tab_ad_request_timeout)

        return Item.Section(title = sectionTitle, items = items)
    }

    /**
     * The Default row is always present with 8000 ms, shown as "8 secs" by formatSeconds. A second
     * row is added only when some ad entry carries a positive videoLoadTimeout.
     */
    private fun buildVideoLoadTimeoutSection(
        adResponseInfoList: List<AdResponseInfo>
    ): Item.Section {
        val videoDefaultSource = getString(R.string.gfp__ad__debugger_timeout_source_video_default)
        val serverResponseSource = getString(R.string.gfp__ad__debugger_timeout_source_server_response)

        val items = mutableListOf<SectionItem>(
            SectionItem.KeyValue(
                key = "Default",
                value = DebuggerFormatUtils.buildTitleSubtitle(
                    primary = formatSeconds(8000L),
                    subtitle = videoDefaultSource
                )
            )
        )

        // Only the first ad with a positive value is shown, even if later ads carry different
        // video timeouts.
        adResponseInfoList
            .firstOrNull { it.videoLoadTimeoutMillis > 0L }
            ?.let { info ->
                items += SectionItem.KeyValue(
                    key = "Server Override",
                    value = DebuggerFormatUtils.buildTitleSubtitle(
                        primary = formatMillis(info.videoLoadTimeoutMillis),
                        subtitle = serverResponseSource
                    )
                )
            }

        val sectionTitle = getString(R.string.gfp__ad__debugger_ad_log_tab_video_load_timeout)

        return Item.Section(title = sectionTitle, items = items)
    }

    /**
     * Shows the first non-null S2S callback timeout among all ad entries, and the section is left
     * out when no ad has one.
     */
    private fun buildRewardCallbackSection(
        adResponseInfoList: List<AdResponseInfo>
    ): Item.Section? {
        val s2sTimeout = adResponseInfoList.firstNotNullOfOrNull { it.s2sCallbackTimeoutMillis }
            ?: return null

        val items = listOf(
            SectionItem.KeyValue(
                key = "S2S Callback",
                value = DebuggerFormatUtils.buildTitleSubtitle(
                    primary = formatMillis(s2sTimeout),
                    subtitle = "Default: 1000ms"
                )
            )
        )

        val sectionTitle = getString(R.string.gfp__ad__debugger_ad_log_tab_reward_callback_timeout)

        return Item.Section(title = sectionTitle, items = items)
    }

    /**
     * Both values are constants here, not read from any configuration, and each displays as "10
     * secs".
     */
    private fun buildHttpTimeoutSection(): Item.Section {
        val connectTimeout = 10000L
        val readTimeout = 10000L

        val items = listOf(
            SectionItem.KeyValue("Connect Timeout", formatSeconds(connectTimeout)),
            SectionItem.KeyValue("Read Timeout", formatSeconds(readTimeout))
        )

        return Item.Section(title = getString(R.string.gfp__ad__debugger_ad_log_tab_http_timeout), items = items)
    }

    /**
     * The GFP row is true whenever testProperties holds any entry. One row follows for each
     * provider options object whose isTestMode can be read by reflection. Providers without that
     * method are skipped silently.
     */
    private fun buildTestModeSection(sdkProperties: SdkProperties): Item.Section {
        val items = mutableListOf<SectionItem>(
            SectionItem.KeyValue(
                key = "GFP",
                value = (InternalGfpSdk.testProperties.count != 0).toSchemaBool()
            )
        )

        sdkProperties.allProviderOptions
            .mapNotNull { providerOption ->
                val isTestMode = readTestModeOption(providerOption)
                    ?: return@mapNotNull null

                SectionItem.KeyValue(
                    key = providerDisplayName(providerOption.providerType),
                    value = isTestMode.toSchemaBool()
                )
            }
            .forEach(items::add)

        return Item.Section(title = getString(R.string.gfp__ad__debugger_ad_log_tab_test_mode_settings), items = items)
    }

    /**
     * The theme key gets its first character uppercased with Locale.ROOT, so "dark" shows as
     * "Dark" whatever the device locale. The buffer duration is printed with its own toString.
     */
    private fun buildSdkSettingsSection(sdkProperties: SdkProperties): Item.Section {
        val items = listOf(
            SectionItem.KeyValue(
                key = "Mute Audio",
                value = sdkProperties.isMuted.toSchemaBool()
            ),
            SectionItem.KeyValue(
                key = "Theme",
                value = sdkProperties.theme.resolvedTheme.key.replaceFirstChar { first ->
                    first.uppercase(Locale.ROOT)
                }
            ),
            SectionItem.KeyValue(
                key = "Video Buffer Duration",
                value = sdkProperties.bufferDurationsMs.toString()
            )
        )

        return Item.Section(title = getString(R.string.gfp__ad__debugger_ad_log_tab_sdk_settings), items = items)
    }

    /**
     * Each null property shows as "N/A". The gender row shows the gender's code, not its name.
     */
    private fun buildUserSettingsSection(userProperties: UserProperties): Item.Section {
        val items = listOf(
            SectionItem.KeyValue("yob", userProperties.age?.toString() ?: "N/A"),
            SectionItem.KeyValue("gender", userProperties.gender?.code ?: "N/A"),
            SectionItem.KeyValue("country", userProperties.country ?: "N/A"),
            SectionItem.KeyValue("language", userProperties.language ?: "N/A")
        )

        return Item.Section(title = getString(R.string.gfp__ad__debugger_ad_log_tab_user_settings), items = items)
    }

    /**
     * All custom attributes share one Text item, joined as key:value pairs with a bare comma. For
     * example, {a=1, b=2} becomes "a:1,b:2". The section is left out when there are none.
     */
    private fun buildCustomDataSettingsSection(userProperties: UserProperties): Item.Section? {
        val customAttributes = userProperties.customAttributes
        if (customAttributes.isEmpty()) return null

        val text = customAttributes.entries.joinToString(",") { (key, value) -> "$key:$value" }

        return Item.Section(
            title = getString(R.string.gfp__ad__debugger_ad_log_tab_custom_data_settings),
            items = listOf(SectionItem.Text(text))
        )
    }

    /**
     * Consent values come from NasConsentFlags, not from userProperties. Each missing or blank
     * string shows as "N/A".
     */
    private fun buildPrivacySection(userProperties: UserProperties): Item.Section {
        // Only 1 and 0 map to a boolean, and any other value, including an unset flag, shows
        // "N/A".
        val gdprApplies = when (NasConsentFlags.getTcfGdprApply()) {
            1 -> true.toSchemaBool()
            0 -> false.toSchemaBool()
            else -> "N/A"
        }
        val tcfTcString = NasConsentFlags.getTcfTcString()
            ?.takeIf { it.isNotBlank() }
            ?: "N/A"
        val usPrivacyString = NasConsentFlags.getUsPrivacyString()
            ?.takeIf { it.isNotBlank() }
            ?: "N/A"
        val gppString = NasConsentFlags.getGppString()
            ?.takeIf { it.isNotBlank() }
            ?: "N/A"
        val gppSid = NasConsentFlags.getGppSid()
            ?.takeIf { it.isNotBlank() }
            ?: "N/A"

        // Each key pairs a readable title with a subtitle naming the underlying setting. The
        // consent strings get copy buttons because they are long encoded values.
        val items = listOf(
            SectionItem.KeyValue(DebuggerFormatUtils.buildTitleSubtitle("Child Direct", "tfcd"), userProperties.privacyConsent?.let { it.toSchemaBool() } ?: "N/A"),
            SectionItem.KeyValue(DebuggerFormatUtils.buildTitleSubtitle("Under Age of Consent", "tfua"), userProperties.marketingConsent?.let { it.toSchemaBool() } ?: "N/A"),
            SectionItem.KeyValue(DebuggerFormatUtils.buildTitleSubtitle("GDPR Applies", "IABTCF_gdprApplies"), gdprApplies),
            SectionItem.KeyValue(DebuggerFormatUtils.buildTitleSubtitle("TC String", "IABTCF_TCString"), tcfTcString, showCopyButton = true),
            SectionItem.KeyValue(DebuggerFormatUtils.buildTitleSubtitle("US Privacy String", "IABUSPRIVACY_String"), usPrivacyString, showCopyButton = true),
            SectionItem.KeyValue(DebuggerFormatUtils.buildTitleSubtitle("GPP String", "IABGPP_HDR_GppString"), gppString, showCopyButton = true),
            SectionItem.KeyValue(DebuggerFormatUtils.buildTitleSubtitle("GPP SID", "IABGPP_GppSID"), gppSid, showCopyButton = true)
        )

        return Item.Section(title = getString(R.string.gfp__ad__debugger_ad_log_tab_privacy_settings), items = items)
    }

    // endregion


    companion object {
        /**
         * Each row's key is compared against logged adFormats, and its matchingMediatorTypes are
         * compared against logged mediatorTypes. Its fallbackTimeout picks the matching request
         * timeout from SdkProperties. The NATIVE and NATIVE_SIMPLE rows share the unified timeout
         * and mediator type.
         */
        private val AD_FORMAT_ROWS_BY_KEY = mapOf(
            "BANNER" to AdFormatRow("BANNER", "Banner", listOf("BANNER")) { it.bannerAdRequestTimeoutMillis },
            "UNIFIED" to AdFormatRow("UNIFIED", "Unified", listOf("UNIFIED")) { it.unifiedAdRequestTimeoutMillis },
            "NATIVE" to AdFormatRow("NATIVE", "Native", listOf("UNIFIED")) { it.unifiedAdRequestTimeoutMillis },
            "NATIVE_SIMPLE" to AdFormatRow("NATIVE_SIMPLE", "Native Simple", listOf("UNIFIED")) { it.unifiedAdRequestTimeoutMillis },
            "INTERSTITIAL" to AdFormatRow("INTERSTITIAL", "Interstitial", listOf("INTERSTITIAL")) { it.interstitialAdRequestTimeoutMillis },
            "REWARDED" to AdFormatRow("REWARDED", "Rewarded Video", listOf("REWARDED")) { it.rewardedAdRequestTimeoutMillis },
            "INSTREAM_VIDEO" to AdFormatRow("INSTREAM_VIDEO", "Instream Video", listOf("INSTREAM_VIDEO")) { it.videoAdRequestTimeoutMillis }
        )

        /**
         * The rows and order of the request timeout section. getValue throws during initialization
         * if a key here is missing from AD_FORMAT_ROWS_BY_KEY.
         */
        private val DISPLAY_AD_FORMAT_ROWS = listOf(
            AD_FORMAT_ROWS_BY_KEY.getValue("BANNER"),
            AD_FORMAT_ROWS_BY_KEY.getValue("UNIFIED"),
            AD_FORMAT_ROWS_BY_KEY.getValue("INTERSTITIAL"),
            AD_FORMAT_ROWS_BY_KEY.getValue("REWARDED"),
            AD_FORMAT_ROWS_BY_KEY.getValue("INSTREAM_VIDEO")
        )

        /**
         * Keys that buildAdParamSection leaves out of its trailing pass over unlisted adParam
         * keys. Adding a row for a new key there also needs the key added here, or it shows twice.
         */
        private val KNOWN_AD_PARAM_KEYS = setOf(
            "adUnitId",
            "apsParam",
            "currentPageUrl",
            "refererPageUrl",
            "keywords",
            "contentInfo",
            "prebidParam",
            "rewardCustomParam",
            "userToken",
            "uim",
            "customParam",
            "adDuplicationKeys",
            "advertiserDomains"
        )

        /**
         * Keys are the provider codes found before the first comma of each aap segment. Codes not
         * listed are displayed as the raw code.
         */
        private val PROVIDER_DISPLAY_NAMES = mapOf(
            "prebid" to "Prebid",
            "fb" to "Meta Audience Network",
            "vungle" to "Vungle",
            "dt" to "Digital Turbine",
            "amznhb" to "Amazon",
            "cb" to "Chartboost",
            "bm" to "BidMachine",
            "pangle" to "Pangle"
        )
    }
}
