package example.jobs

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.naver.series.R
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.network.ticket.TicketDetailItemResponse
import com.naver.series.feature.ticket.TicketListItemViewHolder
import com.naver.series.feature.ticket.databinding.MyTicketDetailListItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A work's ticket history rows (job 16): what bought and refunded rows tell, and a free ticket's end date. */
@RunWith(RobolectricTestRunner::class)
class TicketHistoryRowTest {

    private val now = 1_800_000_000_000L
    private val clock = object : ServiceClock {
        override fun getCurrentTimeMillis() = now
        override fun refresh() = Unit
    }

    private fun row(state: String, endDate: Long? = null) = TicketDetailItemResponse(
        userTicketHistoryStateType = state, userCostTicketSequence = 1L, title = "ticket", useDate = null,
        chargeDate = now - 3_600_000L, ticketCount = 2, passCount = 3, buyType = "LEND", endDate = endDate,
        refundable = state == "COST", freeTicketTypeDescription = null,
    )

    private fun bind(item: TicketDetailItemResponse): MyTicketDetailListItemBinding {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat)
        val binding = MyTicketDetailListItemBinding.inflate(LayoutInflater.from(context), null, false)
        TicketListItemViewHolder(binding, clock) {}.bind(item)
        return binding
    }

    @Test
    fun boughtAndRefundedRowsTellTheirCookiesAndFreeRowsTheirEndDate() {
        val context = RuntimeEnvironment.getApplication()
        // a ticket bought with cookies tells how many it cost; a refunded one how many came back
        assertEquals(context.getString(R.string.ticket_detail_cost_cookie, 3), bind(row("COST")).textviewMyTicketItemChargeDesc.text.toString())
        assertEquals(context.getString(R.string.ticket_detail_refund_cookie, 3), bind(row("REFUND")).textviewMyTicketItemChargeDesc.text.toString())
        // a free ticket shows its end date, greyed once it has passed (valid up to and at the end date itself)
        val valid = bind(row("FREE", endDate = now))
        val expired = bind(row("FREE", endDate = now - 1))
        assertEquals(View.VISIBLE, valid.textviewMyTicketItemDescription.visibility)
        assertEquals(context.getColor(R.color.t01), valid.textviewMyTicketItemDescription.currentTextColor)
        assertEquals(context.getColor(R.color.t03), expired.textviewMyTicketItemDescription.currentTextColor)
        assertEquals(View.GONE, bind(row("COST")).textviewMyTicketItemDescription.visibility)
    }
}
