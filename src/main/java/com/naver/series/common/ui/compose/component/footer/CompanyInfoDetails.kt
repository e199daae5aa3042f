/*
 * Draws the expanded business details of the footer. It reads the business info from the view
 * model once and puts a string-resource default in place of each null field. The seven values are
 * formatted into one multi-line caption. Below that is a link row that passes the business-info
 * URL to onClickLink.
 */
package com.naver.series.common.ui.compose.component.footer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.footer.FooterViewModel

@Composable
fun CompanyInfoDetails(viewModel: FooterViewModel, onClickLink: (url: String) -> Unit) {
    val color = LocalSeriesColor.current
    // businessInfo may be null. The safe-call chains below then give every field its resource
    // default, so the block always has text.
    val businessInfo = viewModel.getBusinessInfo()
    val representativeName = businessInfo?.representativeName ?: stringResource(id = R.string.representative_name_default)
    val corporateRegistrationNumber = businessInfo?.corporateRegistrationNumber ?: stringResource(id = R.string.corporate_registration_number_default)
    val onlineMarketingBusinessNumber = businessInfo?.onlineMarketingBusinessNumber ?: stringResource(id = R.string.online_marketing_business_number_default)
    val companyAddress = businessInfo?.companyAddress ?: stringResource(id = R.string.company_address_default)
    val helpCenterNumber = businessInfo?.helpCenterNumber ?: stringResource(id = R.string.help_center_number_default)
    val companyMailAddress = businessInfo?.companyMailAddress ?: stringResource(id = R.string.company_email_default)
    val hostingProvider = businessInfo?.hostingProvider ?: stringResource(id = R.string.hosting_provider_default)
    Column(modifier = Modifier.padding(top = 10.dp)) {
        // The seven values go in by position, so their order must match the placeholders in
        // footer_info_detail. maxLines is Int.MAX_VALUE so the multi-line block is never cut
        // short.
        SeriesText(
            text = stringResource(
                id = R.string.footer_info_detail,
                representativeName,
                corporateRegistrationNumber,
                onlineMarketingBusinessNumber,
                companyAddress,
                helpCenterNumber,
                companyMailAddress,
                hostingProvider
            ),
            color = color.t03,
            maxLines = Int.MAX_VALUE,
            appearance = SeriesTextAppearance.CAPTION2
        )
        SeriesText(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.footer_business_info))
                // appendInlineContent only adds placeholders keyed "SPACE_2" and "IC_ARROW_MORE".
                // They show as the spacer and arrow only where content is registered under the
                // same ids.
                appendInlineContent("SPACE_2")
                appendInlineContent("IC_ARROW_MORE")
            },
            modifier = Modifier
                .padding(top = 12.dp)
                .clickable { onClickLink(viewModel.footerUrls.businessInfoUrl) },
            color = color.t03,
            appearance = SeriesTextAppearance.CAPTION1
        )
    }
}
