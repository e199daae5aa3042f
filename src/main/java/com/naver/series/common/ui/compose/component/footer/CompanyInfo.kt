/*
 * Draws the tappable company-name row of the footer, with an arrow that shows whether the details
 * are open. The caller owns the expanded state: this composable only reads isExpanded to pick the
 * icon and reports taps through toggleShowDetails.
 */
package com.naver.series.common.ui.compose.component.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.footer.FooterViewModel

@Composable
fun CompanyInfo(footerViewModel: FooterViewModel, isExpanded: Boolean, toggleShowDetails: () -> Unit) {
    // The whole row is clickable, so a tap on either the text or the arrow calls
    // toggleShowDetails. The minimum height of 18dp keeps the tap area at least that tall.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 18.dp)
            .clickable { toggleShowDetails() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If the view model returns null, the default name from resources fills the
        // footer_company_info format.
        val companyName = footerViewModel.getCompanyName() ?: stringResource(id = R.string.company_name_default)
        SeriesText(
            text = stringResource(id = R.string.footer_company_info, companyName), appearance = SeriesTextAppearance.CAPTION2)
        // The icon follows isExpanded: the close arrow when expanded and the open arrow otherwise.
        // It is tinted with the theme's t03 colour.
        SeriesImage(
            painter = painterResource(
                id = if (isExpanded) R.drawable.ic_arrow_close_12 else R.drawable.ic_arrow_open_12
            ),
            modifier = Modifier
                .padding(start = 2.dp)
                .size(12.dp),
            colorFilter = ColorFilter.tint(color = LocalSeriesColor.current.t03)
        )
    }
}
