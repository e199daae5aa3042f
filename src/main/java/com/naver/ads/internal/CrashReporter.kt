/*
 * Collects breadcrumb events through crawlers and reports logs, errors and crashes as events
 * posted over HTTP. initialize runs once: when online it starts a background resend of stored
 * event files, then registers the crawlers on the shared BreadcrumbHub. reportLog, reportError and
 * reportCrash build one event per option from NeloReportOptionsProvider and pass it to sendEvent
 * only while online. sendRequest posts in the background, and handleSendResult deletes the event
 * files when the post succeeds. Only reportCrash blocks, waiting on a latch for its sends.
 */
package com.naver.ads.internal

import android.app.Application
import android.content.Context
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.inspector.EventCrawler
import com.naver.ads.inspector.EventHub
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.network.NetworkTypeChangeDetector
import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.Response
import com.naver.ads.util.ReflectionUtils
import java.io.Closeable
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal object CrashReporter {
    private val logTag = CrashReporter::class.java.simpleName
    /**
     * Guards initialize so that only the first call, even among concurrent ones, does any work.
     */
    private val initialized = AtomicBoolean(false)

    private val eventHub = BreadcrumbHub()
    /**
     * Holds crawlers as Any: initialize casts each one to EventCrawler, and closeCrawlers picks
     * out the Closeable ones. The copy-on-write list lets findCrawler iterate while entries are
     * being added.
     */
    private val eventCrawlers = CopyOnWriteArrayList<Any>()

    @JvmStatic
    fun initialize(context: Context) {
        // compareAndSet flips the flag atomically, so a repeated or concurrent call returns here
        // without resending files or adding duplicate crawlers.
        if (initialized.compareAndSet(false, true).not()) {
            return
        }

        sendRemainingEvents()

        // ApplicationCrawler and FragmentCrawler are added only for an Application context. With
        // any other Context, getApplicationCrawler and getFragmentCrawler return null.
        if (context is Application) {
            eventCrawlers.add(ApplicationCrawler(context))

            // The class is checked by name, so FragmentCrawler is added only when the androidx
            // fragment lifecycle callbacks class can be found at runtime.
            if (ReflectionUtils.isClassAvailable("androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks")) {
                eventCrawlers.add(FragmentCrawler(context))
            }
        }
        eventCrawlers.add(UncaughtExceptionCrawler())
        eventCrawlers.add(SystemEventCrawler(context))
        eventCrawlers.add(DeviceCrawler(context))
        eventCrawlers.add(SensorCrawler(context))

        // Crawling starts only after every crawler has been added. All crawlers feed the same hub
        // that getEventHub returns.
        eventCrawlers.forEach {
            (it as EventCrawler).crawl(eventHub)
        }
    }

    @JvmStatic
    fun closeCrawlers() {
        // Closes only the crawlers that implement Closeable. None is removed, so findCrawler still
        // returns them afterwards.
        eventCrawlers.filterIsInstance<Closeable>().forEach { it.close() }
    }

    /**
     * Returns the first registered crawler that is an instance of clazz, subclasses included. It
     * returns null before initialize, or when that crawler was never added.
     */
    fun <T : EventCrawler> findCrawler(clazz: Class<T>): T? {
        val crawler = eventCrawlers.firstOrNull { clazz.isInstance(it) }
        @Suppress("UNCHECKED_CAST")
        return crawler as? T
    }

    @JvmStatic
    fun getApplicationCrawler() = findCrawler(ApplicationCrawler::class.java)
    @JvmStatic
    fun getDeviceCrawler() = findCrawler(DeviceCrawler::class.java)
    @JvmStatic
    fun getEventHub(): EventHub = eventHub
    @JvmStatic
    fun getFragmentCrawler() = findCrawler(FragmentCrawler::class.java)
    @JvmStatic
    fun getSensorCrawler() = findCrawler(SensorCrawler::class.java)
    @JvmStatic
    fun getViewCrawler() = findCrawler(SystemEventCrawler::class.java)
    fun getEventHubHolder(): BreadcrumbHub = eventHub

    @JvmStatic
    private fun sendRemainingEvents() {
        // While offline, no file is read, sent or deleted here.
        if (NetworkTypeChangeDetector.getNetworkType()
            != NetworkType.NETWORK_TYPE_OFFLINE
        ) {

            Deferrer.callInBackground(::getOldEventFiles)
                .addSuccessCallback { events: Array<File> ->
                    val neloEvents = mutableListOf<File>()
                    val others = mutableListOf<File>()
                    for (i in events) {
                        val fileName = i.name
                        // Files are split by name. Those containing nelo_error_log_ are capped
                        // below, and the rest are kept in full.
                        if (fileName.contains("nelo_error_log_")) {
                            neloEvents.add(i)
                        } else {
                            others.add(i)
                        }
                    }

                    // Only the first three error log files are resent, the other files are all resent.
                    val list = neloEvents.sortedWith(NeloFileComparator()).take(3) + others

                    // Files that share a URL are sent in one POST whose body joins their request
                    // bodies as an array. For example, bodies {a} and {b} become "[{a}, {b}]", and
                    // both file names are passed so that both files are deleted on success.
                    NeloEvent.loadGroupedByUrl(list).forEach { entry ->
                        val requestBodies = entry.value.joinToString(
                            prefix = "[",
                            postfix = "]",
                        ) { it.requestBody }
                        val fileNames = entry.value.map { it.fileName }

                        sendRequest(entry.key, requestBodies, fileNames)
                    }
                }.addFailureCallback { logRemainedEventsError(it) }
        }
    }

    /**
     * Runs on the background thread started by callInBackground. Null entries from listFreshFiles
     * are dropped before the array is built.
     */
    private fun getOldEventFiles() =
        ServiceFileStore.listFreshFiles(604800).filterNotNull().toTypedArray()

    @JvmStatic
    fun reportLog(message: String, data: Map<String, String>) {
        // Builds one event per report option. Unlike reportError and reportCrash, this path does
        // not look up a context.
        NeloReportOptionsProvider.getAll().forEach { option ->

            NeloEvent.reportLog(option, message, data)
                .addSuccessCallback { event ->
                    if (NetworkTypeChangeDetector.getNetworkType()
                        != NetworkType.NETWORK_TYPE_OFFLINE
                    ) {

                        // While offline the event is not posted, and only an error is logged.
                        sendEvent(event)
                    } else {
                        NasLogger.e(
                            logTag,
                            "Failed to report the normal log." +
                                " network is unreachable.",
                        )
                    }
                }
                .addFailureCallback { reportFailure: Exception ->
                    logReportFailure(
                        "Failed to report the normal log.", reportFailure,
                    )
                }
        }
    }

    @JvmStatic
    fun reportError(
        errorCategory: NeloErrorCategory,
        th: Throwable,
        data: Map<String, String>,
    ) {
        // The context comes from the ApplicationCrawler when one was registered, otherwise from
        // AdsRuntime. It is only checked for null here, and null skips reporting entirely.
        val context = getApplicationCrawler()?.context ?: AdsRuntime.getApplicationContext()

        if (context == null) {
            NasLogger.w(
                logTag,
                "Failed to report the error log." +
                    " context is null.",
            )
        } else {
            NeloReportOptionsProvider.getAll().forEach { option ->
                NeloEvent.reportError(option, errorCategory, th, data)
                    .addSuccessCallback { event ->
                        if (NetworkTypeChangeDetector.getNetworkType()
                            != NetworkType.NETWORK_TYPE_OFFLINE
                        ) {

                            sendEvent(event)
                        } else {
                            NasLogger.e(
                                logTag,
                                "Failed to report the error log." +
                                    " network is unreachable.",
                            )
                        }
                    }
                    .addFailureCallback { exception: Exception ->
                        logSendError("Failed to report the error log.", exception)
                    }
            }
        }
    }

    @JvmStatic
    fun reportCrash(th: Throwable) {
        val context = getApplicationCrawler()?.context ?: AdsRuntime.getApplicationContext()

        if (context == null) {
            NasLogger.w(
                logTag,
                "Failed to report the crash log." +
                    " context is null.",
            )
            return
        }

        // Only options for which hasStackFromPrefixes matches their basePackages produce a crash
        // event. With no match the latch starts at zero, and await returns at once.
        val matchedCrashNeloOptions = NeloReportOptionsProvider.getAll().filter {
            th.hasStackFromPrefixes(it.basePackages)
        }
        // Each matched option counts the latch down once, on whichever path it takes: in
        // handleSendResult, on the offline branch, or in logCrashSendError. For example, with two
        // matches where one is offline, the count goes from 2 to 1 immediately and from 1 to 0
        // when the other POST completes.
        val latch = CountDownLatch(matchedCrashNeloOptions.size)

        matchedCrashNeloOptions.forEach { option ->
            NeloEvent.reportCrash(context, option, th)
                .addSuccessCallback { event ->
                    if (NetworkTypeChangeDetector.getNetworkType()
                        != NetworkType.NETWORK_TYPE_OFFLINE
                    ) {

                        sendEvent(event, latch)
                    } else {
                        NasLogger.e(
                            logTag,
                            "Failed to report the crash log." +
                                " network is unreachable.",
                        )

                        latch.countDown()
                    }
                }
                .addFailureCallback { exception: Exception ->
                    logCrashSendError(
                        "Failed to report the crash log.", latch, exception,
                    )
                }
        }

        // Blocks the calling thread for up to 500 ms so that the background sends can finish. On
        // timeout the method still returns and only logs.
        try {
            val completed =
                latch.await(
                    500,
                    TimeUnit.MILLISECONDS,
                )
            if (completed.not()) {
                NasLogger.e(
                    logTag,
                    "Failed to report the crash log." +
                        " timeout.",
                )
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag, which await cleared when it threw, so that callers can
            // still see the interruption.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Only reportCrash passes a latch. For the other callers it stays null.
     */
    private fun sendEvent(neloEvent: NeloEvent, latch: CountDownLatch? = null) {
        sendRequest(
            neloEvent.neloUrl, neloEvent.requestBody,
            listOf(neloEvent.fileName), latch,
        )
    }

    private fun sendRequest(
        url: String,
        requestBody: String,
        fileNames: List<String>,
        latch: CountDownLatch? = null,
    ) {
        // The POST runs off the calling thread. addCompleteCallback is used so that
        // handleSendResult runs whether the call succeeded or failed.
        Deferrer.callInBackground { postNeloRequest(url, requestBody) }
            .addCompleteCallback { handleSendResult(fileNames, latch, it) }
    }

    private fun postNeloRequest(
        url: String,
        requestBody: String,
    ): Response<DefaultResponse> = NetworkClient.httpClient.post(url, requestBody).execute()

    private fun handleSendResult(
        fileNames: List<String>,
        latch: CountDownLatch?,
        deferred: Deferred<Response<DefaultResponse>>,
    ) {
        // Files are deleted only when the background call succeeded and the raw HTTP response
        // reports success. Otherwise they are left in ServiceFileStore.
        val result = if (deferred.isSuccessful) deferred.result else null
        val rawResponse = result?.rawResponse
        if (deferred.isSuccessful && rawResponse != null && rawResponse.isSuccessful) {
            fileNames.forEach { fileName ->
                if (ServiceFileStore.deleteFile(fileName).not()) {
                    NasLogger.w(
                        logTag,
                        "Failed to delete the nelo event file. fileName: $fileName",
                    )
                }
            }
        } else {
            NasLogger.w(logTag, "Failed to report the nelo event.")
        }
        // Counted down on both outcomes, so that reportCrash's await is released even when a send
        // fails.
        latch?.countDown()
    }

    private fun logRemainedEventsError(exception: Exception) {
        NasLogger.e(
            logTag,
            "Failed to report the remained nelo events. " + exception.message,
        )
    }

    private fun logSendError(errorMessage: String, exception: Exception) {
        NasLogger.e(logTag, "$errorMessage ${exception.message}")
    }

    private fun logCrashSendError(
        errorMessage: String,
        latch: CountDownLatch,
        exception: Exception,
    ) {
        NasLogger.e(logTag, "$errorMessage ${exception.message}")
        latch.countDown()
    }

    private fun logReportFailure(errorMessage: String, exception: Exception) {
        NasLogger.e(logTag, "$errorMessage ${exception.message}")
    }
}
