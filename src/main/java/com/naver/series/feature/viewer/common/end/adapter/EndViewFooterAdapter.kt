/*
 * Supplies exactly one RecyclerView row, which holds the footer composable inside a ComposeView.
 * The row uses the viewer's dark-mode setting for its theme and passes taps on to onClickItem.
 */
package com.naver.series.feature.viewer.common.end.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.extension.isViewerInDarkTheme
import com.naver.series.common.ui.compose.theme.SeriesTheme

class EndViewFooterAdapter(
    private val onClickItem: () -> Unit
) : RecyclerView.Adapter<EndViewFooterAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        /**
         * The content is set once, when the holder is created, and the dark-theme flag is read at
         * that point. A theme change therefore shows only when a new holder is created.
         */
        val view = ComposeView(context).also { view ->
            view.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.setContent {
                SeriesTheme(context.isViewerInDarkTheme()) {
                    EndViewFooter(onClickItem)
                }
            }
        }
        return ViewHolder(view)
    }

    /**
     * There is nothing to bind because the single row has no data that depends on its position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // no action
    }

    override fun getItemCount() = 1

}
