/*
 * Offers the two prompt style choices, background and underline, to the shared single-choice
 * picker dialog, each shown as a localized label. The enum carries string resource ids, and the
 * holder turns them into text against its view's context before handing off to the base bind.
 */
package com.naver.series.feature.viewer.novel.adapter

import androidx.annotation.StringRes
import com.naver.series.core.ui.databinding.SinglePickerItemBinding
import com.naver.series.core.ui.dialog.SinglePickerDialogBuilder
import com.naver.series.feature.viewer.novel.R

/**
 * By default both styles are listed, background first; passing a shorter list limits what the
 * dialog offers.
 */
class NovelViewerPromptStylePickerAdapter(items: List<Item> = listOf(Item.BACKGROUND, Item.UNDERLINE)) :
    SinglePickerDialogBuilder.Adapter<NovelViewerPromptStylePickerAdapter.Item>(items) {
    class ViewHolder(
        private val binding: SinglePickerItemBinding
    ) : SinglePickerDialogBuilder.ViewHolder<Item>(binding) {
        override fun bind(item: Item, onClick: (Item) -> Unit) {
            // The resource id is resolved when the row is bound, and the text is set before the
            // base bind runs.
            binding.itemText.text = binding.root.context.getString(item.displayName)
            super.bind(item, onClick)
        }
    }

    enum class Item(@StringRes val displayName: Int) {
        BACKGROUND(R.string.novel_viewer_prompt_mode_style_background),
        UNDERLINE(R.string.novel_viewer_prompt_mode_style_underline),
    }

    /**
     * Each binding is wrapped in this file's ViewHolder so that rows show the enum's label text.
     */
    override fun createHolder(binding: SinglePickerItemBinding): SinglePickerDialogBuilder.ViewHolder<Item> {
        return ViewHolder(binding)
    }
}
