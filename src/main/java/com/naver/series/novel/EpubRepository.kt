/*
 * Opens one EPUB through the reader library's EPubIOImpl and turns its table-of-contents entries
 * into styled HTML. openFile registers a central repository in the shared resource pool, and the
 * library then reports back through the EPubViewerListener methods. pvOpenSuccess passes the
 * outcome to the EpubRepositoryListener, and pvLoadingPercentForEPub marks entries as loaded.
 * requestHtml renders on the IO dispatcher once its entry is loaded, or queues until then;
 * callbacks run on the main thread. SeekbarDataManager converts positions and bookmarks, and
 * release closes the file and drops queued work.
 */
package com.naver.series.novel

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import com.naver.epub.api.EPubIOImpl
import com.naver.epub.api.EPubResourceNotFoundException
import com.naver.epub.api.EPubUIRendering
import com.naver.epub.api.EPubViewer
import com.naver.epub.api.callback.EPubViewerListener
import com.naver.epub.api.callback.SPLogType
import com.naver.epub.api.etc.EPubFileOrigin
import com.naver.epub.api.resource.EPubInternalResourceKey
import com.naver.epub.api.resource.EPubInternalResourcePoolImpl
import com.naver.epub.loader.ContentPlayOrder
import com.naver.epub.loader.TableOfContentsItem
import com.naver.epub.manager.EpubJsType
import com.naver.epub.manager.IndicatorReplacerFactory
import com.naver.epub.media.MediaOnTheFlyTranslator
import com.naver.epub.media.MediaOnTheFlyTranslatorImpl
import com.naver.epub.model.BookmarkUri
import com.naver.epub.model.TocUri
import com.naver.epub.parser.ContentBuilders
import com.naver.epub.render.PageMargin
import com.naver.epub.repository.AndroidFileIO
import com.naver.epub.repository.CentralRepository
import com.naver.epub.repository.CentralRepositoryImpl
import com.naver.epub.repository.OnTheFlyMediaFilesContainer
import com.naver.epub.repository.RepositoryFileGeneratorImpl
import com.naver.epub.repository.cache.SeekbarDataManager
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Screen height in dp, truncated, minus 25: 2400 px at density 3.0 gives 800 − 25 = 775.
 * createMediaTranslator uses it with deviceWidth to size media.
 */
val Context.deviceHeight: Int
    get() {
        val metrics = resources.displayMetrics
        return (metrics.heightPixels / metrics.density).toInt() - 25 // 화면 높이보다 25dp 작게
    }

/**
 * Screen width in dp, truncated: 1080 px at density 3.0 gives 360.
 */
val Context.deviceWidth: Int
    get() {
        val metrics = resources.displayMetrics
        return (metrics.widthPixels / metrics.density).toInt()
    }

/**
 * init registers this class as the library's callback listener in the resource pool, so the pv*
 * methods below are called by the library. Only open results, loading progress and the maximum
 * value are acted on; the rest are empty.
 */
