/*
 * Fills a RecyclerView footer item with company details, a collapsible business-license section
 * and a row of policy and help links. bind runs the setup steps each time the holder is bound,
 * reading data from FooterParams and using a default string resource for each value that comes
 * back null. The license section's expanded state lives in params: bind reads it and the toggle
 * writes it back, so a later bind restores what the user chose. Each link click sends the optional
 * app event with the clicked view's id, logs an NDS event, and then hands a URL or the
 * cookie-policy action back to params.
 */
package com.naver.series.core.ui.footer

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.R
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.widget.extension.setDrawableHorizontal

class FooterViewHolder(
    private val binding: ItemFooterBinding,
    private val params: FooterParams,
    private val sendNdsAppEvent: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs the same way on every bind; each step overwrites what an earlier bind set on this
     * recycled view.
     */
    fun bind() = with(binding) {
        val context = root.context
        val info = params.getBusinessInfo()

        setupBusinessLicenseToggle(context)
        bindCompanyInfo(context, info)
        bindCopyrightNotice(context, info)
        setClickListeners(context)
    }

    private fun setupBusinessLicenseToggle(context: Context) {
        binding.toggleBusinessLicense.text = String.format(
            context.getString(R.string.footer_company_info),
            params.getCompanyName() ?: context.getString(R.string.company_name_default)
        )
        // The saved state is applied before the new listener is attached, so restoring it does not
        // call updateFooterExpansionState or log an event through this listener.
        val isChecked = params.isFooterExpanded()
        binding.toggleBusinessLicense.isChecked = isChecked
        binding.businessLicenseInfo.visibility = if (isChecked) View.VISIBLE else View.GONE
        // Every user toggle saves the state in params, shows or hides the license details and logs
        // "footerInfo".
        binding.toggleBusinessLicense.setOnCheckedChangeListener { _, isChecked ->
            params.updateFooterExpansionState(isChecked)
            binding.businessLicenseInfo.visibility =
                if (isChecked) View.VISIBLE else View.GONE
            NdsEventLogger.eventOnCurrentScreen("footerInfo")
        }
    }

    private fun bindCopyrightNotice(context: Context, info: BusinessInfo?) {
        binding.footerCopyrightNotice.text = info?.copyrightNotice
            ?: context.getString(R.string.copyright_notice_default)
    }

    /**
     * Each field falls back on its own: if info is present but only helpCenterNumber is null, only
     * that value uses its default string.
     */
    private fun bindCompanyInfo(context: Context, info: BusinessInfo?) {
        val corporateRegistrationNumber = info?.corporateRegistrationNumber
            ?: context.getString(R.string.corporate_registration_number_default)
        val representativeName = info?.representativeName
            ?: context.getString(R.string.representative_name_default)
        val companyAddress = info?.companyAddress
            ?: context.getString(R.string.company_address_default)
        val helpCenterNumber = info?.helpCenterNumber
            ?: context.getString(R.string.help_center_number_default)
        val onlineMarketingBusinessNumber =
            info?.onlineMarketingBusinessNumber
                ?: context.getString(R.string.online_marketing_business_number_default)
        val companyMailAddress = info?.companyMailAddress
            ?: context.getString(R.string.company_email_default)

        // The arguments follow the footer_info_detail placeholders, not the order of the vals
        // above: the marketing number comes second and the representative name third.
        binding.footerInfoDetail.text = context.getString(
            R.string.footer_info_detail,
            corporateRegistrationNumber,
            onlineMarketingBusinessNumber,
            representativeName,
            companyAddress,
            helpCenterNumber,
            companyMailAddress
        )

        binding.footerTalkCounselor.setDrawableHorizontal(
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.icon_footer_talktalk,
                context.theme
            )
        )
    }

    /**
     * Three links take their URL from params.footerUrls. Five take it from a string resource, read
     * at click time with the context captured here. The cookie link opens no URL and calls params
     * instead.
     */
    private fun setClickListeners(context: Context) {
        with(binding) {
            footerBusinessInfo.setOnClickListener {
                logEventAndOpenUrl(it.id, "footerViewinfo", params.footerUrls.businessInfoUrl)
            }
            footerPrivacyInfo.setOnClickListener {
                logEventAndOpenUrl(it.id, "footerPrivacy", params.footerUrls.privacyPolicyUrl)
            }
            footerYouthPolicyInfo.setOnClickListener {
                logEventAndOpenUrl(it.id, "footerYouth", params.footerUrls.youthPolicyUrl)
            }
            footerCustomerCenter.setOnClickListener {
                logEventAndOpenUrlResource(context, it.id, "footerHelp", R.string.url_help_cs)
            }
            footerTalkCounselor.setOnClickListener {
                logEventAndOpenUrlResource(context, it.id, "footerTalktalk", R.string.url_talk_talk)
            }
            footerErrorReport.setOnClickListener {
                logEventAndOpenUrlResource(context, it.id, "footerReport", R.string.url_help_pay)
            }
            footerPayReport.setOnClickListener {
                logEventAndOpenUrlResource(context, it.id, "footerSteal", R.string.url_help_pay_report)
            }
            footerWebtoonMemberTerms.setOnClickListener {
                logEventAndOpenUrlResource(context, it.id, "footerAgree", R.string.url_help_terms_nwebtoon)
            }
            footerTermsCookie.setOnClickListener {
                // Same logging as logEventAndOpenUrl, but it ends in onClickCookiePolicy instead
                // of a web link.
                sendNdsAppEvent?.invoke(it.id)
                NdsEventLogger.eventOnCurrentScreen("footerCookie")
                params.onClickCookiePolicy()
            }
        }
    }

    /**
     * Order per click: the app event with the view id (skipped when no callback was given), then
     * the NDS category event, then params opens the URL.
     */
    private fun logEventAndOpenUrl(
        @IdRes viewId: Int,
        eventCategory: String,
        url: String
    ) {
        sendNdsAppEvent?.invoke(viewId)
        NdsEventLogger.eventOnCurrentScreen(eventCategory)
        params.onClickWebLink(url)
    }

    /**
     * Resolves the URL resource to a string, then delegates.
     */
    private fun logEventAndOpenUrlResource(
        context: Context,
        @IdRes viewId: Int,
        eventCategory: String,
        @StringRes urlResId: Int
    ) = logEventAndOpenUrl(viewId, eventCategory, context.getString(urlResId))

    companion object
}
