/*
 * Turns list-option UI actions into view-model updates. A sort popup writes the picked sorting to
 * sortType, relabels the button and logs an event, but only when a screen name is set. A switch
 * toggle flips the switch and mirrors its new state into completion.
 */
package com.naver.series.home.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.widget.PopupMenuHelper

class ListOptionEventHandler(private val sortOptions: ListOptions, internal val screenName: String? = null) {

    fun showSortMenu(btn: View, viewModel: FilterViewModel?) {
        PopupMenuHelper.attachSortingMenus(btn, sortOptions.list) { sorting ->
            viewModel?.sortType?.value = sorting
            (btn as? TextView)?.setText(sorting.labelResId)
            screenName?.let { NdsApp.event(it, "ali${sorting.name}") }
        }
    }

    fun onChangeCompletion(view: View, viewModel: FilterViewModel?) {
        view.findViewById<SwitchCompat>(R.id.completion_switch).apply {
            isChecked = !isChecked
            viewModel?.completion?.value = isChecked
        }
    }

}
