/*
 * Turns a VAST request source into a ResolvedVast. parse runs resolve in the background and posts
 * the outcome to the main thread, where one of the two listener callbacks fires. resolve gets the
 * XML, parses it and walks the ads depth-first through resolveAds. For each wrapper, resolveAds
 * fetches the child document and passes down a WrapperChain holding that wrapper's impressions,
 * errors, verifications and linear trackings. createSelectedAd turns each InLine into a SelectedAd
 * by merging its own data with the chain's and choosing a media file. The extensions list is
 * shared by the background walk and the failure callback, so extensions gathered before an error
 * still reach the listener.
 */
package com.naver.ads.internal.video

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Xml
import com.naver.ads.deferred.Deferrer
import com.naver.ads.network.raw.HttpClient
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.video.BitrateComparators
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdMimeType
import com.naver.ads.video.VideoAdsOptimizationOptions
import com.naver.ads.video.vast.ResolvedAdChoices
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.SelectedAd
import com.naver.ads.video.vast.VastParser
import com.naver.ads.video.vast.VastParserListener
import com.naver.ads.video.vast.VastParserOptions
import com.naver.ads.video.vast.raw.Ad
import com.naver.ads.video.vast.raw.CompanionAd
import com.naver.ads.video.vast.raw.Creative
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.InLine
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.Vast
import com.naver.ads.video.vast.raw.VastEvent
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.Wrapper
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser

/**
 * Loads the VAST document of a source, follows wrappers up to [VastParserOptions.maxRedirects] and
 * resolves every InLine ad into a [SelectedAd]. Loading runs in the background; the listener is
 * called on the main thread.
 */
internal class VastParserImpl(private val optimizationOptions: VideoAdsOptimizationOptions) : VastParser {

    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * completes the deferred.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns at once; the outcome arrives later through listener on the main thread.
     */
    override fun parse(
        source: VastRequestSource,
        options: VastParserOptions,
        listener: VastParserListener,
        enableDiskCache: Boolean
    ) {
        // Filled by resolveAds on the background thread and handed over only from the completion
        // callback. The failure callback therefore receives the extensions of every InLine ad
        // reached before the error.
        val extensions = mutableListOf<Extension>()
        Deferrer.callInBackground { resolve(source, options, extensions) }
            .addCompleteCallback { deferred ->
                val result = deferred.result
                // Exceptions that are not VideoAdLoadError are wrapped as VAST_PARSING_ERROR, so
                // the listener only ever sees VideoAdLoadError. One thrown by load, parseXml or
                // resolve keeps its own code.
                val error = deferred.exception?.let { e ->
                    e as? VideoAdLoadError ?: VideoAdLoadError(VideoAdErrorCode.VAST_PARSING_ERROR, e)
                }
                mainHandler.post {
                    // A non-null result wins. Otherwise the listener gets the mapped error, or
                    // UNDEFINED_ERROR when the deferred ended with neither a result nor an
                    // exception.
                    if (result != null) {
                        listener.onParsedResolvedVast(result)
                    } else {
                        listener.onFailedToParse(
                            error ?: VideoAdLoadError(VideoAdErrorCode.UNDEFINED_ERROR, "Failed to parse vast."),
                            extensions
                        )
                    }
                }
            }
    }

    /** The trackings a wrapper adds to the ads found below it. */
    private class WrapperChain(
        val impressions: List<String> = emptyList(),
        val errors: List<String> = emptyList(),
        val verifications: List<Verification> = emptyList(),
        val linearTrackings: List<Tracking> = emptyList(),
        val clickTrackings: List<String> = emptyList()
    ) {
        /**
         * Returns a new chain instead of mutating this one, so sibling wrappers at the same depth
         * each extend their parent's chain and never see each other's trackings. Only the
         * wrapper's linear creatives add trackings and click trackings; its companions and
         * non-linears add nothing.
         */
        fun plus(wrapper: Wrapper): WrapperChain {
            val linears = wrapper.creatives.mapNotNull { it.linear }
            return WrapperChain(
                impressions + wrapper.impressions,
                errors + wrapper.errors,
                verifications + wrapper.adVerifications,
                linearTrackings + linears.flatMap { it.trackingEvents },
                clickTrackings + linears.flatMap { it.videoClicks?.clickTrackings.orEmpty() }
            )
        }
    }

