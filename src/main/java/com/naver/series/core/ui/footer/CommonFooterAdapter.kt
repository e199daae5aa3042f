/*
 * Shows one footer row in a RecyclerView. Each created holder gets the same FooterParams and
 * optional event callback, and binding passes no data.
 */
package com.naver.series.core.ui.footer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.extension.android.layoutInflater

class CommonFooterAdapter(
    private val footerParams: FooterParams,
    private val sendNdsAppEvent: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<FooterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        return FooterViewHolder(
            ItemFooterBinding.inflate(parent.context.layoutInflater, parent, false),
            footerParams,
            sendNdsAppEvent
        )
    }

    /**
     * The count is fixed at one, so position is always 0 and viewType is never used.
     */
    override fun getItemCount(): Int = 1

    /**
     * bind() gets neither position nor data, so the holder has only what it was given at
     * construction.
     */
    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) = holder.bind()
}
