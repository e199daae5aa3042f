/*
 * Gives a grid one tag view per tag and labels it with the tag name. Clicks go back to the caller
 * with the tapped tag and the genre number fixed at construction.
 */
package com.naver.series.contentsintro.contentsinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.naver.series.R
import com.naver.series.domain.model.contents.genre.Tag

class TagItemAdapter(
    private val tags: List<Tag>,
    private val genreNo: Int,
    private val onClickItem: (View, Tag, Int) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = tags.size
    override fun getItem(position: Int): Any = tags[position]
    /**
     * The position doubles as the id, so ids follow order, not tag identity.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)

        // A recycled view is reused when offered; otherwise a new one is inflated without
        // attaching, and the parent adds it.
        val finalView = convertView
            ?: inflater.inflate(R.layout.end_contents_info_title_tag, parent, false)

        finalView.findViewById<TextView>(R.id.textview_end_title_tag).text = tags[position].tagName
        // The listener is replaced on every call, so a recycled view reports the tag at its
        // current position.
        finalView.setOnClickListener {
            onClickItem(it, tags[position], genreNo)
        }
        return finalView
    }
}