    /**
     * Throws VAST_EMPTY_RESPONSE when the walk yields no InLine ad, for example when every ad is a
     * wrapper whose child documents hold no ads.
     */
    @Throws(VideoAdLoadError::class)
    internal fun resolve(
        source: VastRequestSource,
        options: VastParserOptions,
        extensions: MutableList<Extension>
    ): ResolvedVast {
        val xml = when (source) {
            is VastRequestSource.XmlSource -> source.xml
            is VastRequestSource.UriSource -> load(source.uri, options)
        }
        val vast = parseXml(xml)
        val ads = mutableListOf<SelectedAd>()
        // The walk starts at depth 0 with an empty chain, so the top-level document itself counts
        // as no redirect.
        resolveAds(vast, options, WrapperChain(), 0, ads, extensions)
        if (ads.isEmpty()) {
            throw VideoAdLoadError(VideoAdErrorCode.VAST_EMPTY_RESPONSE, "No ad in the vast response.")
        }
        // A stable sort over all collected ads, so an ad with sequence 1 found inside a wrapper
        // moves ahead of a top-level ad with sequence 2. take(1) still trims the list when one ad
        // carried both an InLine and a wrapper.
        val sorted = ads.sortedBy { it.sequence }
        return ResolvedVast(if (options.allowMultipleAds) sorted else sorted.take(1), vast.errors)
    }

    private fun resolveAds(
        vast: Vast,
        options: VastParserOptions,
        chain: WrapperChain,
        depth: Int,
        out: MutableList<SelectedAd>,
        extensions: MutableList<Extension>
    ) {
        // Ads are visited in sequence order so that, when only one ad is allowed, the
        // lowest-sequence ad that resolves is the one kept.
        for (ad in vast.ads.sortedBy { it.sequence }) {
            // The InLine is resolved with the trackings of every wrapper above it, as carried by
            // chain.
            ad.inLine?.let { inLine ->
                extensions += inLine.extensions
                out += createSelectedAd(ad, inLine, chain, options)
            }
            ad.wrapper?.let { wrapper ->
                if (depth >= options.maxRedirects) {
                    throw VideoAdLoadError(VideoAdErrorCode.WRAPPER_LIMIT_REACHED, "Too many wrapper redirects.")
                }
                // A blank or missing tag URI fails the whole resolve rather than skipping this ad.
                val uri = wrapper.vastAdTagUri?.takeIf { it.isNotBlank() }
                    ?: throw VideoAdLoadError(VideoAdErrorCode.GENERAL_WRAPPER_ERROR, "VastAdTagUri is missing.")
                // Macros in the tag URI are filled before loading, so each wrapper request gets
                // its own timestamp and cache-busting value.
                val child = parseXml(load(Uri.parse(VastTracker.fill(uri, options.vastMacros)), options))
                resolveAds(child, options, chain.plus(wrapper), depth + 1, out, extensions)
            }
            // With multiple ads disabled, the loop stops after the first ad that produced output.
            // In a nested call this return only ends that level; the caller's own check then stops
            // it as well.
            if (!options.allowMultipleAds && out.isNotEmpty()) return
        }
    }

    private fun load(uri: Uri, options: VastParserOptions): String {
        // The Long timeout is clamped to 1..Int.MAX_VALUE before narrowing to Int. Zero or a
        // negative value becomes 1 ms, and 5_000_000_000 becomes Int.MAX_VALUE instead of wrapping
        // to an unrelated number.
        val timeout = options.vastLoadTimeout.coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()
        val request = HttpRequest(HttpRequestProperties(uri, connectTimeoutMillis = timeout, readTimeoutMillis = timeout))
        // Any exception from execute, not only a timeout, is reported as VAST_LOAD_TIMEOUT.
        val response = try {
            HttpClient.execute(request, options.vastLoadTimeout)
        } catch (e: Exception) {
            throw VideoAdLoadError(VideoAdErrorCode.VAST_LOAD_TIMEOUT, e)
        }
        // use closes the response on both the success branch and the throwing branch.
        return response.use {
            // A non-success status is reported as GENERAL_WRAPPER_ERROR, also for the top-level
            // URI source.
            if (!it.isSuccessful) {
                throw VideoAdLoadError(VideoAdErrorCode.GENERAL_WRAPPER_ERROR, "Vast request failed: ${it.statusCode}")
            }
            it.getBodyAsString()
        }
    }

