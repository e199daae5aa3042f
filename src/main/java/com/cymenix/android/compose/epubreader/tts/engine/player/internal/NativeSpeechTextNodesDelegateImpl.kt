/*
 * Turns a reading position (CFI) in a native EPUB into TTS speech-node info by building, or
 * reusing, a SpeechController and a UriConverter. getSpeechTextNodes drives the work on the IO
 * dispatcher. It fingerprints the current contents file and restores matching entries from the
 * process-wide caches. It then either queries the existing controller or opens the zip, loads the
 * table of contents, makes chapters and builds a new controller. Instance fields hold the last
 * built state, while the companion keeps one shared entry per cache behind cacheLock.
 * getSpeechText only answers once a converter has been built or restored.
 */
package com.cymenix.android.compose.epubreader.tts.engine.player.internal

import com.cymenix.android.compose.epubreader.core.decompressor.EPub3ZipFileReader
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.core.webview.EPubContentsFileInputStreamProvider
import com.cymenix.android.compose.epubreader.epubparser.model.NbooksUriType
import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder as Toc
import com.cymenix.android.compose.epubreader.epubparser.processor.ChapterMaker
import com.cymenix.android.compose.epubreader.epubparser.processor.Dom
import com.cymenix.android.compose.epubreader.epubparser.processor.EPubParser
import com.cymenix.android.compose.epubreader.epubparser.processor.SpeechController
import com.cymenix.android.compose.epubreader.epubparser.processor.UriConverter
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.toTtsSpeechNodeInfo
import com.cymenix.android.compose.epubreader.tts.engine.player.external.SpeechTextNodesDelegate
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNodeInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Native EPUB 본문에서 TTS 음성 노드 정보를 만드는 구현체입니다.
 *
 * speech controller와 목차 파싱 결과는 process 단위 정적 캐시로 공유합니다.
 */
