/*
 * Binds one sub-content row: an optional section title, a tinted container, cover, title, service
 * type, author and sales count. Container taps send the content number to the caller, and drawing
 * the cover is left to the caller's loadImage.
 */
package com.naver.series.home.novel.storytab.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.setBackgroundColorWithAlpha
import com.naver.series.common.databinding.setTextColorByString
import com.naver.series.databinding.StoryTabSubContentsItemBinding
import com.naver.series.home.novel.storytab.ui.SubTabSectionUiState

class StoryTabSubContentsViewHolder(
    private val binding: StoryTabSubContentsItemBinding,
    private val subTabFontColor: String,

    private val onClickItem: ((Int) -> (Unit)),

    private val loadImage: (ImageView, String, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SubTabSectionUiState.SubContentsUiState) {

        with(binding) {
            textviewTitle.apply {
                visibility = if (item.titleVisible) View.VISIBLE else View.GONE
                // Text is set only when the title is shown, so a hidden title keeps whatever text
                // the recycled view last had.
                if (item.titleVisible) text = item.sectionTitle
            }

            contentsContainer.apply {
                // The container background takes the item's own theme color and alpha, so each row
                // can be tinted differently.
                setBackgroundColorWithAlpha(item.themeColor, item.themeColorAlpha)
                setOnClickListener {
                    onClickItem(item.contentsNo)
                }
            }

            loadImage(imageviewThumbnail, item.thumbnailUrl, item.isAppointedRestriction)
            textviewContentsTitle.text = item.contentsTitle
            // Service type arrives as a string resource id, so it is resolved through
            // setText(Int).
            textviewServiceType.setText(item.serviceTypeNameResId)
            textviewAuthor.text = item.authorName
            textviewDownloadCount.text = item.saleVolumeCount

            // The middle dot is tinted with the rest, but its visibility is never changed here.
            applyFontColor(
                textviewTitle,
                textviewContentsTitle,
                textviewServiceType,
                textviewMiddleDot,
                textviewAuthor,
                textviewDownloadCount
            )
        }
    }

    private fun applyFontColor(vararg textViews: TextView) {
        textViews.forEach { it.setTextColorByString(subTabFontColor) }
    }


}
