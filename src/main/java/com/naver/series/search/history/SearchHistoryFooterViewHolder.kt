/*
 * Footer row whose click asks the user to confirm in a yes/no dialog before the view model clears
 * the whole search history; the clicked view is passed on but not used.
 */
package com.naver.series.search.history

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper

class SearchHistoryFooterViewHolder(context: Context, itemView: View, viewModel: SearchHistoryViewModel) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener {
            showClearHistoryDialog(context, viewModel, it)
        }
    }

    private fun showClearHistoryDialog(context: Context, viewModel: SearchHistoryViewModel, it: View?) {
        AlertDialogHelper.showYesNoDialog(context, R.string.search_history_clear_dialog, { _ ->
            viewModel.clearHistory()
        }, null)
    }
}