class NativeSpeechTextNodesDelegateImpl(
    private val getContentsFile: suspend () -> WebtoonEPubContentsFile?,
    private val getCurrentShowCover: () -> Boolean,
    private val getCurrentScreenCfi: () -> String?,
) : SpeechTextNodesDelegate {

    /**
     * Shared by chapterMaker and each UriConverter built here; its entryFileReader is set in
     * openContentsFile, so chapters can only be made after that call.
     */
    private val inputStreamProvider = EPubContentsFileInputStreamProvider()
    private val chapterMaker: ChapterMaker = ChapterMaker(inputStreamProvider)
    /**
     * Fingerprint of the file the zip reader is open on, kept apart from contentsKey, which marks
     * the file the current speechController was built for.
     */
    private var cachedContentsKey: String? = null
    private var speechController: SpeechController? = null
    private var contentsKey: String? = null
    private var tableOfContentsKey: String? = null
    private var tableOfContents: List<Toc>? = null
    /**
     * Null until a table of contents is loaded or restored; loadTableOfContentsAndSpineNodeIndex
     * then reports 2.
     */
    private var spineNodeIndex: Int? = null
    private var showCover: Boolean = false

    /** CFI를 Nbooks URI로 변환할 때 사용하는 URI 변환기입니다. */
    var uriConverter: UriConverter? = null

    /**
     * Copies the shared table-of-contents entry into the instance only when its fingerprint
     * matches; on a mismatch or an empty cache the instance values stay unchanged.
     */
    private fun restoreTableOfContentsCache(contentsKey: String) {
        val cached = synchronized(cacheLock) { sharedTableOfContentsCache }
        val resolved = cached?.takeIf { it.contentsKey == contentsKey } ?: return
        tableOfContentsKey = contentsKey
        tableOfContents = resolved.tableOfContents
        spineNodeIndex = resolved.spineNodeIndex
    }

    private fun openContentsFile(
        contentsFile: WebtoonEPubContentsFile,
        contentsKey: String,
    ) {
        // Reuses the open reader when the same fingerprint comes again; for a new file, Dom's
        // cache is cleared before the reader is swapped.
        if (cachedContentsKey == contentsKey && inputStreamProvider.entryFileReader != null) return
        Dom.instance.clearCache()
        inputStreamProvider.entryFileReader = EPub3ZipFileReader(contentsFile)
        cachedContentsKey = contentsKey
    }

    private fun cacheSpeechController(
        contentsKey: String,
        showCover: Boolean,
        speechController: SpeechController,
        uriConverter: UriConverter,
    ) {
        synchronized(cacheLock) {
            sharedSpeechControllerCache = SharedSpeechControllerCache(
                contentsKey = contentsKey,
                showCover = showCover,
                speechController = speechController,
                uriConverter = uriConverter,
            )
        }
    }

    private fun cacheTableOfContents(
        contentsKey: String,
        tableOfContents: List<Toc>,
        spineNodeIndex: Int,
    ) {
        synchronized(cacheLock) {
            // toList stores a copy, so later changes to the caller's list do not reach the shared
            // entry.
            sharedTableOfContentsCache = SharedTableOfContentsCache(
                contentsKey = contentsKey,
                tableOfContents = tableOfContents.toList(),
                spineNodeIndex = spineNodeIndex,
            )
        }
    }

    private suspend fun loadTableOfContentsAndSpineNodeIndex(
        contentsFile: WebtoonEPubContentsFile,
        contentsKey: String,
    ): Pair<List<Toc>, Int> {
        val cachedTableOfContents = tableOfContents
        // Instance cache hit: nothing is parsed, and a missing spine index is reported as 2.
        if (cachedTableOfContents != null && tableOfContentsKey == contentsKey) {
            return cachedTableOfContents to (spineNodeIndex ?: 2)
        }

        return suspendCancellableCoroutine { continuation ->
            var parsedTocItems: List<Toc>? = null
            // Stays 2 unless the parser reports a value through setErrorCallback.
            var parsedSpineNodeIndex = 2

            EPubParser.parseWith(contentsFile) {
                setProgressCallback { tableOfContentsItems ->
                    parsedTocItems = tableOfContentsItems
                }
                setErrorCallback { spineIdx ->
                    parsedSpineNodeIndex = spineIdx
                }
                // A reported throwable is logged and resumes the caller with that exception.
                setFinishCallback { throwable ->
                    EPubLogger.error("목차 파싱 실패: $throwable")
                    continuation.resumeWithException(throwable)
                }
            }

            // The captured values are read right after parseWith returns; if the finish callback
            // already resumed the continuation or the caller was cancelled, it is inactive and no
            // second resume happens.
            if (!continuation.isActive) return@suspendCancellableCoroutine
            runCatching {
                val loadedTocItems =
                    parsedTocItems ?: error("목차 파싱 결과가 없습니다")
                tableOfContentsKey = contentsKey
                tableOfContents = loadedTocItems
                spineNodeIndex = parsedSpineNodeIndex
                // Both the instance fields and the shared entry are updated, so a later call with
                // the same fingerprint skips parsing.
                cacheTableOfContents(contentsKey, loadedTocItems, parsedSpineNodeIndex)
                loadedTocItems to parsedSpineNodeIndex
            }.onSuccess { result ->
                continuation.resume(result)
            }.onFailure { throwable ->
                EPubLogger.error("목차 파싱 실패: $throwable")
                continuation.resumeWithException(throwable)
            }
        }
    }

    private fun restoreSpeechControllerCache(
        contentsKey: String,
        showCover: Boolean,
    ) {
        val cached = synchronized(cacheLock) {
            sharedSpeechControllerCache
        } ?: return
        // Chapters, and so the controller, depend on showCover, so both fingerprint and showCover
        // must match; otherwise nothing is restored.
        if (cached.contentsKey != contentsKey || cached.showCover != showCover) return

        this.contentsKey = contentsKey
        this.showCover = showCover
        speechController = cached.speechController
        uriConverter = cached.uriConverter
    }

    /**
     * Returns null until a converter exists, that is, before a first successful getSpeechTextNodes
     * or a matching cache restore.
     */
    override fun getSpeechText(
        cfi: String,
        type: NbooksUriType,
    ): String? = uriConverter?.cfiToNbooksUri(
        cfi = cfi,
        type = type,
    )

    override suspend fun getSpeechTextNodes(
        cfi: String?,
    ): TTSSpeechNodeInfo = withContext(Dispatchers.IO) {
        // Throws IllegalStateException when no contents file is available.
        val contentsFile = checkNotNull(getContentsFile())
        val contentsKey = contentsFile.fingerprint
        val currentShowCover = getCurrentShowCover()
        restoreSpeechControllerCache(contentsKey, currentShowCover)
        restoreTableOfContentsCache(contentsKey)
        // Example: if, after the restores above, the instance still holds fingerprint A and this
        // call is for B, the given cfi is passed on even when null; otherwise a null cfi is
        // replaced by the current screen CFI, read on the main thread.
        val resolvedCfi = when {
            this@NativeSpeechTextNodesDelegateImpl.contentsKey?.takeIf {
                it != contentsKey
            } != null -> cfi
            cfi == null -> withContext(Dispatchers.Main.immediate) {
                getCurrentScreenCfi()
            }
            else -> cfi
        }
        val currentSpeechController = speechController
        // Fast path: the controller already matches this file and cover setting, so no file is
        // opened and no chapters are made.
        if (currentSpeechController != null && this@NativeSpeechTextNodesDelegateImpl.contentsKey == contentsKey && showCover == currentShowCover) {
            return@withContext currentSpeechController
                .findTextNodeInfo(resolvedCfi)
                .toTtsSpeechNodeInfo()
        }

        openContentsFile(contentsFile, contentsKey)

        // Loads from the instance cache when possible; otherwise the parse suspends here and may
        // throw.
        val (tableOfContents, spineNodeIndex) = loadTableOfContentsAndSpineNodeIndex(
            contentsFile = contentsFile,
            contentsKey = contentsKey,
        )
        val chapterResult = chapterMaker
            .makeChapters(
                tableOfContentsItems = tableOfContents,
                showCover = currentShowCover,
            )
        val nextUriConverter = UriConverter(
            inputStreamProvider = inputStreamProvider,
            originalChapters = chapterResult.originalChapters,
        )
        val nextSpeechController = SpeechController(
            chapters = chapterResult.chapters,
            originalChapters = chapterResult.originalChapters,
            spineNodeIndex = spineNodeIndex,
        )

        // Instance state changes only after every build step has succeeded, so an exception above
        // leaves the previous controller and converter in place.
        run {
            this@NativeSpeechTextNodesDelegateImpl.contentsKey = contentsKey
            this@NativeSpeechTextNodesDelegateImpl.showCover = currentShowCover
            uriConverter = nextUriConverter
            speechController = nextSpeechController
        }

        // Replaces whatever entry was published before, since the shared cache holds one entry
        // only.
        cacheSpeechController(
            contentsKey = contentsKey,
            showCover = currentShowCover,
            speechController = nextSpeechController,
            uriConverter = nextUriConverter,
        )

        nextSpeechController.findTextNodeInfo(resolvedCfi).toTtsSpeechNodeInfo()
    }

    /**
     * Shared entry keyed by fingerprint and showCover, holding a controller and the converter
     * built from the same chapter result.
     */
    private data class SharedSpeechControllerCache(
        val contentsKey: String,
        val showCover: Boolean,
        val speechController: SpeechController,
        val uriConverter: UriConverter,
    )

    /**
     * Keyed by fingerprint only, since loading the table of contents does not take showCover.
     */
    private data class SharedTableOfContentsCache(
        val contentsKey: String,
        val tableOfContents: List<Toc>,
        val spineNodeIndex: Int,
    )

    private companion object {
        /**
         * Every read and write of the two shared references below goes through this lock.
         */
        private val cacheLock = Any()
        // Process 단위로 마지막 결과 한 개만 유지하며, contentsKey(와 showCover)가 일치할 때만 재사용합니다.
        private var sharedSpeechControllerCache: SharedSpeechControllerCache? = null
        private var sharedTableOfContentsCache: SharedTableOfContentsCache? = null
    }
}
