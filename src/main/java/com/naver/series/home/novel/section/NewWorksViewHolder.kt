/*
 * Section holder for a horizontal row of new works, with a title and an optional more button. init
 * wires the RecyclerView to the nested adapter once, so each later setData call only swaps the
 * list and redraws. The nested adapter binds each Contents into an item layout and gives every
 * item binding the same ItemClickHandler. The more button opens NewContentsListActivity for the
 * section's genre number.
 */
package com.naver.series.home.novel.section

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.ContentsItemHomeNewWorksBinding
import com.naver.series.databinding.SectionNewWorksBinding
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.Contents
import com.naver.series.home.novel.genre.model.NewWorksMore
import com.naver.series.home.novel.newly.NewContentsListActivity

class NewWorksViewHolder(binding: SectionNewWorksBinding, tabName: String) :
    BindingViewHolder(binding) {

    /**
     * Holds only a list reference. Its setData does not notify, so the caller must call
     * notifyDataSetChanged afterwards, as the outer setData does.
     */
    class NewWorksRecyclerViewAdapter(val context: Context) :
        RecyclerView.Adapter<NewWorksItemView>() {
        private var items: List<Contents> = emptyList()
        private var inflater: LayoutInflater = LayoutInflater.from(context)
        private val itemClickHandler = ItemClickHandler()

        override fun getItemCount(): Int = items.size

        fun setData(newWorksItems: List<Contents>) {
            this.items = newWorksItems
        }

        override fun onBindViewHolder(holder: NewWorksItemView, position: Int) {
            items[position].let {
                holder.binding.contents = it
            }
        }

        /**
         * Inflates through DataBindingUtil and then casts. The layout must generate
         * ContentsItemHomeNewWorksBinding, or the cast throws ClassCastException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewWorksItemView =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.contents_item_home_new_works,
                parent,
                false
            ).let {
                (it as ContentsItemHomeNewWorksBinding).run {
                    NewWorksItemView(this)
                }
            }.apply {
                binding.itemClickHandler = itemClickHandler
            }

    }

    class NewWorksItemView(val binding: ContentsItemHomeNewWorksBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val adapter: NewWorksRecyclerViewAdapter = NewWorksRecyclerViewAdapter(binding.root.context)
    private val titleView: TextView = binding.textviewSectionNewWorksTitle
    private val moreButton: Button = binding.buttonNewWorksMore

    init {
        // The title starts as the tab name inserted into a string resource. setData later sets the
        // same view's text to its title argument, even when that argument is null.
        itemView.findViewById<TextView>(R.id.textview_section_new_works_title).text =
            itemView.context.getString(R.string.novel_home_genre_new_works, tabName)
        itemView.findViewById<RecyclerView>(R.id.recyclerview_new_works).run {
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            adapter = this@NewWorksViewHolder.adapter
        }
    }

    private fun onMoreClicked(more: NewWorksMore?, view: View) {
        // A null moreInfo makes the click do nothing; setData also hides the button in that case.
        more ?: return
        val intent = NewContentsListActivity.createActivityIntent(view.context, more.genreNo)
        view.context.startActivity(intent)
        NdsApp.eventOnCurrentScreen("newMore")
    }

    fun setData(
        title: String?,
        newWorksItems: List<Contents>,
        moreInfo: NewWorksMore?
    ) {
        titleView.text = title
        // A new listener is set on every call, so a click always uses the latest moreInfo rather
        // than one captured by an earlier bind.
        moreButton.visibility = if (moreInfo == null) View.GONE else View.VISIBLE
        moreButton.setOnClickListener {
            onMoreClicked(moreInfo, it)
        }
        adapter.setData(newWorksItems)
        adapter.notifyDataSetChanged()
    }
}
