/*
 * RecyclerView adapter for a single fixed row that inflates the event-push enable layout and hands
 * the row's click callback to its view holder. Binding does nothing because the row shows no data.
 */
package com.naver.series.home.collection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.EventPushEnableBinding

class CollectionEnableEventPushAdapter(private val onClickEnableEventPush: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        // This constant type 4 differs from the 0 used by CollectionHeaderAdapter.
        return 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = EventPushEnableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionEnableEventPushViewHolder(binding, onClickEnableEventPush)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
