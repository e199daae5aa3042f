/*
 * Renders a titled grid of genre tags in a list row, where tapping a tag opens a tag contents
 * screen for the row's genre and logs the tap. The view holder builds a fresh adapter on every
 * data bind and hands it to the grid. The adapter copies the genre number when it is constructed,
 * so genreNo must be set before setData is called.
 */
package com.naver.series.home.novel.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.widget.HashTagGridView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.domain.model.contents.genre.TagItem
import com.naver.series.home.novel.tag.TagContentsListActivity

/**
 * 태그 추천 영역을 구현한다.
 */
class GenreHomeTagRecommendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val hashTagGridView = itemView.findViewById<HashTagGridView>(R.id.hashtag_section_genre_home_tag_recommend)

    /** 이 태그가 종속된 장르 번호 */
    var genreNo = 0

    fun setTitle(title: String) {
        itemView.findViewById<TextView>(R.id.textview_genre_home_tag_recommend).text = title
    }

    /**
     * Replaces the grid's adapter on each call instead of updating the existing one.
     */
    fun setData(tags: List<TagItem>) {
        val adapter =
            TagItemAdapter(
                genreNo,
                itemView.context,
                tags
            )
        hashTagGridView.setAdapter(adapter)
        adapter.notifyDataSetChanged()
    }

    /** 내부에서 사용할 태그 어댑터 */
    class TagItemAdapter(
        val genreNo: Int,
        val context: Context,
        private val tags: List<TagItem>
    ) : BaseAdapter() {

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getCount(): Int = tags.size

        override fun getItem(position: Int): Any = tags[position]

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Reuses convertView when one is given and otherwise inflates without a parent. The click
         * listener is reset on every call, so a recycled view opens the tag at its current
         * position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // 사용할 View
            val view = convertView ?: inflater.inflate(R.layout.item_genre_home_tag, null)

            // 현재 bind 하고자 하는 태그 아이템 정보
            val tagItem = tags[position]
            // 태그 명
            view.findViewById<TextView>(R.id.textview_item_genre_tag).text = tagItem.tagName
            // 태그 클릭 시 이동 구현
            view.setOnClickListener { openTagContents(this, tagItem, it) }

            return view
        }

        private fun openTagContents(tagItemAdapter: TagItemAdapter, tagItem: TagItem, vie: View) {
            val intent =
                TagContentsListActivity.createActivityIntent(
                    tagItemAdapter.context,
                    tagItem.tagSequence, tagItem.tagName, tagItemAdapter.genreNo
                )
            tagItemAdapter.context.startActivity(intent)
            // Logging happens after the activity start request and uses the tag sequence as the
            // logged value.
            NdsEventLogger.eventOnCurrentScreen("tag", "", tagItem.tagSequence.toString())
        }
    }
}
