/*
 * Serves page bitmaps for a page-curl reader by queuing page requests and running them one at a
 * time, with each finished task starting the next. A request first looks up the bookmark stored
 * for its toc and index, then the bitmap cache keyed by that bookmark. On a miss it renders from
 * the renderer's loaded TOC entry, from openPageUri once, or by loading the TOC entry's HTML
 * first. Every rendered page is cached, and pages rendered after an HTML load are also reported
 * through resetPageIndex. requestPage also queues a neighbouring page in the same TOC entry with
 * no callback, so that page is only cached.
 */
package com.naver.series.novel.render.curl

import android.graphics.Bitmap
import com.naver.series.extension.TAG
import com.naver.series.novel.EpubRepository
import com.naver.series.novel.EpubSettings
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 1. 책 동기화 된 곳이 있으면 해당 bookmark로 로딩한다.
 * 2. 동기화 정보가 없으면 TOC의 page 맨 위의 페이지를 조회한다.
 * 3. openPageUri가 END_VIEW_BOOKMARK이면 마지막 화면 북마크 값으로 로딩한다.
 */
class PageRepository(
    internal val pageCalculator: PageCalculator,
    private val rendererWrapper: RendererWrapper,
    private val repository: EpubRepository,
    var openPageUri: String,
    val epubSettings : EpubSettings,
    val resetPageIndex : (page : Page, tocPageCount : Int) -> Unit
) {
    /**
     * Queued unit of work; preload is true for the neighbouring page that requestPage adds without
     * a callback.
     */
    private data class TaskType(val page: Page, val preload: Boolean = false)

    /**
     * Stops a second render from starting while one runs; reset in every task completion and by
     * release.
     */
    private var taskRunning = false

    private val taskQueue = LinkedBlockingQueue<Pair<TaskType, ((Bitmap, Page?, String) -> Unit)?>>()
    private val cache = CacheRepository()
    /**
     * Maps "toc_index" keys to the renderer's bookmark string, which is the key into cache; for
     * example, toc 3 and index 7 give "3_7".
     */
    private val bookmarks = hashMapOf<String, String>()

    private fun reportPageIndex(type : TaskType) {
        resetPageIndex(type.page, pageCalculator.getTotalPage())
    }

    private fun requestHtmlContent(uri: String, isEndOfToc: Boolean, onLoadComplete: (Bitmap, Page, String) -> Unit) {
        repository.requestHtml(uri, isEndOfToc, epubSettings) { html, index, _ ->
            rendererWrapper.loadHtml(html, index, cache.reuseBitmap) { bitmap, pageInfo, bookmark ->
                onLoadComplete(bitmap, pageInfo, bookmark)
            }
        }
    }

    /**
     * An invalid page gets a 1x1 placeholder and a null page, which startTask treats as a skipped
     * task.
     */
    private fun requestPageInfo(task: TaskType, callback: (Bitmap, Page?, String) -> Unit) {
        val valid = pageCalculator.validate(task.page)
        if (!valid) {
            val tempBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
            callback.invoke(tempBitmap, null, "")
            return
        }
        val page = task.page

        val bookmark = getBookmark(page)
        if (bookmark != null) {
            val bitmapCache = cache[bookmark]
            if (bitmapCache != null) {
                Timber.tag(TAG).v("cache hit: get($bookmark). page=$page")
                callback.invoke(bitmapCache, page, bookmark)
                return
            }
        }

        // Reuses the entry already loaded in the renderer without fetching HTML. End-of-entry
        // pages skip this branch so they are loaded with isEndOfToc set.
        if (page.toc == rendererWrapper.currentTocIndex && !page.endOfTocEntry) {
            Timber.tag(TAG).d("loadPage(toc-same) page = $page")
            rendererWrapper.loadPage(page.index, cache.reuseBitmap) { bitmap, pageInfo, bookmark ->
                callback.invoke(bitmap, pageInfo, bookmark)
                cachePage(page, bookmark, bitmap)
            }
        } else if (openPageUri.isNotEmpty()) {
            // END_VIEW_BOOKMARK resolves to the stored end-view bookmark; if that is null,
            // openPageUri itself is used as the URI.
            var uri = if (openPageUri == "END_VIEW_BOOKMARK") {
                repository.getEndViewBookMark()
            } else {
                null
            }
            if (uri == null) uri = openPageUri
            Timber.tag(TAG).d("loadPage by uri pageUri=$uri")
            // Cleared before the asynchronous load, so only the first request opens by URI and
            // later ones fall through to TOC loading.
            openPageUri = ""
            requestHtmlContent(uri, false) { bitmap, pageInfo, bookmark ->
                Timber.tag(TAG).d("capture bitmap. page = $openPageUri")
                callback.invoke(bitmap, pageInfo, bookmark)
                reportPageIndex(task)
                cachePage(pageInfo, bookmark, bitmap)
            }
        } else {
            Timber.tag(TAG).d("loadPage by pageInfo. $page")
            // Loads the entry's HTML from its start, then renders the requested index from it,
            // unless the page is the entry's end.
            requestHtmlContent("TOC://${page.toc}/0/", page.endOfTocEntry) { bitmap, pageInfo, bookmark ->
                Timber.tag(TAG).d("capture bitmap. page = $pageInfo")
                if (page.endOfTocEntry) {
                    callback.invoke(bitmap, pageInfo, bookmark)
                    reportPageIndex(task)
                    cachePage(pageInfo, bookmark, bitmap)
                } else {
                    rendererWrapper.loadPage(
                        page.index,
                        cache.reuseBitmap
                    ) { bitmapPage: Bitmap, pageInfoPage: Page, bookmarkPage: String ->
                        callback.invoke(bitmapPage, pageInfoPage, bookmarkPage)
                        reportPageIndex(task)
                        cachePage(pageInfoPage, bookmarkPage, bitmapPage)
                    }
                }
            }
        }
    }

    private fun putBookmark(page: Page, bookmark: String) {
        bookmarks[page.toc.toString() + "_" + page.index] = bookmark
    }

    /**
     * Records the bookmark before storing the bitmap, so getBookmark followed by a cache lookup
     * hits for the same toc and index later.
     */
    internal fun cachePage(page: Page, bookmark: String, bitmap: Bitmap) {
        Timber.tag(TAG).v("cache : set $bookmark. page=$page")
        putBookmark(page, bookmark)
        cache.setCache(bookmark, bitmap)
    }

    internal fun startTask() {
        if (taskRunning) return
        // An empty queue leaves taskRunning false, so the next requestPage starts processing
        // again.
        val task = taskQueue.poll() ?: return
        taskRunning = true
        // The completion callback clears the flag and recurses, draining the queue in FIFO order.
        requestPageInfo(task.first) { bitmap, pageInfo, bookmark ->
            if (pageInfo == null) {
                taskRunning = false
                startTask()
                return@requestPageInfo
            }
            task.second?.invoke(bitmap, pageInfo, bookmark)
            taskRunning = false
            startTask()
        }
    }

    fun getBookmark(page: Page): String? {
        return bookmarks[page.toc.toString() + "_" + page.index]
    }

    /**
     * Resetting taskRunning lets the next requestPage start at once on the emptied queue and
     * cache.
     */
    fun release() {
        taskQueue.clear()
        cache.release()
        taskRunning = false
        bookmarks.clear()
    }

    fun requestPage(page: Page, direction: Int, callback: (Bitmap, Page?, String) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            Timber.tag(TAG).d("requestPage. toc=${page.toc}, index=${page.index}")
            // While openPageUri is pending, the page is marked endOfTocEntry so the toc-same
            // branch is skipped and the open-by-URI branch runs.
            val isRoot = openPageUri.isEmpty()
            taskQueue.add(
                TaskType(
                    page = if (isRoot) page else Page(
                        page.toc,
                        page.index,
                        endOfTocEntry = true
                    )
                ) to callback
            )
            // The sign of direction picks the neighbour to preload, and zero preloads nothing.
            val nextTask: Page? = when {
                direction < 0 -> pageCalculator.prevPage(page)
                direction > 0 -> pageCalculator.nextPage(page)
                else -> null
            }

            var nextTask2 = nextTask
            if (nextTask2 != null) {
                // Preloads only within the same TOC entry; for example, a next page in toc 3
                // reached from the last page of toc 2 is dropped.
                if (page.toc != nextTask2.toc) nextTask2 = null
                if (nextTask2 != null) {
                    taskQueue.add(
                        TaskType(
                            nextTask2,
                            true
                        ) to null
                    )
                }
            }
            // Exceptions thrown synchronously while starting a task are logged instead of ending
            // the coroutine.
            try {
                startTask()
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }
}
