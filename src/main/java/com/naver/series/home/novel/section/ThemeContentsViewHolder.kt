/*
 * Shows a titled horizontal list of portrait content items for one theme. When the theme has
 * more-info, it also shows a more button that opens the full list screen for that theme. setBind
 * stores the title in the holder. The button's click handler reads that stored title at click
 * time, so it always uses the most recent bind. Holders are recycled, so every bind either enables
 * the button or fully resets it.
 */
package com.naver.series.home.novel.section

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.home.common.PortraitSmallContentsItem
import com.naver.series.home.novel.genre.model.GenreHomeItem
import com.naver.series.home.novel.genre.model.ThemeContentsMore
import com.naver.series.home.novel.theme.ThemeContentsListActivity

class ThemeContentsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The button starts hidden and stays hidden until a bind finds more-info.
     */
    private val moreButton = itemView.findViewById<Button>(R.id.btn_more).apply {
        visibility = View.GONE
    }
    private val genreTitleView: TextView = itemView.findViewById(R.id.textview_genre_exclusive_series_title)
    private val seriesRecyclerView: RecyclerView = itemView.findViewById(R.id.recyclerview_genre_exclusive_series)
    /**
     * This is read when the button is clicked, not captured when it is bound.
     */
    private var title: String? = ""
    /**
     * One adapter is created per holder and reused across binds. Only its contents list is
     * replaced in setBind.
     */
    private val adapter: PortraitSmallContentsItem.Adapter = PortraitSmallContentsItem.Adapter(itemView.context, false, false, NdsEventModel(null, "themeList"))

    init {
        seriesRecyclerView.adapter = adapter
    }

    fun removeTopPadding() {
        // Only the top padding is set to zero. The left, right and bottom padding keep their
        // current values.
        itemView.findViewById<ConstraintLayout>(R.id.constraintLayout_genre_exclusive_series).also {
            it.setPadding(it.paddingLeft, 0, it.paddingRight, it.paddingBottom)
        }
        itemView.findViewById<ConstraintLayout>(R.id.constraintLayout_genre_exclusive_series).invalidate()
    }

    fun setBind(themeContents: GenreHomeItem.ThemeContentsList) {
        title = themeContents.title
        genreTitleView.text = title

        themeContents.moreInfo?.let { moreInfo ->
            with(moreButton) {
                visibility = View.VISIBLE
                setOnClickListener { onThemeMoreClicked(moreInfo, this@ThemeContentsViewHolder, it) }
            }
        } ?: run {
            moreButton.visibility = View.GONE
            moreButton.setOnClickListener(null)
        }

        adapter.setContentsList(themeContents.data)
    }

    private fun onThemeMoreClicked(moreInfo: ThemeContentsMore, holder: ThemeContentsViewHolder, view: View) {
        view.context.let {
            // A null title is passed as an empty string, because the intent builder takes a
            // non-null title.
            val intent = ThemeContentsListActivity.createActivityIntent(it, moreInfo.themeNo, holder.title ?: "")
            it.startActivity(intent)
        }
    }
}
