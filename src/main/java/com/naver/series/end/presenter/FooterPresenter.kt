/*
 * Drives the end-page footer binding. bind attaches it to the lifecycle, observes the view model's
 * contents to set the terminated flag, rental day count, stopped-volume flag and multi-purchase
 * guide, and wires the business license toggles and the stopped-volume click. onClickToogle reads
 * the stored binding to show or hide the price info, so it does nothing before bind has run.
 */
package com.naver.series.end.presenter

import android.view.View
import android.widget.ToggleButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.EndContentsItemFooterBinding
import com.naver.series.end.EndViewModel
import com.naver.series.end.util.EndItemUtils
import com.naver.series.extension.getMultiPurchaseDueDateGuide
import com.naver.series.home.novel.section.FooterClickHandler
import com.naver.series.data.model.viewer.end.EndContentsModel

class FooterPresenter(
    val lifecycleOwner: LifecycleOwner,
    private val endViewModel: EndViewModel,
    val onClickNoServiceVolumes: () -> Unit
) {

    private var binding: EndContentsItemFooterBinding? = null

    fun bind(binding: EndContentsItemFooterBinding) {
        binding.lifecycleOwner = lifecycleOwner
        this.binding = binding

        endViewModel.contents.observe(lifecycleOwner, Observer {
            if( it == null ) {
                return@Observer
            }

            // Any serviceStateType other than "Y" marks the contents terminated.
            binding.terminated = it.serviceStateType != "Y"
            binding.lendRightDayCount = it.lendRightDayCount
            // Stopped volumes count only when some volume is available; a null
            // availableVolumeCount counts as 0, which clears the flag.
            binding.hasStoppedVolume = it.stoppedVolumeExist && (it.availableVolumeCount ?: 0) > 0

            binding.itemPriceUseInfo.guideMessageMultiPurchase.apply {
                setMessage(getMultiPurchaseDueDateGuide(FirebaseRemoteConfig.getInstance(), it.serviceType))
            }
        })


        // Views here are looked up by id; if either is absent, the toggle has no effect.
        binding.itemTerminatedUsageInfo.root.run {
            findViewById<ToggleButton>(R.id.toggleBusinessLicense)?.apply {
                setOnCheckedChangeListener { _, value ->
                    this@run.findViewById<View>(R.id.businessLicenseInfo)?.run {
                        visibility = if (value) View.VISIBLE else View.GONE
                    }
                }
            }
        }

        binding.footerBusinessLicense.toggleBusinessLicense.setOnCheckedChangeListener{ _, value ->
            binding.footerBusinessLicense.businessLicenseInfo.visibility = if (value) View.VISIBLE else View.GONE
        }

        binding.layoutHasStoppedVolume.setOnClickListener {
            onClickNoServiceVolumes()
        }

        // Price text is set once from the current contents value, outside the observer, so later
        // updates do not refresh it.
        binding.itemPriceUseInfo.priceInfoDetail.text = EndItemUtils.getPriceInfo(binding.root.context, endViewModel.contents.value as EndContentsModel?, true)
    }

    val footerClickHandler = FooterClickHandler()
    // 가격정보.
    fun onClickToogle(view: View) {
        binding?.run {
            // The terminated flag set by the observer picks which footer container toggles.
            val container = if (binding!!.terminated) {
                binding!!.itemTerminatedUsageInfo.endFooterContainer
            } else {
                binding!!.itemPriceUseInfo.endFooterContainer
            }
            container.run {
                // Logs a priceInfo event only when expanding, not when collapsing.
                visibility = if (visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    // #nds
                    NdsApp.eventOnCurrentScreen("priceInfo")
                    View.VISIBLE
                }
            }
        }
    }
}
