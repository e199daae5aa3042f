/*
 * Observable state for one recommendation section. SeedSlicedList splits the items into seeds of
 * three, and currentSeedIndex selects which one currentList shows. nextSeed advances the index and
 * wraps it, and the index setter notifies bindable ids so dependent views refresh. The info popup
 * flag is a separate bindable toggled by the view holder.
 */
package com.naver.series.viewer.ui.common.endview.adapter

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.naver.series.R
import com.naver.series.recommend.ui.AirsItemToItemContentsFeature
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.ui.common.endview.utils.SeedSlicedList

class EndViewAirsItemToContentsListFeature(
    private val context: Context,
    item: EndViewItem.AirsItemToContentsList
) :
    BaseObservable() {
    private val seedList = SeedSlicedList(item.data, 3)
    val title: String = item.title
    val description: String = item.description

    @get:Bindable
    val information: String = item.information

    @get:Bindable
    var currentSeedIndex = 0
        set(value) {
            field = value
            // Only these two ids are notified when the index changes. A bound property not among
            // them keeps its old value.
            notifyPropertyChanged(47)
            notifyPropertyChanged(46)
        }

    private var infoPopupVisible = false
    @get:Bindable
    var infoPopupVisibility: Boolean
        get() = infoPopupVisible
        set(value) {
            infoPopupVisible = value
            // Only this id is notified when the popup flag changes.
            notifyPropertyChanged(97)
        }

    @get:Bindable
    val currentList
        get() = seedList.getSeedList(currentSeedIndex).map {
            AirsItemToItemContentsFeature(it, currentSeedIndex)
        }

    @get:Bindable
    val currentSeed
        get() = (currentSeedIndex + 1).toString()

    @get:Bindable
    val totalSeedCount
        get() = context.getString(R.string.item_to_content_seed_total, seedList.maxSeedIndex + 1)

    fun nextSeed() {
        val nextIndex = currentSeedIndex + 1
        // reset seed after the last one
        currentSeedIndex = if (nextIndex > seedList.maxSeedIndex) 0 else nextIndex
    }
}
