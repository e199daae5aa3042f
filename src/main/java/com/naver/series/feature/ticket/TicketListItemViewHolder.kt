/*
 * Fills one ticket history row from a TicketDetailItemResponse: the charge date and title, then
 * the use type and due date that only FREE entries show, then the COST/REFUND cookie text, signed
 * ticket count and cancel area. Each bind sets the visibility of every optional view both ways,
 * because a recycled holder keeps the previous item's state. The cancel area reports the holder's
 * current adapter position, not a bound item, to onClickCancelPurchase.
 */
package com.naver.series.feature.ticket

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.network.ticket.TicketDetailItemResponse
import com.naver.series.extension.android.dpToPixels
import com.naver.series.extension.android.ui.getBindingAdapterPositionOrNull
import com.naver.series.extension.android.ui.setDrawablesWithPxInsets
import com.naver.series.extension.kotlin.formatDateTimeWithSeconds
import com.naver.series.extension.kotlin.formatDay
import com.naver.series.feature.ticket.databinding.MyTicketDetailListItemBinding

internal class TicketListItemViewHolder(
    private val binding: MyTicketDetailListItemBinding,
    private val serviceClock: ServiceClock,
    onClickCancelPurchase: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.layoutMyTicketItemPurchaseCancel.setOnClickListener {
            // When no position is available the click is ignored.
            getBindingAdapterPositionOrNull()?.let(onClickCancelPurchase)
        }
    }

    fun bind(ticketDetailItem: TicketDetailItemResponse) {
        binding.textviewMyTicketItemDate.text = ticketDetailItem.chargeDate.formatDay()
        binding.textviewMyTicketItemTitle.text = ticketDetailItem.title

        bindUseTypeAndDueDate(ticketDetailItem)
        bindCancelState(ticketDetailItem)
    }

    private fun bindUseTypeAndDueDate(ticketDetailItem: TicketDetailItemResponse) {
        // The comparison ignores case, so "free" also counts; any other history type hides both
        // the use-type label and the due date.
        val isFreeTicket = ticketDetailItem.userTicketHistoryStateType.equals(
            "FREE", true
        )

        // 종료 된 경우, 회색으로 표시
        val dueDateTextColor = if (isExpired(ticketDetailItem.endDate, serviceClock)) {
            itemView.context.getColor(R.color.t03)
        } else {
            itemView.context.getColor(R.color.t01)
        }

        // 티켓 이용권 타입 설정
        binding.myTicketItemFreeTicketType.apply {
            // Only "BUY" in any letter case gives the buy label; every other buyType gets the lend
            // label.
            setText(
                if (ticketDetailItem.buyType.equals("BUY", true)) {
                    R.string.use_type_buy
                } else {
                    R.string.use_type_lend
                }
            )
            setTextColor(dueDateTextColor)
            visibility = if (isFreeTicket) View.VISIBLE else View.GONE
        }

        // 티켓 유효기간 설정
        binding.textviewMyTicketItemDescription.apply {
            // Needs both a FREE entry and an endDate, so a FREE entry with a null endDate hides
            // the due date.
            visibility = if (isFreeTicket && ticketDetailItem.endDate != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // With no endDate the text from a previous item stays, but the visibility rule above
            // has already hidden the view.
            ticketDetailItem.endDate?.let {
                text = itemView.context.getString(
                    R.string.ticket_detail_due_date,
                    it.toLong().formatDateTimeWithSeconds()
                )

                setTextColor(dueDateTextColor)

                setDrawablesWithPxInsets(
                    AppCompatResources.getDrawable(itemView.context, R.drawable.ic_divbar),
                    null,
                    itemView.context.dpToPixels(1f),
                    0
                )
            }
        }
    }

    /**
     * The cancel area stays when the ticket is refundable or already refunded and is removed only
     * when neither holds; inside it the cancel and complete labels use isInvisible, so their space
     * is kept. Example: refundable false with REFUND shows the area with only the complete label,
     * while refundable false with COST removes the area.
     */
    private fun bindCancelState(ticketDetailItem: TicketDetailItemResponse) {
        val isCookieCost =
            ticketDetailItem.userTicketHistoryStateType.equals("COST",
                true)
        val isCookieRefund = ticketDetailItem.userTicketHistoryStateType.equals(
            "REFUND", true
        )

        binding.textviewMyTicketItemChargeDesc.apply {
            text = when {
                // Both strings take passCount; other history types set the text to null, and the
                // view is hidden below.
                isCookieCost -> itemView.context.getString(R.string.ticket_detail_cost_cookie,
                    ticketDetailItem.passCount)
                isCookieRefund -> itemView.context.getString(R.string.ticket_detail_refund_cookie,
                    ticketDetailItem.passCount)
                else -> null
            }

            visibility = if (isCookieCost || isCookieRefund) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // 티켓 갯수 설정
        binding.textviewMyTicketItemAmount.text = itemView.context.getString(
            R.string.signed_ticket_count,
            refundMarker(ticketDetailItem),
            ticketDetailItem.ticketCount
        )

        // 취소가 필요 없는 경우, 영역 없앰
        binding.layoutMyTicketItemPurchaseCancel.isGone = !ticketDetailItem.refundable && !isCookieRefund

        // 이용권 취소 가능 시, 표시
        binding.textViewTicketCancel.isInvisible = !ticketDetailItem.refundable

        // 이용권 취소 완료 시, 표시
        binding.textViewTicketCancelComplete.isInvisible = !isCookieRefund
    }
}
