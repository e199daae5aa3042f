/*
 * Renders one curation section: a coloured background, a styled title, an optional header more
 * button, and a horizontal thumbnail list. A trailing more item is appended to that list through a
 * ConcatAdapter. Each bind stores the section's ndsCode, and both more paths read it when clicked.
 * Both paths open the section's scheme through startUriActivity and then log a click event whose
 * name is built from that code.
 */
package com.naver.series.home.content

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.widget.extension.setItemOffset
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.SectionCurationListBinding
import com.naver.series.extension.disallowInterceptHorizontalTouchEvent
import com.naver.series.home.common.HorizontalListWithPortraitThumbnailAdapter
import com.naver.series.home.content.uistate.ContentsHomeItemUiState

internal class CurationListViewHolder(
    private val binding: SectionCurationListBinding,
    loadImage: (ImageView, String, Boolean) -> Unit,
    private val startUriActivity: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both adapters share one RecyclerView through the ConcatAdapter set in init, so the more item
     * always follows the thumbnails.
     */
    private val thumbnailAdapter = HorizontalListWithPortraitThumbnailAdapter(loadImage)
    /**
     * ndsCode is read when the click happens, so the logged name, such as "<code>ItemMore", comes
     * from the latest bind. Nothing is logged while it is null.
     */
    private val moreButtonAdapter = SingleMoreButtonAdapter {
        startUriActivity(it)
        ndsCode?.let { NdsEventLogger.eventOnCurrentScreen("${it}ItemMore") }
    }
    private var ndsCode: String? = null

    init {
        binding.recyclerviewCurationList.apply {
            disallowInterceptHorizontalTouchEvent()
            adapter = ConcatAdapter(thumbnailAdapter, moreButtonAdapter)
            setItemOffset(
                R.dimen.non_serial_tab_webnovel_banner_recyclerview_margin,
                R.dimen.non_serial_tab_webnovel_banner_recyclerview_margin
            )
            // With this setting the RecyclerView takes focus itself before any of its children
            // can.
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
    }

    /**
     * Every visual property is set explicitly on each call, both on and off, so a recycled holder
     * keeps nothing from the section it showed before.
     */
    fun bind(uiState: ContentsHomeItemUiState.CurationList, @DimenRes bottomMarginResId: Int) {
        ndsCode = uiState.ndsCode
        binding.backgroundView.setBackgroundColor(uiState.backgroundColor)
        // A top curation gets a bottom margin of 0; any other section gets the pixel size of
        // bottomMarginResId.
        applyBottomMargin(uiState.isTopCuration, bottomMarginResId)
        bindTitle(
            title = uiState.title,
            textColorResId = uiState.textColorResId,
            isTopCuration = uiState.isTopCuration
        )
        bindMoreButton(
            hasMoreInfo = uiState.hasMoreInfo,
            scheme = uiState.scheme
        )
        thumbnailAdapter.submitList(uiState.itemList)
        // The list's more item receives the scheme on every bind, whatever the value of
        // hasMoreInfo.
        moreButtonAdapter.setItem(uiState.scheme)
    }

    /**
     * When hasMoreInfo is false, the listener is cleared to null and the button is hidden. This
     * stops a recycled button from opening an earlier section's scheme.
     */
    private fun bindMoreButton(hasMoreInfo: Boolean, scheme: String) {
        binding.buttonMore.setOnClickListener(
            if (hasMoreInfo) View.OnClickListener { onMoreClick(scheme, it) } else null
        )
        binding.buttonMore.isVisible = hasMoreInfo
    }

    private fun bindTitle(title: String, @ColorRes textColorResId: Int, isTopCuration: Boolean) {
        binding.titleTextView.text = title
        val textColor = ContextCompat.getColor(itemView.context, textColorResId)
        binding.titleTextView.setTextColor(textColor)
        binding.titleTextView.typeface =
            if (isTopCuration) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Only a top curation gets the title top-margin dimension; every other section gets its
        // top margin reset to 0.
        val marginTop = if (isTopCuration) {
            itemView.resources.getDimensionPixelSize(R.dimen.non_serial_tab_title_margin_top)
        } else {
            0
        }
        (binding.titleTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = marginTop
    }

    private fun applyBottomMargin(isTopCuration: Boolean, @DimenRes marginResId: Int) {
        val marginBottom = if (isTopCuration) {
            0
        } else {
            itemView.resources.getDimensionPixelSize(marginResId)
        }
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = marginBottom
    }

    private fun onMoreClick(scheme: String, view: View) {
        startUriActivity(scheme)
        // This logs "<code>More", which keeps the header button separate from the "<code>ItemMore"
        // event logged by the list's more item.
        ndsCode?.let { NdsEventLogger.eventOnCurrentScreen("${it}More") }
    }
}
