/*
 * Wraps a ToonViewer with the comic viewer's operations: loading cut images from a comic file into
 * spread-aware items, choosing scroll or page mode, appending an end view after the last cut, and
 * navigating and reporting position. Index math treats every item past maxIndex as end view, with
 * end-view items counted by type through endViewTypes. toonType stays null until applyViewerType
 * runs, and until then moveToItem does nothing and isAtEnd is false. Layout direction is kept on
 * the viewer itself, and loadComic reads it to decide which half of a spread each image takes.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import com.naver.comicviewer.imageloader.markingdots.WatermarkPainter
import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.feature.viewer.comic.ui.endview.EndViewData
import com.naver.series.feature.viewer.comic.ui.endview.EndViewItemPresenter
import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.ComicResourceProvider
import com.naver.series.feature.viewer.comic.ui.viewer.epub.comic.RandomAccessComicFile
import com.naver.series.feature.viewer.comic.ui.viewer.loader.ComicDummySoundLoader
import com.naver.series.feature.viewer.comic.ui.viewer.loader.ComicImageLoader
import com.naver.series.feature.viewer.comic.ui.viewer.loader.ComicRegionImageLoader
import com.naver.series.feature.viewer.common.fold.isPageSpread
import com.naver.series.navigator.FragmentCreator
import com.naver.webtoon.toonviewer.ScrollEvent
import com.naver.webtoon.toonviewer.ToonType
import com.naver.webtoon.toonviewer.ToonViewer
import com.naver.webtoon.toonviewer.items.ItemModelCreator
import com.naver.webtoon.toonviewer.items.SpreadType
import com.naver.webtoon.toonviewer.model.CutItemModel
import com.naver.webtoon.toonviewer.resource.ResourceLoader
import com.naver.webtoon.toonviewer.resource.image.GroupImageInfo
import com.naver.webtoon.toonviewer.transition.TransitionType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class SeriesToonViewerDecorator(
    private val context: Context,
    private val toonViewer: ToonViewer,
    private val provideWatermarkPainter: suspend () -> WatermarkPainter?
) {
    /**
     * Kept so releaseImageLoader can clear its cache; null before setupLoader and after a release.
     */
    private var imageLoader: ComicImageLoader? = null

    /**
     * Item view types subtracted from the total item count in contentItemCount, so end-view items
     * never count as cuts.
     */
    private val endViewTypes = listOf(
        EndViewData.viewType,
    )

    init {
        // 기본 레이아웃 방향을 왼쪽에서 오른쪽으로 설정함.
        toonViewer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
    }

    fun loadComic(
        randomAccessComicFile: RandomAccessComicFile,
        comicResourceProvider: ComicResourceProvider,
        setEndView: () -> Unit,
    ) {
        comicResourceProvider.load(randomAccessComicFile)
        val imageInfos = comicResourceProvider.images
        // Even indices take the leading side and odd the trailing one: in LTR index 0 gets LEFT
        // and 1 gets RIGHT, in RTL 0 gets RIGHT and 1 gets LEFT, and any other direction value
        // pairs like RTL.
        val groupImageInfos = imageInfos.mapIndexed { index, imageInfo ->
            val style = if (index % 2 == 1) {
                when (getLayoutDirection()) {
                    View.LAYOUT_DIRECTION_LTR -> SpreadType.RIGHT
                    View.LAYOUT_DIRECTION_RTL -> SpreadType.LEFT
                    else -> SpreadType.LEFT
                }
            } else {
                when (getLayoutDirection()) {
                    View.LAYOUT_DIRECTION_LTR -> SpreadType.LEFT
                    View.LAYOUT_DIRECTION_RTL -> SpreadType.RIGHT
                    else -> SpreadType.RIGHT
                }
            }
            GroupImageInfo(spreadType = style, size = imageInfo.size, uri = imageInfo.uri)
        }
        val cutItemModels: List<CutItemModel> = ItemModelCreator().createItemModels(
            donuts = groupImageInfos,
            marginTxt = null,
            marginTop = null,
            marginBottom = null,
            isComic = false
        )
        // Zoom is reset only when items are already present, that is on a reload, so new cuts do
        // not open at the previous scale.
        if (hasItems) resetZoom()
        // setEndView runs from the commit callback, so the end view is appended only after the cut
        // items are committed.
        toonViewer.addItem(cutItemModels) { setEndView() }
    }

    fun setupLoader(
        resourceProvider: ComicResourceProvider,
        coroutineScope: CoroutineScope,
        comicImageLoaderDispatcher: CoroutineDispatcher
    ) {
        imageLoader = ComicImageLoader(
            context = context,
            dispatcher = comicImageLoaderDispatcher,
            resourceProvider = resourceProvider,
            provideWatermarkPainter = provideWatermarkPainter,
        )
        toonViewer.apply {
            setSwipeEnabled(true)
            setAutoScrollEnabled(true)

            // The image loader and region image loader share the same resourceProvider; sound is
            // served by a dummy loader.
            loader =
                ResourceLoader(
                    imageLoader!!,
                    ComicDummySoundLoader(),
                    ComicRegionImageLoader(
                        context = context,
                        lifecycleScope = coroutineScope,
                        resourceProvider = resourceProvider
                    )
                )
        }
    }

    /**
     * 마지막 컷 이후의 아이템(엔드뷰)이 뷰어 영역의 30% 이상 노출되어 있는지 여부
     */
    fun isEndViewVisible(): Boolean {
        val lastPosition = toonViewer.findLastVisiblePosition()
        // -1 means no item is visible, so no end view can be showing.
        if (lastPosition == -1) return false

        // Only positions after the last cut hold end-view items.
        return if (lastPosition > maxIndex) {
            val viewHolder = toonViewer.findViewHolder(lastPosition) ?: return false
            val endView = viewHolder.itemView ?: return false

            val rect = Rect()
            // The rect receives the on-screen visible part of the end view, compared with the full
            // viewer area; e.g. viewer 1000x2000 gives 2,000,000, a visible 1000x700 end view
            // gives 700,000, which is at least 600,000, so true.
            endView.getGlobalVisibleRect(rect)
            val area = rect.width() * rect.height()
            val visibleArea = toonViewer.width * toonViewer.height
            area >= (visibleArea * 0.3)
        } else {
            false
        }
    }

    fun setDirectionFromString(direction: String) {
        // REVERSE_ORDER인 경우 오른쪽에서 왼쪽 방향으로 설정함.
        val layoutDirection = if (direction == "REVERSE_ORDER") {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        setLayoutDirection(layoutDirection)
    }

    private fun setScrollOffsetForIndex(itemIndex: Int) {
        var offset = 0
        // Starting at minus the viewer height makes height end as the largest offset that still
        // fills the screen; e.g. three 800px cuts in a 1000px viewer give height 1400, and
        // itemIndex 2 gives offset 1600, clamped to 1400.
        var height = -toonViewer.measuredHeight
        var i = 0
        repeat(itemCount) {
            // End-view items add to neither sum.
            if (toonViewer.getItemViewType(i) != EndViewData.viewType) {
                // Items whose size cannot be read contribute 0 to both sums.
                try {
                    val itemHeight = toonViewer.getItem(i).currentSize.height
                    if (i < itemIndex) offset += itemHeight
                    height += itemHeight
                } catch (t: Throwable) {
                    // 높이를 구할 수 없는 아이템은 건너뜀
                }
            }
            i++
        }

        // Clamping keeps a target near the end from scrolling past the bottom of the content.
        toonViewer.scrollToPosition(offset.coerceAtMost(height))
    }

    val currentContentIndex: Int
        get() {
            // The last visible position is trusted only once it reaches the last cut; before that,
            // or in page mode with grouped spreads, the viewer's default item index is used. An
            // end-view item maps back to the cut before it, and a negative index or a failing
            // getItem gives -1.
            var index = toonViewer.findLastVisiblePosition()
            if (maxIndex > index || toonType == ToonType.Page(true)) {
                index = toonViewer.currentDefaultItemIndex
            }
            if (index < 0) return -1

            return try {
                val item = toonViewer.getItem(index)
                if (item.viewType == EndViewData.viewType) {
                    index - 1
                } else {
                    index
                }
            } catch (e: Exception) {
                -1
            }
        }

    fun moveToItem(position: Int, isCutIndex: Boolean = true) {
        // Does nothing while no viewer type has been applied.
        val type = toonType ?: return
        when (type) {
            ToonType.Scroll -> {
                setScrollOffsetForIndex(position)
            }

            is ToonType.Page -> {
                // Cut indices jump without animation; other positions scroll smoothly.
                if (isCutIndex) {
                    toonViewer.jumpToPage(position)
                } else {
                    toonViewer.smoothScrollToPage(position)
                }
            }
        }
    }

    fun setLayoutDirection(dir: Int) { toonViewer.setLayoutDirection(dir) }
    fun getLayoutDirection() = toonViewer.layoutDirection
    fun setTransitionType(transitionType: TransitionType) { toonViewer.setTransitionType(transitionType) }
    /**
     * Set only by applyViewerType, after the viewer itself has switched type.
     */
    var toonType: ToonType? = null
        private set

    /**
     * SLIDE yields page mode, grouping two images per page only when pageSpreadState is non-null
     * and isPageSpread allows it for the current orientation and fold state; SCROLL, null and any
     * other type yield scroll mode.
     */
    private fun resolveToonType(viewType: ComicViewerType?, pageSpreadState: ComicPageSpreadState?): ToonType {
        return when (viewType) {
            ComicViewerType.SLIDE -> {
                val isPageSpread = pageSpreadState != null && isPageSpread(
                    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    pageSpreadState.isBookFoldUnfolded,
                    pageSpreadState.splitPagesInLandscape,
                    pageSpreadState.splitPagesWhenUnfolded
                )
                ToonType.Page(enableGroupItem = isPageSpread)
            }
            ComicViewerType.SCROLL -> ToonType.Scroll
            else -> ToonType.Scroll
        }
    }

    fun applyViewerType(viewerType: ComicViewerType, pageSpreadState: ComicPageSpreadState?) {
        val resolvedToonType = resolveToonType(viewerType, pageSpreadState)
        // Page mode clears all padding, top and bottom included, whenever left or right padding is
        // set.
        if (resolvedToonType is ToonType.Page && (toonViewer.paddingLeft != 0 || toonViewer.paddingRight != 0)) {
            toonViewer.setPadding(0, 0, 0, 0)
        }
        toonViewer.setType(resolvedToonType)
        this.toonType = resolvedToonType
    }

    fun addEndView(fragmentCreator: FragmentCreator, onLoaded: () -> Unit) {
        // The end view is one CutItemModel whose presenter is built from fragmentCreator; onLoaded
        // runs once the add is committed.
        val endViewItem = EndViewItemPresenter(fragmentCreator)
        toonViewer.addItem(
            CutItemModel(
                itemInfo = EndViewData,
                presenter = endViewItem
            ), commitCallback = { onLoaded() }
        )
    }

    /**
     * 마지막 컷 아이템의 인덱스.
     * 이보다 큰 인덱스의 아이템은 엔드뷰를 의미함
     */
    val maxIndex: Int get() = (contentItemCount - 1).coerceAtLeast(0)

    /** 실제 컷(컨텐츠) 갯수 (엔드뷰 제외) */
    val contentItemCount: Int get() = toonViewer.getItemCount() - (endViewTypes.sumOf {
        // Summed over endViewTypes; e.g. 12 items with one end view give 11 cuts and maxIndex 10,
        // and with no items maxIndex clamps to 0.
        toonViewer.countItemsOfType(it)
    })

    /** 현재 아이템 인덱스 (음수인 경우 0) */
    val currentItemIndex: Int get() = toonViewer.currentItemIndex.coerceAtLeast(0)

    /** 현재 사용자에게 보여지고 있는 컷 인덱스 */
    val currentIndex: Int
        get() {
            var index = toonViewer.findLastVisiblePosition()
            // Before the last cut is reached, the viewer's current item index is reported instead
            // of the last visible position.
            if (index < maxIndex) {
                index = currentItemIndex
            }
            return index
        }

    /** 0 <= return <= maxIndex */
    val currentCutIndex get() = currentIndex.coerceIn(0, maxIndex)
    val itemCount get() = toonViewer.getItemCount()
    val hasItems: Boolean get() = itemCount > 0
    /**
     * Reports the viewer's scrollable() state.
     */
    val isScaled: Boolean get() = toonViewer.scrollable()

    /**
     * 끝까지 스크롤되었는지 여부
     * 스크롤 모드에서는 아래로 더 스크롤할 수 없으면 끝으로 판단함.
     * 페이지 모드에서는 레이아웃 방향에 따른 진행 방향(정방향: 오른쪽, 역방향: 왼쪽)으로 더 스크롤할 수 없으면 끝으로 판단함.
     */
    val isAtEnd get() = when (toonType) {
        is ToonType.Scroll -> !toonViewer.canScrollVertically(1)
        is ToonType.Page -> !toonViewer.canScrollHorizontally(if (getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) 1 else -1)
        else -> false
    } && itemCount >= 1
    /** 현재 첫번째 컷을 바라보고 있는지 여부 */
    val isAtFirstPosition get() = currentCutIndex == 0

    val bottomOffset: Int
        get() {
            // Defaults to the viewer's measured height.
            var offset = toonViewer.measuredHeight
            val lastVisibleItem = toonViewer.findLastVisiblePosition()
            if (lastVisibleItem == maxIndex + 1) {
                when (toonType) {
                    is ToonType.Scroll -> {
                        // Used only in scroll mode when the end view is the last visible item;
                        // e.g. scrollHeight 5000, end view 600 and scrollOffset 3800 give 600.
                        offset = toonViewer.scrollHeight - toonViewer.getItem(maxIndex + 1).currentSize.height - toonViewer.scrollOffset
                    }
                    else -> {}
                }
            }
            return offset
        }

    fun addScrollListener(onScroll: () -> Unit) {
        toonViewer.addScrollEvent(object : ScrollEvent {
            override fun onScrollStart() {}
            // onScroll fires on every scroll delta; scroll start and end are ignored.
            override fun onScrolled(dx: Int, dy: Int) {
                onScroll()
            }
            override fun onScrollEnd() {}
        })
    }

    fun refreshLayout() { toonViewer.finishPendingScroll() }
    fun resetScroll() { toonViewer.scrollToStart() }
    fun releaseImageLoader() {
        // Dropping the reference means setupLoader must run again before a new loader exists.
        imageLoader?.clearCache()
        imageLoader = null
    }
    /**
     * Forcing the scale back to 1 also pulls the zoomed content back to its origin.
     */
    fun resetZoom() { toonViewer.setScale(1f) }

    fun moveToNextItem() {
        currentItemIndex.let { now ->
            val index = now + 1
            // The bound counts all items, end view included, so the end view can be paged to.
            if (index in (0 until itemCount)) {
                toonViewer.smoothScrollToPage(index)
            }
        }
    }

    fun moveToPreviousItem() {
        currentItemIndex.let { now ->
            val index = now - 1
            // Stops at the first item.
            if (index >= 0) {
                toonViewer.smoothScrollToPage(index)
            }
        }
    }

    fun scrollToEndViewAndInvoke(onLoaded: () -> Unit = {}) {
        // A missing type id maps to 0, so when the end view type is unknown or there are no items,
        // onLoaded runs without a jump; in both branches onLoaded is called right after, not after
        // the jump settles.
        val type = toonViewer.getItemTypeId(EndViewData.viewType) ?: 0
        val lastIndex = toonViewer.actualItemCount - 1
        if (type <= 0 || lastIndex < 0) {
            onLoaded()
        } else {
            toonViewer.jumpToPage(lastIndex)
            onLoaded()
        }
    }
}
