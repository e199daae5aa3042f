/*
 * Keeps a list for a screen and loads it in pages through the subclass's loadItems, which answers
 * through success and error callbacks. All paging bookkeeping lives in one PagingParameters state
 * flow, the rows live in a separate items flow, and each result is published as a PagingState on
 * stateFlow. loadData fetches the page at the forward offset, invalidate adds the next page and
 * loadNextPage fills in the page before the earliest one loaded. In placeholder mode the list is
 * pre-sized to the reported total and each page is written into its slots; otherwise pages are
 * concatenated. reload and refresh cancel running loads, reset the bookkeeping and load again.
 */
package com.naver.series.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BasePagingViewModel<T>(private val config: PagingConfig) : ViewModel(), Pagination {
    private val pageSize = config.limit

    /**
     * Both offsets start at config.startOffset: offsetForAfter moves forward as later pages load,
     * and offsetForBefore moves back as earlier pages load.
     */
    private val parameters = MutableStateFlow(
        PagingParameters(
            offsetForAfter = config.startOffset,
            offsetForBefore = config.startOffset,
            prevLoadPosition = pageSize - 1
        )
    )

    /**
     * Starts as NotInitialized, the only state in which loadData(true) proceeds.
     */
    private val state = MutableStateFlow<PagingState<PagingItem<T>>>(PagingState.NotInitialized())
    val stateFlow: StateFlow<PagingState<PagingItem<T>>> = state.asStateFlow()

    /**
     * In placeholder mode this list has one PlaceHolder per reported row, so a page's items go to
     * their absolute indexes; otherwise it holds only the loaded rows in order.
     */
    private val items = MutableStateFlow<List<PagingItem<T>>>(emptyList())

    protected abstract suspend fun loadItems(
        offset: Int,
        limit: Int,
        onSuccess: (list: List<T>, total: Int, hasNext: Boolean?) -> Unit,
        onError: (Exception) -> Unit
    )

    private val startOffset: Int
        get() = parameters.value.firstVisibleItemPosition

    private val hasNext: Boolean?
        get() = parameters.value.hasMore

    private val offset: Int
        get() = parameters.value.offsetForAfter

    /**
     * Set only by loadData in placeholder mode; invalidate compares it with the forward offset.
     */
    private val currentCount: Int
        get() = parameters.value.pagingItemTotalCount

    /**
     * The Job's parent is the viewModelScope Job, so these loads end when the ViewModel is
     * cleared, and initProperties can cancel only them with cancelChildren.
     */
    private val scope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext[Job]))
    protected val isPaged: Boolean get() = parameters.value.placeHolderEnabled


    override fun loadData(initial: Boolean) {
        if (initial) {
            // An initial load runs only from NotInitialized, which reload restores first; a
            // non-initial call leaves the state unchanged.
            if (state.value !is PagingState.NotInitialized) return

            state.update {
                PagingState.Loading
            }
        }

        // Captured once, so the callback writes and advances from the offset that was requested.
        val offset = offset
        val useAppend = offset != 0

        scope.launch {
            loadItems(offset, pageSize, { list, total, hasNext ->
                if (isPaged) {
                    setTotalCount(total)

                    // Placeholders are created only from the first result, while the list is still
                    // empty.
                    if (items.value.isEmpty()) {
                        fillPlaceholders(total)
                    }
                }

                // Paged mode fills placeholder slots; otherwise the loaded page replaces the list.
                items.update {
                    if (!isPaged) {
                        list.map { item -> PagingItem.Item(item) }
                    } else {
                        it.toMutableList().apply {
                            for (i in list.indices) {
                                val pos = offset + i
                                try {
                                    set(pos, PagingItem.Item(list[i]))
                                } catch (e: Exception) {
                                    Timber.e("currentOffset = $offset, i = $i, list.size = $size, exception = $e")
                                }
                            }
                        }
                    }
                }

                // With no hasNext from the source, a full page means more may follow: with
                // pageSize 20, 20 rows keep paging open and 15 rows end it.
                setHasNext(hasNext ?: (list.size == pageSize))

                state.update {
                    when {
                        // Reads the property just set, not the callback's nullable hasNext
                        // parameter.
                        this@BasePagingViewModel.hasNext == false -> {
                            // The Boolean is true only for an initial placeholder load that began
                            // at a non-zero offset; the position is that offset, or 0 when loading
                            // began at the start.
                            if (list.isEmpty()) PagingState.Empty else PagingState.Complete(
                                items.value,
                                initial && useAppend && isPaged,
                                if (useAppend) offset else 0
                            )
                        }
                        else -> PagingState.Loaded(
                            items.value, initial && useAppend && isPaged, offset
                        )
                    }
                }

                // With pageSize 20, offset 40 and 15 rows returned, offsetForAfter becomes 60 and
                // prevLoadPosition drops by 5.
                parameters.update {
                    it.copy(
                        offsetForAfter = offset + pageSize,
                        prevLoadPosition = it.prevLoadPosition - (pageSize - list.size)
                    )
                }
            }, { e ->
                state.update {
                    PagingState.Error(e)
                }
            })
        }
    }

    /**
     * Sets placeHolderEnabled, which isPaged reads to choose between slot writes and
     * concatenation.
     */
    protected fun setLoadingBefore(result: Boolean) {
        parameters.update {
            it.copy(placeHolderEnabled = result)
        }
    }

    private fun initProperties(startOffset: Int? = null, initState: Boolean) {
        // Cancels loads still running in this scope before the bookkeeping and list are reset.
        scope.coroutineContext.cancelChildren()

        // firstVisibleItemPosition, pagingItemTotalCount and placeHolderEnabled are kept; both
        // offsets move to the given start, or to config.startOffset when none is given.
        parameters.update {
            it.copy(
                offsetForAfter = startOffset ?: config.startOffset,
                offsetForBefore = startOffset ?: config.startOffset,
                hasMore = null,
                prevFirstVisibleItemPosition = Int.MIN_VALUE,
                prevLastVisibleItemPosition = Int.MAX_VALUE,
                prevLoadPosition = pageSize - 1
            )
        }

        if (initState) {
            state.update {
                // The flag records whether a start offset was given; reload gives none.
                PagingState.NotInitialized(startOffset != null)
            }
        }

        items.update {
            listOf()
        }
    }

    private fun applyPosition(value: Int) {
        parameters.update {
            it.copy(firstVisibleItemPosition = value)
        }
    }

    private fun setHasNext(value: Boolean?) {
        parameters.update {
            it.copy(hasMore = value)
        }
    }

    private fun setOffset(value: Int) {
        parameters.update {
            it.copy(offsetForAfter = value)
        }
    }

    private fun setBeforeCount(value: Int) {
        parameters.update {
            it.copy(offsetForBefore = value)
        }
    }

    private fun setTotalCount(value: Int) {
        parameters.update {
            it.copy(pagingItemTotalCount = value)
        }
    }

    private fun fillPlaceholders(totalItemCount: Int) {
        items.update {
            // Replaces the whole list, so callers use it only while items is empty.
            MutableList(totalItemCount) { PagingItem.PlaceHolder }
        }
    }

    /**
     * Restarts around a position without returning to NotInitialized, so loadData(false) skips the
     * initial guard. With no index the stored firstVisibleItemPosition is used. Without
     * placeholders the position is shifted by offsetForBefore, read before the reset: with
     * offsetForBefore 40 and index 5 both offsets become 45, while with placeholders they become
     * 5.
     */
    fun refresh(index: Int? = null) {
        val position = if (isPaged) index ?: startOffset else leadingCount + (index ?: startOffset)
        initProperties(position, false)
        loadData(false)
    }

    fun reload() {
        // The state goes back to NotInitialized so that loadData(true) passes its guard.
        initProperties(initState = true)
        loadData(true)
    }

    override fun moveToPage(value: Int) {
        parameters.update {
            it.copy(prevLastVisibleItemPosition = value)
        }
    }

    // The scroll detectors call this when the list is scrolled up: it loads the page before the first loaded one.
    override fun loadNextPage() {
        // Does nothing once offsetForBefore has reached 0.
        val leading = leadingCount
        if (leading > 0) {
            // Only non-placeholder mode skips the call while a load is running; placeholder mode
            // may start overlapping loads.
            if (!isPaged) {
                when (stateFlow.value) {
                    is PagingState.Loading -> return
                    else -> {}
                }
            }

            state.update {
                PagingState.Loading
            }

            // The last page before the start may be shorter than a full page.
            val limit = if (leading - pageSize < 0) leading else pageSize

            // offsetForBefore moves back before the request is sent: from 45 with pageSize 20 it
            // becomes 25 and rows 25 to 44 are requested; from 15 it becomes 0 and rows 0 to 14
            // are requested.
            setBeforeCount(leadingCount - limit)

            scope.launch {
                loadItems(
                    offset = (leading - limit).coerceAtLeast(0),
                    limit = limit,
                    onSuccess = { list, total, _ ->
                        if (isPaged && items.value.isEmpty()) {
                            fillPlaceholders(total)
                        }

                        items.update {
                            if (isPaged) {
                                it.toMutableList().apply {
                                    // Each page is written so that it ends just before the old
                                    // leading offset.
                                    for (i in list.indices) {
                                        try {
                                            set(leading - list.size + i, PagingItem.Item(list[i]))
                                        } catch (e: Exception) {
                                            Timber.e("currentOffset = $leading, i = $i, list.size = $size, exception = $e")
                                        }
                                    }
                                }
                            } else {
                                // Without placeholders the earlier page is put in front of the
                                // rows already loaded.
                                list.map { PagingItem.Item(it) } + it
                            }
                        }

                        state.update {
                            // hasMore is left unchanged, since this load goes backward.
                            PagingState.Loaded(items.value, false, 0)
                        }
                    },
                    onError = { e ->
                        state.update {
                            PagingState.Error(e)
                        }
                    }
                )
            }
        }
    }

    final override val pagingConfig: PagingConfig get() = config

    override val currentPage: Int
        get() = parameters.value.prevLastVisibleItemPosition

    private val leadingCount: Int
        get() = parameters.value.offsetForBefore

    override val loadedCount: Int
        get() = parameters.value.prevFirstVisibleItemPosition

    override val totalCount: Int
        get() = parameters.value.prevLoadPosition

    /**
     * Stores the clamped position as firstVisibleItemPosition, which refresh uses when called
     * without an index.
     */
    override fun notifyItemChanged(position: Int) {
        applyPosition(position.coerceAtLeast(0))
    }

    override fun scrollToPosition(position: Int) {
        // Only stored here and read back through loadedCount; initProperties resets it to
        // Int.MIN_VALUE.
        parameters.update {
            it.copy(prevFirstVisibleItemPosition = position)
        }
    }

    override fun setPrefetchDistance(distance: Int) {
        parameters.update {
            it.copy(prevLoadPosition = distance)
        }
    }

    // The scroll detectors call this when the list is scrolled down: it loads the page after the last loaded one.
    override fun invalidate() {
        // Stops once a load has reported no more data; hasMore is null before the first result and
        // after a reset, which allows loading.
        if (hasNext != false) {
            // Placeholder mode does not wait for a running load.
            if (isPaged || stateFlow.value !is PagingState.Loading) {
                val offset = offset
                // In placeholder mode a request that starts beyond the reported total is skipped:
                // with a total of 100, an offset of 120 does nothing.
                if (!isPaged || currentCount >= offset) {
                    Timber.tag("ScrollTest").d("loadMore() getList(offset = $offset, limit = $pageSize)")
                    state.update {
                        PagingState.Loading
                    }
                    // The forward offset advances before launching, so a call made before this
                    // load returns asks for the following page instead of repeating this one.
                    setOffset(this.offset + pageSize)
                    scope.launch {
                        loadItems(offset, pageSize, { list, total, hasNext ->
                            if (isPaged && items.value.isEmpty()) {
                                fillPlaceholders(total)
                            }

                            items.update {
                                if (isPaged) {
                                    it.toMutableList().apply {
                                        for (i in list.indices) {
                                            val pos = offset + i
                                            try {
                                                set(pos, PagingItem.Item(list[i]))
                                            } catch (e: Exception) {
                                                Timber.e("currentOffset = $offset, i = $i, list.size = $size, exception = $e")
                                            }
                                        }
                                    }
                                } else {
                                    it + list.map { item -> PagingItem.Item(item) }
                                }
                            }

                            setHasNext(hasNext ?: (list.size == pageSize))
                            state.update {
                                if (this@BasePagingViewModel.hasNext == false) {
                                    // Without hasNext from the source, a short page ends paging
                                    // here too, as in loadData.
                                    PagingState.Complete(items.value, false, 0)
                                } else {
                                    PagingState.Loaded(items.value, false, 0)
                                }
                            }

                            // hasNext here is the callback parameter, so the adjustment runs only
                            // when the source reported it: prevLoadPosition shrinks by the rows
                            // the page fell short, 5 for 15 rows out of 20.
                            if (!isPaged && hasNext != null) {
                                setPrefetchDistance(totalCount - (pageSize - list.size))
                            }
                        }, { e ->
                            state.update {
                                PagingState.Error(e)
                            }
                        })
                    }
                }
            }
        }
    }
}
