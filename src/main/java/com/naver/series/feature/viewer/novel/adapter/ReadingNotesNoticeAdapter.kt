/*
 * Shows a single fixed notice row, and tapping it calls onClickMoveToScrap.
 */
package com.naver.series.feature.viewer.novel.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.core.ui.widget.recyclerview.SimpleViewHolder
import com.naver.series.extension.android.toSpanned
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor
import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.databinding.LayoutViewerReadingNotesNoticeBinding

class ReadingNotesNoticeAdapter(
    private val onClickMoveToScrap: () -> Unit
) : RecyclerViewSingleItemAdapter<Unit, SimpleViewHolder>() {

    init {
        // Setting the item during construction gives the adapter its one row at once; Unit carries
        // no data.
        setItem(Unit)
    }

    /**
     * Nothing is bound here because the background, the click listener and the text are all set
     * once, when the view is created.
     */
    override fun onBindItemViewHolder(holder: SimpleViewHolder, item: Unit) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder =
        LayoutViewerReadingNotesNoticeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).apply {
            root.setBackgroundColor(parent.context.getSettingLayerBaseColor())
            root.setOnClickListener {
                onClickMoveToScrap()
            }
            // The string resource is turned into a Spanned before it is shown, not set as plain
            // text.
            textViewReadingNotesNotice.text =
                parent.context.getString(R.string.novel_viewer_reading_notes_notice)
                    .toSpanned()
        }.run { SimpleViewHolder(root) }

}
