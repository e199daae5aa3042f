/*
 * Builds the result of a VAST response: a Builder takes an InLine ad, may then be given each
 * wrapper through append, and build packs everything into a VastResult. The builder's init walks
 * the inline creatives, and the first linear whose media files yield a usable file fixes the
 * creative, media file, duration and skip offset. Init throws if no linear does, or if that
 * duration is not above 0. Later linears, inline or from wrappers, add clicks, tracking events and
 * icons only when their creative shares a universal ad id with that first creative. Companions,
 * verifications, blocked categories and impression and error trackers accumulate across the inline
 * ad and every appended wrapper.
 */
package com.naver.gfpsdk.video.internal.vast

import androidx.annotation.Keep
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.internal.EventTrackerContainer
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.ProgressEventTracker
import com.naver.gfpsdk.internal.util.Once
import com.naver.ads.util.Validate
import com.naver.gfpsdk.video.UiElement
import com.naver.gfpsdk.video.internal.TimeUtils
import com.naver.gfpsdk.video.internal.vast.model.AdParameters
import com.naver.gfpsdk.video.internal.vast.model.Advertiser
import com.naver.gfpsdk.video.internal.vast.model.Category
import com.naver.gfpsdk.video.internal.vast.model.CompanionAds
import com.naver.gfpsdk.video.internal.vast.model.Delivery
import com.naver.gfpsdk.video.internal.vast.model.Icon
import com.naver.gfpsdk.video.internal.vast.model.InLine
import com.naver.gfpsdk.video.internal.vast.model.Linear
import com.naver.gfpsdk.video.internal.vast.model.MediaFile
import com.naver.gfpsdk.video.internal.vast.model.Tracking
import com.naver.gfpsdk.video.internal.vast.model.VastEtcEvent
import com.naver.gfpsdk.video.internal.vast.model.VastEvent
import com.naver.gfpsdk.video.internal.vast.model.Verification
import com.naver.gfpsdk.video.internal.vast.model.VideoClicks
import com.naver.gfpsdk.video.internal.vast.model.Wrapper
import kotlin.properties.Delegates

/**
 * The constructor is internal, and in this file only Builder.build calls it.
 */
