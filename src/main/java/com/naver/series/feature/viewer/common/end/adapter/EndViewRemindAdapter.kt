/*
 * Creates and binds the remind section's single view holder. No layout is inflated here: the
 * holder is built from the parent's context and the adult-consent flag, logger and navigator given
 * to the adapter.
 */
package com.naver.series.feature.viewer.common.end.adapter

import android.view.ViewGroup
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState
import com.naver.series.feature.viewer.common.end.viewholder.EndViewRemindVH
import com.naver.series.navigator.Navigator

internal class EndViewRemindAdapter(
    private val agreeAdultAppointed: Boolean,
    private val clientLogger: ClientLogger,
    private val navigator: Navigator
) : RecyclerViewSingleItemAdapter<EndViewSectionUiState.RemindSection, EndViewRemindVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndViewRemindVH {
        return EndViewRemindVH(agreeAdultAppointed, clientLogger, parent.context, navigator)
    }

    /**
     * Binding hands the whole remind section to the holder.
     */
    override fun onBindItemViewHolder(holder: EndViewRemindVH, item: EndViewSectionUiState.RemindSection) {
        holder.bind(item)
    }
}
