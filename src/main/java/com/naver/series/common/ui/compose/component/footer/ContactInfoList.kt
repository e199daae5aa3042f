package com.naver.series.common.ui.compose.component.footer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.footer.FooterLinkUrls

@Composable
fun ContactInfoList(
    footerLinkUrls: FooterLinkUrls,
    onClickLink: (String) -> Unit,
    onClickCookiePolicy: () -> Unit,
    largeSpacing: Boolean
) {
    // largeSpacing only affects the gap above the first row: 25.dp when true, 16.dp when false.
    val modifier = Modifier.padding(top = if (largeSpacing) 25.dp else 16.dp)
    // The list is rebuilt with fresh lambdas on every recomposition, so each lambda reads the
    // footerLinkUrls passed in that composition.
    val contactInfoRowPropertiesList = listOf(
        ContactInfoRowProperties(
            rowModifier = modifier,
            contact1 = ContactInfoTextProperties(
                stringRes = R.string.footer_contact_cs,
                onClickLink = { onClickLink(footerLinkUrls.customerCenterUrl) },
            ),
            contact2 = ContactInfoTextProperties(
                stringRes = R.string.footer_talk_talk,
                iconVectorRes = R.drawable.ic_footer_talktalk_12,
                onClickLink = { onClickLink(footerLinkUrls.naverTalkCounselorUrl) },
            )
        ),
        ContactInfoRowProperties(
            contact1 = ContactInfoTextProperties(
                stringRes = R.string.footer_contact_error,
                onClickLink = { onClickLink(footerLinkUrls.errorReportUrl) }
            ),
            contact2 = ContactInfoTextProperties(
                stringRes = R.string.footer_contact_report_unauthorized_transaction,
                onClickLink = { onClickLink(footerLinkUrls.payReportUrl) }
            )
        ),
        ContactInfoRowProperties(
            contact1 = ContactInfoTextProperties(
                stringRes = R.string.footer_nw_terms_of_use,
                onClickLink = { onClickLink(footerLinkUrls.webtoonMemberTermsUrl) }
            ),
            contact2 = ContactInfoTextProperties(
                stringRes = R.string.footer_cookie_terms_of_use,
                onClickLink = { onClickCookiePolicy() }
            )
        ),
        ContactInfoRowProperties(
            contact1 = ContactInfoTextProperties(
                stringRes = R.string.footer_privacy_info,
                fontWeight = FontWeight.Medium,
                onClickLink = { onClickLink(footerLinkUrls.privacyPolicyUrl) }
            ),
            contact2 = ContactInfoTextProperties(
                stringRes = R.string.footer_youth_policy_info,
                onClickLink = { onClickLink(footerLinkUrls.youthPolicyUrl) }
            )
        )
    )

    // Rows are emitted in list order, so reordering this list reorders them on screen.
    contactInfoRowPropertiesList.forEach { contactInfoRowProperties ->
        ContactInfoRow(contactInfoRowProperties)
    }

    val colors = LocalSeriesColor.current
    // The caption sits 24.dp below the last row and uses t04, while the link labels use t03.
    SeriesText(
        text = stringResource(id = R.string.copyright_notice_default),
        modifier = Modifier.padding(top = 24.dp),
        color = colors.t04,
        appearance = SeriesTextAppearance.CAPTION5
    )
}