@Keep
data class VastResult internal constructor(
    val request: VastRequest,
    override val creativeResult: VastCreativeResult,
    val mediaFile: MediaFile,
    val adParameters: AdParameters?,
    val duration: Long,
    val skipOffset: Long,
    val iconResults: List<VastIconResult>,
    val companionResults: List<VastCompanionResult>,
    val adTitle: String?,
    val adServingId: String?,
    val description: String?,
    val advertiser: Advertiser?,
    val categories: List<Category>,
    val adVerifications: List<Verification>,
    val blockedAdCategories: List<String>,
    override val clickThrough: String?,
    override val clickEventTrackers: List<NonProgressEventTracker>,
    override val impressionEventTrackers: List<NonProgressEventTracker>,
    val errorEventTrackers: List<NonProgressEventTracker>,
    val vastEventTrackerContainer: EventTrackerContainer,
    val customCtaString: String?
) : VastClickEventProvider, VastImpressionEventProvider {

    /**
     * Fixed to CTA for every result, whatever the ad contains.
     */
    override val uiElement = UiElement.CTA

    /**
     * A constructed builder always has a media file, a creative and a positive duration, because
     * init throws otherwise.
     */
    class Builder(private val request: VastRequest, inLine: InLine) {
        private lateinit var creativeResult: VastCreativeResult
        private lateinit var mediaFile: MediaFile
        private var adParameters: AdParameters? = null

        /**
         * Stays false while linears without a usable media file are skipped. Such a linear adds
         * nothing, and the next linear is tried as the first one.
         */
        private var linearProcessed = false
        /**
         * Reading duration or skipOffset before the first usable linear sets them throws
         * IllegalStateException. processLinear therefore reads duration only after the block has
         * set it.
         */
        private var duration by Delegates.notNull<Long>()
        private var skipOffset by Delegates.notNull<Long>()
        private val iconResults = mutableListOf<VastIconResult>()
        /**
         * Builders are kept rather than results, so companions without a resource can still be
         * appended to them. They are built only in build.
         */
        private val companionBuilders = mutableListOf<VastCompanionResult.Builder>()

        private val adTitle = inLine.adTitle
        private val adServingId = inLine.adServingId
        private var description = inLine.description
        private var advertiser = inLine.advertiser
        private val categories = inLine.categories
        private val adVerifications = inLine.adVerifications.toMutableList()
        private val blockedAdCategories = mutableListOf<String>()

        /**
         * Each contributing linear assigns this through the Once delegate.
         */
        private var clickThrough: String? by Once<String?>()
        private val clickEventTrackers = mutableListOf<NonProgressEventTracker>()

        private val vastEventTrackerContainer = EventTrackerContainer()

        /**
         * Seeded with the inline impressions (and errors below). append adds each wrapper's
         * trackers after them, so inline trackers come first.
         */
        private val impressionEventTrackers =
            EventTracker.createNonProgressEventTrackerList(VastEtcEvent.IMPRESSION, inLine.impressions)
                .toMutableList()
        private val errorEventTrackers =
            EventTracker.createNonProgressEventTrackerList(VastEtcEvent.ERROR, inLine.errors)
                .toMutableList()

        /**
         * Only the first extension is read. With no extensions or a null ctaText, this is null.
         */
        private val customCtaString = inLine.extensions.getOrNull(0)?.ctaText

        init {
            // Every creative is visited, but processLinear takes the media file from the first
            // linear with a usable media file only.
            inLine.creatives.forEach { creative ->
                val creativeResult = VastCreativeResult.create(creative)
                // A creative without a linear still has its companions collected below.
                creative.linear?.let { linear ->
                    processLinear(creativeResult, linear) {
                        // Runs only when a usable media file was picked, and only while
                        // linearProcessed is false, so these four assignments happen together at
                        // most once.
                        this.creativeResult = creativeResult
                        mediaFile = it
                        duration = linear.duration
                        skipOffset = linear.skipOffset
                    }
                }

                // Companions come from every inline creative, whether or not its linear was used.
                creative.companionAds?.let { addCompanions(creativeResult, it) }
            }

            // Both fail with IllegalArgumentException when no inline linear had a usable media
            // file. Wrappers cannot supply one later, because append passes no block.
            require(this::creativeResult.isInitialized) { "Creative result is not initialized." }
            require(this::mediaFile.isInitialized) { "Media file is not initialized." }
            // A duration of 0 or less makes init throw. Skip offset gets no range check.
            Validate.checkGreaterThan(
                Validate.checkNotNull(duration, "Duration is null."),
                0L,
                "Duration is less than or equal to 0"
            )
            Validate.checkNotNull(skipOffset, "Skip offset is null.")
        }

        private fun addCompanions(creativeResult: VastCreativeResult, companionAds: CompanionAds) {
            companionAds.companions.forEach { companion ->
                VastResourceResult.create(companion)?.let {
                    // return@forEach moves on to the next companion, so one with a resource is not
                    // also appended. For example, companions A (resource), B (none), C (resource),
                    // D (none) give two builders: A with B and D, and C with D. A companion
                    // without a resource that comes before any builder is dropped.
                    companionBuilders.add(VastCompanionResult.Builder(creativeResult, it, companion))
                    return@forEach
                }

                // A companion without its own resource is appended to every existing builder
                companionBuilders.forEach { it.append(creativeResult, companion) }
            }
        }

        private fun addIcons(creativeResult: VastCreativeResult, icons: List<Icon>) {
            // Icons for which VastIconResult.create returns null are left out.
            iconResults.addAll(icons.mapNotNull { VastIconResult.create(creativeResult, it) })
        }

        private fun processLinear(
            creativeResult: VastCreativeResult,
            linear: Linear,
            block: ((MediaFile) -> Unit)? = null
        ) {
            // Only the first linear with a usable media file supplies the media file, duration,
            // skip offset and ad parameters. Later linears, including those from wrappers, add
            // clicks, tracking and icons only when their creative shares a universal ad id with
            // that first creative.
            if (!linearProcessed) {
                // Process mediaFile if parameter 'block' exists
                block?.let { f ->
                    f(linear.mediaFiles.parseMediaFiles() ?: return)
                }

                // Reached only once a media file was found, or when no block was given. The early
                // return above leaves this false.
                linearProcessed = true

                linear.videoClicks?.let { addVideoClicks(it) }
                // Uses the duration just set by the block to turn progress offsets into
                // milliseconds.
                addTrackingEvents(duration, linear.trackingEvents)
                addIcons(creativeResult, linear.icons)
                // Ad parameters come only from this first linear.
                adParameters = linear.adParameters
            } else if (this.creativeResult.containsAnyUniversalAdIds(creativeResult)) {
                // Same additions as above, but the media file, duration, skip offset and ad
                // parameters stay as the first linear set them.
                linear.videoClicks?.let { addVideoClicks(it) }
                addTrackingEvents(duration, linear.trackingEvents)
                addIcons(creativeResult, linear.icons)
            }
        }

        // Prefers the lowest-bitrate progressive file, otherwise the first streaming one
        private fun List<MediaFile>.parseMediaFiles(): MediaFile? {
            val progressiveMediaFiles = mutableListOf<MediaFile>()
            val streamingMediaFiles = mutableListOf<MediaFile>()

            // Files with a null or blank type or uri, or a null delivery, are never candidates.
            filter {
                val type = it.type
                !type.isNullOrBlank() && !it.uri.isNullOrBlank()
            }.forEach {
                when (it.delivery ?: return@forEach) {
                    Delivery.PROGRESSIVE -> {
                        progressiveMediaFiles += it
                    }
                    Delivery.STREAMING -> {
                        streamingMediaFiles += it
                    }
                }
            }

            return when {
                progressiveMediaFiles.isNotEmpty() -> {
                    // sortedBy is a stable ascending sort. Bitrates 800 and 300 give the 300 file,
                    // and files with equal bitrates keep their list order.
                    progressiveMediaFiles.sortedBy { it.bitrate }[0]
                }
                streamingMediaFiles.isNotEmpty() -> {
                    // Streaming files are not ranked; the first in list order wins.
                    streamingMediaFiles[0]
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Trackers with a blank url or an UNKNOWN event are dropped. The rest go into the one
         * container that VastResult exposes.
         */
        private fun addTrackingEvents(duration: Long, trackingEvents: List<Tracking>) {
            trackingEvents.filter {
                it.url.isNotBlank() && it.event != VastEvent.UNKNOWN
            }.forEach { (event, offset, url) ->
                val tracker = if (event.progress) {
                    // A progress offset is converted against the ad duration. A result of 0 or
                    // less drops the tracker instead of adding it.
                    val eventMillis = TimeUtils.convertOffsetStringToMillis(offset, duration)
                    if (eventMillis > 0) {
                        ProgressEventTracker(url, event.oneTime, eventMillis)
                    } else {
                        return@forEach
                    }
                } else {
                    NonProgressEventTracker(url, event.oneTime)
                }
                vastEventTrackerContainer.safePut(event, tracker)
            }
        }

        private fun addVideoClicks(videoClicks: VideoClicks) {
            // Runs for every contributing linear. Click trackers from the inline ad and from
            // wrappers accumulate.
            clickThrough = videoClicks.clickThrough
            clickEventTrackers.addAll(
                EventTracker.createNonProgressEventTrackerList(VastEtcEvent.VIDEO_CLICK, videoClicks.clickTrackings)
            )
        }

        /**
         * Call this before build. Init has already set linearProcessed, so every wrapper linear
         * takes the universal ad id branch of processLinear.
         */
        fun append(wrapper: Wrapper) {
            wrapper.creatives.forEach { creative ->
                val creativeResult = VastCreativeResult.create(creative)
                creative.linear?.let { linear ->
                    processLinear(creativeResult, linear)
                }

                creative.companionAds?.let { addCompanions(creativeResult, it) }
            }

            // Wrapper entries are appended after the inline ones, and duplicates are kept.
            adVerifications.addAll(wrapper.adVerifications)
            blockedAdCategories.addAll(wrapper.blockedAdCategories)
            impressionEventTrackers.addAll(
                EventTracker.createNonProgressEventTrackerList(VastEtcEvent.IMPRESSION, wrapper.impressions)
            )
            errorEventTrackers.addAll(
                EventTracker.createNonProgressEventTrackerList(VastEtcEvent.ERROR, wrapper.errors)
            )
        }

        /**
         * Companion builders are built here, so companions added by wrappers are included. The
         * builder's own lists are passed without copying, so an append after build also changes
         * the lists of the returned result.
         */
        fun build(): VastResult {
            return VastResult(
                request,
                creativeResult,
                mediaFile,
                adParameters,
                duration,
                skipOffset,
                iconResults,
                companionBuilders.map { it.build() },
                adTitle,
                adServingId,
                description,
                advertiser,
                categories,
                adVerifications,
                blockedAdCategories,
                clickThrough,
                clickEventTrackers,
                impressionEventTrackers,
                errorEventTrackers,
                vastEventTrackerContainer,
                customCtaString
            )
        }
    }
}
