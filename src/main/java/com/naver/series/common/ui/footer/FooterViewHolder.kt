package com.naver.series.common.ui.footer

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.extension.android.ui.setDrawablesWithDpInsets

class FooterViewHolder(
    private val binding: ItemFooterBinding,
    private val params: FooterParams,
    private val sendNdsAppEvent: ( (Int) -> Unit )? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Re-reads every params callback and sets the listeners again on each call, so a recycled
     * holder shows the current data and expansion state.
     */
    fun bind() {
        val context = binding.root.context
        val businessInfo = params.getBusinessInfo()

        bindCompanyInfo(context)
        bindBusinessDetails(context, businessInfo)
        bindCopyrightNotice(context, businessInfo)
        bindClickListeners()
    }

    private fun bindCompanyInfo(context: Context) {
        val template = context.getString(R.string.footer_company_info)
        // A null company name falls back to the default resource. The template gets exactly one
        // format argument.
        val companyName = params.getCompanyName() ?: context.getString(R.string.company_name_default)
        val companyText = String.format(template, companyName)

        binding.toggleBusinessLicense.text = companyText

        // Restores the toggle and the detail visibility from the stored state, so a recycled
        // holder matches what the user last chose.
        val expanded = params.isFooterExpanded()
        binding.toggleBusinessLicense.isChecked = expanded
        binding.businessLicenseInfo.visibility = if (expanded) View.VISIBLE else View.GONE

        // On a user toggle the new state is stored first, then the details are shown or hidden,
        // then "footerInfo" is logged.
        binding.toggleBusinessLicense.setOnCheckedChangeListener { _, isExpanded ->
            params.updateFooterExpansionState(isExpanded)
            binding.businessLicenseInfo.visibility = if (isExpanded) View.VISIBLE else View.GONE
            NdsEventLogger.eventOnCurrentScreen("footerInfo")
        }
    }

    /**
     * Each field takes the BusinessInfo value when it is non-null and the matching default string
     * otherwise. A null businessInfo therefore shows only defaults.
     */
    private fun bindBusinessDetails(context: Context, businessInfo: BusinessInfo?) {
        val corporateNumber =
            businessInfo?.corporateRegistrationNumber
                ?: context.getString(R.string.corporate_registration_number_default)
        val representativeName =
            businessInfo?.representativeName
                ?: context.getString(R.string.representative_name_default)
        val companyAddress =
            businessInfo?.companyAddress
                ?: context.getString(R.string.company_address_default)
        val helpCenterNumber =
            businessInfo?.helpCenterNumber
                ?: context.getString(R.string.help_center_number_default)
        val ecommerceLicense =
            businessInfo?.onlineMarketingBusinessNumber
                ?: context.getString(R.string.online_marketing_business_number_default)
        val contactEmail =
            businessInfo?.companyMailAddress
                ?: context.getString(R.string.company_email_default)
        val hostingProvider =
            businessInfo?.hostingProvider
                ?: context.getString(R.string.hosting_provider_default)

        // The argument order must match the placeholders in footer_info_detail: representative,
        // corporate number, e-commerce license, address, help center, email, hosting provider.
        binding.footerInfoDetail.text = context.getString(
            R.string.footer_info_detail,
            representativeName,
            corporateNumber,
            ecommerceLicense,
            companyAddress,
            helpCenterNumber,
            contactEmail,
            hostingProvider
        )

        val drawable = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.icon_footer_talktalk,
            context.theme
        )

        // Puts the icon at the start of the counselor link, shifted down by a 1dp top inset.
        binding.footerTalkCounselor.setDrawablesWithDpInsets(drawableStart = drawable, insetTopDp = 1F)
    }

    private fun bindClickListeners() {
        binding.footerBusinessInfo.setOnClickListener {
            reportLinkClick(it.id, "businessInfo", params.footerUrls.businessInfoUrl)
        }

        binding.footerPrivacyInfo.setOnClickListener {
            reportLinkClick(it.id, "privacyPolicyInfo", params.footerUrls.privacyPolicyUrl)
        }

        binding.footerYouthPolicyInfo.setOnClickListener {
            reportLinkClick(it.id, "youthPolicyInfo", params.footerUrls.youthPolicyUrl)
        }

        binding.footerCustomerCenter.setOnClickListener {
            reportLinkClick(it.id, "customerCenter", params.footerUrls.customerCenterUrl)
        }

        binding.footerTalkCounselor.setOnClickListener {
            reportLinkClick(it.id, "naverTalkCounselor", params.footerUrls.naverTalkCounselorUrl)
        }

        binding.footerErrorReport.setOnClickListener {
            reportLinkClick(it.id, "errorReport", params.footerUrls.errorReportUrl)
        }

        binding.footerPayReport.setOnClickListener {
            reportLinkClick(it.id, "payReport", params.footerUrls.payReportUrl)
        }

        binding.footerWebtoonMemberTerms.setOnClickListener {
            reportLinkClick(it.id, "webtoonMemberTerms", params.footerUrls.webtoonMemberTermsUrl)
        }

        // The cookie link has no URL, so it skips reportLinkClick. It keeps the same
        // event-then-log order and ends in onClickCookiePolicy.
        binding.footerTermsCookie.setOnClickListener {
            sendNdsAppEvent?.invoke(it.id)
            NdsEventLogger.eventOnCurrentScreen("termsCookie")
            params.onClickCookiePolicy()
        }
    }

    private fun bindCopyrightNotice(context: Context, businessInfo: BusinessInfo?) {
        binding.footerCopyrightNotice.text = businessInfo?.copyrightNotice
            ?: context.getString(R.string.copyright_notice_default)
    }

    /**
     * The order is the optional id event, then the named screen log, then the URL handoff. When
     * sendNdsAppEvent is null, only the log and the handoff happen.
     */
    private fun reportLinkClick(id: Int, eventKey: String, url: String) {
        sendNdsAppEvent?.invoke(id)
        NdsEventLogger.eventOnCurrentScreen(eventKey)
        params.onClickWebLink(url)
    }

    companion object
}
