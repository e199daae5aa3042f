package com.navercorp.ntracker.ntrackersdk

import android.view.View
import com.navercorp.ntracker.ntrackersdk.log.NLog
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class NTracker {
    /**
     * Output goes to Stdout until another OutputType is set.
     */
    private var outputType = OutputType.Stdout.instance
    private var appID = ""
    /**
     * Inherit is the default, so no custom corp or service is applied unless one is set.
     */
    private var catalog: Catalog = Catalog.Inherit()
    private var environmentParameters: List<NLogParam>? = null
    private var currentTouchView: View? = null
    private var appPausedElapsedTime: Long = -1
    private var appName: String? = null
    private var traceId: String? = null
    private var spanId: String? = null
    private var isNInApp: Boolean? = false
    private var autoMatrixMode = false
    private var useLeaf = false
    private var uniqueSpanIds: List<String> = ArrayList()

    sealed class OutputType {
        class Broadcast(val sourceIdentifier: String?) : OutputType() {
            constructor() : this(null)
        }

        // Drop and Stdout keep no state, so one shared instance of each is enough. Broadcast and
        // Service carry a value and are created per use.
        class Drop : OutputType() {
            companion object {
                val instance = Drop()
            }
        }

        class Stdout : OutputType() {
            companion object {
                val instance = Stdout()
            }
        }

        // packageName can be changed only inside this class. The no-argument constructor leaves it
        // null.
        class Service(packageName: String?) : OutputType() {
            var packageName: String? = packageName
                private set

            constructor() : this(null)
        }
    }

    sealed class Catalog {
        /**
         * The service default of "" plus JvmOverloads gives Java callers a constructor that takes
         * only corp.
         */
        class Custom @JvmOverloads constructor(val corp: String?, val service: String = "") : Catalog()
        class Inherit : Catalog()
    }

    /**
     * Failed is a separate case from Succeed, so a failed read is never confused with a read that
     * returned an empty string.
     */
    internal sealed class ResourceReadResult {
        object Failed : ResourceReadResult()
        class Succeed(val value: String) : ResourceReadResult()
    }

    /**
     * JvmStatic and JvmOverloads expose each function to Java as a static method. Each trailing
     * default parameter also gets its own overload.
     */
    companion object {
        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            parameters: Map<String, Any>,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // The anonymous and event paths differ only in the LogType handed to NTrackerCore.
            return NTrackerCore.trackEvent(parameters, NLog.LogType.ANONYMOUS, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            parameters: Map<String, Any>,
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            return NTrackerCore.trackEvent(parameters, NLog.LogType.EVENT, tags, extraEnvParameters, immediate)
        }

        /**
         * Same as the returning variant, but the JSONObject result is discarded.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(parameters: Map<String, Any>, tags: Map<String, Any>? = null, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false) {
            trackAndReturnAnonymousEvent(parameters, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackEvent(parameters: Map<String, Any>, tags: Map<String, Any>? = null, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false) {
            trackAndReturnEvent(parameters, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            event: NLogEvent,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            var parameters = event.data()
            if (extraParameters != null) {
                // Entries from extraParameters replace event fields with the same key. If two
                // entries in the list share a key, the later one is kept.
                parameters += extraParameters.associate { pair -> pair.key to pair.value }
            }
            return trackAndReturnAnonymousEvent(parameters, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            event: NLogEvent,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            var parameters = event.data()
            if (extraParameters != null) {
                // Same merge as the anonymous variant: an extra parameter overrides an event field
                // with the same key, and the last duplicate in the list wins.
                parameters += extraParameters.associate { pair -> pair.key to pair.value }
            }
            return trackAndReturnEvent(parameters, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            event: NLogEvent,
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            trackAndReturnAnonymousEvent(event, tags, extraParameters, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackEvent(event: NLogEvent, tags: Map<String, Any>? = null, extraParameters: List<NLogParam>? = null, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false) {
            trackAndReturnEvent(event, tags, extraParameters, extraEnvParameters, immediate)
        }

        /**
         * Sends the event under the given appID instead of the one held by this class. The default
         * Inherit catalog sends no corp or service.
         */
        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            appID: String,
            parameters: Map<String, Any>,
            catalog: Catalog = Catalog.Inherit(),
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            trackAndReturnAnonymousEvent(appID, parameters, catalog, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackEvent(appID: String, parameters: Map<String, Any>, catalog: Catalog = Catalog.Inherit(), tags: Map<String, Any>? = null, extraEnvParameters: List<NLogParam>? = null, immediate: Boolean = false) {
            trackAndReturnEvent(appID, parameters, catalog, tags, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackAnonymousEvent(
            appID: String,
            event: NLogEvent,
            catalog: Catalog = Catalog.Inherit(),
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            trackAndReturnAnonymousEvent(appID, event, catalog, tags, extraParameters, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            appID: String,
            event: NLogEvent,
            catalog: Catalog = Catalog.Inherit(),
            tags: Map<String, Any>? = null,
            extraParameters: List<NLogParam>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ) {
            trackAndReturnEvent(appID, event, catalog, tags, extraParameters, extraEnvParameters, immediate)
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnAnonymousEvent(
            appID: String,
            parameters: Map<String, Any>,
            catalog: Catalog = Catalog.Inherit(),
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // Only Custom forwards corp and service. Inherit passes nulls, so a Custom with an
            // empty service is not the same as Inherit.
            return if (catalog is Catalog.Custom) {
                NTrackerCore.trackEvent(appID, catalog.corp, catalog.service, parameters, NLog.LogType.ANONYMOUS, tags, extraEnvParameters, immediate)
            } else if (catalog is Catalog.Inherit) {
                NTrackerCore.trackEvent(appID, null, null, parameters, NLog.LogType.ANONYMOUS, tags, extraEnvParameters, immediate)
            } else {
                null
            }
        }

        @JvmStatic
        @JvmOverloads
        fun trackAndReturnEvent(
            appID: String,
            parameters: Map<String, Any>,
            catalog: Catalog = Catalog.Inherit(),
            tags: Map<String, Any>? = null,
            extraEnvParameters: List<NLogParam>? = null,
            immediate: Boolean = false
        ): JSONObject? {
            // Custom sends its corp and service. Inherit sends null for both, which is how this
            // call is told apart from an explicit empty service.
            return if (catalog is Catalog.Custom) {
                NTrackerCore.trackEvent(appID, catalog.corp, catalog.service, parameters, NLog.LogType.EVENT, tags, extraEnvParameters, immediate)
            } else if (catalog is Catalog.Inherit) {
                NTrackerCore.trackEvent(appID, null, null, parameters, NLog.LogType.EVENT, tags, extraEnvParameters, immediate)
            } else {
                null
            }
        }
    }
}
