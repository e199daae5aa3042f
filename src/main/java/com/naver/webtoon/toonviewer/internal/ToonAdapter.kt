/*
 * Feeds CutItemModel cuts to a RecyclerView in one of two modes, chosen on each call from
 * toonSetting's page state. In scroll mode each cut is one adapter item handled by the
 * ItemArrayAdapter base. In page mode with grouping enabled, updateGroupItems pairs cuts into
 * GroupItemModel spreads held by an AsyncListDiffer, and item count, view type, holder creation
 * and binding all read that differ's list. Every mutation edits the shared items list and then
 * either notifies the adapter directly or resubmits the groups. rebuildItemTypeInfos then
 * recomputes total height, per-type ranks and per-type info, while cut holders report size changes
 * that update the height sent to the scroll height listener.
 */
package com.naver.webtoon.toonviewer.internal

import android.annotation.SuppressLint
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.CutPresenter
import com.naver.webtoon.toonviewer.CutViewHolder
import com.naver.webtoon.toonviewer.OnScrollHeightChangeListener
import com.naver.webtoon.toonviewer.ToonType
import com.naver.webtoon.toonviewer.databinding.LayoutGroupItemBinding
import com.naver.webtoon.toonviewer.internal.items.double_.GroupItemData
import com.naver.webtoon.toonviewer.internal.items.double_.GroupItemModel
import com.naver.webtoon.toonviewer.internal.items.double_.GroupItemModelDiffer
import com.naver.webtoon.toonviewer.internal.items.double_.GroupItemViewHolder
import com.naver.webtoon.toonviewer.internal.resource.preload.PreloadAdapterDataObserver
import com.naver.webtoon.toonviewer.internal.resource.preload.PreloadScrollListener
import com.naver.webtoon.toonviewer.internal.resource.preload.visibleRange
import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.internal.util.isTrue
import com.naver.webtoon.toonviewer.items.AlignmentType
import com.naver.webtoon.toonviewer.items.SpreadType
import com.naver.webtoon.toonviewer.model.CutData
import com.naver.webtoon.toonviewer.model.CutItemModel
import com.naver.webtoon.toonviewer.resource.ResourceLoader
import com.naver.webtoon.toonviewer.resource.preload.PreloadImageInfo
import com.naver.webtoon.toonviewer.util.Size
import com.naver.webtoon.widget.recycler.ItemArrayAdapter
import com.naver.webtoon.widget.recycler.ItemPresenter
import com.naver.webtoon.widget.recycler.ItemViewHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlin.properties.Delegates

/**
 * Shared do-nothing lambda; no_op_fun returns this lambda itself rather than calling it.
 */
private val NO_OP: () -> Unit = { /* no-op */ }

internal fun no_op_fun() = NO_OP

/**
 * Used by insertItem, which has no commit callback of its own.
 */
private val emptyCommitCallback: () -> Unit = {}

@SuppressLint("NotifyDataSetChanged")
class ToonAdapter() : ItemArrayAdapter<CutItemModel, CutData>() {
    /**
     * Read on every mode check; while it is null the adapter behaves in scroll mode.
     */
    var toonSetting: ToonSetting? = null
    var scrollHeightChangeListener: OnScrollHeightChangeListener? = null
    var resourceLoader: ResourceLoader? = null

    /**
     * True from the start of a grouped updateGroupItems until the differ commits, so
     * awaitItemUpdateFinish can wait for the group list to settle.
     */
    private val itemUpdatingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Holds the page-mode groups. Its callbacks forward to adapter notifications only in page
     * mode, so diffs submitted in scroll mode, such as clearing the groups, change nothing that
     * RecyclerView sees.
     */
    private val groupItemDiffer =
        AsyncListDiffer(object : ListUpdateCallback {
            override fun onInserted(
                position: Int,
                count: Int
            ) {
                if (isPageToon()) {
                    notifyItemRangeInserted(position, count)
                }
            }

            override fun onRemoved(
                position: Int,
                count: Int
            ) {
                if (isPageToon()) {
                    notifyItemRangeRemoved(position, count)
                }
            }

            override fun onMoved(
                fromPosition: Int,
                toPosition: Int
            ) {
                if (isPageToon()) {
                    notifyItemMoved(fromPosition, toPosition)
                }
            }

            override fun onChanged(
                position: Int,
                count: Int,
                payload: Any?
            ) {
                if (isPageToon()) {
                    notifyItemRangeChanged(position, count, payload)
                }
            }
        }, AsyncDifferConfig.Builder(GroupItemModelDiffer()).build())

