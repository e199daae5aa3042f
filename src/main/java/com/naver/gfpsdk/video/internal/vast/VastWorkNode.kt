/*
 * Runs one VAST load as a work-queue node. apply takes the ad markup inline or fetches it over
 * HTTP, parses it into a Vast model, and hands it to WrapperResolver, whose built result goes to
 * the optional callback. WrapperResolver follows wrapper ads by fetching and resolving each ad tag
 * URI recursively until it reaches an inline ad, then appends each wrapper as the recursion
 * unwinds. The resolver turns each failure into a VastLoadException and fires the matching error
 * trackers, with macros filled in, before throwing.
 */
package com.naver.gfpsdk.video.internal.vast

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.internal.WorkQueue
import com.naver.gfpsdk.internal.network.HttpClient
import com.naver.gfpsdk.internal.network.HttpRequest
import com.naver.gfpsdk.internal.network.HttpRequestProperties
import com.naver.gfpsdk.video.internal.vast.model.Ad
import com.naver.gfpsdk.video.internal.vast.model.Vast
import com.naver.gfpsdk.video.internal.vast.model.VastEtcEvent
import java.io.ByteArrayInputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class VastWorkNode(
    workQueue: WorkQueue,
    private val request: VastRequest,
    private val eventReporter: EventReporter,
    private val callback: VastLoadCallback? = null
) : WorkQueue.BaseWorkNode<VastResult>(workQueue, request) {

    @Throws(VastLoadException::class)
    override fun apply(): VastResult =
        when (val source = request.source) {
            is VastRequest.Source.XmlSource -> parseXml(source.adm)
            is VastRequest.Source.UriSource -> loadAndParseXml(source.adTagUri)
        }.let { resolve(it) }

    override fun onResponse(response: VastResult) {
        callback?.onResponse(request, response)
    }

    /**
     * Any other exception, such as one from the HTTP call that is not a VastLoadException, is
     * reported as XML_PARSING_ERROR.
     */
    override fun onFailure(exception: Exception) {
        callback?.onFailure(
            request,
            exception as? VastLoadException
                ?: VastLoadException(
                    VastErrorCode.XML_PARSING_ERROR,
                    exception
                )
        )
    }

    companion object {

        @Throws(VastLoadException::class)
        private fun parseXml(source: String?): Vast =
            try {
                // A null source fails here with a NullPointerException, which the catch turns into
                // XML_PARSING_ERROR like any other parse failure.
                ByteArrayInputStream(source!!.toByteArray()).use { byteArrayInputStream ->
                    XmlPullParserFactory.newInstance().newPullParser()
                        .apply {
                            // Namespace processing is off, so tags are read by their raw names,
                            // and the null encoding passed to setInput leaves the parser to detect
                            // the encoding from the input.
                            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                            setInput(byteArrayInputStream, null)
                        }.let { parser ->
                            parser.nextTag()
                            Vast.createFromXmlPullParser(parser)
                        }
                }
            } catch (e: Exception) {
                throw VastLoadException(VastErrorCode.XML_PARSING_ERROR, e)
            }

        @VisibleForTesting
        @Throws(VastLoadException::class)
        internal fun loadAndParseXml(uri: Uri): Vast =
            HttpClient.execute(
                HttpRequest(
                    HttpRequestProperties.Builder()
                        .uri(uri)
                        .build()
                )
            ).let { parseXml(it.getBodyAsString()) }
    }

    @VisibleForTesting
    @Throws(VastLoadException::class)
    internal fun resolve(vast: Vast): VastResult =
        WrapperResolver(request, eventReporter).resolve(vast).build()

    internal class WrapperResolver(
        private val request: VastRequest,
        private val eventReporter: EventReporter
    ) {
        // Created once per resolver and shared by every recursion level, so error URLs at all
        // wrapper depths are filled from the same macro set.
        private val vastMacros = VastMacro.createVastMacros()

        private fun createLoadException(
            errorEventTrackers: List<EventTracker>,
            errorCode: VastErrorCode,
            errorMessage: String?
        ): VastLoadException {
            // The trackers are updated and reported while the exception is built, so every caller
            // that throws the result has already fired its error URLs.
            return VastLoadException(errorCode, errorMessage).apply {
                VastMacroInjector.updateEventTrackers(
                    errorEventTrackers = errorEventTrackers,
                    vastMacros = vastMacros,
                    vastLoadException = this
                )
                eventReporter.reportViaTrackers(errorEventTrackers)
            }
        }

        @Throws(VastLoadException::class)
        fun resolve(
            vast: Vast,
            depth: Int = 0,
            followAdditionalWrappers: Boolean = true
        ): VastResult.Builder {
            // These document-level trackers are used only when building the inline result fails
            // and for the final empty result; wrapper failures report the wrapper's own error
            // trackers instead.
            val errorEventTrackers = EventTracker.createNonProgressEventTrackerList(
                VastEtcEvent.ERROR,
                vast.errors
            )
            // Ads are ordered by sequence, and ties keep document order because the sort is
            // stable. Only the first ad that has an inline or wrapper element is acted on, and ads
            // with neither are skipped.
            vast.ads.takeIf { it.isNotEmpty() }?.sortedWith(
                Comparator { o1: Ad, o2: Ad ->
                    o1.sequence.compareTo(o2.sequence)
                }
            )?.forEach { ad ->
                ad.inLine?.let {
                    // Non-local return: the first inline ad ends the whole resolve call with a
                    // builder, and a failure to build it becomes INTERNAL_ERROR.
                    return try {
                        VastResult.Builder(request, it)
                    } catch (ex: Exception) {
                        throw createLoadException(
                            errorEventTrackers,
                            VastErrorCode.INTERNAL_ERROR,
                            ex.message ?: "Unsupported vast format."
                        )
                    }
                }
                val additionalErrorEventTackers = mutableListOf<EventTracker>()
                ad.wrapper?.let { wrapper ->
                    wrapper.errors.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        EventTracker.createNonProgressEventTrackerList(VastEtcEvent.ERROR, wrapper.errors)
                    }?.let { additionalErrorEventTackers.addAll(it) }

                    // depth counts the wrapper documents fetched so far. With maxRedirect 2, the
                    // top document is depth 0 and two fetches reach depth 2, so a wrapper found
                    // there fails with VAST_TOO_MANY_REDIRECTS.
                    if (depth < request.maxRedirect) {
                        // This flag comes from the wrapper that pointed to the current document
                        // and is true at the top, so a wrapper is rejected here when that earlier
                        // wrapper disallowed further wrappers.
                        if (followAdditionalWrappers) {
                            wrapper.vastAdTagUri?.takeIf {
                                it.isNotBlank()
                            }?.let {
                                try {
                                    // The wrapper is appended only after the inner document has
                                    // resolved, so the builder receives wrappers from innermost to
                                    // outermost.
                                    return resolve(
                                        loadAndParseXml(Uri.parse(it)),
                                        depth + 1,
                                        wrapper.followAdditionalWrappers
                                    ).apply { append(wrapper) }
                                } catch (e: Throwable) {
                                    (e.takeIf { it is VastLoadException }
                                        ?.let { ((it as VastLoadException).errorCode to it.message) }
                                        ?: run {
                                        // Any other throwable, such as a network failure, becomes
                                        // GENERAL_WRAPPER_ERROR. A VastLoadException from deeper
                                        // keeps its code and message, so each wrapper on the path
                                        // fires its own trackers as the failure unwinds.
                                        VastErrorCode.GENERAL_WRAPPER_ERROR to "Failed to follow Vast Redirect. [${e.message}]"
                                    }).let { (errorCode, errorMessage) ->
                                        throw createLoadException(
                                            additionalErrorEventTackers,
                                            errorCode,
                                            errorMessage
                                        )
                                    }
                                }
                            } ?: throw createLoadException(
                                additionalErrorEventTackers,
                                VastErrorCode.GENERAL_WRAPPER_ERROR,
                                "VastAdTagUri is missing."
                            )
                        } else {
                            throw createLoadException(
                                additionalErrorEventTackers,
                                VastErrorCode.VAST_EMPTY_RESPONSE,
                                "FollowAdditionalWrappers is false. any wrappers received is ignored."
                            )
                        }
                    } else {
                        throw createLoadException(
                            additionalErrorEventTackers,
                            VastErrorCode.VAST_TOO_MANY_REDIRECTS,
                            "Wrapper too many redirect."
                        )
                    }
                }
            }

            // Reached when the ad list is empty or when no ad has an inline or wrapper element.
            throw createLoadException(
                errorEventTrackers,
                VastErrorCode.VAST_EMPTY_RESPONSE,
                "No valid ad elements."
            )
        }
    }
}