    private fun parseXml(xml: String): Vast {
        // Blank input is rejected before the parser runs, so an empty body is reported as
        // VAST_EMPTY_RESPONSE rather than as a parsing error.
        if (xml.isBlank()) throw VideoAdLoadError(VideoAdErrorCode.VAST_EMPTY_RESPONSE, "Empty vast.")
        try {
            val xpp = Xml.newPullParser()
            // With namespace processing off, prefixed element names are kept exactly as written.
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            xpp.setInput(StringReader(xml))
            // Skips the XML declaration and leading whitespace, so createFromXmlPullParser starts
            // on the root start tag.
            xpp.nextTag()
            return Vast.createFromXmlPullParser(xpp)
        } catch (e: Exception) {
            throw VideoAdLoadError(VideoAdErrorCode.VAST_PARSING_ERROR, e)
        }
    }

    private fun createSelectedAd(ad: Ad, inLine: InLine, chain: WrapperChain, options: VastParserOptions): SelectedAd {
        // Creatives without a sequence sort last through Int.MAX_VALUE. For example, sequences
        // [null, 2, 1] give 1, 2, then the unsequenced one.
        val creatives = inLine.creatives.sortedBy { it.sequence ?: Int.MAX_VALUE }.flatMap { creative ->
            createCreatives(creative, chain)
        }
        // Only the first linear creative drives AdChoices and media selection; any later linears
        // stay in creatives only.
        val linear = creatives.filterIsInstance<ResolvedLinear>().firstOrNull()
        val adChoicesIcon = linear?.icons?.firstOrNull { it.program.equals("AdChoices", ignoreCase = true) }
        // AdChoices comes from the first icon whose program is AdChoices in any letter case and
        // that has a non-blank click-through. Failing that, it comes from a non-blank
        // alternativePrivacyUrl with no click trackings; otherwise it is null.
        val adChoices = adChoicesIcon?.clickThroughUrlTemplate?.takeIf { it.isNotBlank() }
            ?.let { ResolvedAdChoices(it, adChoicesIcon.clickTrackingUrlTemplates) }
            ?: options.alternativePrivacyUrl?.takeIf { it.isNotBlank() }?.let { ResolvedAdChoices(it, emptyList()) }
        // In every merged list the InLine entries come before the wrapper chain's.
        // selectedMediaFile is null when the ad has no linear.
        return SelectedAd(
            adId = ad.id,
            sequence = ad.sequence,
            adSystem = inLine.adSystem?.adServerName,
            adTitle = inLine.adTitle,
            creatives = creatives,
            adVerifications = inLine.adVerifications + chain.verifications,
            extensions = inLine.extensions,
            adChoices = adChoices,
            errorUrlTemplates = inLine.errors + chain.errors,
            impressionUrlTemplates = inLine.impressions + chain.impressions,
            selectedMediaFile = linear?.let { selectMediaFile(it.mediaFiles) }
        )
    }

