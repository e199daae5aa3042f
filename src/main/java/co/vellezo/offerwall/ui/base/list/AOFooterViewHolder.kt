package co.vellezo.offerwall.ui.base.list

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R

internal class AOFooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView = view
    private val tvDescription: TextView by lazy {
        rootView.findViewById<TextView>(R.id.tv_description)
    }

    /**
     * The label comes from the shared VellezoInternal instance, so every footer shows the same
     * text.
     */
    fun bind() {
        tvDescription.text = VellezoInternal.contactLabel
    }
}
