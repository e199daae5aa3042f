/*
 * Builds a single caption line for a volume from its file size, its service date and its rights
 * label. Present parts are joined with a middle-dot string resource and drawn in t03 color. The
 * file size always comes first, and the other two parts are added only when they have values.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.common.ui.purchase.UseTypeLabel
import com.naver.series.domain.model.contentshome.RightsInfo
import com.naver.series.extension.kotlin.formatDay
import com.naver.series.extension.kotlin.formatMegabytesShort
import com.naver.series.feature.contents.home.R

@Composable
fun VolumeItemDescription(properties: VolumeItemDescriptionProperties) {
    val description = buildString {
        append(properties.mobileFileSize.formatMegabytesShort())
        val middleDot = stringResource(id = R.string.middle_dot)
        // A service date of 0L counts as absent. In that case the caption goes straight from the
        // size to the rights label, or stops at the size.
        if (properties.serviceDate != 0L) {
            append(middleDot)
            append(properties.serviceDate.formatDay())
        }
        // The rights part is appended only when rightsInfo is non-null and buildRightsLabel
        // returns a label.
        properties.rightsInfo?.buildRightsLabel()?.let { label ->
            append(middleDot)
            append(label)
        }
    }

    SeriesText(
        modifier = Modifier.padding(top = 1.dp),
        text = description,
        color = localSeriesColor.current.t03,
        appearance = SeriesTextAppearance.CAPTION1,
    )
}

/**
 * Returns null when rightStartDate is 0L. Otherwise it returns the use type's display name, a
 * space and the formatted start date.
 */
private fun RightsInfo.buildRightsLabel(): String? {
    if (rightStartDate == 0L) return null
    return UseTypeLabel.getType(useType).displayName + " " + rightStartDate.formatDay()
}
