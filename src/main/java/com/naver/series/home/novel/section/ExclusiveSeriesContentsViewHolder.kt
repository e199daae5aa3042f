/*
 * Section holder for an exclusive-series row that finds its views by id and feeds a
 * ContentsRecyclerViewAdapter tagged "seriesList". Each setBind replaces the list, title and
 * more-button state. A more click opens ExclusiveContentsListActivity for the genre and logs
 * "seriesMore". removeTopPadding lets a caller drop the container's top spacing.
 */
package com.naver.series.home.novel.section

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.home.model.Contents
import com.naver.series.home.novel.exclusive.ExclusiveContentsListActivity
import com.naver.series.home.novel.genre.model.ExclusiveContentMore

class ExclusiveSeriesContentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val adapter = ContentsRecyclerViewAdapter(itemView.context, R.layout.contents_item_home_exclusive, "seriesList")

    private val titleView: TextView = itemView.findViewById(R.id.textview_genre_exclusive_series_title)
    private val moreButton: Button = itemView.findViewById(R.id.btn_more)

    init {
        itemView.findViewById<RecyclerView>(R.id.recyclerview_genre_exclusive_series).adapter = adapter
    }

    /**
     * With a null more, no activity is started, but "seriesMore" is still logged.
     */
    private fun onMoreClicked(more: ExclusiveContentMore?, view: View) {
        more?.run {
            ExclusiveContentsListActivity.createActivityIntent(view.context, genreNo).apply {
                view.context.startActivity(this)
            }
        }
        NdsApp.eventOnCurrentScreen("seriesMore")
    }

    fun removeTopPadding() {
        itemView.findViewById<ConstraintLayout>(R.id.constraintLayout_genre_exclusive_series).apply {
            // Only the top padding becomes 0; left, right and bottom keep their current values.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
            invalidate()
        }
    }

    fun setBind(title: String?, itemList: List<Contents>, moreInfo: ExclusiveContentMore?) {
        adapter.setData(itemList)
        adapter.notifyDataSetChanged()
        titleView.text = title

        // A null moreInfo gives GONE and any non-null value gives VISIBLE.
        moreButton.visibility = when (moreInfo == null) {
            true -> View.GONE
            false -> View.VISIBLE
        }
        // The listener is replaced on every bind, so it always captures the moreInfo from the
        // latest call.
        moreButton.setOnClickListener { onMoreClicked(moreInfo, it) }
    }
}
