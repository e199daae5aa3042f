/*
 * Builds the header row of an ad list: a nested tag list that switches between one horizontally
 * scrolling row and a wrapping flexbox grid, plus a sort spinner. The outer adapter calls bind
 * with the tags, selected slug, sort type and open state, and user actions go back out through the
 * constructor callbacks. Views, adapters and both layout managers are looked up or built lazily
 * once, then reused on every bind. Work that needs measured sizes waits for a posted runnable or
 * the next layout pass, and the row's scroll offset is kept in savedListState between binds.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.os.Parcelable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

internal class CookieOvenHeaderViewHolder(
    view: View,
    private val onTagSelectedListener : ((String) -> Unit)?,
    private val onSortChangeListener : ((Ad.SortType) -> Unit)?,
    private val onToggleCheckedListener: ((Boolean) -> Unit)?,
    private val onTagScrollApplied: (() -> Unit)?,
) : RecyclerView.ViewHolder(view) {

    /**
     * Scroll state of the horizontal row only; it is written before each list update and read back
     * when no forced scroll to the selected tag is requested.
     */
    private var savedListState: Parcelable? = null

    private val rootView = view
    private val tagWrapper : ConstraintLayout by lazy {
        rootView.findViewById(R.id.tagListWrapper)
    }
    private val tagListView : RecyclerView by lazy {
        rootView.findViewById(R.id.series_header_tag_list)
    }
    private val sortSpinner : Spinner by lazy {
        rootView.findViewById(R.id.btn_sort)
    }
    private val tagToggleButton : ToggleButton by lazy {
        rootView.findViewById(R.id.toggleButton)
    }


    /**
     * Slugs of the last list given to the adapter, compared in order so an unchanged list is not
     * resubmitted: binding [a, b] twice submits once, but [b, a] submits again. Only slugs are
     * compared, so tags whose other fields change under the same slugs are not resubmitted.
     */
    private var currentTagSlugs: List<String> = emptyList()

    private val tagAdapter : SeriesTagAdapter by lazy {
        SeriesTagAdapter(onTagSelectedListener)
    }
    /**
     * Both managers are kept for the holder's lifetime so switching modes swaps between the same
     * two instances instead of creating new ones.
     */
    private val horizontalLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    }
    private val flexboxLayoutManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(itemView.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
    }

    /**
     * Spinner positions follow the enum declaration order, and bind converts between a position
     * and a SortType through value and fromValue.
     */
    private val sortNames : List<String> = Ad.SortType.values().map { it.parsedName }

    private val spinnerAdapter : ArrayAdapter<String> by lazy {
        ArrayAdapter(itemView.context, R.layout.cookieoven_spinner, sortNames)
            .also { adapter ->
                adapter.setDropDownViewResource(co.vellezo.offerwall.R.layout.adsion_spinner_dropdown_item)
            }
    }

    /**
     * Does nothing in flexbox mode or before any state has been saved.
     */
    private fun restoreListState() {
        if (tagListView.layoutManager == horizontalLayoutManager) {
            savedListState?.let {
                horizontalLayoutManager.onRestoreInstanceState(it)
            }
        }
    }

    private fun saveListState() {
        if (tagListView.layoutManager == horizontalLayoutManager) {
            savedListState = horizontalLayoutManager.onSaveInstanceState()
        }
    }

    /**
     * Setting the adapter again after changing the manager makes the RecyclerView drop its current
     * item views and lay the items out again under the new manager, even when the manager was
     * already the right one.
     */
    private fun applyLayoutManager(isChecked: Boolean) {
        val adapter = tagListView.adapter
        val manager = if (isChecked) flexboxLayoutManager else horizontalLayoutManager
        if (tagListView.layoutManager != manager) {
            tagListView.layoutManager = manager
        }
        tagListView.adapter = adapter
    }


    fun bind(
        tags: List<Tag>?,
        selectedTagSlug: String,
        selectedSortType: Ad.SortType,
        tagListIsOpen: Boolean,
        shouldEnableTagScroll: Boolean,
    ) {
        val listView = tagListView
        // A null or empty tag list skips all of this and hides the tag area.
        tags?.takeIf { it.isNotEmpty() }?.let {
            tagWrapper.isVisible = true
            tagListView.isVisible = true
            val tagAdapter = tagListView.adapter
            // The tag adapter is attached only on the first bind; later binds reuse it.
            if (tagAdapter == null) {
                listView.adapter = this.tagAdapter
            }
            // Captured before a new list is submitted, so the offset the user left is what gets
            // restored later.
            saveListState()

            val newTagSlugs = it.map { it.slug }
            // Selection is applied on every bind, before any new list is submitted.
            this.tagAdapter.selectTag(selectedTagSlug)
            if (currentTagSlugs != newTagSlugs) {
                currentTagSlugs = newTagSlugs
                this.tagAdapter.submitList(it)
            }

            // Posted so the scroll range and extent are measured after layout. The toggle shows
            // when content is wider than the view, e.g. range 900 against extent 600, or when the
            // grid is already open, so the user can close it.
            listView.post {
                val scrollRange = tagListView.computeHorizontalScrollRange()
                val scrollExtent = tagListView.computeHorizontalScrollExtent()
                val isScrollEnable = scrollRange > scrollExtent
                tagToggleButton.isVisible = isScrollEnable || (listView.layoutManager == flexboxLayoutManager)

                // The listener is removed first so setting the checked state from bind does not
                // call onToggleCheckedListener.
                tagToggleButton?.setOnCheckedChangeListener(null)
                tagToggleButton?.isChecked = tagListIsOpen

                applyLayoutManager(tagListIsOpen)

                // A user toggle reports the new state, swaps the manager and, when the list
                // returns to a single row, scrolls to the selected tag.
                tagToggleButton?.setOnCheckedChangeListener { _, isChecked ->
                    onToggleCheckedListener?.invoke(isChecked)
                    applyLayoutManager(isChecked)

                    if (listView.layoutManager == horizontalLayoutManager) {
                        tagListView.let { view ->
                            val position = it.indexOfFirst { t ->
                                t.slug == selectedTagSlug
                            }
                            view.scrollToPosition(position)
                        }
                    }
                }

                // The callback lets the caller mark the forced scroll as used. Index 0 is skipped
                // because the row already starts there.
                if (shouldEnableTagScroll) {
                    onTagScrollApplied?.invoke()

                    if (tagListView.layoutManager == horizontalLayoutManager) {
                        val focusItemPosition = it.indexOfFirst { t ->
                            t.slug == selectedTagSlug
                        }
                        if (focusItemPosition != 0) {
                            tagListView.scrollToPosition(focusItemPosition)
                        }
                    }
                } else {
                    // Without a forced scroll, the row goes back to the offset saved earlier in
                    // this bind.
                    if (tagListView.layoutManager == horizontalLayoutManager) {
                        restoreListState()
                    }
                }
            }
            // If the list has not been laid out yet, the check waits for the next layout, and the
            // listener removes itself so it runs once. It uses whichever manager is set at that
            // moment.
            if (!listView.isLaidOut || listView.isLayoutRequested) {
                listView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        if (tagListView.layoutManager == horizontalLayoutManager) {
                            val firstVisible = tagListView.layoutManager.let {
                                if (it is LinearLayoutManager) {
                                    it.findFirstVisibleItemPosition()
                                } else {
                                    0
                                }
                            }
                            val lastVisible = tagListView.layoutManager.let {
                                if (it is LinearLayoutManager) {
                                    it.findLastVisibleItemPosition()
                                } else {
                                    0
                                }
                            }
                            val selectedTagIndex = it.indexOfFirst { selectedTagSlug == it.slug }
                            // Scrolls only when the selected tag is outside the visible range:
                            // with items 2 to 5 visible, index 7 scrolls and index 3 does not.
                            if (firstVisible > selectedTagIndex || selectedTagIndex > lastVisible) {
                                tagListView.scrollToPosition(selectedTagIndex)
                            }
                        }
                    }
                })

            } else {
                // Same visibility check, run at once because the list already has a valid layout.
                if (tagListView.layoutManager == horizontalLayoutManager) {
                    val firstVisible = tagListView.layoutManager.let {
                        if (it is LinearLayoutManager) {
                            it.findFirstVisibleItemPosition()
                        } else {
                            0
                        }
                    }
                    val lastVisible = tagListView.layoutManager.let {
                        if (it is LinearLayoutManager) {
                            it.findLastVisibleItemPosition()
                        } else {
                            0
                        }
                    }
                    val selectedTagIndex = it.indexOfFirst { selectedTagSlug == it.slug }
                    if (firstVisible > selectedTagIndex || selectedTagIndex > lastVisible) {
                        tagListView.scrollToPosition(selectedTagIndex)
                    }
                }

            }
        } ?: run {
            // Hides the whole tag area, including the toggle.
            tagWrapper.visibility = View.GONE
        }

        val sortSpinner = sortSpinner
        // The spinner adapter is attached only on the first bind.
        if (sortSpinner.adapter == null) {
            sortSpinner.adapter = spinnerAdapter
        }

        // The listener is cleared so that setting the selection from bind does not report a sort
        // change.
        sortSpinner.onItemSelectedListener = null
        if (selectedSortType.value != sortSpinner.selectedItemPosition) {
            sortSpinner.setSelection(selectedSortType.value)
        }

        // The listener captures this bind's selectedSortType and reports only a position that maps
        // to a different sort type.
        sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val newSortType = Ad.SortType.fromValue(position)
                if(selectedSortType != newSortType) {
                    onSortChangeListener?.invoke(newSortType)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no-op
            }
        }

    }

}
