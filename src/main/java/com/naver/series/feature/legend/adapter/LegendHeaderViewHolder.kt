/*
 * Binds the legend header by setting the fixed title label and description, and, once both a
 * service type and a landing type are known, filling a Compose view with a dropdown of the AI and
 * DOWNLOAD landing types. The current landing type is shown as the dropdown's label. Choosing an
 * option converts its key back to the enum constant and passes it to onLandingTypeSelected.
 */
package com.naver.series.feature.legend.adapter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.SeriesTextDropDown
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.legend.LegendLandingType
import com.naver.series.feature.legend.R
import com.naver.series.feature.legend.databinding.LegendItemHeaderBinding

internal class LegendHeaderViewHolder(
    private val binding: LegendItemHeaderBinding,
    private val onLandingTypeSelected: (LegendLandingType) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(serviceType: ServiceType?, landingType: LegendLandingType?) {
        // Title texts are set on every bind, before the null check, so they appear even while the
        // types are still unknown.
        binding.headerTitle.labelView.setText(R.string.legend_title_label)
        binding.headerTitle.descriptionView.setText(R.string.legend_title_description)

        // With either value null the Compose view gets no new content, so it keeps what it last
        // showed, or stays empty on first bind; serviceType is otherwise not used beyond this
        // check.
        if (serviceType == null || landingType == null) return

        binding.run {
            typeSelectComposeView.setContent {
                SeriesTheme {
                    // Open or closed state of the menu, local to this composition; both the label
                    // click and the dropdown's onExpandedChange write it.
                    var isExpanded by remember { mutableStateOf(false) }
                    val onTypeSelected = onLandingTypeSelected

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        val seriesColor = LocalSeriesColor.current
                        val iconColor = seriesColor.t04
                        // The order of this list sets the order of the menu entries, and textList
                        // and itemList below are both mapped from it so their indices line up.
                        val options = listOf(
                            LegendLandingType.AI,
                            LegendLandingType.DOWNLOAD
                        )
                        // The weighted spacer takes the free width and pushes the dropdown to the
                        // row's end, with 12dp kept after it.
                        Spacer(Modifier.weight(1f))
                        // Keys are the enum names, so valueOf in onClickItem turns the chosen key
                        // back into the same constant, for example "DOWNLOAD" becomes
                        // LegendLandingType.DOWNLOAD.
                        SeriesTextDropDown(
                            expanded = isExpanded,
                            onExpandedChange = { isExpanded = it },
                            selectedItem = {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Spacer(modifier = Modifier.width(8.dp))

                                    // Tapping the label toggles the menu; its height is capped at
                                    // 32dp, the 4dp horizontal padding lies inside the click area,
                                    // and the content is shifted 5dp up.
                                    Row(
                                        modifier = Modifier
                                            .heightIn(max = 32.dp)
                                            .clickable {
                                                isExpanded = !isExpanded
                                            }
                                            .padding(horizontal = 4.dp)
                                            .offset(y = (-5).dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        SeriesText(
                                            text = landingType.toDisplayText(),
                                            color = iconColor,
                                            appearance = SeriesTextAppearance.CAPTION1
                                        )
                                        Spacer(modifier = Modifier.width(4.dp))
                                        SeriesSvgImage(
                                            modifier = Modifier.size(12.dp),
                                            resId = R.drawable.ic_arrow_filled_open_12,
                                            colorFilter = ColorFilter.tint(iconColor)
                                        )
                                    }
                                }
                            },
                            textList = options.map { it.toDisplayText() },
                            itemList = options.map { it.name },
                            onClickItem = { key -> onTypeSelected(LegendLandingType.valueOf(key)) }
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }
                }
            }
        }
    }

    /**
     * Maps each landing type to its localized label; as a when expression it must cover every
     * constant, so a new LegendLandingType needs a branch here and, to be selectable, an entry in
     * options.
     */
    @Composable
    private fun LegendLandingType.toDisplayText(): String {
        return when (this) {
            LegendLandingType.AI -> stringResource(R.string.legend_sort_ai)
            LegendLandingType.DOWNLOAD -> stringResource(R.string.legend_sort_download)
        }
    }
}