class EpubRepository(
    private val context: Context,
    epubRepositoryListener: EpubRepositoryListener
) : EPubViewerListener {
    /**
     * Set by release and cleared by openFile. While it is set, loadHtml returns an empty string
     * and pvOpenSuccess reports nothing.
     */
    private var released = false
    private val listener: EpubRepositoryListener = epubRepositoryListener
    /**
     * Used as a set of toc indexes whose loading the library has reported; the stored values are
     * placeholders and only presence is checked.
     */
    private val loadedTocs = SparseArray<Any>()
    /**
     * Requests waiting for their toc entry to load, each paired with its callback. An entry leaves
     * the queue only when pvLoadingPercentForEPub renders it without an exception, or when release
     * clears the queue.
     */
    private val pendingRequests =
        LinkedBlockingQueue<Pair<RequestInfo, (html: String, tocIdx: Int?, elementIdx: Int?) -> Unit>>()
    /**
     * Shared with EPubIOImpl: init stores the listener and context, openFile adds the central
     * repository, and the create methods read them back.
     */
    private val resourcePool = EPubInternalResourcePoolImpl()
    private var filePath = ""
    private val epubIO: EPubIOImpl
    /**
     * Builds a repository with the Java content builders and the HTML template read from
     * template.html, using the context that init placed in the pool. openFile calls this for every
     * file, replacing the previous repository.
     */
    private fun createCentralRepository(): CentralRepository {
        val repository = CentralRepositoryImpl(ContentBuilders.JAVA)
        val context = resourcePool[EPubInternalResourceKey.CONTEXT] as Context
        val repositoryFileIO = AndroidFileIO(context)
        repository.setHtmlTemplate(
            RepositoryFileGeneratorImpl(repositoryFileIO, null, null).readHtmlTemplateFile("template.html")
        )
        return repository
    }

    /**
     * Sizes media to the device's dp dimensions and registers an image converter for img elements.
     * If the pool has no central repository, the lookup throws EPubResourceNotFoundException. In
     * that case a translator that leaves the container untouched is returned, so loadHtml still
     * gets a translator.
     */
    private fun createMediaTranslator(): MediaOnTheFlyTranslator {
        return try {
            val centralRepository =
                resourcePool[EPubInternalResourceKey.CENTRAL_REPOSITORY] as CentralRepository
            val fileContainer = centralRepository.getFileContainer(filePath)
            val deviceWidth = context.deviceWidth
            val deviceHeight = context.deviceHeight
            val translator =
                MediaOnTheFlyTranslatorImpl(fileContainer, deviceWidth, deviceHeight)
            translator.registMediaFactory("img", EPubFileOrigin.NAVER.imageConverterFactory())
            translator
        } catch (e: EPubResourceNotFoundException) {
            e.printStackTrace()
            MediaOnTheFlyTranslator { container: OnTheFlyMediaFilesContainer ->
                discardContainer(
                    container
                )
            }
        }
    }

    // Fallback translator: leaves the media container as it is.
    private fun discardContainer(container: OnTheFlyMediaFilesContainer) {
    }

    /**
     * Called on the IO dispatcher from requestHtml and pvLoadingPercentForEPub, which both catch
     * any exception, including an out-of-range tocIndex in the list lookup. Returns an empty
     * string when released, when there is no repository manager or content file, or when the
     * entry's HTML is empty.
     */
    private fun loadHtml(
        tocIndex: Int,
        paragraphIndex: Int,
        startWithBottom: Boolean,
        settings: EpubSettings
    ): String {
        if (!released && epubIO.getRepositoryManager() != null && epubIO.getRepositoryManager()
                .metadataRepository().listOfContentsFiles().size > 0
        ) {
            val metadataRepository = epubIO.getRepositoryManager().metadataRepository()
            val item = metadataRepository.listOfTableOfContents()[tocIndex] as TableOfContentsItem
            val mediaConvertor = createMediaTranslator()
            val html: String = epubIO.getRepositoryManager().contentsRepository()
                .getRequestedContent(item, mediaConvertor)
            if (TextUtils.isEmpty(html)) {
                Timber.w("html is empty")
                return ""
            }
            val indicatorReplacer = IndicatorReplacerFactory.create(
                html,
                settings.viewType
            )
            // The curl page view uses EPUB_JS; every other view type uses NOVEL_JS.
            val epubJsType: EpubJsType = if (settings.viewType != EPubUIRendering.VIEWER_TYPE.NOVEL_CURL) {
                EpubJsType.NOVEL_JS
            } else {
                EpubJsType.EPUB_JS
            }
            // Font size is multiplied by 80 and truncated, so the default 1.1 becomes 88. Colors
            // are passed as "r, g, b" strings: fontColor 0 gives "0, 0, 0", and backgroundColor -1
            // gives "255, 255, 255".
            return indicatorReplacer.replaceTo(
                item as ContentPlayOrder,
                paragraphIndex,
                0,
                0,
                (settings.fontSize * 80).toInt(),
                "${Color.red(settings.fontColor)}, ${Color.green(settings.fontColor)}, ${
                    Color.blue(
                        settings.fontColor
                    )
                }",
                "${Color.red(settings.backgroundColor)}, ${Color.green(settings.backgroundColor)}, ${
                    Color.blue(
                        settings.backgroundColor
                    )
                }",
                startWithBottom,
                false,
                settings.lineSpacing,
                settings.fontFamily,
                null,
                PageMargin(
                    settings.leftMargin,
                    settings.topMargin,
                    settings.rightMargin,
                    settings.bottomMargin,
                    EPubUIRendering.CASE_MARGIN.ALL
                ),
                settings.textAlign,
                epubJsType
            )
        }
        Timber.d("repository is released")
        return ""
    }

    /**
     * A toc URI starts at paragraph 0, and a bookmark URI keeps its toc and first paragraph. Any
     * other string falls back to toc 0, paragraph 0.
     */
    private fun parseRequestInfo(
        pageUri: String,
        startWithBottom: Boolean,
        settings: EpubSettings
    ): RequestInfo {
        return if (TocUri(pageUri).isValid) {
            val uri = TocUri(pageUri)
            RequestInfo(uri.tocIndex, 0, startWithBottom, settings)
        } else if (BookmarkUri(pageUri).isValid) {
            val uri = BookmarkUri(pageUri)
            RequestInfo(
                uri.bookmark.tocIndex,
                uri.bookmark.firstParagraphIndex,
                startWithBottom,
                settings
            )
        } else {
            RequestInfo(0, 0, startWithBottom, settings)
        }
    }

    /**
     * Treats the argument as a seekbar position counted in elements, which SeekbarDataManager maps
     * to a toc index and an element within that toc. At the final position, totalElementCount − 1,
     * the element is taken from getLastElementIndex for that toc instead.
     */
    fun getBookmark(percent: Int): String {
        val seekbarManager = SeekbarDataManager.getInstance()
        val tocIdx = seekbarManager.getTocIndex(percent)
        return BookmarkUtils.getBookMarkUri(
            tocIdx, if (percent == seekbarManager.totalElementCount - 1) {
                seekbarManager.getElementIndexInToc(
                    tocIdx,
                    seekbarManager.getLastElementIndex(tocIdx)
                )
            } else {
                seekbarManager.getElementIndexInToc(tocIdx, percent)
            }
        )
    }

    /**
     * Inverse of getBookmark: reads the toc and first paragraph from the bookmark URI and asks
     * SeekbarDataManager for the book-wide element index.
     */
    fun getElementIndex(bookmark: String): Int {
        val uri = BookmarkUri(bookmark)
        val bookmarkItem = uri.bookmark
        return SeekbarDataManager.getInstance()
            .getElementIndex(bookmarkItem.tocIndex, bookmarkItem.firstParagraphIndex)
    }

    /**
     * Falls back to DEFAULT_OPEN_URI when there is no toc, or when there are fewer element counts
     * than toc entries. Otherwise it points at the last element of the last toc: with 5 entries
     * and elementCounts[4] = 12, it builds a bookmark for toc 4, paragraph 11.
     */
    val endViewBookMark: String
        get() = if (getTocSize() < 1 || SeekbarDataManager.getInstance().elementCounts.size < getTocSize()) DEFAULT_OPEN_URI else BookmarkUtils.getBookMarkUri(
            getTocSize() - 1,
            SeekbarDataManager.getInstance().elementCounts[getTocSize() - 1] - 1
        )

    /**
     * A size of 0 is only logged, after which requestHtml drops every request.
     */
    fun getTocSize(): Int {
        val tocSize: Int = epubIO.getTOCSize()
        if (tocSize == 0) {
            Timber.w("toc size is 0, filePath : $filePath")
        }
        return tocSize
    }

    fun getTotalElementCount(): Int {
        return SeekbarDataManager.getInstance().totalElementCount
    }

    /**
     * True when the bookmark's book-wide element index equals totalElementCount − 1.
     */
    fun isLastElement(bookmark: String): Boolean {
        return getTotalElementCount() - 1 == getElementIndex(bookmark)
    }

    /**
     * True when the index SeekbarDataManager gives for this toc and element equals what
     * getLastElementIndex reports for the toc.
     */
    fun isLastElementIndexInToc(tocIndex: Int, elementIndex: Int): Boolean {
        return SeekbarDataManager.getInstance()
            .getElementIndex(tocIndex, elementIndex) == SeekbarDataManager.getInstance()
            .getLastElementIndex(
                tocIndex
            )
    }

    /**
     * Resets released, applies the closure to a fresh builder, and rejects an empty path with
     * IOException. The central repository is put into the pool shared with epubIO before
     * epubIO.openFile runs. The file opens at DEFAULT_OPEN_URI, and success or failure arrives
     * later through pvOpenSuccess.
     */
    @Throws(IOException::class)
    fun openFile(openFileClosure: EpubOpenModel.Builder.() -> Unit = {}): Int {
        released = false
        val model = EpubOpenModel.Builder().apply { openFileClosure(this) }.build()
        if (model.filePath.isEmpty())  {
            throw IOException("File Path Is Empty")
        }
        filePath = model.filePath
        resourcePool.put(
            EPubInternalResourceKey.CENTRAL_REPOSITORY,
            createCentralRepository()
        )
        return epubIO.openFile(
            filePath,
            model.randomAccessFile,
            DEFAULT_OPEN_URI,
            model.uid,
             false,
            null
        )
    }

    override fun pvAbnormalStateViewer() {}
    override fun pvBookBodySearch(
        bookdUri: String?,
        tocIndex: Int,
        page: Int,
        searchedText: String?,
        startIndex: Int
    ) {
    }

    override fun pvBookmarked(pageRatio: Int, tocIndex: Int, pageTitle: String?) {}
    override fun pvCloseSuccess(viewer: EPubViewer?, closeSuccess: Int) {}
    override fun pvCurrentPageBookmarkControl() {}
    override fun pvGeneralMessage(viewer: EPubViewer?, whichMsg: Int) {}
    override fun pvHighlightSelect(
        highlightLeft: Int,
        highlightTop: Int,
        highlightRight: Int,
        highlightBottom: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        hluri: String?,
        currentSelection: String?
    ) {
    }

    /**
     * An empty table of contents is reported as an open failure. Otherwise, on the main thread,
     * the index is marked loaded and each queued request for it is rendered on IO. A non-null
     * result is delivered with a null element index, and the request is removed. If rendering
     * throws, the request stays queued until this index is reported again. The queue's iterator
     * does not fail when entries are removed during the loop.
     */
    override fun pvLoadingPercentForEPub(viewer: EPubViewer?, percent: Int, tocIndex: Int) {
        if (epubIO.getRepositoryManager().metadataRepository()
                .listOfTableOfContents().size == 0
        ) {
            listener.onFailureEpubOpenFail(Exception("toc size is 0, path : $filePath"))
        } else CoroutineScope(Dispatchers.Main).launch {
            loadedTocs.put(tocIndex, Any())

            for (i in pendingRequests) {
                val (requestInfo, callback) = i
                if (requestInfo.tocIndex == tocIndex) {
                    CoroutineScope(Dispatchers.Main).launch {
                        val html = withContext(Dispatchers.IO) {
                            try {
                                with(requestInfo) {
                                    loadHtml(tocIndex, paragraphtIndex, startWithBottom, settings)
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                                null
                            }
                        }
                        html?.let {
                            callback.invoke(it, requestInfo.tocIndex, null)
                            pendingRequests.remove(i)
                        }
                    }
                }
            }
        }
    }

    override fun pvMemoContent(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        hluris: Array<out String>?
    ) {
    }

    override fun pvMemoSelect(
        leftSelect: Int,
        topSelect: Int,
        rightSelect: Int,
        bottomSelect: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        hluri: String?,
        selectedText: String?
    ) {
    }

    override fun pvMetadataParsingCompletion(flagNeedToParsingForEpubJS: Boolean) {}
    /**
     * Ignored after release. Only openSuccess 1 counts as success; any other value forwards the
     * exception argument, which may be null, as the failure.
     */
    override fun pvOpenSuccess(viewer: EPubViewer?, openSuccess: Int, epubIsOldVersion: Exception?) {
        if (released) return
        if (openSuccess == 1) {
            listener.onSuccessEpubOpenFile(filePath)
        } else {
            listener.onFailureEpubOpenFail(epubIsOldVersion)
        }
    }

    override fun pvOpenTocInfo(viewer: EPubViewer?, tocUris: Array<out String>?) {}
    override fun pvOutOfPageMsg(viewer: EPubViewer?, messageKind: Int) {}
    override fun pvOutOfPageMsg(viewer: EPubViewer?, messageKind: Int, isMoveForOpenFile: Boolean) {}
    override fun pvPageDidChange(
        viewer: EPubViewer?,
        chapterIndex: Int,
        currentPageIndex: Int
    ): Boolean {
        return false
    }

    override fun pvPercentForEPub(viewer: EPubViewer?, percent: Int, page: Int) {}
    override fun pvPercentForEPub(
        viewer: EPubViewer?,
        percent: Int,
        page: Int,
        boolSomething: Boolean
    ) {
    }

    /**
     * Passes the library's value to the listener as the total element count, on the main thread.
     */
    override fun pvPercentMaxValue(viewer: EPubViewer?, pagePerChapter: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            listener.onTotalElementCount(pagePerChapter)
        }
    }

    override fun pvSPLog(spl: SPLogType?) {}
    override fun pvScrollPostionBottom(existPrevChapter: Boolean, existNextChapter: Boolean) {}
    override fun pvScrollPostionTop(existPrevChapter: Boolean, existNextChapter: Boolean) {}
    override fun pvSearchCancelled() {}
    override fun pvSearchEnd() {}
    override fun pvSearchStart() {}
    override fun pvSelection(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        formedHtml: String?,
        currentSelection: String?,
        matchingHluris: Array<out String>?
    ) {
    }

    override fun pvSelectionCancelled() {}
    override fun pvSelectionCompleted(
        quoteType: Int,
        hluri: String?,
        percent: Int,
        linearIndex: Int,
        frameAddr: String?,
        currentSelection: String?,
        obsoleteHLuris: Array<out String>?
    ) {
    }

    override fun pvSelectionRestricted() {}
    override fun pvSelectionResumed() {}
    override fun pvSelectionStarted() {}
    override fun pvTouchClickedAt(x: Int, y: Int) {}
    override fun pvTouchDoubleClickedAt(x: Int, y: Int) {}
    override fun pvZoomDidChange(viewer: EPubViewer?, fontSize: Float, unitySize: Float): Boolean {
        return false
    }

    override fun pvZoomWillChange(viewer: EPubViewer?, fontSize: Float, unitySize: Float): Boolean {
        return false
    }

    override fun send(logLevel: Int, e: Throwable?, msg: String?) {}
    /**
     * Queued callbacks are dropped without being called. openFile can open a file afterwards
     * because it clears released.
     */
    fun release() {
        epubIO.closeFile()
        loadedTocs.clear()
        pendingRequests.clear()
        released = true
    }

    /**
     * A request past the last toc index is dropped without a callback, which drops every request
     * when the toc size is 0. For a loaded toc, HTML is rendered on IO and delivered on the main
     * thread with the toc and paragraph indexes; if rendering throws, the callback is never
     * called. A request for an unloaded toc waits in pendingRequests.
     */
    fun requestHtml(
        pageUri: String, startWithBottom: Boolean, settings: EpubSettings,
        callback: (html: String, tocIdx: Int?, elementIdx: Int?) -> Unit
    ) {
        val requestInfo = parseRequestInfo(pageUri, startWithBottom, settings)
        if (requestInfo.tocIndex > getTocSize() - 1) return
        if (loadedTocs[requestInfo.tocIndex] != null) {
            CoroutineScope(Dispatchers.Main).launch {
                val html = withContext(Dispatchers.IO) {
                    try {
                        with(requestInfo) {
                            loadHtml(tocIndex, paragraphtIndex, startWithBottom, settings)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                }
                html?.let {
                    callback.invoke(it, requestInfo.tocIndex, requestInfo.paragraphtIndex)
                }
            }
        } else {
            pendingRequests.add(requestInfo to callback)
        }
    }

    companion object {
        /**
         * Starting position for openFile and the fallback for endViewBookMark.
         */
        const val DEFAULT_OPEN_URI = "NBOOKMARK://0/0/"
        const val END_VIEW_BOOKMARK = "END_VIEW_BOOKMARK"
    }

    /**
     * Runs after the property initializers declared above it, so the pool already exists. The
     * listener and context are stored before EPubIOImpl is built on the pool.
     */
    init {
        resourcePool.put(EPubInternalResourceKey.CALLBACK_LISTENER, this)
        resourcePool.put(EPubInternalResourceKey.CONTEXT, context)
        epubIO = EPubIOImpl(resourcePool, null)
    }

    /**
     * One render request: the toc entry, starting paragraph, whether to start at the bottom, and
     * the settings to render with.
     */
    internal data class RequestInfo(
        val tocIndex: Int, val paragraphtIndex: Int, val startWithBottom: Boolean,
        val settings: EpubSettings
    )
}
