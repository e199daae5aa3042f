/*
 * Renders the list header: a row of tag tabs and a sort spinner. User choices go back through the
 * two optional callbacks passed to the constructor. On each bind call, the tab row is kept and
 * only reselected if the tag slugs match the cached selectedTagSlugs; otherwise it is rebuilt. The
 * spinner is moved without the sort callback attached, and the callback is attached afterwards.
 */
package co.vellezo.offerwall.ui.base.list

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag

import com.braroto.oss.barista.tabs.ANTagItem
import com.braroto.oss.barista.tabs.ANTagListView

internal class AOHeaderViewHolder(
    view: View,
    private val onTagSelectedListener: ((tagSlug: String) -> Unit)?,
    private val onSortChangeListener: ((sortType: Ad.SortType) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    private val tagListView: ANTagListView by lazy {
        view.findViewById<ANTagListView>(R.id.tagListView)
    }
    private val btnSort: Spinner by lazy {
        view.findViewById<Spinner>(R.id.btn_sort)
    }
    /**
     * Spinner rows follow the declaration order of Ad.SortType. The listener turns a row index
     * back into a type with fromValue, and bind selects a row by SortType.value, so each type's
     * value must equal its row index.
     */
    private val sortTypeNames: List<String> = Ad.SortType.values().map { it.parsedName }
    private val spinnerAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter<String>(itemView.context, R.layout.vellezo_spinner, sortTypeNames).apply {
            setDropDownViewResource(R.layout.adsion_spinner_dropdown_item)
        }
    }
    private val sortSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val type = Ad.SortType.fromValue(position)
            onSortChangeListener?.invoke(type)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Holds the slugs of the tabs currently shown, in order. Bind compares the incoming list with
     * it, so an unchanged tag list does not clear and rebuild the row on every bind.
     */
    private var selectedTagSlugs: List<String> = listOf()

    private fun onTagSelected(tab: ANTagItem) {
        tagListView.selectedItem = tab
        onTagSelectedListener?.invoke(tab.slug)
    }

    fun bind(tagList: List<Tag>?, selectedTagSlug: String, selectedSortType: Ad.SortType) {
        // Bind Tab data
        tagListView.let {
            if (!tagList.isNullOrEmpty()) {
                val tagListSlugs = tagList.map { it.slug }
                // When the slugs match in the same order, the tabs are kept and only the selection
                // moves. If selectedTagSlug matches no tab, the current selection stays as it is.
                if (selectedTagSlugs == tagListSlugs) {
                    it.items.find {
                        it.slug == selectedTagSlug
                    }?.let { foundTab ->
                        it.selectedItem = foundTab
                    }
                } else {
                    it.clearItems()
                    tagList.forEach { tag ->
                        val tab = ANTagItem(tag.name, tag.slug)
                        it.addItem(tab)
                        if (selectedTagSlug == tag.slug) {
                            it.selectedItem = tab
                        }
                    }
                    selectedTagSlugs = tagListSlugs
                }
            } else if (it.items.isNotEmpty()){
                it.clearItems()
                selectedTagSlugs = listOf()
            }
            it.attachListener(object : ANTagListView.OnANTagSelectedListener {
                override fun onTagSelected(tab: ANTagItem) {
                    onTagSelected(tab)
                }

                override fun onTagDeselected(tab: ANTagItem) {
                }

                override fun onTagReselected(tab: ANTagItem) {
                }
            })
        }

        // Bind Spinner data
        btnSort.let {
            if (it.adapter == null) {
                it.adapter = spinnerAdapter
            }
            // The listener is removed while the spinner is moved silently, so restoring the saved
            // sort type during bind does not call onSortChangeListener.
            it.onItemSelectedListener = null
            if (selectedSortType.value != it.selectedItemPosition) {
                it.setSelection(selectedSortType.value, false)
            }
            it.onItemSelectedListener = sortSelectedListener
            it.setSelection(selectedSortType.value)
        }
    }
}
