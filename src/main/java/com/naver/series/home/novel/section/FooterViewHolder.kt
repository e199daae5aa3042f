package com.naver.series.home.novel.section

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.databinding.ItemFooterBinding
import com.naver.series.footer.BusinessInfo
import com.naver.series.footer.FooterUrls
import com.naver.series.web.InAppBrowserActivity

class FooterViewHolder(
    private val binding: ItemFooterBinding,
    private val footerUrls: FooterUrls,
    private val getCompanyName: () -> String?,
    private val getBusinessInfo: () -> BusinessInfo?,
    private val isFooterExpanded: () -> Boolean,
    private val updateFooterExpansionState: (Boolean) -> Unit,
    private val sendNdsAppEvent: ((id: Int) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        val context = binding.root.context
        val info = getBusinessInfo()

        bindBusinessLicense(context = context)
        bindCompanyInfoDetail(context = context, businessInfo = info)
        bindCopyrightNotice(context = context, businessInfo = info)
        bindClickListeners(context = context)
    }

    private fun bindCopyrightNotice(context: Context, businessInfo: BusinessInfo?) {
        binding.copyrightNotice.text = businessInfo?.copyrightNotice
            ?: context.getString(R.string.copyright_notice_default)
    }

    /**
     * Each of the six values falls back on its own. For example, info that has every field except
     * helpCenterNumber shows real data in five slots and the default help-center number in the
     * sixth.
     */
    private fun bindCompanyInfoDetail(context: Context, businessInfo: BusinessInfo?) {
        val registrationNumber = businessInfo?.corporateRegistrationNumber
            ?: context.getString(R.string.corporate_registration_number_default)
        val representativeName = businessInfo?.representativeName
            ?: context.getString(R.string.representative_name_default)
        val companyAddress = businessInfo?.companyAddress
            ?: context.getString(R.string.company_address_default)
        val helpCenterNumber = businessInfo?.helpCenterNumber
            ?: context.getString(R.string.help_center_number_default)
        val mailOrderNumber = businessInfo?.onlineMarketingBusinessNumber
            ?: context.getString(R.string.online_marketing_business_number_default)
        val companyEmail = businessInfo?.companyMailAddress
            ?: context.getString(R.string.company_email_default)

        // The format arguments are positional and do not follow the declaration order above
        // (mail-order number comes second). Reordering them changes which value fills which
        // placeholder in footer_info_detail.
        binding.footerInfoDetail.text = context.getString(
            R.string.footer_info_detail,
            registrationNumber,
            mailOrderNumber,
            representativeName,
            companyAddress,
            helpCenterNumber,
            companyEmail
        )
    }

    /**
     * Every listener captures the context of the current bind. Each URL entry goes through
     * openInAppBrowser, either directly or through openUrlFromResource.
     */
    private fun bindClickListeners(context: Context) {
        binding.footerBusinessInfo.setOnClickListener {
            openInAppBrowser(
                context = context,
                viewId = it.id,
                eventCategory = "footerViewinfo",
                url = footerUrls.businessInfoUrl
            )
        }

        binding.footerPrivacyInfo.setOnClickListener {
            openInAppBrowser(
                context = context,
                viewId = it.id,
                eventCategory = "footerPrivacy",
                url = footerUrls.privacyPolicyUrl
            )
        }

        binding.footerYouthPolicyInfo.setOnClickListener {
            openInAppBrowser(
                context = context,
                viewId = it.id,
                eventCategory = "footerYouth",
                url = footerUrls.youthPolicyUrl
            )
        }

        binding.helpCs.setOnClickListener {
            openUrlFromResource(
                context,
                viewId = it.id,
                eventCategory = "footerHelp",
                urlResId = R.string.url_help_cs
            )
        }

        binding.footerTalkTalk.setOnClickListener {
            openUrlFromResource(
                context,
                viewId = it.id,
                eventCategory = "footerTalktalk",
                urlResId = R.string.url_talk_talk
            )
        }

        binding.helpPay.setOnClickListener {
            openUrlFromResource(
                context,
                viewId = it.id,
                eventCategory = "footerReport",
                urlResId = R.string.url_help_pay
            )
        }

        binding.helpPayReport.setOnClickListener {
            openUrlFromResource(
                context,
                viewId = it.id,
                eventCategory = "footerSteal",
                urlResId = R.string.url_help_pay_report
            )
        }

        binding.helpTermsNwebtoon.setOnClickListener {
            openUrlFromResource(
                context,
                viewId = it.id,
                eventCategory = "footerAgree",
                urlResId = R.string.url_help_terms_nwebtoon
            )
        }

        // Does the same two logging steps as openInAppBrowser, but opens CookiePolicyAgreeActivity
        // with AGREEMENT_TYPE set to 1 instead of a browser.
        binding.helpTermsCookie.setOnClickListener {
            sendNdsAppEvent?.let { action -> action(it.id) }
            NdsApp.eventOnCurrentScreen("footerCookie")
            val intent = Intent(context, CookiePolicyAgreeActivity::class.java)
            intent.putExtra("AGREEMENT_TYPE", 1)
            context.startActivity(intent)
        }
    }

    /**
     * The toggle label is footer_company_info formatted with the company name, or with the default
     * name when getCompanyName returns null.
     */
    private fun bindBusinessLicense(context: Context) {
        val infoFormat = context.getString(R.string.footer_company_info)
        val companyName = getCompanyName() ?: context.getString(R.string.company_name_default)
        binding.toggleBusinessLicense.text = String.format(infoFormat, companyName)

        // The checked state and the detail visibility both come from the stored flag, so they
        // start out in agreement.
        val isExpanded = isFooterExpanded()
        binding.businessLicenseInfo.isVisible = isExpanded
        binding.toggleBusinessLicense.isChecked = isExpanded
        // A user toggle persists the new state through the callback, shows or hides the details to
        // match, and logs footerInfo on every change.
        binding.toggleBusinessLicense.setOnCheckedChangeListener { _, isChecked ->
            updateFooterExpansionState(isChecked)
            binding.businessLicenseInfo.isVisible = isChecked
            NdsApp.eventOnCurrentScreen("footerInfo")
        }
    }

    /**
     * Resolves the URL from resources at click time, then follows the same path as the direct URL
     * links.
     */
    private fun openUrlFromResource(
        context: Context,
        @IdRes viewId: Int,
        eventCategory: String,
        @StringRes urlResId: Int
    ) {
        openInAppBrowser(
            context = context,
            viewId = viewId,
            eventCategory = eventCategory,
            url = context.getString(urlResId)
        )
    }

    private fun openInAppBrowser(
        context: Context,
        @IdRes viewId: Int,
        eventCategory: String,
        url: String
    ) {
        // A null sendNdsAppEvent skips only this step; the screen event and the activity launch
        // still happen.
        sendNdsAppEvent?.let { action -> action(viewId) }
        NdsApp.eventOnCurrentScreen(eventCategory)
        context.startActivity(InAppBrowserActivity.createIntent(context, url))
    }

    companion object
}