    /**
     * One Creative can yield several resolved creatives: at most one linear first, then every
     * companion, then every non-linear.
     */
    private fun createCreatives(creative: Creative, chain: WrapperChain): List<ResolvedCreative> {
        val list = mutableListOf<ResolvedCreative>()
        creative.linear?.let { linear ->
            val trackingEvents = linear.trackingEvents + chain.linearTrackings
            // Missing icon sizes default to 0. Progress trackings are the events that are progress
            // events and have an offset, and these also stay in the trackings map.
            list += ResolvedLinear(
                duration = linear.duration,
                skipOffset = linear.skipOffset,
                mediaFiles = linear.mediaFiles,
                icons = linear.icons.map { icon ->
                    ResolvedIcon(
                        icon.program, icon.width ?: 0, icon.height ?: 0, icon.xPosition, icon.yPosition,
                        icon.offset, icon.duration, icon.staticResources, icon.iFrameResources, icon.htmlResources,
                        icon.iconClicks?.iconClickThrough, icon.iconClicks?.iconClickTrackings.orEmpty(),
                        icon.iconViewTrackings
                    )
                },
                clickThroughUrlTemplate = linear.videoClicks?.clickThrough,
                clickTrackingUrlTemplates = linear.videoClicks?.clickTrackings.orEmpty() + chain.clickTrackings,
                adParameters = linear.adParameters?.metaData,
                progressTrackings = trackingEvents.filter { it.event.progress && it.offset != null },
                trackings = trackingMap(trackingEvents, linear.videoClicks?.clickTrackings.orEmpty() + chain.clickTrackings)
            )
        }
        creative.companionAds?.companions?.forEach { companion ->
            list += createCompanion(companion)
        }
        // Every non-linear in a group shares the group's tracking events but keeps its own click
        // trackings.
        creative.nonLinearAds?.let { nonLinearAds ->
            nonLinearAds.nonLinears.forEach { nonLinear ->
                list += ResolvedNonLinear(
                    nonLinear.width ?: 0, nonLinear.height ?: 0,
                    nonLinear.staticResources, nonLinear.iFrameResources, nonLinear.htmlResources,
                    nonLinear.nonLinearClickThrough, nonLinear.nonLinearClickTrackings,
                    trackingMap(nonLinearAds.trackingEvents, nonLinear.nonLinearClickTrackings)
                )
            }
        }
        return list
    }

    /**
     * valueOf maps the raw rendering mode by name and throws IllegalArgumentException for a name
     * the resolved enum lacks. parse reports that as VAST_PARSING_ERROR.
     */
    private fun createCompanion(companion: CompanionAd): ResolvedCompanion = ResolvedCompanion(
        width = companion.width ?: 0,
        height = companion.height ?: 0,
        assetWidth = companion.assetWidth,
        assetHeight = companion.assetHeight,
        adSlotId = companion.adSlotId,
        renderingMode = ResolvedCompanion.RenderingMode.valueOf(companion.renderingMode.name),
        staticResources = companion.staticResources,
        iFrameResources = companion.iFrameResources,
        htmlResources = companion.htmlResources,
        clickThroughUrlTemplate = companion.companionClickThrough,
        clickTrackingUrlTemplates = companion.companionClickTrackings,
        trackings = trackingMap(companion.trackingEvents, companion.companionClickTrackings)
    )

    private fun trackingMap(trackings: List<Tracking>, clickTrackings: List<String>): Map<String, List<String>> {
        // Groups URLs by event key and drops UNKNOWN events and blank URLs. For example, two start
        // trackings a and b plus a blank pause give {start: [a, b]}.
        val map = trackings.filter { it.event != VastEvent.UNKNOWN && it.url.isNotBlank() }
            .groupBy({ it.event.key }, { it.url })
            .toMutableMap()
        // Non-empty click trackings are stored under click and replace any tracking events that
        // grouped under that key.
        if (clickTrackings.isNotEmpty()) map["click"] = clickTrackings
        return map
    }

    /**
     * Picks the media file to play: a playable MIME type, ordered by the bitrate preference of the
     * optimization options.
     */
    internal fun selectMediaFile(mediaFiles: List<MediaFile>): MediaFile? {
        // Keeps files with a non-blank uri whose type matches any configured MIME type, ignoring
        // case; the comparator's first file is chosen. With an empty mimeTypes list, or no match,
        // the result is null.
        val mimeTypes = optimizationOptions.mimeTypes.map(VideoAdMimeType::mimeType)
        return mediaFiles
            .filter { !it.uri.isNullOrBlank() && mimeTypes.any { type -> type.equals(it.type, ignoreCase = true) } }
            .sortedWith(BitrateComparators.bitrateComparatorFor(optimizationOptions))
            .firstOrNull()
    }
}
