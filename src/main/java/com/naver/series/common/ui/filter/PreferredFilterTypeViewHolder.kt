/*
 * Draws one preferred-filter chip with Compose inside a RecyclerView row. The holder's item view
 * is a ComposeView that it creates itself. Each bind replaces that view's content with a themed,
 * centred SeriesFilterItem for the given filter. The chip reports clicks through onClick with the
 * filter it was last bound to.
 */
package com.naver.series.common.ui.filter

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.filter.SeriesFilterItem
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.common.PreferredFilter

class PreferredFilterTypeViewHolder(
    context: Context,
    private val onClick: (PreferredFilter) -> Unit
) : RecyclerView.ViewHolder(
    ComposeView(context).apply {
        /**
         * Width wraps the chip and height fills the parent row.
         */
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
) {
    private val composeView
        get() = itemView as ComposeView

    fun bind(preferredFilter: PreferredFilter, selected: Boolean) {
        // Setting new content on every bind means a recycled holder shows the new filter and
        // selection state instead of the old one.
        composeView.setContent {
            SeriesTheme {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    SeriesFilterItem(
                        modifier = Modifier.clickable { onClick(preferredFilter) },
                        selected = selected,
                        text = preferredFilter.name,
                        null,
                        false,
                        false,
                        Role.RadioButton
                    )
                }
            }
        }
    }
}
