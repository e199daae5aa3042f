/*
 * Supplies tag labels to an AdapterView, reusing the recycled view when one is given. Tapping a
 * label logs a tag event and opens that tag's content list with the genre number passed in.
 */
package com.naver.series.end.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.naver.series.R
import com.naver.series.common.model.TagItem
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.home.novel.tag.TagContentsListActivity

class TagItemAdapter(val context: Context, private val tags: List<TagItem>, private val genreNo: Int) :
    BaseAdapter() {
    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = tags.size

    override fun getItem(position: Int): Any = tags[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Inflating with a null parent means layout params from the item's root are not applied.
        val view = convertView ?: inflater.inflate(R.layout.end_contents_info_title_tag, null)
        view.findViewById<TextView>(R.id.textview_end_title_tag).text = tags[position].tagName

        // Each call replaces the previous listener, so a recycled view always opens the tag at its
        // current position.
        view.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("tag")
            val tagItem = tags[position]
            val intent = TagContentsListActivity.createActivityIntent(it.context, tagItem.tagSequence, tagItem.tagName, genreNo)
            context.startActivity(intent)
        }
        return view
    }
}
