/*
 * Feeds a list of alias IDs to a RecyclerView with one row per entry, each row a
 * SimpleLoginViewHolder over an inflated item binding. On each bind the adapter picks one of two
 * holder binds: the logged-in one, which also gets the logout callback, or the logged-out one.
 */
package com.navercorp.nid.login.simple

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.NidSimpleIdCallback
import com.navercorp.nid.login.databinding.NidSimpleLoginIdItemViewBinding

internal class SimpleLoginAdapter(
    private val activity: Activity,
    private val idList: List<String>,
    private val simpleIdCallback: NidSimpleIdCallback,
    private val logoutCallback: LogoutEventCallback?
) : RecyclerView.Adapter<SimpleLoginViewHolder>() {

    companion object {}

    override fun onBindViewHolder(holder: SimpleLoginViewHolder, position: Int) {
        val aliasId = idList[position]
        // Both an active login and a non-null logoutCallback are needed here; if either is missing
        // the row falls back to bindLoggedOutItem, so a null callback never reaches holder.bind.
        if (NidLoginManager.isLoggedIn() && logoutCallback != null) {
            holder.bind(
                activity,
                aliasId,
                simpleIdCallback,
                logoutCallback
            )
        } else {
            holder.bindLoggedOutItem(
                activity,
                aliasId,
                simpleIdCallback
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleLoginViewHolder {
        return SimpleLoginViewHolder(
            NidSimpleLoginIdItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return idList.size
    }
}
