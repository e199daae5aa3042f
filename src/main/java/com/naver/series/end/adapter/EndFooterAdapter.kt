/*
 * Renders one footer row. On bind it pulls the current EndContentsModel through a callback. When a
 * model is present, it fills the stopped-volume notice, the in-service usage info and the
 * terminated usage info. The business-license footer is bound either way. Both usage sections
 * share one expansion flag kept by the caller: they read it through isUsageInfoExpanded on every
 * bind and write it through updateUsageInfoExpansionState on every toggle, so the open or closed
 * state outlives view recycling.
 */
package com.naver.series.end.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.footer.FooterViewHolder
import com.naver.series.databinding.EndContentsItemFooterBinding
import com.naver.series.databinding.ItemTerminatedUsageInfoBinding
import com.naver.series.databinding.ItemUsageInfoBinding
import com.naver.series.extension.getMultiPurchaseDueDateGuide
import com.naver.series.data.model.viewer.end.EndContentsModel

class EndFooterAdapter(
    private val getEndContentsModel: () -> EndContentsModel?,
    private val onClickNoServiceVolumes: (() -> Unit)?,
    private val isUsageInfoExpanded: () -> Boolean,
    private val updateUsageInfoExpansionState: (Boolean) -> Unit,
    private val footerParams: FooterParams,
    private val viewType: Int = 0
) : RecyclerView.Adapter<BindingViewHolder>() {

    /**
     * Always exactly one row, whether or not a model is available.
     */
    override fun getItemCount(): Int = 1

    /**
     * Reports the constructor's viewType for every position; onCreateViewHolder ignores it and
     * always inflates the same footer layout.
     */
    override fun getItemViewType(position: Int): Int = viewType

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // A holder with any other binding type is left untouched.
        val binding = holder.binding as? EndContentsItemFooterBinding ?: return
        // With a null model, the three content sections keep their previous visibility and
        // listeners, and only the footer below is refreshed.
        getEndContentsModel.invoke()?.let {
            bindStoppedVolumeLayout(binding.layoutHasStoppedVolume, it)
            bindUsageInfo(binding.itemUsageInfo, it)
            bindTerminatedUsageInfo(binding.itemTerminatedUsageInfo, !it.isInService)
        }
        bindFooter(binding.footerBusinessLicense)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            EndContentsItemFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    private fun bindStoppedVolumeLayout(binding: ConstraintLayout, item: EndContentsModel) {
        // Example: stoppedVolumeExist true with a null availableVolumeCount counts as 0, so the
        // notice stays hidden; with a count of 3 it shows, but only while the content is in
        // service.
        val isHasStoppedVolumeVisible =
            item.stoppedVolumeExist && (item.availableVolumeCount ?: 0) > 0
        binding.isVisible = item.isInService && isHasStoppedVolumeVisible

        // The listener is attached even when the layout is hidden; when onClickNoServiceVolumes is
        // null, a click does nothing.
        binding.setOnClickListener {
            onClickNoServiceVolumes?.invoke()
        }
    }

    private fun bindFooter(binding: ItemFooterBinding) {
        FooterViewHolder(binding, footerParams).bind()
    }

    private fun bindUsageInfo(binding: ItemUsageInfoBinding, endContentsModel: EndContentsModel) {
        binding.root.isVisible = endContentsModel.isInService

        // The checked state and the container visibility are both restored from the shared flag,
        // so a rebound view matches the stored state.
        val isExpanded = isUsageInfoExpanded.invoke()
        binding.infoTitle.isChecked = isExpanded
        binding.endFooterContainer.isVisible = isExpanded

        binding.infoTitle.setOnClickListener {
            // The toggle reads the container's current visibility, not the flag: a hidden
            // container gives expand = true. The new value is stored before it is applied, and the
            // priceInfo event is logged only when opening.
            val expand = !binding.endFooterContainer.isVisible
            updateUsageInfoExpansionState.invoke(expand)
            binding.endFooterContainer.isVisible = expand
            if (expand) {
                NdsEventLogger.eventOnCurrentScreen("priceInfo")
            }
        }

        // lendRightDayCount fills the format argument of the period message.
        binding.contentsAval.text =
            binding.root.context.getString(
                R.string.end_footer_using_period_message,
                endContentsModel.lendRightDayCount
            )

        // The guide text comes from getMultiPurchaseDueDateGuide, using the Firebase Remote Config
        // instance and the content's serviceType.
        binding.guideMessageMultiPurchase.setMessage(
            getMultiPurchaseDueDateGuide(
                remoteConfig = FirebaseRemoteConfig.getInstance(),
                serviceType = endContentsModel.serviceType
            )
        )
    }

    private fun bindTerminatedUsageInfo(
        binding: ItemTerminatedUsageInfoBinding,
        isTerminated: Boolean
    ) {
        // The opposite of bindUsageInfo's visibility rule, so whenever a model is bound exactly
        // one of the two usage sections is shown.
        binding.root.isVisible = isTerminated

        val isExpanded = isUsageInfoExpanded.invoke()
        binding.infoTitle.isChecked = isExpanded
        binding.endFooterContainer.isVisible = isExpanded

        binding.infoTitle.setOnClickListener {
            val expand = !binding.endFooterContainer.isVisible
            updateUsageInfoExpansionState.invoke(expand)
            binding.endFooterContainer.isVisible = expand
            if (expand) {
                NdsEventLogger.eventOnCurrentScreen("priceInfo")
            }
        }
    }
}