    /**
     * Reports to the scroll height listener only when the new value differs from the old one;
     * every assignment passes through this check, including partial sums.
     */
    private var totalViewHeight: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            scrollHeightChangeListener?.onScrollHeightChanged(new)
        }
    }
    /**
     * Keyed by cut view type and rebuilt from scratch by rebuildItemTypeInfos and
     * recalculateTotalViewHeight.
     */
    private val itemTypeInfos = hashMapOf<Int, ItemTypeInfo>()
    private var preloadImages: List<PreloadImageInfo> = emptyList()
    /**
     * Created on first use, so toonSetting's preloadCount is read at that point; it does nothing
     * while there is no preload image loader.
     */
    private val preloadScrollListener by lazy {
        PreloadScrollListener(toonSetting?.preloadCount) {
            val loader = resourceLoader?.preloadImageLoader ?: return@PreloadScrollListener
            loader.preload(preloadImages, it)
        }
    }

    /**
     * Stores the latest preload list. When that list is non-empty and its size changed, it has the
     * scroll listener emit preloads for the visible range at once rather than waiting for a
     * scroll.
     */
    private val preloadAdapterDataObserver =
        PreloadAdapterDataObserver(this) {
            val size = preloadImages.size
            preloadImages = it
            recyclerView?.run {
                if (it.isNotEmpty() && size != it.size) {
                    preloadScrollListener.emitVisiblePreloads(this, visibleRange())
                }
            }
        }
    /**
     * The position indexes items directly; positions past the end are ignored, and totals are
     * recalculated only when the reported size differs from the stored one.
     */
    private val cutSizeChangeCallback: (position: Int, size: Size) -> Unit = { position, size ->
        if (items.size > position) {
            (items[position].data as? CutData)?.let {
                if (it.currentSize != size) {
                    it.currentSize = size
                    recalculateTotalViewHeight()
                }
            }
        }
    }

    /**
     * A getter, so each slot gets a fresh LayoutParams and the bias set for one slot never carries
     * over to another.
     */
    private val groupLayoutParam
        get() =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                verticalBias = 0f
            }

    /**
     * The cast holds because this is the only place entries are created, and they are always
     * ItemTypeInfoImpl.
     */
    private fun getOrCreateItemTypeInfo(itemType: Int): ItemTypeInfoImpl {
        return (itemTypeInfos.getOrPut(itemType) { ItemTypeInfoImpl() }) as ItemTypeInfoImpl
    }

    /**
     * In left-to-right layout the left cut gets horizontal bias 1 and the right cut gets bias 0;
     * right-to-left swaps them.
     */
    private fun getStartBias(isRTL: Boolean): Float = if (isRTL) 0f else 1f

    private fun getEndBias(isRTL: Boolean): Float = if (isRTL) 1f else 0f

    val totalHeight: Int
        get() = totalViewHeight

    private fun isPageToon(): Boolean = (toonSetting?.pageState?.value as? ToonType.Page)?.enableGroupItem.isTrue

    /**
     * 1 is View.LAYOUT_DIRECTION_RTL; with no attached RecyclerView this is false.
     */
    private fun isLayoutRtl(): Boolean = recyclerView?.layoutDirection == 1

    /**
     * Measures the cut with its presenter before inserting, so the RecyclerView must be attached
     * or requireNotNull throws. A presenter that is not a CutPresenter, or a null measurement,
     * sets the size to 0 by 0. In page mode commitCallback runs after the differ commits; in
     * scroll mode it runs immediately.
     */
    fun insertItemAt(
        index: Int,
        itemModel: CutItemModel,
        commitCallback: () -> Unit,
    ) {
        val cutData = itemModel.data
        itemModel.presenter
            .let {
                it as? CutPresenter<*, CutData>
            }?.measureSize(requireNotNull(recyclerView), cutData)
            .let {
                cutData.currentSize = it ?: Size(0, 0)
            }
        if (isPageToon()) {
            items.add(index, itemModel)
            registerPresenter(itemModel.data.viewType, itemModel.presenter)
            updateGroupItems(true, commitCallback = commitCallback)
        } else {
            super.insertItem(index, itemModel)
            commitCallback()
        }
        // Runs in both modes so that total height, indexes and per-type info include the new cut;
        // in page mode this happens before the group diff commits.
        rebuildItemTypeInfos()
    }

    /**
     * Unlike insertItemAt and addItems, this does not measure the cut, so its currentSize is used
     * as given.
     */
    fun addItem(
        itemModel: CutItemModel,
        commitCallback: () -> Unit,
    ) {
        if (isPageToon()) {
            items.add(itemModel)
            registerPresenter(itemModel.data.viewType, itemModel.presenter)
            updateGroupItems(true, commitCallback = commitCallback)
        } else {
            super.addItem(itemModel)
            commitCallback()
        }
        rebuildItemTypeInfos()
    }

    fun addItems(
        itemList: List<CutItemModel>,
        commitCallback: () -> Unit,
    ) {
        if (isPageToon()) {
            itemList.forEach {
                this.items.add(this.items.size, it)
                registerPresenter(it.data.viewType, it.presenter)
            }
            updateGroupItems(true, commitCallback = commitCallback)
        } else {
            super.addItems(itemList)
            commitCallback()
        }
        // Measuring happens after the cuts are added, so in page mode the groups are built before
        // the sizes are set; the final rebuild still sees the new sizes. This step also needs an
        // attached RecyclerView.
        itemList.forEach {
            it
                .data
                .let { cutData ->
                    cutData to (it.presenter as? CutPresenter<*, CutData>)?.measureSize(requireNotNull(recyclerView), cutData)
                }.apply {
                    first.currentSize = second ?: Size(0, 0)
                }
        }
        rebuildItemTypeInfos()
    }

    /**
     * runCatching swallows any failure, including the exception Android's Observable throws for an
     * observer that is already registered; in that case the scroll listener is not added.
     */
    fun registerPreloadObserver(recyclerView: RecyclerView) {
        runCatching {
            registerAdapterDataObserver(preloadAdapterDataObserver)
            recyclerView.addOnScrollListener(preloadScrollListener)
        }
    }

    /**
     * Suspends until no grouped update is pending, and returns at once if none is.
     */
    suspend fun awaitItemUpdateFinish() {
        itemUpdatingFlow.first { it.isFalse }
    }

    /**
     * Presenters are cleared along with the cuts; in page mode the groups are resubmitted as an
     * empty list.
     */
    fun clearItems(commitCallback: () -> Unit) {
        items.clear()
        clearPresenters()
        if (isPageToon()) {
            updateGroupItems(true, commitCallback = commitCallback)
            rebuildItemTypeInfos()
        } else {
            rebuildItemTypeInfos()
            notifyDataSetChanged()
            commitCallback()
        }
    }

    /**
     * Unregistering an observer that is not registered throws; runCatching swallows the exception,
     * and the scroll listener removal after it is then skipped.
     */
    fun unregisterPreloadObserver(recyclerView: RecyclerView) {
        runCatching {
            unregisterAdapterDataObserver(preloadAdapterDataObserver)
            recyclerView.removeOnScrollListener(preloadScrollListener)
        }
    }

    /**
     * Number of cuts, even in page mode, where getItemCount returns the number of groups instead.
     */
    fun getBaseItemCount(): Int = super.getItemCount()

    /**
     * Maps a group position to a cut index. It uses the full-width cut if there is one; otherwise
     * it uses the right cut in RTL and the left cut otherwise, falling back to the other side.
     * groupItemIndex must be below the group count; a negative index or an empty group list gives
     * NO_POSITION.
     */
    fun getItemIndexForGroup(groupItemIndex: Int): Int {
        if (groupItemDiffer.currentList.isNotEmpty() && groupItemIndex >= 0) {
            val cutItem =
                if (groupItemDiffer.currentList[groupItemIndex].full != null) {
                    groupItemDiffer.currentList[groupItemIndex].full
                } else {
                    if (isLayoutRtl()) {
                        groupItemDiffer.currentList[groupItemIndex].right
                            ?: groupItemDiffer.currentList[groupItemIndex].left
                    } else {
                        groupItemDiffer.currentList[groupItemIndex].left
                            ?: groupItemDiffer.currentList[groupItemIndex].right
                    }
                }

            return items.indexOf(cutItem)
        } else {
            return RecyclerView.NO_POSITION
        }
    }

    /**
     * Linear search for the group that holds the cut at defaultItemIndex in any slot; an unknown
     * index or an empty group list gives NO_POSITION.
     */
    fun getGroupIndexOfItem(defaultItemIndex: Int): Int {
        return if (groupItemDiffer.currentList.isEmpty()) {
            RecyclerView.NO_POSITION
        } else {
            items.getOrNull(defaultItemIndex)?.let { cutItem ->
                val resultIndex =
                    groupItemDiffer.currentList.indexOfFirst {
                        it.full == cutItem || it.right == cutItem || it.left == cutItem
                    }

                if (resultIndex < 0) {
                    RecyclerView.NO_POSITION
                } else {
                    resultIndex
                }
            } ?: RecyclerView.NO_POSITION
        }
    }

    /**
     * In page mode, TYPE_OPEN_COLLECTION counts groups made only of image view types rather than
     * counting cuts.
     */
    fun countItemsOfType(itemType: Int): Int =
        when {
            isPageToon() && itemType == TYPE_OPEN_COLLECTION -> {
                groupItemDiffer.currentList.count { it.containsOnlyImageViewType }
            }

            else -> {
                items.count { item -> item.data.viewType == itemType }
            }
        }

    fun getItemTypeInfo(itemType: Int): ItemTypeInfo? = itemTypeInfos[itemType]

    /**
     * Page mode returns the group's cuts in left, full, right order, or an empty list for an
     * unknown index. Scroll mode treats groupIndex as a cut index and throws if it is out of
     * range.
     */
    fun getCutDataInGroup(groupIndex: Int): List<CutData> =
        if (isPageToon()) {
            val result = groupItemDiffer.currentList.getOrNull(groupIndex)

            if (result == null) {
                emptyList()
            } else {
                listOfNotNull(
                    result.left?.data,
                    result.full?.data,
                    result.right?.data
                )
            }
        } else {
            listOf(items[groupIndex].data)
        }

    /**
     * Example: heights 100, 200, 300 with cutIndex 2 give 300; a cutIndex past the end sums all
     * cuts, and 0 or less gives 0.
     */
    fun getHeightBefore(cutIndex: Int): Int =
        if (cutIndex > 0 && items.isNotEmpty()) {
            items.slice(0 until cutIndex.coerceAtMost(items.size)).sumOf {
                it.data.currentSize.height
            }
        } else {
            0
        }

    /**
     * Example: heights 100, 200, 300 with offset 250 give 1, because the running total first
     * exceeds 250 at 300; an offset of 600 or more returns items.size.
     */
    fun getItemIndexAtOffset(offset: Int): Int {
        var total = 0
        var index = 0
        for (i in 0 until items.size) {
            total += items[i].data.currentSize.height
            if (offset < total) {
                return index
            }

            index++
        }

        return index
    }

    fun removeItemAt(
        index: Int,
        commitCallback: () -> Unit,
    ) {
        // The presenter is dropped only when no remaining cut shares the removed cut's view type.
        val cutItem = items.removeAt(index)
        if (!items.any { it.data.viewType == cutItem.data.viewType }) {
            removePresenter(cutItem.data.viewType)
        }
        if (isPageToon()) {
            updateGroupItems(true, commitCallback = commitCallback)
            rebuildItemTypeInfos()
        } else {
            rebuildItemTypeInfos()
            notifyItemRemoved(index)
            commitCallback()
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder<CutData, RecyclerView>,
        position: Int,
    ) {
        // The holder must be a GroupItemViewHolder; any other holder is left unbound in page mode.
        if (isPageToon()) {
            val groupItemModel = groupItemDiffer.currentList[position]
            (holder as? GroupItemViewHolder)?.bindData(
                GroupItemData(
                    groupItemModel.full?.data,
                    groupItemModel.right?.data,
                    groupItemModel.left?.data,
                    groupItemModel.containsOnlyImageViewType
                ),
                recyclerView
            )
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int =
        if (isPageToon()) {
            groupItemDiffer.currentList.size
        } else {
            super.getItemCount()
        }

    // In page mode the view type carries the group index, offset by TYPE_ITEM.
    override fun getItemViewType(position: Int): Int =
        if (isPageToon()) {
            // Groups made only of image view types share one view type, so RecyclerView can reuse
            // their holders for each other; every other group gets a type unique to its position.
            if (groupItemDiffer.currentList[position].containsOnlyImageViewType) {
                TYPE_OPEN_COLLECTION
            } else {
                position + TYPE_ITEM
            }
        } else {
            super.getItemViewType(position)
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder<CutData, RecyclerView> =
        if (isPageToon()) {
            // The presenter registered under key 0x01000000 fills all three slots, so one holder
            // layout serves every such group.
            if (viewType == TYPE_OPEN_COLLECTION) {
                createGroupViewHolder(
                    parent,
                    presenters.get(0x01000000),
                    presenters.get(0x01000000),
                    presenters.get(0x01000000)
                )
            } else {
                // Recovers the group position from the view type and builds the slots from that
                // group's presenters as they are at creation time.
                val groupItemModel = groupItemDiffer.currentList[viewType - TYPE_ITEM]
                createGroupItemViewHolder(parent, groupItemModel)
            }
        } else {
            createCutViewHolder(parent, viewType)
        }

    /**
     * 컷의 카테고리 및 위치에 맞게 그룹 아이템을 변경합니다.
     *
     * @return [prevItemIndex] 의 새로운 위치를 반환합니다.
     */
    fun updateGroupItems(
        enableGroupItem: Boolean,
        prevItemIndex: Int = RecyclerView.NO_POSITION,
        commitCallback: () -> Unit,
    ): Int {
        // With grouping disabled the groups are cleared, and prevItemIndex is treated as a group
        // position and converted to a cut index.
        if (!enableGroupItem) {
            groupItemDiffer.submitList(emptyList()) {
                commitCallback()
            }
            return getItemIndexForGroup(prevItemIndex)
        } else {
            itemUpdatingFlow.value = true
            val resultList = arrayListOf<GroupItemModel>()

            var right: CutItemModel? = null
            var left: CutItemModel? = null
            var prev: CutItemModel? = null
            var returnIndex = RecyclerView.NO_POSITION
            // Records where the group containing the cut at prevItemIndex lands; the returned
            // index therefore refers to the new list built here.
            fun addGroupItem(
                full: CutItemModel?,
                right: CutItemModel?,
                left: CutItemModel?,
                layoutCutOutline: Boolean
            ) {
                if (prev != null && (prev == full || prev == right || prev == left)) {
                    returnIndex = resultList.size
                }
                resultList.add(GroupItemModel(resultList.size, full, right, left, layoutCutOutline))
            }

            // Emits any pending right cut, then any pending left cut, as separate single-cut
            // groups.
            fun flushRightAndLeft() {
                right?.let {
                    addGroupItem(null, it, null, it.data.viewType == TYPE_EXPOSED_COLLECTION)
                }
                left?.let {
                    addGroupItem(null, null, it, it.data.viewType == TYPE_EXPOSED_COLLECTION)
                }
            }

            fun clearRightAndLeft() {
                right = null
                left = null
            }

            // A second right cut arriving before a left one first flushes the pending cuts as
            // single groups; setLeft mirrors this.
            fun setRight(item: CutItemModel) {
                if (right != null) {
                    flushRightAndLeft()
                    clearRightAndLeft()
                }
                right = item
            }

            fun setLeft(item: CutItemModel) {
                if (left != null) {
                    flushRightAndLeft()
                    clearRightAndLeft()
                }
                left = item
            }

            items.forEachIndexed { index, item ->
                if (index == prevItemIndex) {
                    prev = item
                }

                when (item.data.spreadType) {
                    SpreadType.AUTOMATIC -> {
                        when (item.data.spanSize) {
                            // Example, left to right: automatic cuts A, B, C put A on the left,
                            // then B on the right, and the check below pairs them. C then waits on
                            // the left and, if nothing follows, the final flush emits it alone.
                            1 -> {
                                // { left, right }가 아직 없을 경우 item 을 먼저 추가.
                                if (isLayoutRtl()) {
                                    if (right == null) {
                                        setRight(item)
                                    } else {
                                        setLeft(item)
                                    }
                                } else {
                                    if (left == null) {
                                        setLeft(item)
                                    } else {
                                        setRight(item)
                                    }
                                }
                            }

                            // A span-2 cut first flushes any pending single cut, then forms its
                            // own full-width group. Span sizes other than 1 and 2 match no branch,
                            // so such a cut joins no group.
                            2 -> {
                                flushRightAndLeft()
                                addGroupItem(
                                    item,
                                    null,
                                    null,
                                    item.data.viewType == TYPE_EXPOSED_COLLECTION,
                                ).apply {
                                    clearRightAndLeft()
                                }
                            }
                        }
                    }

                    // Example: a RIGHT cut followed by a LEFT cut forms a pair; two RIGHT cuts in
                    // a row become two single groups through setRight.
                    SpreadType.RIGHT -> {
                        when (item.data.spanSize) {
                            2 -> {
                                flushRightAndLeft()
                                addGroupItem(
                                    item,
                                    null,
                                    null,
                                    item.data.viewType == TYPE_EXPOSED_COLLECTION,
                                ).apply {
                                    clearRightAndLeft()
                                }
                            }

                            1 -> {
                                setRight(item)
                            }
                        }
                    }

                    SpreadType.LEFT -> {
                        when (item.data.spanSize) {
                            2 -> {
                                flushRightAndLeft()
                                addGroupItem(
                                    item,
                                    null,
                                    null,
                                    item.data.viewType == TYPE_EXPOSED_COLLECTION,
                                ).apply { clearRightAndLeft() }
                            }

                            1 -> {
                                setLeft(item)
                            }
                        }
                    }
                }
                // A pair is emitted as soon as both sides are set; layoutCutOutline is true only
                // when both cuts are TYPE_EXPOSED_COLLECTION.
                right?.let { nonNullRight ->
                    left?.let { nonNullLeft ->
                        addGroupItem(
                            null,
                            nonNullRight,
                            nonNullLeft,
                            nonNullRight.data.viewType == TYPE_EXPOSED_COLLECTION &&
                                nonNullLeft.data.viewType == TYPE_EXPOSED_COLLECTION
                        )
                        clearRightAndLeft()
                    }
                }
            }

            flushRightAndLeft()
            // AsyncListDiffer computes the diff off the main thread; the updating flag clears and
            // commitCallback runs only after the new list is committed.
            groupItemDiffer.submitList(resultList) {
                itemUpdatingFlow.value = false
                commitCallback()
            }

            // Index into the list built here, or NO_POSITION when prevItemIndex matched no grouped
            // cut.
            return returnIndex
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Preloading is wired only when toonSetting's stateFlow is true at attach time, while
        // detaching always tries to unwire it.
        if (toonSetting?.stateFlow?.value.isTrue) {
            registerPreloadObserver(recyclerView)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterPreloadObserver(recyclerView)
    }

    override fun insertItem(
        index: Int,
        itemModel: CutItemModel,
    ) {
        // Routes base-class insertions through measuring and grouping, with a no-op commit
        // callback.
        insertItemAt(index, itemModel, emptyCommitCallback)
    }

    /**
     * Hands the presenter the live items list, and gives each CutViewHolder the resource loader
     * plus the size callback that keeps the total height current.
     */
    private fun createCutViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder<CutData, RecyclerView> {
        (presenters.get(viewType) as? CutPresenter<*, *>)?.let {
            it.items = items
        }
        return super.onCreateViewHolder(parent, viewType).also { viewHolder ->
            (viewHolder as? CutViewHolder<*>)?.apply {
                this.resourceLoader = this@ToonAdapter.resourceLoader
                this.sizeChangeCallback = cutSizeChangeCallback
            }
        }
    }

    private fun createGroupItemViewHolder(
        parent: ViewGroup,
        groupItemModel: GroupItemModel
    ) =
        createGroupViewHolder(
            parent,
            groupItemModel.full?.presenter,
            groupItemModel.right?.presenter,
            groupItemModel.left?.presenter
        )

    /**
     * Inflates the group layout and lets each non-null presenter create a holder inside its slot.
     * Right and left cuts are aligned with getEndBias and getStartBias, or centered at 0.5 for
     * AlignmentType.Center.
     */
    private fun createGroupViewHolder(
        parent: ViewGroup,
        fullPresenter: ItemPresenter<*, *>?,
        rightPresenter: ItemPresenter<*, *>?,
        leftPresenter: ItemPresenter<*, *>?,
    ): ItemViewHolder<CutData, RecyclerView> {
        LayoutGroupItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run {
                root.setSetting(this@ToonAdapter.toonSetting)

                val fullCutViewHolder =
                    fullPresenter
                        ?.createViewHolder(
                            fullItem,
                            recyclerView
                        ).let {
                            it as? CutViewHolder<CutData>
                        }?.apply {
                            fullItem.visibility = View.VISIBLE
                            // A slot is made visible only when its presenter produced a
                            // CutViewHolder<*>.
                            fullItem.addView(itemView, groupLayoutParam)
                            resourceLoader = this@ToonAdapter.resourceLoader
                        }
                val rightCutViewHolder =
                    rightPresenter
                        ?.createViewHolder(
                            rightItem,
                            recyclerView
                        ).let { it as? CutViewHolder<CutData> }
                        ?.apply {
                            rightItem.visibility = View.VISIBLE
                            rightItem.addView(
                                itemView,
                                groupLayoutParam.apply {
                                    horizontalBias =
                                        if (this@ToonAdapter.toonSetting?.alignmentType == AlignmentType.Center) {
                                            0.5f
                                        } else {
                                            getEndBias(isLayoutRtl())
                                        }
                                }
                            )
                            resourceLoader = this@ToonAdapter.resourceLoader
                        }

                val leftCutViewHolder =
                    leftPresenter
                        ?.createViewHolder(
                            leftItem,
                            recyclerView
                        ).let { it as? CutViewHolder<CutData> }
                        ?.apply {
                            leftItem.visibility = View.VISIBLE
                            leftItem.addView(
                                itemView,
                                groupLayoutParam.apply {
                                    verticalBias = 0f
                                    horizontalBias =
                                        if (this@ToonAdapter.toonSetting?.alignmentType == AlignmentType.Center) {
                                            0.5f
                                        } else {
                                            getStartBias(isLayoutRtl())
                                        }
                                }
                            )
                            resourceLoader = this@ToonAdapter.resourceLoader
                        }

                @Suppress("UNCHECKED_CAST")
                return GroupItemViewHolder(this, fullCutViewHolder, rightCutViewHolder, leftCutViewHolder) as ItemViewHolder<CutData, RecyclerView>
            }
    }

    /**
     * Walks the cuts in order and sums their heights into totalViewHeight. It also gives each cut
     * its index and its 0-based rank among cuts of the same view type, and refreshes per-type
     * info. Each addition goes through the observable, so the listener may receive 0 and partial
     * sums before the final total. Example: types X, Y, X give ranks 0, 0, 1.
     */
    private fun rebuildItemTypeInfos() {
        totalViewHeight = 0
        val lastItemPositionInfos = SparseArray<Int>()
        itemTypeInfos.clear()
        var index = 0
        items.forEach { item ->
            (item.data as? CutData)?.let {
                totalViewHeight += it.currentSize.height
                it.positionInType = (lastItemPositionInfos.get(item.data.viewType, -1)) + 1
                it.index = index
                updateItemTypeInfo(item)
                lastItemPositionInfos.append(item.data.viewType, it.positionInType)
                index++
            }
        }
    }

    /**
     * Called in item order, so lastItemPosition ends as the index of the last cut of that type; it
     * relies on the data.index set by rebuildItemTypeInfos.
     */
    private fun updateItemTypeInfo(cutItemModel: CutItemModel) {
        getOrCreateItemTypeInfo(cutItemModel.data.viewType).let {
            it.lastItemPosition = cutItemModel.data.index
            it.totalHeight += cutItemModel.data.currentSize.height
        }
    }

    /**
     * Assigns the total once, so the listener fires at most once; indexes and ranks are kept from
     * the last rebuild.
     */
    private fun recalculateTotalViewHeight() {
        var totalHeight = 0
        itemTypeInfos.clear()
        items.forEach { cutItemModel ->
            cutItemModel.data.let {
                totalHeight += it.currentSize.height
            }
            updateItemTypeInfo(cutItemModel)
        }

        totalViewHeight = totalHeight
    }

    companion object {
        /**
         * Offset added to group positions to form per-position view types in page mode.
         */
        private const val TYPE_ITEM = 0x01110000

        @Suppress("ktlint:standard:property-naming")
        const val TYPE_OPEN_COLLECTION: Int = android.R.raw.loaderror

        @Suppress("ktlint:standard:property-naming")
        const val TYPE_EXPOSED_COLLECTION: Int = 0x01000000
    }

    /**
     * Mutable implementation kept inside the adapter; callers only see the read-only ItemTypeInfo.
     */
    private class ItemTypeInfoImpl(
        override var lastItemPosition: Int = 0,
        override var totalHeight: Int = 0,
    ) : ItemTypeInfo()

    abstract class ItemTypeInfo {
        open val lastItemPosition: Int = 0
        open val totalHeight: Int = 0
    }
}
