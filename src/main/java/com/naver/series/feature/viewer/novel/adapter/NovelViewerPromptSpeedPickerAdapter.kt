/*
 * Supplies the text-to-speech speed choices for a single-choice picker dialog and writes each
 * choice's label into its picker row. The default list runs from 0.2 to 4.0 in steps of 0.2. That
 * gives 20 choices, with 1.0 as the fifth, at index 4. Callers can pass their own list instead,
 * and it also goes to the base adapter.
 */
package com.naver.series.feature.viewer.novel.adapter

import com.naver.series.core.ui.databinding.SinglePickerItemBinding
import com.naver.series.core.ui.dialog.SinglePickerDialogBuilder
import com.naver.series.domain.model.viewer.novel.tts.NovelViewerTTSSpeed

/**
 * items is public, likely so callers can look up the index of a given speed in the same list the
 * dialog shows.
 */
class NovelViewerPromptSpeedPickerAdapter(
    val items: List<NovelViewerTTSSpeed> = listOf(
        NovelViewerTTSSpeed(0.2f),
        NovelViewerTTSSpeed(0.4f),
        NovelViewerTTSSpeed(0.6f),
        NovelViewerTTSSpeed(0.8f),
        NovelViewerTTSSpeed(1.0f),
        NovelViewerTTSSpeed(1.2f),
        NovelViewerTTSSpeed(1.4f),
        NovelViewerTTSSpeed(1.6f),
        NovelViewerTTSSpeed(1.8f),
        NovelViewerTTSSpeed(2.0f),
        NovelViewerTTSSpeed(2.2f),
        NovelViewerTTSSpeed(2.4f),
        NovelViewerTTSSpeed(2.6f),
        NovelViewerTTSSpeed(2.8f),
        NovelViewerTTSSpeed(3.0f),
        NovelViewerTTSSpeed(3.2f),
        NovelViewerTTSSpeed(3.4f),
        NovelViewerTTSSpeed(3.6f),
        NovelViewerTTSSpeed(3.8f),
        NovelViewerTTSSpeed(4.0f),
    ),
    ) : SinglePickerDialogBuilder.Adapter<NovelViewerTTSSpeed>(items) {

    /**
     * Returns this file's ViewHolder, so each row shows its speed's label.
     */
    override fun createHolder(binding: SinglePickerItemBinding): SinglePickerDialogBuilder.ViewHolder<NovelViewerTTSSpeed> =
        ViewHolder(binding)

    class ViewHolder(
        private val binding: SinglePickerItemBinding,
    ) : SinglePickerDialogBuilder.ViewHolder<NovelViewerTTSSpeed>(binding) {
        override fun bind(item: NovelViewerTTSSpeed, onClick: (NovelViewerTTSSpeed) -> Unit) {
            // The label is set first. The base bind then receives the same item and click
            // callback, so click handling stays with the base class.
            binding.itemText.setText(item.label)
            super.bind(item, onClick)
        }
    }
}
