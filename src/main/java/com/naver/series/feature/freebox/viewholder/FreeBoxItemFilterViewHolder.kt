/*
 * Binds the filter header row of a RecyclerView list. The row has an optional information button,
 * a Compose title built from one or two text parts, a terminated-only switch and a sort button.
 * Click listeners are set once at construction through setThrottledClickListener with the given
 * lifecycle scope, and they forward to the constructor callbacks. bind() then sets visibility,
 * switch state, title and sort label from a FreeBoxTabHeaderUiState.Contents, and runs again each
 * time the holder is reused.
 */
package com.naver.series.feature.freebox.viewholder

import android.view.View
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.extension.android.ui.bindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.freebox.databinding.ItemFreeBoxItemFilterBinding
import com.naver.series.feature.freebox.uistate.FreeBoxTabData
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState

class FreeBoxItemFilterViewHolder(
    private val binding: ItemFreeBoxItemFilterBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val freeBoxTabData: FreeBoxTabData,
    private val onClickInformation: () -> Unit,
    private val onClickTermination: (position: Int) -> Unit,
    private val onClickSortMenu: (anchor: View, position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        bindClickListeners(lifecycleScope)

        // This depends only on the tab data fixed at construction, so it is set once here rather
        // than in bind.
        binding.buttonInformation.visibility = if (freeBoxTabData.knownTabType) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners(lifecycleScope: LifecycleCoroutineScope) {
        binding.buttonInformation.setThrottledClickListener(lifecycleScope) { onInformationClick(it) }
        binding.terminateFilter.setThrottledClickListener(lifecycleScope) { onTerminationClick(it) }
        binding.buttonSort.setThrottledClickListener(lifecycleScope) { onSortClick(it) }
    }

    private fun onInformationClick(it: View) {
        onClickInformation()
    }

    private fun onTerminationClick(it: View) {
        // If no adapter position is available, the termination callback is skipped.
        bindingAdapterPositionOrNull?.let { pos ->
            onClickTermination(pos)
        }
    }

    private fun onSortClick(anchor: View) {
        // The tapped button is passed as the anchor so the caller can position the sort menu
        // against it, together with the row position.
        bindingAdapterPositionOrNull?.let { pos ->
            onClickSortMenu(anchor, pos)
        }
    }

    fun bind(uiState: FreeBoxTabHeaderUiState.Contents) {
        binding.genreFilterPlaceholder.visibility = if (uiState.hasMultipleGenres) View.VISIBLE else View.GONE

        // The composition content is replaced on every bind, so a reused holder never shows the
        // previous title.
        binding.titleComposeView.setContents {
            // With a bold title, the recommend tab shows it first; other tabs show it after the plain title.
            val titleTokens = when {
                uiState.hasBoldTitle && freeBoxTabData.recommendTab -> uiState.boldTitle to uiState.title
                uiState.hasBoldTitle && !freeBoxTabData.recommendTab -> uiState.title to uiState.boldTitle
                else -> uiState.title to null
            }
            // Example: on a recommend tab with bold title "A" and title "B", t1 is "A" (bold) and
            // t2 is "B" (normal). On other tabs t1 is "B" and t2 is "A". With no bold title, t2 is
            // null and only t1 is drawn.
            val (t1, t2) = titleTokens

            SeriesTheme {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    t1?.let {
                        val weight = if (uiState.hasBoldTitle && freeBoxTabData.recommendTab) FontWeight.Bold else FontWeight.Normal
                        SeriesText(
                            text = it,
                            modifier = Modifier.alignBy(LastBaseline).weight(1f, fill = false),
                            appearance = SeriesTextAppearance.BODY1,
                            weight = weight,
                        )
                    }

                    // The gap appears only when both parts are drawn.
                    if (t1 != null && t2 != null) Spacer(Modifier.width(4.dp))

                    t2?.let {
                        // t2 is non-null only when there is a bold title. Other tabs put the bold
                        // title here, while the recommend tab puts the plain title here.
                        val weight = if (!freeBoxTabData.recommendTab) FontWeight.Bold else FontWeight.Normal
                        SeriesText(
                            text = it,
                            modifier = Modifier.alignBy(LastBaseline),
                            appearance = SeriesTextAppearance.BODY1,
                            weight = weight,
                        )
                    }
                }
            }
        }

        binding.groupTerminateFilter.visibility = if (uiState.hasFilterTypes) View.VISIBLE else View.GONE
        binding.terminateSwitch.isChecked = uiState.showTerminatedOnly

        // The divider appears only when both the filter group and the sort button are visible, so
        // it never shows beside just one of them.
        binding.divider.visibility = if (uiState.hasFilterTypes && uiState.hasMultipleSortTypes) View.VISIBLE else View.GONE
        binding.buttonSort.visibility = if (uiState.hasMultipleSortTypes) View.VISIBLE else View.GONE
        // This falls back to the first sort type when none is selected. If the list is empty, the
        // text is set to null.
        binding.buttonSort.text = uiState.currentSortType?.title
            ?: uiState.sortTypeList.firstOrNull()?.title
    }
}
