/*
 * Holds the state of a recommendation row that pages through slices of its content list. A
 * SeedSlicedList splits the data, currentSeedIndex picks the slice, and nextSeed advances it with
 * wrap-around. Setting the index or the popup flag notifies data binding, so the bound label, list
 * and info popup redraw.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.naver.series.R
import com.naver.series.home.model.AirsUserToItemContents
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.ui.common.endview.utils.SeedSlicedList

class EndViewAirsUserToContentsListFeature(
    private val context: Context,
    item: EndViewItem.AirsUserToContentsList
): BaseObservable() {
    private val seedList: SeedSlicedList<AirsUserToItemContents> = SeedSlicedList(item.data, 3)

    var currentSeedIndex: Int = 0
        set(value) {
            field = value
            // generated data binding property ids
            notifyPropertyChanged(47)
            notifyPropertyChanged(46)
        }
        @Bindable get

    @get:Bindable
    val currentSeed: String
        get() = "${currentSeedIndex + 1}"

    var infoPopupVisibility: Boolean = false
        set(value) {
            field = value
            // generated data binding property id
            notifyPropertyChanged(97)
        }
        @Bindable get

    /**
     * Builds new item wrappers on every read and tags each with the current index, so each item's
     * pageNo always equals the number shown by currentSeed.
     */
    @get:Bindable
    val currentList: List<EndViewAirsUserToContentsFeature>
        get() {
            return seedList.getSeedList(currentSeedIndex).map { EndViewAirsUserToContentsFeature(
                it,
                currentSeedIndex
            ) }
        }

    @get:Bindable
    val totalSeedCount: String
        get() {
            return context.getString(R.string.item_to_content_seed_total, seedList.maxSeedIndex + 1)
        }

    @get:Bindable
    val information: String = item.information

    fun nextSeed() {
        // Wraps past the last slice: with maxSeedIndex 2, index 2 becomes 3, fails the check and
        // falls back to 0.
        currentSeedIndex = (currentSeedIndex + 1).takeIf {
            it <= seedList.maxSeedIndex
        } ?: 0
    }
}
