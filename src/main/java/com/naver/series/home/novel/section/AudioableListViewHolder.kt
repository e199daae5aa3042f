/*
 * Shows a titled row of audible contents that scrolls sideways and snaps, with a page indicator
 * that reads current over total. The inner list's scroll listener stores the snapped position in
 * scrollPosition and refreshes the indicator. bind keeps that position when an equal list arrives
 * again and resets to the first page when the list changes. Subclasses may override onChangedPage
 * to react to page changes, and the optional snapDragAction receives drag directions through the
 * snap helper.
 */
package com.naver.series.home.novel.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.audible.model.AudibleContentsMeta
import com.naver.series.common.widget.PageDirection
import com.naver.series.common.widget.SnapScrollDraggingListener
import com.naver.series.databinding.CommonPartialIndicatorBinding
import com.naver.series.databinding.SectionAudioNovelListItemBinding
import com.naver.series.extension.disallowInterceptHorizontalTouchEvent
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.novel.common.HorizontalSnapper

open class AudioableListViewHolder(itemView: View, snapDragAction: ((PageDirection) -> Unit)?) : RecyclerView.ViewHolder(itemView) {

    var sectionTitle: TextView? = itemView.findViewById<TextView>(R.id.section_title)
    /**
     * Nullable; when it is null, every indicator update is skipped.
     */
    val indicatorBinding: CommonPartialIndicatorBinding? = DataBindingUtil.bind<CommonPartialIndicatorBinding>(itemView.findViewById(R.id.page_indicator))
    var scrollPosition = 0
    /**
     * This is set during property initialization, so the adapter, layout manager and scroll
     * listener already exist when init runs and casts the layout manager.
     */
    var recyclerView: RecyclerView = itemView.findViewById<RecyclerView>(R.id.audioNovelList).apply {
        adapter = ItemAdapter()
        disallowInterceptHorizontalTouchEvent()
        layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        // Storing the reported position lets a later bind of an equal list keep the indicator on
        // the current page.
        addOnScrollListener(SnapScrollListener { pos ->
            scrollPosition = pos
            onChangedPage(pos)
        })
    }

    init {
        indicatorBinding?.totalCount?.setTextColor(ContextCompat.getColor(itemView.context, R.color.caption_grey))
        // The snap helper gets the same LinearLayoutManager the list uses; it is kept only to pass
        // on to the drag listener.
        val snapHelper = HorizontalSnapper().apply {
            setLayout(recyclerView.layoutManager as LinearLayoutManager)
            attachToRecyclerView(recyclerView)
        }
        snapDragAction?.let {
            recyclerView.addOnScrollListener(SnapScrollDraggingListener(snapHelper, it))
        }
    }

    fun bind(title: String, novelList: List<AudibleContentsMeta>?) {
        sectionTitle?.text = title
        if (novelList != null) {
            // setData returns true only when the new list differs from the current one. For
            // example, with scrollPosition at 3 and an equal list bound again, the indicator stays
            // at 4; with a different list, the row scrolls back and shows 1.
            val resetPosition = (itemView.findViewById<RecyclerView>(R.id.audioNovelList).adapter as ItemAdapter).setData(novelList)
            if (resetPosition) {
                scrollPosition = 0
                recyclerView.scrollToPosition(0)
            }
            onChangedPage(if(resetPosition) 0 else scrollPosition)
        }
    }

    /**
     * The indicator shows position plus one, so position 0 of five items reads 1 over 5; the total
     * falls back to 0 when there is no adapter.
     */
    open fun onChangedPage(position: Int) {
        indicatorBinding?.let { binding ->
            binding.total = "${recyclerView.adapter?.itemCount ?: 0}"
            binding.current = "${position + 1}"
            binding.executePendingBindings()
        }
    }

    class ItemAdapter : RecyclerView.Adapter<AudioNovelItemViewHolder>() {
        private val itemClickHandler = ItemClickHandler()
        private var items: List<AudibleContentsMeta> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioNovelItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.section_audio_novel_list_item, parent, false)
            return AudioNovelItemViewHolder(SectionAudioNovelListItemBinding.bind(view))
        }

        override fun onBindViewHolder(holder: AudioNovelItemViewHolder, position: Int) {
            holder.binding.apply {
                audibleContents = items[position]
                // One click handler instance is shared by every item in this row.
                this.itemClickHandler = this@ItemAdapter.itemClickHandler
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun setData(it: List<AudibleContentsMeta>): Boolean {
            // List equality compares elements, so a new but equal list instance counts as
            // unchanged and causes no redraw.
            if (items != it) {
                items = it
                notifyDataSetChanged()
                return true
            }
            return false
        }

    }

    class AudioNovelItemViewHolder(var binding: SectionAudioNovelListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
