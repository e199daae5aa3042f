/*
 * Binds one special-pass section into a card: title and subtitle, item rows through a RecyclerView
 * adapter, and a usage guide that collapses to a fixed height or expands to show notice lines. A
 * tap on the guide does not toggle it directly; it reports the opposite open state through
 * onDescriptionOpenChanged and relies on a later bind to apply it. State kept between binds means
 * after the first bind guide changes animate, and the notice list is recomposed only when its
 * lines change.
 */
package com.naver.series.feature.cookie.charge.specialpass.adapter

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.compose.component.SeriesUsageGuideMessageList
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.domain.model.cookie.CookieShopPackage
import com.naver.series.extension.android.intDpToPx
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.charge.specialpass.SpecialPassPassItem
import com.naver.series.feature.cookie.charge.specialpass.SpecialPassSectionUiState
import com.naver.series.feature.cookie.databinding.CookieChargeEventPackageGroupBinding
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.roundToInt

class SpecialPassSectionGroupBinder(
    private val binding: CookieChargeEventPackageGroupBinding,
    private val onDescriptionOpenChanged: (Boolean) -> Unit,
    onClickCookieCharge: (CookieShopPackage.ProductIdByProvider, Int) -> Unit,
) {
    /**
     * Created once per binder and attached lazily in bind, so rebinds reuse the same adapter.
     */
    private val adapter = SpecialPassSectionGroupItemAdapter(onClickCookieCharge = onClickCookieCharge)

    /**
     * False until the first bind, so the initial guide state is applied without animation and
     * later changes animate.
     */
    private var isFirstBindDone = false
    /**
     * Last notice lines given to the compose view, compared on each show to skip setting identical
     * content again.
     */
    private var detailDescription: List<String>? = null

    fun bind(uiState: SpecialPassSectionUiState) {
        val eventPackage = uiState.section
        // Attaching only when the RecyclerView has no adapter avoids replacing it on every rebind.
        attachAdapterIfNeeded(binding.recyclerviewEventPackage)

        bindSectionHeader(eventPackage)
        bindItems(uiState.itemList)

        // A section without a notice section gets an empty detail list rather than null.
        bindGuide(
            isDetail = uiState.isDescriptionOpen,
            detailDescription = eventPackage.noticeSection?.extensionNotice.orEmpty(),
            passValidPeriod = eventPackage.passValidPeriod
        )
    }

    private fun attachAdapterIfNeeded(recyclerView: RecyclerView) {
        if (recyclerView.adapter == null) {
            recyclerView.adapter = adapter
        }
    }

    private fun bindSectionHeader(eventPackage: CookieShopPackage.SpecialPassItemSection) {
        binding.title.text = eventPackage.title
        binding.subtitle.text = eventPackage.noticeSection?.title
    }

    private fun bindItems(itemList: List<SpecialPassPassItem>) {
        adapter.submitItems(itemList)
    }

    private fun bindGuide(isDetail: Boolean, detailDescription: List<String>, passValidPeriod: Long?) {
        bindGuideTitle(isDetail = isDetail, passValidPeriod = passValidPeriod)
        if (isFirstBindDone) {
            applyWithTransition {
                applyGuideState(isDetail, detailDescription)
            }
        } else {
            isFirstBindDone = true
            applyGuideState(isDetail, detailDescription)
        }

        // The listener captures this bind's isDetail, so a tap requests the opposite; bound closed
        // (false), a tap sends true.
        val onClickDescriptionOrMore = View.OnClickListener {
            onDescriptionOpenChanged.invoke(isDetail.not())
        }

        binding.guideDescription.setOnClickListener(onClickDescriptionOrMore)
        binding.guideMore.setOnClickListener(onClickDescriptionOrMore)
    }

    /**
     * The valid period appears in the title only while collapsed; when expanded, or with no
     * period, the plain title is used.
     */
    private fun bindGuideTitle(isDetail: Boolean, passValidPeriod: Long?) = with(binding.guideDescription) {
        text = if (isDetail || passValidPeriod == null) {
            context.getString(R.string.cookie_charge_special_package_usage_guide_title)
        } else {
            context.getString(
                R.string.cookie_charge_special_package_usage_guide_title_with_valid_period,
                passValidPeriod
            )
        }
    }

    private fun applyGuideState(isDetail: Boolean, detailDescription: List<String>) {
        if (isDetail) {
            showDetailDescription(detailDescription)
            expandGuide()
        } else {
            hideDetailDescription()
            collapseGuide()
        }
    }

    /**
     * beginDelayedTransition must run before applyState so the height and visibility changes made
     * inside it animate over 200 ms within the card layout.
     */
    private fun applyWithTransition(applyState: () -> Unit) {
        val transition = AutoTransition().setDuration(200L)
        TransitionManager.beginDelayedTransition(binding.cardLayout, transition)
        applyState()
    }

    private fun collapseGuide() {
        val guide = binding.guideLayout
        val layoutParams = guide.layoutParams as ViewGroup.LayoutParams
        // The fixed collapsed height clips whatever lies below the title; the arrow resets to 0
        // degrees.
        layoutParams.height = guideCollapsedHeight.roundToInt()
        guide.layoutParams = layoutParams

        binding.guideMore.rotation = 0f
    }

    private fun expandGuide() {
        val guide = binding.guideLayout
        val layoutParams = guide.layoutParams as ViewGroup.LayoutParams
        // Wrap content lets the guide grow to fit the detail list; the arrow turns 180 degrees.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        guide.layoutParams = layoutParams

        binding.guideMore.rotation = 180f
    }

    private fun showDetailDescription(detailDescription: List<String>) {
        binding.guideDetailComposeView.isVisible = true

        // Visibility is set before this check so a reopen with unchanged lines still shows the
        // view without new content.
        if (this.detailDescription == detailDescription) return
        this.detailDescription = detailDescription

        binding.guideDetailComposeView.setContent {
            SeriesTheme {
                SeriesUsageGuideMessageList(
                    messages = detailDescription
                        .filterNot { it.isEmpty() }
                        .map { AnnotatedString(it) }
                        .toImmutableList(),
                    appearance = SeriesTextAppearance.TITLE_13_400,
                    color = LocalSeriesColor.current.t03
                )
            }
        }
    }

    private fun hideDetailDescription() {
        binding.guideDetailComposeView.isVisible = false
    }

    companion object {
        /**
         * Computed once in the companion and rounded to an Int each time collapseGuide applies it.
         */
        private val guideCollapsedHeight = 40.intDpToPx()
    }
}
