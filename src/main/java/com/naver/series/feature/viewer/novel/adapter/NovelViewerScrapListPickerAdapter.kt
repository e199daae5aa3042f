/*
 * Lists saved viewer scraps in the shared single-choice picker dialog. Each row shows the scrap's
 * selected text, optionally after a bracketed type label. The adapter's flag is passed into every
 * holder it creates, and the holder looks the label up through its view's context.
 */
package com.naver.series.feature.viewer.novel.adapter

import com.naver.series.core.ui.databinding.SinglePickerItemBinding
import com.naver.series.core.ui.dialog.SinglePickerDialogBuilder
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.extension.android.intDpToPx
import com.naver.series.feature.viewer.novel.R

class NovelViewerScrapListPickerAdapter(
    private val itemTypeExposed: Boolean,
    items: List<ViewerScrap>
) : SinglePickerDialogBuilder.Adapter<ViewerScrap>(items) {

    override fun createHolder(binding: SinglePickerItemBinding): SinglePickerDialogBuilder.ViewHolder<ViewerScrap> {
        // The text is inset by 50 dp on each side, converted to pixels, before the holder is
        // built, so every row is padded alike.
        binding.itemText.setPadding(50.intDpToPx().toInt(), 0, 50.intDpToPx().toInt(), 0)
        return ViewHolder(binding, itemTypeExposed)
    }

    class ViewHolder(
        private val binding: SinglePickerItemBinding,
        private val itemTypeExposed: Boolean
    ) : SinglePickerDialogBuilder.ViewHolder<ViewerScrap>(binding) {
        override fun bind(item: ViewerScrap, onClick: (ViewerScrap) -> Unit) {
            // With the flag on, a highlight whose text is "hello" becomes "[" + the highlight
            // label + "] hello"; with it off, only "hello" is shown.
            val text = (if (itemTypeExposed) "[" + item.typeName() + "] " else "") + item.selectedText
            binding.itemText.text = text
            super.bind(item, onClick)
        }

        /**
         * Only highlight and memo have labels; any other type yields an empty string, so such a
         * row still shows "[] " before its text when the flag is on.
         */
        private fun ViewerScrap.typeName(): String =
            when (type) {
                ViewerScrap.Type.HIGHLIGHT -> binding.root.context.getString(R.string.novel_viewer_highlight)
                ViewerScrap.Type.MEMO -> binding.root.context.getString(R.string.novel_viewer_memo)
                else -> ""
            }
    }
}
