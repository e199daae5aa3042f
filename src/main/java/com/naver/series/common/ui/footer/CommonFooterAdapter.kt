/*
 * Supplies exactly one footer row built from an ItemFooterBinding. The footerParams and the
 * optional sendNdsAppEvent callback are handed to each FooterViewHolder, and binding simply calls
 * bind().
 */
package com.naver.series.common.ui.footer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.extension.android.layoutInflater

class CommonFooterAdapter(
    private val footerParams: FooterParams,
    private val sendNdsAppEvent: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) = holder.bind()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        return FooterViewHolder(
            ItemFooterBinding.inflate(parent.context.layoutInflater, parent, false),
            footerParams,
            sendNdsAppEvent
        )
    }

    /**
     * The item count is fixed, so this adapter always shows a single footer.
     */
    override fun getItemCount() = 1
}
