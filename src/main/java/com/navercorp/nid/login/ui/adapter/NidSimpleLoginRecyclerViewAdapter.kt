/*
 * Shows a list of simple-login IDs as rows: each bound row gets the ID and the popup menu
 * callback, keeps the ID as its view tag, and on tap logs a position event before passing the ID
 * to the login callback.
 */
package com.navercorp.nid.login.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.ui.popup.NidSimpleMenuPopupWindow
import com.navercorp.nid.login.ui.viewholder.NidSimpleLoginIdViewHolder
import com.navercorp.nid.nclicks.NidNClicks

internal class NidSimpleLoginRecyclerViewAdapter(
    private val simpleLoginIdList: List<NidSimpleLoginId>,
    private val loginCallback: Callback,
    private val popupWindowCallback: NidSimpleMenuPopupWindow.Callback
) : RecyclerView.Adapter<NidSimpleLoginIdViewHolder>() {

    /**
     * A single-method interface, so callers can pass a lambda that receives the tapped row's ID.
     */
    fun interface Callback {
        fun onSimpleLoginIdSelected(simpleLoginId: NidSimpleLoginId)
    }

    override fun onBindViewHolder(holder: NidSimpleLoginIdViewHolder, position: Int) {
        val simpleLoginId = simpleLoginIdList[position]
        holder.bind(simpleLoginId, popupWindowCallback)
        holder.itemView.tag = simpleLoginId
        // The listener captures the position and ID as they are at bind time; rows at index 3 or
        // later still reach the callback, just without an event.
        holder.binding.root.setOnClickListener { _ ->
            // Only the first three positions are reported to NClicks
            when (position) {
                0 -> {
                    NidNClicks.send("modalsso.ID1")
                }

                1 -> {
                    NidNClicks.send("modalsso.ID2")
                }

                2 -> {
                    NidNClicks.send("modalsso.ID3")
                }
            }
            loginCallback.onSimpleLoginIdSelected(simpleLoginId)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NidSimpleLoginIdViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = NidSimpleLoginIdItemViewBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return NidSimpleLoginIdViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return simpleLoginIdList.size
    }
}
