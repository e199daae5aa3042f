/*
 * Shows event detail contents as list rows and sends ticket requests, clicks and impressions to
 * the callbacks given at construction. Items are submitted through ListAdapter and diffed with
 * ContentsItemDiffCallBack. onBindViewHolder hands each item to the binding and composes a ticket
 * button only for items that have a ticket. Row clicks are wired once per holder, and the holder
 * reports impressions back as a position.
 */
package com.naver.series.home.content.event.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.databinding.ContentsItemEventDetailListTypeBinding
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.home.content.event.detail.EventDetailContentsButton
import com.naver.series.home.novel.event.detail.adapter.diff.ContentsItemDiffCallBack
import com.naver.series.home.content.event.detail.adapter.viewholder.LinearContentsGroupItemViewHolder
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull

class LinearContentsGroupItemAdapter(
    private val onClickTicketButton: (EventDetailContents) -> Unit,
    private val onImpressionContents: (List<IntegrationLog>?) -> Unit,
    private val onClickContents: (Int, List<IntegrationLog>?) -> Unit,
) : ListAdapter<EventDetailContents, LinearContentsGroupItemViewHolder>(ContentsItemDiffCallBack()) {
    /**
     * Passed to every holder, which reports an adapter position; the item at that position
     * supplies the logs sent to onImpressionContents.
     */
    private val notifyThumbnailImpression: (Int) -> Unit = { position ->
        getItem(position)?.let { contents ->
            onImpressionContents(contents.integrationLogList)
        }
    }

    /**
     * The position is read when the click happens, not at bind time, so the click reports the item
     * the holder shows now; when no position is available, nothing is sent.
     */
    private val onContentsClick: (LinearContentsGroupItemViewHolder, View) -> Unit = { holder, _ ->
        holder.getBindingAdapterPositionOrNull()?.let { getItem(it) }?.let { contents ->
            onClickContents(contents.contentsNo, contents.integrationLogList)
        }
    }

    override fun onBindViewHolder(holder: LinearContentsGroupItemViewHolder, position: Int) {
        val data = getItem(position) ?: return
        holder.binding.setEventDetail(data)
        // Rows without a ticket dispose the composition, so a recycled holder that showed a button
        // for an earlier item does not keep it.
        when (data.hasTicket) {
            true -> holder.binding.composeView.apply {
                setContent {
                    SeriesTheme {
                        // The ticket counts as received only when issued is exactly true, and a
                        // missing ticket shows a count of 0. Both lambdas are remembered per
                        // adapter and item, so a different item gets fresh callbacks.
                        EventDetailContentsButton(
                            isTicketReceived = data.ticket?.issued == true,
                            ticketCount = data.ticket?.issueCount ?: 0,
                            onClickReceiveTicket = remember(this@LinearContentsGroupItemAdapter, data) { { onClickTicketButton(data) } },
                            onClickGotoContents = remember(this@LinearContentsGroupItemAdapter, data) {
                                {
                                    onClickContents(data.contentsNo, data.integrationLogList)
                                }
                            },
                        )
                    }
                }
            }

            else -> holder.binding.composeView.disposeComposition()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LinearContentsGroupItemViewHolder =
        ContentsItemEventDetailListTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ).let { binding ->
            LinearContentsGroupItemViewHolder(binding, notifyThumbnailImpression).apply {
                // Set once per holder and given the holder itself, so each click looks up the
                // current position.
                binding.root.setOnClickListener { onContentsClick(this, it) }
            }
        }
}
