/*
 * Binds paged gift box items into data-bound list rows. onCreateViewHolder inflates a row binding
 * and wraps it in a GiftBoxViewHolder. onBindViewHolder puts the item on that binding and wires
 * two click paths: the receive button logs an event and hands the item to the view model, and the
 * whole row passes the item's contentsNo to onClickItem. Items come from the PagedListAdapter base
 * and are compared with GiftBoxDiffCallback.
 */
package com.naver.series.freebox.giftbox

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.ItemGiftBoxListBinding
import com.naver.series.home.model.GiftBox
import com.naver.series.locker.GiftBoxViewModel

class GiftBoxRecyclerViewAdapter(
    val context: Context,
    val owner: LifecycleOwner,
    val viewModel: GiftBoxViewModel,
    val onClickItem: (Int) -> Unit
) : PagedListAdapter<GiftBox, RecyclerView.ViewHolder>(GiftBoxDiffCallback()) {

    /**
     * Created once from the constructor context and reused for every inflated row.
     */
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GiftBoxViewHolder exposes the binding, so any other holder type is left untouched.
        if(holder !is GiftBoxViewHolder) {
            return
        }

        // getItem returns a nullable item, so the null checks run inside the listeners at click
        // time.
        getItem(position).let { item ->
            holder.binding.item = item

            // Listeners are reassigned on every bind, so a recycled row never acts on the item it
            // showed before.
            holder.binding.buttonGiftboxReceive.setOnClickListener { _ ->
                NdsEventLogger.eventOnCurrentScreen("receivegift")
                item?.let {
                    viewModel.receiveGift(it)
                }
            }

            holder.binding.root.setOnClickListener {
                item?.let {
                    onClickItem(it.contentsNo)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemGiftBoxListBinding = ItemGiftBoxListBinding.inflate(layoutInflater, parent, false)
        return GiftBoxViewHolder(binding)
    }
}
