/*
 * Shows paged gift boxes and binds each row's data. Each row gets two click actions: the receive
 * button logs an event and asks the view model to receive the gift, and tapping the row passes the
 * item's contentsNo to onClickItem. Rows are compared through GiftBoxDiffCallback when new pages
 * arrive.
 */
package com.naver.series.locker.giftbox

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.ItemGiftBoxListBinding
import com.naver.series.home.model.GiftBox
import com.naver.series.locker.GiftBoxViewModel

class GiftBoxRecyclerViewAdapter(
    val context: Context,
    val owner: LifecycleOwner,
    val viewModel: GiftBoxViewModel,
    val onClickItem: (Int) -> Unit
) : PagedListAdapter<GiftBox, RecyclerView.ViewHolder>(GiftBoxDiffCallback()) {

    val layoutInflater = LayoutInflater.from(context)!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGiftBoxListBinding
            .inflate(layoutInflater, parent, false)
        return GiftBoxViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GiftBoxViewHolder -> {
                // getItem can return null for positions not yet loaded, so both click handlers
                // check item before using it.
                val item = getItem(position)
                holder.binding.item = item
                // Listeners are set again on every bind because holders are recycled, and each
                // closure captures the item for this position only.
                holder.binding.buttonGiftboxReceive.setOnClickListener {
                    NdsApp.eventOnCurrentScreen("receivegift")
                    if (item != null) {
                        viewModel.receiveGift(item)
                    }
                }
                holder.binding.root.setOnClickListener {
                    if (item != null) {
                        onClickItem.invoke(item.contentsNo)
                    }
                }
            }
        }
    }
}
